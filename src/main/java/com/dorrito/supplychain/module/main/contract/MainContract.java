/*
 * Declares the MVP roles for the main screen. The Model's four requests each take String values
 * plus an INetworkCallback. The Presenter repeats them without callbacks and adds getOrderStatus,
 * and the View receives each result type in its own method.
 */
package com.dorrito.supplychain.module.main.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.bean.CompanyBean;
import com.dorrito.supplychain.bean.ForeignCurrencyBean;
import com.dorrito.supplychain.module.main.entity.StrongReminderEntity;
import com.dorrito.supplychain.module.main.entity.UpdateAppEntity;
import com.dorrito.supplychain.module.order.entity.OrderStatusEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

/**
 * @Description: 首页契约类
 */
public interface MainContract {

    /**
     * Every method returns void, so results exist only in the callback that is passed in.
     */
    interface Model extends IBaseModel {

        /**
         *获取强提醒列表
         */
        void getStrongReminder(String userId, INetworkCallback<List<StrongReminderEntity>> callback);

        /**
         * 检查App更新版本
         */
        void updateApp(String versionCode, String versionName, String updateType, INetworkCallback<UpdateAppEntity> callback);

        //根据公司id获取公司名称、内贸
        void getCompanyById(String companyId, INetworkCallback<CompanyBean> callback);
        //根据公司id获取外贸币种
        void getForeignCurrencyById(String currencyId, INetworkCallback<ForeignCurrencyBean> callback);

    }

    interface View extends IBaseView {

        void successGetStrongReminder(List<StrongReminderEntity> entity);

        void successUpdateApp(UpdateAppEntity entity);

        /**
         * This method and the next use an onSuccess prefix where the others use success, so an
         * implementing View must match each name exactly.
         */
        void onSuccessGetCompanyById(CompanyBean bean);

        void onSuccessGetForeignCurrencyById(ForeignCurrencyBean bean);

        /**
         * Receives the OrderStatusEntity requested by Presenter.getOrderStatus.
         */
        void successGetOrderStatus(OrderStatusEntity orderStatus);
    }

    interface Presenter {

        void getStrongReminder(String userId);

        /**
         * All three values are Strings, version code included, so they travel as given with no
         * numeric parsing in this contract.
         */
        void updateApp(String versionCode, String versionName, String updateType);

        void getCompanyById(String companyId);

        /**
         * Keyed by a currency id, and the ForeignCurrencyBean answer goes to
         * onSuccessGetForeignCurrencyById.
         */
        void getForeignCurrencyById(String currencyId);

        /**
         * Takes the customer id. The result reaches successGetOrderStatus.
         */
        void getOrderStatus(String customerId);
    }
}
