/*
 * Opens CMResourceDetailActivity with the tapped article as the detail extra, unless
 * Constants.isErrorCode rejects the article's member id, in which case the tap is ignored.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ResourceListFragmentItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CMResourceListFragment fragment;

  ResourceListFragmentItemClickListener(CMResourceListFragment activity)
  {
    this.fragment = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    // The adapter position indexes items directly, with no offset applied.
    AppsArticle article = (AppsArticle)this.fragment.items.get(position);
    if (!Constants.isErrorCode(article.getMemberId()))
    {
      Intent intent = new Intent(this.fragment.getActivity(), CMResourceDetailActivity.class);
      intent.putExtra("detail", article);
      this.fragment.startActivity(intent);
    }
  }
}
