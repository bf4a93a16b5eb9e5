/*
 * Holds one shared Retrofit instance that is built lazily on the first createApi call and rebuilt
 * by updateInterceptor. build reads the token and authorization once and captures them in an
 * interceptor, so the headers stay fixed for that instance until the next rebuild. Responses go
 * through the scalars converter first and then Gson with a String adapter that accepts non-string
 * JSON, and callbacks are posted to the main thread.
 */
package com.dorrito.supplychain.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 单例
 * 地址取 meta-data BaseUrl；请求头 Token/Authorization 取自登录信息，登录、切换用户、退出后调用 updateInterceptor 重建。
 */
public class RetrofitUtil {
    /**
     * Read and replaced only inside the synchronized getRetrofit and updateInterceptor, which
     * share the class lock.
     */
    private static Retrofit retrofit;

    /**
     * 服务端把 Entity 作为 JSON 字符串返回；若某个字符串字段收到的是对象或数组，就取它的 JSON 文本。
     */
    private static final TypeAdapter<String> STRING_ADAPTER = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // For example, a field holding {"a":1} comes back as the text {"a":1}, true becomes
            // "true", and a number comes back as its text through nextString.
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                // parseReader reads the whole nested value, so the reader ends up positioned after
                // it.
                return JsonParser.parseReader(in).toString();
            }
            if (token == JsonToken.BOOLEAN) {
                return Boolean.toString(in.nextBoolean());
            }
            return in.nextString();
        }
    };

    public static <T> T createApi(Class<T> clazz) {
        // Each call makes a new proxy from the current instance; proxies made before a rebuild
        // keep the old client and its old headers.
        return getRetrofit().create(clazz);
    }

    /**
     * 用当前保存的 token/authorization 重建客户端
     */
    public static synchronized void updateInterceptor() {
        retrofit = build();
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = build();
        }
        return retrofit;
    }

    private static Retrofit build() {
        // Read once per build, so changes to the stored values only take effect after
        // updateInterceptor.
        final String token = SharedPreferencesUtil.getToken();
        final String authorization = SharedPreferencesUtil.getAuthorization();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // Empty or null values add no header; for example, before login neither header
                    // is sent.
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("Token", token);
                    }
                    if (!TextUtils.isEmpty(authorization)) {
                        builder.header("Authorization", authorization);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        Gson gson = new GsonBuilder().registerTypeAdapter(String.class, STRING_ADAPTER).create();
        String baseUrl = MetaDataUtils.getBaseUrl();
        // Retrofit requires a base URL that ends in "/", so one is appended when it is missing.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
