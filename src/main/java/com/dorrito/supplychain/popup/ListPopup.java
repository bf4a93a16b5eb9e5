/*
 * Shows a popup holding a vertical list of strings and reports which row the user tapped. The
 * constructor inflates the layout, binds the RecyclerView and then builds the adapter over the
 * internal rowsBeanList. setDataSource later refills that same list, and the click callback reads
 * the tapped string back from it by position.
 */
package com.dorrito.supplychain.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ListPopup extends BasePopupWindow {
    private Context mContext;
    private CommonRecycleViewAdapter<String> mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter. Only setDataSource changes it, and it replaces the
     * whole contents.
     */
    private List<String> rowsBeanList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    public ListPopup(Context context) {
        super(context);
        this.mContext = context;
        setContentView(createPopupById(R.layout.m_main_popup_list));
        ButterKnife.bind(this, getContentView());
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        mAdapter = new CommonRecycleViewAdapter<String>(mContext, R.layout.m_main_popup_listitem, rowsBeanList) {

            @Override
            public void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.textView, s);
            }
        };
        // The row text is looked up in rowsBeanList at the moment of the click.
        // setOnItemClickListener must therefore be called before any row can be tapped.
        mAdapter.setOnItemClickListener((view, position) -> {
            onItemClickListener.onItemClick(rowsBeanList.get(position), position);
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setDataSource(List<String> list) {
        // A null or empty list is ignored, so the rows shown before stay in place. Otherwise the
        // old rows are cleared first, so new entries replace the old ones rather than being
        // appended.
        if (list != null && list.size() > 0) {
            rowsBeanList.clear();
            for (String entity : list) {
                rowsBeanList.add(entity);
            }
            mAdapter.update(rowsBeanList);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
