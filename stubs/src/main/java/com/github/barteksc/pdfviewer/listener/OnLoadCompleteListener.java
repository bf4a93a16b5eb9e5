// Stand-in for android-pdf-viewer's OnLoadCompleteListener (renderer stand-in).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
