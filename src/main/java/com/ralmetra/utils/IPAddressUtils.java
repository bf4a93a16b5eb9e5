/*
 * Finds the device's local IP and MAC address by several routes: java.net interface enumeration,
 * reading sysfs address files through a shell command or a file loader, and calls into
 * JniLib1568175671. getMac chooses the route by API level. Below M it uses the Wi-Fi-info route,
 * and from M up to N it uses getMacAddress(Context). At N and above it uses the interface that
 * owns the first non-loopback IPv4 address, falling back to the busybox route when that result is
 * empty. getMacAddress() depends on getLocalInetAddress to choose its interface, and no state is
 * kept between calls.
 */
package com.ralmetra.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.log.AppLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class IPAddressUtils {
    public IPAddressUtils() {
    }

    // Returns the first output line containing the filter, null if none matches,
    // or the lines read so far if the command fails.
    private static String callCmd(String cmd, String filter) {
        String result = "";

        try {
            // Output is read only until a matching line or the end of the stream, and the lines
            // are read on the calling thread, so the call blocks while the command runs.
            Process pr = Runtime.getRuntime().exec(cmd);
            InputStreamReader ir = new InputStreamReader(pr.getInputStream());
            BufferedReader input = new BufferedReader(ir);

            String line;
            while(true) {
                line = input.readLine();
                if(line == null || line.contains(filter)) {
                    return line;
                }

                // Lines are joined with no separator, and this text is returned only when an
                // exception interrupts reading. For example, "a" and "b" read before a failure
                // give "ab".
                result = result + line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;

        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();

            while(en.hasMoreElements()) {
                Enumeration<InetAddress> en_netInterface = en.nextElement().getInetAddresses();

                while(en_netInterface.hasMoreElements()) {
                    ip = en_netInterface.nextElement();
                    // The first non-loopback address whose text has no colon is accepted, which
                    // selects an IPv4 literal, because IPv6 text always contains ':'.
                    if(!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1) {
                        break;
                    }

                    // The candidate is cleared so that a rejected final address is not returned.
                    // The result is null when nothing matches or a SocketException occurs.
                    ip = null;
                }

                if(ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return ip;
    }

    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            String ipaddress = "";
            while(interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();

                while(addresses.hasMoreElements()) {
                    InetAddress inetAddress = addresses.nextElement();
                    ipaddress = ipaddress + inetAddress.getHostAddress() + "\n";
                    if(!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }

            return ipaddress;
        } catch (SocketException e) {
            e.printStackTrace();
            // On failure this returns fixed Chinese text meaning "fetch failed", not null, so
            // callers cannot tell it from an address by a null check.
            return "获取失败";
        }
    }

    public static String getLocalMacAddressFromBusybox() {
        return (String)JniLib1568175671.cL(165);
    }

    public static String getLocalMacAddressFromWifiInfo(Context context) {
        return (String)JniLib1568175671.cL(context, 166);
    }

    public static String getMac(Context context) {
        // When the N-and-above path finds a non-empty result, getMacAddress() is called a second
        // time to return it, which enumerates the interfaces twice.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M?getLocalMacAddressFromWifiInfo(context):(Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M?getMacAddress(context):(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?(!TextUtils.isEmpty(getMacAddress())?getMacAddress():getLocalMacAddressFromBusybox()):"02:00:00:00:00:00"));
    }

    public static String getMacAddress() {
        String macSerial = null;

        try {
            // A null address from getLocalInetAddress, or an interface without a hardware address,
            // throws here. The empty catch swallows that, and the method returns null.
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] macAddr = networkInterface.getHardwareAddress();
            StringBuffer buf = new StringBuffer();

            for(int i = 0; i < macAddr.length; ++i) {
                if(i != 0) {
                    buf.append(':');
                }

                String str = Integer.toHexString(macAddr[i] & 255);
                // Here 0 + str concatenates "0" in front of single-digit hex, so 0x0a becomes
                // "0a". Uppercasing later turns bytes {0x00, 0x1a} into "00:1A".
                buf.append(str.length() == 1?0 + str:str);
            }

            macSerial = buf.toString().toUpperCase();
        } catch (Exception e) {
            ;
        }

        return macSerial;
    }

    public static String getMacAddress(Context ctx) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Only below API level M is the context-based lookup tried first. An empty result
            // falls through to the sysfs file.
            String macAddress0 = getMacAddress0(ctx);
            if(!TextUtils.isEmpty(macAddress0)) {
                return macAddress0;
            }
        }

        String macSerial = "";
        try {
            // Only the first output line of the wlan0 address file is used, trimmed of whitespace.
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            String str = input.readLine();
            if(str != null) {
                macSerial = str.trim();
            }
        } catch (Exception e) {
            AppLog.e("----->NetInfoManager", "getMacAddress:" + e.toString());
        }

        if(macSerial == null || "".equals(macSerial)) {
            try {
                // The fallback reads the eth0 address, uppercases it and keeps 17 characters, the
                // length of "AA:BB:CC:DD:EE:FF". Shorter text throws, is logged, and the method
                // returns an empty string.
                return loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.e("----->NetInfoManager", "getMacAddress:" + e.toString());
            }
        }

        return macSerial;
    }

    private static String getMacAddress0(Context context) {
        return (String)JniLib1568175671.cL(context, 167);
    }

    private static boolean isAccessWifiStateAuthorized(Context context) {
        return JniLib1568175671.cZ(context, 168);
    }

    private static String loadFileAsString(String fileName) {
        return (String)JniLib1568175671.cL(fileName, 169);
    }

    private static String loadReaderAsString(Reader reader) throws IOException {
        StringBuilder result = new StringBuilder();
        char[] buffer = new char[4096];

        int readCount;
        // The reader is read in 4096-character chunks until read returns -1, so the whole stream
        // is buffered in memory.
        while((readCount = reader.read(buffer)) >= 0) {
            result.append(buffer, 0, readCount);
        }

        return result.toString();
    }
}
