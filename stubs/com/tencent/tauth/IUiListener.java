// Stand-in for the Tencent QQ SDK (sign-in and share service, not rebuilt): the listener told how
// a login, share or user-info call ended.
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
