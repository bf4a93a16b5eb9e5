/*
 * Shows the detail of one account record passed in the launching intent. The record's billType
 * picks the status text and icon, which header row goes into layoutItemHearContainer, which of two
 * list adapters drives the RecyclerView, and which presenter request is sent. The presenter
 * answers through one of three success callbacks. Each callback fills the bill number, date and
 * remark, sums the detail rows into the count and money views, and refreshes the list. The
 * callbacks rely on initView having already created the matching adapter, since they only refresh
 * it and never create one.
 */
package com.dorrito.supplychain.module.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.account.contract.AccountRecordDetailContract;
import com.dorrito.supplychain.module.account.entity.AccountRecordEntity;
import com.dorrito.supplychain.module.account.entity.OrderDetailEntity;
import com.dorrito.supplychain.module.account.entity.ReceiveMoneyOrderDetailEntity;
import com.dorrito.supplychain.module.account.presenter.AccountRecordDetailPresenter;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易明细界面
 */
public class AccountRecordDetailActivity extends BaseMVPActivity<AccountRecordDetailPresenter> implements AccountRecordDetailContract.View {

    @BindView(R.id.iv_status_ic)
    ImageView ivStatusIc;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    //商品数量
    @BindView(R.id.tvTotalCount)
    SuperTextView tvTotalCount;

    //商品金额
    @BindView(R.id.tvTotalMoney)
    SuperTextView tvTotalMoney;

    //单号
    @BindView(R.id.tvBillNo)
    SuperTextView tvBillNo;

    //备注
    @BindView(R.id.tvRemark)
    SuperTextView tvRemark;

    //日期
    @BindView(R.id.tvCreateDate)
    SuperTextView tvCreateDate;

    @BindView(R.id.layoutItemHearContainer)
    LinearLayout layoutItemHearContainer;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter and backing list for sales-receipt rows (billType 0); the adapter holds this same
     * list object, so the callback refills it in place.
     */
    private CommonRecycleViewAdapter<ReceiveMoneyOrderDetailEntity.DetailBean> adapterReceiveMoneyOrderDetail;
    private List<ReceiveMoneyOrderDetailEntity.DetailBean> receiveMoneyOrderDetailEntityList = new ArrayList<>();

