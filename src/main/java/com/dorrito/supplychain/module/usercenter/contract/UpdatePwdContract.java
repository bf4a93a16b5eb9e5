/*
 * Defines the password-change contract: presenter and model take a user id, the old password and
 * the new one, the model's callback carries no typed result, and the view only learns of success.
 */
package com.dorrito.supplychain.module.usercenter.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * UpdatePwdContract 契约类
 */

public interface UpdatePwdContract {

    interface Model extends IBaseModel {
        void updatePwd(String userId, String oldPassword, String password, INetworkCallback networkCallback);
    }

    interface View extends IBaseView {
        void successUpdatePwd();
    }

    interface Presenter {
        void updatePwd(String userId, String oldPassword, String password);
    }

}
