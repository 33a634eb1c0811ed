/*
 * Dialog button handler that closes the dialog and opens CMStudyDetailActivity for a fixed
 * article. The article's id and title are set in code, the title is also sent as its own extra,
 * and "news" is sent as the advKey extra.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FuhuaStudyGuideClickListener implements DialogInterface.OnClickListener{
	FuhuaStudyGuideClickListener(CMResourceDetailForFuhuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	        dialog.dismiss();
	        AppsArticle article = new AppsArticle();
	        article.setId("461");
	        article.setTitle("竞争力攻略");
	        Intent intent = new Intent(this.activity, CMStudyDetailActivity.class);
	        intent.putExtra("title", "竞争力攻略");
	        // Passing the AppsArticle object through putExtra compiles only because AppsArticle is
	        // Serializable or Parcelable, so changing that type would break this line.
	        intent.putExtra("detail", article);
	        intent.putExtra("advKey", "news");
	        this.activity.startActivity(intent);
	    }
	final CMResourceDetailForFuhuaActivity activity;
}
