/*
 * Backs the splash flow with three independent Retrofit requests. isUsezt turns a text entity into
 * a Boolean, and getinfo parses a SplashEntity. auth validates a token and, on code 0 with user
 * data, chains into authentication to attach an authorization string. Each result goes to its own
 * INetworkCallback. auth and authentication repeat the logic of LoginModel, so the two classes
 * must be kept in step when the code mapping changes.
 */
package com.dorrito.supplychain.module.usercenter.model;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.usercenter.contract.SplashContract;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.entity.SplashEntity;
import com.dorrito.supplychain.net.APIInterface;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.net.INetworkCallback;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.net.NetworkParamsManager;
import com.dorrito.supplychain.net.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * SplashModel model
 */

public class SplashModel implements SplashContract.Model {

    public SplashModel() {
    }

    @Override
    public void isUsezt(final INetworkCallback<Boolean> networkCallback) {
        APIInterface api = RetrofitUtil.createApi(APIInterface.class);
        Call<DataObject<String>> call = api.isUsezt();
        call.enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> object) {
                // When the response object is null, neither onSuccess nor onFail is called, so the
                // caller gets no result at all.
                if (object != null) {
                    // Boolean.parseBoolean yields true only for "true" in any letter case; any
                    // other text, including null, becomes false.
                    networkCallback.onSuccess(Boolean.parseBoolean(object.getEntity()));
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                // The isZTfail/ prefix marks the server message as coming from this request.
                networkCallback.onFail("isZTfail/"+response.body().getMessage());
            }
        });
    }

    @Override
    public void auth(String token, final INetworkCallback<LoginEntity> networkCallback) {
        APIInterface api = RetrofitUtil.createApi(APIInterface.class);

        // Sends the token under the key token and applies the same code-to-message mapping as
        // LoginModel.auth: codes 0 to 6 plus a generic fallback.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        Call<DataObject<String>> call = api.auth(params);
        call.enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> object) {
                // A null or empty entity string parses to null and is reported as a server error.
                LoginEntity loginEntity =
                        JSONObject.parseObject(object.getEntity(), LoginEntity.class);
                if (loginEntity == null) {
                    networkCallback.onFail(
                            ActivityUtils.getTopActivity().getString(R.string.m_main_common_error_server)
                    );
                    return;
                } else if (loginEntity.getCode() == 0) {
                    // Code 0 needs UserData, because authentication reads its UserId.
                    if (loginEntity.getUserData() == null) {
                        networkCallback.onFail(ActivityUtils.getTopActivity().getString(R.string.m_main_login_nouserinfo));
                        return;
                    } else {
                        if (loginEntity.getCode() == 0) {
                            // Success is reported only after authentication returns the
                            // authorization string.
                            authentication(loginEntity,networkCallback);
                        }
                    }
                } else if (loginEntity.getCode() == 1) {
                    networkCallback.onFail(ActivityUtils.getTopActivity().getString(R.string.m_main_login_notexist));
                    return;
                } else if (loginEntity.getCode() == 2) {
                    networkCallback.onFail(ActivityUtils.getTopActivity().getString(R.string.m_main_login_pwderror));
                    return;
                } else if (loginEntity.getCode() == 3) {
                    networkCallback.onFail(ActivityUtils.getTopActivity().getString(R.string.m_main_login_forbidden));
                    return;
                } else if (loginEntity.getCode() == 4) {
                    networkCallback.onFail(ActivityUtils.getTopActivity().getString(R.string.m_main_login_correspond));
                    return;
                } else  if(loginEntity.getCode() == 5){
                    // Example: Code 5 sends the m_main_login_ztToken_error text to onFail and
                    // stops.
                    networkCallback.onFail(ActivityUtils.getTopActivity().getString(R.string.m_main_login_ztToken_error));
                    return;
                }else  if(loginEntity.getCode() == 6){
                    networkCallback.onFail(ActivityUtils.getTopActivity().getString(R.string.m_main_login_ztInvalid_token));
                    return;
                }else {
                    networkCallback.onFail(ActivityUtils.getTopActivity().getString(R.string.m_main_login_fail));
                    return;
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }
        });
    }

    @Override
    public void getinfo(String updateType, final INetworkCallback<SplashEntity> networkCallback) {
        APIInterface api = RetrofitUtil.createApi(APIInterface.class);
        // updateType is passed to getInfo unchanged, and the returned entity string is parsed into
        // a SplashEntity.
        Call<DataObject<String>> call = api.getInfo(updateType);

        call.enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> object) {
                if(object != null){
                    // An empty entity parses to null, and that null is still passed to onSuccess,
                    // so the view must handle a null SplashEntity.
                    SplashEntity entity = JSONObject.parseObject(object.getEntity(), SplashEntity.class);
                    networkCallback.onSuccess(entity);
                }
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                networkCallback.onFail(response.body().getMessage());
            }
        });
    }

    /**
     * Posts UserId and Token as a requestData JSON string wrapped by assembleParams, then stores
     * the returned entity as the authorization on the same LoginEntity before calling onSuccess.
     */
    private void authentication(final LoginEntity loginEntity, final INetworkCallback<LoginEntity> networkCallback){
        JSONObject object = new JSONObject();
        object.put("UserId",loginEntity.getUserData().getUserId());
        object.put("Token",loginEntity.getToken());
        Map<String, String> params = new HashMap<>();
        params.put("requestData", object.toJSONString());

        APIInterface api = RetrofitUtil.createApi(APIInterface.class);
        Call<DataObject<String>> call = api.authentication(NetworkParamsManager.assembleParams(params));
        call.enqueue(new NetCallBack<String>() {
            @Override
            public void getData(DataObject<String> dataObject) {
                loginEntity.setAuthorization(dataObject.getEntity());
                networkCallback.onSuccess(loginEntity);
            }

            @Override
            public void error(Response<DataObject<String>> response) {
                // Reports a failure for the whole auth chain even though the token check itself
                // passed.
                networkCallback.onFail(response.body().getMessage());
            }
        });
    }
}
