/*
 * Acts as the app's process-wide HTTP client. It configures HttpURLConnection and
 * HttpsURLConnection objects with timeouts, a Content-type, and one of two header sets chosen by
 * whether the URL contains SDKConfig.SERVER_URL. It also carries the last non-empty set-cookie
 * value forward as the Cookie header on later connections. The public request methods, the
 * response handling and the map helpers run in native JniLib1568175671 calls. RequestTask sends a
 * signed request on its own thread and reports the result to an Android Handler.
 */
package com.ralmetra.network;

import android.os.Handler;
import android.os.Message;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.contact.ProductManager;
import com.ralmetra.contact.SDKConfig;
import com.ralmetra.net.signed.SignedRequester;
import com.ralmetra.token.TokenManager;
import com.ralmetra.utils.CommonUtils;
import com.ralmetra.utils.DeviceHelper;
import com.ralmetra.utils.IPAddressUtils;
import com.ralmetra.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import thirdparty.json.core.JsonParser;

public class HttpClientImpl implements NetworkClient {

    public static final String TAG = "d";
    /**
     * Filled lazily by getInstance; the constructor is private, so getInstance is the only path
     * that creates an instance.
     */
    public static NetworkClient instance = null;
    /**
     * Shared by every request through the singleton: readResponse writes it and both configure
     * methods read it.
     */
    private String cookie;
    /**
     * Both timeouts are in milliseconds, so 30000 means 30 seconds for connecting and 30 seconds
     * for reading.
     */
    private int connectTimeout = 30000;
    private int readTimeout = 30000;

    /**
     * Built once per client and reused for every SSLContext that configureSecureConnection
     * creates.
     */
    private X509TrustManager trustManager = new CertTrustManager(this);
    private HostnameVerifier hostnameVerifier = new ClientHostnameVerifier(this);

    private HttpClientImpl() {
        super();
    }

