// Stand-in for the central sign-in library's login result: the central token.
package com.dorrito.service.login.bean;

public class LoginBean {
    private String Token;

    public String getToken() { return Token; }
    public void setToken(String token) { Token = token; }
}
