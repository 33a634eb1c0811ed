/*
 * Builds a StyledDialog from the copy_dialog layout; its copy button uses CopyClickListener to
 * copy the builder's text to the clipboard and close the dialog. That listener reads the context
 * and text fields at click time, so changing them after build changes what is copied.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.ralderia.shell.cmke.R;

public final class CopyDialogBuilder {
    Context context;
    String text;

    public CopyDialogBuilder(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public final StyledDialog build() {
        LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService("layout_inflater");
        StyledDialog styleddialog = new StyledDialog(context);
        View view = layoutinflater.inflate(R.layout.copy_dialog, null);
        styleddialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        styleddialog.setContentView(view);
        ((Button) view.findViewById(R.id.copyButton)).setOnClickListener(new CopyClickListener(this, styleddialog));
        return styleddialog;
    }
}
