/*
 * Grid view that measures itself tall enough for all its rows instead of scrolling, for use inside
 * another scrolling container.
 */
package apps.base.third.photoalbum.entities;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView{

	public MyGridView(Context context) {
		super(context);
	}
	
	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	/**
	 * 设置GridView的高宽，使其无滚动条
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		// The bound is shifted right by two because a MeasureSpec keeps its mode in the top two
		// bits; AT_MOST with this huge bound lets the grid take its full content height.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		}
}
