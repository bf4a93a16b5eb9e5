/*
 * Requests a page of shipment bill statistics and passes the result or error message to the view.
 * The statistics are filtered by customer, material, date range and company. The callback acts
 * only while the view is attached, and both outcomes end by hiding the loading indicator.
 */
package com.dorrito.supplychain.module.report.presenter;

import com.dorrito.baselib.base.mvp.BasePresenter;
import com.dorrito.supplychain.module.report.contract.ShipmentStatisticsContract;
import com.dorrito.supplychain.module.report.entity.ShipmentStatisticsEntity;
import com.dorrito.supplychain.module.report.model.ShipmentStatisticsModel;
import com.dorrito.supplychain.net.INetworkCallback;

public class ShipmentStatisticsPresenter extends BasePresenter<ShipmentStatisticsContract.Model, ShipmentStatisticsContract.View>
        implements ShipmentStatisticsContract.Presenter {
    @Override
    protected ShipmentStatisticsContract.Model createModule() {
        return new ShipmentStatisticsModel();
    }

    @Override
    public void getBillstatisticslist(String customerId, String materialId, String beginDate, String endDate, String companyId, int page, String actionType, String sidx, String sord) {
        // The nine filter, paging and sorting arguments go to the model in the order they arrive.
        // No validation or defaulting happens here, so empty or null values reach the model as
        // given.
        getModule().getBillstatisticslist(customerId, materialId, beginDate, endDate, companyId, page, actionType, sidx, sord, new INetworkCallback<ShipmentStatisticsEntity>() {
            @Override
            public void onSuccess(ShipmentStatisticsEntity result) {
                if (isViewAttached()) {
                    getView().successGetBillstatisticslist(result);
                    getView().hideLoading();
                }
            }

            @Override
            public void onFail(String message) {
                if (isViewAttached()) {
                    getView().onError(message);
                    getView().hideLoading();
                }
            }
        });
    }
}
