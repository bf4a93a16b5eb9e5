/*
 * onPageEvent carries no data, while onPageMessage passes the page's message as a string.
 */
package com.ralmetra.ui.h5.js;

/**
 * Events of the H5 page shown by BaseWebViewActivity.
 */
public interface H5PageListener {
    void onPageEvent();

    void onPageMessage(String message);
}
