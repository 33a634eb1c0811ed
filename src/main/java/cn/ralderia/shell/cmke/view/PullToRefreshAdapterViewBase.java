/*
 * Adapts the pull-to-refresh container to an AbsListView. The list is wrapped in a FrameLayout
 * that can also hold an empty view. Pull readiness comes from the positions of the first and last
 * visible children. The object registers itself as the list's scroll listener, so it can spot the
 * end of the list and pass every scroll event on to externalScrollListener.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 下拉刷新类
 *
 */
public abstract class PullToRefreshAdapterViewBase extends
		PullToRefreshBase implements AbsListView.OnScrollListener {
	private FrameLayout listContainer;
	private View emptyView;
	/** 最后加载更多时所处的位置 */
	private int lastLoadPosition = -1;

	private AbsListView.OnScrollListener externalScrollListener;

	// 加载更多事件
	private StateMarker loadMoreListener;

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		// The super constructor runs createRefreshableView and addRefreshableView, so
		// refreshableView exists before this object registers itself as its scroll listener.
		super(context, attrs);
		((AbsListView) refreshableView).setOnScrollListener(this);
	}

	@Override
	protected final void addRefreshableView(Context context, View refView) {
		AbsListView absListView = (AbsListView) refView;
		
		// This runs from the superclass constructor, before this class's field initializers.
		// listContainer has no initializer, so the value set here survives; adding one would
		// overwrite it.
		listContainer = new FrameLayout(context);
		listContainer.addView(absListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		// Height 0 with weight 1 lets the list take the space left between header and footer.
		addView(listContainer, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1.0f));
	}

	/**
	 * Replaces the current empty view. Passing null only removes the old one. The new view is
	 * detached from any former parent first, because a view can have only one parent. It is then
	 * handed to the list either through ViewCallback.onViewClick, when the list implements
	 * ViewCallback, or through setEmptyView.
	 */
	public final void measureView(View view) {
		if (this.emptyView != null) {
			this.listContainer.removeView(this.emptyView);
		}
		this.emptyView = view;

		if (view != null) {
			ViewParent newViewParent = view.getParent();
			if (newViewParent != null && newViewParent instanceof ViewGroup) {
				((ViewGroup) newViewParent).removeView(view);
			}
			
			this.listContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		
		if (refreshableView instanceof ViewCallback) {
			((ViewCallback) refreshableView).onViewClick(view);
		}
		else {
			((AbsListView) this.refreshableView).setEmptyView(view);
		}
	}

	@Override
	protected final boolean isReadyForPullStart() {
		boolean isReadyForPullStart = false;
		// An empty list is always ready for a pull from the start.
		if (((AbsListView) refreshableView).getCount() == 0) {
			// 如果列表的一个item都没有，则可以直接下拉刷新
			isReadyForPullStart = true;
		} else if (((AbsListView) refreshableView).getFirstVisiblePosition() == 0) {
			// 如果当前的第一个item为第一行，那么在滚动到顶后即可以刷新
			final View firstVisibleChild = ((AbsListView) refreshableView).getChildAt(0);
			if (firstVisibleChild != null) {
				// The list sits at the top of its FrameLayout, so this checks that the first child
				// is not scrolled above the list's top edge. A child top of 0 is ready; a child
				// top of -20 is not.
				isReadyForPullStart = firstVisibleChild.getTop() >= ((AbsListView) refreshableView)
						.getTop();
			}
		}

		return isReadyForPullStart;
	}

	@Override
	protected final boolean isReadyForPullEnd() {
		boolean isReadyForPullEnd = false;

		int itemTotalCount = ((AbsListView) refreshableView).getCount();
		int lastVisiblePosition = ((AbsListView) refreshableView).getLastVisiblePosition();

		if (itemTotalCount == 0) {
			// 如果列表的一个item都没有，则可以直接上拉刷新
			isReadyForPullEnd = true;
		} else if (lastVisiblePosition == itemTotalCount - 1) {
			// getChildAt indexes only visible children. With first visible 10 and last visible 17,
			// the last child is index 7.
			final int childIndex = lastVisiblePosition - ((AbsListView) refreshableView).getFirstVisiblePosition();
			final View lastVisibleChild = ((AbsListView) refreshableView).getChildAt(childIndex);
			if (lastVisibleChild != null) {
				// Ready only when the last item's bottom is fully inside the list's bottom edge.
				isReadyForPullEnd = lastVisibleChild.getBottom() <= ((AbsListView) refreshableView)
						.getBottom();
			}
		}

		return isReadyForPullEnd;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		if (loadMoreListener != null) {
			// 加载更多功能
			if (visibleItemCount > 0 && (firstVisibleItem + visibleItemCount == totalItemCount) &&
					firstVisibleItem != lastLoadPosition) {
				// Fires when the last item is visible. lastLoadPosition starts at -1 so the first
				// arrival counts. Example: 20 items, first visible 12 and 8 visible gives 20 == 20
				// and stores 12. Further callbacks with first visible 12 are then ignored.
				lastLoadPosition = firstVisibleItem;
				StateMarker listener = loadMoreListener;
			}
		}

		// 若外部设置了OnScrollListener，则执行
		if (externalScrollListener != null) {
			// The external listener receives every scroll callback, whether or not the end-of-list
			// check matched.
			externalScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (externalScrollListener != null) {
			externalScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
