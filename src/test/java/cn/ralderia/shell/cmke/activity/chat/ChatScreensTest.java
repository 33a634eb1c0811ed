package cn.ralderia.shell.cmke.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.group.CMGroupChatActivity;
import cn.ralderia.shell.cmke.activity.group.GroupChatAdapter;
import cn.ralderia.shell.cmke.data.ChatListManager;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

	@Test
	public void messageListOpensTheTappedChat() {
		AppsArticle chat = new AppsArticle();
		chat.setMemberId("9");
		chat.setMemberName("Ann");
		ChatListManager.getInstance(RuntimeEnvironment.getApplication()).getChatList().add(chat);

		CMChatPagerMsgListActivity tab = Robolectric.buildActivity(CMChatPagerMsgListActivity.class).setup().get();
		ListView list = tab.findViewById(R.id.msgListView);
		list.performItemClick(null, 0, 0);

		Intent opened = shadowOf(tab).getNextStartedActivity();
		assertEquals(CMChatActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("9", ((AppsArticle) opened.getSerializableExtra("detail")).getMemberId());
	}

	@Test
	public void friendsWithTheSameNameAreListedOnceEach() {
		CMChatPagerFriendListFragment tab = new CMChatPagerFriendListFragment();
		for (String id : new String[] { "1", "2" }) {
			AppsArticle friend = new AppsArticle();
			friend.setMemberId(id);
			friend.setMemberName("张伟");
			tab.friends.add(friend);
		}
		CMChatPagerFriendListFragment.fillSortedFriends(tab, tab.buildSectionLetters(tab.friends));
		// the letter Z, then each friend once
		assertEquals(3, tab.sortedFriends.size());
	}

	@Test
	public void inviteTabOpensTheShareScreen() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		CMChatPagerInviteFriendFragment invite = new CMChatPagerInviteFriendFragment();
		host.getSupportFragmentManager().beginTransaction().add(invite, "invite").commit();
		host.getSupportFragmentManager().executePendingTransactions();
		invite.getView().findViewById(R.id.inviteButton).performClick();
		assertEquals(CMChatShareActivity.class.getName(),
				shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aShareThatCannotBeSentStopsLoading() throws Exception {
		cn.ralderia.shell.cmke.util.PrefsUtil.putPref(RuntimeEnvironment.getApplication(), "ip", "http://127.0.0.1:1", 5); // nothing answers there
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMFriendListActivity.class).putExtra("shareType", "4");
		CMFriendListActivity friends = Robolectric.buildActivity(CMFriendListActivity.class, intent).setup().get();
		friends.shareToFriend(new AppsArticle(), new AppsArticle()); // as the confirm on a tapped friend does
		android.app.Dialog sending = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		for (int i = 0; i < 100 && sending.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		org.junit.Assert.assertFalse(sending.isShowing());
	}

	@Test
	public void groupChatShowsSendForTextAndInsertsSmileyAtCursor() {
		AppsArticle group = new AppsArticle();
		group.setId("3");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMGroupChatActivity.class).putExtra("detail", group);
		CMGroupChatActivity chat = Robolectric.buildActivity(CMGroupChatActivity.class, intent).setup().get();
		android.widget.EditText input = chat.findViewById(R.id.message_edit_text);

		input.setText("hi");
		assertEquals(View.VISIBLE, chat.findViewById(R.id.send_button).getVisibility());
		input.setSelection(0);
		chat.findViewById(R.id.button3).performClick();
		assertEquals("[" + SmileyParser.smileyTexts[2] + "]hi", input.getText().toString());

		input.setText("");
		assertEquals(View.GONE, chat.findViewById(R.id.send_button).getVisibility());
		assertEquals(View.VISIBLE, chat.findViewById(R.id.voice_button).getVisibility());
	}

	@Test
	public void groupChatShowsATextRowThatHasNoContentSize() {
		AppsArticle text = AppsArticle.toAppsArticle("{\"id\":\"5\",\"memberId\":\"9\",\"memberName\":\"Ann\",\"contentType\":\"1\",\"contents\":\"hello\"}");
		java.util.List rows = new java.util.ArrayList();
		rows.add(text);
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		View row = new GroupChatAdapter(host, rows).getView(0, null, new ListView(host));
		assertEquals("Ann", ((android.widget.TextView) row.findViewById(R.id.memberNameTextView1)).getText().toString());
	}
}
