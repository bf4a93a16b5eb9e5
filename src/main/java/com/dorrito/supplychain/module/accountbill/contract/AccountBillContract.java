package com.dorrito.supplychain.module.accountbill.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.accountbill.entity.AccountBillDetailsEntity;
import com.dorrito.supplychain.module.accountbill.entity.AccountBillListEntity;
import com.dorrito.supplychain.module.accountbill.entity.OldDcustomer;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

/**
 *Project:SupplyChain
 *Description:对账单MVP框架协议
 */
public interface AccountBillContract {

    /**
     * Callbacks for the bill list screen. Each success method receives the value from the matching
     * presenter request.
     */
    interface AccountBillListView extends IBaseView {
        /**
         * 拉取到对账单列表
         * @param billListEntities
         */
        void successGetBillList(List<AccountBillListEntity> billListEntities);

        /**
         * 拉取到老客
         * @param oldDcustomer
         */
        void successOldCustomer(OldDcustomer oldDcustomer);
    }

    interface AccountBillListPresenter{
        /**
         * 获取对账单列表
         * @param companyId
         * @param customerId
         */
        void getBillList(String companyId, String customerId);

        /**
         * 获取老客标识
         */
        void getOldCustomer();
    }

    interface AccountBillDetailsView extends IBaseView {
        /**
         * 拉取到对账单详情
         * @param billDetailsEntity
         */
        void successGetBillDetails(AccountBillDetailsEntity billDetailsEntity);

        /**
         * 拉取到对账单状态
         * @param message
         * @param state
         */
        void successModifyBillState(String message, int state);

        /**
         * 拉取到简化对账单
         * @param reconciliationEntity
         */
        void successGetReconciliationMainByApp(AccountBillListEntity reconciliationEntity);

        /**
         * 拉取到信用额度
         * @param creditMoney
         */
        void successGetSumCreditMoneyToDate(float creditMoney);

    }

    /**
     * getBillDetails also takes reconciliationId, which its javadoc does not list.
     * Model.getBillDetails keeps the same three-id order.
     */
    interface AccountBillDetailsPresenter{
        /**
         * 获取对账单详情
         * @param companyId
         * @param customerId
         */
        void getBillDetails(String companyId, String customerId,String reconciliationId);

        /**
         * 修改对账单状态
         * @param reconciliationId
         * @param description
         * @param state
         * @param companyId   the bill's company
         * @param customerId  the bill's customer
         */
        void modifyBillState(String reconciliationId, String description, int state, String companyId, String customerId);

        /**
         * Fetches a single bill in the same AccountBillListEntity form the list uses. The result
         * goes to successGetReconciliationMainByApp.
         */
        void getReconciliationMainByApp(String reconciliationId);

        /**
         * The view receives a primitive float, but Model delivers a boxed Float. A null result
         * unboxed on the way to the view throws NullPointerException.
         */
        void getSumCreditMoneyToDate(String customerId,String toDate);
    }

    /**
     * Network side of the contract. Every result is handed to an INetworkCallback instead of being
     * returned.
     */
    interface Model extends IBaseModel {
        /**
         * 获取对账单列表
         * @param companyId
         * @param customerId
         * @param callback
         */
        void getBillList(String companyId, String customerId, INetworkCallback<List<AccountBillListEntity>> callback);

        /**
         * 获取对账单详情
         * @param companyId
         * @param customerId
         * @param callback
         */
        void getBillDetails(String companyId, String customerId, String reconciliationId, INetworkCallback<AccountBillDetailsEntity> callback);

        /**
         * 修改状态
         * @param reconciliationId
         * @param description
         * @param state
         * @param companyId
         * @param customerId
         * @param callback
         */
        void modifyBillState(String reconciliationId, String description, int state, String companyId, String customerId, INetworkCallback<String> callback);

        /**
         * 获取OldCustomerKey
         * @param callback
         */
        void getOldCustomer(INetworkCallback<OldDcustomer> callback);


        void getReconciliationMainByApp(String reconciliationId, INetworkCallback<AccountBillListEntity> callback);

        /**
         * Boxed Float here, so the callback can see null where the view method cannot.
         */
        void getSumCreditMoneyToDate(String customerId,String toDate,INetworkCallback<Float> callback);
    }

}
