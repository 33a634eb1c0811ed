/*
 * Turns article events from the list adapter into actions on CMDynamicActivity. Some handlers open
 * other screens by intent. Others store the touched article, its comment list and, for replies, a
 * reply target on the activity before opening the comment editor or toggling support. Only the
 * three editing handlers check LoginSession.requireLogin. Deleting one's own comment goes through
 * a confirmation dialog.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.adapter.ArticleEventListener;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.view.CustomDialog;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class DynamicArticleActions implements ArticleEventListener {
	final CMDynamicActivity activity;

	DynamicArticleActions(CMDynamicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onArticleHidden(AppsArticle adapter) {
		ArticleManager.getInstance(this.activity).shareArticleWithDesc(this.activity,
				LoginSession.getCurrentMemberId(this.activity), adapter);
	}

	/**
	 * Starts a top-level comment: the reply-target id and name are passed empty, and the article
	 * author's id goes last.
	 */
	@Override
	public final void onArticleItemsLoaded(AppsArticle adapter, List comments) {
		if(LoginSession.requireLogin(this.activity)) {
			this.activity.currentArticle =adapter;
			this.activity.comments =comments;
			this.activity.openCommentEditor("1", adapter.getId(), "", "", adapter.getMemberId());
		}

	}

	@Override
	public final void onArticleItemsUpdated(AppsArticle adapter, List comments) {
		if(LoginSession.requireLogin( this.activity)) {
			this.activity.comments =comments;
			this.activity.currentArticle = adapter;
			this.activity.toggleSupport(adapter);
		}
	}

	/**
	 * Opens CMResourceDetailActivity with the article itself as the detail extra;
	 * onArticleReported does exactly the same.
	 */
	@Override
	public final void onArticleLiked(AppsArticle adapter) {
		Intent intent = new Intent(this.activity, CMResourceDetailActivity.class);
		intent.putExtra("detail",adapter);
		this.activity.startActivity(intent);
	}

	@Override
	public final void onArticleOpened(AppsArticle activity) {
		Intent intent = new Intent(this.activity, CMDynamicActivity.class);
		intent.putExtra("param", activity);
		intent.putExtra("detail", true);
		this.activity.startActivity(intent);
	}

	@Override
	public final void onArticleReported(AppsArticle adapter) {
		Intent intent = new Intent(this.activity, CMResourceDetailActivity.class);
		intent.putExtra("detail", adapter);
		this.activity.startActivity(intent);
	}

	/**
	 * Passes a new AppsArticle as detail, with only memberId set here, copied from the article's
	 * embracer id.
	 */
	@Override
	public final void onArticleShared(AppsArticle adapter) {
		Intent intent = new Intent(this.activity, CMResourceDetailActivity.class);
		AppsArticle memberArticle = new AppsArticle();
		memberArticle.setMemberId(adapter.getEmbracerId());
		intent.putExtra("detail", memberArticle);
		this.activity.startActivity(intent);
	}

	/**
	 * The photo browser gets all the article's images, its author id, and adapter as the image to
	 * start from.
	 */
	@Override
	public final void onArticleTagged(AppsArticle activity, String adapter) {
		Intent intent = new Intent(this.activity, CMBrowsePhotoActivity.class);
		intent.putExtra("urls", activity.getImg());
		intent.putExtra("memberId", activity.getMemberId());
		intent.putExtra("currentImageUrl", adapter);
		this.activity.startActivity(intent);
	}

	/**
	 * Here activity is the article and adapter the tapped comment; the comment's author decides
	 * between delete and reply.
	 */
	@Override
	public final void onArticlesCompared(AppsArticle activity, AppsArticle adapter, List comments) {
		if(LoginSession.requireLogin(this.activity)) {
			// A comment by the current member offers deletion instead, but no dialog opens while
			// loading is set.
			if(adapter.getMemberId().equals(LoginSession.getCurrentMemberId(this.activity))) {
				if(!this.activity.loading) {
					CustomDialogBuilder dialog = new CustomDialogBuilder(this.activity);
					dialog.setDefaultTitle();
					dialog.setMessage("是否要删除您发布的此条评论？");
					dialog.setConfirmButton("删除", new CommentDeleteClickListener(this, comments, adapter, activity));
					dialog.setCancelButton("取消", new CommentCancelClickListener(this));
					CustomDialog confirmDialog = dialog.create();
					confirmDialog.show();
				}
			} else{
				// For a reply, the comment author's id and name are passed to the editor as the
				// person answered.
				this.activity.currentArticle = activity;
				this.activity.comments =comments;
				this.activity.replyTarget= adapter;
				this.activity.openCommentEditor("1", activity.getId(), adapter.getMemberId(),
						adapter.getMemberName(), activity.getMemberId());
			}
		}
	}
}
