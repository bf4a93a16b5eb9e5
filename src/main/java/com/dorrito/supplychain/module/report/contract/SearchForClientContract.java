package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.SearchForClientEntity;
import com.dorrito.supplychain.net.INetworkCallback;

import java.util.List;

public interface SearchForClientContract {
    interface Presenter{
        /**
         * isIndex is handled by the Presenter; the Model request for this lookup takes only
         * companyId and keyword.
         */
        void getCustomertop20(String companyId,String keyword,boolean isIndex);
    }

    interface View extends IBaseView{
        void successGetCustomertop20(List<SearchForClientEntity> bean);
    }

    interface Model extends IBaseModel{
        void getCustomertop20(String companyId,String keyword, INetworkCallback<List<SearchForClientEntity>> callback);
    }
}
