/*
 * Lets the user search customers by keyword and returns the one that is tapped to the calling
 * screen. A tap on the search button clears the list and asks the presenter for matches within the
 * company from the intent. successGetCustomertop20 appends the results to the adapter's list. A
 * tap on a row sets a RESULT_OK result with the customer's name and id and closes the screen.
 */
package com.dorrito.supplychain.module.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.CommonAdapter;
import com.dorrito.supplychain.adapter.ViewHolder;
import com.dorrito.supplychain.module.report.contract.SearchForClientContract;
import com.dorrito.supplychain.module.report.entity.SearchForClientEntity;
import com.dorrito.supplychain.module.report.presenter.SearchForClientPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： <搜索客户>
 */
public class SearchForClientActivity extends BaseMVPActivity<SearchForClientPresenter> implements SearchForClientContract.View {

    @BindView(R.id.et_search_for_goods_edtext)
    EditText etSearchForGoodsEdtext;
    @BindView(R.id.tv_search_for_goods_search)
    TextView tvSearchForGoodsSearch;
    @BindView(R.id.rv_search_for_goods_list)
    RecyclerView rvSearchForGoodsList;
    /**
     * Backing list of the adapter; it is cleared on each search and filled by the response, and
     * item clicks index into it.
     */
    private List<SearchForClientEntity> dataList = new ArrayList<>();
    private CommonAdapter<SearchForClientEntity> mAdapter;
    /**
     * Company filter read from the intent and passed with every search.
     */
    private String companyId;
    private String keyword;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_for_client);
        ButterKnife.bind(this);
    }

    @Override
    protected SearchForClientPresenter createPresenter() {
        return new SearchForClientPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.report_search_customers));
    }

    @Override
    public void initData() {
        // The extra is read as a Serializable and cast, so it must have been put as a String or be
        // absent; if it is absent, companyId stays null.
        companyId = (String) getIntent().getSerializableExtra("companyId");
        // The adapter has to exist before initEvent, which sets its item-click listener.
        initAdapter();
        initEvent();
    }

    protected void initEvent() {
        tvSearchForGoodsSearch.setOnClickListener(view -> {
            keyword = etSearchForGoodsEdtext.getText().toString().trim();
            // After trimming, text of only spaces counts as empty and no request is sent.
            if (keyword == null || keyword.length() == 0) {
                showToastShort(getString(R.string.report_content_empty));
                return;
            }
            // The list is cleared before the request because the response handler only appends to
            // it.
            dataList.clear();
            mAdapter.notifyDataSetChanged();
            presenter.getCustomertop20(keyword, companyId, true);
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent();
            // The caller receives the name under "ClientName" and the id under "CustomerId", both
            // from the row at the tapped position.
            intent.putExtra("ClientName", dataList.get(position).getFullName());
            intent.putExtra("CustomerId", dataList.get(position).getCustomerId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }


    private void initAdapter() {
        mAdapter = new CommonAdapter<SearchForClientEntity>(getContext(), R.layout.item_search_for_goods, dataList) {
            @Override
            public void convert(ViewHolder holder, SearchForClientEntity entity, int position) {
                holder.setText(R.id.tv_item_srarch_for_goods, entity.getFullName());
                // Rows alternate in color: even positions use item_title and odd positions use
                // line_color.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_title));
                } else {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line_color));
                }
            }
        };
        rvSearchForGoodsList.setAdapter(mAdapter);
        rvSearchForGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    public void successGetCustomertop20(List<SearchForClientEntity> results) {
        if (results != null) {
            // A null result leaves the list as it is; a non-null empty result shows the no-data
            // toast.
            dataList.addAll(results);
            if (dataList.size() == 0) {
                showToastShort(getString(R.string.no_data));
            }
            mAdapter.update(dataList);
        }
    }
}
