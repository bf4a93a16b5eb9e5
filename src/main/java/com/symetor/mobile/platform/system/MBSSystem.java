/*
 * Sends one MBS transaction over HTTP and returns the response text, or returns a stored local
 * response when one exists for the current transaction code. request_String reads the current
 * SYS_TXATTR from PlatformManager, fills the shared static header map and wraps the caller's
 * params in a JSON envelope. For some transaction codes it encrypts and signs that envelope, then
 * sends it by GET or POST. The static cookie store is reused on every request and replaced after
 * each successful response, so all instances share session state, which getCookies reads. Send and
 * read failures become NetworkException with code "01".
 */
package com.symetor.mobile.platform.system;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.mobile.platform.Constants;
import com.symetor.mobile.platform.PlatformManager;
import com.symetor.mobile.platform.PlatformSafeManager;
import com.symetor.mobile.platform.bean.AppInfo;
import com.symetor.mobile.platform.bean.SYS_TXATTR;
import com.symetor.mobile.platform.exception.NetworkException;
import com.symetor.mobile.platform.http.HttpClient;
import com.symetor.mobile.platform.http.HttpException;
import com.symetor.mobile.platform.http.Response;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.mobile.platform.utils.PlatformUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * MBS系统
 */
public class MBSSystem extends BaseSystem<Object>{
	protected HashMap<String, String> params;
	/**
	 * Shared by all instances and refilled by createMbsHeader before every network request. Values
	 * from an earlier call stay until overwritten.
	 */
	private static final HashMap<String, String> HEADER = new HashMap<String, String>(6);
	/**
	 * HTML escaping is off, so escapeJson leaves characters such as < and & as they are and only
	 * escapes what JSON requires.
	 */
	private static final Gson JSON_WRITER = new GsonBuilder().disableHtmlEscaping().create();
	
	public MBSSystem(Context context) {
		super(context);
	}
	private static MBSSystem ccbSystem;

	/**
	 * Public static holder for the token and user info sent in every request header. Whatever sets
	 * its fields affects all later requests.
	 */
	public static MbsRequestHeader mMbsRequestHeader = new MbsRequestHeader();
	
	/**
	 * Overwritten with the transaction code on each request that does not use the cache.
	 */
	public static String mMbsTxcode;
	/** 会话存储 */
	private static CookieStore mCookieStore;
	
