// Stand-in for android-pdf-viewer's OnErrorListener (renderer stand-in).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
