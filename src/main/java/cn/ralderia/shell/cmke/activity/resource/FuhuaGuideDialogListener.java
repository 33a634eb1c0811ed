/*
 * Dialog button listener that dismisses the dialog and opens CMStudyDetailActivity on a guide
 * article built locally. The article goes in the "detail" extra, along with a "title" and an
 * "advKey" source of "news".
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * DialogInterface.OnClickListener that navigates to strategy guide.
 */
final class FuhuaGuideDialogListener implements
		DialogInterface.OnClickListener {

	final CMResourceDetailForFuhuaFragment fragment;

	FuhuaGuideDialogListener(
			CMResourceDetailForFuhuaFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// Only the id and title are set, so the detail screen receives no other article fields
		// from here.
		AppsArticle article = new AppsArticle();
		article.setId("461");
		article.setTitle("竞争力攻略");
		Intent intent = new Intent(fragment.getActivity(),
				CMStudyDetailActivity.class);

		intent.putExtra("title", "竞争力攻略");

		String source = "news";

		intent.putExtra("detail", article);
		intent.putExtra("advKey", source);
		fragment.startActivity(intent);
	}
}
