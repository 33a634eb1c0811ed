/*
 * Shows a one-time, semi-transparent hint overlay (an image, a two-line caption and an empty
 * spacer row) on top of a scroll view that is attached with setScrollView. showTipsIfNeeded reads
 * a per-key flag from preferences. Depending on that flag it either keeps the overlay hidden with
 * a pager touch listener on the scroll view, or shows the overlay and takes that listener off.
 * Tapping the overlay hides it, puts the touch listener back and stores the flag, so the same key
 * does not show the hint again. Left and right swipe callbacks call show and hide on the optional
 * LoadingListener.
 */
package cn.ralderia.shell.cmke.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import apps.gesture.SwipeCallback;
import apps.gesture.SwipeListener;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;

public class AppsLeftRightPageView extends LinearLayout implements View.OnClickListener, SwipeCallback {
	private Context context;
	private ScrollView scrollView;
	private SwipeListener gestureListener;
	private OnTouchListener touchListener;
	GestureDetector gestureDetector;
    /**
     * May stay null, in which case both swipe callbacks do nothing.
     */
    private LoadingListener pageListener;
	
	/**
	 * The key from the most recent showTipsIfNeeded call, which onClick reuses to build the same
	 * preference name; if showTipsIfNeeded never ran, the name becomes "Tips_Show_Flag_null"
	 * through string concatenation.
	 */
	private String tipKey2;

    public AppsLeftRightPageView(Context context) {
        super(context);
        initView(context);
    }

    public AppsLeftRightPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @SuppressLint("NewApi")
	public AppsLeftRightPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
    	this.context = context;
    	
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
        // Starts hidden; only showTipsIfNeeded can make it visible.
        this.setVisibility(View.GONE);
        this.setBackgroundColor(context.getResources().getColor(R.color.seventyAlpha));
        
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.zyhd);
        this.addView(imageView, new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 233), DensityUtils.dpToPx(context, 104)));
        
        TextView textView1 = new TextView(context);
        textView1.setTextColor(context.getResources().getColor(R.color.white));
        textView1.setTextSize(18);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1.topMargin = DensityUtils.dpToPx(context, 30);
        this.addView(textView1, lp1);
        
        textView1.setText("左右滑动\n轻松浏览");
        
        TextView textView2 = new TextView(context);
        textView2.setTextColor(context.getResources().getColor(R.color.white));
        textView2.setTextSize(18);
        // This second text view never gets text; it only reserves a fixed 30dp row under the
        // caption.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(context, 30));
        this.addView(textView2, lp2);
        
        // A tap anywhere on the overlay dismisses it through onClick.
        this.setOnClickListener(this);
    	gestureListener = new SwipeListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        // Built once and put back on the scroll view each time the overlay is hidden.
        touchListener = new PagerTouchListener(this);
    }

	@Override
	public final void onSwipeLeft() {
		if(pageListener != null){
			pageListener.show();
		}
	}

	public final void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	public final void setPageListener(LoadingListener pageListener) {
		this.pageListener = pageListener;
	}

	public final void showTipsIfNeeded(String key) {
		tipKey2 = key;
		// Resets to the hidden state first, and dereferences scrollView, so setScrollView must
		// have been called before this.
		this.setVisibility(View.GONE);
		scrollView.setOnTouchListener(touchListener);
		
		// For key "home" the preference name is "Tips_Show_Flag_home", and "0" is the value used
		// when nothing is stored.
		String show = (String)PrefsUtil.getPref(context, "Tips_Show_Flag_" + key, "0", 5);
		// For any stored value that AppUtils.isEqualTrimmed does not match to "1", the overlay is
		// shown and the scroll view loses its touch listener while the overlay is up.
		if(!AppUtils.isEqualTrimmed(show, "1")){
			this.setVisibility(View.VISIBLE);
			scrollView.setOnTouchListener(null);
		}
	}

	@Override
	public final void onSwipeRight() {
		if(pageListener != null){
			pageListener.hide();
		}
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		this.setVisibility(View.GONE);
		scrollView.setOnTouchListener(touchListener);
		// Persisting "1" makes later showTipsIfNeeded calls with this key leave the overlay
		// hidden.
		PrefsUtil.putPref(context, "Tips_Show_Flag_" + tipKey2, "1", 5);
	}
}
