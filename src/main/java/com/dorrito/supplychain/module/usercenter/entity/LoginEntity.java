/*
 * Holds the response of the login and token-auth endpoints after fastjson parses it, plus an
 * authorization string that the models add afterwards. The nested UserDataBean carries the user's
 * account and company details.
 */
package com.dorrito.supplychain.module.usercenter.entity;

public class LoginEntity {

    /**
     * Result code checked by the models: 0 means success and leads on to the authentication call,
     * while 1 to 6 and any other value become specific or generic failure messages.
     */
    private int    Code;
    private String AuthToken;
    /**
     * Sent together with UserData's UserId to the authentication endpoint after a code-0 response.
     */
    private String Token;
    /**
     * Not set from the login response in the shown flow; the models fill it from the
     * authentication endpoint's entity before reporting success.
     */
    private String authorization;
    private UserDataBean UserData;

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public UserDataBean getUserData() {
        return UserData;
    }

    public void setUserData(UserDataBean userData) {
        UserData = userData;
    }

    /**
     * User details returned on success. With code 0, a missing UserData is treated as a failure,
     * because the follow-up authentication needs UserId.
     */
    public static class UserDataBean {

        /**
         * The only field the shown models read, to build the authentication request.
         */
        private String UserId;
        private String Acount;
        /**
         * String code of the user, separate from the outer int result Code.
         */
        private String Code;
        private String FullName;
        private String CompanyId;
        private String CompanyName;
        private String CompanyCode;
        private String RoleId;
        private String ObjectType;
        private String ObjectId;
        private String Description;
        private String SysFlag;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getAcount() {
            return Acount;
        }

        public void setAcount(String acount) {
            Acount = acount;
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

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String companyId) {
            CompanyId = companyId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getCompanyCode() {
            return CompanyCode;
        }

        public void setCompanyCode(String companyCode) {
            CompanyCode = companyCode;
        }

        public String getRoleId() {
            return RoleId;
        }

        public void setRoleId(String roleId) {
            RoleId = roleId;
        }

        public String getObjectType() {
            return ObjectType;
        }

        public void setObjectType(String objectType) {
            ObjectType = objectType;
        }

        public String getObjectId() {
            return ObjectId;
        }

        public void setObjectId(String objectId) {
            ObjectId = objectId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getSysFlag() {
            return SysFlag;
        }

        public void setSysFlag(String sysFlag) {
            SysFlag = sysFlag;
        }
    }
}
