/*
 * Lets the user search goods by name and returns the one that is tapped to the calling screen. A
 * tap on the search button clears the list and asks the presenter for matches within the company
 * from the intent. successGetMaterialselectlist appends the results to the adapter's list. A tap
 * on a row sets a RESULT_OK result with the label shown on that row and the material id, and
 * closes the screen.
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
import com.dorrito.supplychain.module.report.contract.SearchForGoodsContract;
import com.dorrito.supplychain.module.report.entity.SearchForGoodsEntity;
import com.dorrito.supplychain.module.report.presenter.SearchForGoodsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： <搜索商品>
 */
public class SearchForGoodsActivity extends BaseMVPActivity<SearchForGoodsPresenter> implements SearchForGoodsContract.View {
    @BindView(R.id.et_search_for_goods_edtext)
    EditText etSearchForGoodsEdtext;
    @BindView(R.id.tv_search_for_goods_search)
    TextView tvSearchForGoodsSearch;
    @BindView(R.id.rv_search_for_goods_list)
    RecyclerView rvSearchForGoodsList;
    /**
     * Backing list of the adapter; it is cleared on each search, filled by the response, and
     * indexed by item clicks.
     */
    private List<SearchForGoodsEntity> dataList = new ArrayList<>();
    private CommonAdapter<SearchForGoodsEntity> mAdapter;
    private String goodsName;
    /**
     * Company filter read from the intent and sent with every search.
     */
    private String companyId;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_for_goods);
        ButterKnife.bind(this);
    }

    @Override
    protected SearchForGoodsPresenter createPresenter() {
        return new SearchForGoodsPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.report_search_goods));
    }

    @Override
    public void initData() {
        // Read as a Serializable and cast to String; if the extra is absent, the value stays null.
        companyId = (String) getIntent().getSerializableExtra("companyId");
        // initAdapter comes first because initEvent sets a listener on mAdapter.
        initAdapter();
        initEvent();
    }

    protected void initEvent() {
        tvSearchForGoodsSearch.setOnClickListener(view -> {
            goodsName = etSearchForGoodsEdtext.getText().toString().trim();
            // Input of only whitespace is empty after trimming and only shows a toast.
            if (goodsName == null || goodsName.length() == 0) {
                showToastShort(getString(R.string.report_content_empty));
                return;
            }
            // The list is cleared here because the response handler appends rather than replaces.
            dataList.clear();
            mAdapter.notifyDataSetChanged();
            presenter.getMaterialselectlist(goodsName, companyId, true);
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent();
            SearchForGoodsEntity entity = dataList.get(position);
            // The returned "goodsName" is the same text shown on the row: name, standard and color
            // joined with no separator, for example "Bolt" + "M8" + "Black" gives "BoltM8Black".
            intent.putExtra("goodsName", entity.getFullName() + entity.getStandard() + entity.getColor());
            intent.putExtra("MaterialId", entity.getMaterialId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }


    private void initAdapter() {
        mAdapter = new CommonAdapter<SearchForGoodsEntity>(getContext(), R.layout.item_search_for_goods, dataList) {
            @Override
            public void convert(ViewHolder holder, SearchForGoodsEntity entity, int position) {
                holder.setText(R.id.tv_item_srarch_for_goods, entity.getFullName() + entity.getStandard() + entity.getColor());
                // Even rows use item_title and odd rows use line_color, which gives the list
                // striped rows.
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

    /**
     * 物资
     */
    @Override
    public void successGetMaterialselectlist(List<SearchForGoodsEntity> results) {
        if (results != null) {
            // A null result changes nothing; an empty one shows the no-data toast because the list
            // was cleared before the request.
            dataList.addAll(results);
            if (dataList.size() == 0) {
                showToastShort(getString(R.string.no_data));
            }
            mAdapter.update(dataList);
        }
    }
}
