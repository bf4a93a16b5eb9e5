/*
 * Handles the home screen's data requests by passing each one to a model call and sending the
 * outcome back to the view. Each method hands its arguments, unchanged, to a model method together
 * with an anonymous INetworkCallback. On success, the typed result goes to the view method for
 * that request. On failure, the message string goes to the shared onError. Each callback checks
 * isViewAttached() before touching the view, so a reply that arrives after the view has gone is
 * dropped. Most requests go through getModule(), backed by the HomeFragModel that createModule
 * builds. getUserById is the exception and uses its own MineFragModel. The presenter keeps no
 * request state of its own and needs no particular order of calls.
 */
package com.dorrito.supplychain.module.main.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.bean.MenuStatementBean;
import com.dorrito.supplychain.module.main.contract.HomeFragContract;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.module.main.entity.CustomerMoney;
import com.dorrito.supplychain.module.main.entity.DealersalesEntity;
import com.dorrito.supplychain.module.main.entity.FatherAndSon;
import com.dorrito.supplychain.module.main.entity.IscertificationEntity;
import com.dorrito.supplychain.module.main.entity.MonthMoney;
import com.dorrito.supplychain.module.main.entity.MultiUser;
import com.dorrito.supplychain.module.main.entity.RedMsgEntity;
import com.dorrito.supplychain.module.main.entity.SaleOutSumThismonth;
import com.dorrito.supplychain.module.main.entity.SmartReplenishmentEntity;
import com.dorrito.supplychain.module.main.entity.UserBean;
import com.dorrito.supplychain.module.main.entity.YunCangEntity;
import com.dorrito.supplychain.module.main.model.HomeFragModel;
import com.dorrito.supplychain.module.main.model.MineFragModel;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

/**
 * The type arguments tie this presenter to HomeFragContract.Model and HomeFragContract.View, the
 * types that its getModule() and getView() calls work against.
 */
