/*
 * Forwards a tap on a reply author's name to the owning adapter's ItemActionListener, passing that
 * reply's article. The listener is read when onDismiss runs, so one set after binding still
 * applies, and if none is set nothing happens.
 */
package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.view.DismissListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ReplyClickListener implements DismissListener {

	// 外部引用
	final ResourceDetailAdapter owner;
	// 外部变量
	private final AppsArticle article;
	
	ReplyClickListener(final ResourceDetailAdapter adapter, final AppsArticle articleValue) {
		// 外部引用
		owner = adapter;
		// 外部变量
		article = articleValue;
	}
	
	@Override
	public final void onDismiss() {
		if (owner.actionListener != null) {
			owner.actionListener.onReplyClick(article);
		}
	}

}