	@Override
	public String request_String(String url, HashMap<String, String> param, String cs, boolean newCharset) {
		
		String string = null;
		// A cached response exists when PlatformManager's local response map has a non-empty entry
		// for the current txcode. In that case no HTTP call is made.
		if (isCache()) {
			string = fectchFromCache();
		}else {
			//----------------------------------------------
			// 1.取系统报文属性
			//----------------------------------------------
			SYS_TXATTR sys_txattr = PlatformManager.getSysTxattr();
			mMbsTxcode = sys_txattr.getTxcode();
			//----------------------------------------------
			// 2.HTTP客户端
			//----------------------------------------------
			HttpClient httpClient = getHttpClient(cs);
			setHttpClient(httpClient);
			// Headers are rebuilt before they are attached, so token changes in mMbsRequestHeader
			// take effect on the next request.
			createMbsHeader();
			httpClient.setHeaders(HEADER);
			if (mCookieStore != null) {
				httpClient.setCookie(mCookieStore);
			}
			
			//----------------------------------------------
			// 3.参数
			//----------------------------------------------
			
			String agent = PlatformManager.getSysPara().get("MBS_AGENT");
			String version = mAppInfo.mVersionName;
			String device = mAppInfo.mModel;
			String platform = mAppInfo.mPlatform;
			String txver = PlatformManager.getSysPara().get("MBS_VERSION");

			String mbsRequestMessage = createMbsRequestMessage(mMbsTxcode, "id0", txver, "", param);
			
			// The {%n$s} markers are literal text replaced by String.replace, not format
			// specifiers. For example, agent a"b becomes "agent":"a\"b" after escapeJson.
			String jsonStart = "{\"header\":{\"agent\":\"{%1$s}\",\"version\":\"{%2$s}\","
					+ "\"device\":\"{%3$s}\",\"platform\":\"{%4$s}\",\"local\":\"{%5$s}\",\"ext\":\"{%6$s}\"},";
			String jsonBody = "\"request\":["+mbsRequestMessage+"]}";

			jsonStart = jsonStart.replace("{%1$s}", escapeJson(agent)).replace("{%2$s}", escapeJson(version)).
					replace("{%3$s}", escapeJson(device)).replace("{%4$s}", escapeJson(platform))
					.replace("{%5$s}", "ZH_cn").replace("{%6$s}","");

			MbsLogManager.logD("sendMbsRequest Json "+jsonStart+jsonBody);
			HashMap<String, String> tempMap;
			// A substring test on the configured text, so txcode A01 also matches a value
			// containing A011.
			if(PlatformManager.getSysPara().get("MBS_CS_CHECK").contains(mMbsTxcode)){
				//加参数进行加密
				HashMap<String, String> enMap = new HashMap<String, String>();
				enMap.put("JSON", jsonStart+jsonBody);
				enMap.put("SKEY", Constants.MBS_SKEY);
				enMap.put("MBSKEY",Constants.MBS_MBSKEY);
				enMap.put("USERID",Constants.MBS_USERID);
				enMap.put("BRANCHID", Constants.MBS_BRANCHID);
				String toEncode = new Gson().toJson(enMap);
				// Only the encrypted JSON, its signature and the txcode are sent. The sign is
				// taken over the same plain text that is encrypted.
				tempMap = new HashMap<String, String>(3);
				tempMap.put("JSON", PlatformSafeManager.getEncryptString(toEncode));
				tempMap.put("SIGN", PlatformSafeManager.getSignString(toEncode));
				tempMap.put("TXCODES", mMbsTxcode);
			}else {
				tempMap = new HashMap<String, String>(5);
				tempMap.put("JSON", jsonStart+jsonBody);
				tempMap.put("SKEY", Constants.MBS_SKEY);
				tempMap.put("MBSKEY",Constants.MBS_MBSKEY);
				tempMap.put("USERID",Constants.MBS_USERID);
				tempMap.put("BRANCHID", Constants.MBS_BRANCHID);
			}
			
			//----------------------------------------
			// 4.发送请求
			//----------------------------------------
			
			Response response = null;
			try {
				// A submit type other than GET or POST leaves response null, which throws at the
				// else branch below.
				if(sys_txattr.getSubmitType().equalsIgnoreCase("GET")) {
					if (TextUtils.isEmpty(sys_txattr.getUrl())) {
						response = httpClient.get(getParamsUrl(url, tempMap));
					}else{
						// GET appends the transaction's own path to the base url when one is
						// configured.
						response = httpClient.get(getParamsUrl((url+sys_txattr.getUrl()), tempMap));
					}
				}else if (sys_txattr.getSubmitType().equalsIgnoreCase("POST")) {
					// POST always goes to the base url; the transaction path is not appended.
					response = httpClient.post(url, getBasicNameValuePairs(tempMap));
				}
			}catch(HttpException e)	{
				throw new NetworkException("01");
			}
			
			//----------------------------------------
			// 5.处理接收
			//----------------------------------------
			
			if (response != null) {
				try {
					string = response.asString(cs, newCharset);
					string =  PlatformUtils.subStr(string);
					// The cookie store is saved only after the body is read and trimmed without
					// error.
					mCookieStore = httpClient.getCookie();
				} catch (Exception e) {
					throw new NetworkException("01");
				}
			} else {
				throw new NetworkException("01");
			}
		}
		MbsLogManager.logD("MBSSystem sendRequest result:"+string);
		return string;
		
	}
	
	/**
	 * Builds one request entry as JSON text: txCode, id, version, preassociated and a params
	 * object from attr. USERID, MBSKEY and SKEY keys, in any case, get the Constants values
	 * instead of the caller's.
	 */
	private String createMbsRequestMessage(String txcode, String mbsId, String txver, String preassociated,
			HashMap<String, String> attr) {
		StringBuilder sBuilder = new StringBuilder();
		Iterator<String> sListIt = attr.keySet().iterator();
		String name = "";
		String value = "";
		int count = 0;
		// The last index; entries before it get a trailing comma. With an empty map, size is -1,
		// the loop does not run and params is {}.
		int size = attr.size()-1;
		while(sListIt.hasNext()){
			name = sListIt.next();
			if("USERID".equalsIgnoreCase(name)){
				value = Constants.MBS_USERID;
			}else if("MBSKEY".equalsIgnoreCase(name)){
				value = Constants.MBS_MBSKEY;
			}else if("SKEY".equalsIgnoreCase(name)){
				value = Constants.MBS_SKEY;
			}else{
				value = attr.get(name);
			}
			// Both branches write the same pair, and only the non-last one adds a comma. For
			// {a=1,b=2} this gives "a":"1","b":"2", in HashMap order.
			if(count == size){
				sBuilder.append("\"").append(escapeJson(name)).append("\":\"").append(escapeJson(value)).append("\"");
			}else{
				sBuilder.append("\"").append(escapeJson(name)).append("\":\"").append(escapeJson(value)).append("\"");
				sBuilder.append(",");
			}
			
			count=count+1;
		}
		String message = "{\"txCode\":\"" + escapeJson(txcode) + "\",\"id\":\"" + escapeJson(mbsId) + "\",\"version\":\"" + escapeJson(txver)
				+ "\",\"preassociated\":\"" + escapeJson(preassociated) + "\",\"params\":{" + sBuilder.toString() + "}}";
		MbsLogManager.logD("MBSSystem createMbsRequestMessage: "+message);
		return message;
	}

