/*
 * Shows course article pages in a gallery, with left and right arrow layouts and a title counter
 * such as （2/5）. onResume starts a load only when no pages are held and the requester is idle.
 * PageListParseCallback reads a cached list, and ListLoadCallback renders it and posts the network
 * request. Each response body reaches loadPageList, where ParsePageListTask parses it and
 * PageListLoadCallback fills pages. The shared position field is written by NavClickListener and
 * PageSelectedListener and read by updateNavButtons and refreshTitle, which keep the arrows in
 * step with it.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsGallery2;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CMCourseDetailActivity2 extends CMRootActivity {

	private AppsArticle article;

	AppsGallery2 gallery;

	LinearLayout leftLayout;
	LinearLayout rightLayout;

	/**
	 * Pages shown by the gallery; the adapter built in onCreate holds this same list, so every
	 * change must be followed by notifyDataSetChanged.
	 */
	List pages;

	CourseDetailAdapter adapter;

	/**
	 * Zero-based index of the current page, clamped to 0..pages.size()-1 by NavClickListener.
	 */
	int position;

	public CMCourseDetailActivity2() {
		pages = new ArrayList();
		position = 0;
	}

	/**
	 * Hides both arrows with fewer than two pages, the left one on the first page and the right
	 * one on the last; e.g. with 3 pages, position 2 shows only the left arrow.
	 */
	public final void updateNavButtons() {
		if (pages.size() == 0 || pages.size() <= 1) {
			leftLayout.setVisibility(View.GONE);
			rightLayout.setVisibility(View.GONE);
		} else if (position == 0) {
			leftLayout.setVisibility(View.GONE);
			rightLayout.setVisibility(View.VISIBLE);
		} else if (position == pages.size() - 1) {
			leftLayout.setVisibility(View.VISIBLE);
			rightLayout.setVisibility(View.GONE);
		} else {
			leftLayout.setVisibility(View.VISIBLE);
			rightLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCancelLoadingDialog() {
		httpRequest.markFinished();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_course_detail);
		if (this.getIntent().getExtras() != null) {
			article = (AppsArticle) (this.getIntent().getExtras()).getSerializable("detail");
		}
		this.initBackListener(false);
		this.setNavigationBarTitle(R.string.apps_main_course_list_title);
		leftLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.leftLayout);
		rightLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.rightLayout);
		gallery = (AppsGallery2) ViewUtils.getInstance().findView(this, R.id.gallery);
		// Built only once, so the adapter stays bound to the same pages list.
		if (adapter == null) {
			this.adapter = new CourseDetailAdapter(this, pages);
		}
		gallery.setAdapter(adapter);
		NavClickListener navListener = new NavClickListener(this);
		leftLayout.setOnClickListener(navListener);
		rightLayout.setOnClickListener(navListener);
		gallery.setOnItemSelectedListener(new PageSelectedListener(this));
	}

	/**
	 * Base title plus a one-based counter in full-width brackets, e.g. position 1 of 5 pages gives
	 * （2/5）; the arrows are then updated to match.
	 */
	public final void refreshTitle() {
		setNavigationBarTitle(
				(new StringBuilder(String.valueOf(getResources().getString(R.string.apps_main_course_list_title))))
				.append("（").append(position + 1).append("/").append(pages.size()).append("）").toString()
				);
		updateNavButtons();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// The second if is the body of the first, so a load starts only with no pages held and no
		// request in flight.
		if(pages.size() == 0)
		if(!httpRequest.isBusy())
		{
			showLoading2(this, "加载信息中...");
			int pageIndex = currentPage;
			Map parameters = new HashMap();
			// An empty column id and page 1 fetch the list in one request; the URL built from them
			// is the cache key.
			parameters.put("columnId", "");
			parameters.put("pageNum", "1");
			String body = httpRequest.buildUrl("visitor/cms/article/list.htm", parameters);
			AsyncTaskRunner.runAsync(new PageListParseCallback(this, body), new ListLoadCallback(this, body, parameters));
		}
	}

	/**
	 * When load is true, PageListLoadCallback saves responseBody to cache; when refresh is true,
	 * it clears the old pages before adding.
	 */
	public final void loadPageList(boolean refresh, String cacheKey, String responseBody, int pageNum,
			boolean load)
	{
		AsyncTaskRunner.runAsync(new ParsePageListTask(this, responseBody), new PageListLoadCallback(this,
				load, refresh, cacheKey, responseBody, pageNum));
	}

}
