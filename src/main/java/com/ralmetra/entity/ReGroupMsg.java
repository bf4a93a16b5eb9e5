/*
 * Holds a transaction response as six strings: code description, response message, request journal
 * number, response date, response time and a trace id. The two-argument constructor sets only the
 * code and message, while the six-argument one sets all six. getBodyInfo passes this object and
 * two e values to JniLib1568175671 with key 0x67 and casts the result to e. Each getter and setter
 * carries a b_2 annotation whose name repeats its field's spelling exactly.
 */
package com.ralmetra.entity;

import b.a.a.a.b_2;
import b.a.a.e;

import com.bangcle.andJni.JniLib1568175671;

import java.io.Serializable;

public class ReGroupMsg  implements Serializable {
    private String Txn_Rsp_Cd_Dsc;//响应代码
    private String Txn_Rsp_Inf;//响应信息

    private String Rqs_Jrnl_No;//请求流水号
    private String Rsp_Dt;//响应日期
    private String Rsp_Tm;//响应时间
    /**
     * Only the six-argument constructor or setSys_Evt_Trace_Id fills this field.
     */
    private String Sys_Evt_Trace_Id;

    /**
     * Leaves Rqs_Jrnl_No, Rsp_Dt, Rsp_Tm and Sys_Evt_Trace_Id null, so their getters return null
     * until they are set.
     */
    public ReGroupMsg(String Txn_Rsp_Cd_Dsc,String Txn_Rsp_Inf){
        this.Txn_Rsp_Cd_Dsc=Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf=Txn_Rsp_Inf;
    }

    /**
     * The parameter order differs from the field order: journal number, date and time come first,
     * then code and message, with the trace id last. Swapping two String arguments still compiles.
     */
    public ReGroupMsg(String Rqs_Jrnl_No,String Rsp_Dt,String Rsp_Tm,String Txn_Rsp_Cd_Dsc,String Txn_Rsp_Inf,String Sys_Evt_Trace_Id){
        this.Rqs_Jrnl_No=Rqs_Jrnl_No;
        this.Rsp_Dt=Rsp_Dt;
        this.Rsp_Tm=Rsp_Tm;
        this.Txn_Rsp_Cd_Dsc=Txn_Rsp_Cd_Dsc;
        this.Txn_Rsp_Inf=Txn_Rsp_Inf;
        this.Sys_Evt_Trace_Id=Sys_Evt_Trace_Id;
    }

    public e getBodyInfo(e head, e data){
        int key = 0x67;
        // body is implemented in native code
        return (e) JniLib1568175671.cL(this,head,data, key);
    }

    /**
     * Each getter and its matching setter below carry the same name value, written exactly as the
     * field with its underscores and capitals.
     */
    @b_2(name = "Rqs_Jrnl_No")//请求流水号
    public String getRqs_Jrnl_No() {
        return Rqs_Jrnl_No;
    }

    @b_2(name = "Rsp_Dt")//响应日期
    public String getRsp_Dt() {
        return Rsp_Dt;
    }

    @b_2(name = "Rsp_Tm")//响应时间
    public String getRsp_Tm() {
        return Rsp_Tm;
    }

    @b_2(name = "Sys_Evt_Trace_Id")
    public String getSys_Evt_Trace_Id() {
        return Sys_Evt_Trace_Id;
    }

    @b_2(name = "Txn_Rsp_Cd_Dsc")
    public String getTxn_Rsp_Cd_Dsc() {
        return Txn_Rsp_Cd_Dsc;
    }

    @b_2(name = "Txn_Rsp_Inf")
    public String getTxn_Rsp_Inf() {
        return Txn_Rsp_Inf;
    }

    @b_2(name = "Rqs_Jrnl_No")
    public void setRqs_Jrnl_No(String Rqs_Jrnl_No) {
        this.Rqs_Jrnl_No = Rqs_Jrnl_No;
    }

    @b_2(name = "Rsp_Dt")
    public void setRsp_Dt(String Rsp_Dt) {
        this.Rsp_Dt = Rsp_Dt;
    }

    @b_2(name = "Rsp_Tm")
    public void setRsp_Tm(String Rsp_Tm) {
        this.Rsp_Tm = Rsp_Tm;
    }

    @b_2(name = "Sys_Evt_Trace_Id")
    public void setSys_Evt_Trace_Id(String Sys_Evt_Trace_Id) {
        this.Sys_Evt_Trace_Id = Sys_Evt_Trace_Id;
    }

    @b_2(name = "Txn_Rsp_Cd_Dsc")
    public void setTxn_Rsp_Cd_Dsc(String Txn_Rsp_Cd_Dsc) {
        this.Txn_Rsp_Cd_Dsc = Txn_Rsp_Cd_Dsc;
    }

    @b_2(name = "Txn_Rsp_Inf")
    public void setTxn_Rsp_Inf(String Txn_Rsp_Inf) {
        this.Txn_Rsp_Inf = Txn_Rsp_Inf;
    }




}
