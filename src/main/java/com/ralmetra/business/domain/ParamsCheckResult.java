/*
 * Holds the outcome of a parameter check or server reply: a success flag, a response code and
 * message, and optional response date, time, journal number and trace id. Several constructors
 * fill different subsets of these fields, and any field a constructor skips stays null, or false
 * for the flag. The @JsonAttribute getters expose the string fields to the JSON library under the
 * same names the fields carry. toString and setErrorMessage hand their work to native
 * JniLib1568175671 calls.
 */
package com.ralmetra.business.domain;

import com.bangcle.andJni.JniLib1568175671;

import thirdparty.json.core.annotation.JsonAttribute;

public class ParamsCheckResult {
    @JsonAttribute(name = "Txn_Rsp_Inf")
    private String Txn_Rsp_Inf;
    @JsonAttribute(name = "Txn_Rsp_Cd_Dsc")
    private String Txn_Rsp_Cd_Dsc;
    @JsonAttribute(name = "Rsp_Dt")
    private String Rsp_Dt;
    @JsonAttribute(name = "Rsp_Tm")
    private String Rsp_Tm;
    @JsonAttribute(name = "Rqs_Jrnl_No")
    private String Rqs_Jrnl_No;
    @JsonAttribute(name = "Sys_Evt_Trace_Id")
    private String Sys_Evt_Trace_Id;
    /**
     * Only constructors that take a success argument, or setSuccess, change this from false.
     */
    private boolean isSuccess = false;

    public ParamsCheckResult(boolean success, String ErrorCode, String ErrorMessages) {
        this.isSuccess = success;
        this.Txn_Rsp_Cd_Dsc = ErrorCode;
        this.Txn_Rsp_Inf = ErrorMessages;
    }

    /**
     * isSuccess keeps its default of false, so this form always describes a failure.
     */
    public ParamsCheckResult(String ErrorCode, String ErrorMessages) {
        this.Txn_Rsp_Cd_Dsc = ErrorCode;
        this.Txn_Rsp_Inf = ErrorMessages;
    }

    public ParamsCheckResult(boolean success, String ErrorCode, String ErrorMessages, String marketingContent) {
        this.isSuccess = success;
        this.Txn_Rsp_Cd_Dsc = ErrorCode;
        this.Txn_Rsp_Inf = ErrorMessages;
    }

    /**
     * Arguments come in the order code, then message; the six-string constructor below takes
     * message first, so swapping between them needs the arguments reordered.
     */
    public ParamsCheckResult(boolean success, String ErrorCode, String ErrorMessages, String Rsp_Dt, String Rsp_Tm, String Rqs_Jrnl_No, String Sys_Evt_Trace_Id) {
        this.isSuccess = success;
        this.Txn_Rsp_Cd_Dsc = ErrorCode;
        this.Txn_Rsp_Inf = ErrorMessages;
        this.Rsp_Dt = Rsp_Dt;
        this.Rsp_Tm = Rsp_Tm;
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }


    /**
     * Message comes before code here, the reverse of the other constructors, and isSuccess stays
     * false.
     */
    public ParamsCheckResult(String ErrorMessages, String ErrorCode, String Rsp_Dt, String Rsp_Tm, String Rqs_Jrnl_No, String Sys_Evt_Trace_Id) {


        this.Txn_Rsp_Inf = ErrorMessages;
        this.Txn_Rsp_Cd_Dsc = ErrorCode;
        this.Rsp_Dt = Rsp_Dt;
        this.Rsp_Tm = Rsp_Tm;
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }

    public ParamsCheckResult(boolean success) {
        this.isSuccess = success;
    }

    public ParamsCheckResult(boolean success, String ErrorMessages) {
        this.isSuccess = success;
        this.Txn_Rsp_Inf = ErrorMessages;
    }

    @JsonAttribute(name = "Rqs_Jrnl_No")
    public String getRqs_Jrnl_No() {
        return Rqs_Jrnl_No;
    }

    @JsonAttribute(name = "Rsp_Dt")
    public String getRsp_Dt() {
        return Rsp_Dt;
    }

    @JsonAttribute(name = "Rsp_Tm")
    public String getRsp_Tm() {
        return Rsp_Tm;
    }

    @JsonAttribute(name = "Sys_Evt_Trace_Id")
    public String getSys_Evt_Trace_Id() {
        return Sys_Evt_Trace_Id;
    }

    @JsonAttribute(name = "Txn_Rsp_Cd_Dsc")
    public String getTxn_Rsp_Cd_Dsc() {
        return Txn_Rsp_Cd_Dsc;
    }

    /**
     * The text comes from a native call that receives this instance, not from concatenating fields
     * in Java.
     */
    @Override
    public String toString() {
        return (String) JniLib1568175671.cL(this, 46);
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @JsonAttribute(name = "Txn_Rsp_Inf")
    public String getTxn_Rsp_Inf() {
        return Txn_Rsp_Inf;
    }
    /**
     * The Java body assigns no field itself; it passes the instance and all six arguments to a
     * native JniLib1568175671.cV call.
     */
    public void setErrorMessage(String ErrorCode, String ErrorMessages, String Rsp_Dt, String Rsp_Tm, String Rqs_Jrnl_No, String Sys_Evt_Trace_Id ){
        JniLib1568175671.cV(this, ErrorCode, ErrorMessages, Rsp_Dt, Rsp_Tm, Rqs_Jrnl_No, Sys_Evt_Trace_Id, 45);
    }
}
