/*
 * Holds one sales record as parsed from a JSON response and lets it travel between Android
 * components as a Parcelable. The fields are plain values with getters and setters. writeToParcel
 * and the Parcel constructor must stay in step, since Parcel data carries no field names and is
 * read back purely by position.
 */
package com.dorrito.supplychain.module.sales.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesEntity implements Parcelable {

    private String ErrorRemark;
    private String MaterialId;
    private String Code;
    private String FullName;
    private String Standard;
    private String Color;
    private String DealerName;
    private String Imei;
    /**
     * SalesModel uses this as the grouping key, so records with the same state end up in the same
     * list.
     */
    private int State;
    private String CreateDate;

    public String getErrorRemark() {
        return ErrorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        ErrorRemark = errorRemark;
    }

    public String getMaterialId() {
        return MaterialId;
    }

    public void setMaterialId(String materialId) {
        MaterialId = materialId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor below; adding, removing
        // or reordering a field on one side only shifts every later value into the wrong field.
        dest.writeString(this.MaterialId);
        dest.writeString(this.Code);
        dest.writeString(this.FullName);
        dest.writeString(this.Standard);
        dest.writeString(this.Color);
        dest.writeString(this.DealerName);
        dest.writeString(this.Imei);
        dest.writeInt(this.State);
        dest.writeString(this.CreateDate);
    }

    public SalesEntity() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, with State read by readInt
     * between the seventh and eighth string, matching its place on the write side.
     */
    protected SalesEntity(Parcel in) {
        this.MaterialId = in.readString();
        this.Code = in.readString();
        this.FullName = in.readString();
        this.Standard = in.readString();
        this.Color = in.readString();
        this.DealerName = in.readString();
        this.Imei = in.readString();
        this.State = in.readInt();
        this.CreateDate = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray
     * supplies typed arrays of the given size.
     */
    public static final Parcelable.Creator<SalesEntity> CREATOR = new Parcelable.Creator<SalesEntity>() {
        @Override
        public SalesEntity createFromParcel(Parcel source) {
            return new SalesEntity(source);
        }

        @Override
        public SalesEntity[] newArray(int size) {
            return new SalesEntity[size];
        }
    };
}
