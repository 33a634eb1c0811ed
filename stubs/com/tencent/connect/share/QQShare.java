// Stand-in for the Tencent QQ SDK (share service, not rebuilt): the share helper the app builds;
// shares go through Tencent.shareToQQ.
package com.tencent.connect.share;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class QQShare {

	public QQShare(Context context, QQToken token) {
	}
}
