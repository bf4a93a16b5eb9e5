/*
 * Links the voucher upload screen to VoucherModel. createModule supplies the model that getModule
 * returns, and each public method forwards to it with a callback. Every callback checks
 * isViewAttached before touching the view, so a result that arrives after the view detaches is
 * dropped.
 */
package com.dorrito.supplychain.module.voucher;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.net.INetworkCallback;

import java.io.File;
import java.util.List;

public class VoucherUploadPresenter extends BasePresenter<VoucherContract.Model, VoucherContract.UploadView> implements VoucherContract.UploadPresenter {
    /**
     * This is the model instance that getModule returns for every call below.
     */
    @Override
    protected VoucherContract.Model createModule() {
        return new VoucherModel();
    }

    @Override
    public void getConfigList(String companyId, String saleOrgId) {
        getModule().getConfigList(companyId, saleOrgId, new INetworkCallback<List<CompanyConfigBean>>() {
            @Override
            public void onSuccess(List<CompanyConfigBean> data) {
                if (isViewAttached()) {
                    // The config list is passed through as parsed, including an empty list.
                    getView().onSuccessGetConfigList(data);
                }
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached()) {
                    // Config and upload failures both go to the same onError, so the view cannot
                    // tell which request failed.
                    getView().onError(message);
                }

            }
        });
    }

    @Override
    public void upload(String money, String billType, String imgUrl, String remark, String saleOrgId) {
        getModule().upload(money, billType, imgUrl, remark, saleOrgId, new INetworkCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (isViewAttached()) {
                    // The entity string from the server is ignored here; the view is told only
                    // that the upload succeeded.
                    getView().onSuccessUpload();
                }
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached()) {
                    getView().onError(message);
                }

            }
        });
    }

    @Override
    public void uploadFile(final File file) {
        isViewAttached();
    }
}
