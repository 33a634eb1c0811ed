/*
 * Concrete gallery that places its children in one horizontal LinearLayout inside the scroll view.
 * addView routes each child into that layout and records it in views, and the hook overrides only
 * consult viewMarker.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 画廊视图
 * 
 */
public class AppsHorizontalScrollView4GalleryView extends
		AppsHorizontalScrollView4Gallery {
	private LinearLayout layout;
	private GalleryViewMarker viewMarker;
	private Context context;

	public AppsHorizontalScrollView4GalleryView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public AppsHorizontalScrollView4GalleryView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		if (null == layout) {
			layout = new LinearLayout(this.context);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT);
			// The two-argument addView is not overridden here, so the layout goes straight into
			// the scroll view rather than into itself.
			this.addView(layout, params);
		}
	}
	
	@Override
	public final void onItemClick() {
		if (viewMarker != null) {
		}
	}
	
	@Override
	public final void onItemSelected(int position) {
		// The three checks ask whether the item, its left neighbour and its right neighbour exist
		// in positions; with three positions and position 2, the right neighbour 3 fails.
		if (position <= positions.size() - 1) {
			if (viewMarker != null) {
			}
		}

		if (position - 1 <= positions.size() - 1 && position - 1 >= 0) {
			if (viewMarker != null) {
			}
		}

		if (position + 1 <= positions.size() - 1 && position + 1 >= 0) {
			if (viewMarker != null) {
			}
		}

		if (viewMarker != null) {
		}
	}
	
	@Override
	public void addView(View child) {
		// Removing first lets a child already in the layout be added again, but views gains a new
		// entry on every call.
		layout.removeView(child);
		layout.addView(child);
		views.add(child);
	}

	@Override
	public void removeView(View child) {
		// Only the layout changes; the child stays in views.
		layout.removeView(child);
	}
	
	@Override
	public final void onTouchUp() {
		if (viewMarker != null) {
		}
	}
	
	@Override
	public final void onTouchMove() {
		if (viewMarker != null) {
		}
	}
}
