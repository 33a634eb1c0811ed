package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ActivityTabItemClickListener implements AdapterView.OnItemClickListener {

	ActivityTabItemClickListener(CMActivityTabListFragment fragment) {
		this.fragment = fragment;
	}

	final CMActivityTabListFragment fragment;

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// 判断是否需要登录
		if (LoginSession.requireLogin(this.fragment.getActivity()) && ArticleManager.getInstance(this.fragment.getActivity()).isInfoFinished()) {
			// 点击行进入活动的详细信息
			AppsArticle select = (AppsArticle) this.fragment.articles.get(position);
			Intent intent = new Intent(this.fragment.getActivity(), CMActivityDetailActivity.class);
			intent.putExtra("detail", select);
			// Both checks must pass. Because of the short-circuit, isInfoFinished is not called
			// when the login check fails.
			fragment.startActivity(intent);
		}
	}
}
