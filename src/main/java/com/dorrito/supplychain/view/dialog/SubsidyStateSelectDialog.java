/*
 * Bottom-sheet dialog that lists filter states as radio buttons built in code from a string array,
 * each row paired by index with an icon. The checked row is drawn bold. The confirm button sends
 * the checked index and a code looked up by that index in a fixed table to the listener, then
 * closes. The first row starts checked and position starts at 0 to match.
 */
package com.dorrito.supplychain.view.dialog;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.dorrito.supplychain.R;

public class SubsidyStateSelectDialog extends DialogFragment {

    private OnStateSelectListener mStateSelectListener;
    /**
     * Index of the checked row; it equals the button's view id, since each id is set to its loop
     * index.
     */
    private int position;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(true);
        View view = inflater.inflate(R.layout.dialog_subsidy_select_state, container, false);
        Button tvConfirm = view.findViewById(R.id.tv_confirm);
        RadioGroup rgState = view.findViewById(R.id.rg_state);
        // Read with the same index as states, so it needs at least as many entries as the string
        // array or resId[index] throws.
        int[] resId = {R.mipmap.ic_all, R.mipmap.ic_jg, R.mipmap.ic_yy, R.mipmap.ic_qr, R.mipmap.ic_sb};
        String[] states = getResources().getStringArray(R.array.subsidy_selecat_state_str);
        for (int index = 0; index < states.length; index++) {
            RadioButton radioButton = new RadioButton(getContext());
            // Making the id equal the index lets checkedId serve directly as position and as an
            // index into the code table on confirm.
            radioButton.setId(index);
            // An empty StateListDrawable hides the default radio circle; the left icon and the
            // right selector drawable show state instead.
            radioButton.setButtonDrawable(new StateListDrawable());
            radioButton.setText(states[index]);
            radioButton.setBackgroundResource(R.color.white);
            radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.baselib_color_333333));
            radioButton.setCompoundDrawablePadding(SizeUtils.dp2px(11f));
            radioButton.setPadding(10, SizeUtils.dp2px(10f), 0, 0);
            // Left icon per row, right check selector, and a bottom divider on every row except
            // index 4, the last one given the five icons.
            radioButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), resId[index]), null,
                    ContextCompat.getDrawable(getContext(), R.drawable.selector_subsidy_state_item),
                    index == 4 ? null : ContextCompat.getDrawable(getContext(), R.drawable.bg_subsidy_state_select));
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(50f));
            layoutParams.setMargins(0, 0, SizeUtils.dp2px(15f), 0);
            radioButton.setLayoutParams(layoutParams);
            rgState.addView(radioButton);
            if (index == 0) {
                // check runs before the listener is attached below, so it does not fire; position
                // keeps its default 0 and the bold style is applied by hand.
                rgState.check(radioButton.getId());
                radioButton.setTextAppearance(R.style.subsidyStateTextBold);
            }
        }

        rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                position = checkedId;
                // Restyles every child so only the newly checked row stays bold.
                for (int index = 0; index < group.getChildCount(); index++) {
                    RadioButton radioBtn = (RadioButton) group.getChildAt(index);
                    if (checkedId == radioBtn.getId()) {
                        radioBtn.setTextAppearance(R.style.subsidyStateTextBold);
                        continue;
                    }
                    radioBtn.setTextAppearance(R.style.subsidyStateText);
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: third row checked gives position 2, and the table yields 3. The
                // listener is called without a null check, so setWantSelectListener must be called
                // before confirm is tapped.
                mStateSelectListener.onSelectListener(position, new int[]{9, 0, 3, 4, 2}[position]);
                dismiss();
            }
        });

        return view;
    }

    public SubsidyStateSelectDialog setWantSelectListener(OnStateSelectListener onStateSelectListener) {
        mStateSelectListener = onStateSelectListener;
        return this;
    }

    public interface OnStateSelectListener {
        void onSelectListener(int position, int value);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogBottomAnimation;
        window.setAttributes(params);
        window.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_dialog_bottom));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 设置宽度
    }
}
