/*
 * A Robolectric shadow, installed through @Config on the test classes, that replaces
 * isNumericAddress with a check that reads the string alone.
 */
package com.dorrito.supplychain;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's InetAddresses.isNumericAddress resolves names (so "localhost" counts as numeric, and the OSS client then
 * asks for an IP Host header); on a device it only parses literals, as here.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        // A string of digits and dots is numeric, and so is anything containing a colon, as IPv6
        // forms do; localhost has letters and no colon, so it is false. The dotted form's ranges
        // are not checked.
        return address.matches("[0-9.]+") || address.contains(":");
    }
}
