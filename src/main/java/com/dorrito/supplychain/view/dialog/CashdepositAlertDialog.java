/*
 * A full-width dialog that states the caller's deposit amount and offers dismiss and confirm
 * buttons. The caller chains `setCashdepositMoney` and `setCallback` before showing it.
 * `onCreateView` builds the message text once from the stored amount, and `onStart` widens the
 * window to the screen width.
 */
package com.dorrito.supplychain.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorrito.supplychain.R;

public class CashdepositAlertDialog extends DialogFragment {

    private Callback callback;
    /**
     * Read only in `onCreateView`, so it must be set before the view is created; if it never is,
     * it stays 0.
     */
    private float cashdepositMoney;

    @Override
    public void onStart() {
        super.onStart();
        // 去除AlertDialog的背景，不然4个角显示黑色
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        // 去除白色边角
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        // 获取 dm
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取 window的属性集
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 is MATCH_PARENT, so the dialog spans the full width of the screen.
        params.width = -1;
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The back key and outside taps do not close the dialog, so the only ways out are the two
        // buttons.
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        //填充布局文件
        View rootView = inflater.inflate(R.layout.alert_dialog_cashdeposit, container);
        TextView tvContent = rootView.findViewById(R.id.tvContent);
        // `String.valueOf` on a float always prints a decimal part, for example 1500f appears as
        // "1500.0".
        tvContent.setText("截止当期您的保证金金额为"+String.valueOf(cashdepositMoney));
        rootView.findViewById(R.id.tvDismiss).
                setOnClickListener(view -> dismiss());
        rootView.findViewById(R.id.tvConfirm).
                setOnClickListener(view -> {
                    // Confirm closes the dialog only when a callback has been set; without one, a
                    // tap leaves it open.
                    if (callback != null) {
                        callback.onConfirm();
                        dismiss();
                    }
                });
        return rootView;
    }

    public CashdepositAlertDialog setCashdepositMoney(float money) {
        cashdepositMoney = money;
        return this;
    }

    public CashdepositAlertDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public interface Callback {
        void onConfirm();
    }
}
