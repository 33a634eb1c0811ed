/*
 * Maps the refresh list's pull gestures to article loads. Pulling down begins the header action
 * and calls loadArticles with true; pulling up begins the footer action and calls it with false.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

final class PullRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
   final CMDynamicFragment fragment;

   PullRefreshListener(CMDynamicFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPullDownToRefresh() {
      this.fragment.refreshListView.beginHeaderAction();
      CMDynamicFragment.loadArticles(this.fragment, true);
   }

   @Override
   public final void onPullUpToRefresh() {
      this.fragment.refreshListView.beginFooterAction();
      CMDynamicFragment.loadArticles(this.fragment, false);
   }
}
