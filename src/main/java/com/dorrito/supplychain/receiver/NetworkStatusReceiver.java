/*
 * Receives the token-invalid broadcast sent by NetCallBack and, only while hasLogin is still set,
 * shows a toast and logs out.
 */
package com.dorrito.supplychain.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dorrito.supplychain.CustomApplication;
import com.dorrito.supplychain.net.NetCallBack;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

/**
 * 登录失效（action.net.token.invalid）：提示并退出登录；已退出时忽略，避免多个请求重复退出
 */
public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked first, so other broadcasts reaching this receiver never read the
        // login state.
        if (!NetCallBack.ACTION_TOKEN_INVALID.equals(intent.getAction()) || !SharedPreferencesUtil.getHasLogin()) {
            return;
        }
        Toast.makeText(context, "登录已失效，请重新登录", Toast.LENGTH_LONG).show();
        CustomApplication.getApplication().logout();
    }
}
