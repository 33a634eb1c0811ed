/*
 * Opens a detail screen for a tapped list row and passes the AppsArticle under the "detail" extra.
 * Advertisement rows open CMStudyOnlyDetailActivity with no further check. Member rows open
 * CMResourceDetailActivity only when the fragment's checkMemberStatus returns true; otherwise the
 * tap does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.news.CMStudyOnlyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MemberFragmentItemClickListener
implements AdapterView.OnItemClickListener
{
  final CMResourceCooperateMemberFragment fragment;

  MemberFragmentItemClickListener(CMResourceCooperateMemberFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id)
  {
    // The tap position is used directly as the index into articles, so rows and list entries must
    // line up one to one.
    AppsArticle article = (AppsArticle)this.fragment.articles.get(position);
    if (AppUtils.isEqualTrimmed(article.getDataType(), "advertisement"))
    {
      Intent detailIntent = new Intent(this.fragment.getActivity(), CMStudyOnlyDetailActivity.class);
      detailIntent.putExtra("detail", article);
      this.fragment.startActivity(detailIntent);
    }
    else if (this.fragment.checkMemberStatus())
    {
      article.setMemberId(article.getMemberId());
      article.setMemberType(article.getMemberType());
      Intent resourceIntent = new Intent(this.fragment.getActivity(), CMResourceDetailActivity.class);
      resourceIntent.putExtra("detail", article);
      this.fragment.startActivity(resourceIntent);
    }
  }
}
