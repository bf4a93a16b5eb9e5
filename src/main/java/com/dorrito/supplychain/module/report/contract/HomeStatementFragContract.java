package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.bean.MenuStatementBean;
import com.dorrito.supplychain.module.report.entity.CompanyEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

/**
 * Two independent loads, a company list for a user id and a menu list, each reported through
 * its own View success callback.
 */
public interface HomeStatementFragContract {

    interface Presenter{
        void getCompanyList(String userId);
        void getMenu();
    }

    interface View extends IBaseView{
        void successGetCompanyList(List<CompanyEntity> bean);
        void successGetMenu(List<MenuStatementBean> bean);
    }

    interface Model extends IBaseModel{
        void getCompanyList(String userId, INetworkCallback<List<CompanyEntity>> callback);
        /**
         * getMenu takes no filter, only the callback.
         */
        void getMenu(INetworkCallback<List<MenuStatementBean>> callback);
    }
}
