package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.SearchForClientEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface SearchForClientContract {
    interface Presenter{
        /**
         * showLoading is handled by the Presenter; the Model request for this lookup takes only
         * keyword and companyId.
         */
        void getCustomertop20(String keyword,String companyId,boolean showLoading);
    }

    interface View extends IBaseView{
        void successGetCustomertop20(List<SearchForClientEntity> bean);
    }

    interface Model extends IBaseModel{
        void getCustomertop20(String keyword,String companyId, INetworkCallback<List<SearchForClientEntity>> callback);
    }
}
