/*
 * Sends a tap on a content item in a chat to the detail screen that matches it. Each instance
 * holds one item's type, category code, id and cover image. onClick picks a target activity from
 * the type and category pair, wraps the id in a new AppsArticle, and starts the activity from the
 * adapter's context with that article under the key "detail". Type 4 checks four category codes
 * and type 5 checks eleven typeNumber constants. If the type or category matches no branch, the
 * click does nothing beyond the temporary disable.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectDetailNewActivity;
import cn.ralderia.shell.cmke.activity.resource.CMActivityDetailActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

//-- 会话中内容项的点击事件（跳转到对应的详情）
final class ArticleDetailClickListener implements View.OnClickListener {
	/**
	 * Category code. onClick compares it, after trimming, with the Constants codes to choose the
	 * detail screen.
	 */
	private final String category;
	/**
	 * Selects the group of branches. Only 4 and 5 lead to a screen; any other value makes onClick
	 * do nothing.
	 */
	private final int type;
	/**
	 * Target id. Depending on the branch, it is stored on the article as id, projectId or
	 * memberId.
	 */
	private final String articleId;
	/**
	 * Read only by the news branch of type 4, which copies it onto the article as its cover image.
	 */
	private final String coverImage;

	/**
	 * Adapter whose context starts every detail activity here.
	 */
	final ChatListAdapter outer;

	//点击事件初始化设置
	ArticleDetailClickListener(
			ChatListAdapter outer, int type, String dataType, String id, String coverImg) {
		this.outer = outer;
		this.type = type;
		this.category = dataType;
		this.articleId = id;
		this.coverImage = coverImg;
	}
	
	//实现View.OnClickListener类处理事件的类，当触发会话中内容项的点击事件之后，
	//会调用到该函数，其中传入参数是事件的触发者。
	@Override
	public void onClick(View v) {
		//防止重复点击
		AppUtils.disableViewTemporarily(v);

		//根据会话中每个内容项相应的自定义数据，来跳转到相对应的内容详情中去
		if (this.type == 4) {
			// 资讯详情的类型
			if (AppUtils.isEqualTrimmed(this.category, Constants.oneCodeAlt)) {
				// News branch. It is the only branch that sends the cover image, and the only one
				// that adds the title, isFromMedia and advKey extras alongside "detail".
				AppsArticle article = new AppsArticle();
				article.setId(this.articleId);
				article.setCoverImg(this.coverImage);
				
				Intent intent = new Intent(outer.context,
						CMStudyDetailActivity.class);
				intent.putExtra("detail", article);
				intent.putExtra("title", "资讯详情");
				intent.putExtra("isFromMedia", true);
				intent.putExtra("advKey", Constants.appCode08);

				this.outer.context.startActivity(intent);
			}
			// 活动详情的类型
			else if (AppUtils.isEqualTrimmed(this.category, Constants.twoCode)) {
				// Activity branch. Like the news branch it sets the plain id, but it sends no
				// extra other than "detail".
				AppsArticle article = new AppsArticle();
				article.setId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMActivityDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			}
			// 项目详情的类型
			else if (AppUtils.isEqualTrimmed(this.category, Constants.threeCode)) {
				// Project branch. The id goes into projectId rather than id, so the project screen
				// receives it in that field.
				AppsArticle article = new AppsArticle();
				article.setProjectId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMProjectDetailNewActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			}
			// 会员详情的类型
			else if (AppUtils.isEqualTrimmed(this.category, Constants.fourCode)) {
				// Member branch. The id goes into memberId and opens CMResourceDetailActivity.
				AppsArticle article = new AppsArticle();
				article.setMemberId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			}
		}
		else if (this.type == 5) {
			// Under type 5, typeNumber7 and typeNumber8 open the project screen through projectId.
			// Every other listed typeNumber opens the member screen through memberId. For example,
			// a category equal to Constants.typeNumber7 builds an article whose projectId is
			// articleId and starts CMProjectDetailNewActivity.
			if (AppUtils.isEqualTrimmed(this.category,
							Constants.typeNumber1)) {
				AppsArticle article = new AppsArticle();
				article.setMemberId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(
					this.category, Constants.typeNumber2)) {
				AppsArticle article = new AppsArticle();
				article.setMemberId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(
					this.category, Constants.typeNumber3)) {
				AppsArticle article = new AppsArticle();
				article.setMemberId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(
					this.category, Constants.typeNumber4)) {
				AppsArticle article = new AppsArticle();
				article.setMemberId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(
					this.category, Constants.typeNumber5)) {
				AppsArticle article = new AppsArticle();
				article.setMemberId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(
					this.category, Constants.typeNumber6)) {
				AppsArticle article = new AppsArticle();
				article.setMemberId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(
					this.category, Constants.typeNumber7)) {
				AppsArticle article = new AppsArticle();
				article.setProjectId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMProjectDetailNewActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(
					this.category, Constants.typeNumber8)) {
				AppsArticle article = new AppsArticle();
				article.setProjectId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMProjectDetailNewActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(
					this.category, Constants.typeNumber9)) {
				AppsArticle article = new AppsArticle();
				article.setMemberId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(
					this.category, Constants.typeNumber10)) {
				AppsArticle article = new AppsArticle();
				article.setMemberId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			} else if (AppUtils.isEqualTrimmed(
					this.category, Constants.typeNumber11)) {
				AppsArticle article = new AppsArticle();
				article.setMemberId(this.articleId);
				Intent intent = new Intent(outer.context,
						CMResourceDetailActivity.class);
				intent.putExtra("detail", article);

				this.outer.context.startActivity(intent);
			}
		}
	}
}
