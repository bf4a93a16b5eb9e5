package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.SearchForGoodsEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface SearchForGoodsContract {
    interface Presenter{
        /**
         * As with the client search, showLoading is not part of the Model request, which carries
         * only keyword and companyId.
         */
        void getMaterialselectlist(String keyword,String companyId,boolean showLoading);
    }

    interface View extends IBaseView{
        void successGetMaterialselectlist(List<SearchForGoodsEntity> bean);
    }

    interface Model extends IBaseModel{
        void getMaterialselectlist(String keyword,String companyId, INetworkCallback<List<SearchForGoodsEntity>> callback);
    }
}
