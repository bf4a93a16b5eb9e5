/*
 * A quantity-editing dialog for the cart. The caller first sets the title, starting number, button
 * labels, listeners and theme color; onCreate then inflates the layout, binds the views, copies
 * those values in once, and wires the events. The minus and plus icons step the number in the text
 * field. A text watcher caps the entry at four characters. Confirm and cancel each call their
 * listener and then dismiss. getEditNum reads the final value back as an int. The listener types
 * are the ones declared in ObjectionDialog.
 */
package com.dorrito.supplychain.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrito.supplychain.R;

public class CartNumEditDialog extends Dialog {

    public CartNumEditDialog(Context context) {
        super(context, R.style.CartDialogStyle);
    }

    /**
     * The int argument is not used; this constructor also applies CartDialogStyle.
     */
    public CartNumEditDialog(Context context, int i) {
        super(context, R.style.CartDialogStyle);
    }

    public interface OnConfirmClickListener {
        void confirmClick();
    }

    public interface OnCancelClickListener {
        void cancelClick();
    }

    private ObjectionDialog.OnConfirmClickListener onConfirmClickListener;
    private ObjectionDialog.OnCancelClickListener onCancelClickListener;
    private Button confirmBtn;
    private Button cancelBtn;
    private ImageView reduceIv;
    private ImageView addIv;
    private TextView titleTv;
    private String titleStr;//标题文字
    private String messageStr;//数量文字
    private String confirmStr;//确定按钮文字
    private String cancelStr;//取消按钮文字
    private EditText numberEt;
    private int themeColor;//主题颜色

    /**
     * The label and listener are only stored here. They reach the button in initData and
     * viewEvent, so call this before the dialog is first shown.
     */
    public void setOnConfirmClickListener(String str,ObjectionDialog.OnConfirmClickListener onConfirmClickListener) {
        confirmStr = str;
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(String str,ObjectionDialog.OnCancelClickListener onCancelClickListener) {
        cancelStr=str;
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_cartnum);
        // Back and outside taps close the dialog without calling either listener.
        setCancelable(true);
        // initView must run first, because initData and viewEvent dereference the views it finds.
        initView();
        initData();
        viewEvent();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.title);
        numberEt = (EditText) findViewById(R.id.et_cart_num);
        confirmBtn = (Button) findViewById(R.id.confirm);
        cancelBtn = (Button) findViewById(R.id.cancel);
        reduceIv = (ImageView) findViewById(R.id.iv_reduce_num);
        addIv = (ImageView) findViewById(R.id.iv_add_num);

        // Zero means no theme color was set, and the layout's colors stay. Otherwise the color
        // fills the title background and tints the confirm text.
        if (themeColor != 0) {
            titleTv.setBackgroundColor(themeColor);
            confirmBtn.setTextColor(themeColor);
        }
    }

    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (numberEt != null) {
            // A null messageStr leaves the field empty. selectAll makes the first keystroke
            // replace the preset number instead of appending to it.
            numberEt.setText(messageStr);
            numberEt.selectAll();
        }
        if (confirmStr != null) {
            confirmBtn.setText(confirmStr);
        }
        if (cancelStr != null) {
            cancelBtn.setText(cancelStr);
        }
    }

    public void setThemeColor(int color) {
        themeColor = color;
    }

    private void viewEvent() {
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it can still read getEditNum while the
                // views exist.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.confirmClick();
                }
                dismiss();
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

        numberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Resetting to "9999" fires this callback again with length 4, so it does not
                // recurse further. For example, typing "12345" leaves "9999" and shows the toast.
                if(charSequence.length()>4){
                    numberEt.setText("9999");
                    ToastUtils.showShort(getContext().getString(R.string.m_main_openorder_too_more));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        reduceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or blank text counts as 0, and the result is clamped at 0. So "" becomes
                // -1 and then 0, and "5" becomes 4.
                int number = Integer.parseInt(TextUtils.isEmpty(numberEt.getText().toString().trim()) ? "0" : numberEt.getText().toString().trim()) - 1;
                if (number < 0) {
                    number = 0;
                }
                numberEt.setText(String.valueOf(number));
            }
        });

        addIv.setOnClickListener(v -> {
            // There is no upper clamp here. "9999" plus 1 gives "10000", whose length of 5 makes
            // the watcher reset it to "9999" and toast.
            int number = Integer.parseInt(TextUtils.isEmpty(numberEt.getText().toString().trim()) ? "0" : numberEt.getText().toString().trim()) + 1;
            numberEt.setText(String.valueOf(number));
        });
    }

    /**
     * This only stores the title; initData shows it. It has no effect once onCreate has run.
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    public void setNumber(String number) {
        messageStr = number;
    }

    /**
     * Unlike the step buttons, this does not trim the text. Only an exactly empty string maps to
     * 0. numberEt exists only after onCreate.
     */
    public int getEditNum() {
        String num = numberEt.getText().toString();
        if(num.equals("")) num = "0";
        return Integer.parseInt(num);
    }
}