    /**
     * Double-checked locking on the class object, so concurrent first calls still create one
     * instance; the same lock also serialises RequestTask.run.
     */
    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (HttpClientImpl.class) {
                if (instance == null) {
                    instance = new HttpClientImpl();
                }
            }
        }
        return instance;

    }

    private HttpResponse processResponse(final HttpResponse result) {
        return (HttpResponse) JniLib1568175671.cL(this, result, 55);
    }

    private HttpResponse doRequest(boolean isPost, String api, String source) {
        return (HttpResponse) JniLib1568175671.cL(this, isPost, api, source, 56);
    }

    private String convertToString(final Object key) {
        return (String) JniLib1568175671.cL(this, key, 57);
    }

    /**
     * Reads the whole body line by line and drops line terminators, so a body of "a\nb" comes back
     * as "ab". After reading, a non-empty set-cookie header replaces the stored cookie, while an
     * absent or empty header keeps the previous one.
     */
    private String readResponse(final HttpURLConnection conn) throws IOException {
        String result = "";
        String l = "";
        final InputStreamReader in_reader = new InputStreamReader(conn.getInputStream());
        final BufferedReader bufferedReader = new BufferedReader(in_reader);
        while ((l = bufferedReader.readLine()) != null) {
            result += l;
        }
        in_reader.close();
        String strReadCookie = conn.getHeaderField("set-cookie");
        if (strReadCookie != null && strReadCookie.length() > 0) {
            cookie = strReadCookie;
        }
        return result;

    }

    /**
     * Returns null instead of the connection when a custom header key is null or fails conversion,
     * so callers must check for null. Headers added before the failure stay on conn.
     */
    private HttpURLConnection configureConnection(final boolean isJson, final HttpURLConnection conn, final HttpMethod method, final String api) throws ProtocolException {

        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setRequestMethod(method.getValue());
        conn.setUseCaches(false);

        // Requests to the SDK server get APPID plus the custom headers from ProductManager's page
        // map; every other URL gets the device and token headers instead.
        if (api.contains(SDKConfig.SERVER_URL)) {
            conn.addRequestProperty("APPID", SDKConfig.APP_ID);

            Map headerMap = ProductManager.getPageMap();
            String akey = "";
            String avalue = "";
            if (headerMap != null && !isEmptyMap(headerMap)) {
                for (Object mapObj : headerMap.entrySet()) {

                    Object key = ((Map.Entry) mapObj).getKey();
                    Object value = ((Map.Entry) mapObj).getValue();

                    if (null != key) {
                        akey = convertToString(key);
                        avalue = convertToString(value);
                        // convertToString signals a value it cannot convert by returning this
                        // marker text, so a marker key or marker value aborts the whole
                        // configuration.
                        if(akey.equals("格式错误") || avalue.equals("格式错误")){
                            CommonUtils.showToast(ProductManager.getContext(),"自定义http请求头数据格式错误");
                            return null;

                        }
                        conn.addRequestProperty(akey, avalue);
                    } else {
                        CommonUtils.showToast(ProductManager.getContext(),"自定义http请求头数据格式错误");
                        return null;
                    }
                }
            }
        } else {
            conn.addRequestProperty("MAC_Adr", IPAddressUtils.getMac(ProductManager.getContext()));
            conn.addRequestProperty("APP_Token", TokenManager.getInstance().getToken());
            conn.addRequestProperty("Txn_ModDsc", "android");
            conn.addRequestProperty("Sys_Evt_Trace_Id", TokenManager.getInstance().getEncryptedToken());
            conn.addRequestProperty("IP_Adr", IPAddressUtils.getLocalIpAddress());
            conn.addRequestProperty("Eqmt_ID_No", DeviceHelper.getDeviceId());
        }

        // Added on both branches, after the branch-specific headers.
        conn.addRequestProperty("APP_Key", SDKConfig.APP_ID);
        conn.addRequestProperty("Content-type", isJson ? "application/json" : "application/x-www-form-urlencoded");

        // setRequestProperty, unlike addRequestProperty, replaces any earlier Cookie value rather
        // than adding a second one.
        if (!StringUtil.isEmpty(cookie)) {
            conn.setRequestProperty("Cookie", cookie);
        }
        return conn;
    }

    /**
     * Always sets POST, whatever the caller intends. It builds a fresh TLS SSLContext on every
     * call, using the client's trust manager and hostname verifier. It returns null on a bad
     * custom header, as configureConnection does.
     */
    private HttpsURLConnection configureSecureConnection(final boolean isJson, HttpsURLConnection conn, final String api) {
        try {
            conn.setHostnameVerifier(hostnameVerifier);
            final SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
            conn.setSSLSocketFactory(ctx.getSocketFactory());

            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setRequestMethod(HttpMethod.POST.getValue());
            conn.setUseCaches(false);

            String valueAddProp = "";
            String keyAddProp = "";

            if (api.contains(SDKConfig.SERVER_URL)) {
                Map headerMap = ProductManager.getPageMap();

                if (headerMap != null && !isEmptyMap(headerMap)) {
                    for (Object mapObj : headerMap.entrySet()) {
                        Object key = ((Map.Entry) mapObj).getKey();
                        Object value = ((Map.Entry) mapObj).getValue();
                        if (null != key) {
                            keyAddProp = convertToString(key);
                            valueAddProp = convertToString(value);
                            if(keyAddProp.equals("格式错误") || valueAddProp.equals("格式错误")){
                                CommonUtils.showToast(ProductManager.getContext(),"自定义http请求头数据格式错误");
                                return null;
                            }
                            conn.addRequestProperty(keyAddProp, valueAddProp);
                        } else {
                            CommonUtils.showToast(ProductManager.getContext(),"自定义http请求头数据格式错误");
                            return null;
                        }
                    }
                }
                // The last branch header is deferred to the shared addRequestProperty below. On
                // this branch APPID is added after the custom headers, not before them as in
                // configureConnection.
                keyAddProp = "APPID";
                valueAddProp = SDKConfig.APP_ID;
            } else {
                conn.addRequestProperty("MAC_Adr", IPAddressUtils.getMac(ProductManager.getContext()));
                conn.addRequestProperty("APP_Token", TokenManager.getInstance().getToken());
                conn.addRequestProperty("Txn_ModDsc", "android");
                conn.addRequestProperty("Sys_Evt_Trace_Id", TokenManager.getInstance().getEncryptedToken());
                conn.addRequestProperty("IP_Adr", IPAddressUtils.getLocalIpAddress());

                // Eqmt_ID_No is added by the shared call below.
                keyAddProp = "Eqmt_ID_No";
                valueAddProp = DeviceHelper.getDeviceId();
            }
            conn.addRequestProperty(keyAddProp, valueAddProp);

            conn.addRequestProperty("APP_Key", SDKConfig.APP_ID);
            conn.addRequestProperty("Content-type", isJson ? "application/json" : "application/x-www-form-urlencoded");
            if (!StringUtil.isEmpty(cookie)) {
                conn.setRequestProperty("Cookie", cookie);
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // setRequestMethod's ProtocolException is an IOException and lands here.
            e.printStackTrace();
        }
        return conn;
    }

    private boolean isEmptyMap(Map header) {
        return JniLib1568175671.cZ(this, header, 58);
    }

    private HttpResponse executeRequest(final String url, final String source) {
        return (HttpResponse) JniLib1568175671.cL(this, url, source, 59);
    }

    @Override
    public HttpResponse post(final String url, final String source) {
        return (HttpResponse) JniLib1568175671.cL(this, url, source, 51);
    }

    @Override
    public HttpResponse get2(final String url, final String source) {
        return (HttpResponse) JniLib1568175671.cL(this, url, source, 54);
    }

    @Override
    public void send(int requestType, String url, Map<String, Object> params, Handler handler) {
        JniLib1568175671.cV(this, requestType, url, params, handler, 52);
    }

    @Override
    public void send(int requestType, String url, Map<String, Object> params, ResponseCallback callback) {
        JniLib1568175671.cV(this, requestType, url, params, callback, 53);
    }

    /**
     * Runs one signed request off the calling thread. It is constructed with either a Handler or a
     * ResponseCallback, and the other one stays null.
     */
    private class RequestTask extends Thread {
        private int requestType;
        private String url;
        private Map<String, Object> params;
        private Handler handler = null;
        private ResponseCallback callback = null;

        public RequestTask(int requestType, String url, Map<String, Object> params, Handler handler) {
            this.requestType = requestType;
            this.url = url;
            this.params = params;
            this.handler = handler;
        }

        public RequestTask(int requestType, String url, Map<String, Object> params, ResponseCallback callback) {
            this.requestType = requestType;
            this.url = url;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Holding the class lock means only one RequestTask request runs at a time across the
            // process.
            synchronized (HttpClientImpl.class) {
                Map<String, Object> retObj = SignedRequester.getInstance().sendRequest(url, params);
                // flag is 1 when the response head code is 000000 or 999999
                int flag = 0;
                if (retObj.containsKey("ScrtData")) {
                    // ScrtData and its Head are both JSON text, so each is parsed in turn to reach
                    // the response code.
                    Map<String, Object> errorObj = JsonParser.parseObject(String.valueOf(retObj.get("ScrtData")));
                    Map<String, Object> errorObjDetail = JsonParser.parseObject(String.valueOf(errorObj.get("Head")));
                    String error = String.valueOf(errorObjDetail.get("Txn_Rsp_Cd_Dsc"));
                    if (error.equals("000000") || error.equals("999999")) {
                        flag = 1;
                    }
                }
                // The message goes out only when a Handler was supplied. arg1 echoes the request
                // type so the receiver can tell requests apart, arg2 carries the flag, and obj
                // carries the raw result map.
                if (null != handler) {
                    Message message = Message.obtain();
                    message.arg1 = requestType;
                    message.arg2 = flag;
                    message.obj = retObj;
                    handler.sendMessage(message);
                }
            }
        }
    }
}
