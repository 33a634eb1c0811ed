/*
 * Acts on the parsed reply to creating a tag. Status 1 adds a local item with the typed text, the
 * server id and a click count of "1" to tagView. Status 2 reloads the articles and shows a dialog
 * whose only button dismisses it. Any other status, or a null result, shows the activity's
 * duplicate-tag dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagSaveCallback implements ResultCallback {
	private final String tag;
	final TagSaveHttpListener owner;

	TagSaveCallback(
			final TagSaveHttpListener owner,
			final String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public void callback(final Object result) {
		try {
			if (result != null) {
				final AppsArticle article = (AppsArticle) result;
				final int status = AppUtils.toInteger(article.getStatus());
				if (status == 1) {
					final String tagId = article.getId();
					// The item is built locally from the typed tag and the returned id, so the new
					// tag appears without reloading the list.
					final AppsArticle tagArticle1 = new AppsArticle();
					tagArticle1.setContent(tag);
					tagArticle1.setId(tagId);
					tagArticle1.setClickCount("1");
					owner.activity.tagView.addArticle(tagArticle1);

				} else if (status == 2) {
					// the tag already exists on the server
					owner.activity.loadArticle(false);
					final CustomDialogBuilder builder = new CustomDialogBuilder(
							owner.activity);
					builder.setDefaultTitle();
					builder.setMessage("该标签已存在");
					builder.setConfirmButton("重新添加", new DismissDialogListener(this));
					builder.create().show();
				} else
					owner.activity.showDuplicateTagDialog(tag);

			} else
				owner.activity.showDuplicateTagDialog(tag);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		// Sits after the try block, so loading ends even when the cast or status conversion
		// throws.
		owner.activity.stopLoading2();
	}
}
