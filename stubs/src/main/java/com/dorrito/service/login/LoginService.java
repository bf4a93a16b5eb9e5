// Stand-in for the central sign-in service's client library: calls the /zt/ routes of the stub server under meta
// ZTBaseUrl with okhttp and delivers each callback on the main thread. Passwords travel as lower-case MD5; the
// key arguments are not used.
package com.dorrito.service.login;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.MetaDataUtils;
import com.dorrito.service.login.bean.FailureBean;
import com.dorrito.service.login.bean.LoginBean;
import com.dorrito.service.login.bean.TenantBean;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoginService {
    public interface Callback<T> {
        void onSuccess(T t);

        void onFailure(FailureBean failure);
    }

    private interface Parser<T> { T parse(String entity); }

    private static final OkHttpClient client = new OkHttpClient();
    private static String tenantId;

    public static void setTenantId(String id) { tenantId = id; }

    public static void getTenantList(String account, Callback<List<TenantBean>> cb) {
        call("tenant/list", body("account", account), e -> JSON.parseArray(e, TenantBean.class), cb);
    }

    public static void login(String account, String pwd, Callback<LoginBean> cb) {
        call("login", body("account", account, "password", md5(pwd), "tenantId", tenantId), e -> JSON.parseObject(e, LoginBean.class), cb);
    }

    public static void checkPasswordExpire(String token, Callback<Boolean> cb) {
        call("password/expire", body("token", token), Boolean::parseBoolean, cb);
    }

    public static void getSmsCode(String phone, String key, Callback<Boolean> cb) {
        call("sms/send", body("phone", phone), Boolean::parseBoolean, cb);
    }

    public static void checkSmsCode(String phone, String code, String key, Callback<Boolean> cb) {
        call("sms/check", body("phone", phone, "code", code), Boolean::parseBoolean, cb);
    }

    public static void forgotPassword(String phone, String code, String pwd, String key, Callback<Boolean> cb) {
        call("password/forgot", body("phone", phone, "code", code, "password", md5(pwd)), Boolean::parseBoolean, cb);
    }

    private static JSONObject body(String... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
        return o;
    }

    private static <T> void call(String path, JSONObject body, Parser<T> parser, Callback<T> cb) {
        Request req;
        try {
            req = new Request.Builder().url(MetaDataUtils.getMetaDataInApp("ZTBaseUrl").replaceAll("/*$", "/") + path)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString())).build();
        } catch (IllegalArgumentException e) {
            fail(cb, "登录服务地址无效");
            return;
        }
        client.newCall(req).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) { fail(cb, "网络连接失败"); }

            @Override
            public void onResponse(Call call, Response response) {
                String msg;
                try (ResponseBody b = response.body()) {
                    JSONObject env = JSON.parseObject(b.string());
                    if (env.getBooleanValue("IsSucceed")) {
                        T v = parser.parse(env.getString("Entity"));
                        new Handler(Looper.getMainLooper()).post(() -> cb.onSuccess(v));
                        return;
                    }
                    msg = env.getString("Message");
                } catch (Exception e) {
                    msg = "服务器异常";
                }
                fail(cb, msg);
            }
        });
    }

    private static void fail(Callback<?> cb, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onFailure(new FailureBean(msg)));
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
