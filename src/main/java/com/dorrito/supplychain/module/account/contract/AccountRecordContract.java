package com.dorrito.supplychain.module.account.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.account.entity.AccountRecordEntity;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * 对账单代码
 */
public interface AccountRecordContract {
    /**
     * The presenter delivers the loaded customer money flow here on success.
     */
    interface View extends IBaseView {
        void successGetCustomerMoneyFlow(AccountRecordEntity entity);
    }

    /**
     * Results arrive only through the callback, never as a return value.
     */
    interface Model extends IBaseModel {
        void getCustomerMoneyFlow(String beginDate, String companyId, String customerId, INetworkCallback<AccountRecordEntity> callback);
    }

    interface Presenter {
        /**
         * Same beginDate, companyId and customerId as the model call, minus the callback; success
         * lands in View.successGetCustomerMoneyFlow.
         */
        void getCustomerMoneyFlow(String beginDate, String companyId, String customerId);
    }
}
