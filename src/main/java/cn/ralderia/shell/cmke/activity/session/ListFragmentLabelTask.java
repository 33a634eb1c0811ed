/*
 * Reads cached JSON for the given key in the background. It does so only when the fragment's
 * articles list holds one item or none; otherwise it returns an empty string. The fragment's host
 * activity is the context for the cache lookup.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ListFragmentLabelTask implements ResultSupplier{
	private final String content;
	final CMActivityListFragment fragment;
	
	ListFragmentLabelTask(CMActivityListFragment fragment,String content){
		this.fragment=fragment;
		this.content=content;
	}
	
	@Override
	public final Object callback() {
		String cache="";
		if(fragment.articles.size()<=1){
			cache=AppsCacheManager.getInstance().getCachedJson(fragment.getActivity(), content,"");
		}
		return cache;
	}

}
