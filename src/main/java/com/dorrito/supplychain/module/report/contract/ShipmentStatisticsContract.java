package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.ShipmentStatisticsEntity;
import com.dorrito.supplychain.net.INetworkCallback;

public interface ShipmentStatisticsContract {

    interface Presenter{
        /**
         * Nine arguments in fixed order; the Model takes the same nine plus the callback, so a new
         * filter means changing both signatures. pageNum is an int, pageSize a String.
         */
        void getBillstatisticslist(String startTime,String endTime,
                                   String companyId,
                                   String customerId,
                                   String materialId,
                                   int pageNum,
                                   String pageSize,
                                   String type,
                                   String keyword);
    }

    interface View extends IBaseView{
        void successGetBillstatisticslist(ShipmentStatisticsEntity bean);
    }

    interface Model extends IBaseModel{
        void getBillstatisticslist(String startTime,String endTime,
                                   String companyId,
                                   String customerId,
                                   String materialId,
                                   int pageNum,
                                   String pageSize,
                                   String type,
                                   String keyword,
                                   INetworkCallback<ShipmentStatisticsEntity> callback);
    }
}
