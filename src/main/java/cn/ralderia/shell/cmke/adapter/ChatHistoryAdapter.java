/*
 * Binds the home chat history list, where each row is either the shortcut header (friends,
 * visitors, groups) or one conversation. getView reuses rows through a ChatHistoryViewHolder kept
 * in the view tag, then picks the header or conversation layout from the item's data type. Header
 * badges come from per-member preference counts, and conversation rows come from the AppsArticle
 * name, time, preview, unread count and avatar fields. Every row gets a new
 * ChatHeaderClickListener on its three shortcut layouts.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 首页聊天列表Adapter
 */
public final class ChatHistoryAdapter extends ArticleListAdapter {
	/**
	 * 16dp in pixels, passed to SmileyParser.insertSmileys with each plain text preview.
	 */
	private final int smallPadding;
	private int cellHeightShort;
	private int cellHeightMedium;
	private int cellHeightLong;
	/**
	 * Point at row zero's pull header views once that row is bound while refreshing, so code
	 * holding the adapter can update the hint, progress bar and arrow.
	 */
	public TextView pullHintText;
	public ProgressBar pullProgressBar;
	public ImageView pullArrow;
	private boolean refreshable = true;
	private boolean refreshing = false;
	
	public ChatHistoryAdapter(Context context, List list) {
		super(context, list);
		smallPadding = DensityUtils.dpToPx(context, 16.0f);
		cellHeightShort = DensityUtils.dpToPx(context, 49.0f);
		cellHeightMedium = DensityUtils.dpToPx(context, 60.0f);
		cellHeightLong = DensityUtils.dpToPx(context, 120.0f);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatHistoryViewHolder holder;
		// A null convertView means a new row: inflate the cell, look up every child once and keep
		// them in the tag; otherwise the earlier lookups are reused.
		if (convertView == null) {
			holder = new ChatHistoryViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.adapter_main_chat_history_list_cell, null);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rootLayout);
			holder.visitLayout = (RelativeLayout) convertView.findViewById(R.id.visitLayout);
			holder.friendLayout = (RelativeLayout) convertView.findViewById(R.id.friendLayout);
			holder.groupLayout = (RelativeLayout) convertView.findViewById(R.id.groupLayout);
			holder.topContainerLayout = (LinearLayout) convertView.findViewById(R.id.topContainerLayout);
			holder.gapLayout1 = (RelativeLayout) convertView.findViewById(R.id.gapLayout1);
			holder.gapLayout2 = (RelativeLayout) convertView.findViewById(R.id.gapLayout2);
			holder.nameText = (TextView) convertView.findViewById(R.id.comment_list_name_text_view);
			holder.timeText = (TextView) convertView.findViewById(R.id.comment_list_time_text_view);
			holder.descText = (TextView) convertView.findViewById(R.id.comment_list_desc_text_view);
			holder.badgeText = (TextView) convertView.findViewById(R.id.badgeTextView);
			holder.visitBadgeText = (TextView) convertView.findViewById(R.id.visitBadgeTextView);
			holder.groupBadgeText = (TextView) convertView.findViewById(R.id.groupBadgeTextView);
			
