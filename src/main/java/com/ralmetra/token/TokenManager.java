/*
 * Lazily created singleton that holds the app token and the session and user ids; ApproveThread
 * sets the token after approval. The encrypted token, session key and token secret come back from
 * JniLib1568175671, which is passed this instance. The other accessors read or write fields
 * directly.
 */
package com.ralmetra.token;

import com.bangcle.andJni.JniLib1568175671;

import java.util.Random;

public class TokenManager {

    /**
     * Equals the 0 that ApproveThread sends as arg1 when a token was received.
     */
    public static final int SUCCESS_CODE = 0;

    private static TokenManager instance;
    private String token;
    private String refreshToken;
    private String sessionId;
    private String userId;

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public String getEncryptedToken() {
        return (String) JniLib1568175671.cL(this, 80);
    }


    /**
     * Builds n characters, each drawn uniformly from the ten digits with java.util.Random, so n =
     * 4 might give "0381". Leading zeros are kept, and n of zero or less returns "".
     */
    public String generateRandomDigits(int n) {
        Random random = new Random();
        String digits = "0123456789";
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < n; ++i) {
            int index = random.nextInt(digits.length());
            sb.append(digits.charAt(index));
        }

        return sb.toString();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    public String getSessionKey() {
        return (String) JniLib1568175671.cL(this, 81);
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenSecret() {
        return (String) JniLib1568175671.cL(this, 82);
    }

}
