/*
 * Subclass that overrides onCreate to pass its saved state to a native bridge call.
 */
package com.ralmetra.ui.activity;

import android.os.Bundle;

import com.bangcle.andJni.JniLib1568175671;

public class CCBDefaultWebViewActivity
        extends BaseWebViewActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        JniLib1568175671.cV(this, savedInstanceState, 127);
    }
}
