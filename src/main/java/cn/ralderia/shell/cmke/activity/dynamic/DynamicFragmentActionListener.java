/*
 * Reacts to taps inside the dynamic-feed list on behalf of CMDynamicFragment. Every handler except
 * onArticleHidden first calls LoginSession.requireLogin and does nothing when it returns false.
 * Some handlers start another screen with the article in the intent. The comment handlers write
 * the fragment's currentArticle, comments and replyTarget fields before calling into the fragment,
 * so the fragment acts on that shared state afterwards.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.adapter.ArticleEventListener;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.view.AppsAlertDialog;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class DynamicFragmentActionListener implements ArticleEventListener {
   final CMDynamicFragment fragment;

   DynamicFragmentActionListener(CMDynamicFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Opens the article in CMDynamicActivity; the "detail" and "param" extras match those
    * OperationItemClickListener sets when it opens an entry there.
    */
   @Override
   public final void onArticleOpened(AppsArticle article) {
      if(LoginSession.requireLogin(this.fragment.getActivity())) {
         Intent intent = new Intent(this.fragment.getActivity(), CMDynamicActivity.class);
         intent.putExtra("param", article);
         intent.putExtra("detail", true);
         this.fragment.startActivity(intent);
      }

   }

   /**
    * Chooses between deleting and replying by comparing the comment's member id with the logged-in
    * member's id; equals is called on the comment's id, so that id must not be null.
    */
   @Override
   public final void onArticlesCompared(AppsArticle article, AppsArticle comment, List comments) {
      if(LoginSession.requireLogin(this.fragment.getActivity())) {
         // Own comment: offer to delete it; otherwise reply to its author
         if(comment.getMemberId().equals(LoginSession.getCurrentMemberId(this.fragment.getActivity()))) {
            AppsAlertDialog dialog = new AppsAlertDialog(this.fragment.getActivity());
            dialog.setDefaultTitle();
            dialog.setMessage("是否要删除您发布的此条评论？");
            // The comment goes in the listener's article slot and the article in its comment slot,
            // so confirming deletes the comment.
            dialog.setConfirmButton("删除", new DeleteCommentConfirmListener(this, comments, comment, article));
            dialog.setCancelButton("取消", new DeleteCommentCancelListener(this));
            dialog.create().show();
         } else {
            // Unlike onArticleItemsLoaded, this path also records replyTarget and passes the
            // comment author's id and name, making the edit a reply to that member.
            this.fragment.currentArticle = article;
            this.fragment.comments = comments;
            this.fragment.replyTarget = comment;
            this.fragment.openCommentEdit("1", article.getId(), comment.getMemberId(), comment.getMemberName(), article.getMemberId());
         }
      }

   }

   /**
    * Opens the photo browser with all images of the article, the author's member id and the tapped
    * image URL under "currentImageUrl".
    */
   @Override
   public final void onArticleTagged(AppsArticle article, String imageUrl) {
      if(LoginSession.requireLogin(this.fragment.getActivity())) {
         Intent intent = new Intent(this.fragment.getActivity(), CMBrowsePhotoActivity.class);
         intent.putExtra("urls", article.getImg());
         intent.putExtra("memberId", article.getMemberId());
         intent.putExtra("currentImageUrl", imageUrl);
         this.fragment.startActivity(intent);
      }

   }

   /**
    * Starts a top-level comment: the same openCommentEdit call as a reply, but with empty target
    * member id and name, and replyTarget is left as it was.
    */
   @Override
   public final void onArticleItemsLoaded(AppsArticle article, List comments) {
      if(LoginSession.requireLogin(this.fragment.getActivity())) {
         this.fragment.currentArticle = article;
         this.fragment.comments = comments;
         this.fragment.openCommentEdit("1", article.getId(), "", "", article.getMemberId());
      }

   }

   /**
    * Shares the article through ArticleManager for the current member id, without the login check
    * the other handlers make.
    */
   @Override
   public final void onArticleHidden(AppsArticle article) {
      ArticleManager manager = ArticleManager.getInstance(this.fragment.getActivity());
      String memberId = LoginSession.getCurrentMemberId(this.fragment.getActivity());
      manager.shareArticleWithDesc(this.fragment.getActivity(), memberId, article);
   }

   /**
    * Records the article and its comment list on the fragment, then calls supportArticle for that
    * article.
    */
   @Override
   public final void onArticleItemsUpdated(AppsArticle article, List comments) {
      if(LoginSession.requireLogin(this.fragment.getActivity())) {
         this.fragment.comments = comments;
         this.fragment.currentArticle = article;
         this.fragment.supportArticle(article);
      }

   }

   /**
    * onArticleLiked and onArticleReported behave the same way: both open CMResourceDetailActivity
    * with the article itself under "detail".
    */
   @Override
   public final void onArticleLiked(AppsArticle article) {
      if(LoginSession.requireLogin(this.fragment.getActivity())) {
         Intent intent = new Intent(this.fragment.getActivity(), CMResourceDetailActivity.class);
         intent.putExtra("detail", article);
         this.fragment.startActivity(intent);
      }

   }

   /**
    * Builds an AppsArticle that carries only the embracer id as its member id, so
    * CMResourceDetailActivity opens for that member rather than for the article's author.
    */
   @Override
   public final void onArticleShared(AppsArticle article) {
      if(LoginSession.requireLogin(this.fragment.getActivity())) {
         Intent intent = new Intent(this.fragment.getActivity(), CMResourceDetailActivity.class);
         AppsArticle embracer = new AppsArticle();
         embracer.setMemberId(article.getEmbracerId());
         intent.putExtra("detail", embracer);
         this.fragment.startActivity(intent);
      }

   }

   @Override
   public final void onArticleReported(AppsArticle article) {
      if(LoginSession.requireLogin(this.fragment.getActivity())) {
         Intent intent = new Intent(this.fragment.getActivity(), CMResourceDetailActivity.class);
         intent.putExtra("detail", article);
         this.fragment.startActivity(intent);
      }

   }
}
