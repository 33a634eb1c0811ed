/*
 * Opens the item a comment was made on, choosing the screen by iType: articles open
 * CMStudyDetailActivity, projects open CMProjectTalkActivity, and channels open
 * CMTopicHeatActivity. iType and iTypeId are captured when MyCommentAdapter binds the row, and the
 * adapter's context starts the activity.
 */
package cn.ralderia.shell.cmke.activity.interact;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectTalkActivity;
import cn.ralderia.shell.cmke.activity.topic.CMTopicHeatActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MyCommentCellClickListener implements View.OnClickListener {

	private final MyCommentAdapter adapter;
	private final Button button;
	private final String iType;
	private final String iTypeId;

	MyCommentCellClickListener(MyCommentAdapter adapter, Button button, String iType, String iTypeId) {
		this.adapter = adapter;
		this.button = button;
		this.iType = iType;
		this.iTypeId = iTypeId;
	}

	@Override
	public void onClick(View v) {
		// Only clicks on the button this listener was created for are handled. Any iType other
		// than the three matched below does nothing.
		if (v == button) {
			if (AppUtils.isEqualTrimmed(iType, Constants.numberFour)) {//文章
				// The detail screen receives an AppsArticle under "detail" that carries only the
				// id.
				AppsArticle temp = new AppsArticle();
				temp.setId(iTypeId);
				Intent intent = new Intent(adapter.context, CMStudyDetailActivity.class);
				intent.putExtra("detail", temp);
				adapter.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(iType, Constants.numberFive)) {//项目
				Intent intent = new Intent(adapter.context, CMProjectTalkActivity.class);
				// Projects and channels receive the raw id under the "id" extra.
				intent.putExtra("id", iTypeId);
				adapter.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(iType, Constants.numberSix)) {//频道
				Intent intent = new Intent(adapter.context, CMTopicHeatActivity.class);
				intent.putExtra("id", iTypeId);
				adapter.context.startActivity(intent);
			}
		}
	}
}
