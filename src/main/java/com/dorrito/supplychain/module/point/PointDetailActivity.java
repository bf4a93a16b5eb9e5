/*
 * Shows one entry of the credit score history. It displays the entry's score change and
 * description, plus the current total and that total's update date. All of these are read from two
 * Serializable extras passed by PointHistoryActivity. onCreate binds the views, initView fills
 * them, and initData does nothing.
 */
package com.dorrito.supplychain.module.point;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.point.bean.CurrentPointBean;
import com.dorrito.supplychain.module.point.bean.PointListBean;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;

/**
 * 信用分历史明细详情
 */
public class PointDetailActivity extends BaseActivity {
    @BindView(R.id.layoutBack)
    LinearLayout layoutBack;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvScoreTotal)
    TextView tvScoreTotal;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        customActionBar.setVisibility(View.GONE);
        findViewById(R.id.layoutBack).setOnClickListener(v -> finish());
        // These keys must match the ones PointHistoryActivity puts into its bundle.
        CurrentPointBean currentPointBean = (CurrentPointBean) getIntent().getSerializableExtra("currentPointBean");
        PointListBean.RowsBean rowsBean = (PointListBean.RowsBean) getIntent().getSerializableExtra("rowsBean");

        if (currentPointBean != null) {
            // tvScore shows the selected entry's change, while tvScoreTotal below shows the
            // current total.
            tvScore.setText(String.valueOf(rowsBean.getIntegral()));

            // Replacing the ISO-style T separator with a space gives the yyyy-MM-dd HH:mm:ss form
            // that TimeUtils.string2Date parses by default.
            String modifyDate = currentPointBean.getModifyDate().replace("T", " ");
            // The date shown is the total's modification date, not the entry's own creation date.
            tvTime.setText(DateUtils.dateToString(TimeUtils.string2Date(modifyDate), DateStyle.YYYY_MM_DD_CN));

            int integral = currentPointBean.getIntegral();
            tvScoreTotal.setText("现信用分数 " + integral);
        }
        if (rowsBean != null) {
            tvDescription.setText(rowsBean.getDescription());
        }
    }

    @Override
    public void initData() {

    }
}
