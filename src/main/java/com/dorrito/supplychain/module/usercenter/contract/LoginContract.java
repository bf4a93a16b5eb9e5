/*
 * Defines the login contract. The presenter accepts either an account and password or a token, and
 * the model turns either into a network request that reports a LoginEntity through
 * INetworkCallback. The view is handed that entity on success.
 */
package com.dorrito.supplychain.module.usercenter.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * LoginContract 契约类
 */

public interface LoginContract {

    interface Model extends IBaseModel {
        void login(String account, String pwd, INetworkCallback<LoginEntity> networkCallback);

        void auth(String token,INetworkCallback<LoginEntity> networkCallback);
    }

    interface View extends IBaseView {
        void successaLogin(LoginEntity loginEntity);
    }

    interface Presenter {
        void login(String account, String pwd);
        void  auth(String token);
    }

}
