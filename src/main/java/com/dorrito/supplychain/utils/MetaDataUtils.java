/*
 * Reads build settings stored as application meta-data, each getter looking up one fixed key
 * through the utilcode MetaDataUtils. That class shares this one's simple name, which is why it is
 * written fully qualified. The flag getters turn the stored text into a Boolean. The image path
 * getters join a shared parent folder with a subfolder for each purpose.
 */
package com.dorrito.supplychain.utils;

import com.dorrito.supplychain.oss.ImageParentPath;

public class MetaDataUtils {
    public static String getBaseUrl() {
        return com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("BaseUrl");
    }

    public static  String getSignUrl() {
        return com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("SIGN_URL");
    }

    public static String getUpdateType() {
        return com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("UpdateType");
    }

    public static String getFlavor() {
        return com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("FLAVOR");
    }


    public static String getBaseUrlImage() {
      return   com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("BaseUrlImage");
    }

    public static String getOSS_ENDPOINT() {
     return    com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("OSS_ENDPOINT");
    }

    public static String getSTART_URL() {
     return    com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("START_URL");


    }

    public static String getZTBaseUrl() {
        return com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("ZTBaseUrl");

    }


    public static String getBUCKET_NAME() {
       return  com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("BUCKET_NAME");


    }

    public static Boolean getCreditPointsEnable() {

        // True only when the stored text equals "true" exactly, case included; any other text, or
        // no value at all, gives false.
        return String.valueOf(true).equals(com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("CreditPointsEnable"));

    }

    public static Boolean getCommunityEnable() {

        return String.valueOf(true).equals(com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("CommunityEnable"));

    }


    public static String getFeedbackImgParentPath() {

        // Appends the enum constant's name in lower case plus a slash to IMG_PARENT_PATH, so
        // FEEDBACK becomes the subfolder "feedback/"; the image path getters below follow the same
        // pattern.
        return com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("IMG_PARENT_PATH") + ImageParentPath.FEEDBACK.name().toLowerCase() + "/";

    }

    public static String getVoucherImgParentPath() {

        return com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("IMG_PARENT_PATH") + ImageParentPath.VOUCHER.name().toLowerCase() + "/";

    }

    public static String getObjectionImgParentPath() {

        return com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("IMG_PARENT_PATH") + ImageParentPath.OBJECTION.name().toLowerCase() + "/";

    }


    public static String getVerifiedImgParentPath() {

        return com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("IMG_PARENT_PATH") + ImageParentPath.VERIFIED.name().toLowerCase() + "/";

    }

    public static String getProfilePicturegParentPath() {

        // PROFILE_PICTURE keeps its underscore, giving "profile_picture/".
        return com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp("IMG_PARENT_PATH") + ImageParentPath.PROFILE_PICTURE.name().toLowerCase() + "/";

    }



}
