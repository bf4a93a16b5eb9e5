/*
 * Wraps a plain `Dialog` that shows a spinning ring and a message line. The message and the
 * cancelable flag are set through chained setters before `show`. `show` creates a new `Dialog` on
 * each call and starts the animation. `dismiss` stops the animation and drops the dialog, and the
 * `isShow` flag keeps these two calls balanced.
 */
package com.dorrito.supplychain.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrito.supplychain.R;

public class LoadingDialog {

    private Context context;
    private Dialog mLoadingDialog;

    private LVCircularRing mLoadingView;
    private TextView loadingText;
    private boolean cancelable;
    private boolean isShow;
    /**
     * This default text is used unless `setTitleText` is called before `show`.
     */
    private String msg = "加载中···";

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public LoadingDialog setTitleText(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * `loadingText` is assigned only inside `show`, so this works only after `show` has run at
     * least once.
     */
    public void updateTitleText(String msg){
        loadingText.setText(msg);
    }

    /**
     * The flag is read when `show` builds the dialog, so it affects only the next `show`.
     */
    public LoadingDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }


    public void show() {
        // Calling this while the dialog is already visible does nothing, so no second dialog is
        // stacked on the first.
        if (isShowing()) {
            return;
        }
        // 首先得到整个View
        View view = View.inflate(context, R.layout.x_common_dialog_loading2, null);
        // 获取整个布局
        LinearLayout linearLayout = view.findViewById(R.id.dialog_view);
        // 页面中的LoadingView
        mLoadingView = view.findViewById(R.id.lvcr_loading);
        loadingText = view.findViewById(R.id.loading_text);
        loadingText.setText(msg);
        // 创建自定义样式Dialog
        mLoadingDialog = new Dialog(context, R.style.x_common_LoadingDialog);
        // 是否可以按“返回键”消失
        mLoadingDialog.setCancelable(cancelable);
        //设置布局
        mLoadingDialog.setContentView(linearLayout,
                new LinearLayout.LayoutParams(-1, -1));
        mLoadingDialog.show();
        mLoadingView.startAnim();
        isShow = true;
    }

    public void dismiss() {
        // The guard makes `dismiss` do nothing before the first `show` and on a repeated call.
        if (mLoadingDialog != null && isShow) {
            mLoadingView.stopAnim();
            mLoadingDialog.dismiss();
            // The dialog is dropped here, so the next `show` builds a fresh one from the layout.
            mLoadingDialog = null;
            isShow = false;
        }
    }

    public boolean isShowing() {
        return isShow;
    }
}
