/*
 * Binds course articles into list cells showing cover, title, tutor, time, score, description and
 * two buttons whose text and background follow the article's status. Cells are inflated once and
 * reused through a CourseCellHolder kept as the view tag, so each bind overwrites every value it
 * sets. Each bind also attaches a fresh CourseCellClickListener that reports taps to the
 * CourseItemListener set through setItemListener.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class CourseListAdapter extends ArticleListAdapter {

	/**
	 * These fields hold the views of the row bound last; getView reassigns them from the holder on
	 * every call.
	 */
	AppsCacheImageView coverImageView;
	TextView titleView;
	TextView tutorView;
	TextView timeView;
	TextView scoreView;
	TextView descView;
	Button statusButton;
	Button operationButton;
	/**
	 * Read by CourseCellClickListener when a cell is tapped; while it is null, taps have no
	 * effect.
	 */
	CourseItemListener itemListener;
	LinearLayout rootLayout;

	public CourseListAdapter(Context context, List list) {
		super(context, list);
	}

	public final void setItemListener(CourseItemListener courseItemListener) {
		itemListener = courseItemListener;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		CourseCellHolder holder;

		if (view == null) {
			LayoutInflater layoutinflater = LayoutInflater.from(context);
			holder = new CourseCellHolder();
			view = layoutinflater
					.inflate(R.layout.adapter_course_list_cell, null);
			holder.coverImageView = (AppsCacheImageView) view
					.findViewById(R.id.tutorImageView);
			holder.titleView = (TextView) view
					.findViewById(R.id.titleTextView);
			holder.tutorView = (TextView) view
					.findViewById(R.id.tutorTextView);
			holder.timeView = (TextView) view
					.findViewById(R.id.timeTextView);
			holder.integralView = (TextView) view
					.findViewById(R.id.integralTextView);
			holder.descView = (TextView) view
					.findViewById(R.id.descTextView);
			holder.statusButton = (Button) view
					.findViewById(R.id.statusButton);
			holder.operationButton = (Button) view
					.findViewById(R.id.operationButton);
			holder.rootLayout = (LinearLayout) view
					.findViewById(R.id.rootLayout);
			view.setTag(holder);
		} else {
			holder = (CourseCellHolder) view.getTag();
		}
		coverImageView = holder.coverImageView;
		titleView = holder.titleView;
		tutorView = holder.tutorView;
		timeView = holder.timeView;
		scoreView = holder.integralView;
		descView = holder.descView;
		rootLayout = holder.rootLayout;
		statusButton = holder.statusButton;
		operationButton = holder.operationButton;
		rootLayout = holder.rootLayout;
		AppsArticle appsarticle = (AppsArticle) list.get(position);
		// The article's memberId is passed along with the image URL and the position to the cached
		// image loader.
		coverImageView.loadImage(appsarticle.getImg(), position,
				appsarticle.getMemberId());
		titleView.setText(appsarticle.getTitle());
		tutorView.setText("\u4E3B\u8BB2\uFF1A" + appsarticle.gettName());
		timeView.setText(new StringBuilder().append("\u65F6\u95F4\uFF1A")
				.append(appsarticle.getOpenTime()).toString());
		scoreView.setText(new StringBuilder().append("\u9002\u5408")
				.append(appsarticle.getScore()).append("+\u5B66\u4E60").toString());
		descView.setText(appsarticle.getDesc());
		// places still open until the course starts
		int remaining = AppUtils.toInteger(appsarticle.getcNum()).intValue()
				- AppUtils.toInteger(appsarticle.geteNum()).intValue();
		String statusText;
		// For example cNum 20 and eNum 15 give 5, shown as "+5" followed by a fixed suffix; cNum
		// 10 and eNum 12 give -2, so the fixed label is used instead.
		if (remaining <= 0) {
			statusText = "\u5373\u5C06\u5F00\u8BFE";
		} else {
			statusText = (new StringBuilder()).append("+").append(remaining)
					.append("\u4EBA\u5C31\u5F00\u8BFE\u5566").toString();
		}
		statusButton.setText(statusText);
		Integer status = AppUtils.toInteger(appsarticle.getStatus());
		// Status 0 picks one of three texts: a fixed label when the logged-in member's id equals
		// the article's memberId, otherwise one of two labels chosen by whether isEnroll is 1.
		if (status == 0) {
			if (!LoginSession.getCurrentMemberId(context).equals(
					appsarticle.getMemberId())) {
				Integer enrolled = AppUtils
						.toInteger(appsarticle.getIsEnroll());
				if (enrolled == 1) {
					operationButton.setText("\u5DF2\u7ECF\u62A5\u540D");
				} else {
					operationButton.setText("\u9A6C\u4E0A\u62A5\u540D");
				}
			} else {
				operationButton.setText("\u7B49\u5F85\u5F00\u8BFE");
			}
			operationButton
					.setBackgroundResource(R.drawable.apps_base_course_right_button_selector);
		} else if (AppUtils.toInteger(appsarticle.getStatus()).intValue() == 1) {
			operationButton.setText("\u8FDB\u5165\u8BFE\u5802");
			operationButton
					.setBackgroundResource(R.drawable.apps_base_course_right_button_selector);
		}
		// Statuses 2 and 3 also replace the status button text set above and switch to the second
		// button background.
		if (AppUtils.toInteger(appsarticle.getStatus()).intValue() == 2) {
			statusButton.setText("\u5DF2\u7ED3\u675F");
			operationButton.setText("\u56DE\u770B");
			operationButton
					.setBackgroundResource(R.drawable.apps_base_course_right_button_selector2);
		}
		if (AppUtils.toInteger(appsarticle.getStatus()).intValue() == 3) {
			statusButton.setText("\u5DF2\u7ED3\u675F");
			operationButton.setText("\u5DF2\u53D6\u6D88");
			operationButton
					.setBackgroundResource(R.drawable.apps_base_course_right_button_selector2);
		}
		// A new listener per bind ties each click to this row's article; no listener is set on the
		// status button here.
		CourseCellClickListener clickListener = new CourseCellClickListener(this, appsarticle);
		operationButton.setOnClickListener(clickListener);
		rootLayout.setOnClickListener(clickListener);
		RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) rootLayout
				.getLayoutParams();
		// Only row 0 gets a 10 dp top margin; the else branch resets it because a recycled cell
		// may have been row 0.
		if (position == 0) {
			layoutparams.topMargin = DensityUtils.dpToPx(context, 10F);
		} else {
			layoutparams.topMargin = 0;
		}
		rootLayout.setLayoutParams(layoutparams);
		return view;
	}

}
