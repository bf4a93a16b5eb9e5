/*
 * Gathers device, app and network identity values as strings: build fields from android.os.Build,
 * the package name from the context that ProductManager holds, a site-local IP and the wlan0 MAC
 * from java.net interface enumeration, and hex digests of package signatures. Several methods pass
 * their arguments to JniLib1568175671 and cast what it returns. getDeviceName relies on
 * capitalize, and getSingInfo feeds getSignatures into getSignatureString. The methods keep no
 * state between calls, so they can be called in any order.
 */
package com.ralmetra.utils;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Build;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.contact.ProductManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Enumeration;

public class DeviceHelper {
    /**
     * Algorithm name that MessageDigest.getInstance accepts; getSingInfo compares its type
     * argument against the same text.
     */
    public static final String SHA1 = "SHA1";
    private static String TAG = DeviceHelper.class.getSimpleName();

    private static String capitalize(String s) {
        return (String)JniLib1568175671.cL(s, 153);
    }

    public static String getAPPPackageName() {
        // If ProductManager.getContext returns null, the next line throws NullPointerException.
        Context context = ProductManager.getContext();
        return context.getPackageName();
    }

    public static int getAPPVersion() {
        return JniLib1568175671.cI(154);
    }

    public static String getAPPVersionName() {
        return (String)JniLib1568175671.cL(155);
    }

    private static String getAndroidId() {
        return (String)JniLib1568175671.cL(156);
    }

    public static String getDateOrTime(String pattern) {
        return (String)JniLib1568175671.cL(pattern, 157);
    }

    public static String getDeviceBindUniqueId() {
        return (String)JniLib1568175671.cL(158);
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceId() {
        return (String)JniLib1568175671.cL(159);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The maker is not repeated when the model already begins with it. With manufacturer "ABC"
        // and model "ABC X1" the result is capitalize("ABC X1"). With model "X1" it is
        // capitalize("ABC") + " X1". startsWith is case-sensitive, so manufacturer "abc" with
        // model "ABC X1" takes the second branch.
        return model.startsWith(manufacturer) ? capitalize(model) : capitalize(manufacturer) + " " + model;
    }

    public static String getDeviceUniqueId() {
        return (String)JniLib1568175671.cL(160);
    }

    private static String getIMSI() {
        return (String)JniLib1568175671.cL(161);
    }

    public static String getIpAddress() {
        String hostAddress = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();

            // Interfaces and their addresses are scanned in the order the platform reports them,
            // so that order decides which address wins.
            while(en.hasMoreElements()) {
                NetworkInterface anInterface = en.nextElement();
                Enumeration<InetAddress> ap = anInterface.getInetAddresses();

                while(ap.hasMoreElements()) {
                    InetAddress ia = ap.nextElement();
                    // first non-loopback, non-link-local, site-local address
                    if(!ia.isLoopbackAddress() && !ia.isLinkLocalAddress() && ia.isSiteLocalAddress()) {
                        return ia.getHostAddress();
                    }
                }
            }
            // No site-local address was found, so this returns null, the same as the
            // SocketException path. Site-local means 10/8, 172.16/12 or 192.168/16 for IPv4.
            return hostAddress;
        } catch (SocketException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getIpAddress(Context context) {
        return (String)JniLib1568175671.cL(context, 162);
    }

    public static String getMODEL() {
        return Build.MODEL;
    }

    public static String getMac() {
        try {
            // Only the interface named wlan0, compared ignoring case, counts, and the first match
            // decides the result.
            for(NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if(!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] addr = networkInterface.getHardwareAddress();
                // An interface without a hardware address yields an empty string, not the fixed
                // address returned at the end.
                if(addr == null) {
                    return "";
                }

                StringBuilder buf = new StringBuilder();

                for(byte b : addr) {
                    // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x0A and
                    // -1 give "0A:FF:".
                    buf.append(String.format("%02X:", Byte.valueOf(b)));
                }

                if(buf.length() > 0) {
                    // This drops the trailing colon, turning "0A:FF:" into "0A:FF". The guard lets
                    // an empty array return "".
                    buf.deleteCharAt(buf.length() - 1);
                }

                return buf.toString();
            }
        } catch (Exception e) {
        }
        // This is reached when no wlan0 interface exists, or when any exception is thrown and
        // silently swallowed above.
        return "02:00:00:00:00:00";
    }

    public static String getSDKVersion() {
        // The API level as text, for example "29".
        return Build.VERSION.SDK;
    }

    public static String getSignatureString(Signature sig, String type) {
        byte[] hexBytes = sig.toByteArray();

        try {
            // An algorithm name unknown to MessageDigest throws NoSuchAlgorithmException, which
            // ends at the "error!" return.
            MessageDigest messageDigest = MessageDigest.getInstance(type);
            if(messageDigest != null) {
                byte[] digest = messageDigest.digest(hexBytes);
                StringBuilder hexString = new StringBuilder();

                for(byte b : digest) {
                    // two lowercase hex digits per byte
                    String appendString = Integer.toHexString(255 & b | 256);
                    // OR-ing with 256 forces three hex digits, so substring(1, 3) keeps two. Byte
                    // 0x05 becomes "105" and then "05", and byte -1 becomes 0x1ff and then "ff".
                    hexString.append(appendString.substring(1, 3));
                }

                return hexString.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "error!";
    }

    public static Signature[] getSignatures(Context context, String packageName) {
        return (Signature[])JniLib1568175671.cL(context, packageName, 163);
    }

    public static String getSingInfo(Context context, String packageName, String type) {
        Signature[] signatures = getSignatures(context, packageName);
        // Only the first signature is hashed, and only when type equals "SHA1". Any other type, or
        // an empty array, returns null, and a null array throws NullPointerException.
        for(Signature sig : signatures) {
            if("SHA1".equals(type)) {
                return getSignatureString(sig, "SHA1");
            }
        }

        return null;
    }

    public static String getSysVersion() {
        // The user-visible Android release string, for example "10".
        return Build.VERSION.RELEASE;
    }

    private static String intToIp(int ip) {
        return (String)JniLib1568175671.cL(ip, 164);
    }
}
