// Stand-in for the bank's face-recognition / e-sign SDK (com.symetor.framework, .identityverify): called members only; it verifies nothing.
package com.symetor.framework.signcontract;

import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

public class CcbUploadIDcardHelper {
    public static abstract class ISignContractResultListener {
        public void openFinish(boolean success, SignContractSJPX03Model model) {
        }
    }
}