			holder.photoImage = (ImageView) convertView.findViewById(R.id.chat_static_photo_image_view1);
			holder.photoView = (AppsCacheImageView) convertView.findViewById(R.id.comment_photo_image_view);
			holder.pullHeaderLayout = (RelativeLayout) convertView.findViewById(R.id.pull_to_refresh_header_content);
			holder.pullHintText = (TextView) convertView.findViewById(R.id.pull_to_refresh_header_hint_textview);
			holder.pullProgressBar = (ProgressBar) convertView.findViewById(R.id.pull_to_refresh_header_progressbar);
			holder.pullArrow = (ImageView) convertView.findViewById(R.id.pull_to_refresh_header_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ChatHistoryViewHolder) convertView.getTag();
		}
		
		AppsArticle article = (AppsArticle) list.get(position);
		RelativeLayout pullHeaderLayout = holder.pullHeaderLayout;
		RelativeLayout visitLayout = holder.visitLayout;
		RelativeLayout friendLayout = holder.friendLayout;
		RelativeLayout groupLayout = holder.groupLayout;
		LinearLayout topContainerLayout = holder.topContainerLayout;
		RelativeLayout rootLayout = holder.rootLayout;
		RelativeLayout gapLayout1 = holder.gapLayout1;
		RelativeLayout gapLayout2 = holder.gapLayout2;
		TextView nameText = holder.nameText;
		TextView timeText = holder.timeText;
		TextView descText = holder.descText;
		TextView badgeText = holder.badgeText;
		ImageView photoImage = holder.photoImage;
		AppsCacheImageView photoView = holder.photoView;
		TextView visitBadgeText = holder.visitBadgeText;
		TextView groupBadgeText = holder.groupBadgeText;
		
		// An item whose trimmed data type is MyVisitClient becomes the shortcut header: the
		// container and both gaps show, and the conversation layout is hidden. Both branches set
		// every visibility explicitly because a recycled row may come from the other kind.
		if (AppUtils.isEqualTrimmed(article.getDataType(), "MyVisitClient")) {
			topContainerLayout.setVisibility(View.VISIBLE);
			gapLayout1.setVisibility(View.VISIBLE);
			gapLayout2.setVisibility(View.VISIBLE);
			rootLayout.setVisibility(View.GONE);
			
			// The visitor count is read under memberDetailCountKey plus the current member id and
			// cast to Integer, so the stored value must be an int.
			int myVisitCount = ((Integer) PrefsUtil.getPref(context, Constants.memberDetailCountKey + LoginSession.getCurrentMemberId(context), 0, 1)).intValue();
			// When logged out the count is forced to 0, so a count stored for a member is not
			// shown as a badge; a count of 0 hides the badge.
			if(!LoginSession.isLoggedIn(context)){
				myVisitCount = 0;
			}
			visitBadgeText.setText(myVisitCount + "");
			if(myVisitCount > 0){
				visitBadgeText.setVisibility(View.VISIBLE);
			}else{
				visitBadgeText.setVisibility(View.GONE);
			}

			// The group badge uses the member id plus "_GroupBadge" as its key, with the same
			// logged-out and zero rules as the visitor badge.
			int groupCount = ((Integer) PrefsUtil.getPref(context, LoginSession.getCurrentMemberId(context) + "_GroupBadge", 0, 1)).intValue();
			if(!LoginSession.isLoggedIn(context)){
				groupCount = 0;
			}
			groupBadgeText.setText(groupCount + "");
			if(groupCount > 0){
				groupBadgeText.setVisibility(View.VISIBLE);
			}else{
				groupBadgeText.setVisibility(View.GONE);
			}
		}else{
			topContainerLayout.setVisibility(View.GONE);
			gapLayout1.setVisibility(View.GONE);
			gapLayout2.setVisibility(View.GONE);
			rootLayout.setVisibility(View.VISIBLE);
			// While refreshing, position 0 shows the pull header instead of its conversation and
			// publishes its header views; other positions hide the header.
			if(refreshing){
				if(position == 0){
					pullHintText = holder.pullHintText;
					pullProgressBar = holder.pullProgressBar;
					pullArrow = holder.pullArrow;
					pullHeaderLayout.setVisibility(View.VISIBLE);
					rootLayout.setVisibility(View.GONE);
				}else{
					pullHeaderLayout.setVisibility(View.GONE);
					rootLayout.setVisibility(View.VISIBLE);
				}
			}
			
			
			String name = article.getMemberName();
			String timeDesc = article.getLastDate();
			String desc = article.getMsgContent();
			String badge = article.getUnReadNum();
			String contentType = article.getContentType();
			String shareType = article.getShareType();
			nameText.setText(name);
			timeText.setText(timeDesc);
			// Content type "2" shows [语音] (voice) and "3" shows [图片] (image) only when the content
			// is non-empty; an empty voice or image item falls through to the last branch and gets
			// an empty preview.
			if (AppUtils.isEqualTrimmed(contentType, "2") && !AppUtils.isNullOrEmpty(desc)) {
				descText.setText("[语音]");
			} else if (AppUtils.isEqualTrimmed(contentType, "3") && !AppUtils.isNullOrEmpty(desc)) {
				descText.setText("[图片]");
			} else if (AppUtils.isEqualTrimmed(contentType, "4")) {
				if(AppUtils.isEqualTrimmed(shareType, Constants.oneCodeAlt)) {
					descText.setText("[" + desc + "]");
				}else if(AppUtils.isEqualTrimmed(shareType, Constants.twoCode)) {
					descText.setText("[" + desc + "]");
				}else if(AppUtils.isEqualTrimmed(shareType, Constants.threeCode)) {
					descText.setText("[" + desc + "]");
				}else if(AppUtils.isEqualTrimmed(shareType, Constants.fourCode)) {
					descText.setText("[" + desc + "]");
				}else{
					descText.setText("[" + desc + "]");
				}
			} else if (AppUtils.isEqualTrimmed(contentType, "5")) {
				descText.setText("[" + desc + "]");
			} else if (!AppUtils.isNullOrEmpty(desc)){
				descText.setText(SmileyParser.getInstance(context).insertSmileys( desc, smallPadding));
			}else{
				descText.setText("");
			}
			// The raw unread string is always set. The badge becomes INVISIBLE, keeping its space,
			// when AppUtils.toInteger with a 0 fallback yields 0: "5" shows and "0" hides.
			badgeText.setText(badge);
			if (AppUtils.toInteger(badge, 0).intValue() == 0)
				badgeText.setVisibility(View.INVISIBLE);
			else
				badgeText.setVisibility(View.VISIBLE);
		
			// The avatar's background and drawable are cleared and its image is tagged with the
			// row position before a branch is chosen, so a recycled row starts without the
			// previous conversation's picture.
			photoView.setBackgroundDrawable(null);
			photoView.imageView.setDrawable((Drawable) null);
			photoView.imageView.setTag(new Integer(position));
			photoImage.setVisibility(View.GONE);
			photoView.setVisibility(View.GONE);
			String userPhoto = article.getMemberImg();
			String photoId = article.getPhotoId();
			String subjectId = article.getMemberId();
			boolean customerService = article.isCustomerService();
			// A positive photo id or the customer service flag shows the fixed cmkf3 drawable with
			// a red name. Otherwise the member photo loads into the cached image view with a black
			// name. Both colours are set because rows are reused.
			if (AppUtils.toInteger(photoId).intValue() > 0 || customerService) {
				photoImage.setVisibility(View.VISIBLE);
				ImageCache.getInstance();
				Drawable photo = ImageCache.loadDrawable(context, R.drawable.cmkf3);
				photoImage.setBackgroundDrawable(photo);
				nameText.setTextColor(context.getResources().getColor(R.color.color_red));
			} else {
				photoView.setVisibility(View.VISIBLE);
				nameText.setTextColor(context.getResources().getColor(R.color.black));
				photoView.loadPhoto(userPhoto, R.drawable.project_default_photo2, position, 0.5f, subjectId);
				photoView.setOnClickListener(new PhotoClickListener(this));
			}
		}
		
		// This runs for both row kinds: the three shortcut layouts always get a new listener,
		// visible or not, and the listener compares clicks against these exact view instances.
		ChatHeaderClickListener headerClickListener = new ChatHeaderClickListener(this, friendLayout, visitLayout, groupLayout);
		friendLayout.setOnClickListener(headerClickListener);
		visitLayout.setOnClickListener(headerClickListener);
		groupLayout.setOnClickListener(headerClickListener);
		return convertView;
	}
}
