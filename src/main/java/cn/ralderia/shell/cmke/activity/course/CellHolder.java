/*
 * Holds a gallery cell's web view and loading spinner; it is stored in the cell view's tag so
 * recycled cells skip findViewById.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.webkit.WebView;
import android.widget.ProgressBar;

final class CellHolder {

	CellHolder() {
	}

	ProgressBar progressBar;

	WebView webView;
}
