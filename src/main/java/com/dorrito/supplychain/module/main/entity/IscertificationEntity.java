/*
 * Holds the certification check's answer that reaches successGetIscertification: two flags and a
 * token String, with both flags false until set.
 */
package com.dorrito.supplychain.module.main.entity;

public class IscertificationEntity {
    /**
     * IsCertification : [bool]//是否认证：true:已认证
     * IsLoans : [bool]//判断授信：false：未授信，不显示我要借款
     * Token : [string]返回用户healineToken
     *
     */

    private boolean IsCertification;
    private boolean IsLoans;
    private String Token;

    /**
     * The field names start with Is, so the boolean getters come out as isIsCertification and
     * isIsLoans.
     */
    public boolean isIsCertification() {
        return IsCertification;
    }

    public void setIsCertification(boolean IsCertification) {
        this.IsCertification = IsCertification;
    }

    public boolean isIsLoans() {
        return IsLoans;
    }

    public void setIsLoans(boolean IsLoans) {
        this.IsLoans = IsLoans;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
