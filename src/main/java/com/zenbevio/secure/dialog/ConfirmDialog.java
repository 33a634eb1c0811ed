package com.zenbevio.secure.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a confirm button and, when it has a cancel action, a cancel button.
 */
public final class ConfirmDialog extends Dialog {
    private final Button confirmButton;

    ConfirmDialog(Context context, String title, String message, final View.OnClickListener cancel,
            final View.OnClickListener confirm, String confirmText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            root.addView(titleView);
        }
        TextView messageView = new TextView(context);
        messageView.setText(message);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        if (cancel != null) {
            Button cancelButton = new Button(context);
            cancelButton.setText("取消");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    cancel.onClick(v);
                }
            });
            buttons.addView(cancelButton);
        }
        confirmButton = new Button(context);
        confirmButton.setText(confirmText == null ? "确定" : confirmText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (confirm != null) {
                    confirm.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }
}
