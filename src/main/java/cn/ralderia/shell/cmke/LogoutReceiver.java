/*
 * Resets the owning CMRootFragmentActivity's screen when the logout broadcast arrives. The
 * background image is cleared, hidden and untagged, the content view is shown, the bitmap is
 * recycled and nulled, and clearSession is called.
 */
package cn.ralderia.shell.cmke;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class LogoutReceiver extends BroadcastReceiver 
{
	final CMRootFragmentActivity activity;

	LogoutReceiver(CMRootFragmentActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) 
	{
		String action = intent.getAction();
		// Other actions are ignored. A broadcast with no action would throw here, since equals is
		// called on it.
		if (action.equals("RECEIVE_LOGOUT_NOTIFICATION")) 
		{
			if (this.activity.backgroundImageView != null) 
			{
				this.activity.backgroundImageView.setBackgroundDrawable(null);
				this.activity.backgroundImageView.setVisibility(View.INVISIBLE);
				this.activity.backgroundImageView.setTag("");
			}
			
			if (this.activity.contentView != null) 
			{
				this.activity.contentView.setVisibility(View.VISIBLE);
			}
			
			if (this.activity.bitmap != null) 
			{
				this.activity.bitmap.recycle();
				// Nulling after recycle keeps onDestroy from recycling the same bitmap again.
				this.activity.bitmap = null;
			}
			
			CMRootFragmentActivity.clearSession();
		}
	}
}
