package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 通知外部执行事件
 */
public interface ItemActionListener {

	/**
	 * 回复事件(回调)
	 */
	public void onReplyClick(AppsArticle article);
	
	/**
	 * 评论事件(回调)
	 * 分享事件(回调)
	 */
	public void onCommentClick(final AppsArticle article, final List itemList);
	
}
