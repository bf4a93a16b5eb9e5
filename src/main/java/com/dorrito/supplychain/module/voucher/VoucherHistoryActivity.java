/*
 * Lists the user's submitted vouchers page by page, with pull-to-refresh and load-more. Each page
 * is requested from the presenter and arrives in onSuccessGetList. pageNo, pageTotal and
 * loadingMore are the shared paging state: load-more asks for pageNo + 1 and advances pageNo only
 * when the answer arrives. Refresh and the empty-page retry reset all three and start again at
 * page 1. Each row shows time, amounts and a state badge, and tapping a row opens the detail
 * screen for that row.
 */
package com.dorrito.supplychain.module.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VoucherHistoryActivity extends BaseMVPActivity<VoucherHistoryPresenter> implements VoucherContract.HistoryView,
    OnRefreshLoadMoreListener {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.smartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  /**
   * 页码
   */
  private int pageNo = 1;
  /**
   * 总页数
   */
  private int pageTotal;
  /**
   * True while a load-more request is pending; it tells onSuccessGetList to treat the answer as
   * the next page rather than as page 1.
   */
  private boolean loadingMore;
  /**
   * Serves as the adapter's data; every change to it is followed by notifyDataSetChanged.
   */
  private List<VoucherListBean.RowsBean> rowsBeanList = new ArrayList<>();
  private CommonRecycleViewAdapter<VoucherListBean.RowsBean> adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_voucher_history);
    ButterKnife.bind(this);
    setWhite(true);
  }

  @Override
  protected VoucherHistoryPresenter createPresenter() {
    return new VoucherHistoryPresenter();
  }

  @Override
  public void initView() {

    smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    customActionBar.setCenterTitleText(getString(R.string.voucher_history));
    //创建适配器
    adapter = new CommonRecycleViewAdapter<VoucherListBean.RowsBean>(getContext(), R.layout.listitem_voucher_history,
        rowsBeanList) {

      @Override
      public void convert(ViewHolder holder, VoucherListBean.RowsBean rowsBean, int position) {

        String createDate = rowsBean.getCreateDate();
        // The server puts "T" between date and time, so it is replaced by a space for display; a
        // missing time shows blank.
        if (TextUtils.isEmpty(createDate)) {
          holder.setText(R.id.tvTime, "");
        } else {
          holder.setText(R.id.tvTime, createDate.replace("T", " "));
        }
        holder.setText(R.id.tvSubmitMoney
            , getString(R.string.voucher_submit_money) + StringUtils.formatMoney(rowsBean.getVoucherMoney()));
        //提交的时候，in_money是null，只显示提交金额即可
        holder.setText(R.id.tvConfirmMoney
            , getString(R.string.voucher_confirm_money) + StringUtils.formatMoney(rowsBean.getInMoney()));
        /*	0 未入账，1 已入账，-1作废，9系统已生成未记账*/
        TextView tvState = holder.getView(R.id.tvState);
        // Only state 1 shows the confirmed amount; states 0, -1 and 9 hide it. Rows are recycled,
        // so a previous row's visibility would otherwise carry over.
        if (1 == rowsBean.getState()) {
          tvState.setText(getString(R.string.voucher_checked));
          tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorcheckedText));

          holder.getView(R.id.tvConfirmMoney).setVisibility(View.VISIBLE);
          Glide.with(getContext())
              .load(R.mipmap.ic_posted)//传入图片地址
              .into((ImageView) holder.getView(R.id.ivState));
        } else if (0 == rowsBean.getState()) {
          tvState.setText(getString(R.string.voucher_uncheck));
          tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorVoucherUncheckText));
          holder.getView(R.id.tvConfirmMoney).setVisibility(View.GONE);
          Glide.with(getContext())
              .load(R.mipmap.ic_unaccounted)//传入图片地址
              .into((ImageView) holder.getView(R.id.ivState));
        } else if (-1 == rowsBean.getState()) {
          tvState.setText(getString(R.string.voucher_delete));
          tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorObsoleteText));
          holder.getView(R.id.tvConfirmMoney).setVisibility(View.GONE);
          Glide.with(getContext())
              .load(R.mipmap.ic_obsolete)//传入图片地址
              .into((ImageView) holder.getView(R.id.ivState));
        } else if (9 == rowsBean.getState()) {
          tvState.setText(getString(R.string.voucher_generated_unaccounted));
          tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGeneratedUnaccountedText));
          holder.getView(R.id.tvConfirmMoney).setVisibility(View.GONE);
          Glide.with(getContext())
              .load(R.mipmap.ic_generated_unaccounted)//传入图片地址
              .into((ImageView) holder.getView(R.id.ivState));
        }
      }
    };
    //Item点击事件
    adapter.setOnItemClickListener((view, position) -> {

      Bundle bundle = new Bundle();
      // The whole row is passed as a Serializable under the key that the detail screen reads back.
      bundle.putSerializable("voucherBean", rowsBeanList.get(position));
      Intent intent = new Intent(getContext(), VoucherDetailActivity.class);
      intent.putExtras(bundle);
      ActivityUtils.startActivity(intent);
    });
    //设置适配器
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  @Override
  public void initData() {
    showLoading();
    presenter.getList(pageNo);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // pageTotal is compared with the page number, so it is treated as a page count. With pageTotal
    // 3 and pageNo 3, the footer is told there is no more data and no request is sent. Before the
    // first answer pageTotal is 0, so load-more stops at once.
    if (pageNo >= pageTotal) {
      smartRefreshLayout.finishLoadMoreWithNoMoreData();//设置数据全部加载完成
      return;
    }
    loadingMore = true;
    presenter.getList(pageNo + 1);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {

    // Clearing loadingMore makes the refresh answer count as page 1 instead of advancing the page.
    pageNo = 1;
    pageTotal = 0;
    loadingMore = false;
    presenter.getList(pageNo);
  }

  @Override
  public void onSuccessGetList(VoucherListBean listBean) {

    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
    hideLoading();
    // Example: pageNo 2, so load-more asked for page 3; on success pageNo becomes 3 and the rows
    // are appended.
    if (loadingMore) {
      pageNo++;
      loadingMore = false;
    }
    // Only a page-1 answer replaces the list. An empty page 1 clears the screen and shows the
    // empty view, and pageTotal keeps its old value.
    if (pageNo == 1) {
      rowsBeanList.clear();
      if (null == listBean || null == listBean.getRows() || 0 == listBean.getRows().size()) {
        adapter.notifyDataSetChanged();
        showEmptyView();
        return;
      }
    }

    hideEmptyView();
    // pageTotal is updated from every answer, so a growing total lets load-more continue.
    pageTotal = listBean.getTotal();
    rowsBeanList.addAll(listBean.getRows());
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onEmptyPageClick() {
    // Same reset as a pull-to-refresh, plus the loading indicator, because no pull gesture is
    // showing progress here.
    pageNo = 1;
    pageTotal = 0;
    loadingMore = false;
    showLoading();
    presenter.getList(pageNo);
  }
}
