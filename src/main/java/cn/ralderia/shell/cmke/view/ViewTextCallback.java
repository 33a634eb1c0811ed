/*
 * Single-method callback taking a target View and a TextView.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;
import android.widget.TextView;

public interface ViewTextCallback {
    void onTextClick(View target, TextView v);
}
