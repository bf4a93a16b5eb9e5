/*
 * Shows a fixed notice inflated from a layout, on a transparent window, where tapping the confirm
 * text only dismisses the dialog.
 */
package com.dorrito.supplychain.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dorrito.supplychain.R;

/**
 * 提示还有未确认的对账单；唯一的操作是关闭
 */
public class NotReconciledAlertDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the window's default frame with a transparent drawable, so only the layout's
        // own background shows; getDialog is non-null here only when the fragment is shown as a
        // dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View rootView = inflater.inflate(R.layout.alert_dialog_not_reconciled, container);
        rootView.findViewById(R.id.tvConfirm).setOnClickListener(view -> dismiss());
        return rootView;
    }
}
