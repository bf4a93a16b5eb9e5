/*
 * Handles the main screen's requests by sending each to a model and passing the result to the view
 * once isViewAttached() confirms the view is still there. getOrderStatus builds its own
 * OpenOrderModel. The other requests go through getModule(), backed by a MainModel. updateApp and
 * getOrderStatus have empty onFail handlers, so a failure in either produces no view call. The
 * other three report failures through onError.
 */
package com.dorrito.supplychain.module.main.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.bean.CompanyBean;
import com.dorrito.supplychain.bean.ForeignCurrencyBean;
import com.dorrito.supplychain.module.main.contract.MainContract;
import com.dorrito.supplychain.module.main.entity.StrongReminderEntity;
import com.dorrito.supplychain.module.main.entity.UpdateAppEntity;
import com.dorrito.supplychain.module.main.model.MainModel;
import com.dorrito.supplychain.module.order.entity.OrderStatusEntity;
import com.dorrito.supplychain.module.order.model.OpenOrderModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

/**
 * The type arguments bind this presenter to MainContract.Model and MainContract.View.
 */
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View>
        implements MainContract.Presenter {

    @Override
    protected MainContract.Model createModule() {
        return new MainModel();
    }

    @Override
    public void updateApp(String versionCode, String versionName, String updateType) {
        // The three version strings reach the model unchanged. Only a successful reply leads to
        // successUpdateApp.
        getModule().updateApp(versionCode, versionName, updateType, new INetworkCallback<UpdateAppEntity>() {
            @Override
            public void onSuccess(UpdateAppEntity data) {
                if (isViewAttached()) {
                    getView().successUpdateApp(data);
                }
            }

            // Empty handler: a failed update check shows no error, and the view simply never
            // receives successUpdateApp.
            @Override
            public void onFail(String errMsg) {
            }
        });
    }

    @Override
    public void getOrderStatus(String customerId) {
        // Creates a fresh OpenOrderModel from the order module on each call rather than using this
        // presenter's model.
        new OpenOrderModel().getOrderStatus(customerId, new INetworkCallback<OrderStatusEntity>() {
            @Override
            public void onSuccess(OrderStatusEntity data) {
                if (isViewAttached()) {
                    getView().successGetOrderStatus(data);
                }
            }

            // Also empty, so a failed status lookup gives the view no callback of any kind.
            @Override
            public void onFail(String errMsg) {
            }
        });
    }

    @Override
    public void getCompanyById(String companyId) {
        // Unlike the two calls above, a failure here reaches the view through onError.
        getModule().getCompanyById(companyId, new INetworkCallback<CompanyBean>() {
            @Override
            public void onSuccess(CompanyBean data) {
                if (isViewAttached()) {
                    getView().onSuccessGetCompanyById(data);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (isViewAttached()) {
                    getView().onError(errMsg);
                }
            }
        });
    }

    @Override
    public void getForeignCurrencyById(String currencyId) {
        getModule().getForeignCurrencyById(currencyId, new INetworkCallback<ForeignCurrencyBean>() {
            @Override
            public void onSuccess(ForeignCurrencyBean data) {
                if (isViewAttached()) {
                    getView().onSuccessGetForeignCurrencyById(data);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (isViewAttached()) {
                    getView().onError(errMsg);
                }
            }
        });
    }

    @Override
    public void getStrongReminder(String userId) {
        // The whole reminder list for the user is handed over. The presenter does no filtering and
        // no empty check.
        getModule().getStrongReminder(userId, new INetworkCallback<List<StrongReminderEntity>>() {
            @Override
            public void onSuccess(List<StrongReminderEntity> data) {
                if (isViewAttached()) {
                    getView().successGetStrongReminder(data);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (isViewAttached()) {
                    getView().onError(errMsg);
                }
            }
        });
    }
}
