/*
 * Bottom-sheet dialog that lists items with per-row plus and minus controls, a running total, and
 * submit and clear actions. setDetailList adds entries to the dialog's own list, which the adapter
 * shows and the row callbacks edit in place. Each change re-sums the amounts through getCount,
 * refreshes both labels and reports to the listener. Dropping an item's amount to zero removes its
 * row, and a total of zero closes the dialog. The list is capped at 60% of screen height.
 */
package com.dorrito.supplychain.view.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.supplychain.R;
import com.dorrito.supplychain.adapter.RecyclerViewDivider;
import com.dorrito.supplychain.module.want.WantConfirmListAdapter;
import com.dorrito.supplychain.module.want.entity.AddWantParameters;

import java.util.ArrayList;
import java.util.List;

public class WantConfirmDialog extends DialogFragment {

    /**
     * Holds the last sum; getCount recomputes it from scratch on every call.
     */
    private int mCount;
    private OnClickListener onClickListener;
    /**
     * add and subtract change amounts on the bean objects added here and remove rows from this
     * list, which the adapter also reads.
     */
    private List<AddWantParameters.EntityBean.DetailListBean> detailList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(true);
        View view =  inflater.inflate(R.layout.dialog_want_confirm, container, false);
        TextView tvGoodsNum = view.findViewById(R.id.tv_goods_num);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        RecyclerView rv = view.findViewById(R.id.rv_list);
        TextView tvClear = view.findViewById(R.id.tv_clear);
        TextView tvCount = view.findViewById(R.id.tv_count_all);

        btnConfirm.setText(getString(R.string.m_main_common_submit));

        WantConfirmListAdapter adapter = new WantConfirmListAdapter(getContext(), detailList);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.divider_color)));

        // Measures at full screen width with unbounded height to learn the list's natural height
        // before layout.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        rv.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int measuredHeight = rv.getMeasuredHeight();
        int screenHeight = dm.heightPixels;
        // Example: on a 2000 px tall screen the cap is 1200; a list measuring 1500 is set to 1200
        // and scrolls, while a shorter list keeps its layout height.
        int rvMaxHeight = (int)(0.6 * screenHeight);
        if(measuredHeight>rvMaxHeight){
            ViewGroup.LayoutParams params = rv.getLayoutParams();
            params.height = rvMaxHeight;
            rv.setLayoutParams(params);
        }


        setCount(tvCount, tvGoodsNum);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // Submit does not dismiss; the listener decides what happens next.
                    onClickListener.onConfirm();
                }
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear closes the dialog first, then notifies; the dialog's own list is left as
                // it is.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClear();
                }
            }
        });

        adapter.setOnItemChildClickListener(new WantConfirmListAdapter.OnItemChildClickListener() {
            @Override
            public void add(int position) {
                AddWantParameters.EntityBean.DetailListBean detailListBean = detailList.get(position);
                // Plus has no upper bound on the amount.
                detailListBean.setAmount(detailListBean.getAmount() + 1);
                adapter.notifyDataSetChanged();
                setCount(tvCount, tvGoodsNum);

                if (onClickListener != null) {
                    onClickListener.onCountChange(position, getCount());
                }

            }

            @Override
            public void subtract(int position) {
                AddWantParameters.EntityBean.DetailListBean detailListBean = detailList.get(position);
                int amount = detailListBean.getAmount() - 1;
                detailListBean.setAmount(amount);
                // At zero or below the row is removed, so the position later passed to
                // onCountChange refers to a row that is no longer in the list.
                if (amount <= 0) {
                    detailList.remove(position);
                }
                adapter.notifyDataSetChanged();
                setCount(tvCount, tvGoodsNum);

                int count = getCount();
                if (onClickListener != null) {
                    onClickListener.onCountChange(position, count);
                }

                // A total of zero means the last item is gone, so the dialog closes itself after
                // notifying.
                if (count == 0) {
                    dismiss();
                }
            }
        });
        return view;
    }

    /**
     * 设置总数
     */
    private void setCount(TextView tvAllCount, TextView tvCount) {
        // Called as setCount(tvCount, tvGoodsNum): the first view (tv_count_all) gets the total in
        // full-width brackets with its labels, and the second (tv_goods_num) gets the number with
        // the piece label.
        tvAllCount.setText("（" + getString(R.string.total) + getCount() + getString(R.string.want_piece) + "）");
        tvCount.setText(getCount() + getString(R.string.want_piece));
    }

    private int getCount() {
        // Reset on each call so repeated calls do not add up; with an empty list the result is 0.
        mCount = 0;
        for (AddWantParameters.EntityBean.DetailListBean detailListBean : detailList) {
            mCount += detailListBean.getAmount();
        }

        return mCount;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogBottomAnimation;
        window.setAttributes(params);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_dialog_bottom));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 设置宽度
    }

    public WantConfirmDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public WantConfirmDialog setDetailList(List<AddWantParameters.EntityBean.DetailListBean> detailList) {
        // Appends rather than replaces, so calling this twice shows the entries twice.
        this.detailList.addAll(detailList);
        return this;
    }

    public interface OnClickListener {
        void onConfirm();
        void onClear();
        void onCountChange(int position, int count);
    }
}
