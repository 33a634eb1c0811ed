/*
 * Shows a screen of interaction rows with four numeric badges whose values come from per-member
 * preference entries. onCreate binds the rows and shows the comment row only for one member type.
 * It also hands all five rows plus the navigation right button to one shared click listener and
 * registers a broadcast receiver for the refresh-interact action; onDestroy unregisters that
 * receiver. Each onResume re-reads the badges through refreshCounts and asks ArticleManager to
 * load push messages.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;

public class CMChatInteractListActivity extends CMRootActivity {

	private TextView detailCountView;
	private TextView collectCountView;
	private TextView attentionCountView;
	private TextView commentCountView;
	RelativeLayout detailLayout;
	RelativeLayout collectLayout;
	RelativeLayout attentionLayout;
	RelativeLayout commentLayout;
	RelativeLayout messageLayout;

	/**
	 * Created once per activity instance, so the object registered in onCreate is the same one
	 * unregistered in onDestroy.
	 */
	private BroadcastReceiver receiver = new InteractRefreshReceiver(this);

	/**
	 * Registers or unregisters receiver for the refresh-interact action. Any exception is only
	 * printed. For example, unregistering a receiver that is not registered, which Android reports
	 * with an IllegalArgumentException, does not stop onDestroy.
	 */
	private void toggleReceiver(boolean register) {
		try {
			if (register) {
				IntentFilter filter = new IntentFilter();
				filter.addAction("RECEIVE_REFRESH_INTERACT");
				registerReceiver(receiver, filter);
			} else {
				unregisterReceiver(receiver);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Each count is read from preferences under a key made of a constant prefix plus the current
	 * member id, so counts are kept separately per member. Values above 99 show as "N" and zero
	 * hides the badge: 150 shows "N", 42 shows "42", 0 hides the view.
	 */
	public final void refreshCounts() {
		int memberAttentionCount = (Integer) PrefsUtil.getPref(
				this,
				Constants.memberAttentionCountKey
						+ LoginSession.getCurrentMemberId(this), 0, 1);
		int memberDetailCount = (Integer) PrefsUtil.getPref(this,
				Constants.memberDetailCountKey
						+ LoginSession.getCurrentMemberId(this), 0, 1);
		int collectProjectCount = (Integer) PrefsUtil.getPref(
				this,
				Constants.collectProjectCountKey
						+ LoginSession.getCurrentMemberId(this), 0, 1);
		int projectCommentCount = (Integer) PrefsUtil.getPref(
				this,
				Constants.projectCommentCountKey
						+ LoginSession.getCurrentMemberId(this), 0, 1);
		// When no one is logged in, all four counts are forced to zero, which hides every badge
		// whatever values are stored.
		if (!LoginSession.isLoggedIn(this)) {
			memberAttentionCount = 0;
			memberDetailCount = 0;
			collectProjectCount = 0;
			projectCommentCount = 0;
		}

		this.attentionCountView.setText(memberAttentionCount > 99 ? "N"
				: (memberAttentionCount + ""));
		this.detailCountView.setText(memberDetailCount > 99 ? "N"
				: (memberDetailCount + ""));
		this.collectCountView.setText(collectProjectCount > 99 ? "N"
				: (collectProjectCount + ""));
		this.commentCountView.setText(projectCommentCount > 99 ? "N"
				: (projectCommentCount + ""));
		// Visibility depends only on the value being zero, so a negative stored count would still
		// be shown as its number.
		this.attentionCountView.setVisibility(memberAttentionCount == 0 ? View.GONE
				: View.VISIBLE);
		this.detailCountView.setVisibility(memberDetailCount == 0 ? View.GONE
				: View.VISIBLE);
		this.collectCountView.setVisibility(collectProjectCount == 0 ? View.GONE
				: View.VISIBLE);
		this.commentCountView.setVisibility(projectCommentCount == 0 ? View.GONE
				: View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_interact_list);
		initBackListener(false);
		setNavigationBarTitle(R.string.apps_chat_interact_list_title);

		ViewUtils.getInstance();
		attentionLayout = ViewUtils.findRelativeLayout(this,
				R.id.touchLayout1);
		ViewUtils.getInstance();
		detailLayout = ViewUtils.findRelativeLayout(this,
				R.id.touchLayout2);
		ViewUtils.getInstance();
		collectLayout = ViewUtils.findRelativeLayout(this,
				R.id.touchLayout3);
		ViewUtils.getInstance();
		commentLayout = ViewUtils.findRelativeLayout(this,
				R.id.touchLayout4);
		ViewUtils.getInstance();
		messageLayout = ViewUtils.findRelativeLayout(this,
				R.id.touchLayout5);

		ViewUtils.getInstance();
		attentionCountView = ViewUtils.findTextView(this,
				R.id.memberAttentionCountTextView);
		ViewUtils.getInstance();
		detailCountView = ViewUtils.findTextView(this,
				R.id.memberDetailCountTextView);
		ViewUtils.getInstance();
		collectCountView = ViewUtils.findTextView(this,
				R.id.collectProjectCountTextView);
		ViewUtils.getInstance();
		commentCountView = ViewUtils.findTextView(this,
				R.id.projectCommentCountTextView);

		// The comment row is visible only when the current member type, trimmed, equals "2". For
		// other types it is GONE and cannot be tapped, although it still gets the listener below.
		if (AppUtils.isEqualTrimmed(
				LoginSession.getCurrentMemberType(CMChatInteractListActivity.this),
				"2")) {
			commentLayout.setVisibility(View.VISIBLE);
		} else {
			commentLayout.setVisibility(View.GONE);
		}

		ViewUtils.getInstance();
		RelativeLayout backLayout = ViewUtils.findRelativeLayout(this,
				R.id.nav_rightButton_layout);
		// One listener instance, built with the navigation right button's layout, is shared by all
		// five rows and by that button.
		InteractTabClickListener listener = new InteractTabClickListener(this,
				backLayout);

		attentionLayout.setOnClickListener(listener);
		detailLayout.setOnClickListener(listener);
		collectLayout.setOnClickListener(listener);
		commentLayout.setOnClickListener(listener);
		messageLayout.setOnClickListener(listener);
		backLayout.setOnClickListener(listener);

		// Paired with the unregister in onDestroy, so refresh broadcasts reach this activity for
		// its whole life, including while it is paused.
		this.toggleReceiver(true);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.toggleReceiver(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Counts are recomputed on every resume, so returning from a row's screen shows values
		// stored in the meantime. The push-message load is given a null listener here.
		this.refreshCounts();
		ArticleManager.getInstance(this).loadPushMessages(null);
	}

}
