/*
 * Holds the getinfo response as parsed by SplashModel: an int Second, a modify-date string, an
 * image URL and a name.
 */
package com.dorrito.supplychain.module.usercenter.entity;

public class SplashEntity {

    /**
     * Primitive int, so a value missing from the JSON leaves it at 0.
     */
    private int    Second;
    private String ModifyDate;
    private String ImgUrl;
    private String Name;

    public int getSecond() {
        return Second;
    }

    public void setSecond(int second) {
        Second = second;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
