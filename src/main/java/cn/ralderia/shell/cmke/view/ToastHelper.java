/*
 * Shows short text toasts, centred on screen, using the view_base_toast_mesage layout with its
 * image collapsed so only the text appears. Each method inflates the layout, adjusts it, shows the
 * toast and posts a runnable that cancels it after 1000 ms. showMessage and showCenteredMessage
 * behave the same, both centring the toast, and differ only in the runnable class. showEmptyPrompt
 * uses a fixed string resource instead of a caller's text.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralderia.shell.cmke.R;

public final class ToastHelper {

    public static void showEmptyPrompt(Activity act) {
        // Inflating with a null root leaves the view unattached. The casts below require both
        // views to sit directly inside a LinearLayout, so that their params are
        // LinearLayout.LayoutParams.
        View layoutView = act.getLayoutInflater().inflate(R.layout.view_base_toast_mesage, null);
        Toast toast = new Toast(act);
        ImageView toastImage = (ImageView) layoutView.findViewById(R.id.toast_image_view);
        TextView toastText = (TextView) layoutView.findViewById(R.id.toast_text_view);

        LinearLayout.LayoutParams toastImageLp = (LinearLayout.LayoutParams) toastImage.getLayoutParams();
        // Zero height collapses the image, and a zero top margin removes the gap it would leave
        // above the text.
        toastImageLp.height = 0;
        toastImage.setLayoutParams(toastImageLp);
        LinearLayout.LayoutParams toastTextLp = (LinearLayout.LayoutParams) toastText.getLayoutParams();
        toastTextLp.topMargin = 0;
        toastText.setLayoutParams(toastTextLp);

        toastText.setText(R.string.str_comment_empty_prompt);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(1000);
        toast.setView(layoutView);
        toast.show();
        // new Handler() binds to the calling thread's Looper, so these methods must run on a
        // thread that has one, normally the UI thread. The posted runnable then cancels the toast
        // after 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new EmptyPromptCancelRunnable(toast), 1000);
    }

    public static void showMessage(Activity act, String msg) {
        View layoutView = act.getLayoutInflater().inflate(R.layout.view_base_toast_mesage, null);
        Toast toast = new Toast(act);
        ImageView toastImage = (ImageView) layoutView.findViewById(R.id.toast_image_view);
        TextView toastText = (TextView) layoutView.findViewById(R.id.toast_text_view);

        LinearLayout.LayoutParams toastImageLp = (LinearLayout.LayoutParams) toastImage.getLayoutParams();
        toastImageLp.height = 0;
        toastImage.setLayoutParams(toastImageLp);
        LinearLayout.LayoutParams toastTextLp = (LinearLayout.LayoutParams) toastText.getLayoutParams();
        toastTextLp.topMargin = 0;
        toastText.setLayoutParams(toastTextLp);

        toastText.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(1000);
        toast.setView(layoutView);
        toast.show();
        Handler handler = new Handler();
        handler.postDelayed(new ToastCancelRunnable(toast), 1000);
    }

    public static void showCenteredMessage(Activity act, String msg) {
        View layoutView = act.getLayoutInflater().inflate(R.layout.view_base_toast_mesage, null);
        Toast toast = new Toast(act);
        ImageView toastImage = (ImageView) layoutView.findViewById(R.id.toast_image_view);
        TextView toastText = (TextView) layoutView.findViewById(R.id.toast_text_view);

        LinearLayout.LayoutParams toastImageLp = (LinearLayout.LayoutParams) toastImage.getLayoutParams();
        toastImageLp.height = 0;
        toastImage.setLayoutParams(toastImageLp);
        LinearLayout.LayoutParams toastTextLp = (LinearLayout.LayoutParams) toastText.getLayoutParams();
        toastTextLp.topMargin = 0;
        toastText.setLayoutParams(toastTextLp);

        toastText.setText(msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(1000);
        toast.setView(layoutView);
        toast.show();
        Handler handler = new Handler();
        handler.postDelayed(new CenteredToastCancelRunnable(toast), 1000);
    }
}
