/*
 * MVP contract for allotting quota on a rebate and compensation bill; only the confirm step is
 * declared, and the view hears back through successDetermine.
 */
package com.dorrito.supplychain.module.subsidy.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.subsidy.entity.SubsidyDetermine;

/**
 * des   : 返利补偿单额度分配
 */

public interface SubsidyAllotContract {
    interface  View extends IBaseView{
        void successDetermine(SubsidyDetermine res);
    }
    interface Model extends IBaseModel{

    }
    /**
     * Here type comes before state, the reverse of SubsidyDetailContract.Presenter.determine, so
     * swapped integer arguments would still compile.
     */
    interface Presenter{

        /**
         * 确认 条款
         */
        void determine(String id,String customerId, int type,int state);
    }
}
