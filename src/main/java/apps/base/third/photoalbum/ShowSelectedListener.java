/*
 * Click handler for PhotoActivity's sure button that shows the current selectedPaths in a long
 * toast and logs them at error level under the "info" tag.
 */
package apps.base.third.photoalbum;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

final class ShowSelectedListener implements View.OnClickListener
{
	final PhotoActivity activity;

	ShowSelectedListener(PhotoActivity photoActivity)
	{
		activity = photoActivity;
	}

	public final void onClick(View view)
	{
		Toast.makeText(this.activity, activity.selectedPaths.toString(),
				Toast.LENGTH_LONG).show();
		Log.e("info", activity.selectedPaths.toString());
	}
}
