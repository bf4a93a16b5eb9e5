/*
 * A modal dialog with a title, an editable message field, and confirm and cancel buttons. Callers
 * set the texts and listeners before showing it; onCreate inflates the layout and copies them in
 * once. Confirm only calls its listener and leaves the dialog open, so the caller decides when to
 * dismiss, for example after checking getMessage. Cancel calls its listener and then dismisses.
 * Back presses and outside taps are ignored.
 */
package com.dorrito.supplychain.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrito.supplychain.R;

/**
 * 文件描述：定制化dialog{标题、正文、确定按钮、取消按钮}
 */

public class ObjectionDialog extends Dialog {

    public ObjectionDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * The int argument is not used; MyDialog is applied either way.
     */
    public ObjectionDialog(Context context, int i) {
        super(context, R.style.MyDialog);
    }

    public interface OnConfirmClickListener {
        void confirmClick();
    }

    public interface OnCancelClickListener {
        void cancelClick();
    }

    private OnConfirmClickListener onConfirmClickListener;
    private OnCancelClickListener onCancelClickListener;
    private Button confirmBtn;
    private Button cancelBtn;
    private TextView titleTv;
    private String titleStr;//标题文字
    private String messageStr;//正文文字
    private String confirmStr;//确定按钮文字
    private String cancelStr;//取消按钮文字
    private EditText messageEt;

    public void setOnConfirmClickListener(String str, OnConfirmClickListener onConfirmClickListener) {
        confirmStr = str;
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(String str, OnCancelClickListener onCancelClickListener) {
        cancelStr=str;
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_objection);
        // With cancelable false, the buttons are the only way to leave the dialog.
        setCancelable(false);
        initView();
        initData();
        viewEvent();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.title);
        messageEt = (EditText) findViewById(R.id.message);
        confirmBtn = (Button) findViewById(R.id.confirm);
        cancelBtn = (Button) findViewById(R.id.cancel);
    }

    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (messageEt != null) {
            // A null messageStr shows an empty field for the user to type in.
            messageEt.setText(messageStr);
        }
        if (confirmStr != null) {
            confirmBtn.setText(confirmStr);
        }
        if (cancelStr != null) {
            cancelBtn.setText(cancelStr);
        }

    }

    private void viewEvent() {
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does not dismiss; the listener or caller must close the dialog.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.confirmClick();
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.cancelClick();
                }
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        titleStr = title;
    }

    /**
     * The text is stored and shown in initData, so it only takes effect if set before onCreate.
     */
    public void setMessage(String message) {
        messageStr = message;
    }

    /**
     * Returns the edited text with surrounding whitespace trimmed. messageEt is bound only in
     * onCreate.
     */
    public String getMessage() {
        return messageEt.getText().toString().trim();
    }
}
