package com.dorrito.supplychain.module.report.contract;

import com.dorrito.baselib.base.mvp.IBaseModel;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.supplychain.module.report.entity.ShipmentStatisticsEntity;
import com.dorrito.supplychain.net.INetworkCallback;

public interface ShipmentStatisticsContract {

    interface Presenter{
        /**
         * Nine arguments in fixed order; the Model takes the same nine plus the callback, so a new
         * filter means changing both signatures. page is an int, every other argument a String.
         */
        void getBillstatisticslist(String customerId,String materialId,
                                   String beginDate,
                                   String endDate,
                                   String companyId,
                                   int page,
                                   String actionType,
                                   String sidx,
                                   String sord);
    }

    interface View extends IBaseView{
        void successGetBillstatisticslist(ShipmentStatisticsEntity bean);
    }

    interface Model extends IBaseModel{
        void getBillstatisticslist(String customerId,String materialId,
                                   String beginDate,
                                   String endDate,
                                   String companyId,
                                   int page,
                                   String actionType,
                                   String sidx,
                                   String sord,
                                   INetworkCallback<ShipmentStatisticsEntity> callback);
    }
}
