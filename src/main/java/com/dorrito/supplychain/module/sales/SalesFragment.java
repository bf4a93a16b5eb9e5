/*
 * One pager page of sales reports, fixed to a state tag (all, under review, succeeded or failed)
 * when it is created. The activity pushes raw SalesEntity lists in through setListData, which
 * groups them into SalesListData rows and sorts them for SalesListAdapter. A pull gesture is
 * passed up through the OnRefreshListenr that the activity registers, and the next setListData
 * call ends the refresh animation.
 */
package com.dorrito.supplychain.module.sales;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrito.baselib.base.fragment.BaseFragment;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.sales.entity.SalesEntity;
import com.dorrito.supplychain.module.sales.entity.SalesListData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SalesFragment extends BaseFragment implements OnRefreshListener {
    /**
     * Page tags; setListData also compares SALES_STATE_TAG_AUDIT with an entity's state.
     */
    public static final int SALES_STATE_TAG_ALL = 0;
    public static final int SALES_STATE_TAG_AUDIT = 1;
    public static final int SALES_STATE_TAG_SUCCEED = 2;
    public static final int SALES_STATE_TAG_FAILURE = 3;
    /**
     * Serves both as the argument key for the tag and as the one group key for entries under
     * review.
     */
    private static final String SALES_AGT = "sales_agt";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private SalesListAdapter adapter;
    /**
     * Shared with the adapter built in initView, so setListData refills this same list in place
     * rather than replacing it.
     */
    private List<SalesListData> datas = new ArrayList<>();
    private int tag = SALES_STATE_TAG_ALL;
    private OnRefreshListenr mOnRefreshListenr;

    public static SalesFragment newInstance(int tag) {
        SalesFragment salesFragment = new SalesFragment();
        Bundle bundle = new Bundle();
        // The tag goes both into the arguments, which the framework keeps when it recreates the
        // fragment, and into the field, so setListData groups correctly even if it runs before
        // initData reads the arguments.
        bundle.putInt(SALES_AGT, tag);
        salesFragment.setArguments(bundle);
        salesFragment.tag = tag;
        return salesFragment;
    }

    @Override
    public void initView() {
        customActionBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SalesListAdapter(getContext(), datas);
        recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is enabled; the list has no paging.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            tag = getArguments().getInt(SALES_AGT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sales;
    }

    public void setListData(ArrayList<SalesEntity> list) {
        // Old rows are always dropped, so a null list leaves the page empty.
        datas.clear();
        if (list != null) {
            Map<String, ArrayList<SalesEntity>> map = new HashMap<>();
            for (SalesEntity salesEntity : list) {
                String materialId;
                int state = salesEntity.getState();
                // entries under review are collected into a single group
                if (tag == SALES_STATE_TAG_AUDIT || (tag == SALES_STATE_TAG_ALL && state == SALES_STATE_TAG_AUDIT)) {
                    materialId = SALES_AGT;
                } else {
                    // Other entries are grouped by material id joined with the state as text. For
                    // example, material id M1 with state 2 gives the key M12, so the same material
                    // in two states makes two rows.
                    materialId = salesEntity.getMaterialId() + state;
                }
                // Fetching or creating the group and then putting it back is harmless for a key
                // that already exists.
                ArrayList<SalesEntity> salesDataListData = map.get(materialId);
                if (salesDataListData == null) {
                    salesDataListData = new ArrayList<>();
                }
                salesDataListData.add(salesEntity);
                map.put(materialId, salesDataListData);
            }
            // Each row takes its display fields from the first entity of its group and holds the
            // whole group as its children.
            Set<String> strings = map.keySet();
            for (String key : strings) {
                ArrayList<SalesEntity> salesDataList = map.get(key);
                SalesListData salesListData = new SalesListData();
                SalesEntity salesEntity = salesDataList.get(0);
                if (salesEntity != null) {
                    salesListData.setColor(salesEntity.getColor());
                    int state = salesEntity.getState();
                    salesListData.setState(state);
                    salesListData.setStandard(salesEntity.getStandard());
                    salesListData.setFullName(salesEntity.getFullName());
                    salesListData.setSortNum(state);
                    // Rows start expanded on the review and failure pages and collapsed on the
                    // others.
                    salesListData.setOpen(tag == SALES_STATE_TAG_AUDIT || tag == SALES_STATE_TAG_FAILURE);
                }
                salesListData.setSalesEntities(salesDataList);
                datas.add(salesListData);
            }
            // HashMap iteration order is unspecified, so the row order on screen comes only from
            // this sort and SalesListData's natural ordering.
            Collections.sort(datas);

        }
        // the reply may come before the pager has created this page; initView then shows datas
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no listener set, the refresh animation keeps running until the next setListData.
        if (mOnRefreshListenr != null) {
            mOnRefreshListenr.onRefresh();
        }

    }

    public void setOnRefreshListenr(OnRefreshListenr onRefreshListenr) {
        this.mOnRefreshListenr = onRefreshListenr;
    }

    /**
     * Callback the activity implements so that a pull on any page reloads every page at once.
     */
    public interface OnRefreshListenr {
        void onRefresh();
    }


}
