// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
package com.symetor.mobile.platform.bean;

public class AppInfo {
    public String mVersionName;
    public String mModel;
    public String mPlatform;
    public String mSysVersionName;
    public String mVersionCode;
    public String mDeviceId;
    public String mPageVersion;
    public String mResolution;
}
