/*
 * Click handler bound to a comment row's photo that opens CMResourceDetailActivity, passing the
 * comment's AppsArticle under "detail".
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.activity.resource.CMResourceDetailActivity;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class AuthorClickListener implements View.OnClickListener {
    final CommentListAdapter owner;
    private final AppsCacheImageView photoView;
    private final String memberId;
    private final AppsArticle article;

    AuthorClickListener(CommentListAdapter owner,
            AppsCacheImageView photoView, String memberId,
            AppsArticle article) {
        this.owner = owner;
        this.photoView = photoView;
        this.memberId = memberId;
        this.article = article;
    }

    @Override
    public final void onClick(View v) {
        // The handler reacts only to the photo view it was built for, and only when
        // Constants.isErrorCode returns false for the member id; otherwise the tap does nothing.
        if (v == photoView) {
            if (!Constants
                    .isErrorCode(memberId)) {
                // The adapter's context starts the activity, so the listener needs no activity
                // reference of its own.
                Intent intent = new Intent(
                        owner.context,
                        CMResourceDetailActivity.class);
                intent.putExtra("detail", article);
                owner.context.startActivity(intent);
            }
        }
    }
}
