/*
 * Wraps a server reply with a string Content payload, an int status Code and a Msg text. A reply
 * that is not set yet reads as null, 0 and null.
 */
package com.dorrito.supplychain.module.main.entity;

/**
 * <p> Descriptionï¼šsession -> Content</>
 */
public class SessionEntity {


    /**
     * Content : String
     * Code : 1
     * Msg : String
     */

    private String Content;
    /**
     * A primitive int, so a reply without a Code field reads as 0 rather than null.
     */
    private int Code;
    private String Msg;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
