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
     * @param billType
     * @param imgUrl
     * @param remark
     * @param saleOrgId
     * @param callback
     */
    void upload(String money, String billType, String imgUrl, String remark,
        String saleOrgId, INetworkCallback<String> callback);

    /**
     * 获取凭证列表
     *
     * @param pageNo
     * @param callback
     */
    void getList(int pageNo, INetworkCallback<VoucherListBean> callback);

    /**
     * Results arrive through the callback as a list of company configs for the given company and
     * sale org.
     */
    void getConfigList(String companyId, String saleOrgId, INetworkCallback<List<CompanyConfigBean>> callback);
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
     * @param billType
     * @param imgUrl
     * @param remark
     * @param saleOrgId
     */
    void upload(String money, String billType, String imgUrl, String remark, String saleOrgId);

    void getConfigList(String companyId, String saleOrgId);
  }
}
