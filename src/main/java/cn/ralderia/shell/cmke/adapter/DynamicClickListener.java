/*
 * Shared click handler for a dynamic row's share button and more-layout. The button passes the
 * row's article to the adapter's listener through onShare, and the more-layout only shows a short
 * toast.
 */
package cn.ralderia.shell.cmke.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

final class DynamicClickListener implements View.OnClickListener{
	
	final DynamicListAdapter adapter;
	private final Button button;
	private final AppsArticle article;
	private final List itemList;
	private final LinearLayout moreLayout;
	
	DynamicClickListener(DynamicListAdapter adapter, Button button, AppsArticle article, List itemList, LinearLayout moreLayout) {
		this.adapter = adapter;
		this.button = button;
		this.article = article;
		this.itemList = itemList;
		this.moreLayout = moreLayout;
	}
	
	@Override
	public final void onClick(View view){
		AppUtils.disableViewTemporarily(view);
		
		// The view is matched by identity against the two widgets captured for this row; any other
		// view falls through with no action.
		if(view == button){
			if(adapter.listener != null){
				final DynamicActionListener listener = adapter.listener;
				
				// 分享
				listener.onShare(article);
			}
		}
		else if(view == moreLayout) {
			Toast.makeText(adapter.context, "跳到更多创友动态", Toast.LENGTH_SHORT).show();
		}
	}
}
