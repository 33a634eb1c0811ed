package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ImageCache;

/**
 * Fluent builder that collects a title, a message, button texts and DialogInterface listeners,
 * then inflates the customdialog layout into a CustomDialog in create. Each setter stores a value
 * and returns the builder for chaining, and create is the first place any of them is read. The
 * button click adapters receive this builder and reach the listener fields through it when a
 * button is pressed.
 */
public final class CustomDialogBuilder {
    DialogInterface.OnClickListener cancelListener;
    private String cancelText;
    /**
     * Read from the builder on every confirm click, so replacing it with setConfirmButton after
     * create changes what an already wired confirm button runs.
     */
    DialogInterface.OnClickListener confirmListener;
    private String confirmText;
    private View contentView;
    private Context context;
    private String message;
    private String title;

    public CustomDialogBuilder(Context context) {
        this.context = context;
    }

    public final CustomDialogBuilder setCancelButton(String text, DialogInterface.OnClickListener onclicklistener) {
        cancelText = text;
        cancelListener = onclicklistener;
        return this;
    }

    public final CustomDialogBuilder setConfirmButton(String text, DialogInterface.OnClickListener onclicklistener) {
        confirmText = text;
        confirmListener = onclicklistener;
        return this;
    }

    /**
     * The prompt resource must be plain text, because the CharSequence from getText is cast to
     * String.
     */
    public final CustomDialogBuilder setDefaultTitle() {
        title = (String) context.getText(R.string.prompt);
        return this;
    }

    public final CustomDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final CustomDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Call after the setters. Texts and visibility are fixed here, so later setter calls do not
     * alter them in the dialog already built.
     */
    public final CustomDialog create() {
        LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService("layout_inflater");
        CustomDialog customdialog = new CustomDialog(context);
        View view = layoutinflater.inflate(R.layout.customdialog, null);
        customdialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Overwrites the static references, so a later CustomDialog.hideButtons targets this
        // dialog's divider and button row.
        CustomDialog.horizontalLine = (LinearLayout) view.findViewById(R.id.horizontalLineLayout);
        CustomDialog.bottomLayout = (LinearLayout) view.findViewById(R.id.bottomButtonLayout);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.title)).getPaint().setFakeBoldText(true);
        // A null text hides the confirm button even if a listener was given. A text without a
        // listener shows a button that create gives no click handler.
        if (confirmText != null) {
            ((Button) view.findViewById(R.id.confirm_btn)).setText(confirmText);
            if (confirmListener != null) {
                ((Button) view.findViewById(R.id.confirm_btn)).setOnClickListener(new CustomDialogConfirmListener(this, customdialog));
            }
        } else {
            view.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
        }
        // Same rule for the cancel button: no text means GONE, and no listener means no handler
        // here.
        if (cancelText != null) {
            ((Button) view.findViewById(R.id.cancel_btn)).setText(cancelText);
            if (cancelListener != null) {
                ((Button) view.findViewById(R.id.cancel_btn)).setOnClickListener(new NegativeButtonListener(this, customdialog));
            }
        } else {
            view.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
        }
        // Listeners decide the style, not texts. With exactly one listener, that button gets the
        // single rounded background and the divider becomes INVISIBLE, keeping its space. With
        // both or neither, the divider is VISIBLE.
        if (cancelListener == null && confirmListener != null) {
            Button button = (Button) view.findViewById(R.id.confirm_btn);
            ImageCache.getInstance();
            button.setBackgroundDrawable(ImageCache.loadDrawable(context, R.drawable.mid_round_btn_select));
            view.findViewById(R.id.lineLayout).setVisibility(View.INVISIBLE);
        } else
        if (cancelListener != null && confirmListener == null) {
            // The styling branch depends only on the listeners, so e.g. a cancel listener with a
            // null cancel text still styles the GONE cancel button and hides the divider.
            Button button = (Button) view.findViewById(R.id.cancel_btn);
            ImageCache.getInstance();
            button.setBackgroundDrawable(ImageCache.loadDrawable(context, R.drawable.mid_round_btn_select));
            view.findViewById(R.id.lineLayout).setVisibility(View.INVISIBLE);
        } else {
            view.findViewById(R.id.lineLayout).setVisibility(View.VISIBLE);
        }
        // A non-null message takes precedence over contentView; with neither set, the message area
        // keeps its inflated content.
        if (message != null) {
            ((TextView) view.findViewById(R.id.message)).setText(message);
        } else if (contentView != null) {
            ((LinearLayout) view.findViewById(R.id.message)).removeAllViews();
            ((LinearLayout) view.findViewById(R.id.message)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Set last, after all view changes; it replaces the copy added earlier with the same view.
        customdialog.setContentView(view);
        return customdialog;
    }
}
