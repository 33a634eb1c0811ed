package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Dialog button handler that closes the dialog and opens the study detail screen for one fixed
 * article, whichever button was pressed.
 */
final class CreatorStudyGuideClickListener implements DialogInterface.OnClickListener{
	CreatorStudyGuideClickListener(CMResourceDetailForCreatorFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	        dialog.dismiss();
	        AppsArticle article = new AppsArticle();
	        String articleId = "461";
	        article.setId(articleId);
	        String articleTitle = "竞争力攻略";
	        article.setTitle(articleTitle);
	        // getActivity() returns null once the fragment is detached, so this handler only works
	        // while the fragment is attached.
	        Intent intent = new Intent(this.fragment.getActivity(), CMStudyDetailActivity.class);
	        String titleKey = "title";
	        String titleValue = "竞争力攻略";
	        intent.putExtra(titleKey, titleValue);
	        String detailKey = "detail";
	        intent.putExtra(detailKey, article);
	        String advKey = "advKey";
	        String advValue = "news";
	        intent.putExtra(advKey, advValue);
	        this.fragment.getActivity().startActivity(intent);
	    }
	final CMResourceDetailForCreatorFragment fragment;
}
