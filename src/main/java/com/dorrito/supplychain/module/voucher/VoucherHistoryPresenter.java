/*
 * Fetches one page of voucher history through the model and hands the page, or the failure
 * message, to the history view. The answer is dropped if the view has detached in the meantime.
 */
package com.dorrito.supplychain.module.voucher;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.net.INetworkCallback;

/**
 * 获取统代收代管历史凭证 mPresenter
 */
public class VoucherHistoryPresenter extends BasePresenter<VoucherContract.Model, VoucherContract.HistoryView> implements
    VoucherContract.HistoryPresenter {

  @Override
  protected VoucherContract.Model createModule() {
    return new VoucherModel();
  }

  @Override
  public void getList(int pageNo) {
    getModule().getList(pageNo, new INetworkCallback<VoucherListBean>() {
      @Override
      public void onSuccess(VoucherListBean data) {
        if (isViewAttached()) getView().onSuccessGetList(data);
      }

      @Override
      public void onFail(String warnMsg) {
        if (isViewAttached()) getView().onError(warnMsg);
      }
    });
  }
}
