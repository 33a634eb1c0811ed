/*
 * Full-screen viewer that decodes the file named by the "path" extra into one ImageView and closes
 * on the first touch down.
 */
package apps.base.third.photoalbum;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.ralderia.shell.cmke.R;

public class ShowBigPic extends Activity
{
	
	ImageView imageView;
	String path;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_photoalbum_show_big_pic);
		imageView = (ImageView)findViewById(R.id.iv_show_big_pic);
		path = getIntent().getStringExtra("path");
		// BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves the
		// view empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(path));
	}

	public boolean onTouchEvent(MotionEvent mv)
	{
		switch (mv.getAction())
		{
			// Only a touch-down finishes the screen; every action still reaches the default
			// handler.
			case MotionEvent.ACTION_DOWN:
				ShowBigPic.this.finish();
				break;
		}
		return super.onTouchEvent(mv);
	}
}
