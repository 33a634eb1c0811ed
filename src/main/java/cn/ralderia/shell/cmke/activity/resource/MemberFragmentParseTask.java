/*
 * When run, returns AppsArticle.toPageList applied to the stored JSON; the only state it keeps is
 * that string and its fragment.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MemberFragmentParseTask
implements ResultSupplier
{
  private final String json;
  final CMResourceCooperateMemberFragment fragment;

  MemberFragmentParseTask(CMResourceCooperateMemberFragment fragment, String json)
  {
    this.fragment = fragment;
    this.json = json;
  }

  @Override
  public final Object callback()
  {
    return AppsArticle.toPageList(this.json);
  }
}
