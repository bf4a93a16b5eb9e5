// Stand-in for android-pdf-viewer's PDFView (its pdfium renderer is native and cannot load here):
// checks the file, counts its pages and shows the file name instead of rendering pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private File file;
    private int pageCount;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public File getFile() {
        return file;
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (file == null) return;
        paint.setColor(Color.GRAY);
        canvas.drawText(file.getName() + " (" + pageCount + ")", getPaddingLeft() + 16, getPaddingTop() + paint.getTextSize() * 2, paint);
    }

    /**
     * Counts pages by matching page-object markers in the raw bytes. The library gets the count
     * from pdfium as it opens the document.
     */
    private static int countPages(File f) throws IOException {
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("not a PDF file: " + f.getName());
        int n = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) n++;
        if (n == 0) throw new IOException("no pages in " + f.getName());
        return n;
    }

    public class Configurator {
        private final File source;
        private OnRenderListener onRender;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        Configurator(File source) {
            this.source = source;
        }

        /**
         * Swipe, horizontal scrolling, the default page, antialiasing and spacing are all ignored
         * here because nothing is rendered. In android-pdf-viewer they set how pages scroll, which
         * page opens first and the gap between pages.
         */
        public Configurator enableSwipe(boolean enable) { return this; }

        public Configurator swipeHorizontal(boolean horizontal) { return this; }

        public Configurator defaultPage(int page) { return this; }

        public Configurator enableAntialiasing(boolean enable) { return this; }

        public Configurator spacing(int dp) { return this; }

        public Configurator onRender(OnRenderListener l) { onRender = l; return this; }

        public Configurator onLoad(OnLoadCompleteListener l) { onLoad = l; return this; }

        public Configurator onError(OnErrorListener l) { onError = l; return this; }

        /** No page is ever rendered, so no page error is reported. */
        public Configurator onPageError(OnPageErrorListener l) { return this; }

        /** Reads the file and reports the page count (or the error) on the main thread. */
        public void load() {
            file = source;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    pageCount = countPages(source);
                } catch (IOException | RuntimeException e) {
                    pageCount = 0;
                    if (onError != null) onError.onError(e);
                    invalidate();
                    return;
                }
                if (onLoad != null) onLoad.loadComplete(pageCount);
                if (onRender != null) onRender.onInitiallyRendered(pageCount);
                invalidate();
            });
        }
    }
}
