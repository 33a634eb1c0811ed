/*
 * Background job that turns the stored page JSON into a page list with AppsArticle.toPageList and
 * returns that list as its result.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class StudyPageListCallback implements ResultSupplier {
   
   final CMStudyActivity activity;
   private final String json;
   
   StudyPageListCallback(CMStudyActivity studyActivity, String pageJson) {
      this.activity = studyActivity;
      this.json = pageJson;
   }

   public Object callback() {
      return AppsArticle.toPageList(this.json);
   }
}
