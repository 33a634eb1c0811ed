/*
 * Opens a detail screen for the tapped row of a fragment's article list, passing the article at
 * that position as the "detail" extra.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.resource.CMActivityDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ActivityItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CMActivityListFragment fragment;

  ActivityItemClickListener(CMActivityListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The row position is used directly as an index into fragment.articles, so that list must
    // match the adapter's rows one for one.
    AppsArticle localAppsArticle = (AppsArticle)this.fragment.articles.get(position);
    Intent localIntent = new Intent(this.fragment.getActivity(), CMActivityDetailActivity.class);
    localIntent.putExtra("detail", localAppsArticle);
    this.fragment.startActivity(localIntent);
  }
}
