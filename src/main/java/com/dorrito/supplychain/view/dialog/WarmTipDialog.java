package com.dorrito.supplychain.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorrito.supplychain.R;

/**
 * 温馨提示：正文加确定、取消两个按钮，按钮点击后关闭对话框
 */
public class WarmTipDialog extends Dialog {

    public interface OnConfirmClickListener {
        void confirmClick();
    }

    public interface OnCancelClickListener {
        void cancelClick();
    }

    private OnConfirmClickListener onConfirmClickListener;
    private OnCancelClickListener onCancelClickListener;
    private String messageStr;
    private String confirmStr;
    private String cancelStr;

    public WarmTipDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public void setOnConfirmClickListener(String str, OnConfirmClickListener listener) {
        confirmStr = str;
        onConfirmClickListener = listener;
    }

    public void setOnCancelClickListener(String str, OnCancelClickListener listener) {
        cancelStr = str;
        onCancelClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_warm_tip);
        TextView tvMessage = findViewById(R.id.tvMessage);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        TextView tvCancel = findViewById(R.id.tvCancel);
        if (messageStr != null) tvMessage.setText(messageStr);
        if (confirmStr != null) tvConfirm.setText(confirmStr);
        if (cancelStr != null) tvCancel.setText(cancelStr);
        // An empty cancel text hides the cancel button.
        if (cancelStr != null && TextUtils.isEmpty(cancelStr)) tvCancel.setVisibility(View.GONE);
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (onConfirmClickListener != null) onConfirmClickListener.confirmClick();
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (onCancelClickListener != null) onCancelClickListener.cancelClick();
        });
    }
}
