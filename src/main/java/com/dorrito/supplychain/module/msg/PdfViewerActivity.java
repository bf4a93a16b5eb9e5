/*
 * Shows a PDF whose address and title arrive in the intent extras. initData starts a chain:
 * storage permission is requested, a grant triggers downloadPdf, the download listener drives the
 * progress bar, and a successful download hands the file path to loadPdf for rendering in PDFView.
 * A download failure or a whole-document render error switches to the inherited empty view.
 * Tapping that view (onEmptyPageClick) restarts the chain from the permission request. Denying
 * permission shows a dialog whose confirm button asks again and whose cancel button closes the
 * screen.
 */
package com.dorrito.supplychain.module.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.utils.download.DownloadListener;
import com.dorrito.supplychain.utils.download.DownloadTask;
import com.github.barteksc.pdfviewer.PDFView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;

public class PdfViewerActivity extends BaseActivity{
    @BindView(R.id.pdfViewer)
    PDFView pdfViewer;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    private DownloadTask downloadTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        // Binding must follow setContentView, because the bound views are looked up in the
        // window's view tree.
        ButterKnife.bind(this);
    }
    @Override
    protected void onEmptyPageClick() {
        // Hides the error page before retrying so the progress bar of the new attempt can be seen.
        hideEmptyView();
        requestPermission();
    }

    @Override
    public void initData() {
        requestPermission();
    }

    @Override
    public void initView() {

    }

    /**
     * Confirming the denial dialog calls this method again, so the user can be asked any number of
     * times; only the cancel button ends the loop, by closing the activity.
     */
    private void requestPermission() {
        AndPermission.with(getContext())
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permission -> downloadPdf())
                .onDenied(permission -> new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.m_main_common_tip))
                        .setMessage(getString(R.string.m_main_pdf_permission))
                        .setPositiveButton(getString(R.string.m_main_common_confirm), (dialog, which) -> requestPermission())
                        .setNegativeButton(getString(R.string.m_main_common_cancel), (dialog, which) -> finish()).create().show())
                .start();
    }

    private void downloadPdf() {
        // With no extras nothing further happens: no title, no download, and neither progress nor
        // an error page is shown.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            customActionBar.setCenterTitleText(extras.getString("title"));
            // The url extra goes to the task as it is; this method does not check it for null or
            // emptiness.
            String url = extras.getString("url");
            downloadTask = new DownloadTask(getContext(), new DownloadListener() {

                @Override
                public void onStart() {
                    progressbar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onProgress(int currentProgress) {
                    progressbar.setProgress(currentProgress);
                }

                @Override
                public void onSuccess(String path) {
                    // INVISIBLE rather than GONE keeps the bar's layout space, so the page does
                    // not shift when it hides.
                    progressbar.setVisibility(View.INVISIBLE);
                    loadPdf(new File(path));
                }

                @Override
                public void onFailed() {
                    progressbar.setVisibility(View.INVISIBLE);
                    // The error text and empty view are the retry point: tapping them runs
                    // onEmptyPageClick.
                    customEmptyView.setText(R.string.m_main_common_error_load);
                    showEmptyView();
                }

                @Override
                public void onPaused() {

                }

                @Override
                public void onCanceled() {

                }
            });
            downloadTask.execute(url);

        }
    }

    private void loadPdf(File file) {
        // The loading indicator stays up until onLoad or one of the two error callbacks hides it.
        showLoading();
        pdfViewer.fromFile(file)
                .enableSwipe(true) // allows to block changing pages using swipe
                .swipeHorizontal(false)
                .defaultPage(0)
                .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                .spacing(10)
                .onRender(nbPages -> {
                    // Runs when the viewer reports its pages rendered; nbPages is not used.
                    pdfViewer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.x_common_color_000000));
                })
                .onLoad(nbPages -> hideLoading())
                .onError(t -> {
                    // A failure for the whole document is handled like a failed download: loading
                    // and progress are hidden, a toast is shown and the tappable error page
                    // appears.
                    hideLoading();

                    showToastLong(getString(R.string.m_main_common_error_load));
                    progressbar.setVisibility(View.INVISIBLE);
                    customEmptyView.setText(R.string.m_main_common_error_load);
                    showEmptyView();
                })
                .onPageError((page, t) -> {
                    // A failure on a single page only hides loading and shows a toast, leaving the
                    // other pages on screen and no error page.
                    hideLoading();
                    showToastLong(getString(R.string.m_main_common_error_load));
                })
                .load();
    }
}
