/*
 * Adapts PullToRefreshAdapterViewBase to a list whose pull gesture is turned off in the
 * constructor. createRefreshableView builds a CMEmptyListView and, by mode (1 header, 2 footer, 3
 * both), adds a hidden PullToRefreshHeader inside a FrameLayout as the list's own header or footer
 * view. setRefreshingState hides the base class's loading layout and shows the matching in-list
 * header or footer in its refreshing state, scrolling to it when asked. Context menu info is taken
 * from the inner list.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.ralderia.shell.cmke.R;

//类型：public
//使用说明：自定义ListView
public class CMListView extends PullToRefreshAdapterViewBase {

	private FrameLayout headerContainer;
	private FrameLayout footerContainer;
	private PullToRefreshHeader headerLayout2;
	private PullToRefreshHeader footerLayout2;

	public CMListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		disablePull();
	}

	@Override
	protected final View createRefreshableView(Context context,
			AttributeSet attrs) {
		ListView lv = new CMEmptyListView(this, context, attrs);

		// Any other mode value adds neither header nor footer, which leaves both in-list layouts
		// null.
		int mode = this.mode;

		// Load refreshing labels from the string resources

		String pullLabel = context
				.getString(R.string.pull_to_refresh_pull_down_label);
		String refreshingLabel = context
				.getString(R.string.pull_to_refresh_refreshing_label);

		String releaseLabel = context
				.getString(R.string.pull_to_refresh_release_label);

		// Add Header/Footer Views depending on the mode
		if (mode == 1 || mode == 3) {
			headerContainer = new FrameLayout(context);
			headerLayout2 = new PullToRefreshHeader(context, 1,
					releaseLabel, pullLabel, refreshingLabel);
			headerContainer.addView(headerLayout2, FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			headerLayout2.setVisibility(View.GONE);
			lv.addHeaderView(headerContainer);
		}
		if (mode == 2 || mode == 3) {
			footerContainer = new FrameLayout(context);
			footerLayout2 = new PullToRefreshHeader(context, 2,
					releaseLabel, pullLabel, refreshingLabel);
			footerContainer.addView(footerLayout2, FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			footerLayout2.setVisibility(View.GONE);
			lv.addFooterView(footerContainer);
		}

		// Gives the list the platform's standard list id, the id ListActivity and ListFragment
		// look up.
		lv.setId(android.R.id.list);
		return lv;
	}

	@Override
	protected final void setRefreshingState(boolean doScroll) {
		// Passes false so the base class does not scroll; this method does its own scrolling
		// below.
		super.setRefreshingState(false);

		final PullToRefreshHeader originalLayout, originalLayout2;

		final int selection, scrollToY;

		// Mode 2 uses the footer: select the last item and scroll up by the header height. Every
		// other mode uses the header. The in-list layout for the chosen side exists only if
		// createRefreshableView's mode included that side.
		switch (this.currentMode) {
		case 2:
			originalLayout = this.getFooterLayout();
			originalLayout2 = footerLayout2;
			selection = ((ListView) refreshableView).getCount() - 1;
			scrollToY = getScrollY() - getHeaderHeight();
			break;
		default:
			originalLayout = this.getHeaderLayout();
			originalLayout2 = headerLayout2;
			scrollToY = getScrollY() + getHeaderHeight();
			selection = 0;
			break;
		}

		if (doScroll) {
			// We scroll slightly so that the list-header is visible
			this.scrollTo(0, scrollToY);
		}
		// Hide the current layout, and show the loading layout
		originalLayout.setVisibility(View.INVISIBLE);

		// Show the list's own header/footer in refreshing state
		originalLayout2.setVisibility(View.VISIBLE);
		originalLayout2.showRefreshing();

		if (doScroll) {
			// Make sure the ListView is scrolled to show the loading
			// header/footer
			((ListView) this.refreshableView).setSelection(selection);
			// Smooth scroll as normal
			this.smoothScrollTo(0);
		}
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		// Delegates to the inner list; refreshableView must be the CMEmptyListView built in
		// createRefreshableView.
		return ((CMEmptyListView) refreshableView).getContextMenuInfo();
	}

}
