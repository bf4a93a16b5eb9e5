/*
 * Bottom-sheet dialog that shows a single-column option wheel over a list of MultiUser entries and
 * reports the chosen index and entry to a listener the caller supplies. Callers fill the list with
 * setUserList and set the listener before the view is created, because onCreateView builds the
 * picker at once and hands it the list. The wheel is drawn inside the dialog's own FrameLayout.
 * Pressing the custom confirm button makes the picker report its current selection, then closes
 * both the picker and the dialog. onStart pins the window to the bottom edge at full width.
 */
package com.dorrito.supplychain.view.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorrito.baselib.utils.AntiRepeatClickListener;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.entity.MultiUser;

import java.util.ArrayList;
import java.util.List;

public class MultiUserDialog extends DialogFragment {

    private OnSelectListener mOnSelectListener;
    private OptionsPickerView pickerView;
    /**
     * The picker is given this same instance as its data, and setUserList changes its contents in
     * place, so entries must be present before initPicker runs.
     */
    private ArrayList<MultiUser> multiUsers = new ArrayList<>();
    private FrameLayout flPicker;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_multi_user_picker, container, false);
        flPicker = (FrameLayout) v.findViewById(R.id.fl_picker);

        setCancelable(true);

        // Runs after flPicker is looked up, because the builder below uses flPicker as the
        // container the wheel is drawn into.
        initPicker();

        return v;
    }

    private void initPicker() {
        pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // If no listener is set, a confirmed selection is dropped.
                if (mOnSelectListener != null) {
                    // options1 is the wheel's index, which lines up with multiUsers because the
                    // same list was passed to setPicker.
                    MultiUser multiUser = multiUsers.get(options1);
                    mOnSelectListener.onSelectListener(options1,multiUser);
                }
            }
        }).setLayoutRes(R.layout.pickerview_multi_user, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btnConfirm = v.findViewById(R.id.btn_confirm);
                btnConfirm.setOnClickListener(new AntiRepeatClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        // returnData makes the picker call the OnOptionsSelectListener above with
                        // the current wheel index, so the caller gets the selection before the
                        // dialog closes.
                        pickerView.returnData();
                        pickerView.dismiss();
                        dismiss();
                    }
                });
            }
        }).setItemVisibleCount(3)
        .setLineSpacingMultiplier(3f)
        .setDecorView(flPicker)
        .setDividerColor(Color.WHITE)
        .setTitleBgColor(Color.WHITE).build();

        pickerView.setPicker(multiUsers);
        pickerView.show();
    }

    public MultiUserDialog setWantSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
        return this;
    }

    /**
     * Replaces the contents rather than appending, so only the entries present when initPicker
     * runs are shown.
     */
    public MultiUserDialog setUserList(List<MultiUser> list) {
        this.multiUsers.clear();
        this.multiUsers.addAll(list);
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom edge; with the WRAP_CONTENT height set below, the sheet
        // is only as tall as the picker.
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogBottomAnimation;
        window.setAttributes(params);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_dialog_bottom));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 设置宽度
    }

    public interface OnSelectListener {
        void onSelectListener(int position, MultiUser multiUser);
    }
}
