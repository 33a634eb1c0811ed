/*
 * Binds organisation entries to list rows. getView inflates a row only once, caching its widgets
 * in an OrgCellHolder kept as the view tag. It then fills the name, phone, address and intro,
 * loads the member photo and sets the join button by claim state. Finally it attaches a fresh
 * OrgCellClickListener that reports taps to the listener given through setListener.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class OrgListAdapter extends ArticleListAdapter {

	/**
	 * Package-visible so OrgCellClickListener can read it when a tap happens; while it is null,
	 * taps are ignored.
	 */
	OrgCellActionListener listener = null;

	public OrgListAdapter(Context context, List list) {
		super(context, list);
	}

	public final void setListener(OrgCellActionListener listener) {
		this.listener = listener;
	}

	@Override
	public final View getView(int index, View cellView, ViewGroup group) {
		OrgCellHolder holder = null;
		if (cellView == null) {
			holder = new OrgCellHolder();
			cellView = LayoutInflater.from(this.context).inflate(
					R.layout.adapter_dynamic_org_list_cell, null);
			cellView.setTag(holder);
			holder.lineLayout = (LinearLayout) cellView
					.findViewById(R.id.lineLayout);
			holder.descTextView = (TextView) cellView
					.findViewById(R.id.descTextView);
			holder.replyTextView = (TextView) cellView
					.findViewById(R.id.replyTextView);
			holder.addressTextView = (TextView) cellView
					.findViewById(R.id.addressTextView);
			holder.nameTextView = (TextView) cellView
					.findViewById(R.id.nameTextView);
			holder.phoneTextView = (TextView) cellView
					.findViewById(R.id.phoneTextView);
			holder.photoImageView = (AppsCacheImageView) cellView
					.findViewById(R.id.photoImageView);
			holder.shareButton = (Button) cellView
					.findViewById(R.id.shareButton);
			holder.joinButton = (Button) cellView.findViewById(R.id.joinButton);
		} else {
			// Reused rows depend on the tag set at inflation; a view passed in without an
			// OrgCellHolder tag would fail this cast.
			holder = (OrgCellHolder) cellView.getTag();
		}

		// Reads from the list given to the constructor, which is also the ArrayAdapter's backing
		// list, so the index stays within getCount.
		AppsArticle article = (AppsArticle) this.list.get(index);

		TextView descTextView = holder.descTextView;
		TextView addressTextView = holder.addressTextView;
		TextView nameTextView = holder.nameTextView;
		AppsCacheImageView photoImageView = holder.photoImageView;
		TextView phoneTextView = holder.phoneTextView;
		Button shareButton = holder.shareButton;
		Button joinButton = holder.joinButton;

		String forumAddress = article.getAddress();
		String forumIntro = article.getContent();
		String forumPhone = article.getPhone();
		String forumPhoto = article.getMemberImg();
		String forumIdentity = article.getMemberId();
		String forumname = article.getMemberName();
		String aMemberId = article.getaMemberId();

		nameTextView.setText(forumname);
		phoneTextView.setText(forumPhone);
		addressTextView.setText(forumAddress);
		descTextView.setText(forumIntro);
		photoImageView.loadImage(forumPhoto, R.drawable.cydt_03, index, 0.05F,
				forumIdentity);

		// aMemberId goes through AppUtils.toInteger with 0 as the fallback; a result of 0 leaves
		// the row claimable, while any other value, such as 17, marks it claimed and disables the
		// button.
		if (AppUtils.toInteger(aMemberId, 0) == 0) {
			joinButton.setText("我要认领");
			// Both branches set the enabled state explicitly, because a recycled row may still
			// carry the disabled state of a claimed entry.
			joinButton.setEnabled(true);
		} else {
			joinButton.setText("已被认领");
			joinButton.setEnabled(false);
		}

		// A new listener per bind replaces the previous one, so a recycled row reports its current
		// article, not the one it showed before.
		OrgCellClickListener clickListener = new OrgCellClickListener(this,
				photoImageView, article, shareButton, joinButton);
		photoImageView.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		joinButton.setOnClickListener(clickListener);

		return cellView;
	}

}
