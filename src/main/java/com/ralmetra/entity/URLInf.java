/*
 * Serializable holder of a function id (ScnId), a PdId and the function's URL, filled only through
 * setters; toString passes this object and key 0x68 to JniLib1568175671.
 */
package com.ralmetra.entity;

import com.bangcle.andJni.JniLib1568175671;

import java.io.Serializable;

public class URLInf implements Serializable {
    private String ScnId;//功能id
    private String PdId;
    private String URL;//功能的地址
    /**
     * Returns ScnId, the value stored by setScnId, even though this getter's name differs from
     * that field.
     */
    public String getFcnId() {
        return ScnId;
    }

    public String getPdId() {
        return PdId;
    }

    public String getURL() {
        return URL;
    }

    public void setPdId(String pdId) {
        this.PdId = pdId;
    }


    public void setScnId(String scnId) {
        this.ScnId = scnId;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    @Override
    public String toString()
    {
        int key = 0x68;
        // body is implemented in native code
        String clx = (String) JniLib1568175671.cL(this,key);
        return clx; }
}
