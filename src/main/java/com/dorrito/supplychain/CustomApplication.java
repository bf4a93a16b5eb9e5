/*
 * Process-wide setup. onCreate stores the static instance and initialises the utility library,
 * both SharedPreferences helpers, the saved language, the album loader and the skin manager, then
 * applies the saved skin. Helpers such as UserHelper reach the application through getApplication,
 * so it is usable only after onCreate has run. logout clears the session and starts again at the
 * login screen.
 */
package com.dorrito.supplychain;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrito.baselib.utils.LanguageUtils;
import com.dorrito.supplychain.module.usercenter.LoginActivity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.MediaLoader;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import skin.support.SkinCompatManager;

/**
 * Application：初始化工具类、SharedPreferences、语言和相册；提供退出登录
 */
public class CustomApplication extends Application {
    private static CustomApplication application;

    public static CustomApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that the helpers initialised below, and any static callers, can reach the
        // application.
        application = this;
        Utils.init(this);
        SharedPreferencesUtil.getInstance(this);
        // Two classes share the name SharedPreferencesUtil: this one is the library's and the
        // imported one is the app's. Both are initialised.
        com.dorrito.baselib.utils.SharedPreferencesUtil.getInstance(this);
        LanguageUtils.updateResourcesLegacy(this, LanguageUtils.getCurrentLanguage(this));
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new MediaLoader()).build());
        SkinCompatManager.withoutActivity(this);
        loadSkin(this);
    }

    /**
     * 应用保存的皮肤："skin" 100 为默认皮肤，101、102 为内置皮肤（资源名带皮肤后缀）
     */
    public static void loadSkin(Context context) {
        // With nothing saved the default 100 applies, so a fresh install uses the default theme.
        int skin = SharedPreferencesUtil.getInstance(context).getIntSp("skin", 100, true);
        if (skin == 100) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else {
            // Any other value is passed as a skin name in text form, so 101 becomes "101", and is
            // loaded with the built-in strategy.
            SkinCompatManager.getInstance().loadSkin(String.valueOf(skin), SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN);
        }
    }

    /**
     * 嵌入版（ghost 渠道）：不检查密码过期、不显示退出/设置等
     */
    public boolean isGhost() {
        return "ghost".equals(MetaDataUtils.getFlavor());
    }

    /**
     * 退出登录：清除登录状态与令牌（保留长期保存的用户名），关闭所有页面并打开登录页
     */
    public void logout() {
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo != null) {
            userInfo.setHasLogin(false);
            userInfo.setToken(null);
            userInfo.setAuthorization(null);
            SharedPreferencesUtil.setSpUserinfo(userInfo);
        }
        // Removed separately because it is stored under its own key, not inside UserInfo.
        SharedPreferencesUtil.getInstance(this).removeSP("centralizerToken");
        // Called after the stored session is cleared, so whatever updateInterceptor reads sees the
        // cleared values.
        RetrofitUtil.updateInterceptor();
        ActivityUtils.finishAllActivities();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required when starting from an application context; CLEAR_TASK makes the
        // login page the only activity in the new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
