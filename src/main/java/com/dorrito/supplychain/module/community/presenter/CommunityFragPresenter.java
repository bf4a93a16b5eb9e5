/*
 * Supplies the community tab with a company record and the article class list. Class data comes
 * from the CommunityModel created by createModule, while the company lookup goes through a
 * MainModel, so this presenter relies on two models.
 */
package com.dorrito.supplychain.module.community.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.bean.CompanyBean;
import com.dorrito.supplychain.module.community.bean.ArticalClassBean;
import com.dorrito.supplychain.module.community.contract.CommunityContract;
import com.dorrito.supplychain.module.community.model.CommunityModel;
import com.dorrito.supplychain.module.main.model.MainModel;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public class CommunityFragPresenter extends BasePresenter<CommunityContract.Model, CommunityContract.CommunityFragView>
        implements CommunityContract.CommunityFragPresenter {

    @Override
    protected CommunityContract.Model createModule() {
        return new CommunityModel();
    }

    @Override
    public void getCompanyById(String companyId) {
        // A new MainModel is built for each call instead of using getModule(), because the company
        // lookup is not part of CommunityContract.Model.
        new MainModel().getCompanyById(companyId, new INetworkCallback<CompanyBean>() {
            @Override
            public void onSuccess(CompanyBean result) {
                if (isViewAttached()) {
                    getView().onSuccessGetCompanyById(result);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (isViewAttached()) {
                    getView().onError(errorMsg);
                }
            }
        });
    }

    @Override
    public void getClassList(String tenantId) {
        getModule().getClassList(tenantId, new INetworkCallback<List<ArticalClassBean>>() {
            @Override
            public void onSuccess(List<ArticalClassBean> result) {
                // The class list arrives whole, already parsed from a JSON array by the model.
                // Like every reply here, it reaches the view only if the view is still attached.
                if (isViewAttached()) {
                    getView().onSuccessGetClassList(result);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                if (isViewAttached()) {
                    getView().onError(errorMsg);
                }
            }
        });
    }
}
