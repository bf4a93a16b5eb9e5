// Stand-in for android-pdf-viewer's OnPageErrorListener (renderer stand-in).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
