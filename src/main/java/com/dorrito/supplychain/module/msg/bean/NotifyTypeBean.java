/*
 * Describes a notice type: its id, code, display name, parent id, enabled mark and description.
 * The class is plain accessors with no checks. Nothing here builds a hierarchy from ParentId or
 * reads EnabledMark, and EnabledMark defaults to 0 when never set.
 */
package com.dorrito.supplychain.module.msg.bean;

public class NotifyTypeBean {

    private String MsgTypeId;
    private String Code;
    private String FullName;
    private String ParentId;
    private int EnabledMark;
    private String Description;

    public String getMsgTypeId() {
        return MsgTypeId;
    }

    public void setMsgTypeId(String MsgTypeId) {
        this.MsgTypeId = MsgTypeId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    public int getEnabledMark() {
        return EnabledMark;
    }

    public void setEnabledMark(int EnabledMark) {
        this.EnabledMark = EnabledMark;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
