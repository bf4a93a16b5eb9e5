/*
 * Launch screen that chains asynchronous steps through the presenter: initData asks isUsezt, the
 * answer is stored, then the splash info is fetched. If that info has an image and a positive
 * second count, the image is shown with a countdown; otherwise the screen routes at once. route
 * sends a logged-in user to fingerprint verification or MainActivity and everyone else to
 * LoginActivity, then finishes. The routed flag and the shared main-thread handler make sure
 * routing happens only once, even when skip, timer, auth and error paths all try to route.
 */
package com.dorrito.supplychain.module.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.module.usercenter.contract.SplashContract;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.entity.SplashEntity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.module.usercenter.presenter.SplashPresenter;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

/**
 * 启动页：先查是否走中台登录（存为长期 "IsUsezt"），再取启动图并显示 Second 秒，然后按登录状态跳转。
 */
public class SplashActivity extends BaseMVPActivity<SplashPresenter> implements SplashContract.View {

    private ImageView ivSplash;
    private TextView tvSkip;
    /**
     * Main-looper handler, so countdown ticks run on the UI thread; its pending ticks are cleared
     * in route and in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds still to show on the skip label; counts down to zero.
     */
    private int second;
    /**
     * Set by the first route call, so every later trigger is ignored.
     */
    private boolean routed;

    /**
     * Each run shows the current count, then schedules itself one second later; for example second
     * 3 shows 3, 2 and 1, and the fourth run routes about three seconds in.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (second <= 0) {
                route();
                return;
            }
            tvSkip.setText(getString(R.string.m_main_splash_skip, second));
            second--;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setVisibility(View.GONE);
        SharedPreferencesUtil.getInstance(this);
        ivSplash = findViewById(R.id.ivSplash);
        tvSkip = findViewById(R.id.tvSkip);
        // Skip routes immediately; the label only becomes visible once a splash image is shown.
        tvSkip.setOnClickListener(v -> route());
    }

    @Override
    public void initData() {
        presenter.isUsezt();
    }

    @Override
    public void successIsUsezt(boolean isUse) {
        SharedPreferencesUtil.getInstance(this).putSP("IsUsezt", isUse, true);
        presenter.getinfo(MetaDataUtils.getUpdateType());
    }

    @Override
    public void successGetinfo(SplashEntity entity) {
        // Null info, an empty image url or a second count of zero or less skips the image and
        // routes straight away.
        if (entity == null || TextUtils.isEmpty(entity.getImgUrl()) || entity.getSecond() <= 0) {
            route();
            return;
        }
        // The stored image path is relative and is appended to the image base url.
        Glide.with(this).load(MetaDataUtils.getBaseUrlImage() + entity.getImgUrl()).into(ivSplash);
        tvSkip.setVisibility(View.VISIBLE);
        second = entity.getSecond();
        // The first tick runs synchronously, so the label shows the full count without a
        // one-second delay.
        countDown.run();
    }

    @Override
    public void successAuth(LoginEntity loginEntity) {
        // Merges the login result into the stored user info, creating a new one if none is stored,
        // then saves it and resets role to "0".
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.setHasLogin(true);
        userInfo.setToken(loginEntity.getToken());
        userInfo.setCustomerId(loginEntity.getUserData().getObjectId());
        userInfo.setLoginDataBean(loginEntity.getUserData());
        userInfo.setAuthorization(loginEntity.getAuthorization());
        SharedPreferencesUtil.setSpUserinfo(userInfo);
        SharedPreferencesUtil.getInstance(this).putSP("role", "0");
        // The client is rebuilt after the user info is saved, so later requests carry the new
        // Token and Authorization headers.
        RetrofitUtil.updateInterceptor();
        // route reads hasLogin, so the user info must be saved before this call.
        route();
    }

    @Override
    public void onError(String msg) {
        // isUsezt 失败时仍取启动图；其它失败直接跳转
        if (msg != null && msg.startsWith("isZTfail/")) {
            presenter.getinfo(MetaDataUtils.getUpdateType());
        } else {
            route();
        }
    }

    private void route() {
        if (routed) {
            return;
        }
        routed = true;
        // Drops any pending countdown tick along with routing.
        handler.removeCallbacksAndMessages(null);
        if (SharedPreferencesUtil.getHasLogin()) {
            startActivity(SharedPreferencesUtil.isOpenFingerAuth() ? FingerprintVerifyActivity.class : MainActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
