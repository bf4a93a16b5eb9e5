/*
 * A full-width dialog that cannot be cancelled and sends the user to `AccountBillActivity`.
 * `setData` stores a `StrongReminderEntity`, and its `isClose` value decides two things: which
 * extra goes into the intent, and whether the close control is shown. `initView` reads the entity
 * once, when the view is created, to set the close group's visibility. The Go button reads it
 * again at tap time.
 */
package com.dorrito.supplychain.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.accountbill.AccountBillActivity;
import com.dorrito.supplychain.module.main.entity.StrongReminderEntity;

public class FeedbackAlertDialog extends DialogFragment {

    private Context context;
    private TextView tvGo;
    private ImageView ivClose;
    private Group groupClose;
    private StrongReminderEntity strongReminderEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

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
        // -1 is MATCH_PARENT, which makes the dialog as wide as the screen.
        params.width = -1;
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside taps are ignored, so the close icon and the Go button are the
        // only exits.
        setCancelable(false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        //填充布局文件
        View rootView = inflater.inflate(R.layout.alert_dialog_account_bill, container);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        tvGo = rootView.findViewById(R.id.tvGo);
        ivClose = rootView.findViewById(R.id.ivClose);
        groupClose = rootView.findViewById(R.id.groupClose);

        ivClose.setOnClickListener(
                view -> dismiss());
        tvGo.setOnClickListener(
                view -> {
                    Intent intent = new Intent(getContext(), AccountBillActivity.class);
                    // An `isClose` of 0 sends `extras_key` 1 and an `isClose` of 1 sends 3. Any
                    // other value, or a null entity, starts the activity with no extra at all.
                    if (strongReminderEntity != null && strongReminderEntity.getIsClose() == 0) {
                        intent.putExtra("extras_key", 1);
                    } else if (strongReminderEntity != null && strongReminderEntity.getIsClose() == 1) {
                        intent.putExtra("extras_key", 3);
                    }
                    startActivity(intent);
                    // The dialog closes after the activity is started, so coming back from it does
                    // not show the dialog again.
                    dismiss();
                });
        // The close group is set visible only when `isClose` is 0; in every other case it keeps
        // the visibility given by the layout.
        if (strongReminderEntity != null) {
            if (strongReminderEntity.getIsClose() == 0) {
                groupClose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Call this before the dialog is shown, because the close group's visibility is decided once
     * in `initView`. A later call still changes the extra sent on Go, since that handler reads the
     * field at tap time.
     */
    public void setData(StrongReminderEntity strongReminderEntity) {
        this.strongReminderEntity = strongReminderEntity;
    }
}
