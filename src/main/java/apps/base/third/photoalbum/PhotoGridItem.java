/*
 * A grid cell that shows a square photo and a selection marker, and implements Checkable.
 * setChecked swaps the marker drawable and, only there, sets its visibility from the selectable
 * flag. So setSelectable must be called before setChecked for the marker to appear or hide
 * correctly.
 */
package apps.base.third.photoalbum;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.R;

public class PhotoGridItem extends RelativeLayout implements Checkable {
 
	/**
	 * selectable starts false, so the marker stays hidden until enabled.
	 */
	private boolean checked,selectable=false;
	private ImageView imageView,selectView;
	private Context context;

	public PhotoGridItem(Context context) {
		this(context, null, 0);
	}

	public PhotoGridItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhotoGridItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater.from(this.context).inflate(R.layout.third_photoalbum_photoalbum_gridview_item, this);
		this.imageView = ((ImageView) findViewById(R.id.photo_img_view));
		this.selectView = ((ImageView) findViewById(R.id.photo_select));
		// Side in pixels = (screenWidth - 3 * thumb - 20) / 3. At width 1080 and scaledDensity 3,
		// thumb is 96, so (1080 - 288 - 20) / 3 = 257. ScreenUtil.initScreenSize must already have
		// run.
		int size = (int)(ScreenUtil.screenWidth-ScreenUtil.getThumbSize(context)*3-5*4)/3;
		this.imageView.getLayoutParams().width = size;
		this.imageView.getLayoutParams().height = size;
	}


	public final ImageView getImageView() {
		return this.imageView;
	}
	
	public final void setSelectable(boolean selectable)
	{
		this.selectable = selectable;
	}
	
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		System.out.println(checked);
		// The fk_r drawable is used when checked and fk_g otherwise.
		selectView.setBackgroundResource(checked?R.drawable.fk_r:R.drawable.fk_g);
		if(this.selectable)
		{
			selectView.setVisibility(View.VISIBLE);
		}
		else
		{
			selectView.setVisibility(View.GONE);
		}
	}

	public void toggle() {
		setChecked(!checked);
	}
}
