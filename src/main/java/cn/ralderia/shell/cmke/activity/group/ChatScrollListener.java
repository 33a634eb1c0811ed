package cn.ralderia.shell.cmke.activity.group;

import android.widget.AbsListView;

/**
 * Keeps activity.isAutoScroll current as the chat list scrolls.
 */
final class ChatScrollListener implements AbsListView.OnScrollListener
{
	final CMGroupChatActivity activity;

	ChatScrollListener(CMGroupChatActivity chatActivity)
	{
		activity = chatActivity;
	}

	/**
	 * i is the first visible index, j the visible count and k the total. For example 10 + 5 == 15
	 * counts as the bottom. An empty list (0 + 0 == 0) also counts.
	 */
	public final void onScroll(AbsListView absListView, int i, int j, int k)
	{
		// true while the last item of the list is visible
		if(i + j == k)
			activity.isAutoScroll = true;
		else
			activity.isAutoScroll = false;
	}

	public final void onScrollStateChanged(AbsListView abslistview, int i)
	{
	}
}
