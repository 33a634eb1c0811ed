/*
 * Turns a loaded thumbnail into the round session avatar. The bitmap is rounded with
 * toRoundBitmap, the source is recycled, and the result becomes sessionImageView's background; the
 * image view is shown and sessionButton hidden. The activity is reached through
 * MemberImageListener and then ArticleRequestListener. A null image is ignored, and exceptions are
 * printed.
 */
package cn.ralderia.shell.cmke;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class ThumbnailLoadListener implements ImageLoadListener {

	final MemberImageListener parent;
	
	ThumbnailLoadListener(MemberImageListener listener) {
		this.parent = listener;
	}

	
	@Override
	public final void imageLoaded(Object imageObject, String url) 
	{
		if (imageObject != null) 
		{
			try
			{
				Bitmap bitmap = (Bitmap) imageObject;
    			parent.parent.activity.sessionBitmap = AppUtils.toRoundBitmap(bitmap);
    			
    			if (bitmap != null) 
    			{
    				bitmap.recycle();
    			}
    			
    			parent.parent.activity.sessionImageView.setBackgroundDrawable(new BitmapDrawable(parent.parent.activity.sessionBitmap));
    			parent.parent.activity.sessionImageView.setVisibility(View.VISIBLE);
    			parent.parent.activity.sessionButton.setVisibility(View.INVISIBLE);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}
	
}
