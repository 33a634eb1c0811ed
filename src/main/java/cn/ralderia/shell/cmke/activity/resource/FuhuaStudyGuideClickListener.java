package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Dialog button handler that closes the dialog and opens the study detail screen for one fixed
 * article, for any button.
 */
final class FuhuaStudyGuideClickListener implements DialogInterface.OnClickListener{
	FuhuaStudyGuideClickListener(CMResourceDetailForFuhuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	        dialog.dismiss();
	        AppsArticle article = new AppsArticle();
	        String articleId = "461";
	        article.setId(articleId);
	        String articleTitle = "竞争力攻略";
	        article.setTitle(articleTitle);
	        Intent intent = new Intent(this.activity, CMStudyDetailActivity.class);
	        String titleKey = "title";
	        String titleValue = "竞争力攻略";
	        intent.putExtra(titleKey, titleValue);
	        String detailKey = "detail";
	        // putExtra accepts the article directly, so AppsArticle must stay Serializable or
	        // Parcelable for this to compile.
	        intent.putExtra(detailKey, article);
	        String advKey = "advKey";
	        String advValue = "news";
	        intent.putExtra(advKey, advValue);
	        this.activity.startActivity(intent);
	    }
	final CMResourceDetailForFuhuaActivity activity;
}
