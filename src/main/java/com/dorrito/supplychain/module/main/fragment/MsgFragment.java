/*
 * Keeps the two message rows current. refresh fires three presenter requests for the user id in
 * shared preferences, and the view callbacks fill the unread badges and the first notification and
 * feedback lines. Refresh runs from onResume and whenever the tab becomes visible with a view
 * present. Callbacks return early when the views have not been looked up yet, because they are
 * found in onViewCreated rather than bound. Reading a message triggers a fresh unread count
 * request.
 */
package com.dorrito.supplychain.module.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.dorrito.baselib.base.fragment.BaseMVPFragment;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.bean.MessageEvent;
import com.dorrito.supplychain.module.main.contract.MsgFragContract;
import com.dorrito.supplychain.module.main.entity.MsgUnreadCountBean;
import com.dorrito.supplychain.module.main.presenter.MsgFragPresenter;
import com.dorrito.supplychain.module.msg.MsgFeedbackActivity;
import com.dorrito.supplychain.module.msg.NotifyActivity;
import com.dorrito.supplychain.module.msg.bean.MsgFeedbackBean;
import com.dorrito.supplychain.module.msg.bean.NotifyBean;
import com.dorrito.supplychain.module.msg.bean.NotifyListBean;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页消息Tab：通知、沟通反馈两行，各显示未读数和最新一条；未读总数通过 EventBus 发给主页的Tab角标。
 * 每次回到本页或切到本Tab时刷新。
 */
public class MsgFragment extends BaseMVPFragment<MsgFragPresenter> implements MsgFragContract.MsgFragView {

    private TextView tvNotifyCount;
    private TextView tvNotifyContent;
    private TextView tvNotifyDate;
    private TextView tvFeedbackCount;
    private TextView tvFeedbackContent;
    private TextView tvFeedbackDate;

    @Override
    protected MsgFragPresenter createPresenter() {
        return new MsgFragPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_msg;
    }

    @Override
    public void initView() {
        customActionBar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The placeholder view is sized to the status bar height so the layout clears the status
        // bar.
        View viewStatusBar = view.findViewById(R.id.viewStatusBar);
        ViewGroup.LayoutParams params = viewStatusBar.getLayoutParams();
        params.height = BarUtils.getStatusBarHeight();
        viewStatusBar.setLayoutParams(params);
        tvNotifyCount = view.findViewById(R.id.tvNotifyCount);
        tvNotifyContent = view.findViewById(R.id.tvNotifyContent);
        tvNotifyDate = view.findViewById(R.id.tvNotifyDate);
        tvFeedbackCount = view.findViewById(R.id.tvFeedbackCount);
        tvFeedbackContent = view.findViewById(R.id.tvFeedbackContent);
        tvFeedbackDate = view.findViewById(R.id.tvFeedbackDate);
        view.findViewById(R.id.layoutNotify).setOnClickListener(v -> startActivity(NotifyActivity.class));
        view.findViewById(R.id.layoutFeedback).setOnClickListener(v -> startActivity(MsgFeedbackActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The getView check skips calls made before onViewCreated has run; onResume still
        // refreshes.
        if (isVisibleToUser && getView() != null) {
            customActionBar.setStatusBarLightMode(true);
            refresh();
        }
    }

    private void refresh() {
        // Returns early when there is no presenter yet; the next onResume or tab switch tries
        // again.
        if (presenter == null) {
            return;
        }
        String userId = SharedPreferencesUtil.getUserId();
        presenter.getUnreadMsgCount(userId);
        // Only page 1 is requested, and the first row of each result is shown.
        presenter.getNotifyList(userId, 1);
        presenter.getFeedbackList(userId, 1);
    }

    @Override
    public void onSuccessGetUnreadMsgCount(MsgUnreadCountBean bean) {
        // A null tvNotifyCount means onViewCreated has not run.
        if (bean == null || tvNotifyCount == null) {
            return;
        }
        showCount(tvNotifyCount, bean.getNotifyCount());
        showCount(tvFeedbackCount, bean.getFeedbackCount());
        Bundle bundle = new Bundle();
        // The total is the sum of both counts: 3 notifications plus 4 feedback give 7.
        bundle.putInt("unreadMsgCount", bean.getNotifyCount() + bean.getFeedbackCount());
        EventBus.getDefault().post(new MessageEvent("m_main_update_msg_unread_count", bundle));
    }

    private void showCount(TextView tvCount, int count) {
        // Zero or a negative count hides the badge; a count above 99 shows 99+, so 150 reads 99+
        // and 42 reads 42.
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void successGetNotifyList(NotifyListBean bean) {
        if (tvNotifyContent == null) {
            return;
        }
        if (bean != null && bean.getRows() != null && !bean.getRows().isEmpty()) {
            NotifyBean notifyBean = bean.getRows().get(0);
            tvNotifyContent.setText(notifyBean.getTitle());
            // Replacing T turns yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm:ss; a null date shows
            // blank.
            tvNotifyDate.setText(notifyBean.getPublicDate() == null ? "" : notifyBean.getPublicDate().replace("T", " "));
        } else {
            // No rows, or a null result, shows the empty text and clears the date.
            tvNotifyContent.setText(R.string.m_main_msg_empty);
            tvNotifyDate.setText("");
        }
    }

    @Override
    public void successGetFeedbackList(MsgFeedbackBean bean) {
        if (tvFeedbackContent == null) {
            return;
        }
        if (bean != null && bean.getRows() != null && !bean.getRows().isEmpty()) {
            MsgFeedbackBean.RowsBean row = bean.getRows().get(0);
            // Falls back to the content when the row has no title.
            tvFeedbackContent.setText(row.getTitle() != null ? row.getTitle() : row.getContent());
            tvFeedbackDate.setText(row.getCreateDate() == null ? "" : row.getCreateDate().replace("T", " "));
        } else {
            tvFeedbackContent.setText(R.string.m_main_msg_empty);
            tvFeedbackDate.setText("");
        }
    }

    @Override
    public void successReadMsg() {
        // After a read, only the unread counts are fetched again, not the lists.
        presenter.getUnreadMsgCount(SharedPreferencesUtil.getUserId());
    }
}
