/*
 * Builds an ActionDialog from the copy_dialog2 layout with a copy button and a delete button. The
 * builder keeps the context and text that CopyButtonListener reads when copying. Both button
 * listeners dismiss the dialog and report through ActionDialog's static callback, so setCallback
 * must be called beforehand for the result to be heard.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.ralderia.shell.cmke.R;

public final class CopyDeleteDialogBuilder {
    Context context;
    String text;

    public CopyDeleteDialogBuilder(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public final ActionDialog build() {
        LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService("layout_inflater");
        ActionDialog actiondialog = new ActionDialog(context);
        View view = layoutinflater.inflate(R.layout.copy_dialog2, null);
        actiondialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // setContentView replaces the view just added, leaving that view as the only content.
        actiondialog.setContentView(view);
        Button button = (Button) view.findViewById(R.id.copyButton);
        Button button1 = (Button) view.findViewById(R.id.deleteButton);
        button.setOnClickListener(new CopyButtonListener(this, actiondialog));
        button1.setOnClickListener(new DeleteButtonListener(this, actiondialog));
        return actiondialog;
    }
}
