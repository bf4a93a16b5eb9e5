/*
 * Holds constants only; each value equals its name and is sent to the page as the function name,
 * so it must match a function the page defines.
 */
package com.ralmetra.ui.h5.js;

/**
 * Names of the JS functions the app calls on the H5 page.
 */
public class H5EventHandler {
    public static class H5CALL {
        /** Tells the page that its form was cancelled. */
        public static final String form_call_cancel = "form_call_cancel";
    }
}
