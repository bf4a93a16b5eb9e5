// Stand-in for the bank's face-recognition / e-sign SDK (com.symetor.framework, .identityverify): called members only; it verifies nothing.
package com.symetor.framework.signcontract.model;

public class SignContractSJPX03Model {
}
