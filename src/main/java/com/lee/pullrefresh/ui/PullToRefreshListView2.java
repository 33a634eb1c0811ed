/*
 * Wraps an AppsListView in the pull-to-refresh base, with a rotating header and a footer loading
 * layout that is created on demand. The footer is added to the list only when more-loading is
 * switched on. The view registers itself as the list's scroll listener and forwards scroll events
 * to an optional outside listener. When scroll-loading is enabled and the footer is not in
 * NO_MORE_DATA, coming to rest at the bottom starts a refresh. beginHeaderAction or
 * beginFooterAction saves and clears a pull flag. Each must be followed by restoreAfterAction,
 * which puts the flag back and resets the matching layout.
 */
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

import cn.ralderia.shell.cmke.view.AppsListView;

public class PullToRefreshListView2 extends PullToRefreshBase implements AbsListView.OnScrollListener {
	
    private AbsListView.OnScrollListener scrollListener;
    public AppsListView listView;
    public LoadingLayout footerLayout;
    
    /**
     * Which begin call is outstanding: 0 for none, 1 for the header, 2 for the footer.
     * restoreAfterAction reads it and then clears it to 0.
     */
    private int pendingAction = 0;
    /**
     * Value of pullRefreshEnabled saved by beginHeaderAction, written back by restoreAfterAction.
     */
    private boolean savedPullFlag = false;
    /**
     * Value of pullLoadEnabled saved by beginFooterAction, written back by restoreAfterAction.
     */
    private boolean savedFooterFlag = false;
	private boolean headerActionActive = false;
	private boolean footerActionActive = false;

    public PullToRefreshListView2(Context context) {
    	super(context);
    }

    public PullToRefreshListView2(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }

    /**
     * The flag is restored before the header finishes or the footer resets. The last-update time
     * is stamped even when no action is pending (pendingAction 0).
     */
    public final void restoreAfterAction() {
    	if(this.pendingAction == 1)
    	{
    		this.headerActionActive = false;
	    	this.pullRefreshEnabled = this.savedPullFlag;
	    	this.finishHeaderRefresh();
    	}
    	else if(this.pendingAction == 2)
    	{
    		this.footerActionActive = false;
	    	this.pullLoadEnabled = this.savedFooterFlag;
	    	this.onReset();
    	}
    	
    	setLastUpdateTime(cn.ralderia.shell.cmke.util.TimeUtils.getCurrentTimeString());
    	
    	this.pendingAction = 0;
    }
    
    /** Sets the listener that onScroll and onScrollStateChanged forward to. */
    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
    	this.scrollListener = listener;
    }

    /**
     * Call once per restoreAfterAction. A second call before the restore would save the
     * already-cleared flag, and the restore would then leave pulling disabled.
     */
    public final void beginHeaderAction() {
    	this.pendingAction = 1;
    	this.headerActionActive = true;
    	this.savedPullFlag = this.pullRefreshEnabled;
    	this.pullRefreshEnabled = false;
    }
    
    /**
     * Same pairing rule as beginHeaderAction, applied to pullLoadEnabled and the footer.
     */
    public final void beginFooterAction() {
    	this.pendingAction = 2;
    	this.footerActionActive = true;
    	this.savedFooterFlag = this.pullLoadEnabled;
    	this.pullLoadEnabled = false;
    }
    
    @Override
	public final void onReset() {
		super.onReset();
		if (this.footerLayout != null) {
			this.footerLayout.setState(LoadingState.RESET);
		}
	}

    @Override
	public final void setMoreLoading(boolean moreLoadingFlag) {
		super.setMoreLoading(moreLoadingFlag);
		if (moreLoadingFlag) {
			if(this.footerLayout == null)
			{
				this.footerLayout = new FooterLoadingLayout(getContext());
			}
			if(this.footerLayout.getParent() == null)
			{
				AppsListView mRefreshableView = this.listView;
				View footerView = this.footerLayout;
				mRefreshableView.addFooterView(footerView, null, false);
			}
			this.footerLayout.show(true);
		} else {
			if (this.footerLayout != null) {
				this.footerLayout.show(false);
			}
		}
	}
    
    /**
     * Changes only pullRefreshEnabled. It can therefore overwrite a value that beginHeaderAction
     * saved and is about to restore.
     */
    public final void setScrollLocked(boolean scrollLocked) {
    	if(scrollLocked)
    		this.pullRefreshEnabled = false;
    	else
    		this.pullRefreshEnabled = true;
    	
    }
    
	@Override
	protected final View createListView(Context context) {
		this.listView = new AppsListView(context);
		this.listView.setOnScrollListener(this);
		return this.listView;
	}

	@Override
	protected final LoadingLayout createHeaderLoadingLayout(Context context) {
		return new RotateLoadingLayout(context);
	}

	@Override
	protected final boolean isAtTop() {
		boolean isAtTop = false;

		Adapter mAdapter = this.listView.getAdapter();
		// A missing or empty adapter counts as being at the top. Otherwise the first visible position
		// must be 0 and the first attached child's top is checked; with no children it is taken as 0.
		if (null == mAdapter || mAdapter.isEmpty()) {
			isAtTop = true;
		} else {
			int top = this.listView.getChildCount() > 0 ? this.listView.getChildAt(0).getTop() : 0;
			isAtTop = this.listView.getFirstVisiblePosition() == 0 && top >= 0;
		}

		return isAtTop;
	}

	@Override
	protected final boolean isAtBottom() {
		boolean isAtBottom = false;

		Adapter mAdapter = this.listView.getAdapter();
		if (null == mAdapter || mAdapter.isEmpty()) {
			isAtBottom = true;
		} else {
			int pos = mAdapter.getCount() - 1;
			isAtBottom = this.listView.getLastVisiblePosition() >= pos - 1;
			if (isAtBottom) {
				int index = Math.min(this.listView.getLastVisiblePosition() - this.listView.getFirstVisiblePosition(), this.listView.getChildCount() - 1);

				View lastVisibleChild = this.listView.getChildAt(index);
				if (lastVisibleChild != null) {
					isAtBottom = lastVisibleChild.getBottom() <= this.listView.getBottom();
				} else {
					isAtBottom = false;
				}
			}
		}

		return isAtBottom;
	}

	@Override
	protected final void onRefreshStart() {
		super.onRefreshStart();
		if (this.footerLayout != null) {
			this.footerLayout.setState(LoadingState.REFRESHING);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (this.scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		boolean flag = this.scrollLoadEnabled;
		if (flag && (this.footerLayout != null && this.footerLayout.getState() == LoadingState.NO_MORE_DATA ? false : true)
				&& (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)) {
			if (isAtBottom()) {
				onRefreshStart();
			}
		}

		if (this.scrollListener != null) {
			this.scrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
