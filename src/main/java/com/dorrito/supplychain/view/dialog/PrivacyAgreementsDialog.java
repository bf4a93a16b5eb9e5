/*
 * Non-cancelable dialog that shows an agreement page in a WebView, with a confirm button and an
 * optional accept toggle. If setAcceptRadioVisiable(true) is called before the view is created,
 * the toggle row is shown, and confirm closes the dialog only once the toggle is on, also saving a
 * notFirstStartupApp flag through SPUtils. Otherwise confirm just closes it and saves nothing.
 */
package com.dorrito.supplychain.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.dorrito.supplychain.R;

/**
 * 隐私协议
 */
public class PrivacyAgreementsDialog extends DialogFragment {

    /**
     * Toggle state; starts false and flips on each tap of the radio row.
     */
    private boolean isAccept;
    /**
     * Read in initView for both visibility and confirm behaviour, so it must be set before the
     * dialog is shown.
     */
    boolean acceptRadioVisiable;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back press and outside taps cannot close it; only the confirm handler dismisses.
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_privacy_agreements, container);
        initView(view);
        return view;
    }

    private void initView(View view){

        view.findViewById(R.id.layoutRadio).setOnClickListener(v -> {
            // The icon is swapped on every tap to mirror the new state.
            isAccept = !isAccept;
            ImageView ivRadio = view.findViewById(R.id.ivRadio);
            ivRadio.setImageResource(isAccept ? R.mipmap.ic_radio_on : R.mipmap.ic_radio_off);
        });


        WebView webView = view.findViewById(R.id.webView);
        webView.loadUrl("https://supplychain.example:8601/agreement.html");

        TextView tvSure = view.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(v -> {

            // With the toggle hidden, confirm closes the dialog at once and writes no flag.
            if(!acceptRadioVisiable){
                dismiss();
                return;
            }

            // With the toggle shown but off, a tap on confirm does nothing.
            if (isAccept) {
                dismiss();
                // Saved through SPUtils' default instance only on this accepted path.
                SPUtils.getInstance().put("notFirstStartupApp", true);
            }
        });


        view.findViewById(R.id.groupRadio).setVisibility(acceptRadioVisiable ? View.VISIBLE:View.GONE);
    }

    public PrivacyAgreementsDialog setAcceptRadioVisiable(boolean acceptRadioVisiable){

        this.acceptRadioVisiable = acceptRadioVisiable;

        return this;
    }
}
