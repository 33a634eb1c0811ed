/*
 * Handles clicks for both the share button and the more layout of one topic-detail row, telling
 * them apart by view identity. A button click passes the row's article and reply list to the
 * adapter's ItemActionListener when one is set. A layout click opens CMDynamicActivity2 through
 * the adapter's context with isFromRoot set to false.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicActivity2;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class ShareClickListener implements View.OnClickListener {

	// 外部引用
	final ResourceDetailAdapter owner;
	// 外部变量
	private final Button button;
	private final AppsArticle article;
	private final List list;
	private final LinearLayout layout;
	
	ShareClickListener(final ResourceDetailAdapter adapter, final Button buttonValue, AppsArticle articleValue, final List listValue, final LinearLayout layoutValue) {
		// 外部引用
		owner = adapter;
		// 外部变量
		button = buttonValue;
		article = articleValue;
		list = listValue;
		layout = layoutValue;
	}
	
	@Override
	public final void onClick(View view) {
		// The identity test works because this instance is registered on these two views. The list
		// passed on may be null.
		if (view == button) {
			if (owner.actionListener != null) {
				owner.actionListener.onCommentClick(article, list);
			}
		} else if (view == layout) {
			final Intent cmDynamicIntent = new Intent();
			cmDynamicIntent.setClass(owner.context, CMDynamicActivity2.class);
			cmDynamicIntent.putExtra("isFromRoot", false);
			owner.context.startActivity(cmDynamicIntent);
		}
	}

}
