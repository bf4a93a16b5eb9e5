/*
 * Shows a shipment's tracking history: a carrier logo and waybill number, the time elapsed between
 * the first and last tracking entries, and a list of entries with the newest highlighted. initData
 * either uses a LogisticsBean passed in the launching intent or, when that is absent or empty,
 * asks the presenter to fetch one by outId. Both routes end in setData, which fills the header and
 * the shared list that the adapter from initView renders, so setData relies on the adapter already
 * existing.
 */
package com.dorrito.supplychain.module.logistic;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.baselib.view.recyclerview.CommonRecycleViewAdapter;
import com.dorrito.baselib.view.recyclerview.ViewHolder;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LogisticsActivity extends BaseMVPActivity<LogisticsPresenter> implements LogisticsContract.View {

    @BindView(R.id.ivCompanyLogo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tvBillNo)
    TextView tvBillNo;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommonRecycleViewAdapter<LogisticsBean.DataBean> adapter;
    /**
     * Backing list handed to the adapter; setData appends into it and reverses it in place.
     */
    private List<LogisticsBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // The @BindView fields stay null until this bind call fills them through
        // LogisticsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.logistics_info));

        adapter = new CommonRecycleViewAdapter<LogisticsBean.DataBean>(getContext(), R.layout.listitem_logistics, list) {
            @Override
            public void convert(ViewHolder holder, LogisticsBean.DataBean bean, int position) {
                holder.setText(R.id.tvOpeRemark, bean.getOpeRemark());

                String opeTime = bean.getOpeTime();

                // The first 10 characters go to the date view and the last 8 to the time view; a 9
                // or 10 character string sets only the time, and 8 or fewer sets neither.
                if (!TextUtils.isEmpty(opeTime)) {
                    //有效的时间取年月日时
                    if (bean.getOpeTime().length() > 10)
                        holder.setText(R.id.tvDate, opeTime.substring(0, 10));
                    if (bean.getOpeTime().length() > 8)
                        holder.setText(R.id.tvTime, opeTime.substring(opeTime.length() - 8));
                }
                // Position 0 is the top row after setData's reversal and gets the primary colour;
                // the other rows are set explicitly because recycled holders could otherwise keep
                // that highlight.
                if (position == 0) {
                    ((TextView) holder.getView(R.id.tvOpeRemark)).setTextColor(ContextCompat.getColor(LogisticsActivity.this.getContext(), R.color.colorPrimary));
                    ((TextView) holder.getView(R.id.tvDate)).setTextColor(ContextCompat.getColor(LogisticsActivity.this.getContext(), R.color.colorPrimary));
                    ((TextView) holder.getView(R.id.tvTime)).setTextColor(ContextCompat.getColor(LogisticsActivity.this.getContext(), R.color.colorPrimary));
                }else {
                    ((TextView) holder.getView(R.id.tvOpeRemark)).setTextColor(ContextCompat.getColor(LogisticsActivity.this.getContext(), R.color.m_main_color_333333));
                    ((TextView) holder.getView(R.id.tvDate)).setTextColor(ContextCompat.getColor(LogisticsActivity.this.getContext(), R.color.m_main_color_777777));
                    ((TextView) holder.getView(R.id.tvTime)).setTextColor(ContextCompat.getColor(LogisticsActivity.this.getContext(), R.color.m_main_color_333333));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, nothing is shown and no request is made.
        if (bundle != null) {
            LogisticsBean bean = (LogisticsBean) bundle.getSerializable("logisticsBean");
            // A passed bean is used only if it holds at least one entry; otherwise the outId extra
            // is used to request the data from the server.
            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                setData(bean);
            } else {
                /**
                 * 需要调用接口 获得物流信息
                 */
                showLoading();
                String outId = bundle.getString("outId");
                presenter.getLogisticsInfo(outId);
            }
        }
    }

    @Override
    public void onSuccessGetLogisticsInfo(List<LogisticsBean> data) {
        hideLoading();
        // Only a result of exactly one bean with a non-empty entry list is shown; null, empty or
        // multi-bean results put the no-data text in the bill number field.
        if (data != null && data.size() == 1 && data.get(0) != null
                && data.get(0).getData() != null &&
                data.get(0).getData().size() != 0) {
            setData(data.get(0));
        } else {
            tvBillNo.setText(getString(R.string.m_main_order_nomsg));
        }
    }

    @Override
    public void onError(String e) {
        super.onError(e);
        // Clears the loading indicator that initData showed before the request, so it does not
        // stay up after a failure.
        hideLoading();
    }

    private void setData(LogisticsBean bean) {
        List<LogisticsBean.DataBean> data = bean.getData();
        // The waybill code is read from the first entry only; a code starting with "SF" or "JD"
        // picks a logo, and any other code is still shown but leaves the logo unchanged.
        String waybillCode = data.get(0).getWaybillCode();
        if (!TextUtils.isEmpty(waybillCode)) {
            if (waybillCode.startsWith("SF")) {
                Glide.with(getContext()).load(R.mipmap.ic_sf).circleCrop().into(ivCompanyLogo);
            } else if (waybillCode.startsWith("JD")) {
                Glide.with(getContext()).load(R.mipmap.ic_jd).circleCrop().into(ivCompanyLogo);
            }
            tvBillNo.setText(waybillCode);
        }
        // Duration runs from the first to the last entry as received, taken before the list is
        // reversed below.
        tvDuration.setText(getIntervalDays(data.get(0).getOpeTime(),
                data.get(data.size() - 1).getOpeTime()));
        list.addAll(bean.getData());
        // Reversing puts the last received entry at position 0, the row convert highlights.
        Collections.reverse(list);
        adapter.update(list);
    }

    /**
     * 计算时间差
     */
    private String getIntervalDays(String startTime, String endTime) {
        // Stays null if either time fails to parse, in which case tvDuration is set to null.
        String result = null;
        try {
            Date startTimeDate = DateUtils.parseStringToDate(startTime);
            Date endTimeDate = DateUtils.parseStringToDate(endTime);
            // Math.abs makes the result the same whichever of the two times is later.
            long between = Math.abs(endTimeDate.getTime() - startTimeDate.getTime());
            long day = between / (1000 * 60 * 60 * 24);
            // Minutes and seconds are dropped: for example, 90,000,000 ms gives 1 day (86,400,000
            // ms) and 3,600,000 ms left over, which is 1 hour.
            long hour = (between % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            result = getString(R.string.logistics_costtime) + day + getString(R.string.logistics_day)
                    + hour + getString(R.string.logistics_hour);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
