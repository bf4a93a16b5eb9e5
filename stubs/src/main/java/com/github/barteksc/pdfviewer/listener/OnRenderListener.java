// Stand-in for android-pdf-viewer's OnRenderListener (renderer stand-in).
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
