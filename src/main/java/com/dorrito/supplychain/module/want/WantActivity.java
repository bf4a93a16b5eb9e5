/*
 * Shows a catalogue of goods grouped into series and lets the user build a reservation list and
 * submit it through WantPresenter. successGetData fills classifyList with an extra "all" series
 * followed by the server series, and goodsList with every model. Choosing a material in
 * WantSelectDialog adds to or merges into detailList, and the bottom counter shows the total.
 * detailList is also the list shown and edited in WantConfirmDialog. After a successful submission
 * successAddReserve empties it.
 */
package com.dorrito.supplychain.module.want;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.utils.AntiRepeatClickListener;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.supplychain.FinishActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.RecyclerViewDivider;
import com.dorrito.supplychain.module.want.contract.WantContract;
import com.dorrito.supplychain.module.want.entity.AddWantParameters;
import com.dorrito.supplychain.module.want.entity.WantListData;
import com.dorrito.supplychain.module.want.presenter.WantPresenter;
import com.dorrito.supplychain.net.DataObject;
import com.dorrito.supplychain.view.dialog.WantConfirmDialog;
import com.dorrito.supplychain.view.dialog.WantSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求预定 界面
 */
public class WantActivity extends BaseMVPActivity<WantPresenter> implements WantContract.View, OnRefreshListener {
    @BindView(R.id.rv_goods_classify)
    RecyclerView rvGoodsClassify;
    @BindView(R.id.rv_goodslist)
    RecyclerView rvGoodslist;
    @BindView(R.id.smartrefresh_layout)
    SmartRefreshLayout smartrefreshLayout;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.cv_bottom)
    CardView cvBottom;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;

    /**
     * Series shown in the left list; index 0 is always the locally built "all" entry after a load.
     */
    private List<WantListData.SeriesBean> classifyList = new ArrayList<>();
    /**
     * Models of the selected series; it is cleared and refilled in place because goodsListAdapter
     * holds this same list object.
     */
    private List<WantListData.SeriesBean.ModelsBean> goodsList = new ArrayList<>();
    /**
     * Pending reservation lines, one per materialId; it is kept across refreshes and emptied only
     * by clearSelect.
     */
    private List<AddWantParameters.EntityBean.DetailListBean> detailList = new ArrayList<>();
    private GoodsClassifyAdapter classifyAdapter;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Index into classifyList of the highlighted series; initData resets it to 0 to match the
     * "all" entry that successGetData marks as selected.
     */
    private int classifyposition;//点击到哪个分类
    private WantConfirmDialog wantConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected WantPresenter createPresenter() {
        return new WantPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.want))
                .setRightVisiable(true)
                .setRightIconVisiable(false)
                .setRightText(getString(R.string.want_record))
                .setRightClickListener(new AntiRepeatClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        startActivity(WantRecordActivity.class);
                    }
                });
        // The button and the bottom card both open the same confirmation flow.
        btnConfirm.setOnClickListener(new AntiRepeatClickListener() {
            @Override
            protected void onSingleClick(View v) {
                confirm();
            }
        });
        cvBottom.setOnClickListener(new AntiRepeatClickListener() {
            @Override
            protected void onSingleClick(View v) {
                confirm();
            }
        });
        // Only pull-to-refresh is used; each refresh reloads the whole catalogue through initData.
        smartrefreshLayout.setEnableLoadMore(false);
        smartrefreshLayout.setOnRefreshListener(this);
        initAdapter();
    }

    private void confirm() {
        // With no pending lines, a toast is shown instead of the dialog.
        if (detailList.size() <= 0) {
            showToastLong(getString(R.string.want_not_choose));
        } else {
            // The dialog receives detailList itself, so it edits the lines that are later
            // submitted, and the field keeps the dialog so successAddReserve can dismiss it.
            wantConfirmDialog = new WantConfirmDialog().setDetailList(detailList).setOnClickListener(new WantConfirmDialog.OnClickListener() {
                @Override
                public void onClear() {
                    clearSelect();
                }

                @Override
                public void onCountChange(int position, int total) {
                    // The dialog reports a changed line by position; a line whose amount has
                    // dropped below 1 is removed here, and the label takes the dialog's total.
                    AddWantParameters.EntityBean.DetailListBean detailListBean = detailList.get(position);
                    //检查数量是否为0了
                    if (detailListBean.getAmount() < 1) {
                        detailList.remove(position);
                    }
                    //更新总数量
                    tvGoodsNum.setText(total + getString(R.string.want_piece));
                }

                @Override
                public void onConfirm() {
                    // The loading indicator stays up until successAddReserve or onError hides it.
                    showLoading();
                    presenter.addReserve(detailList);
                }
            });
            wantConfirmDialog.show(getSupportFragmentManager(), this.toString());
        }
    }

    /**
     * 清空detailList
     */
    private void clearSelect() {
        // The label and the list are reset together so that the counter never shows pieces that
        // are no longer pending.
        tvGoodsNum.setText("0" + getString(R.string.want_piece));
        detailList.clear();
    }

    private void initAdapter() {
        classifyAdapter = new GoodsClassifyAdapter(getContext(), R.layout.item_tab, classifyList);
        rvGoodsClassify.setAdapter(classifyAdapter);
        rvGoodsClassify.setLayoutManager(new LinearLayoutManager(getContext()));

        goodsListAdapter = new GoodsListAdapter(getContext(), R.layout.item_goods_list, goodsList);
        rvGoodslist.setAdapter(goodsListAdapter);
        rvGoodslist.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoodslist.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.divider_color)));

        classifyAdapter.setOnItemClickListener(new CommonRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the series that is already selected does nothing, which avoids clearing
                // and reloading the same models.
                if (classifyposition == position) {
                    return;
                }
                WantListData.SeriesBean seriesBean = classifyList.get(position);
                seriesBean.setSelect(true);
                // The old selection is turned off by index before classifyposition moves, so only
                // one series stays highlighted.
                classifyList.get(classifyposition).setSelect(false);
                goodsList.clear();
                goodsList.addAll(seriesBean.getModels());
                classifyAdapter.notifyDataSetChanged();
                goodsListAdapter.notifyDataSetChanged();
                classifyposition = position;
            }
        });

        goodsListAdapter.setOnItemChildClickListener(new GoodsListAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                // The select dialog is opened for the tapped model, and its callback merges the
                // chosen material into detailList.
                new WantSelectDialog()
                        .setModelsBean(goodsList.get(position))
                        .setWantSelectListener(new WantSelectDialog.OnWantSelectListener() {
                            @Override
                            public void onSelectListener(int position, WantListData.SeriesBean.ModelsBean.MaterialsBean data) {
                                //遍历集合，有相同id的就累加，没有就添加一条
                                String materialId = data.getMaterialId();
                                int count = data.getCount();
                                boolean isAdd = true;
                                int total = 0;//总数量
                                for (AddWantParameters.EntityBean.DetailListBean detailListBean : detailList) {
                                    //更新总数量
                                    total = total + detailListBean.getAmount();

                                    //更新数量
                                    if (detailListBean.getMaterialId().equals(materialId)) {
                                        int currentAmount = detailListBean.getAmount();
                                        detailListBean.setAmount(currentAmount + count);
                                        isAdd = false;
                                    }
                                }
                                // No line had this materialId, so a new line copies the material's
                                // display fields and starts at the picked count.
                                if (isAdd) {
                                    AddWantParameters.EntityBean.DetailListBean detailListBean = new AddWantParameters.EntityBean.DetailListBean();
                                    detailListBean.setAmount(count);
                                    detailListBean.setColor(data.getColor());
                                    detailListBean.setModelName(data.getModelName());
                                    detailListBean.setStandard(data.getStandard());
                                    detailListBean.setMaterialId(data.getMaterialId());
                                    detailList.add(detailListBean);
                                }
                                total = total + count;
                                tvGoodsNum.setText(total + getString(R.string.want_piece));
                            }
                        })
                        .show(getSupportFragmentManager(), WantActivity.this.toString());
            }
        });
    }


    @Override
    public void initData() {
        // Resetting here keeps the index in line with the freshly loaded list, whose entry 0 is
        // selected.
        classifyposition = 0;
        showLoading();
        presenter.getData();
    }

    @Override
    public void onError(String msg) {
        hideLoading();
        smartrefreshLayout.finishRefresh();
        showToastLong(msg);
    }

    @Override
    public void successGetData(WantListData body) {
        hideLoading();
        smartrefreshLayout.finishRefresh();
        // A synthetic "all" series is put first; goodsList gets the models of every series, in
        // server order.
        WantListData.SeriesBean seriesBean = new WantListData.SeriesBean();
        seriesBean.setSelect(true);
        seriesBean.setSeriesName(getString(R.string.m_main_common_all));
        List<WantListData.SeriesBean.ModelsBean> datas = new ArrayList<>();

        seriesBean.setModels(datas);
        classifyList.clear();
        goodsList.clear();
        classifyList.add(seriesBean);
        List<WantListData.SeriesBean> seriesBeans = body.getSeries();
        // With null or empty series, only the empty "all" entry is shown.
        if (seriesBeans != null && seriesBeans.size() > 0) {
            //合并所有数据 改成显示全部
            for (WantListData.SeriesBean wantListData : seriesBeans) {
                datas.addAll(wantListData.getModels());
            }
            classifyList.addAll(seriesBeans);
        }
        goodsList.addAll(datas);
        classifyAdapter.notifyDataSetChanged();
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void successAddReserve(DataObject data) {
        // The dialog is closed and the pending lines are cleared before the finish screen opens,
        // so returning to this screen starts with an empty selection.
        wantConfirmDialog.dismiss();
        clearSelect();
        hideLoading();
        FinishActivity.open(getString(R.string.want), getString(R.string.submit_succeed), getString(R.string.continue_submit));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads data but keeps detailList.
        initData();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
