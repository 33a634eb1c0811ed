/*
 * Lets a ListView take the full height of its content instead of scrolling on its own. There are
 * two ways to do this. setExpanded makes onMeasure pass a very large AT_MOST height. updateHeight
 * and updateHeightWithExtra instead add up the measured height of every adapter item, plus the
 * dividers, and write that total into the layout params.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AppsListView extends ListView {

	private boolean expanded = false;
	
	public AppsListView(Context context) {
		super(context);
	}

	public AppsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AppsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * One-way switch; nothing in this class turns expansion off again.
	 */
	public final void setExpanded(){
		expanded = true;
	}
	
	public final void updateHeightWithExtra(int extra){
		ListAdapter adapter = getAdapter();
		
		int h = 0;
		if (adapter != null) {
			
			// Each item is built fresh from the adapter with no recycled view and measured with
			// zero specs, which means UNSPECIFIED, so each row reports its natural height.
			for (int i = 0; i < adapter.getCount(); i++) {
				
				View item = adapter.getView(i, null, this);
				if (item != null) {
					item.measure(0, 0);
					h += item.getMeasuredHeight();
				}
			}
			
			// The view must already have layout params, because they are changed in place.
			ViewGroup.LayoutParams params = this.getLayoutParams();
			// Example: 3 rows of 40px, a 1px divider and extra 10 give 120 + 2 + 10 = 132; with no
			// rows, Math.max stops the divider count from dropping to -1.
			params.height = h + (getDividerHeight() * Math.max(0, adapter.getCount() - 1)) + extra;
			this.setLayoutParams(params); 
		}
	}
	
	public final void updateHeight(){
		ListAdapter adapter = getAdapter();
		
		int h = 0;
		if (adapter != null) {
			
			for (int i = 0; i < adapter.getCount(); i++) {
				
				View item = adapter.getView(i, null, this);
				if (item != null) {
					item.measure(0, 0);
					h += item.getMeasuredHeight();
				}
			}
			
			ViewGroup.LayoutParams params = this.getLayoutParams();
			params.height = h + (getDividerHeight() * Math.max(0, adapter.getCount() - 1));
			this.setLayoutParams(params); 
		}
	}
	 
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(!expanded){
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// The shift keeps the size inside the 30 bits a MeasureSpec has for size, because the
			// top two bits carry the mode.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		}
	};
	
	private ListenerMarker scrollListener;
	
	private com.lee.pullrefresh.ui.ScrollRefreshListener refreshListener;
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(scrollListener != null){
			ListenerMarker listener = scrollListener;
		}
		if(refreshListener != null){
			com.lee.pullrefresh.ui.ScrollRefreshListener pullListener = refreshListener;
		}
	}
}
