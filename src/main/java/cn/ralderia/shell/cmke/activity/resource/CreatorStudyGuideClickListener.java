/*
 * Dialog button handler that closes the dialog and then opens CMStudyDetailActivity for a fixed
 * article whose id and title are set here in code, with the title also sent as a separate extra
 * and "news" as the advKey extra.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorStudyGuideClickListener implements DialogInterface.OnClickListener{
	CreatorStudyGuideClickListener(CMResourceDetailForCreatorFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	        dialog.dismiss();
	        AppsArticle article = new AppsArticle();
	        article.setId("461");
	        article.setTitle("竞争力攻略");
	        // The fragment's host activity is the context, so the fragment must still be attached
	        // when the button is pressed, because getActivity() returns null once it is detached.
	        Intent intent = new Intent(this.fragment.getActivity(), CMStudyDetailActivity.class);
	        intent.putExtra("title", "竞争力攻略");
	        intent.putExtra("detail", article);
	        intent.putExtra("advKey", "news");
	        this.fragment.getActivity().startActivity(intent);
	    }
	final CMResourceDetailForCreatorFragment fragment;
}
