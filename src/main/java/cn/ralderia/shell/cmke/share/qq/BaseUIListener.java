package cn.ralderia.shell.cmke.share.qq;

import android.content.Context;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * A QQ SDK listener that logs the outcome of the named request; callers override what they use.
 */
public class BaseUIListener implements IUiListener {

	private final String scope;

	public BaseUIListener(Context context, String scope) {
		this.scope = scope;
	}

	public void onComplete(Object response) {
		Log.d("BaseUIListener", scope + " complete: " + response);
	}

	public void onError(UiError e) {
		Log.d("BaseUIListener", scope + " error: " + e);
	}

	public void onCancel() {
		Log.d("BaseUIListener", scope + " cancelled");
	}
}
