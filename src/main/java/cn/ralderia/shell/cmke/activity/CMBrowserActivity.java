/*
 * Shows a zoomable image loaded from the "imagePath" extra, but only when the path ends in a jpg,
 * png or gif extension, compared case-insensitively. The image loads asynchronously through
 * ImageLoader with a BrowserImageCallback while a loading message is shown. The back button just
 * triggers the normal back handling.
 */
package cn.ralderia.shell.cmke.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.ViewUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class CMBrowserActivity extends CMRootActivity implements View.OnClickListener{
	
	private Button backButton;
	
	ImageViewTouch imageView;
	
	Bitmap bitmap = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_browser);
		
		backButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.backButton, this);
		
		imageView = (ImageViewTouch)ViewUtils.getInstance().findView(this, R.id.imageView);
		
		if(getIntent().getExtras() != null){
			String localPath = getIntent().getExtras().getString("imagePath");
			if(!AppUtils.isNullOrEmpty(localPath)){
				boolean isImage = false;
				String extension = "";
				if(localPath != null && !localPath.equals("")){
					// The text after the last dot is taken as the extension, so "a/photo.JPG"
					// gives "JPG", which matches as jpg. A path with no dot yields the whole path,
					// which is not treated as an image.
					String[] parts = localPath.split("[.]");
					if(parts.length != 0){
						extension = parts[parts.length - 1];
					}
				}
				
				if(extension != null && extension.equals("")){
					isImage = false;
				}else if(extension.toLowerCase().equals("jpg") || extension.toLowerCase().equals("png") || extension.toLowerCase().equals("gif")){
					isImage = true;
				}
				
				if(isImage){
					showLoading2(CMBrowserActivity.this, "下载图片中...");
					ImageLoader loader = new ImageLoader();
					BrowserImageCallback callback = new BrowserImageCallback(CMBrowserActivity.this);
					loader.loadImageAsyncArgb(CMBrowserActivity.this, localPath, callback);
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v == backButton){
			onBackPressed();
		}
	}
	
	@Override
	public void onDestroy() {
		// Recycles the bitmap only if one was set and is not already recycled, then clears the
		// field.
		if(bitmap != null && !bitmap.isRecycled()){
			bitmap.recycle();
			bitmap = null;
		}
		super.onDestroy();
	}
}
