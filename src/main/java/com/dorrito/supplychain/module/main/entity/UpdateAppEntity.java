/*
 * Carries an app update check result: whether to update, the IsHot flag, a download Url and
 * release text. toString prints all four for logging.
 */
package com.dorrito.supplychain.module.main.entity;

public class UpdateAppEntity {


    /**
     * IsUpdate : 1
     * IsHot : 1
     * Url :
     * NewInfo :
     */

    private int IsUpdate;
    private int IsHot;
    private String Url;
    private String NewInfo;

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

    public int getIsHot() {
        return IsHot;
    }

    /**
     * Unlike the other setters here, this one returns this, so only a call to it can be chained.
     */
    public UpdateAppEntity setIsHot(int isHot) {
        IsHot = isHot;
        return this;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getNewInfo() {
        return NewInfo;
    }

    public void setNewInfo(String newInfo) {
        NewInfo = newInfo;
    }

    @Override
    public String toString() {
        // Quotes the two strings but not the two ints, so an unset Url prints as Url='null'.
        return "UpdateAppEntity{" +
                "IsUpdate=" + IsUpdate +
                ", IsHot=" + IsHot +
                ", Url='" + Url + '\'' +
                ", NewInfo='" + NewInfo + '\'' +
                '}';
    }
}
