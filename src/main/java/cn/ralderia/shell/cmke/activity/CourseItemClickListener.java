/*
 * Opens the photo detail screen for a tapped course and passes the AppsArticle at that list
 * position as "detail".
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.activity.course.CMCoursePhotoActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CourseItemClickListener implements AdapterView.OnItemClickListener {
    final CMMainCourseActivity activity;

    CourseItemClickListener(CMMainCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into courses, which assumes no list header shifts
        // the positions.
        AppsArticle article = (AppsArticle) this.activity.courses.get(position);
        Intent courseDetail = new Intent(this.activity, CMCoursePhotoActivity.class);
        courseDetail.putExtra("detail", article);
        // The "urls" extra is a fixed comma-separated string of image addresses, the same for
        // every course.
        courseDetail.putExtra("urls", "http://www.gov234.cn/pic.asp?url=http://attach.bbs.miui.com/forum/201105/25/075205z5uk00077kgk02jj.jpg,http://sh.suijue.com/picture/1/714/15.jpg,http://img5.131.com/www/2012/03/31/20120331155734083.jpg,http://www.gov234.cn/pic.asp?url=http://attach.bbs.miui.com/forum/201105/25/075212rfzou9dgncdd0j00.jpg,http://pic3.bbzhi.com/fengjingbizhi/yidalifengguangfengjinggaoqingkuan/show_fengjingou_339139_9.jpg,http://pic4.nipic.com/20091119/3032379_171833692482_2.jpg");
        this.activity.startActivity(courseDetail);
    }
}
