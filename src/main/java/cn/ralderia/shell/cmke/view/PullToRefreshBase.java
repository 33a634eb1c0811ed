/*
 * A vertical LinearLayout that stacks an optional header, a refreshable child built by the
 * subclass and an optional footer. Negative padding hides the header and footer, and a pull
 * gesture is shown by scrolling the whole layout. onInterceptTouchEvent decides when a vertical
 * drag beyond the touch slop at a ready edge begins. onTouchEvent then scrolls by half the pull
 * distance and switches between INITIAL_STATE and PULLTOREFRESH_STATE as the offset crosses
 * headerHeight. On release it either enters the refreshing state and scrolls to hold the header or
 * footer open, or animates back to 0.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.StyleableAttrIds;

/**
 * 下拉刷新
 * 
 */
public abstract class PullToRefreshBase 
    extends LinearLayout {
	/**
	 * Read from the first styleable attribute, defaulting to pulling from the start.
	 */
	public int mode = PULL_FROM_START;
	/**
	 * The mode values are bit flags: start is 1, end is 2, and both is 3, with both bits set.
	 */
	private static final int PULL_FROM_START = 0x1;
	private static final int PULL_FROM_END = 0x2;
	private static final int PULL_BOTH = 0x3;
	
	/** 刷新状态-初始 */
	final static int INITIAL_STATE = 0;
	/** 刷新状态-下拉 */
	final static int PULLTOREFRESH_STATE = 1;
	/** 刷新状态-刷新 */
    final static int R_S = 2;
    /**
     * isRefreshing treats this state the same as R_S.
     */
    final static int RELEASE_END = 3;
    private int state = INITIAL_STATE;
    /**
     * In both-directions mode this stays 0 until a drag chooses a direction in
     * onInterceptTouchEvent.
     */
    public int currentMode;
    /**
     * When set, pulls from the end give a zero offset, so the footer is never revealed by
     * dragging.
     */
    public boolean ignoreOverscroll = false;
    View refreshableView;
    /**
     * Bound to the thread that constructs the view. Smooth-scroll runnables are posted here.
     */
    private final Handler handler = new Handler();

    /** 是否处于拖动状态中 */
    private boolean isDragging = false;
    private float lastY;
    private int touchSlop;
    private float pullStartX;
    private float pullStartY;
    /**
     * Only consulted while refreshing. disablePull clears it so that touches are no longer
     * swallowed during a refresh.
     */
    private boolean scrollEnabled;

	/**
	 * When false, both touch handlers decline every event.
	 */
	private boolean touchEnabled;
    private PullToRefreshHeader headerLayout;
    private PullToRefreshHeader footerLayout;
    /**
     * The header's measured height, overwritten by the footer's when both exist. It sets the
     * hiding padding, the refresh threshold and the refreshing scroll position.
     */
    private int headerHeight;
    private SizeMarker refreshListener;
    private ScrollRunnable smoothScrollRunnable;

    /**
     * 初始化
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollEnabled = true;
        touchEnabled =  true;
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.getTouchSlop();
        
        // Styleables from XML
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.attrSet6);
        // Attribute index 0 of attrSet6. Values other than 1, 2 or 3 fall into the default padding
        // case and create neither header nor footer.
        mode = a.getInteger(0, PULL_FROM_START);

        // Refreshable View
        // By passing the attrs, we can add ListView/GridView params via XML
        refreshableView = createRefreshableView(context, attrs);
        addRefreshableView(context, refreshableView);
        
        String pullLabel = context.getString(R.string.pull_to_refresh_pull_down_label);
        String refreshingLabel = context.getString(R.string.pull_to_refresh_refreshing_label);
        String releaseLabel = context.getString(R.string.pull_to_refresh_release_label);
        
        if (mode == PULL_FROM_START || mode == PULL_BOTH) {
        	this.headerLayout = new PullToRefreshHeader(context, PULL_FROM_START, releaseLabel, pullLabel,
        			refreshingLabel);
        	
            addView(headerLayout, 0, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // The header is measured once here so its height is known before the first layout
            // pass.
            measureView(headerLayout);
            headerHeight = headerLayout.getMeasuredHeight();
        }
        
        if (mode == PULL_FROM_END || mode == PULL_BOTH) {
        	this.footerLayout = new PullToRefreshHeader(context, PULL_FROM_END, releaseLabel, pullLabel,
        			refreshingLabel);
        	
            addView(footerLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            measureView(footerLayout);
            // This overwrites the header's height, so both edges use the footer's height.
            headerHeight = footerLayout.getMeasuredHeight();
        }
        
        if (headerLayout != null) {
        	headerLayout.resetTextColor();
        }
        if (footerLayout != null) {
        	footerLayout.resetTextColor();
        }

        // Styleables from XML
        a.recycle();

        // Hide Loading Views
        switch (mode) {
        	// Negative padding of headerHeight pushes the header above, or the footer below, the
        	// visible area. With a height of 150, both-directions mode gets top and bottom padding
        	// of -150.
        	case PULL_FROM_END:
        		setPadding(0, 0, 0, -headerHeight);
        		break;
        	case PULL_BOTH:
        		setPadding(0, -headerHeight, 0, -headerHeight);
        		break;
        	case PULL_FROM_START:
        	default:
        		setPadding(0, -headerHeight, 0, 0);
        		break;
        }
        
        if (mode != PULL_BOTH) {
            currentMode = mode;
        }
    }

    /**
     * Private and static, so the constructor's calls bind here and never to a subclass method with
     * the same signature. Height is measured exactly when the layout params give a positive
     * height, and unspecified otherwise, so the child reports its natural height.
     */
    private static void measureView(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, lp.width);
        int lpHeight = lp.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }
    
    private boolean isRefreshing() {
        return state == R_S || state == RELEASE_END;
    }
    
    /**
     * In both-directions mode either edge is enough. Any other mode value is never ready.
     */
    private boolean isReadyToPull() {
        boolean ready = false;
        switch (this.mode) {
        case PULL_FROM_START:
            ready = this.isReadyForPullStart();
            break;
        case PULL_FROM_END:
            ready = this.isReadyForPullEnd();
            break;
        case PULL_BOTH:
            ready = (this.isReadyForPullEnd() || this.isReadyForPullStart());
            break;
        }

        return ready;
    }
    
    protected abstract View createRefreshableView(Context context, AttributeSet attrs);
    
    protected final void scrollToOffset(int y) {
        scrollTo(0, y);
    }
    
    /**
     * By default the child is added with height 0 and weight 1 so it fills the space between
     * header and footer. Subclasses may wrap it instead.
     */
    protected void addRefreshableView(Context context, View refreshableView) {        
    	addView(refreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    /**
     * Enters R_S and shows the refreshing label on both header and footer. When asked to scroll,
     * it moves to -headerHeight for a start pull or +headerHeight otherwise. With a height of 150
     * that is -150 or 150, which keeps the header or footer in view.
     */
    protected void setRefreshingState(boolean paramBoolean) {
    	state = R_S;
    	
    	if (this.headerLayout != null) {
            this.headerLayout.showRefreshing();
        }
        if (this.footerLayout != null) {
            this.footerLayout.showRefreshing();
        }
        
        if (paramBoolean)
            this.smoothScrollTo(currentMode == PULL_FROM_START ? -headerHeight : headerHeight);
    }

    /**
     * 从当前位置滚动到指定位置
     * 
     * @param newScrollY
     */
    protected final void smoothScrollTo(int newScrollY) {
        // Any running scroll animation is stopped before another starts, so two runnables do not
        // drive scrollY at once.
        if (smoothScrollRunnable != null) {
        	smoothScrollRunnable.stop();
        }

        // No runnable is posted when the view is already at the target.
        if (getScrollY() != newScrollY) {
        	smoothScrollRunnable = new ScrollRunnable(this, handler, getScrollY(), newScrollY);
            handler.post(smoothScrollRunnable);
        }
    }

    /**
     * 是否滑动到头部
     * 
     * @return
     */
    protected abstract boolean isReadyForPullStart();
    
    /**
     * 是否滑动到最底部
     * 
     * @return
     */
    protected abstract boolean isReadyForPullEnd();

    public final void disablePull() {
        this.scrollEnabled = false;
    }
    
    protected final PullToRefreshHeader getFooterLayout() {
        return this.footerLayout;
    }

    protected final PullToRefreshHeader getHeaderLayout() {
        return this.headerLayout;
    }

    protected final int getHeaderHeight() {
        return this.headerHeight;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }

        // 如果正在刷新，则禁止touch事件
        if (isRefreshing() && scrollEnabled) {
            // While refreshing, every event is taken from the children so the list cannot scroll.
            return true;
        }

        int action = event.getAction();

        // Up and cancel end any drag and pass the event through.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
        	isDragging = false;
            return false;
        }

        // Once dragging has begun, moves go straight to onTouchEvent.
        if (action != MotionEvent.ACTION_DOWN && isDragging) {
            return true;
        }

        switch (action) {
	        case MotionEvent.ACTION_DOWN:
	            // The start point is recorded only when an edge is ready. Otherwise lastY keeps
	            // its earlier value.
	            if (this.isReadyToPull()) {
	                lastY = this.pullStartY = event.getY();
	                pullStartX = event.getX();
	                isDragging = false;
	            }
	            
	            break;
	        case MotionEvent.ACTION_MOVE:
	        	if (!this.isReadyToPull()) {
	        		break;
	        	}
	            
	            float cy = event.getY();
	            float deltaY = cy - lastY;
	            float absDeltaY = Math.abs(deltaY);
	            float absDeltaX = Math.abs(event.getX() - pullStartX);
	            // The move must exceed the touch slop vertically and be more vertical than
	            // horizontal. With a slop of 8, dy 12 and dx 5 continues, while dy 6 or dx 15
	            // stops here.
	            if (absDeltaY <= touchSlop || absDeltaY <= absDeltaX) {
	            	break;
	            }
	            
	            if (this.mode == PULL_FROM_START || this.mode == PULL_BOTH) {
	                // A downward move, where y grows, at the top starts a pull from the start.
	                if (deltaY >= 0.0001F && this.isReadyForPullStart()) {
	                    lastY = cy;
	                    isDragging = true;
	                    if (this.mode == PULL_BOTH) {
	                    	currentMode = PULL_FROM_START;
	                    }
	                    break;
	                }
	            }
	            
	            if (this.mode == PULL_FROM_END || this.mode == PULL_BOTH) {
	                // An upward or near-zero move at the bottom starts a pull from the end.
	                if (deltaY <= 0.0001F && this.isReadyForPullEnd()) {
	                    lastY = cy;
	                    isDragging = true;
	                    if (this.mode == PULL_BOTH) {
	                    	currentMode = PULL_FROM_END;
	                    }
	                    break;
	                }
	            }
	            
	            break;
	        default:
	            break;
        }

        // 如果正在拖动，则返回True,将onTouchEvent接管,否则表示未拖动，由子类接管处理
        return isDragging;
	}

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }

        // If we're refreshing, and the flag is set. Eat the event
        if (isRefreshing() && scrollEnabled) {
            return true;
        }

        // A down event that touches a screen edge is not claimed.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The down event is claimed only at a ready edge, so that the later moves arrive here.
            if (isReadyToPull()) {
            	lastY = pullStartY = event.getY();
                return true;
            }

            break;

        case MotionEvent.ACTION_MOVE:
            // Scrolling happens only after onInterceptTouchEvent has set isDragging.
            if (isDragging) {
                lastY = event.getY();
                int scrollY = getScrollY();
                
                float distance;
                int offset;
                switch (currentMode) {
                case PULL_FROM_END:
                    // Upward travel is kept positive and halved. Example: starting at y 500 and
                    // now at 200 gives distance 300 and offset 150, which scrolls down toward the
                    // footer.
                    distance = Math.max(pullStartY - lastY, 0.0F);
                	offset = Math.round(distance / 2.0F);
                	break;
                default:
                	// Downward travel is kept negative and halved. Example: starting at 200 and
                	// now at 500 gives -300 and offset -150, which reveals the header.
                	distance = Math.min(pullStartY - lastY, 0.0F);
                	offset = Math.round(distance / 2.0F);
                	break;
                }
                
                if (ignoreOverscroll && currentMode == PULL_FROM_END)
                	offset = 0;
                	
                scrollTo(0, offset);
                if (offset != 0) {
                    // The threshold is crossed once the offset exceeds headerHeight. With a height
                    // of 150, an offset of -160 moves to PULLTOREFRESH_STATE and calls showPull.
                    if (state == INITIAL_STATE && this.headerHeight < Math.abs(offset)) {
                        state = PULLTOREFRESH_STATE;
                        
                        switch (currentMode) {
                            case PULL_FROM_START:
                                headerLayout.showPull();
                                break;
                            case PULL_FROM_END:
                                footerLayout.showPull();
                                break;
                        }
                    } else if (state == PULLTOREFRESH_STATE && this.headerHeight >= Math.abs(offset)) {
                        // Pulling back to within headerHeight returns to the initial state and
                        // calls showRelease.
                        state = INITIAL_STATE;
                        
                        switch (currentMode) {
                            case PULL_FROM_START:
                                this.headerLayout.showRelease();
                                break;
                            case PULL_FROM_END:
                                this.footerLayout.showRelease();
                                break;
                        }
                    }
                }
                	
                return true;
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            if (isDragging) {
                isDragging = false;
                // A release past the threshold, with a refresh listener set, enters the refreshing
                // state and scrolls to hold the header or footer open.
                if (state == PULLTOREFRESH_STATE && this.refreshListener != null) {
                    setRefreshingState(true);
                    
                    switch (currentMode) {
                    	case PULL_FROM_START: {
                            SizeMarker listener = this.refreshListener;
                            break;
                    	}
                    	case PULL_FROM_END: {
                            SizeMarker listener = this.refreshListener;
                            break;
                    	}
                    }
                } else {
                    // Any other release resets the state and label, then animates back to scroll
                    // position 0.
                    if (state == PULLTOREFRESH_STATE) {
                        state = INITIAL_STATE;
                        
                        switch (currentMode) {
                            case PULL_FROM_START:
                                this.headerLayout.showRelease();
                                break;
                            case PULL_FROM_END:
                                this.footerLayout.showRelease();
                                break;
                        }
                    }
                    smoothScrollTo(0);
                }

                return true;
            }

            break;

        default:
            break;
        }

        return false;
    }
    
    /**
     * Long-click is set on the refreshable child, not on this layout.
     */
    @Override
    public void setLongClickable(boolean paramBoolean) {
        this.refreshableView.setLongClickable(paramBoolean);
    }
}
