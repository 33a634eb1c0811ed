/*
 * Binds AppsArticle items to project list cells, reusing recycled views through a
 * ProjectCellHolder stored as the view tag. When the nice layout is enabled, row 0 shows a header
 * layout whose click goes to ProjectListHeaderClickListener. Every other row shows the normal
 * cell, whose click goes to ProjectListRowClickListener with that row's article. Both listeners
 * read loginRequiredListener and loginCheckEnabled from this adapter, so set those before rows can
 * be clicked. The first row also gets a 13 dip top margin.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 项目列表适配器
 */
public final class ProjectListAdapter extends ArticleListAdapter {

	/**
	 * These fields point at the views of whichever row was bound last. getView reassigns all of
	 * them on every call, so they carry no state between rows.
	 */
	private RelativeLayout rootLayout;
	private RelativeLayout niceLayout;
	private TextView titleTextView;
	private TextView featureTextView;
	private TextView columnNameTextView;
	private TextView progressTextView;
	private TextView areaTextView;
	private TextView isvotedCountTextView;
	private TextView manifestoTextView;
	private AppsCacheImageView logoImageView;

	/**
	 * Null by default. Both click listeners check for null before calling it, so with no listener
	 * set a denied click does nothing.
	 */
	OnLoginRequiredListener loginRequiredListener;
	
	/**
	 * Set only by enableNiceLayout. While it is false, every row hides niceLayout and shows
	 * rootLayout.
	 */
	private boolean niceLayoutEnabled = false;
	
	/**
	 * Read by ProjectListRowClickListener. When true, opening a detail page needs a signing
	 * member.
	 */
	boolean loginCheckEnabled = false;
	
    public ProjectListAdapter(Context context, List list) {
	    super(context, list);
    }

    /**
     * One-way switch; nothing here turns the header layout off again. Rows already on screen keep
     * their old layout until they are rebound.
     */
    public final void enableNiceLayout() {
		niceLayoutEnabled = true;
	}

	public final void setLoginRequiredListener(OnLoginRequiredListener listener) {
		loginRequiredListener = listener;
	}
	
	/**
	 * One-way switch that ProjectListRowClickListener reads on each click, so it takes effect on
	 * the next click without any rebinding.
	 */
	public final void enableLoginCheck() {
		loginCheckEnabled = true;
	}

	/** (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
    	
    	ProjectCellHolder holder;
    	// A null convertView means a fresh inflate. Otherwise the holder stored as its tag is
    	// reused, which assumes every recycled view was created by this method.
    	if (convertView == null) {
    		holder = new ProjectCellHolder();

    		// Inflated without a parent. rootLayout's params are cast to LinearLayout.LayoutParams
    		// further down, so the layout file must keep rootLayout inside a LinearLayout.
    		convertView = LayoutInflater.from(context).inflate(R.layout.adapter_project_list_cell2, null);
        	// Setting the tag before the lookups is harmless, because the holder is filled in by
        	// reference just below.
        	convertView.setTag(holder);
        	
        	holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rootLayout);
        	holder.niceLayout = (RelativeLayout) convertView.findViewById(R.id.niceLayout);
        	holder.logoImageView = (AppsCacheImageView) convertView.findViewById(R.id.projectLogoImageView);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
            holder.featureTextView = (TextView) convertView.findViewById(R.id.featureTextView);
            holder.columnNameTextView = (TextView) convertView.findViewById(R.id.columnNameTextView);
            holder.progressTextView = (TextView) convertView.findViewById(R.id.progressTextView);
            holder.areaTextView = (TextView) convertView.findViewById(R.id.areaTextView);
            holder.isvotedCountTextView = (TextView) convertView.findViewById(R.id.isvotedCountTextView);
            holder.manifestoTextView = (TextView) convertView.findViewById(R.id.manifestoTextView);
    	} else {
    		holder = (ProjectCellHolder) convertView.getTag();
    	}
    	
    	// Assumes every list entry is an AppsArticle; any other type throws ClassCastException.
    	final AppsArticle detail = (AppsArticle) list.get(position);
    	
    	String coverImage = detail.getCoverImg();
    	String title = detail.getTitle();
    	String features = detail.getSuperiority();
    	String columnName = detail.getColumnName();
    	// The progress code is converted to display text by CodeConverter rather than shown raw.
    	String progressText = CodeConverter.stageToText(detail.getProgress());
    	String areaText = detail.getMemberArea();
    	String isvotedCount = detail.getIsvotedCount();//点赞人数
    	String manifestoText = detail.getManifesto();
    	 
    	rootLayout = holder.rootLayout;
    	niceLayout = holder.niceLayout;
    	titleTextView = holder.titleTextView;
    	featureTextView = holder.featureTextView;
    	columnNameTextView = holder.columnNameTextView;
    	progressTextView = holder.progressTextView;
    	areaTextView = holder.areaTextView;
    	isvotedCountTextView = holder.isvotedCountTextView;
    	manifestoTextView = holder.manifestoTextView;
    	logoImageView = holder.logoImageView;
    	
    	// Visibility is set on every branch because a recycled view may still hold another row's
    	// state. For example, the old row 0 view reused at position 5 must hide niceLayout again.
    	if (niceLayoutEnabled) {
			if (position == 0) {
				niceLayout.setVisibility(View.VISIBLE);
				rootLayout.setVisibility(View.GONE);
			} else {
				niceLayout.setVisibility(View.GONE);
				rootLayout.setVisibility(View.VISIBLE);
			}
		} else {
			niceLayout.setVisibility(View.GONE);
			rootLayout.setVisibility(View.VISIBLE);
		}
    	
    	// A new header listener is attached on every bind, even when niceLayout is hidden. Clicks
    	// reach it only while row 0 shows it.
    	niceLayout.setOnClickListener(new ProjectListHeaderClickListener(this));
    	
    	// Loads the cover image with project_default_photo as the fallback drawable; position and
    	// 0.08f go to AppsCacheImageView unchanged.
    	logoImageView.loadImage(coverImage, R.drawable.project_default_photo, position, 0.08f);
    	titleTextView.setText(title);
    	featureTextView.setText(features);
		columnNameTextView.setText(columnName);
		progressTextView.setText(progressText);
		areaTextView.setText(areaText);
		// Prefixes the like count with a heart. Through string concatenation, a null count becomes
		// the text ♡null.
		isvotedCountTextView.setText("♡"+isvotedCount);
		manifestoTextView.setText(manifestoText);
		
		/*
		 * 修改第一个Item距离顶部的距离。
		 */
		LinearLayout.LayoutParams cellLayout = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
		// Only row 0 gets the top margin, 13 dip converted to pixels for the device density. Every
		// other row resets it to 0, so a recycled first-row view does not keep the gap.
		if (position == 0) {
			cellLayout.topMargin = DensityUtils.dipToPx(context, 13.0f);
		} else {
			cellLayout.topMargin = 0;
		}
		// Reapplying the params makes the view lay itself out again with the changed margin.
		rootLayout.setLayoutParams(cellLayout);
    	
		// Each bind attaches a listener tied to this row's article, so a recycled view opens the
		// article it now shows rather than the one it was created for.
		rootLayout.setOnClickListener(new ProjectListRowClickListener(this, detail));
		
        return convertView;
    }
}
