/*
 * Shows a reminder built from a StrongReminderEntity, which the caller hands over through setData
 * before showing. onCreateView reads that entity to fill the texts and to wire the close and go
 * actions, and onStart then widens the already-created window to full width. Because the entity
 * lives only in a field, the caller must set it on each new instance.
 */
package com.dorrito.supplychain.view.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.entity.StrongReminderEntity;
import com.dorrito.supplychain.module.msg.NotifyDetailActivity;

/**
 * 通知强提醒：不可取消，显示标题和内容；“查看”打开通知详情（msgId = ObjectId），IsClose 为 0 时才有关闭按钮。
 */
public class NotifyAlertDialog extends DialogFragment {

    /**
     * Held only in memory and not put into the fragment's arguments, so a recreated fragment sees
     * null here and falls back to the layout's defaults.
     */
    private StrongReminderEntity strongReminderEntity;

    @Override
    public void onStart() {
        super.onStart();
        // Window changes are made in onStart because the dialog and its window exist by then.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Turning off cancelling blocks both the back key and outside taps, so the dialog closes
        // only through the close icon or the go button.
        setCancelable(false);
        View rootView = inflater.inflate(R.layout.alert_dialog_notify, container, false);
        TextView tvTitle = rootView.findViewById(R.id.tvNotifyAlertTitle);
        TextView tvContent = rootView.findViewById(R.id.tvNotifyAlertContent);
        View ivClose = rootView.findViewById(R.id.ivNotifyAlertClose);
        // With no entity, the title, content and close icon keep whatever the layout declares.
        if (strongReminderEntity != null) {
            tvTitle.setText(strongReminderEntity.getTitle());
            tvContent.setText(strongReminderEntity.getTextContent());
            ivClose.setVisibility(strongReminderEntity.getIsClose() == 0 ? View.VISIBLE : View.GONE);
        }
        ivClose.setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.tvNotifyAlertGo).setOnClickListener(v -> {
            // The extra is added only when an entity is set; otherwise the detail screen starts
            // without a msgId.
            Intent intent = new Intent(getContext(), NotifyDetailActivity.class);
            if (strongReminderEntity != null) {
                intent.putExtra("msgId", strongReminderEntity.getObjectId());
            }
            startActivity(intent);
            // Dismissed right after starting the detail screen, so the reminder does not stay
            // behind it.
            dismiss();
        });
        return rootView;
    }

    /**
     * 需在 show 之前调用
     */
    public void setData(StrongReminderEntity strongReminderEntity) {
        this.strongReminderEntity = strongReminderEntity;
    }
}
