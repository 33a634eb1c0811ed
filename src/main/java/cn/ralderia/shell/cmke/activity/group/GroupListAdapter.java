/*
 * Renders the group screen's list: row 0 is the group header and every later row is a member.
 * getView reuses one GroupListViewHolder per cell, copies its views into adapter fields, fills
 * them from the row's AppsArticle, and attaches click listeners that capture that row's article
 * and position. The owner sets the join flag, join text, role and listener through the setters;
 * role decides which member rows show action buttons, and listener receives the agree, reject and
 * apply events those click listeners forward.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class GroupListAdapter extends ArticleListAdapter {
	/**
	 * Package-visible because GroupChatClickListener reads it. It points at the enter button of
	 * whichever cell getView bound most recently, not at a fixed row.
	 */
	Button enterButton;
	/**
	 * These view fields are reassigned from the holder on every getView call, so between calls
	 * they refer to the last bound cell.
	 */
	private AppsCacheImageView avatarImage;
	private AppsCacheImageView topAvatarImage;
	private ImageView sexIcon;
	private TextView nameText;
	private TextView topNameText;
	private TextView topDescText;
	private TextView topTitleText;
	private TextView topCountText;
	private TextView topCountDescText;
	private TextView title1Text;
	private TextView title2Text;
	private TextView content1Text;
	private TextView content2Text;
	private TextView lvText;
	private LinearLayout topLayout;
	private LinearLayout contentLayout;
	private Button operationButton;
	private Button deleteButton;
	/**
	 * Only enableJoinButton sets this. While it is false the header never shows the enter button,
	 * whatever joinText holds.
	 */
	private boolean joinButtonEnabled = false;
	private String joinText = "";
	/**
	 * May stay null; every click listener checks it before forwarding, so rows still respond to
	 * taps without a listener.
	 */
	public GroupAdapterListener listener;
	/**
	 * Compared after trimming against "2", "3" and "4" in getView; any other value, including this
	 * empty default, hides both member action buttons.
	 */
	public String role = "";

	/**
	 * The members list becomes the base adapter's list, which getView indexes by row, so element 0
	 * must be the group header article.
	 */
	public GroupListAdapter(Context context, List<AppsArticle> members) {
		super(context, members);
	}

	public final void enableJoinButton() {
		joinButtonEnabled = true;
	}

	public final void setListener(GroupAdapterListener listener) {
		this.listener = listener;
	}

	/**
	 * A null or empty join text keeps the header's enter button hidden even after
	 * enableJoinButton.
	 */
	public final void setJoinText(String joinText) {
		this.joinText = joinText;
	}

	public final void setRole(String role) {
		this.role = role;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		GroupListViewHolder holder;
		// A new cell is inflated and its child views are looked up once, then kept in the holder
		// stored as the view's tag for later reuse.
		if (view == null) {
			holder = new GroupListViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.adapter_group_list_cell, null);
			view.setTag(holder);
			ViewUtils.getInstance();
			holder.avatarImage = (AppsCacheImageView) view.findViewById(R.id.memberImageView);
			ViewUtils.getInstance();
			holder.topAvatarImage = (AppsCacheImageView) view.findViewById(R.id.topMemberImageView);
			holder.sexIcon = ViewUtils.getInstance().findImageView(view, R.id.sexImageView);
			holder.nameText = ViewUtils.getInstance().findTextView(view, R.id.memberNameTextView);
			holder.topNameText = ViewUtils.getInstance().findTextView(view, R.id.topMemberNameTextView);
			holder.title1Text = ViewUtils.getInstance().findTextView(view, R.id.title1TextView);
			holder.title2Text = ViewUtils.getInstance().findTextView(view, R.id.title2TextView);
			holder.content1Text = ViewUtils.getInstance().findTextView(view, R.id.content1TextView);
			holder.topDescText = ViewUtils.getInstance().findTextView(view, R.id.topDescTextView);
			holder.topTitleText = ViewUtils.getInstance().findTextView(view, R.id.topTitleTextView);
			holder.topCountText = ViewUtils.getInstance().findTextView(view, R.id.topCountTextView);
			holder.topCountDescText = ViewUtils.getInstance().findTextView(view, R.id.topCountDescTextView);
			holder.content2Text = ViewUtils.getInstance().findTextView(view, R.id.content2TextView);
			holder.lvText = ViewUtils.getInstance().findTextView(view, R.id.lvTextView);
			holder.topLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.topLayout);
			holder.contentLayout = ViewUtils.getInstance().findLinearLayout(view, R.id.contentLayout);
			holder.operationButton = ViewUtils.getInstance().findButton(view, R.id.operationButton);
			holder.enterButton = ViewUtils.getInstance().findButton(view, R.id.enterButton);
			holder.deleteButton = ViewUtils.getInstance().findButton(view, R.id.deleteButton);
		} else {
			holder = (GroupListViewHolder) view.getTag();
		}
		AppsArticle appsarticle = (AppsArticle) list.get(i);
		avatarImage = holder.avatarImage;
		topAvatarImage = holder.topAvatarImage;
		sexIcon = holder.sexIcon;
		nameText = holder.nameText;
		topNameText = holder.topNameText;
		topTitleText = holder.topTitleText;
		topDescText = holder.topDescText;
		topCountText = holder.topCountText;
		topCountDescText = holder.topCountDescText;
		title1Text = holder.title1Text;
		title2Text = holder.title2Text;
		content1Text = holder.content1Text;
		content2Text = holder.content2Text;
		lvText = holder.lvText;
		topLayout = holder.topLayout;
		contentLayout = holder.contentLayout;
		operationButton = holder.operationButton;
		deleteButton = holder.deleteButton;
		enterButton = holder.enterButton;
		// This starts as whatever text the recycled button already shows; the header branch
		// replaces it only when a join text is actually used.
		String enterText = enterButton.getText().toString();
		// The first row shows the group header, the others show members
		if (i == 0) {
			topLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			// Both branches first hide the button and clear the title padding, so a recycled
			// header cell does not keep the button from an earlier bind.
			if (!joinButtonEnabled) {
				enterButton.setVisibility(View.GONE);
				topTitleText.setPadding(0, 0, 0, 0);
			} else {
				enterButton.setVisibility(View.GONE);
				topTitleText.setPadding(0, 0, 0, 0);
				if (!AppUtils.isNullOrEmpty(joinText)) {
					enterButton.setVisibility(View.VISIBLE);
					// While the button shows, 65dp converted to pixels by DensityUtils is reserved
					// on the title's right side.
					topTitleText.setPadding(0, 0, DensityUtils.dipToPx(context, 65F), 0);
					enterButton.setText(joinText);
					// enterText follows the new label, so the chat listener compares against the
					// text actually shown on the button.
					enterText = joinText;
				}
			}
			String contents = appsarticle.getContents();
			String listCount = appsarticle.getListCount();
			String managementName = appsarticle.getManagementName();
			String management = appsarticle.getManagement();
			String managementImg = appsarticle.getManagementImg();
			String bulletin = appsarticle.getBulletin();
			String status = appsarticle.getStatus();
			topAvatarImage.loadImage(managementImg, R.drawable.photo_default, i, 0.03F, management);
			topNameText.setText((new StringBuilder("\u4E3B\u6301\u4EBA\uFF1A")).append(managementName)
					.toString());
			topTitleText.setText(AppUtils.nullToEmpty(contents));
			topDescText.setText(AppUtils.nullToEmpty(bulletin));
			// listCount goes through AppUtils.toInteger with 0 as the fallback before being shown
			// as the participant count.
			topCountText.setText((new StringBuilder()).append(
					AppUtils.toInteger(listCount, 0)).toString());
			topCountDescText
					.setText("\u4EBA\u6B63\u5728\u70ED\u70C8\u8BA8\u8BBA\u4E2D...");
			// Gets the enter text shown on the button plus the header status.
			// GroupChatClickListener decides there whether to apply or open the chat.
			GroupChatClickListener chatListener = new GroupChatClickListener(this, enterText, appsarticle, i,
					status);
			// The whole header layout takes the chat listener, while the avatar gets its own
			// listener that opens the manager's detail screen.
			topLayout.setOnClickListener(chatListener);
			ResourceDetailClickListener detailListener = new ResourceDetailClickListener(this, appsarticle);
			topAvatarImage.setOnClickListener(detailListener);
			return view;
		} else {
			// Member rows hide the header layout and show the content layout, which undoes header
			// state left on a recycled cell.
			topLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			String memberImg = appsarticle.getMemberImg();
			int sexResId;
			// Sex value 1 picks sex_cyxx_00, and every other value picks sex_cyxx_002.
			if (AppUtils.toInteger(appsarticle.getSex()).intValue() == 1)
				sexResId = R.drawable.sex_cyxx_00;
			else
				sexResId = R.drawable.sex_cyxx_002;
			String memberName = appsarticle.getMemberName();
			String memberArea = appsarticle.getMemberArea();
			String memberId = appsarticle.getMemberId();
			String memberType = appsarticle.getMemberType();
			String categorysStr = appsarticle.getCategorysStr();
			String status = appsarticle.getStatus();
			String lv = appsarticle.getLv();
			avatarImage.loadImage(memberImg, R.drawable.photo_default, i, 0.03F, memberId);
			sexIcon.setBackgroundResource(sexResId);
			nameText.setText(memberName);
			// The raw lv string is appended after "LV", so a null lv shows as "LVnull".
			lvText.setText((new StringBuilder("LV")).append(lv).toString());
			// Member types other than 1, 2 or 3 clear labels and contents, so a recycled row
			// keeps no text from the member it showed before.
			if ("1".equals(memberType)) {
				// Types 1, 2 and 3 share the first label and both contents; only the second label
				// literal differs between them.
				title1Text
						.setText("\u6240\u5728\u57CE\u5E02:");
				title2Text
						.setText("\u6295\u8D44\u9886\u57DF:");
				content1Text.setText(memberArea);
				content2Text.setText(categorysStr);
			} else if ("2".equals(memberType)) {
				title1Text
						.setText("\u6240\u5728\u57CE\u5E02:");
				title2Text
						.setText("\u804C\u4E1A\u7279\u957F:");
				content1Text.setText(memberArea);
				content2Text.setText(categorysStr);
			} else if ("3".equals(memberType)) {
				title1Text
						.setText("\u6240\u5728\u57CE\u5E02:");
				title2Text
						.setText("\u64C5\u957F\u9886\u57DF:");
				content1Text.setText(memberArea);
				content2Text.setText(categorysStr);
			} else {
				title1Text.setText("");
				title2Text.setText("");
				content1Text.setText("");
				content2Text.setText("");
			}
			(new StringBuilder()).append(role).append(" | ").append(status).toString();
			// Only roles "2", "3" and "4" can act on members. For those roles, status "0" shows
			// the operation (agree) button, status "1" shows the delete (reject) button, and any
			// other status shows neither. For example, role "3" with status "1" shows only
			// deleteButton.
			if (AppUtils.isEqualTrimmed(role, "2")
					|| AppUtils.isEqualTrimmed(role, "3")
					|| AppUtils.isEqualTrimmed(role, "4")) {
				if (AppUtils.isEqualTrimmed(status, "0")) {
					operationButton.setVisibility(View.VISIBLE);
					deleteButton.setVisibility(View.GONE);
				} else if (AppUtils.isEqualTrimmed(status, "1")) {
					operationButton.setVisibility(View.GONE);
					deleteButton.setVisibility(View.VISIBLE);
				} else {
					operationButton.setVisibility(View.GONE);
					deleteButton.setVisibility(View.GONE);
				}
			} else {
				operationButton.setVisibility(View.GONE);
				deleteButton.setVisibility(View.GONE);
			}
			// The listeners are rebuilt on every bind, so each captures this row's article and
			// position i and replaces whatever listener a recycled cell held for an earlier row.
			GroupAgreeClickListener agreeListener = new GroupAgreeClickListener(this, appsarticle, i);
			GroupRejectClickListener rejectListener = new GroupRejectClickListener(this, appsarticle, i);
			MemberDetailClickListener detailListener = new MemberDetailClickListener(this, appsarticle);
			operationButton.setOnClickListener(agreeListener);
			operationButton.setOnClickListener(agreeListener);
			deleteButton.setOnClickListener(rejectListener);
			contentLayout.setOnClickListener(detailListener);
			return view;
		}
	}
}
