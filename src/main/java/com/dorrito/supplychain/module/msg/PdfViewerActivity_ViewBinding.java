/*
 * Binds PdfViewerActivity's PDF viewer and progress bar fields to their layout views, and clears
 * them again in unbind. A missing view fails inside the constructor, and a second unbind call
 * throws.
 */
package com.dorrito.supplychain.module.msg;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfViewerActivity_ViewBinding implements Unbinder {
    private PdfViewerActivity target;

    public PdfViewerActivity_ViewBinding(PdfViewerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PdfViewerActivity_ViewBinding(PdfViewerActivity target, View source) {
        this.target = target;

        target.pdfViewer = Utils.findRequiredViewAsType(source, R.id.pdfViewer, "field 'pdfViewer'", PDFView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        PdfViewerActivity target = this.target;
        // Clearing target first turns any later unbind call into this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfViewer = null;
        target.progressbar = null;
    }
}
