/*
 * Binds the resource list, one row per member with name, area, sex icon and role-specific details.
 * getView reuses rows through ResourceListViewHolder, fills the common fields, then picks labels
 * and values by member type "1" to "4". While refreshing, the first row shows a pull header and
 * the last row a pull footer, and their views are handed out through the public pull fields.
 * Unless disableHeightAdjust was called, each row's height and top margin are then set from the dp
 * sizes converted in the constructor.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class ResourceListAdapter extends ArticleListAdapter {
	/**
	 * Row height of 80dp. The last row adds lastItemExtraHeight (49dp), and while refreshing the
	 * first row gets firstItemTopMargin (120dp) as its top margin.
	 */
	private int cellHeight;
	private int firstItemTopMargin;
	private int lastItemExtraHeight;
	public TextView pullHintText;
	public TextView pullFooterHintText;
	public ProgressBar pullProgressBar;
	public ImageView pullArrow;
	private boolean refreshable = true;
	private boolean refreshing = false;
	/**
	 * When true, the last row hides its pull footer even while refreshing.
	 */
	private boolean footerHidden = false;

	public ResourceListAdapter(Context context, List list) {
		super(context, list);
		cellHeight = DensityUtils.dpToPx(context, 80.0f);
		firstItemTopMargin = DensityUtils.dpToPx(context, 120.0f);
		lastItemExtraHeight = DensityUtils.dpToPx(context, 49.0f);
	}
	
	/** Returns the first two non-empty comma separated parts, "" where missing. */
	private static String[] splitPair(String value) {
		String[] result = new String[] { "", "" };
		if (AppUtils.isNullOrEmpty(value))
			return result;
		String[] tokens = value.split("[,]");
		if (tokens == null)
			return result;
		for (int index = 0; index < tokens.length && index < result.length; index++) {
			if (!AppUtils.isNullOrEmpty(tokens[index])) {
				result[index] = tokens[index];
				if (index == 1)
					break;
			}
		}
		return result;
	}

	/**
	 * Turns off the height and margin pass at the end of getView, so rows are no longer resized
	 * there.
	 */
	public void disableHeightAdjust() {
		refreshable = false;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResourceListViewHolder holder;
		if (convertView == null) {
			holder = new ResourceListViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.adapter_main_resource_list_cell, null);
			convertView.setTag(holder);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rootLayout);
			holder.descText = (TextView) convertView.findViewById(R.id.descTextView);
			holder.tipsText1 = (TextView) convertView.findViewById(R.id.tipsTextView1);
			holder.tipsText2 = (TextView) convertView.findViewById(R.id.tipsTextView2);
			holder.valueText1 = (TextView) convertView.findViewById(R.id.valueTextView1);
			holder.valueText2 = (TextView) convertView.findViewById(R.id.valueTextView2);
			holder.sexImage = (ImageView) convertView.findViewById(R.id.sexImageView);
			holder.creatorText = (TextView) convertView.findViewById(R.id.project_list_creator_text_view);
			holder.areaText = (TextView) convertView.findViewById(R.id.project_list_area_text_view);
			holder.footerLayout = (RelativeLayout) convertView.findViewById(R.id.pull_to_refresh_footer_content);
			holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.pull_to_refresh_header_content);
			holder.headerHintText = (TextView) convertView.findViewById(R.id.pull_to_refresh_header_hint_textview);
			holder.footerHintText = (TextView) convertView.findViewById(R.id.pull_to_refresh_footer_hint_textview);
			holder.headerProgressBar = (ProgressBar) convertView.findViewById(R.id.pull_to_refresh_header_progressbar);
			holder.headerArrow = (ImageView) convertView.findViewById(R.id.pull_to_refresh_header_arrow);
		} else {
			holder = (ResourceListViewHolder) convertView.getTag();
		}
		
		AppsArticle article = (AppsArticle) list.get(position);
		RelativeLayout headerLayout = holder.headerLayout;
		RelativeLayout footerLayout = holder.footerLayout;
		RelativeLayout rootLayout = holder.rootLayout;
		TextView creatorText = holder.creatorText;
		TextView areaText = holder.areaText;
		TextView descText = holder.descText;
		TextView tipsText1 = holder.tipsText1;
		TextView tipsText2 = holder.tipsText2;
		TextView valueText1 = holder.valueText1;
		TextView valueText2 = holder.valueText2;
		ImageView sexImage = holder.sexImage;
		// While refreshing, row 0 swaps its content for the pull header and publishes the header
		// views, and the last row shows the footer unless footerHidden is set. With a single item,
		// row 0 gets both.
		if (refreshing) {
			if (position == 0) {
				pullHintText = holder.headerHintText;
				pullProgressBar = holder.headerProgressBar;
				pullArrow = holder.headerArrow;
				
				headerLayout.setVisibility(View.VISIBLE);
				rootLayout.setVisibility(View.GONE);
			} else {
				headerLayout.setVisibility(View.GONE);
				rootLayout.setVisibility(View.VISIBLE);
			}
			if (position == list.size() - 1) {
				if (!footerHidden) {
					pullFooterHintText = holder.footerHintText;
					footerLayout.setVisibility(View.VISIBLE);
				} else {
					footerLayout.setVisibility(View.GONE);
				}
			} else {
				footerLayout.setVisibility(View.GONE);
			}
		}
		
		String nickName = article.getMemberName();
		String address = article.getMemberArea();
		String roles = article.getMemberType();
		String sex = article.getSex();
		String category = article.getCategorysStr();
		String level = article.getExperience();
		String investmentLevel = article.getFund();
		String desc1 = article.getContent();
		// The photo view is looked up on every bind rather than kept in the holder, and loadImage
		// gets the row position along with the url.
		AppsCacheImageView photoView = (AppsCacheImageView) convertView.findViewById(R.id.project_photo_image_view);
		String photoUrl = article.getMemberImg();
		int cellType = this.cellType;
		photoView.loadImage(photoUrl, position);
		
		// A name whose AppUtils.getCharCount is over 12 is cut with truncateToByteLength to 22 and
		// gets "..." appended; shorter names show unchanged.
		if (AppUtils.getCharCount(nickName) > 12) {
			nickName = AppUtils.truncateToByteLength(nickName, 22);
			nickName = nickName + "...";
		}
		creatorText.setText(nickName);
		
		areaText.setText(address);
		sexImage.setBackgroundResource(AppUtils.isEqualTrimmed(sex, "1") ? R.drawable.pddd_6 : R.drawable.pddd_13);
		// Every detail view is restored before the role branches, because a recycled row may have
		// been a type "4" row that hid them.
		tipsText1.setVisibility(View.VISIBLE);
		tipsText2.setVisibility(View.VISIBLE);
		valueText1.setVisibility(View.VISIBLE);
		valueText2.setVisibility(View.VISIBLE);
		sexImage.setVisibility(View.VISIBLE);
		descText.setVisibility(View.GONE);
		descText.setText("");
		if (AppUtils.isEqualTrimmed(roles, "1")) {// investor
			// Only the first slot of splitPair decides whether the category value shows, while the
			// full string is displayed: "a,b" shows "a,b" and ",b" hides it.
			String[] categoryList = splitPair(category);
			tipsText1.setText("投资额度：");
			tipsText2.setText("投资领域：");
			// An empty result from fundAmountToText falls back to 不限额度 (no limit on amount).
			valueText1.setText(AppUtils.isNullOrEmpty(CodeConverter.fundAmountToText(investmentLevel)) ? "不限额度" : CodeConverter.fundAmountToText(investmentLevel));
			valueText2.setText(category);
			valueText2.setVisibility(AppUtils.isNullOrEmpty(categoryList[0]) ? View.GONE : View.VISIBLE);
		} else if (AppUtils.isEqualTrimmed(roles, "2")) {
			String[] categoryList = splitPair(category);
			// Type "2" labels work experience and professional skills, converting the level with
			// experienceToText.
			tipsText1.setText("工作经验：");
			tipsText2.setText("职业技能：");
			valueText1.setText(CodeConverter.experienceToText(level));
			valueText2.setText(category);
			valueText2.setVisibility(AppUtils.isNullOrEmpty(categoryList[0]) ? View.GONE : View.VISIBLE);
		} else if (AppUtils.isEqualTrimmed(roles, "3")) {
			String[] categoryList = splitPair(category);
			// Type "3" labels industry experience and strongest fields, converting the same
			// experience value with scaleToText.
			tipsText1.setText("从业经验：");
			tipsText2.setText("擅长领域：");
			valueText1.setText(CodeConverter.scaleToText(level));
			valueText2.setText(category);
			valueText2.setVisibility(AppUtils.isNullOrEmpty(categoryList[0]) ? View.GONE : View.VISIBLE);
		} else if (AppUtils.isEqualTrimmed(roles, "4")) {
			// Type "4" shows only the content text and hides the labels, values and sex icon.
			descText.setVisibility(View.VISIBLE);
			descText.setText(desc1);
			tipsText1.setText("");
			tipsText2.setText("");
			valueText1.setText("");
			valueText2.setText("");
			tipsText1.setVisibility(View.GONE);
			tipsText2.setVisibility(View.GONE);
			valueText1.setVisibility(View.GONE);
			valueText2.setVisibility(View.GONE);
			sexImage.setVisibility(View.GONE);
		}

		
		// Example with five items while refreshing: row 0 gets 80dp height and a 120dp top margin,
		// and row 4 gets 129dp and margin 0. When not refreshing, the margin keeps its earlier
		// value.
		if (refreshable) {
			int layoutHeight = cellHeight;
			int topMargin = 0;
			if (position == list.size() - 1)
				layoutHeight = cellHeight + lastItemExtraHeight;
			else
				layoutHeight = cellHeight;
			if (position == 0)
				topMargin = firstItemTopMargin;
			else
				topMargin = 0;
			// The cast requires rootLayout's params to be RelativeLayout params; without layout
			// params the size is left unchanged.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
			if (params != null) {
				params.height = layoutHeight;
				if (refreshing)
					params.topMargin = topMargin;
				rootLayout.setLayoutParams(params);
			}
		}
		
		return convertView;
	}
}
