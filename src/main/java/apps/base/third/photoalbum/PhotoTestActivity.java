/*
 * Test screen whose button starts the picker through GoButtonListener. It accepts only RESULT_OK
 * with request code 100, turns the returned "url" path into a file URI and decodes it through
 * MediaStore to log the bitmap.
 */
package apps.base.third.photoalbum;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Button;

import cn.ralderia.shell.cmke.R;

public class PhotoTestActivity extends Activity {
	private String TAG = "PHOTO";
	private final int requestCode = 100;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		System.out.println(resultCode);
		super.onActivityResult(requestCode, resultCode, data);

		// Non-OK results, such as a cancelled pick, are only logged.
		if (resultCode != Activity.RESULT_OK)
		{
			Log.e(TAG, "ActivityResult resultCode error");
			return;
		} 
		else
		{
			if (requestCode == this.requestCode)
			{
				ContentResolver resolver = getContentResolver();

				// The "url" extra holds a filesystem path, so it is made into a file URI for the
				// content resolver.
				Uri originalUri = Uri.parse("file:///" + data.getExtras().getString("url"));

				// Any failure to open or decode the file is printed, and the method returns.
				try
				{
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, originalUri);
					Log.e(this.TAG, "bm = " + bitmap);
				} catch (Exception e)
				{
					e.printStackTrace();
					return;
				}
			} else
			{
				Log.e(TAG, "ActivityResult requestCode error");
				return;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.third_photoalbum_activity_test);

		Button btnGo = (Button) findViewById(R.id.btn_go);
		btnGo.setOnClickListener(new GoButtonListener(this));
	}

}
