/*
 * Opens CMResourceDetailActivity, using the owning adapter's context, when a row's photo or list
 * button is tapped. The extra passed under "detail" is a fresh article whose memberId is set to
 * the tapped record's sId. Nothing is launched when Constants.isErrorCode accepts the record's own
 * memberId.
 */
package cn.ralderia.shell.cmke.activity.interact;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class InteractItemClickListener implements android.view.View.OnClickListener {

	private final Button photoButton;
	private final Button listButton;
	private final AppsArticle article;
	final InteractArticleAdapter owner;
	InteractItemClickListener(InteractArticleAdapter interactarticleadapter, Button button, Button button1, AppsArticle appsarticle) {
		super();
		owner = interactarticleadapter;
		photoButton = button;
		listButton = button1;
		article = appsarticle;
	}

	@Override
	public final void onClick(View view) {
		// Only the two buttons captured at construction are handled; taps on any other view are
		// ignored.
		if (view == photoButton || view == listButton){
			AppsArticle articles = new AppsArticle();
			articles.setMemberId(article.getsId());
			if (!Constants.isErrorCode(article.getMemberId())){
				Intent intent = new Intent(owner.context, CMResourceDetailActivity.class);
				intent.putExtra("detail", articles);
				owner.context.startActivity(intent);
			}
		}
	}
}
