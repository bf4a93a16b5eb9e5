/*
 * Runs the request pipeline shared by sealers: buildResponse takes the subclass's request body,
 * sends it with request, then runs unsealData and checkSign, stopping at the first stage that
 * fails. Every failure becomes a map through buildResult, so callers receive a map on each path,
 * and full success returns getResultMap().
 */
package com.ralmetra.seal.abstracts;

import com.ralmetra.business.domain.ParamsCheckResult;
import com.ralmetra.network.HttpResponse;
import com.ralmetra.token.TokenManager;

import java.util.Map;

public abstract class BaseSealer extends AbstractSealer {
    /**
     * 返回报文封装
     */
    public Map<String, Object> buildResult(String msg, String code, String timestamp, String serialno, String traceno, String requestid) {
        ParamsCheckResult temp = new ParamsCheckResult(msg, code, timestamp, serialno, traceno, requestid);
        // The map comes from parsing temp.toString() as a Map, so its keys follow
        // ParamsCheckResult's toString format.
        return b.a.a.a_2.b(temp.toString(), Map.class);
    }

    public abstract String getRequestBody();

    public Map<String, Object> buildResponse(String type) {
        final String requestBody = getRequestBody();
        // A null body fails with code SDK0100002 before any request is made. The refresh token
        // fills the requestid slot here, as it does on the HTTP failure path.
        if (requestBody == null) {
            return buildResult("SDK\u8bf7\u6c42JSON\u6784\u5efa\u5931\u8d25", "SDK0100002", "", "", "", TokenManager.getInstance().getRefreshToken());
        }
        final HttpResponse httpResponse = request(type, requestBody);
        if (!httpResponse.isSuccess()) {
            return buildResult(httpResponse.getMessage(), httpResponse.getHeader(),
                    "", "", "", TokenManager.getInstance().getRefreshToken());
        }
        final ParamsCheckResult unsealDataResult = unsealData(httpResponse.getBody());
        if (!unsealDataResult.isSuccess()) {
            return buildResult(unsealDataResult.getTxn_Rsp_Inf(), unsealDataResult.getTxn_Rsp_Cd_Dsc(),
                    unsealDataResult.getRsp_Dt(), unsealDataResult.getRsp_Tm(),
                    unsealDataResult.getRqs_Jrnl_No(), unsealDataResult.getSys_Evt_Trace_Id());
        }
        // checkSign takes no arguments and runs only after unsealData has succeeded on the
        // response body.
        ParamsCheckResult checkResult = checkSign();
        if (!checkResult.isSuccess()) {
            return buildResult(checkResult.getTxn_Rsp_Inf(), checkResult.getTxn_Rsp_Cd_Dsc(),
                    checkResult.getRsp_Dt(), checkResult.getRsp_Tm(), checkResult.getRqs_Jrnl_No(),
                    checkResult.getSys_Evt_Trace_Id());
        }
        return getResultMap();
    }
}
