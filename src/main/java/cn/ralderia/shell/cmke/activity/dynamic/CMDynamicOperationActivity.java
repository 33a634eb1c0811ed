/*
 * Shows locally cached dynamic-operation notifications, paged in steps of 10. loadItems(true)
 * loads the newest entries and marks all of them read. loadItems(false) appends entries older than
 * the createTime of lastItem. A blank DynamicOperationArticle sits at the end of the list as a
 * placeholder and is removed before each append. onCreate resets this member's stored notification
 * count to 0 and broadcasts RECEIVE_DYNAMIC_OPERATION_NOTIFICATION, the action CMDynamicFragment
 * registers for.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.DynamicOperationCache;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.database.entity.DynamicOperationArticle;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CMDynamicOperationActivity extends CMRootActivity{
	
	/*----variables-----*/
	private ListView listView;
	private DynamicOperationAdapter adapter;
	List items = new ArrayList();
	/**
	 * Last real entry loaded; its createTime is the cursor for the next page.
	 */
	private DynamicOperationArticle lastItem = null;
	/**
	 * Set only by the first load, so every countReadBefore call uses the first page's last time.
	 */
	private Long lastCreateTime =  Long.valueOf(0L);

	protected int pageCount = 0;
	protected int pageIndex = 0;
	

	
	/*---------功能----------*/
	final private void updatePaging(int totalCount, int index) {
		
		// Rounds up to whole pages of 10: 25 gives 3, 30 gives 3, 0 gives 0; -1 leaves pageCount
		// unchanged.
		if(totalCount != -1)
			this.pageCount = totalCount % 10 == 0 ? (totalCount / 10) : (totalCount / 10 + 1);
			
		// Once pageIndex is -1 it is never overwritten here.
		if(this.pageIndex != -1){		
			this.pageIndex =  index;
		}
		
		String countText = "(" + this.pageIndex + "," + this.pageCount + ")";

	}
	
	/**
	 * A first load replaces the list only when the cache returns entries; a later load first
	 * advances pageIndex. Both then recompute paging and tell the adapter whether more remain.
	 */
	final void loadItems(boolean first){
		
		if(first){
			pageIndex =0;
			DynamicOperationCache cache = DynamicOperationCache.getInstance();
			LoginSession.getCurrentMemberId(this);
			List items = cache.queryOperations(this, true, 0L);
			if(items.size()>0){
				
				this.items.clear();
				this.items.addAll(items);
				lastItem =(DynamicOperationArticle) this.items.get(this.items.size()-1);
				this.items.add(new DynamicOperationArticle());//末尾占位项
				lastCreateTime = lastItem.getCreateTime();
			
				cache = DynamicOperationCache.getInstance();
				LoginSession.getCurrentMemberId(this);
				int countBefor = cache.countReadBefore(this, lastCreateTime.longValue());
				
				updatePaging(countBefor,pageIndex);

				DynamicOperationCache.getInstance();
				LoginSession.getCurrentMemberId(this);
				DynamicOperationCache.markAllRead(this);
				
				adapter.setNoMore(isLastPage());
			}

		}
		else {
			
			pageIndex++;
			DynamicOperationCache cache = DynamicOperationCache.getInstance();
			LoginSession.getCurrentMemberId(this);
			List items = cache.queryOperations(this, false, lastItem.getCreateTime());
			if(items.size()>0){
				
				if(this.items.size()>0){
					// Drops the trailing placeholder so new entries follow the last real one.
					this.items.remove(this.items.size() -1);
				}
				this.items.addAll(items);
				
				lastItem =(DynamicOperationArticle) this.items.get(this.items.size()-1);
				this.items.add(new DynamicOperationArticle());//末尾占位项
			
				cache = DynamicOperationCache.getInstance();
				LoginSession.getCurrentMemberId(this);
				int countBefor = cache.countReadBefore(this, lastCreateTime.longValue());
			
				updatePaging(countBefor,pageIndex);
				adapter.setNoMore(isLastPage());
			}
		}
		
		adapter.notifyDataSetChanged();
	}
	
	/*--------处理----------*/
	
	@Override
	public boolean isLastPage(){
		
		// True when there are no pages, when pageIndex has passed pageCount, or when both are
		// equal and non-zero; with pageCount 3, index 2 gives false and index 3 gives true.
		if(( pageIndex > pageCount)|| (pageCount == 0) || (pageIndex == pageCount && pageIndex !=0 && pageCount !=0) || (pageIndex ==pageCount && pageCount == 0)){
			return true;
		}
		
		return false;
	}
	
	/*------配置------*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic_operation);
		setNavigationBarTitle("动态通知");
		initBackListener(false);

		if(adapter == null) {
			adapter = new DynamicOperationAdapter(this, items);
		}
		
		ViewUtils.getInstance();
		listView = (ListView) findViewById(R.id.dynamic_list_view);
		listView.setCacheColorHint(Color.parseColor("#00000000"));
		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		listView.setFadingEdgeLength(0);
	
		loadItems(true);
		

		listView.setOnItemClickListener(new OperationItemClickListener(this));
		adapter.setListener(new OperationActionListener(this));
		// Clears the stored count under a key that ends with the member id, so each member keeps a
		// separate count.
		PrefsUtil.putPref(this, Constants.dynamicOperationCountKey + LoginSession.getCurrentMemberId(this), Integer.valueOf(0), 1);
		
		// Lets listeners such as CMDynamicFragment refresh their badge after the count is reset.
		sendBroadcast(new Intent("RECEIVE_DYNAMIC_OPERATION_NOTIFICATION"));
	}


}
