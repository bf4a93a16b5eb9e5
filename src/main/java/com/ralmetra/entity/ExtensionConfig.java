/*
 * A plain mutable holder: each setter stores its value as given and each getter returns it, with
 * no checks, so a field never set reads as null. A single instance gathers the Application and the
 * face SDK's two settings so they can be passed on together.
 */
package com.ralmetra.entity;

import android.app.Application;

/**
 * Settings of the face-recognition extension: the application, its secret and its console address.
 */
public class ExtensionConfig {
    /**
     * Holds the Application object itself rather than a shorter-lived Context.
     */
    private Application application;
    private String faceSDK_appSecretS;
    private String faceSDK_safeConsoleAddr;

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public String getFaceSDK_appSecretS() {
        return faceSDK_appSecretS;
    }

    public void setFaceSDK_appSecretS(String faceSDK_appSecretS) {
        this.faceSDK_appSecretS = faceSDK_appSecretS;
    }

    public String getFaceSDK_safeConsoleAddr() {
        return faceSDK_safeConsoleAddr;
    }

    public void setFaceSDK_safeConsoleAddr(String faceSDK_safeConsoleAddr) {
        this.faceSDK_safeConsoleAddr = faceSDK_safeConsoleAddr;
    }
}
