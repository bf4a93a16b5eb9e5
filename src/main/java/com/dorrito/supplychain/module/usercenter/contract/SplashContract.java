/*
 * Defines the splash contract. The presenter triggers three independent requests, and the model
 * answers each through its own INetworkCallback type (Boolean, LoginEntity, SplashEntity). The
 * view has one success method per request.
 */
package com.dorrito.supplychain.module.usercenter.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.entity.SplashEntity;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * SplashContract 契约类
 */

public interface SplashContract {

    interface Model extends IBaseModel {
        /**
         * The result is a Boolean parsed from the server's text, so the view only gets a plain
         * flag.
         */
        void isUsezt(INetworkCallback<Boolean> networkCallback);
        void auth(String token,INetworkCallback<LoginEntity> networkCallback);
        void getinfo(String updateType,INetworkCallback<SplashEntity> networkCallback);
    }

    interface View extends IBaseView {
        void successAuth(LoginEntity loginEntity);
        void successIsUsezt(boolean isUse);
        void successGetinfo(SplashEntity entity);
    }

    interface Presenter {
        void isUsezt();
        void auth(String token);
        void getinfo(String updateType);
    }

}
