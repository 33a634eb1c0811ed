/*
 * Runs when a reply author's name in a dynamic row is tapped and passes that reply's article to
 * the adapter's listener through onItemClick; nothing happens while no listener is set.
 */
package cn.ralderia.shell.cmke.adapter;

import cn.ralderia.shell.cmke.view.DismissListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class DynamicItemClickListener implements DismissListener {
	
	final DynamicListAdapter adapter;
	private final AppsArticle article;
	
	DynamicItemClickListener(DynamicListAdapter adapter, AppsArticle article) {
		this.adapter = adapter;
		this.article = article;
	}
	
	@Override
	public final void onDismiss() {
		
		if(adapter.listener != null){
			final DynamicActionListener listener = adapter.listener;
			
			// 点击某个创友事件
			listener.onItemClick(article);
		}
	}
}
