/*
 * Plain Dialog fixed to the mystyle theme, with no behaviour of its own.
 */
package cn.ralderia.shell.cmke.view;

import android.app.Dialog;
import android.content.Context;

import cn.ralderia.shell.cmke.R;

public final class StyledDialog extends Dialog {

    public StyledDialog(Context context) {
        super(context, R.style.mystyle);
    }
}
