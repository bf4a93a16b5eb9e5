package com.dorrito.supplychain.module.voucher;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.net.INetworkCallback;

import java.io.File;
import java.util.List;

/**
 * Groups the model, view and presenter contracts for voucher upload and voucher history.
 */
public interface VoucherContract {
  interface Model extends IBaseModel {

    /**
     * 上传
     *
     * @param money
     * @param moneyType
     * @param remark
     * @param imgUrl
     * @param accountId
     * @param callback
     */
    void upload(String money, String moneyType, String remark, String imgUrl,
        String accountId, INetworkCallback<String> callback);

    /**
     * 获取凭证列表
     *
     * @param pageNo
     * @param callback
     */
    void getList(int pageNo, INetworkCallback<VoucherListBean> callback);

    /**
     * Results arrive through the callback as a list of company configs for the given vendor and
     * company name.
     */
    void getConfigList(String vendorId, String companyName, INetworkCallback<List<CompanyConfigBean>> callback);
  }

  /**
   * Called once per requested page. The bean may hold zero rows.
   */
  interface HistoryView extends IBaseView {

    /**
     * 获取凭证列表回调
     *
     * @param listBean
     */
    void onSuccessGetList(VoucherListBean listBean);
  }

  interface HistoryPresenter {

    /**
     * 获取凭证列表
     *
     * @param pageNo
     */
    void getList(int pageNo);
  }

  /**
   * Each success has its own callback. Failures are not declared here.
   */
  interface UploadView extends IBaseView {

    void onSuccessUploadFile(String url);

    void onSuccessUpload();

    void onSuccessGetConfigList(List<CompanyConfigBean> list);
  }

  interface UploadPresenter {

    /**
     * 上传图片调接口
     *
     * @param file
     */
    void uploadFile(File file);

    /**
     * 上传
     *
     * @param money
     * @param moneyType
     * @param remark
     * @param imgUrl
     * @param accountId
     */
    void upload(String money, String moneyType, String remark, String imgUrl, String accountId);

    void getConfigList(String vendorId, String companyName);
  }
}
