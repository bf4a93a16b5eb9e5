/*
 * Groups three empty interfaces: Model and View add nothing beyond IBaseModel and IBaseView, and
 * Presenter declares no methods.
 */
package com.dorrito.supplychain.module.usercenter.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;

/**
 * ForgetPasswordContract 契约类
 */

public interface ForgetPasswordContract {

    interface Model extends IBaseModel {

    }

    interface View extends IBaseView {

    }

    interface Presenter {

    }

}
