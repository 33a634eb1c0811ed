/*
 * Renders topic-detail rows in which each list element is a Map holding an "article" AppsArticle
 * and an optional "itemList" of reply articles. getView shows the article's time and text, joins
 * the replies into one clickable text with red author names, and wires a single ShareClickListener
 * to both the share button and the more layout. Both click listeners reach back into this
 * adapter's package-visible actionListener.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.view.AppsNoUnderLineURLSpan;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

/**
 * 话题简述列表样式适配器
 */
public final class ResourceDetailAdapter extends ArticleListAdapter {

	/**
	 * This is set only through enableMoreLayout. Once it is true, every row bound afterwards shows
	 * its more layout, and nothing here turns it off.
	 */
	private boolean moreVisible = false;
	private boolean shareMode = false;
	/**
	 * This may be null, and both click listeners check for null before calling it.
	 */
	ItemActionListener actionListener;

	public ResourceDetailAdapter(final Context context, final List list) {
		super(context, list);
	}

	public final void enableMoreLayout() {
		moreVisible = true;
	}

	public final void setActionListener(final ItemActionListener actionListener) {
		this.actionListener = actionListener;
	}
	
	@Override
	public final View getView(final int position, View contentView, final ViewGroup parent) {
		ResourceDetailViewHolder holder = null;
		if (contentView == null) {
			holder = new ResourceDetailViewHolder();
			final LayoutInflater inflater =
					LayoutInflater.from(context);
			contentView =
					inflater.inflate(R.layout.adapter_resource_detail_dynamic_list_cell, null);
			contentView.setTag(holder);

			holder.moreLayout = (LinearLayout) contentView.findViewById(R.id.moreLayout);
			holder.lineLayout = (LinearLayout) contentView.findViewById(R.id.lineLayout);
			
			holder.descView = (TextView) contentView.findViewById(R.id.descTextView);
			holder.replyView = (TextView) contentView.findViewById(R.id.replyTextView);
			holder.timeView = (TextView) contentView.findViewById(R.id.timeTextView);
			holder.shareButton = (Button) contentView.findViewById(R.id.shareButton);
		} else {
			holder = (ResourceDetailViewHolder) contentView.getTag();
		}
		// Each element must be a Map whose "article" entry is an AppsArticle. A missing article
		// fails at the first getter call below.
		final Map map = (Map) list.get(position);
		final AppsArticle article = (AppsArticle) map.get("article");
		LinearLayout moreLayout = holder.moreLayout;
		LinearLayout lineLayout = holder.lineLayout;
		TextView descView = holder.descView;
		TextView timeView = holder.timeView;
		TextView replyView = holder.replyView;
		Button shareButton = holder.shareButton;
		// 设置控件样式
		final String createTime = article.getCreateTime();
		final String desc = article.getDesc();
		final List itemList = (List) map.get("itemList");
		// A null or empty reply list hides the divider and the reply text, and any replies show
		// both.
		if (itemList == null || itemList.size() <= 0) {
			lineLayout.setVisibility(View.GONE);
			replyView.setVisibility(View.GONE);
		} else {
			lineLayout.setVisibility(View.VISIBLE);
			replyView.setVisibility(View.VISIBLE);
		}
		if (moreVisible) {
			moreLayout.setVisibility(View.VISIBLE);
		} else {
			moreLayout.setVisibility(View.GONE);
		}
		// shareMode picks the share selector as the button background, and otherwise the comment
		// selector is used.
		if (shareMode) {
			shareButton.setBackgroundResource(R.drawable.apps_base_dynamic_share_button_selector);
		} else {
			shareButton.setBackgroundResource(R.drawable.apps_base_dynamic_comment_button_selector);
		}
		
		if (itemList != null) {
			String commentText = "";
			// Replies are joined as nickname：desc, separated by newlines, with no newline after
			// the last one.
			for (int loop = 0; loop < itemList.size(); loop++) {
				final AppsArticle item = (AppsArticle) itemList.get(loop);
				final String replyDesc = item.getDesc();
				final String nickname = item.getMemberName();
				if (loop != itemList.size() - 1) {
					commentText += nickname + "：" + replyDesc + "\n";
				} else {
					commentText += nickname + "：" + replyDesc;
				}
			}
			final SpannableString spannable = new SpannableString(commentText);
			int pos = 0;
			// This second pass places spans over each nickname in the joined text. pos advances by
			// the nickname and desc lengths plus 2, one for the full-width colon and one for the
			// newline. For replies Al/hi and Bo/ok the text is Al：hi\nBo：ok, so the spans cover
			// 0-2 and 6-8. Each span gets a distinct URL from the loop index and its own
			// ReplyClickListener.
			for (int loop = 0; loop < itemList.size(); loop++) {
				final AppsArticle item = (AppsArticle) itemList.get(loop);
				final String replyDesc = item.getDesc();
				final String nickname = item.getMemberName();
				final AppsNoUnderLineURLSpan noUnderlined =
						new AppsNoUnderLineURLSpan("http://" + loop + ".htm");
				noUnderlined.setListener(new ReplyClickListener(this, item));
				spannable.setSpan(noUnderlined, pos,
						pos + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)),
						pos,
						(pos + nickname.length()),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				final String name = nickname;
				pos += name.length() + replyDesc.length() + 2;
			}
			replyView.setText((spannable));
			// LinkMovementMethod is needed for the clickable spans in the TextView to receive
			// taps.
			replyView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			replyView.setText("");
		}
		timeView.setText(createTime);
		descView.setText(desc);
		// A new listener is built on every bind so that it captures this row's article and reply
		// list. Otherwise a reused cell would report the row it first showed.
		final ShareClickListener clickListener =
				new ShareClickListener(this, shareButton, article, itemList, moreLayout);
		shareButton.setOnClickListener(clickListener);
		moreLayout.setOnClickListener(clickListener);

		return (contentView);
	}

}
