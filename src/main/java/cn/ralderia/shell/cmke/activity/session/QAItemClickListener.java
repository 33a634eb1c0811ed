/*
 * Opens CMResourceDetailActivity for the tapped question, passing the AppsArticle at that position
 * of owner.questions as the "detail" extra.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class QAItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CMSessionQAndAActivity owner;

  QAItemClickListener(CMSessionQAndAActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The position indexes owner.questions directly, so that list must match the adapter's rows
    // one for one; a position outside the list throws.
    AppsArticle localAppsArticle = (AppsArticle)this.owner.questions.get(position);
    Intent localIntent = new Intent(this.owner, CMResourceDetailActivity.class);
    localAppsArticle.setMemberId(localAppsArticle.getMemberId());
    localAppsArticle.setMemberType(localAppsArticle.getMemberType());
    localIntent.putExtra("detail", localAppsArticle);
    this.owner.startActivity(localIntent);
  }
}