	private static String escapeJson(String text) {
		// Gson writes the value as a quoted JSON string, and the outer quotes are cut off. For
		// example, a"b becomes a\"b. Null is treated as an empty string.
		String quoted = JSON_WRITER.toJson(text == null ? "" : text);
		return quoted.substring(1, quoted.length() - 1);
	}

	/**
	 * 创建MBS请求头
	 */
	protected HashMap<String, String> createMbsHeader() {
		// The user agent is recomputed from mAppInfo each time. Token and user info come straight
		// from the shared header holder.
		MbsRequestHeader requestHeader = MBSSystem.mMbsRequestHeader;
		HEADER.put("MBC-User-Agent", requestHeader.getMBC_User_Agent(mAppInfo));
		//UserToken
		HEADER.put("UserToken", requestHeader.mUserToken);
		//MBC_User_Info
		HEADER.put("MBC-User-Info", requestHeader.mMBC_User_Info);
		return HEADER;
	}
	
	/**
	 * MBS请求头
	 * 
	 */
	public static class MbsRequestHeader{
		public String mMBS_User_Agent;
		public String mUserToken;
		public String mMBC_User_Info;
		/**
		 * Fields start empty, not null, so the header map never gets a null value from a fresh
		 * holder.
		 */
		public MbsRequestHeader() {
			mMBS_User_Agent = "";
			mUserToken = "";
			mMBC_User_Info = "";
		}
		/**
		 * Joins system version, app version, version code, device id, page version and resolution
		 * with slashes, ending in a trailing slash.
		 */
		public String getMBC_User_Agent(AppInfo appInfo) {
			return "PADCCB/AndroidPAD/" + appInfo.mSysVersionName +
					"/" + appInfo.mVersionName + "/" + appInfo.mVersionCode + 
					"/" + appInfo.mDeviceId + "/" + appInfo.mPageVersion + 
					"/" + appInfo.mResolution + "/";
		}
		@Override
		public String toString() {
			return "MbsRequestHeader [mMBS_User_Agent=" + mMBS_User_Agent + ", mUserToken=" + mUserToken
					+ ", mMBC_User_Info=" + mMBC_User_Info + "]";
		}
	}
	
	/**
	 * 从缓存获取数据
	 */
	@Override
	protected String fectchFromCache() {
		// Returns an empty string when there is no local response map, and null when the map has
		// no entry for the txcode.
		SYS_TXATTR sys_txattr = PlatformManager.getSysTxattr();
		String key = sys_txattr.getTxcode();
		String localResponse = "";
		if (PlatformManager.getLocalResponse() != null) {
			localResponse = PlatformManager.getLocalResponse().get(key);
		}
		return localResponse;
	}

	/**
	 * 是否使用缓存
	 */
	@Override
	protected boolean isCache() {
		SYS_TXATTR sys_txattr = PlatformManager.getSysTxattr();
		String key = sys_txattr.getTxcode();
		if (PlatformManager.getLocalResponse() != null
				&&! TextUtils.isEmpty(PlatformManager.getLocalResponse().get(key))) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Not synchronized. The context is used only on the first call; later calls return the same
	 * instance.
	 */
	public static MBSSystem getMBSSystem(Context context,HashMap<String, String> attr1) {
		if (ccbSystem == null) {
			ccbSystem = new MBSSystem(context);
		}

		return ccbSystem;
	}
	
	/**
	 * 参数拼装
	 */
	public static String assembleParams(HashMap<String, String> params) {
		// Builds a query string. For {a="x y"}, the result is a=x+y. Keys are not encoded, and
		// entries are joined with &.
		if (params == null || params.size() == 0) {
			return "";
		}
		StringBuffer sb = new StringBuffer(512);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			String key = entry.getKey();
			// Null keys are skipped, and null values are sent as an empty value such as k=.
			if (key == null) {
				continue;
			}
			String value = entry.getValue();
			if (value == null) {
				value = "";
			}
			try {
				value = URLEncoder.encode(value, "UTF-8");
				sb.append(key);
				sb.append("=");
				sb.append(value);
				sb.append("&");
			} catch (Exception e) {
				// If encoding fails, that entry is dropped from the query, and the others are
				// still sent.
				MbsLogManager.logD(e.toString());
			}
		}
		// Removes the trailing & left by the last appended entry.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}
	/**
	 * 获取Cookie
	 */
	public static String getCookies() {
		// Returns the value of the CCBIBS1 cookie from the shared store, or an empty string when
		// there is no store or no such cookie.
		if (mCookieStore == null) {
			return "";
		}
		for (Cookie cookie : mCookieStore.getCookies()) {
			if ("CCBIBS1".equals(cookie.getName())) {
				return cookie.getValue();
			}
		}
		return "";
	}
}
