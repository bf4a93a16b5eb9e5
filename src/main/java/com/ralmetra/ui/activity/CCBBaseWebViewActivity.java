/*
 * Subclass whose onCreate only passes the saved state to a native bridge call.
 */
package com.ralmetra.ui.activity;

import android.os.Bundle;

import com.bangcle.andJni.JniLib1568175671;

public class CCBBaseWebViewActivity extends BaseWebViewActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        JniLib1568175671.cV(this, savedInstanceState, 126);
    }
}
