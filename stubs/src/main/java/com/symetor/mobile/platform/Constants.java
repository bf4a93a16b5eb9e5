// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
package com.symetor.mobile.platform;

public class Constants {
    public static String MBS_SKEY = "";
    public static String MBS_MBSKEY = "";
    public static String MBS_USERID = "";
    public static String MBS_BRANCHID = "";
}
