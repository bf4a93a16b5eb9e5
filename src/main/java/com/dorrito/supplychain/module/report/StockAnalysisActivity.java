/*
 * Shows a paged stock analysis report for one company: a summary row of totals and a list of style
 * rows, each of which can expand to show its material breakdown. initData reads the title and
 * companyId from the intent, sets up the adapter and listeners, and asks the presenter for page 1.
 * Pull to refresh, load-more and header taps all go through getData, which records the asked-for
 * page in requestPageNo; the success callback then commits it to pageNo. Expanding a row fetches
 * its materials using expandPos and the nowAmount saved from page 1.
 */
package com.dorrito.supplychain.module.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.GoodsSeriesStockAdapter;
import com.dorrito.supplychain.module.report.contract.StockAnalysisContract;
import com.dorrito.supplychain.module.report.entity.StockAnalysisEntity;
import com.dorrito.supplychain.module.report.presenter.StockAnalysisPresenter;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 款式库存分析
 */
public class StockAnalysisActivity extends BaseMVPActivity<StockAnalysisPresenter> implements StockAnalysisContract.View, OnRefreshLoadMoreListener {


    @BindView(R.id.rv_shop_turnover)
    RecyclerView rvShopTurnover;

    @BindView(R.id.smart_refresh_shop_turnover)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_stock_analysis_xitongkucun)
    TextView tvStockAnalysisXitongkucun;

    @BindView(R.id.tv_stock_analysis_dingdanzhanyong)
    TextView tvStockAnalysisDingdanzhanyong;

    @BindView(R.id.tv_stock_analysis_dongjiezhanyong)
    TextView tvStockAnalysisDongjiezhanyong;

    @BindView(R.id.tv_stock_analysis_fenpeizhanyong)
    TextView tvStockAnalysisFenpeizhanyong;

    @BindView(R.id.tv_stock_analysis_shijikeyong)
    TextView tvStockAnalysisShijikeyong;

    @BindView(R.id.tv_item_stock_analysis_kucunzhanbi)
    TextView tvItemStockAnalysisKucunzhanbi;

    @BindView(R.id.tvXiTongTiTle)//系统库存
    TextView tvXiTongTiTle;
    @BindView(R.id.tvDingDanTitle)//订单占用
    TextView tvDingDanTitle;
    @BindView(R.id.tvDongJieTitle)//冻结占用
    TextView tvDongJieTitle;
    @BindView(R.id.tvFenPeiTitle)//分配占用
    TextView tvFenPeiTitle;
    @BindView(R.id.tvShiJiTitle)//实际可用
    TextView tvShiJiTitle;
    @BindView(R.id.tvKuCunTitle)//库存占比
    TextView tvKuCunTitle;

    private GoodsSeriesStockAdapter mAdapter;

    /**
     * Row index of the last expand tap. The material reply is applied to this row, so a reply
     * lands on whichever row was tapped most recently.
     */
    private int expandPos;
    private String companyId;
    /**
     * Available total taken from page 1 of the model report. It is sent as text with each material
     * query; for example, 1200.0 is sent as "1200.0".
     */
    private double nowAmount;

    /**
     * Last page whose reply has been applied. Only the success callback changes it, so a failed
     * request leaves it unchanged.
     */
    private int pageNo = 1;

    /**
     * Page asked for by the pending list request; pageNo takes this value once the reply arrives.
     */
    private int requestPageNo = 1;

    private List<StockAnalysisEntity.RowsBean.DetailBean> dataList = new ArrayList<>();
    /**
     * Sort key and direction are sent with every list request. The defaults, NowAmount descending,
     * are the key of the 实际可用 header, which setSort compares against.
     */
    private String sidx = "NowAmount";
    private String sord = "desc";//desc降序,ASC升序

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks up the annotated views in
        // the inflated layout and throws if any is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_analysis);
        ButterKnife.bind(this);
    }

    @Override
    protected StockAnalysisPresenter createPresenter() {
        return new StockAnalysisPresenter();
    }

    @Override
    public void initView() {
        UserInfo spUserinfo = SharedPreferencesUtil.getSpUserinfo();
        // The watermark is shown only when the stored user info and its login data are both
        // present.
        if (spUserinfo != null && spUserinfo.getLoginDataBean() != null) {
            showWatermark(spUserinfo.getLoginDataBean().getFullName());
        }
    }

    @Override
    public void initData() {
        // Expects extras carrying the title under name and the company under companyId.
        // initAdapter must run before initEvent, because initEvent registers the expand listener
        // on mAdapter.
        Bundle extras = getIntent().getExtras();
        customActionBar.setCenterTitleText(extras.getString("name"));
        companyId = extras.getString("companyId");
        initAdapter();
        initEvent();
        showLoading();
        getData(true);
    }

    private void getData(boolean isFirst) {
        // A refresh restarts at page 1. Load-more asks for the page after pageNo, so page 2
        // is asked for after page 1.
        if (isFirst) {
            requestPageNo = 1;
        } else {
            requestPageNo = pageNo + 1;
        }
        // The current sidx and sord go out with the page, so a sort change resends page 1 in the
        // new order.
        presenter.getStockstateanalysisreportlistbymodel(companyId, requestPageNo, sidx, sord);
    }


    protected void initEvent() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Tapping an expanded row collapses it locally without a request. Tapping a collapsed row
        // fetches its materials by model id; the row expands only if that reply has rows.
        mAdapter.setExpandListener(expandPos -> {
            this.expandPos = expandPos;
            if (dataList.get(expandPos).isExpand()) {
                dataList.get(expandPos).setExpand(false);
                mAdapter.notifyItemChanged(expandPos);
            } else {
                showLoading();
                presenter.getStockstateanalysisreportlistbymaterial(companyId, dataList.get(expandPos).getModelId(), nowAmount + "");
            }
        });
        tvXiTongTiTle.setOnClickListener(view -> setSort("SysteamAmount", tvXiTongTiTle));
        tvDingDanTitle.setOnClickListener(view -> setSort("BillUseAmount", tvDingDanTitle));
        tvDongJieTitle.setOnClickListener(view -> setSort("DistributeUseAmount", tvDongJieTitle));
        tvFenPeiTitle.setOnClickListener(view -> setSort("DistributeAmount", tvFenPeiTitle));
        tvShiJiTitle.setOnClickListener(view -> setSort("NowAmount", tvShiJiTitle));
        tvKuCunTitle.setOnClickListener(view -> setSort("StockRatio", tvKuCunTitle));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    private void initAdapter() {
        mAdapter = new GoodsSeriesStockAdapter(this.getContext(), R.layout.item_stock_analysis, dataList);
        rvShopTurnover.setAdapter(mAdapter);
        rvShopTurnover.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onError(String msg) {
        // Both finish calls report failure so the indicators stop. pageNo is left as it was, so
        // the next load-more asks for the same page again.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
        showToastShort(msg);
    }

    /**
     * 点击排序 默认降序
     *
     * @param newSidx    新的排序id
     * @param clickView 点击展示箭头的view
     */
    private void setSort(String newSidx, TextView clickView) {
        // All headers are reset to their plain labels first, so only the tapped one carries an
        // arrow. Trace: with the defaults NowAmount and desc, a first tap on 实际可用 matches sidx and
        // switches to ASC with ↑. A later tap on 系统库存 sets SysteamAmount with desc and ↓.
        tvXiTongTiTle.setText("系统库存");
        tvDingDanTitle.setText("订单占用");
        tvDongJieTitle.setText("冻结占用");
        tvFenPeiTitle.setText("分配占用");
        tvShiJiTitle.setText("实际可用");
        tvKuCunTitle.setText("库存占比");
        if (TextUtils.equals(newSidx, sidx)) {
            if (TextUtils.equals(sord, "ASC")) {
                sord = "desc";
                clickView.setText(clickView.getText() + "↓");
            } else {
                sord = "ASC";
                clickView.setText(clickView.getText() + "↑");
            }
        } else {
            sord = "desc";
            clickView.setText(clickView.getText() + "↓");
        }
        sidx = newSidx;
        showLoading();
        // Every sort change reloads from page 1, which replaces the list.
        getData(true);
    }

    @Override
    public void successGetStockstateanalysisreportlistbymodel(StockAnalysisEntity data) {
        // Commits the asked-for page before anything reads pageNo, so a reply for page 2 appends
        // while a refresh reply clears.
        pageNo = requestPageNo;
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        StockAnalysisEntity.RowsBean rows = data.getRows();
        List<StockAnalysisEntity.RowsBean.DetailBean> details = rows.getDetail();
        // Only page 1 replaces the summary, the saved nowAmount and the list. The ratio cell is
        // always set to 100% here.
        if (pageNo == 1) {//第一页
            nowAmount = rows.getNowAmount();
            tvStockAnalysisXitongkucun.setText(StringUtils.formNum(rows.getSysteamAmount()));
            tvStockAnalysisDingdanzhanyong.setText(StringUtils.formNum(rows.getBillUseAmount()));
            tvStockAnalysisDongjiezhanyong.setText(StringUtils.formNum(rows.getDistributeUseAmount()));
            tvStockAnalysisFenpeizhanyong.setText(StringUtils.formNum(rows.getDistributeAmount()));
            tvStockAnalysisShijikeyong.setText(StringUtils.formNum(rows.getNowAmount()));
            tvItemStockAnalysisKucunzhanbi.setText("100%");
            if (details.size() == 0) {
                showToastShort(getString(R.string.no_data));
            }
            dataList.clear();
        }
        dataList.addAll(details);
        mAdapter.update(dataList);
        // Load-more is turned off once pageNo equals total; for example, with total 3 it turns off
        // after page 3 loads.
        smartRefreshLayout.setNoMoreData(pageNo == data.getTotal());
    }

    @Override
    public void successGetStockstateanalysisreportlistbymaterial(StockAnalysisEntity data) {
        // An empty material reply only shows a toast and leaves the row collapsed.
        if (data.getRows().getDetail().size() == 0) {
            showToastShort(getString(R.string.report_no_products_series));
        } else {
            dataList.get(expandPos).setDetailBeans(data.getRows().getDetail());
            dataList.get(expandPos).setExpand(true);
            mAdapter.notifyItemChanged(expandPos);
        }
    }
}