    /**
     * Adapter and backing list for goods rows, used by billTypes 1, 2, 4, 5 and 6; only one of the
     * two pairs is built on a given screen.
     */
    private CommonRecycleViewAdapter<OrderDetailEntity.DetailBean> adapterOrderDetail;
    private List<OrderDetailEntity.DetailBean> orderDetailEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_module_vivo_activity_acc_rec_det);
        // Binding must come after setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected AccountRecordDetailPresenter createPresenter() {
        return new AccountRecordDetailPresenter();
    }




    @Override
    public void initView() {

        customActionBar.setCenterTitleText("\u4ea4\u6613\u8be6\u60c5");

        // Both header rows are inflated with no parent, but only the one matching billType is
        // added to the container; the other is dropped.
        View headView = LayoutInflater.from(this).inflate(R.layout.app_vivo_itemheader_material, null);
        View headViewReceiveMoney = LayoutInflater.from(this).inflate(R.layout.app_vivo_itemheader_acc_rec_det, null);

        //设置布局参数
        LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // One params object serves both headers, filling the container's width and height.
        headView.setLayoutParams(linearParams);
        headViewReceiveMoney.setLayoutParams(linearParams);

        // The record arrives as a Serializable extra; without it the screen closes at once, builds
        // no adapter and sends no request.
        AccountRecordEntity.RowsBean rowsBean = (AccountRecordEntity.RowsBean) getIntent().getSerializableExtra("AccountRecordBean");
        if(rowsBean==null){
            finish();
            return;
        }

        //根据 billType 来区分 目前只做了四种
        switch (rowsBean.getBillType()){
            //4=折扣补差
            case 4:
                tvState.setText(getString(R.string.m_main_accrec_zhekoubucha));
                ivStatusIc.setImageResource(R.mipmap.ic_subsidy_account_record);

                layoutItemHearContainer.addView(headView);
                initAdapterOrder();

                // Discount top-up has its own request but reuses the goods header and adapter; the
                // answer comes back in successGetdiscountinfobyapp.
                presenter.getDiscountinfobyapp(rowsBean.getBillId());
                break;
            //5=销售出库
            case 5:
            //1=销售出库
            case 1:
                tvState.setText(getString(R.string.m_main_accrec_xiaoshouchuku));
                ivStatusIc.setImageResource(R.mipmap.ic_expenses);

                layoutItemHearContainer.addView(headView);
                initAdapterOrder();

                // The answer comes back in successGetAccRecOrder, which fills the goods adapter
                // built just above.
                presenter.getAccRecOrder(rowsBean.getBillId());
                break;
            //2=销售退货
            case 2:
            case 6:
                tvState.setText(getString(R.string.m_main_accrec_xiaoshoutuihuo));
                ivStatusIc.setImageResource(R.mipmap.ic_return_goods);

                layoutItemHearContainer.addView(headView);
                initAdapterOrder();
                // Returns use the same request and callback as outbound sales; only the status
                // text and icon differ.
                presenter.getAccRecOrder(rowsBean.getBillId());
                break;
            //0=销售收款
            case 0:
                tvState.setText(getString(R.string.m_main_accrec_xiaoshoushoukuan));
                ivStatusIc.setImageResource(R.mipmap.ic_income);


                layoutItemHearContainer.addView(headViewReceiveMoney);
                initAdapterReceiveMoneyOrder();

                // Receipts are fetched by bill id plus the company id kept in shared preferences;
                // the answer comes back in successGetReceiveMoneyOrder.
                presenter.getReceiveMoneyOrder(rowsBean.getBillId(),SharedPreferencesUtil.getCompanyId());
                break;
        }
    }

    /**
     * Left empty because loading can only start in initView, once billType is known.
     */
    @Override
    public void initData() {

    }

    //适配器 : 获取销售收款信息
    private void initAdapterReceiveMoneyOrder() {
        // Each row shows the payer name, or "-" when it is empty, and its received money formatted
        // by StringUtils.formatMoney.
        adapterReceiveMoneyOrderDetail = new CommonRecycleViewAdapter<ReceiveMoneyOrderDetailEntity.DetailBean>(this, R.layout.app_vivo_listitem_acc_rec_dec_rec_money, receiveMoneyOrderDetailEntityList) {
            @Override
            public void convert(ViewHolder holder, ReceiveMoneyOrderDetailEntity.DetailBean itemBean, int position) {

                ((TextView) holder.getView(R.id.tvName)).setText(TextUtils.isEmpty(itemBean.getBopName()) ? "-" : itemBean.getBopName());
                //金额
                ((TextView) holder.getView(R.id.tvMoney)).setText(StringUtils.formatMoney(itemBean.getReceiveMoney()));

            }
        };

        recyclerView.setAdapter(adapterReceiveMoneyOrderDetail);
        // The layout manager takes getContext, which returns this activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    //适配器 : 订单明细
    private void initAdapterOrder() {
        adapterOrderDetail = new CommonRecycleViewAdapter<OrderDetailEntity.DetailBean>(this, R.layout.b_module_vivo_listitem_acc_rec_dec, orderDetailEntityList) {
            @Override
            public void convert(ViewHolder holder, OrderDetailEntity.DetailBean itemBean, int position) {

                //名称
                ((TextView) holder.getView(R.id.tvName)).setText(TextUtils.isEmpty(itemBean.getShortName())?"-":itemBean.getShortName());
                // The listener reads tvName's text at click time, so the toast shows the combined
                // name built below, not just shortName.
                holder.getView(R.id.tvName).setOnClickListener(v -> AccountRecordDetailActivity.this.showToastLong(((TextView) holder.getView(R.id.tvName)).getText().toString()));
                //款色
                ((TextView) holder.getView(R.id.tvColor)).setText(TextUtils.isEmpty(itemBean.getColor())?"-":itemBean.getColor());
                //规格
                ((TextView) holder.getView(R.id.tvStand)).setText(TextUtils.isEmpty(itemBean.getStandard())?"-":itemBean.getStandard());

                // Overwrites the name set above with shortName, color and standard joined by
                // spaces. A blank name becomes "-" and a blank color or standard becomes empty, so
                // shortName "A", no color and standard "S" give "A  S".
                String sName=(!TextUtils.isEmpty(itemBean.getShortName())?itemBean.getShortName(): "-")+ " " +
                        (TextUtils.isEmpty(itemBean.getColor()) ? "" : itemBean.getColor()) + " " +
                        (!TextUtils.isEmpty(itemBean.getStandard()) ? itemBean.getStandard() : "");
                ((TextView)holder.getView(R.id.tvName)).setText(sName);
                //数量
                ((TextView) holder.getView(R.id.tvCount)).setText(String.valueOf(itemBean.getAmount()));
                //金额
                ((TextView) holder.getView(R.id.tvMoney)).setText(StringUtils.formatMoney(itemBean.getSellMoney()));

            }
        };
        recyclerView.setAdapter(adapterOrderDetail);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    //接口 : 销售收款
    @Override
    public void successGetReceiveMoneyOrder(ReceiveMoneyOrderDetailEntity receiveMoneyOrderDetailEntity) {
        // A null response is ignored and the views keep what they showed before.
        if(receiveMoneyOrderDetailEntity==null){
            return;
        }
        //main
        ReceiveMoneyOrderDetailEntity.MainBean mainBean = receiveMoneyOrderDetailEntity.getMain();
        // Every "T" in createDate is replaced by a space, turning an ISO-style date-time into
        // plain text; a blank description shows as empty.
        if(mainBean!=null) {
            //单号
            tvBillNo.setRightString(mainBean.getBillNumber());
            //日期
            tvCreateDate.setRightString(mainBean.getCreateDate().replace("T", " "));
            //备注
            tvRemark.setRightString(TextUtils.isEmpty(mainBean.getDescription())?"":mainBean.getDescription());
        }
        List<ReceiveMoneyOrderDetailEntity.DetailBean>  receiveMoneyOrderDetailsList = receiveMoneyOrderDetailEntity.getDetail();

        // With no rows the method stops here, so the count, the totals and the list keep their
        // previous values.
        if(receiveMoneyOrderDetailsList==null||receiveMoneyOrderDetailsList.size()==0){
            return;
        }

        // The count here is the number of receipt rows, not a quantity: two rows give 2.
        tvTotalCount.setRightString(String.valueOf(receiveMoneyOrderDetailsList.size()));

        // The total adds every row's receiveMoney, e.g. 100.5 + 49.5 = 150.0, and is shown in both
        // the summary row and the large money text.
        double sellMoneySum=0;
        for (ReceiveMoneyOrderDetailEntity.DetailBean i : receiveMoneyOrderDetailsList){
            sellMoneySum+=i.getReceiveMoney();
        }
        tvTotalMoney.setRightString(StringUtils.formatMoney(sellMoneySum));
        tvMoney.setText(StringUtils.formatMoney(sellMoneySum));

        //更新订单列表
        receiveMoneyOrderDetailEntityList.clear();
        // The list is refilled in place because the adapter was built on this same list object.
        receiveMoneyOrderDetailEntityList.addAll(receiveMoneyOrderDetailsList);
        adapterReceiveMoneyOrderDetail.update(receiveMoneyOrderDetailEntityList);
    }


    //接口 : 销售出库 / 销售退货
    @Override
    public void successGetAccRecOrder(OrderDetailEntity orderDetailEntity) {
        // A null response is ignored and the views stay unchanged.
        if(orderDetailEntity==null){
            return;
        }
        //main
        OrderDetailEntity.MainBean mainBean = orderDetailEntity.getMain();
        if(mainBean!=null) {
            //单号
            tvBillNo.setRightString(mainBean.getBillNumber());
            //日期
            tvCreateDate.setRightString(mainBean.getCreateDate().replace("T", " "));
            //备注
            tvRemark.setRightString(TextUtils.isEmpty(mainBean.getDescription())?"":mainBean.getDescription());
        }
        List<OrderDetailEntity.DetailBean>  orderDetailsList = orderDetailEntity.getDetail();

        // An empty or missing detail list leaves the totals and the list as they were.
        if(orderDetailsList==null||orderDetailsList.size()==0){
            return;
        }



        // The count sums each row's amount and the money sums sellMoney: rows (3, 30.0) and (2,
        // 20.0) give 5 and 50.0.
        int tvTotalCountCount=0;
        double sellMoneySum=0;
        for (OrderDetailEntity.DetailBean i : orderDetailsList){
            tvTotalCountCount+=i.getAmount();
            sellMoneySum+=i.getSellMoney();
        }
        tvTotalCount.setRightString(String.valueOf(tvTotalCountCount));

        tvTotalMoney.setRightString(StringUtils.formatMoney(sellMoneySum));
        tvMoney.setText(StringUtils.formatMoney(sellMoneySum));

        //更新订单列表
        orderDetailEntityList.clear();
        orderDetailEntityList.addAll(orderDetailsList);
        adapterOrderDetail.update(orderDetailEntityList);
    }

    //折扣补差
    @Override
    public void successGetdiscountinfobyapp(OrderDetailEntity orderDetailEntity) {
        // Runs the same steps as successGetAccRecOrder, fed by the discount top-up request, and
        // refreshes the goods adapter created for billType 4.
        if(orderDetailEntity==null){
            return;
        }
        //main
        OrderDetailEntity.MainBean mainBean = orderDetailEntity.getMain();
        if(mainBean!=null) {
            //单号
            tvBillNo.setRightString(mainBean.getBillNumber());
            //日期
            tvCreateDate.setRightString(mainBean.getCreateDate().replace("T", " "));
            //备注
            tvRemark.setRightString(TextUtils.isEmpty(mainBean.getDescription())?"":mainBean.getDescription());
        }
        List<OrderDetailEntity.DetailBean>  orderDetailsList = orderDetailEntity.getDetail();

        if(orderDetailsList==null||orderDetailsList.size()==0){
            return;
        }



        int tvTotalCountCount=0;
        double sellMoneySum=0;
        for (OrderDetailEntity.DetailBean i : orderDetailsList){
            tvTotalCountCount+=i.getAmount();
            sellMoneySum+=i.getSellMoney();
        }
        tvTotalCount.setRightString(String.valueOf(tvTotalCountCount));

        tvTotalMoney.setRightString(StringUtils.formatMoney(sellMoneySum));
        tvMoney.setText(StringUtils.formatMoney(sellMoneySum));

        //更新订单列表
        orderDetailEntityList.clear();
        orderDetailEntityList.addAll(orderDetailsList);
        adapterOrderDetail.update(orderDetailEntityList);
    }

    @Override
    public void onError(String error) {
        // Presenter errors appear only as a long toast; the screen stays open with whatever it
        // already shows.
        showToastLong(error);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
