/*
 * Link span drawn in the paint's link colour without an underline. Its click calls a
 * DismissListener instead of URLSpan's default of opening the URL.
 */
package cn.ralderia.shell.cmke.view;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * 没有下划线的可点击链接
 */
public class AppsNoUnderLineURLSpan extends URLSpan {
	private String url;
	private DismissListener listener;

	public AppsNoUnderLineURLSpan(String url) {
		super(url);
		this.url = url;
	}

	public final void setListener(DismissListener listener) {
		this.listener = listener;
	}

	/**
	 * Not calling super replaces the URL handling, and with no listener a click does nothing.
	 */
	public void onClick(View widget) {
		if (listener != null) {
			listener.onDismiss();
		}
	}

	public void updateDrawState(TextPaint p) {
		p.setColor(p.linkColor);
		p.setUnderlineText(false);
	}
}
