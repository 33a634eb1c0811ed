/*
 * Renders each page as a cell whose web view shows the article's mini content as HTML, with a
 * spinner that hides when loading finishes. Cells are inflated once and reused through a
 * CellHolder tag, and each web view is given the width computed in the constructor.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class CourseDetailAdapter extends ArticleListAdapter {

	public CourseDetailAdapter(Context context, List items) {
		super(context, items);
		this.cellWidths = null;
		// computeSize is given 320 and 1; getView uses only element 0, as the cell width.
		cellWidths = AppUtils.computeSize(context, 320F, (float) 1);
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup viewgroup) {
		Object holder;
		// New cells store their holder as the tag and recycled ones read it back, so each
		// convertView passed in must come from this adapter.
		if (convertView == null) {
			holder = new CellHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_course_detail_cell, null);
			convertView.setTag(holder);
			((CellHolder) holder).webView = (WebView) convertView
					.findViewById(R.id.webView);
			((CellHolder) holder).progressBar = (ProgressBar) convertView
					.findViewById(R.id.loadingView);
		} else {
			holder = (CellHolder) convertView.getTag();
		}
		AppsArticle article = (AppsArticle) list.get(position);
		String html = article.getMiniContent();
		WebView webView = ((CellHolder) holder).webView;
		ProgressBar progressBar = ((CellHolder) holder).progressBar;
		// The cast requires the web view to sit in a RelativeLayout in the cell layout.
		RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) webView
				.getLayoutParams();
		layoutParams.width = cellWidths[0];
		webView.setLayoutParams(layoutParams);
		// The HTML string is loaded directly rather than from a URL, with empty base and history
		// URLs.
		webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
		// A new client on each bind ties this cell's spinner to its current page load.
		webView.setWebViewClient(new WebPageFinishListener(this, progressBar));
		return convertView;
	}

	int[] cellWidths;
}
