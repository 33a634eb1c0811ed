/*
 * Opens CMResourceDetailActivity for the tapped article and passes it whole as the detail extra;
 * unlike the fragment's listener, it makes no error-code check on the member id.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ResourceListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CMResourceListActivity activity;

  ResourceListItemClickListener(CMResourceListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    // The position indexes articles directly, with no offset applied.
    AppsArticle article = (AppsArticle)this.activity.articles.get(position);
    article.setMemberId(article.getMemberId());
    article.setMemberType(article.getMemberType());
    Intent intent = new Intent(this.activity, CMResourceDetailActivity.class);
    intent.putExtra("detail", article);
    this.activity.startActivity(intent);
  }
}
