/*
 * Bottom-sheet dialog that wraps a time-picker wheel set to year and month only, with a live text
 * preview of the current choice. getPickerOptions builds the options: the range runs from a fixed
 * start date up to now, and the dialog's FrameLayout is the container. initCustomTimePicker then
 * attaches three callbacks: the custom layout's confirm button, the final selection passed on to
 * the caller, and wheel changes that refresh the preview. Both preview texts use dateStyle, so
 * setDateStyle must be called before the view is created.
 */
package com.dorrito.supplychain.view.dialog;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.dorrito.baselib.utils.AntiRepeatClickListener;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.utils.DateStyle;
import com.dorrito.supplychain.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class SelectTimeDialog extends DialogFragment {

    /**
     * May stay null; a confirmed date is then dropped.
     */
    private OnTimeSelectListener mOnTimeSelectListener;
    /**
     * Kept in a field so the confirm button can ask it for the selected date.
     */
    private TimePickerView pvCustomTime;
    private TextView tvTime;
    private FrameLayout flPicker;
    /**
     * Defaults to a year-month format for the preview text.
     */
    private DateStyle dateStyle = DateStyle.YYYY_MM;

    public SelectTimeDialog setDateStyle(DateStyle dateStyle) {
        this.dateStyle = dateStyle;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_time_picker, container, false);
        flPicker = (FrameLayout) v.findViewById(R.id.fl_picker);

        setCancelable(true);

        // Runs after flPicker is assigned, because getPickerOptions uses it as the decorView.
        initCustomTimePicker();

        return v;
    }


    private void initCustomTimePicker() {
        PickerOptions options = getPickerOptions();
        options.customListener = new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btnConfirm = v.findViewById(R.id.btn_confirm);
                tvTime = v.findViewById(R.id.tv_time);
                // The preview starts at now, matching the initial wheel date set in
                // getPickerOptions.
                tvTime.setText(DateUtils.dateToString(Calendar.getInstance().getTime(), dateStyle));
                btnConfirm.setOnClickListener(new AntiRepeatClickListener() {
                    @Override
                    protected void onSingleClick(View v) {

                        // returnData makes the picker call timeSelectListener with the wheel's
                        // date, so the caller receives it before both picker and dialog are
                        // dismissed.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                        dismiss();
                    }

                });
            }
        };
        options.timeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (mOnTimeSelectListener != null) {
                    mOnTimeSelectListener.onTimeSelect(date,v);
                }
            }
        };
        options.timeSelectChangeListener = new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // tvTime is set in customLayout above, which runs when the picker builds its
                // layout, before any wheel change can happen.
                tvTime.setText(DateUtils.dateToString(date, dateStyle));
            }
        };
        pvCustomTime = new TimePickerView(options);
        pvCustomTime.show();
    }

    private PickerOptions getPickerOptions() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 10 November 1949; the time of day stays at
        // now.
        startDate.set(1949, 10, 10);
        // The end date is now, so no future month can be picked.
        Calendar endDate = Calendar.getInstance();

        PickerOptions mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        mPickerOptions.context = getContext();
        mPickerOptions.date  = selectedDate;
        mPickerOptions.startDate  = startDate;
        mPickerOptions.endDate  = endDate;
        mPickerOptions.layoutRes  = R.layout.pickerview_custom_time_new;
        mPickerOptions.textSizeContent  = 18;
        // Flags follow the order year, month, day, hours, minutes, seconds, the same order as the
        // labels below; only the year and month wheels are shown.
        mPickerOptions.type  = new boolean[]{true, true, false, false, false, false};
        mPickerOptions.lineSpacingMultiplier  = 3f;
        mPickerOptions.isCenterLabel  = false;
        mPickerOptions.decorView  = flPicker;

        // Empty labels leave the wheels showing bare numbers, and the preview text carries the
        // formatting.
        mPickerOptions.label_year  = "";
        mPickerOptions.label_month  = "";
        mPickerOptions.label_day  = "";
        mPickerOptions.label_hours  = "";
        mPickerOptions.label_minutes  = "";
        mPickerOptions.label_seconds  = "";
        // The picker itself cannot be cancelled; the dialog's setCancelable(true) governs
        // dismissal instead.
        mPickerOptions.cancelable  = false;
        mPickerOptions.itemsVisibleCount  = 3;
        mPickerOptions.textColorCenter  = 0xFF333333;
        mPickerOptions.textColorOut   = 0xFF999999;
        mPickerOptions.dividerType   = WheelView.DividerType.WRAP;

        return mPickerOptions;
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

    public SelectTimeDialog setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        mOnTimeSelectListener = onTimeSelectListener;
        return this;
    }
}
