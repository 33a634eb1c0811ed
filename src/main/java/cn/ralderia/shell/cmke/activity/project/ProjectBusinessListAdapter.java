/*
 * List adapter for the project list. Each row shows an AppsArticle's cover, title, city and
 * progress, a flag button whose icon reflects interest or attention, a meeting label, and an
 * action menu that is expanded only for the row whose id matches selectedId. Rows reuse their
 * child views through a ProjectCellViewHolder stored as the view's tag. One
 * ProjectCellClickListener per row handles taps: the flag toggles selectedId and redraws the list,
 * and menu and touch taps go to the ProjectItemListener set through setListener. Member type
 * decides which of menu items 3 and 4 is visible.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class ProjectBusinessListAdapter extends ArticleListAdapter {
	/**
	 * Views of the row most recently bound in getView; every call overwrites them, so they carry
	 * no per-row state between calls.
	 */
	private AppsCacheImageView coverImageView;
	private TextView titleTextView;
	private TextView cityTextView;
	private TextView scheduleTextView;
	private TextView chatTextView;

	private RelativeLayout menuLayout1;
	private RelativeLayout menuLayout2;
	private RelativeLayout menuLayout3;
	private RelativeLayout menuLayout4;
	private LinearLayout rootLayout;
	private Button flagButton;
	private LinearLayout menuLayout;
	private LinearLayout touchLayout1;
	private LinearLayout touchLayout2;
	private LinearLayout touchLayout3;
	private LinearLayout touchLayout4;
	/**
	 * Receiver of menu and touch taps, read directly by ProjectCellClickListener; while it is null
	 * those taps are dropped.
	 */
	ProjectItemListener listener;
	private ImageView interestImageView;
	private ImageView collectImageView;

	/**
	 * Id of the article whose menu is expanded, or empty when no row is expanded;
	 * ProjectCellClickListener reads and writes it directly.
	 */
	String selectedId = "";

	/**
	 * The list is raw, and getView casts each element to AppsArticle, so any other element type
	 * fails when its row is bound.
	 */
	public ProjectBusinessListAdapter(final Context context,
			final List articles) {
		super(context, articles);
	}

	public final String getSelectedId() {
		return this.selectedId;
	}

	public final void setListener(final ProjectItemListener listener) {
		this.listener = listener;
	}

	public final void setSelectedId(final String selectedId) {
		this.selectedId = selectedId;
	}

	@Override
	public final View getView(final int index, View convertView,
			final ViewGroup parent) {
		ProjectCellViewHolder holder = null;

		// First use of this row view: inflate the cell, look up every child once and keep them in
		// a holder on the tag, so later binds of a recycled view skip the findViewById calls.
		if (convertView == null) {
			holder = new ProjectCellViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
				R.layout.adapter_project_business_list_cell, null);
			holder.coverImageView = (AppsCacheImageView) convertView
					.findViewById(R.id.projectImageView);
			holder.titleTextView = (TextView) convertView
					.findViewById(R.id.projectTitleTextView);
			holder.cityTextView = (TextView) convertView
					.findViewById(R.id.projectCityTextView);
			holder.scheduleTextView = (TextView) convertView
					.findViewById(R.id.projectScheduleTextView);
			holder.chatTextView = (TextView) convertView
					.findViewById(R.id.chatTextView);
			holder.menuLayout1 = (RelativeLayout) convertView
					.findViewById(R.id.menuLayout1);
			holder.menuLayout2 = (RelativeLayout) convertView
					.findViewById(R.id.menuLayout2);
			holder.menuLayout3 = (RelativeLayout) convertView
					.findViewById(R.id.menuLayout3);
			holder.menuLayout4 = (RelativeLayout) convertView
					.findViewById(R.id.menuLayout4);
			holder.rootLayout = (LinearLayout) convertView
					.findViewById(R.id.rootLayout);
			holder.flagButton = (Button) convertView
					.findViewById(R.id.flagButton);
			holder.menuLayout = (LinearLayout) convertView
					.findViewById(R.id.menuLayout);
			holder.touchLayout1 = (LinearLayout) convertView
					.findViewById(R.id.touchLayout1);
			holder.touchLayout2 = (LinearLayout) convertView
					.findViewById(R.id.touchLayout2);
			holder.touchLayout3 = (LinearLayout) convertView
					.findViewById(R.id.touchLayout3);
			holder.touchLayout4 = (LinearLayout) convertView
					.findViewById(R.id.touchLayout4);
			holder.interestImageView = (ImageView) convertView
					.findViewById(R.id.interestImageView);
			holder.collectImageView = (ImageView) convertView
					.findViewById(R.id.collectImageView);
			convertView.setTag(holder);
		} else {
			holder = (ProjectCellViewHolder) convertView.getTag();
		}

		// Copies the holder's views into fields so the rest of the method works on the current row
		// through them.
		this.coverImageView = holder.coverImageView;
		this.titleTextView = holder.titleTextView;
		this.cityTextView = holder.cityTextView;
		this.scheduleTextView = holder.scheduleTextView;
		this.chatTextView = holder.chatTextView;
		this.menuLayout1 = holder.menuLayout1;
		this.menuLayout2 = holder.menuLayout2;
		this.menuLayout3 = holder.menuLayout3;
		this.menuLayout4 = holder.menuLayout4;
		this.rootLayout = holder.rootLayout;
		this.flagButton = holder.flagButton;
		this.menuLayout = holder.menuLayout;
		this.touchLayout1 = holder.touchLayout1;
		this.touchLayout2 = holder.touchLayout2;
		this.touchLayout3 = holder.touchLayout3;
		this.touchLayout4 = holder.touchLayout4;
		this.interestImageView = holder.interestImageView;
		this.collectImageView = holder.collectImageView;

		final AppsArticle article = (AppsArticle) this.list.get(index);
		final String isInterest = article.getIsInterest();
		final String isAttention = article.getIsAttention();
		final String isMeet = article.getIsMeet();
		// Both icons are reset to their default drawables first, because a recycled view may still
		// show the highlighted icon from another article.
		this.interestImageView.setBackgroundResource(R.drawable.xmkd002);
		this.collectImageView.setBackgroundResource(R.drawable.xmkd003);

		// Interest wins over attention: a positive isInterest picks the interest flag even when
		// isAttention is also positive. A value such as "-1", which ProjectSubmitCallback writes,
		// is not above 0 and so falls through to the next check.
		if (AppUtils.toInteger(isInterest, 0).intValue() > 0) {
			this.flagButton.setBackgroundResource(R.drawable.xmkd007);
			this.interestImageView.setBackgroundResource(R.drawable.xmkd0022);
		} else if (AppUtils.toInteger(isAttention, 0).intValue() > 0) {
			this.flagButton.setBackgroundResource(R.drawable.xmkd008);
			this.collectImageView.setBackgroundResource(R.drawable.xmkd0033);
		} else {
			this.flagButton.setBackgroundResource(R.drawable.xmkd001);
		}

		// A positive isMeet shows the "already met" label in red, and otherwise an invitation
		// label in dark gray. Both branches set the text and the color, so a recycled row never
		// keeps the previous row's state.
		if (AppUtils.toInteger(isMeet, 0).intValue() > 0) {
			this.chatTextView.setText("已约谈");
			this.chatTextView.setTextColor(this.context.getResources()
				.getColor(R.color.color_default_red));
		} else {
			this.chatTextView.setText("约谈Ta");
			this.chatTextView.setTextColor(this.context.getResources()
				.getColor(R.color.color_default_darkgray));
		}

		this.coverImageView.loadImage(
			article.getCoverImg(), index, 0.05F);
		this.titleTextView.setText(article.getTitle());
		// The labels add a fixed caption in front of the value; progress joins the finish and
		// profit strings with a hyphen, so "A" and "B" become "进度：A-B".
		this.cityTextView.setText("城市："
				+ article.getMemberArea());
		this.scheduleTextView.setText("进度："
				+ article.getIsFinishStr() + "-"
				+ article.getIsProfitStr());

		final String memberType = LoginSession
				.getCurrentMemberType(this.context);

		// Member type "1" shows menu item 3 and hides item 4, and type "5" does the reverse. For
		// any other type neither branch runs, and both items keep the visibility they already had.
		if ("1".equals(memberType)) {
			this.menuLayout3.setVisibility(View.VISIBLE);
			this.menuLayout4.setVisibility(View.GONE);
		} else if ("5".equals(memberType)) {
			this.menuLayout3.setVisibility(View.GONE);
			this.menuLayout4.setVisibility(View.VISIBLE);
		}

		// The menu is collapsed first and then expanded only when selectedId is non-empty and
		// equals this article's id after trimming. With unique ids, at most one row shows its
		// menu.
		this.menuLayout.setVisibility(View.GONE);
		if (!AppUtils.isNullOrEmpty(this.selectedId)
				&& AppUtils.isEqualTrimmed(this.selectedId,
					article.getId())) {
			this.menuLayout.setVisibility(View.VISIBLE);
		}

		// A new listener is created on every bind and holds the current article and index, so a
		// recycled view always routes taps to the article it now shows.
		final ProjectCellClickListener clickListener = new ProjectCellClickListener(
				this, article, index);
		this.menuLayout1.setOnClickListener(clickListener);
		this.menuLayout2.setOnClickListener(clickListener);
		this.menuLayout3.setOnClickListener(clickListener);
		this.menuLayout4.setOnClickListener(clickListener);
		this.flagButton.setOnClickListener(clickListener);
		this.touchLayout1.setOnClickListener(clickListener);
		this.touchLayout2.setOnClickListener(clickListener);
		this.touchLayout3.setOnClickListener(clickListener);
		this.touchLayout4.setOnClickListener(clickListener);

		// The cast requires rootLayout to sit inside a RelativeLayout in the cell layout;
		// otherwise it throws ClassCastException.
		final android.widget.RelativeLayout.LayoutParams prams = (android.widget.RelativeLayout.LayoutParams) this.rootLayout
				.getLayoutParams();

		// Only the first row gets a 10dp top margin. Other rows are reset to 0, because a recycled
		// view that was once row 0 would otherwise keep that margin.
		if (index == 0) {
			prams.topMargin = DensityUtils.dipToPx(this.context, 10.0F);
		} else {
			prams.topMargin = 0;
		}

		// Setting the params back makes the view request a new layout with the changed margin.
		this.rootLayout.setLayoutParams(prams);

		return convertView;
	}
}
