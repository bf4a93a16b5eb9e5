/*
 * Release build settings for the SDK: package name, key length, debug flag, build type, flavor and
 * version label.
 */
package com.ralmetra;

public final class SdkConstants {
    public static final String PACKAGE_NAME = "com.ralmetra";
    public static final int KEY_LENGTH = 6;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String SDK_VERSION = "Android-SDK-1.4.3";
}
