/*
 * An eager singleton: INSTANCE is built when the class loads, so every getInstance call returns
 * the same object and reads the same signKey.
 */
package com.ralmetra.core;

/**
 * Holds the SDK's configuration for the process; the sign key unseals the approval response.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private String signKey;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getSignKey() {
        return signKey;
    }
}
