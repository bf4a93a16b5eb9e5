/*
 * Shows one category's news list: an optional banner carousel above a paged list inside a
 * pull-to-refresh layout. The category arrives through the arguments built by getInstance.
 * initView wires up the adapters, initData requests the banner and the first page, and the
 * presenter callbacks fill the banner and rowsBeans. page and pageTotal drive paging: refresh
 * resets to page 1, load-more advances until pageTotal, and an error undoes a failed advance.
 * Tapping a banner or a list item opens ArticalDetailActivity with articleUrl and articleId
 * extras, and a non-empty URL there selects link mode.
 */
package com.dorrito.supplychain.module.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrito.baselib.base.fragment.BaseMVPFragment;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.RecyclerViewDivider;
import com.dorrito.supplychain.module.community.bean.ArticalBannerBean;
import com.dorrito.supplychain.module.community.bean.ArticalClassBean;
import com.dorrito.supplychain.module.community.bean.ArticalListBean;
import com.dorrito.supplychain.module.community.contract.CommunityContract;
import com.dorrito.supplychain.module.community.presenter.ArticalListPresenter;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.view.GlideRoundTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表
 *
 */
public class ArticalListFragment extends BaseMVPFragment<ArticalListPresenter> implements CommunityContract.ArticalListView, OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.banner)
    Banner banner;


    private Context mContext;

    private ArticalClassBean classBean;
    /**
     * The 1-based page last requested. onError steps it back when loading a later page fails.
     */
    private int page = 1;//当前页数
    /**
     * Taken from bean.getTotal() and compared with page as a page count. It stays 0 until a
     * non-empty page arrives, so load-more stops at once before then.
     */
    private int pageTotal = 0;//总页数
    /**
     * The list the adapter was built on, so changes show after a notify. It is cleared for page 1,
     * appended to for later pages, and indexed directly by the item click.
     */
    private List<ArticalListBean.RowsBean> rowsBeans = new ArrayList<>();
    private CommonRecycleViewAdapter<ArticalListBean.RowsBean> mAdapter;

    public static ArticalListFragment getInstance(ArticalClassBean bean) {
        Bundle bundle = new Bundle();
        // initView reads the category back under this same key.
        bundle.putSerializable("articalClassBean",bean);
        ArticalListFragment fragment = new ArticalListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This context is reused for Glide, the adapters, the indicator and the intents.
        mContext = context;
    }

    @Override
    protected ArticalListPresenter createPresenter() {
        return new ArticalListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_artical_list;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Without arguments classBean stays null, and neither getBannerData nor getListData sends
        // a request.
        if(bundle!=null){
            classBean = (ArticalClassBean)bundle.getSerializable("articalClassBean");
        }
        customActionBar.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        //轮播图
        banner.setAdapter(new BannerImageAdapter<ArticalBannerBean.RowsBean>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, ArticalBannerBean.RowsBean data, int position, int size) {
                Glide.with(mContext)
                        .load(MetaDataUtils.getSTART_URL() +data.getImageUrl())
                        .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 4)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(mContext));
        banner.setOnBannerListener((data, position) -> {
            Intent intent = new Intent(mContext, ArticalDetailActivity.class);
            // Banner items carry their own articleUrl and articleId, read from the banner
            // adapter's data at the tapped position.
            intent.putExtra("articleUrl", ((ArticalBannerBean.RowsBean) banner.getAdapter().getData(position)).getArticleUrl());
            intent.putExtra("articleId", ((ArticalBannerBean.RowsBean) banner.getAdapter().getData(position)).getArticleId());
            mContext.startActivity(intent);
        });

        //列表
        mAdapter = new CommonRecycleViewAdapter<ArticalListBean.RowsBean>(mContext, R.layout.listitem_artical, rowsBeans) {
            @Override
            public void convert(ViewHolder holder, ArticalListBean.RowsBean rowsBean, int size) {
                holder.setText(R.id.tvTitle, rowsBean.getTitle());
                holder.setText(R.id.tvReadNum, String.valueOf(rowsBean.getBrowse()));
                holder.setText(R.id.tvPraiseNum, String.valueOf(rowsBean.getPraise()));
                // As on the detail screen, the 'T' separator is replaced so the string matches the
                // full date-time pattern before it is reformatted.
                holder.setText(R.id.tvDate, DateUtils.dateToString(DateUtils.stringToDate(rowsBean.getPushDate().replace("T", " "), DateStyle.YYYY_MM_DD_HH_MM_SS), DateStyle.YYYY_MM_DD_EN));
                if(!TextUtils.isEmpty(rowsBean.getDefaultImg())){
                    holder.getView(R.id.imageView).setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(MetaDataUtils.getSTART_URL() +rowsBean.getDefaultImg())
                            .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 4)))
                            .into((ImageView) holder.getView(R.id.imageView));
                }else{
                    holder.getView(R.id.imageView).setVisibility(View.GONE);
                }

                //外链的不显示“点赞”，非外链的显示
                if (TextUtils.isEmpty(rowsBean.getUrl())) {
                    holder.getView(R.id.layoutPraise).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.layoutPraise).setVisibility(View.GONE);
                }
            }
        };

        mAdapter.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent(mContext, ArticalDetailActivity.class);
            // position indexes rowsBeans directly because the adapter displays that same list.
            intent.putExtra("articleUrl", rowsBeans.get(position).getUrl());
            intent.putExtra("articleId", rowsBeans.get(position).getArticleId());
            mContext.startActivity(intent);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(1), ContextCompat.getColor(mContext, R.color.new_theme_color_f8f8f8)));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        getBannerData();
        getListData();
    }

    private void getBannerData() {
        if (classBean != null) {
            // The banner is shown and requested only when the category's isDefaultFirst is 1.
            // Otherwise it is hidden and no request is made.
            if (classBean.getIsDefaultFirst() == 1) {
                banner.setVisibility(View.VISIBLE);
                //轮播图
                presenter.getBannerArtical(SharedPreferencesUtil.getTenantId());
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    private void getListData() {
        if (classBean != null) {
            //获取列表
            presenter.getArticalList(SharedPreferencesUtil.getTenantId(), classBean.getArticleClassId(), page);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with pageTotal 3, pages 2 and 3 load, and the next pull shows no more data
        // instead of requesting page 4.
        if (page >= pageTotal) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            getListData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getBannerData();
        // page is reset before the request so that onSuccessGetArticalList clears the old rows.
        page = 1;
        pageTotal = 0;
        getListData();
    }

    @Override
    public void onSuccessGetBannerArtical(ArticalBannerBean bean) {
        if(bean==null || bean.getRows()==null || bean.getRows().size()==0){
            // An empty or missing banner response clears the items and hides the banner, even for
            // a category that shows one.
            banner.setDatas(null);
            banner.setVisibility(View.GONE);
        }else{
            banner.setDatas(bean.getRows());
            banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessGetArticalList(ArticalListBean bean) {
        // Both indicators are stopped because the reply may answer either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            rowsBeans.clear();
        }
        // An empty page is still notified, so a list cleared for page 1 redraws empty. pageTotal
        // keeps its previous value.
        if (bean==null || bean.getRows() == null || bean.getRows().size() == 0) {
            //没有数据
            mAdapter.notifyDataSetChanged();
            return;
        }
        this.pageTotal = bean.getTotal();
        rowsBeans.addAll(bean.getRows());
        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void onError(String msg) {
        super.onError(msg);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // The load-more increment is undone so the next pull requests the same page again. Page 1
        // is never decremented.
        if (page > 1) {
            page--;
        }
    }
}
