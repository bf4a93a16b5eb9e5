/*
 * MVP contract for submitting an objection (异议) to a bill. The presenter's dissent takes the form
 * fields, the model sends them together with a callback, and the view receives the parsed
 * ObjectionBean through successvoidDissent.
 */
package com.dorrito.supplychain.module.subsidy.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.subsidy.entity.ObjectionBean;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * des   : 异议单
 */

public interface ObjectionContract {
    interface  View extends IBaseView{
        void successvoidDissent(ObjectionBean res);
    }
    interface Model extends IBaseModel{
        void dissent(String id, String message, String image, int type, int state, INetworkCallback<ObjectionBean> callBack);
    }
    interface Presenter{
        void dissent(String id,String message, String image, int type,int state); //提交异议
    }
}
