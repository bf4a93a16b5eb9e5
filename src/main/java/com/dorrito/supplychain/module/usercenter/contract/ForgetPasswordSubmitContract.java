/*
 * Holds three empty interfaces: Model and View only inherit the base MVP interfaces, and Presenter
 * declares nothing for implementers to provide.
 */
package com.dorrito.supplychain.module.usercenter.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;

/**
 * ForgetPasswordSubmitContract 契约类
 */

public interface ForgetPasswordSubmitContract {

    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

    }

    interface Presenter {

    }

}
