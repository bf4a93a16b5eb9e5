// Stand-in for the central sign-in library's failure: the message to show.
package com.dorrito.service.login.bean;

public class FailureBean {
    private String Msg;

    public FailureBean(String msg) { Msg = msg; }
    public String getMsg() { return Msg; }
}
