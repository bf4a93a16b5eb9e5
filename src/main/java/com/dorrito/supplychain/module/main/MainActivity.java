/*
 * Runs the app's main screen: a tab bar tied to a view pager whose pages are a home page picked by
 * the stored role, an optional community page, a message page and a personal page. initData asks
 * the presenter for an update check and the company record. It also starts a password-expiry check
 * when the app is not in ghost mode and the stored flag is set. Presenter results come back
 * through the MainContract.View callbacks, which chain more requests: company leads to currency,
 * and update leads to hot patch or strong reminders. While the activity is resumed, a one-thread
 * scheduler polls order status every second and drives a blocking loading dialog. EventBus
 * registration between onStart and onStop lets the message tab badge update.
 */
package com.dorrito.supplychain.module.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.booking.rtlviewpager.RtlViewPager;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.service.login.LoginService;
import com.dorrito.service.login.bean.FailureBean;
import com.dorrito.supplychain.CustomApplication;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.bean.CompanyBean;
import com.dorrito.supplychain.bean.ForeignCurrencyBean;
import com.dorrito.supplychain.bean.MessageEvent;
import com.dorrito.supplychain.module.main.contract.MainContract;
import com.dorrito.supplychain.module.main.entity.AlertBeanInSp;
import com.dorrito.supplychain.module.main.entity.StrongReminderEntity;
import com.dorrito.supplychain.module.main.entity.UpdateAppEntity;
import com.dorrito.supplychain.module.main.fragment.CommunityFragment;
import com.dorrito.supplychain.module.main.fragment.HomeFragment;
import com.dorrito.supplychain.module.main.fragment.MineFragment;
import com.dorrito.supplychain.module.main.fragment.MsgFragment;
import com.dorrito.supplychain.module.main.presenter.MainPresenter;
import com.dorrito.supplychain.module.order.entity.OrderStatusEntity;
import com.dorrito.supplychain.module.report.HomeStatementFragment;
import com.dorrito.supplychain.module.usercenter.UpdatePwdActivity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.receiver.NetworkStatusReceiver;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.view.dialog.FeedbackAlertDialog;
import com.dorrito.supplychain.view.dialog.LoadingDialog;
import com.dorrito.supplychain.view.dialog.NotifyAlertDialog;
import com.google.android.material.tabs.TabLayout;
import com.hailong.appupdate.AppUpdateManager;
import com.taobao.sophix.SophixManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainContract.View {

    /**
     * Filled by ButterKnife.bind in onCreate, so initFragment can only run after binding.
     */
    @BindView(R.id.vp_content)
    RtlViewPager vpContent;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    protected LoadingDialog loadingDialog;

    /**
     * Pages in tab order; positions here must match the tab indexes used in initFragment and
     * onEvent.
     */
    private List<Fragment> fragments;
    /**
     * Replaced with a new scheduler on every onResume, and shut down in onPause or when an order
     * is no longer being processed.
     */
    private ScheduledExecutorService executorService;
    /**
     * Read once in initFragment; it decides whether the community page exists and moves the
     * message tab from index 1 to index 2.
     */
    private boolean communityEnable;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance that gets a new intent always goes back to the first page.
        switchHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_module_vivo_activity_main);
        // Binding has to come before initFragment, which uses tablayout and vpContent right away.
        ButterKnife.bind(this);
        initFragment();
        initBroadcastReceiver();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCancelable(false);
        customActionBar.setVisibility(View.GONE);
        setCheckNetwork(false);
    }

    @Override
    public void initData() {
        // Sends the version code as a string, the version name and the update type from metadata;
        // the answer arrives in successUpdateApp.
        presenter.updateApp(String.valueOf(AppUtils.getAppVersionCode()), AppUtils.getAppVersionName(), MetaDataUtils.getUpdateType());
        presenter.getCompanyById(SharedPreferencesUtil.getCompanyId());
        // The password-expiry check is skipped in ghost mode and when the stored "IsUsezt" flag is
        // false or unset.
        if (!CustomApplication.getApplication().isGhost()) {
            boolean isUseRegex = SharedPreferencesUtil.getInstance(getContext()).getBooleanSp("IsUsezt", false, true);
            if (isUseRegex) {
                passwordInvalid();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so badge events are only received between start and
        // stop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts order polling again each time the screen comes back to the foreground.
        getOrderStatus();
    }

    private void passwordInvalid() {
        String token = SharedPreferencesUtil.getInstance(this).getStringSP("centralizerToken", null);
        // Without a stored token no check is made; a failed check is ignored.
        if (!TextUtils.isEmpty(token)) {
            LoginService.checkPasswordExpire(token, new LoginService.Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // A true result opens the password screen with updateDefaultPwd set.
                    if (result) {
                        Bundle bd = new Bundle();
                        bd.putBoolean("updateDefaultPwd", true);
                        startActivity(UpdatePwdActivity.class, bd);
                    }
                }

                @Override
                public void onFailure(FailureBean failure) {

                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initFragment() {
        communityEnable = MetaDataUtils.getCommunityEnable();

        // Adds three or four tabs, matching the number of pages built below.
        tablayout.addTab(tablayout.newTab());
        if (communityEnable) {
            tablayout.addTab(tablayout.newTab());
        }
        tablayout.addTab(tablayout.newTab());
        tablayout.addTab(tablayout.newTab());
        MsgFragment msgFragment = new MsgFragment();
        mineFragment = new MineFragment();

        fragments = new ArrayList<>();
        // Role "1" puts HomeStatementFragment first and leaves homeFragment null; any other value,
        // including the default "0", uses HomeFragment.
        String role = SharedPreferencesUtil.getInstance(this).getStringSP("role", "0");
        if ("1".equals(role)) {
            HomeStatementFragment bankHomeFragment = new HomeStatementFragment();
            fragments.add(bankHomeFragment);
        } else {
            homeFragment = new HomeFragment();
            fragments.add(homeFragment);
        }

        if (communityEnable) {
            CommunityFragment communityFragment = new CommunityFragment();
            fragments.add(communityFragment);
        }
        fragments.add(msgFragment);
        fragments.add(mineFragment);

        // The adapter reads the fragments list directly, so the list must be complete before this
        // call.
        vpContent.setAdapter(new VpAdapter(getSupportFragmentManager()));

        tablayout.setupWithViewPager(vpContent);
        // Custom views are set by position: with community, 0 home, 1 community, 2 messages, 3
        // mine; without it, 0 home, 1 messages, 2 mine.
        tablayout.getTabAt(0).setCustomView(getTabView(getString(R.string.m_main_main_tab_home), R.drawable.home_bottom_img_home));
        if (communityEnable) {
            // The limit is at least the page count minus one in both branches, so every page stays
            // alive and none is rebuilt when switching tabs.
            vpContent.setOffscreenPageLimit(4);
            tablayout.getTabAt(1).setCustomView(getTabView(getString(R.string.m_main_main_tab_community), R.drawable.home_bottom_img_community));
            tablayout.getTabAt(2).setCustomView(getTabView(getString(R.string.m_main_main_tab_msg), R.drawable.home_bottom_img_msg));
            tablayout.getTabAt(3).setCustomView(getTabView(getString(R.string.m_main_main_tab_mine), R.drawable.home_bottom_img_mine));
        } else {
            vpContent.setOffscreenPageLimit(3);
            tablayout.getTabAt(1).setCustomView(getTabView(getString(R.string.m_main_main_tab_msg), R.drawable.home_bottom_img_msg));
            tablayout.getTabAt(2).setCustomView(getTabView(getString(R.string.m_main_main_tab_mine), R.drawable.home_bottom_img_mine));
        }
    }

    private View getTabView(String title, int resId) {
        // Inflated with no parent; onEvent later reads child index 2 of this view as the badge
        // TextView, so layout_tab_item_main must keep that order.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab_item_main, null);
        TextView tv = view.findViewById(R.id.tabText);
        tv.setText(title);
        ImageView iv = view.findViewById(R.id.tabIcon);
        iv.setImageResource(resId);
        return view;
    }

    private void initBroadcastReceiver() {
        // Listens only for local "action.net.token.invalid" broadcasts, handled by
        // NetworkStatusReceiver.
        IntentFilter filter = new IntentFilter("action.net.token.invalid");
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        NetworkStatusReceiver statusReceiver = new NetworkStatusReceiver();
        manager.registerReceiver(statusReceiver, filter);
    }

    /**
     * Serves pages straight from the shared fragments list, so its count and order follow that
     * list.
     */
    class VpAdapter extends FragmentPagerAdapter {

        public VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public void switchHome() {
        vpContent.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        // In ghost mode one back press closes every activity and ends the process; otherwise exit
        // asks for a second press.
        if (CustomApplication.getApplication().isGhost()) {
            try {
                ActivityUtils.finishAllActivities();
                ActivityManager activityMgr = (ActivityManager) getContext().getSystemService(ACTIVITY_SERVICE);
                activityMgr.killBackgroundProcesses(getContext().getPackageName());
                System.exit(0);
            } catch (Exception e) {
            }
        } else {
            exit();
        }
    }

    /**
     * Time of the last first press; starting at 0 makes the first press always show the toast.
     */
    private long exitTime = 0;

    private void exit() {
        // Example: first press at t sets exitTime; a press at t+1500 ms ends the process, while a
        // press at t+2500 ms shows the toast again and resets exitTime.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            showToastLong(getString(R.string.m_main_main_exitapp_clickagain));
        } else {
            try {
                ActivityUtils.finishAllActivities();
                ActivityManager activityMgr = (ActivityManager) getContext().getSystemService(ACTIVITY_SERVICE);
                activityMgr.killBackgroundProcesses(getContext().getPackageName());
                System.exit(0);
            } catch (Exception e) {
            }
        }
    }

    private void getStrongReminder() {
        // Results arrive in successGetStrongReminder.
        presenter.getStrongReminder(SharedPreferencesUtil.getUserId());
    }

    @Override
    public void successUpdateApp(UpdateAppEntity updateAppEntity) {
        // With no entity or no URL, strong reminders are fetched right away. isUpdate 0 shows no
        // install dialog, 1 gives an optional update, 2 a forced one, and other values keep the
        // builder's default.
        if (updateAppEntity != null && !TextUtils.isEmpty(updateAppEntity.getUrl())) {
            // The regex matches a backslash followed by the letter n, not a newline, so "a\nb"
            // written with those two characters splits into "a" and "b".
            String[] contentList = updateAppEntity.getNewInfo().split("\\\\n");
            AppUpdateManager.Builder builder = new AppUpdateManager.Builder(this);

            if (updateAppEntity.getIsUpdate() == 0) {

                if (updateAppEntity.getIsHot() == 1) {
                    // A hot patch is loaded instead of fetching strong reminders; the two never
                    // happen in the same call.
                    SophixManager.getInstance().queryAndLoadNewPatch();
                } else {
                    getStrongReminder();
                }

                return;
            } else if (updateAppEntity.getIsUpdate() == 1) {
                builder = builder.updateForce(false);
            } else if (updateAppEntity.getIsUpdate() == 2) {
                builder = builder.updateForce(true);
            }
            // Ghost mode installs from a fixed APK address instead of the server-provided URL; the
            // dialog settings are otherwise the same.
            if (!CustomApplication.getApplication().isGhost()) {
                builder.apkUrl(updateAppEntity.getUrl())
                        .updateContent(contentList)
                        .topResId(R.mipmap.bg_appupdate_top)
                        .confirmBgResource(R.mipmap.bg_appupdate_confirm)
                        .cancelBgResource(R.mipmap.ic_appupdate_close)
                        .build();
            } else {
                builder.apkUrl("https://update-app.example/app/oppo/ghost/app-oppo.apk")
                        .updateContent(contentList)
                        .topResId(R.mipmap.bg_appupdate_top)
                        .confirmBgResource(R.mipmap.bg_appupdate_confirm)
                        .cancelBgResource(R.mipmap.ic_appupdate_close)
                        .build();
            }

        } else {
            getStrongReminder();
        }
    }

    @Override
    public void successGetOrderStatus(OrderStatusEntity orderStatusEntity) {
        Log.d("successGetOrderStatus", "successGetOrderStatus");
        // A null result leaves the dialog and polling as they are, so polling continues.
        if (orderStatusEntity == null) {
            return;
        }
        // Status 0 keeps the dialog up. A positive queue count is appended to the queue text
        // (count 3 gives the queue text followed by "3"); otherwise the plain processing text is
        // used.
        if (orderStatusEntity.getOrderStatus() == 0) {
            if (orderStatusEntity.getFrontCount() > 0) {
                // A dialog already on screen has its title updated; a hidden one gets its title
                // set before show.
                if (loadingDialog.isShowing()) {
                    loadingDialog.updateTitleText(getString(R.string.m_main_main_deal_order_queue) + orderStatusEntity.getFrontCount());
                } else {
                    loadingDialog.setTitleText(getString(R.string.m_main_main_deal_order_queue) + orderStatusEntity.getFrontCount());
                }
            } else {
                if (loadingDialog.isShowing()) {
                    loadingDialog.updateTitleText(getString(R.string.m_main_main_deal_order));
                } else {
                    loadingDialog.setTitleText(getString(R.string.m_main_main_deal_order));
                }
            }
            loadingDialog.show();
        } else {
            // Any other status stops further polling and dismisses the dialog.
            cancleExecutorService();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onSuccessGetCompanyById(CompanyBean companyBean) {
        // Read-modify-write of the cached user info, creating one if none is stored.
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.setCompanyBean(companyBean);
        SharedPreferencesUtil.setSpUserinfo(userInfo);
        // The company's currency id drives the next request, whose result is stored in
        // onSuccessGetForeignCurrencyById.
        presenter.getForeignCurrencyById(companyBean.getCurrencyId());
    }

    @Override
    public void onSuccessGetForeignCurrencyById(ForeignCurrencyBean foreignCurrencyBean) {
        // Read-modify-write like the company step, so the company set earlier stays in the stored
        // record.
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.setForeignCurrencyBean(foreignCurrencyBean);
        SharedPreferencesUtil.setSpUserinfo(userInfo);
    }

    @Override
    public void successGetStrongReminder(List<StrongReminderEntity> strongReminderEntityList) {
        if (strongReminderEntityList == null || strongReminderEntityList.size() == 0) {
            return;
        }
        for (StrongReminderEntity strongReminderEntity : strongReminderEntityList) {
            // Entries without an alert id or object id are skipped.
            if (strongReminderEntity != null && !TextUtils.isEmpty(strongReminderEntity.getAlertId()) && !TextUtils.isEmpty(strongReminderEntity.getObjectId())) {
                String userName = SharedPreferencesUtil.getUserName();
                // One record per user name holds the last notify and feedback alert ids with the
                // day each was shown.
                String alertBeanInSpString = SharedPreferencesUtil.getInstance(this).getStringSP(userName, null, true);
                AlertBeanInSp alertBeanInSp = null;
                if (!TextUtils.isEmpty(alertBeanInSpString)) {
                    alertBeanInSp = JSONObject.parseObject(alertBeanInSpString, AlertBeanInSp.class);
                }
                if (alertBeanInSp == null) {
                    alertBeanInSp = new AlertBeanInSp();
                }
                Date date = new Date();
                String dateStr = DateUtils.dateToStr(date);
                // Skip an alert already recorded today for its type. Example: a type 0 entry with
                // id "A" while the record holds notify id "A" and today's date is skipped; the
                // next day the date differs and it shows again.
                if ((strongReminderEntity.getAlertType() == 0 && TextUtils.equals(alertBeanInSp.getNotifyAlertId(), strongReminderEntity.getAlertId()) && TextUtils.equals(alertBeanInSp.getNotifyDate(), dateStr)) ||
                        (strongReminderEntity.getAlertType() == 1 && TextUtils.equals(alertBeanInSp.getFeedbackAlertId(), strongReminderEntity.getAlertId()) && TextUtils.equals(alertBeanInSp.getFeedbackDate(), dateStr))) {
                    continue;
                }
                if (strongReminderEntity.getAlertType() == 0) {
                    alertBeanInSp.setNotifyAlertId(strongReminderEntity.getAlertId());
                    alertBeanInSp.setNotifyDate(dateStr);
                }
                if (strongReminderEntity.getAlertType() == 1) {
                    alertBeanInSp.setFeedbackAlertId(strongReminderEntity.getAlertId());
                    alertBeanInSp.setFeedbackDate(dateStr);
                }
                //记录本次提醒，当天不再重复弹出
                if (strongReminderEntity.getIsClose() == 0) {
                    SharedPreferencesUtil.getInstance(this).putSP(SharedPreferencesUtil.getUserName(), JSONObject.toJSONString(alertBeanInSp), true);
                }

                // A feedback dialog ends the whole loop, so at most one appears per call; notify
                // dialogs let the loop continue, so several can stack.
                if (strongReminderEntity.getAlertType() == 1) {//反馈提醒
                    FeedbackAlertDialog feedbackAlertDialog = new FeedbackAlertDialog();
                    feedbackAlertDialog.setData(strongReminderEntity);
                    feedbackAlertDialog.show(getSupportFragmentManager(), "FeedbackAlertDialog");
                    return;
                }
                if (strongReminderEntity.getAlertType() == 0) {//通知提醒
                    NotifyAlertDialog notifyAlertDialog = new NotifyAlertDialog();
                    notifyAlertDialog.setData(strongReminderEntity);
                    notifyAlertDialog.show(getSupportFragmentManager(), "NotifyAlertDialog");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only this message tag is handled; the count comes from the event's bundle.
        if (TextUtils.equals("m_main_update_msg_unread_count", event.getMessage())) {
            Bundle bundle = event.getBundle();
            int unreadMsgCount = bundle.getInt("unreadMsgCount");
            // The message tab is at index 2 with community and 1 without, and its custom view's
            // third child is the badge.
            ViewGroup layout = (ViewGroup) (communityEnable ? tablayout.getTabAt(2) : tablayout.getTabAt(1)).getCustomView();
            TextView view = (TextView) layout.getChildAt(2);
            if (unreadMsgCount > 0) {
                view.setVisibility(View.VISIBLE);
                view.setText(String.valueOf(unreadMsgCount));
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the tab layout.
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 轮询请求订单状态
     */
    private void getOrderStatus() {
        // One daemon thread named "getOrderStatus"; the first request goes out after 200 ms, then
        // one every 1000 ms, called from that worker thread.
        executorService = new ScheduledThreadPoolExecutor(
                1,
                new BasicThreadFactory.Builder().namingPattern("getOrderStatus").daemon(true).build());

        executorService.scheduleAtFixedRate(() -> {
            if (presenter != null) {
                presenter.getOrderStatus(SharedPreferencesUtil.getCustomerId());
            }
        }, 200, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 关闭定时任务
     */
    private void cancleExecutorService() {
        // shutdown lets a running request finish but cancels later runs; the check skips an
        // executor that is already stopped.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling always stops when the screen leaves the foreground; onResume starts a new
        // scheduler.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }

    @Override
    public Context getContext() {
        // Serves as the Context for dialogs, preferences and system services used above.
        return this;
    }

    @Override
    public void onError(String msg) {


    }

    @Override
    public void onEmptyPageClick() {

    }


}
