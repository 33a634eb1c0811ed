/*
 * Binds articles into card cells showing the title, short content, publish date and a cover
 * thumbnail. Cells are inflated once and reused through a CourseCardHolder kept as the view tag,
 * so each bind must reset every layout value it changes.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.view.AppsImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class CourseCardAdapter extends ArticleListAdapter {

	/**
	 * Thumbnail width at index 0 and height at index 1, taken once from AppUtils.computeSize with
	 * 270 by 150.
	 */
	int[] thumbSize;

	public CourseCardAdapter(Context context, List list) {
		super(context, list);
		thumbSize = null;
		thumbSize = AppUtils.computeSize(context, 270F, 150F);
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		CourseCardHolder holder;

		// A null view means there is no recycled cell, so the layout is inflated and its child
		// views are cached in a new holder; otherwise the holder is read back from the tag.
		if (view == null) {
			holder = new CourseCardHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.adapter_course_list_cell2, null);
			view.setTag(holder);
			holder.rootLayout = (LinearLayout) view
					.findViewById(R.id.rootLayout);
			holder.titleView = (TextView) view
					.findViewById(R.id.project_list_title_text_view);
			holder.descView = (TextView) view
					.findViewById(R.id.project_list_desc_text_view);
			holder.timeView = (TextView) view
					.findViewById(R.id.project_list_time_text_view);
			holder.photoView = (AppsImageView) view
					.findViewById(R.id.project_photo_image_view);
		} else {
			holder = (CourseCardHolder) view.getTag();
		}
		AppsArticle appsarticle = (AppsArticle) list.get(position);
		LinearLayout rootLayout = holder.rootLayout;
		TextView titleView = holder.titleView;
		TextView descView = holder.descView;
		TextView timeView = holder.timeView;
		AppsImageView photoView = holder.photoView;
		String title = appsarticle.getTitle();
		String miniContent = appsarticle.getMiniContent();
		String publishDate = appsarticle.getPublishDate();
		String coverImg = appsarticle.getCoverImg();
		titleView.setText(title);
		descView.setText(miniContent);
		timeView.setText(publishDate);
		photoView.loadImageWithTag(coverImg, position);
		// The image load is requested before this check, so a row with no cover still calls
		// loadImageWithTag; the view is then set to GONE so it takes no space.
		if (AppUtils.isNullOrEmpty(coverImg)) {
			photoView.setVisibility(View.GONE);
		} else {
			photoView.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams photoParams = (LinearLayout.LayoutParams) photoView
					.getLayoutParams();
			photoParams.width = thumbSize[0];
			photoParams.height = thumbSize[1];
			photoView.setLayoutParams(photoParams);
		}
		RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) rootLayout
				.getLayoutParams();
		// Only row 0 gets a 10 dp top margin; the else branch sets it back to 0 because a recycled
		// cell may have been row 0.
		if (position == 0) {
			rootParams.topMargin = DensityUtils.dpToPx(context, 10F);
		} else {
			rootParams.topMargin = 0;
		}
		rootLayout.setLayoutParams(rootParams);
		return view;
	}
}
