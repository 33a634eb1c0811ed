/*
 * One click handler serves every filter row of the resource filter screen and its submit button. A
 * row opens one of three pickers: CMFilterActivity with a filter number,
 * CMFilterMemberSkillActivity with from, limit, type and loadType extras, or the ShaLong city
 * list. Each picker runs under its own request code from 1 to 12, so their results can be told
 * apart. Submit writes the current memberType's picks to preferences and closes with RESULT_OK.
 * Views are matched by reference, so a click on any other view does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.util.PrefsUtil;

final class ResourceFilterClickListener
  implements View.OnClickListener
{
  final CMResourceFilterActivity activity;

  ResourceFilterClickListener(CMResourceFilterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    // Rows are compared by identity against the activity's fields in this order and the first
    // match wins; a field that is still null never matches a clicked view.
    if (v == this.activity.cityLayout)
    {
      Intent intent = new Intent(this.activity, CMFilterActivity.class);
      // CMFilterActivity learns which list to show only from the filter extra: city 1, experience
      // 9, erdu 5, jieduan 4, congye 14 and fuwu 12.
      intent.putExtra("filter", 1);
      this.activity.startActivityForResult(intent, 1);
    }
    else if (v == this.activity.skillLayout)
    {
      // The skill, ZhuTi, LinYu, ShanChangLinYu and ZhiXun pickers share one shape: a from tag
      // naming the row, limit 1, a type, and a loadType string passed as is.
      Intent intent2 = new Intent(this.activity, CMFilterMemberSkillActivity.class);
      intent2.putExtra("from", "CMResourceFilterActivity_Skill");
      intent2.putExtra("limit", 1);
      intent2.putExtra("type", 0);
      intent2.putExtra("loadType", "62");
      this.activity.startActivityForResult(intent2, 2);
    }
    else if (v == this.activity.experienceLayout)
    {
      Intent intent3 = new Intent(this.activity, CMFilterActivity.class);
      intent3.putExtra("filter", 9);
      this.activity.startActivityForResult(intent3, 3);
    }
    else if (v == this.activity.zhutiLayout)
    {
      Intent intent4 = new Intent(this.activity, CMFilterMemberSkillActivity.class);
      intent4.putExtra("from", "CMResourceFilterActivity_ZhuTi");
      intent4.putExtra("limit", 1);
      intent4.putExtra("type", 0);
      intent4.putExtra("loadType", "64");
      this.activity.startActivityForResult(intent4, 4);
    }
    else if (v == this.activity.linyuLayout)
    {
      Intent intent5 = new Intent(this.activity, CMFilterMemberSkillActivity.class);
      intent5.putExtra("from", "CMResourceFilterActivity_LinYu");
      intent5.putExtra("limit", 1);
      intent5.putExtra("type", 2);
      intent5.putExtra("loadType", "1");
      this.activity.startActivityForResult(intent5, 5);
    }
    else if (v == this.activity.erduLayout)
    {
      Intent intent6 = new Intent(this.activity, CMFilterActivity.class);
      intent6.putExtra("filter", 5);
      this.activity.startActivityForResult(intent6, 6);
    }
    else if (v == this.activity.jieduanLayout)
    {
      Intent intent7 = new Intent(this.activity, CMFilterActivity.class);
      intent7.putExtra("filter", 4);
      this.activity.startActivityForResult(intent7, 7);
    }
    else if (v == this.activity.shanchangLinyuLayout)
    {
      Intent intent8 = new Intent(this.activity, CMFilterMemberSkillActivity.class);
      intent8.putExtra("from", "CMResourceFilterActivity_ShanChangLinYu");
      intent8.putExtra("limit", 1);
      intent8.putExtra("type", 2);
      intent8.putExtra("loadType", "4");
      this.activity.startActivityForResult(intent8, 8);
    }
    else if (v == this.activity.congyeLayout)
    {
      Intent intent9 = new Intent(this.activity, CMFilterActivity.class);
      intent9.putExtra("filter", 14);
      this.activity.startActivityForResult(intent9, 9);
    }
    else if (v == this.activity.fuwuLayout)
    {
      Intent intent10 = new Intent(this.activity, CMFilterActivity.class);
      intent10.putExtra("filter", 12);
      this.activity.startActivityForResult(intent10, 10);
    }
    else if (v != this.activity.shalongCityLayout)
    {
      if (v == this.activity.zhixunLayout)
      {
        // ZhiXun sends the same type and loadType as ShanChangLinYu; only the from tag and the
        // request code (12 against 8) differ.
        Intent intent11 = new Intent(this.activity, CMFilterMemberSkillActivity.class);
        intent11.putExtra("from", "CMResourceFilterActivity_ZhiXun");
        intent11.putExtra("limit", 1);
        intent11.putExtra("type", 2);
        intent11.putExtra("loadType", "4");
        this.activity.startActivityForResult(intent11, 12);
      }
      else if (v == this.activity.submitButton)
      {
        // store the chosen filters of the current resource type
        if (this.activity.memberType == 1)
        {
          // Types 1 and 2 both write CM_FILTER_RESOURCE_CITY, so they share one stored city; types
          // 3, 4 and 5 leave that key untouched.
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_CITY", this.activity.city, 5);
          // Each id is stored beside its display text under the same key with :id appended, so
          // both halves of a pick are kept.
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_TOUZI_ZHUTI:id", this.activity.zhutiId, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_TOUZI_LINYU:id", this.activity.linyuId, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_TOUZI_ZHUTI", this.activity.zhuti, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_TOUZI_LINYU", this.activity.linyu, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_TOUZI_ERDU", this.activity.erdu, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_TOUZI_JIEDUAN", this.activity.jieduan, 5);
        }
        else if (this.activity.memberType == 2)
        {
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_CITY", this.activity.city, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_SKILL:id", this.activity.skillId, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_SKILL", this.activity.skill, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_EXPERIENCE", this.activity.experience, 5);
        }
        else if (this.activity.memberType == 3)
        {
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_SHANCHANGLINYU:id", this.activity.shanchangLinyuId, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_SHANCHANGLINYU", this.activity.shanchangLinyu, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_CONGYEJINGYAN", this.activity.congye, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_FUWUMOSHI", this.activity.fuwuMoshi, 5);
        }
        else if (this.activity.memberType == 4)
        {
          // Type 4 keeps only the ShaLong city, under a key separate from the general city.
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_SHALONG_CITY", this.activity.shalongCity, 5);
        }
        else if (this.activity.memberType == 5)
        {
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_ZHIXUN:id", this.activity.zhixunId, 5);
          PrefsUtil.putPref(this.activity, "CM_FILTER_RESOURCE_ZHIXUN", this.activity.zhixun, 5);
        }
        // The result is RESULT_OK with the launching intent and no extras, so the picks
        // travel only through preferences. A filterType outside 1 to 5 saves nothing but still
        // confirms.
        Intent intent = this.activity.getIntent();
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
      }
    }
    else
    {
      // The ShaLong city list is started without extras.
      Intent intent12 = new Intent(this.activity, CMResourceFilterShaLongCityListActivity.class);
      this.activity.startActivityForResult(intent12, 11);
    }
  }
}
