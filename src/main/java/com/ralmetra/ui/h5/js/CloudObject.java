/*
 * Serves as the JavaScript bridge handler for a CloudWebView: the constructor registers it as the
 * default handler and for "invoke" and "send", and handler() dispatches each incoming message.
 * Messages with an "action" key run local features such as closing or opening pages, face
 * verification, photo picking, user data and third-party SDK calls. Messages without one are sent
 * through SignedRequester, and RequestHandler returns the reply. The latest Callback2 is kept in
 * map under "function", and openWebView pushes that map onto BaseWebViewActivity.pendingCallbacks
 * so WebViewListener can answer the opening page when the new page notifies or closes.
 */
package com.ralmetra.ui.h5.js;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ralmetra.api.RALMETRA;
import com.ralmetra.api.ResponseThirdSDKListener;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.bridge.message.BaseWebView;
import com.ralmetra.bridge.message.Callback2;
import com.ralmetra.bridge.message.JsMessageHandler;
import com.ralmetra.bridge.webview.WebViewCallback;
import com.ralmetra.business.domain.ParamsCheckResult;
import com.ralmetra.contact.ProductManager;
import com.ralmetra.contact.SDKConfig;
import com.ralmetra.net.signed.SignedRequester;
import com.ralmetra.ui.activity.BaseWebViewActivity;
import com.ralmetra.ui.views.CloudWebView;
import com.ralmetra.utils.CommonUtils;
import com.ralmetra.utils.SharedPreferencesUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CloudObject implements JsMessageHandler {
	
	private final String TAG = CloudObject.class.getSimpleName();
	
    /**
     * RequestHandler compares msg.arg2 with these values: 0 marks a failure reply and 1 a success
     * reply.
     */
    private final int reqFaile = 0;  
    private final int reqSuccess = 1;
	
	private BaseWebView webView;
	
	private Context context;

	private WebViewCallback closeWvListener;

	private ThirdSdkResponseListener responseListener;

	/**
	 * Static, so it can be read outside this instance. faceIdentify and takePhoto set it before
	 * their permission check, so it is already set even when that check stops the method.
	 */
	public static Callback2 callBackFunction;

	/**
	 * Holds only the key "function", which each message overwrites. openWebView stores this same
	 * map object, so the stored entry always shows this instance's latest callback.
	 */
	private Map<String, Callback2> map;

	/**
	 * Set by takePhoto and kept only in the range 1 to 10239, otherwise 2048.
	 */
	public static int mImgSize;

	private String productId;

	private String scenedId;

	/**
	 * init() must run after webView is assigned, because it registers this object on that view.
	 */
	public CloudObject(Context context, CloudWebView webView) {
		this.context = context;
		this.webView = webView;
		this.map = new HashMap<String, Callback2>();
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		webView.setDefaultHandler(this);
		webView.registerHandler("invoke", this);
		webView.registerHandler("send", this);
		responseListener = new ThirdSdkResponseListener();
		closeWvListener = new WebViewListener();

	}

	/**
	 * 重新包装成返回H5的报文
	 * @param jsonHead
	 *            返回H5的报文头
	 */
	public b.a.a.e getRepackMsg(b.a.a.e jsonHead) {
		// Puts the header under "Head" and an empty Object under "Data". RequestHandler uses it
		// only for failure replies.
		b.a.a.e packMsg = new b.a.a.e();
		packMsg.put("Head", jsonHead);
		packMsg.put("Data", new Object());
		return packMsg;
	}

	@Override
	public void handler(String data, Callback2 function) {
		// A null message gets an error text and nothing else happens.
		if (data == null) {
		    function.respond("JSON业务报文不能为空");
            return;
		}else {
			b.a.a.e content;
			// If converting data throws, the caller gets a format error and handling stops. If the
			// result is null, the message is ignored with no reply.
			try {
				content = b.a.a.a_2.c(data);
			} catch (Exception e) {
				function.respond("JSON业务报文格式错误");
				return;
			}
			if (content != null) {

				// Stored before dispatch, so each branch and the listener classes reply through
				// this message's callback.
				map.put("function", function);

				String action = content.x("action");

				if (action != null) {
					// An exception while reading "param" only shows a toast, and the callback is
					// never answered. A missing param is sent to onClose as an empty string.
					if (action.equals("closeWebView")) {
						b.a.a.a_2 param;
						try {
							param = content.s("param");
						}catch (Exception e) {
							CommonUtils.showToast(context,"param对应的值非Json格式");
							return ;
						}

						// 以json返回给H5协程
						if (param != null) {
							closeWvListener.onClose(param.a());

						} else {
							closeWvListener.onClose("");
						}
					}else if (action.equals("openWebView")) {
						/* 打开新的H5页面 */

						BaseWebViewActivity.pendingCallbacks.put(BaseWebViewActivity.lastRequestId, map);
						// Stores the map under the current lastRequestId and then increments it.
						// WebViewListener reads key size()-1, so keys must run 0 to n-1 in opening
						// order. Example: the first page opened is stored at 0 and lastRequestId
						// becomes 1; when that page closes it reads key 0 and sets lastRequestId
						// back to 0.
						BaseWebViewActivity.lastRequestId ++;

						productId = content.x("PdId");
						scenedId = content.x("ScnId");
						String colorStr = content.x("hexColorStr");
						SDKInitListener mInitListener = ProductManager.getInitListener();
						Map param;
						try {
							 // "param" is required here: if it is missing or cannot be converted,
							 // a toast is shown before the listener is called.
							 param = (Map) b.a.a.a_2.a(content.s("param").a());
						}catch (Exception e) {
							CommonUtils.showToast(context,"param对应的值非Json格式");
							return ;
						}
						// If no SDKInitListener is registered, the request is dropped with no
						// reply.
						if (mInitListener != null) {
							mInitListener.invokeOtherSDKWithHandle(productId, scenedId,colorStr, param);
						}
					} else if (action.equals("faceIdentify")) {
						// H5协程调用人脸识别SDK
						// 判断是否有sdk包
						try {
							// Looks up the face SDK class by reflection so the host app can leave
							// it out. If it is missing, a toast is shown and the callback is not
							// answered.
							Class.forName("com.symetor.identityverify.controller.IdentityVerifyController");
						} catch (ClassNotFoundException e) {
							CommonUtils.showToast(context, "若想使用人脸识别功能,请在工程添加人脸识别SDK包");
							return;
						}

						String faceParams;
						try {
							faceParams = content.s("param").a();
						}catch (Exception e){
							CommonUtils.showToast(context,"param对应的值非Json格式");
							return;
						}
						callBackFunction = map.get("function");
						// context must be a BaseWebViewActivity. Request code 300 and faceParams
						// go to the permission check along with the permission list.
						if (!((BaseWebViewActivity)context).checkAndRequestPermissions(context,"faceIdentify",300,faceParams,"android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE","android.permission.READ_PHONE_STATE")) {
							return;
						}
						H5ImagePicker.requestWithResult(context,faceParams,new FaceResultCallback(this));

					} else if (action.equals("userData")) {
						// {"action":"userData"}
						String pageUrl = webView.getPageId();
						// Two lookups: the page URL gives a page id, and that id gives the data
						// prepared for this page. An empty final result shows a toast instead of a
						// reply.
						String pageId = (String) ProductManager.loadedPages.get(pageUrl);
						String data2html = (String) ProductManager.pendingPages.get(pageId);
						if (!TextUtils.isEmpty(data2html)) {
							map.get("function").respond(data2html);
						} else {
							CommonUtils.showToast(context, "您未向H5传递所需参数");
						}
					} else if (action.equals("NotifyFront")) {
						// {"action":"NotifyFront","param":"黑崎一护"}
						b.a.a.a_2 param;
						try {
							param = content.s("param");
						}catch (Exception e) {
							CommonUtils.showToast(context,"param对应的值非Json格式");
							return ;
						}

						// 以json返回给H5协程
						if (param != null) {
							// Unlike onClose, onNotify leaves the page open, and it skips an empty
							// value when an opener exists.
							closeWvListener.onNotify(param.a());

						} else {
							closeWvListener.onNotify("");
						}
					} else if (action.equals("showToast")) {

						// {"action":"showToast","msg":"哈哈，H5协程想让你知道"}
						String msg = content.x("msg");
						// Only non-blank text reaches pickFromActivity.
						if (!TextUtils.isEmpty(msg) && !msg.trim().equals("")) {
							H5ImagePicker.pickFromActivity((BaseWebViewActivity) context, msg, new CameraCancelCallback(this));
						}
					} else if (action.equals("takePhoto")) {
						// {"action":"takePhoto","compressedSize":1024}
						// 选取事件的监听器
						callBackFunction = map.get("function");
						// Example: "1024" keeps 1024, while "0", "10240", "abc" or no value all
						// become 2048.
						String size = content.x("compressedSize");
						if (!TextUtils.isEmpty(size)) {
							try {
								mImgSize = Integer.parseInt(size);
								//图片最好不要超过10M
								if (mImgSize <= 0 || mImgSize >=10  * 1024){
									mImgSize =  2 * 1024;
								}
							} catch (NumberFormatException e) {
								mImgSize = 2 * 1024;
							}
						} else {
							// 提供默认值 2 * 1024
							mImgSize = 2 * 1024;
						}
						//相机调用判断权限
						if (!((BaseWebViewActivity)context).checkAndRequestPermissions(context,"takePhoto",200,"","android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE")) {
							return;
						}
						//最核心的跳转实现
						H5ImagePicker.showPhotoDialogWithCallback(context, callBackFunction);
					} else if (action.equals("getSDKVersion")) {
						// 获取SDK的版本号  {"action":"getSDKVersion"}
						map.get("function").respond("Android-SDK-1.4.3");

					} else if (action.equals("useOtherSDK")) {
						// 协程调用其他开发商的sdk
						String eventID = content.x("eventID");

						SDKInitListener mInitListener = ProductManager.getInitListener();
						b.a.a.e param = null ;
						try {
							// An exception from reading "param" or from the first listener call
							// lands in the catch. The catch then calls the listener again with the
							// raw content.x("param") value.
							param = content.s("param");
							if (mInitListener != null) {
								mInitListener.invokeOtherSDKWithHandle(eventID,
										b.a.a.a_2.b(param), responseListener);
							}
						}catch (Exception e) {
							if (mInitListener != null) {
								mInitListener.invokeOtherSDKWithHandle(eventID, content.x("param"),
										responseListener);
							}
						}
					}
				} else {

					// With no action, the message is treated as a request: the text is converted
					// again, and "Url" is removed, so the remaining object is sent as the body.
					b.a.a.e joPack = b.a.a.a_2.c(data);

					String url = joPack.x("Url");

					if (TextUtils.isEmpty(url)) {
						CommonUtils.showToast(context, "Url不能为空");
						return;
					}
					joPack.remove("Url");
					boolean isConneted = CommonUtils.isNetworkConnected(context);
					if (isConneted) {
						String uri;
						// Joins the base URL and path with one slash. "base/" plus "/x" gives
						// "base/x", and "base" plus "x" gives "base/x". When only one side has a
						// slash, the two are joined as they are.
						if (SDKConfig.requestBaseUrl.endsWith("/") && url.startsWith("/")) {
							uri = SDKConfig.requestBaseUrl + url.substring(1);
						} else if(!SDKConfig.requestBaseUrl.endsWith("/") && !url.startsWith("/")){
							uri = SDKConfig.requestBaseUrl + "/" + url;
						} else {
							uri = SDKConfig.requestBaseUrl + url;
						}

						// Each request gets its own handler, which holds this message's callback,
						// so replies go back to the right caller.
						RequestHandler callHandler = new RequestHandler((Activity) context);
						callHandler.requestCallback = function;
						SignedRequester.getInstance().sendWithHandler(0, uri, joPack, callHandler);
					} else {
						// When offline, the error goes to H5ImagePicker.reportError and the
						// callback is not answered.
						H5ImagePicker.reportError("当前网络不可用");
					}
				}
			}
		}
	}

	/**
	 * 网络请求接收
	 */
	class RequestHandler extends Handler {
        /**
         * Weak, so a pending reply does not keep a finished activity alive. Once the activity is
         * gone, the reply is dropped.
         */
        WeakReference<Activity> mActivity;
		Callback2 requestCallback;

		public RequestHandler(Activity activity) {
			mActivity = new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			Activity activity = mActivity.get();
			if (activity != null){
				// On success, the "ScrtData" entry is converted. In its Head, SYS_RESP_DESC moves
				// to Txn_Rsp_Inf and SYS_RESP_CODE moves to Txn_Rsp_Cd_Dsc, and then the whole
				// object is returned to H5.
				if (msg.arg2 == reqSuccess) {

					Map<?, ?> rspMap = (Map<?, ?>) msg.obj;
					Object scrtData = rspMap.get("ScrtData");
					b.a.a.e d2h = b.a.a.a_2.c(String.valueOf(scrtData));
					b.a.a.e head = (b.a.a.e) d2h.get("Head");
					head.put("Txn_Rsp_Inf", head.x("SYS_RESP_DESC"));
					head.put("Txn_Rsp_Cd_Dsc", head.x("SYS_RESP_CODE"));
					head.remove("SYS_RESP_DESC");
					head.remove("SYS_RESP_CODE");
					requestCallback.respond(d2h.a());

				} else	if (msg.arg2 == reqFaile) {
					// On failure, the reply fields are rebuilt through ParamsCheckResult. Its
					// "success" key is dropped and the result is wrapped by getRepackMsg.
					Map<?, ?> resMap = (Map<?, ?>) msg.obj;

					String resCode = (String) resMap.get("Txn_Rsp_Cd_Dsc");
					String resDesc = (String) resMap.get("Txn_Rsp_Inf");
					String resDate = (String) resMap.get("Rsp_Dt");
					String resTime = (String) resMap.get("Rsp_Tm");
					String resRequestId = (String) resMap.get("Rqs_Jrnl_No");


					String resPageId = (String) resMap.get("Sys_Evt_Trace_Id");

					// A missing id, or one containing the text "null", is sent as an empty string.
					if (TextUtils.isEmpty(resRequestId) || resRequestId.contains("null")) {
						resRequestId = "";
					}
					if (TextUtils.isEmpty(resPageId) || resPageId.contains("null")) {
						resPageId = "";
					}
					String respDesc = new ParamsCheckResult(resDesc, resCode,
						resDate, resTime, resRequestId, resPageId).toString();
					b.a.a.e head = b.a.a.a_2.c(respDesc);
					head.remove("success");
					b.a.a.e returnJo  = getRepackMsg(head);
					String responseToJs = returnJo.a();
					requestCallback.respond(responseToJs);

                    // Checked after replying. If the reply contains OPN0100003, "/approveDev" is
                    // removed from initServerUrl, the SDK is initialized again and isTokenExpired
                    // is stored as true.
                    if (responseToJs.contains("OPN0100003")) {
                        SDKConfig.initServerUrl = SDKConfig.initServerUrl.replace("/approveDev","");
                        RALMETRA.instance().initSDK(ProductManager.getContext(), SDKConfig.firstInitParam,SDKConfig.secondInitParam,SDKConfig.thirdInitParam,SDKConfig.initServerUrl,SDKConfig.fifthInitParam,ProductManager.getInitListener());
                        SharedPreferencesUtil.getInstance(ProductManager.getContext()).putBoolean("isTokenExpired",true);
                    }
				}
			}

		}

	}

	/**
	 * Replies through whatever callback map holds when the SDK answers, which is the one from the
	 * latest message.
	 */
	class ThirdSdkResponseListener implements ResponseThirdSDKListener {

		@Override
		public void onRespSDKWithHandle(String data2html) {
			// 将第三方SDK的结果返回给H5
			map.get("function").respond(data2html);

		}

	}

	/**
	 * Both methods use the newest pendingCallbacks entry, at size()-1. With no entry, a non-empty
	 * value goes to the SDKInitListener, which must then be registered.
	 */
	class WebViewListener implements WebViewCallback {

		@Override
		public void onNotify(String jsonValue) {

			// Example: after two openWebView calls, size is 2 and the callback stored at key 1
			// answers.
			int reqId = BaseWebViewActivity.pendingCallbacks.size() - 1;
			if (reqId > -1){
				if (!TextUtils.isEmpty(jsonValue)) {

					BaseWebViewActivity.pendingCallbacks.get(reqId).get("function").respond(jsonValue);
				}

			}else if (reqId == -1) {
				SDKInitListener mInitListener = ProductManager.getInitListener();
				if (!TextUtils.isEmpty(jsonValue)) {
					mInitListener.onReceiveH5Result(jsonValue);
				}
			}


		}

		@Override
		public void onClose(String jsonValue) {
			// onClose answers even with an empty value. It removes the entry and decrements
			// lastRequestId so the next openWebView reuses that key, and it always finishes the
			// page.
			int reqId = BaseWebViewActivity.pendingCallbacks.size() - 1;
			if (reqId > -1){
			    //把Json回传给打开当前页面的H5
				BaseWebViewActivity.pendingCallbacks.get(reqId).get("function").respond(jsonValue);
				//修改请求栈
				BaseWebViewActivity.pendingCallbacks.remove(reqId);
				BaseWebViewActivity.lastRequestId --;

			} else if (reqId == -1) {
				SDKInitListener mInitListener = ProductManager.getInitListener();

				if(!TextUtils.isEmpty(jsonValue)){
					mInitListener.onReceiveH5Result(jsonValue);
				}

			}
			((BaseWebViewActivity)context).finishPage();
		}

	}

}
