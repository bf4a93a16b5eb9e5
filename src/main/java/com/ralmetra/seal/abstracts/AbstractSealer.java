/*
 * A template base: request always goes through the shared HttpClientImpl instance, and unsealData
 * forwards to unseal, so a subclass that overrides only unseal also changes what unsealData
 * returns. The check, result and data methods give null here, and the setup and recycle hooks do
 * nothing, so a caller that reaches a step a sealer did not override gets null rather than an
 * error.
 */
package com.ralmetra.seal.abstracts;

import com.ralmetra.business.domain.ParamsCheckResult;
import com.ralmetra.network.HttpClientImpl;
import com.ralmetra.network.HttpResponse;

import java.util.Map;

/**
 * Steps of sealing a request and unsealing its answer. Each sealer overrides only the steps it
 * needs; the others do nothing and give null.
 */
public abstract class AbstractSealer {
    /** Posts the sealed body to the url given as type. */
    public HttpResponse request(String type, String body) {
        // The body is posted exactly as given; sealing must already have happened.
        return HttpClientImpl.getInstance().post(type, body);
    }

    public ParamsCheckResult unsealData(String respData) {
        // The extra hop lets a subclass override either the public entry point or the step itself.
        return unseal(respData);
    }

    public ParamsCheckResult unseal(String respData) {
        return null;
    }

    public ParamsCheckResult checkSign() {
        return null;
    }

    public ParamsCheckResult checkHead() {
        return null;
    }

    public ParamsCheckResult checkBody() {
        return null;
    }

    public Map<String, Object> getResultMap() {
        return null;
    }

    public void encapsulateData() {
    }

    public void initCipher() {
    }

    public void getDefaultParams() {
    }

    public void getInstance() {
    }

    public ParamsCheckResult getResult() {
        return null;
    }

    public ParamsCheckResult getErrorResult() {
        return null;
    }

    public ParamsCheckResult getDefaultResult() {
        return null;
    }

    public Map<String, Object> getParsedData() {
        return null;
    }

    public void recycle() {
    }
}
