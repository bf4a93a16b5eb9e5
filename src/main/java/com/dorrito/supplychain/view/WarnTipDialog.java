/*
 * Shows a dialog with a message, a confirm button and an optional cancel button. Text, colour and
 * listeners are stored by the setters and applied in onCreate. Dialog runs onCreate once, when the
 * dialog is first created, so setters called after that no longer change what is shown. Both
 * buttons dismiss the dialog before calling their listener. The listener types are the ones nested
 * in ObjectionDialog.
 */
package com.dorrito.supplychain.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrito.supplychain.R;

/**
 * 提示框{正文、确定按钮、取消按钮}；取消文字为空时只显示确定按钮，两个按钮都会关闭对话框
 */
public class WarnTipDialog extends Dialog {

    private ObjectionDialog.OnConfirmClickListener onConfirmClickListener;
    private ObjectionDialog.OnCancelClickListener onCancelClickListener;
    private String messageStr;//正文文字
    private String confirmStr;//确定按钮文字
    private String cancelStr;//取消按钮文字
    /**
     * A colour of 0 cannot be applied, since it is treated as keep the layout's colour.
     */
    private int confirmTextColor;//确定按钮颜色，0 为默认

    public WarnTipDialog(Context context) {
        super(context, R.style.CartDialogStyle);
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public void setConfirmTextColor(int color) {
        confirmTextColor = color;
    }

    public void setOnConfirmClickListener(String str, ObjectionDialog.OnConfirmClickListener onConfirmClickListener) {
        confirmStr = str;
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(String str, ObjectionDialog.OnCancelClickListener onCancelClickListener) {
        cancelStr = str;
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warn_tip);
        TextView messageTv = findViewById(R.id.message);
        Button confirmBtn = findViewById(R.id.confirm);
        Button cancelBtn = findViewById(R.id.cancel);
        messageTv.setText(messageStr);
        // A null text keeps the button text defined in the layout.
        if (confirmStr != null) {
            confirmBtn.setText(confirmStr);
        }
        if (confirmTextColor != 0) {
            confirmBtn.setTextColor(confirmTextColor);
        }
        if (cancelStr != null) {
            cancelBtn.setText(cancelStr);
        }
        // Only an empty, non-null cancel text hides the button and its divider; null keeps the
        // layout's text and shows both.
        boolean hideCancel = cancelStr != null && TextUtils.isEmpty(cancelStr);
        cancelBtn.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        findViewById(R.id.v_line).setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        confirmBtn.setOnClickListener(v -> {
            // Dismissing first means the dialog is already closing when the listener runs, even if
            // it opens another dialog.
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.confirmClick();
            }
        });
        cancelBtn.setOnClickListener(v -> {
            dismiss();
            if (onCancelClickListener != null) {
                onCancelClickListener.cancelClick();
            }
        });
    }
}
