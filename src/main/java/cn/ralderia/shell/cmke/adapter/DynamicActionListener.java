/*
 * Callbacks that the host of a DynamicListAdapter receives when a reply author's name or a row's
 * share button is tapped.
 */
package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 创友动态行为监听
 */
public interface DynamicActionListener {
	
	public void onItemClick(AppsArticle article);
	
	public void onShare(AppsArticle article);

}
