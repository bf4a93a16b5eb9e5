/*
 * Shows a list of strings in a popup and reports which row the user tapped. The constructor
 * inflates the layout, binds the RecyclerView with ButterKnife and then builds the adapter. The
 * adapter keeps working on the one list held in `rowsBeanList`. `setDataSource` refills that list,
 * and the listener set by `setOnItemClickListener` receives the tapped string and its position.
 */
package com.dorrito.supplychain.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.supplychain.R;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TenantListPopup extends BasePopupWindow {

    private CommonRecycleViewAdapter<String> mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is built over this same list object, so `setDataSource` refills it in place
     * instead of replacing it.
     */
    private List<String> rowsBeanList = new ArrayList<>();
    private Context mContext;

    private OnItemClickListener onItemClickListener;


    public TenantListPopup(Context context) {
        super(context);
        mContext = context;
        setContentView(onCreateContentView());
        // Binding has to come after `setContentView`, or `recyclerView` is not found, and
        // `initView` relies on it being bound.
        ButterKnife.bind(this, getContentView());
        initView();
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.layout_tenant_popup_list);
    }

    private void initView() {
        mAdapter = new CommonRecycleViewAdapter<String>(mContext, R.layout.layout_popup_listitem, rowsBeanList) {

            @Override
            public void convert(ViewHolder holder, String filesBean, int position) {
                holder.setText(R.id.textView, filesBean);
            }
        };
        // The listener field is read only when a tap happens, so it can be set any time after
        // construction, as long as that is before the first tap.
        mAdapter.setOnItemClickListener((view, position) -> onItemClickListener.onItemClick(rowsBeanList.get(position), position));

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setDataSource(List<String> list) {

        // A null or empty list is ignored, so the rows shown before stay on screen.
        if (list != null && list.size() > 0) {
            rowsBeanList.clear();
            for (String data : list) {
                rowsBeanList.add(data);
            }
            mAdapter.update(rowsBeanList);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String bean, int pos);
    }
}