public class HomeFragPresenter extends BasePresenter<HomeFragContract.Model, HomeFragContract.View>
        implements HomeFragContract.Presenter {

    /**
     * Factory override that supplies the HomeFragModel behind getModule(). Every request here
     * except getUserById goes to this model.
     */
    @Override
    protected HomeFragContract.Model createModule() {
        return new HomeFragModel();
    }

    @Override
    public void getUserById(String userId) {
        // Builds a new MineFragModel on each call, because the user lookup is a MineFragModel
        // method. This request therefore shares no model instance with the other requests in this
        // class.
        new MineFragModel().getUserById(userId, new INetworkCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                // This attachment guard repeats in every callback below. Without it, a late
                // network reply after the view detached would call getView() on a view that is
                // gone.
                if (isViewAttached()) {
                    getView().successGetUserById(data);
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (isViewAttached()) {
                    // Failures carry only the message text, and every request reports through the
                    // same onError. The view cannot tell from this call which request failed.
                    getView().onError(errMsg);
                }
            }
        });
    }

    @Override
    public void userWitching(String oldUserId, String newUserId) {
        // The LoginEntity returned for this switch from oldUserId to newUserId goes to the view
        // unchanged.
        getModule().userWitching(oldUserId, newUserId, new INetworkCallback<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity data) {
                if (isViewAttached()) {
                    getView().successUserWitching(data);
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
    public void getMultiUserList(List<String> customerIds) {
        // The presenter makes no check on customerIds, so a null or empty list goes to the model
        // as given. The matching MultiUser list comes back in one success call.
        getModule().getMultiUserList(customerIds, new INetworkCallback<List<MultiUser>>() {
            @Override
            public void onSuccess(List<MultiUser> data) {
                if (isViewAttached()) {
                    getView().successMultiUserList(data);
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
    public void getFatherAndSonList(String customerId) {
        // Takes a single customer id, unlike getMultiUserList, and still returns a list.
        getModule().getFatherAndSonList(customerId, new INetworkCallback<List<FatherAndSon>>() {
            @Override
            public void onSuccess(List<FatherAndSon> data) {
                if (isViewAttached()) {
                    getView().successFatherAndSonList(data);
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
    public void getRechargeMonthMoney(String customerId) {
        // This request and getRebateDifferencerMoney both yield a MonthMoney. The view tells the
        // two figures apart only by which success method receives them.
        getModule().getRechargeMonthMoney(customerId, new INetworkCallback<MonthMoney>() {
            @Override
            public void onSuccess(MonthMoney data) {
                if (isViewAttached()) {
                    getView().successGetRechargeMonthMoney(data);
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
    public void getRebateDifferencerMoney(String customerId) {
        // Same customer id and result type as getRechargeMonthMoney, delivered to a separate view
        // method.
        getModule().getRebateDifferencerMoney(customerId, new INetworkCallback<MonthMoney>() {
            @Override
            public void onSuccess(MonthMoney data) {
                if (isViewAttached()) {
                    getView().successGetRebateDifferencerMoney(data);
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
    public void getCustomerMoney(String customerId, String companyId) {
        // Argument order is customerId then companyId, the reverse of getWareByChidSaleOrgId. Both
        // are plain Strings, so a swapped pair would pass without error.
        getModule().getCustomerMoney(customerId, companyId, new INetworkCallback<CustomerMoney>() {
            @Override
            public void onSuccess(CustomerMoney data) {
                if (isViewAttached()) {
                    getView().successGetCustomerMoney(data);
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
    public void getSaleOutSumThisMonth(String customerId, String companyId) {
        // getSaleOutSumThisMonth and getDealersales take the same customer and company pair but
        // return different entities to different callbacks.
        getModule().getSaleOutSumThisMonth(customerId, companyId, new INetworkCallback<SaleOutSumThismonth>() {
            @Override
            public void onSuccess(SaleOutSumThismonth data) {
                if (isViewAttached()) {
                    getView().successGetSaleOutSumThisMonth(data);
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
    public void getDealersales(String customerId, String companyId) {
        // Same argument order as getCustomerMoney. The result is delivered as a DealersalesEntity.
        getModule().getDealersales(customerId, companyId, new INetworkCallback<DealersalesEntity>() {
            @Override
            public void onSuccess(DealersalesEntity data) {
                if (isViewAttached()) {
                    getView().successGetDealersalesEntity(data);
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
    public void getRoleAppMenu(String roleId) {
        // Loads the menu entries for one role. This is the only request here that also ends the
        // loading state.
        getModule().getRoleAppMenu(roleId, new INetworkCallback<List<MenuStatementBean>>() {
            @Override
            public void onSuccess(List<MenuStatementBean> data) {
                if (isViewAttached()) {
                    getView().successGetRoleAppMenu(data);
                    // hideLoading runs only after a successful menu load. On failure only onError
                    // is called, so clearing any loading indicator is left to the view's error
                    // handling.
                    getView().hideLoading();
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
    public void getWareByChidSaleOrgId(String companyId, String customerId) {
        // Takes companyId first and customerId second. The model's answer is a single String
        // passed straight to the view.
        getModule().getWareByChidSaleOrgId(companyId, customerId, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    getView().successGetWareByChidSaleOrgId(data);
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
    public void getWarehousebyplatformcompanyid(String companyId) {
        // Keyed by company only. The list of plain Strings reaches the view exactly as the model
        // returns it.
        getModule().getWarehousebyplatformcompanyid(companyId, new INetworkCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                if (isViewAttached()) {
                    getView().successGetWarehousebyplatformcompanyid(data);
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
    public void getCustomerById(String customerId) {
        // Fetches the customer record by id and hands the CustomerEntity to the view without
        // inspection.
        getModule().getCustomerById(customerId, new INetworkCallback<CustomerEntity>() {
            @Override
            public void onSuccess(CustomerEntity data) {
                if (isViewAttached()) {
                    getView().successGetCustomerById(data);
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
    public void getSmartReplenishment(String companyId) {
        // Keyed by companyId, not by customer, unlike most requests in this class.
        getModule().getSmartReplenishment(companyId, new INetworkCallback<SmartReplenishmentEntity>() {
            @Override
            public void onSuccess(SmartReplenishmentEntity data) {
                if (isViewAttached()) {
                    getView().successGetSmartReplenishment(data);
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
    public void getIscertification(String customerId) {
        // The IscertificationEntity for the customer goes to the view as is. The presenter itself
        // acts on no field of it.
        getModule().getIscertification(customerId, new INetworkCallback<IscertificationEntity>() {
            @Override
            public void onSuccess(IscertificationEntity data) {
                if (isViewAttached()) {
                    getView().successGetIscertification(data);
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
    public void getCloudMenu(String customerId) {

        // The model answers this menu request with a YunCangEntity, which the view receives
        // through successGetCloudMenu.
        getModule().getCloudMenu(customerId, new INetworkCallback<YunCangEntity>() {
            @Override
            public void onSuccess(YunCangEntity data) {
                if (isViewAttached()) {
                    getView().successGetCloudMenu(data);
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
    public void getOldCustomer(String customerId) {

        // The result is a bare String that is passed through untouched. Any meaning in its content
        // is read by the view, not here.
        getModule().getOldCustomer(customerId, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    getView().successGetOldCustomer(data);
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
    public void getRebateandcompensationcount(String customerId) {

        // Returns a RedMsgEntity scoped by customer only. getReconciliationcountbyapp returns the
        // same type, so the view separates the two by callback.
        getModule().getRebateandcompensationcount(customerId, new INetworkCallback<RedMsgEntity>() {
            @Override
            public void onSuccess(RedMsgEntity data) {
                if (isViewAttached()) {
                    getView().successGetRebateandcompensationcount(data);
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
    public void getReconciliationcountbyapp(String customerId, String companyId) {

        // Unlike getRebateandcompensationcount, this count is also scoped by companyId.
        getModule().getReconciliationcountbyapp(customerId, companyId, new INetworkCallback<RedMsgEntity>() {
            @Override
            public void onSuccess(RedMsgEntity data) {
                // Goes to a view method distinct from getRebateandcompensationcount's, even though
                // both deliver a RedMsgEntity.
                if (isViewAttached()) {
                    getView().successGetReconciliationcountbyapp(data);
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
