/*
 * Shows the logged-in member's friends in a pull-to-refresh list grouped under letter headers,
 * with a vertical A–Z and # index column beside it. loadFriends and requestPage fetch pages on a
 * background runner through HttpRequester, which onCreate creates and which must exist before
 * either is called. buildSectionLetters turns friend names into one sorted array of header letters
 * and pinyin names. fillSortedFriends expands that array into sortedFriends, and
 * buildLetterPositions records where each letter header sits. The adapter wraps sortedFriends, so
 * filling that list is what the list shows.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMRootFragment;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PinyinUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class CMChatPagerFriendListFragment extends CMRootFragment implements
		View.OnClickListener {

	// Single-character entries become letter headers; other entries add the
	// friends whose pinyin name matches them.
	static void fillSortedFriends(CMChatPagerFriendListFragment fragment,
			String[] sections) {
		String summary = fragment.friends + " | "
				+ fragment.sortedFriends.size();
		for (int i = 0; i < sections.length; i++) {
			// Entries longer than one character are pinyin names. A name that already appeared
			// earlier in the array is skipped, because its first occurrence already added every
			// friend with that pinyin. So two friends whose pinyin is "lisi" are added once each,
			// not twice each.
			if (sections[i].length() != 1) {
				if (Arrays.asList(sections).subList(0, i).contains(sections[i])) {
					continue;
				}
				for (int j = 0; j < fragment.friends.size(); j++) {
					AppsArticle friend = (AppsArticle) fragment.friends.get(j);
					if (sections[i].equals(friend.getPinYinName())) {
						// The added items are copies with the header flag false, not the objects
						// held in friends.
						AppsArticle item = new AppsArticle();
						item.setMemberId(friend.getMemberId());
						item.setMemberName(friend.getMemberName());
						item.setPinYinName(friend.getPinYinName());
						item.setMemberArea(friend.getMemberArea());
						item.setCategorysStr(friend.getCategorysStr());
						item.setColumnName(friend.getColumnName());
						item.setMemberType(friend.getMemberType());
						item.setMemberImg(friend.getMemberImg());
						item.setPinyinCha(false);
						fragment.sortedFriends.add(item);
					}
				}
			} else {
				// A header is an item whose member name is the letter and whose pinyin flag is
				// true; buildLetterPositions finds headers by that name.
				AppsArticle header = new AppsArticle();
				header.setMemberName(sections[i]);
				header.setPinyinCha(true);
				fragment.sortedFriends.add(header);
			}
		}
	}

	/**
	 * Does nothing while dataHelper reports a request in progress. A reset asks for page 1;
	 * otherwise it asks for the page after currentPage, so currentPage 3 gives page 4. The URL
	 * carries the member id and the page number, and the URL, page, params and reset flag all go
	 * to the callbacks.
	 */
	public final void loadFriends(boolean resetPage) {
		if (dataHelper.isBusy()) {
			return;
		}
		int page = resetPage ? 1 : (this.currentPage + 1);
		Map params = new HashMap();
		params.put("memberId",
				LoginSession
						.getCurrentMemberId(this.getActivity()));
		params.put("pageNum", page + "");
		String fetchUrl = dataHelper.buildUrl("visitor/cms/member/friendList.htm",
				params);
		AsyncTaskRunner.runAsync(new FriendSearchCallback(this, fetchUrl),
				new FriendListRequestCallback(this, fetchUrl, page, params,
						resetPage));
	}

	/**
	 * Unlike loadFriends, this does not check whether dataHelper is busy. It passes the given url
	 * and page straight to the callbacks, together with the refresh flags and the message type.
	 */
	public final void requestPage(boolean isRefresh, String messageType,
			String url, int page, boolean isRefreshTask) {
		AsyncTaskRunner.runAsync(new FriendListPageCallback(this, url),
				new PagerFriendListCallback(this, isRefreshTask, isRefresh,
						messageType, url, page));
	}

	HttpRequester dataHelper = null;
	List friends = new ArrayList();
	/**
	 * Maps a letter from letters to the index of its header in sortedFriends; filled by
	 * buildLetterPositions.
	 */
	HashMap letterPositions = new HashMap();
	/**
	 * The 27 entries of the side index, in display order. Their count also divides the index
	 * column's height in onCreateView.
	 */
	String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
			"Y", "Z", "#" };
	LinearLayout indexLayout;
	int letterHeight;
	List sortedFriends = new ArrayList();
	private View rootView = null;
	PullToRefreshListView listView;
	AppsNoDataView noDataView;
	private boolean indexBuilt = false;
	TextView emptyText;
	private Button browseButton;

	FriendListAdapter friendAdapter;

	/**
	 * Collects the distinct first initials of the member names already in friends, kept sorted and
	 * deduplicated by the TreeSet. It then appends the full pinyin of each name in newData and
	 * also stores that pinyin on each newData item. The combined array is sorted ignoring case.
	 * For example, initials {L, Z} and names zhangsan and lisi give [L, lisi, Z, zhangsan], so
	 * each header comes right before its names.
	 */
	public final String[] buildSectionLetters(List newData) {
		String[] sections = null;
		TreeSet set = new TreeSet();

		// Initials come from friends, not from newData, so a header appears only for letters
		// present in friends when this runs.
		for (AppsArticle cs : (List<AppsArticle>) friends) {
			String first = PinyinUtil.toPinyinInitials(cs.getMemberName())
					.substring(0, 1);
			set.add(first);
		}

		sections = new String[newData.size() + set.size()];
		Iterator iter = set.iterator();
		int i = 0;
		while (iter.hasNext()) {
			sections[i] = (String) iter.next();
			i++;
		}

		String[] newSections;
		newSections = new String[newData.size()];
		for (int j = 0; j < newData.size(); j++) {
			((AppsArticle) newData.get(j)).setPinYinName(PinyinUtil
					.toPinyin(((AppsArticle) newData.get(j)).getMemberName()
							.toString()));
			newSections[j] = PinyinUtil.toPinyin(((AppsArticle) newData.get(j))
					.getMemberName().toString());
		}

		System.arraycopy(newSections, 0, sections, (set.size()),
				newSections.length);

		Arrays.sort(sections, String.CASE_INSENSITIVE_ORDER);

		return sections;
	}

	/**
	 * Scans sortedFriends once per letter and stores the index of each item whose member name
	 * equals that letter exactly. If several items match, the last index wins because put
	 * overwrites. Entries from earlier calls stay in the map unless they are overwritten.
	 */
	public final void buildLetterPositions() {
		for (int i = 0; i < letters.length; i++) {
			for (int j = 0; j < sortedFriends.size(); j++) {

				if (((AppsArticle) sortedFriends.get(j)).getMemberName()
						.equals(letters[i])) {
					letterPositions.put(letters[i], (Integer) (j));
				}

			}
		}
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		// The browse button broadcasts a select-tab request with tabIndex 2, the third tab in the
		// order CMChatPagerActivity fills its tabs. Any other clicked view does nothing.
		if (v == browseButton) {
			Intent i = new Intent();
			i.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
			i.putExtra("tabIndex", 2);
			this.getActivity().sendBroadcast(i);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here, before onCreateView; loadFriends and requestPage both depend on it.
		dataHelper = new HttpRequester(this.getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_friend_list, container,
				false);
		// Reset for each new view, so the letter column is rebuilt inside the freshly inflated
		// layout instead of relying on views from a discarded one.
		indexBuilt = false;

		// 上下结构排序控件
		ViewUtils.getInstance();
		indexLayout = ViewUtils.findLinearLayout(rootView,
				R.id.layout);
		ViewUtils.getInstance();
		noDataView = (AppsNoDataView) rootView.findViewById(R.id.noDataView);
		ViewUtils.getInstance();
		browseButton = ViewUtils.findButtonAndBindClick(rootView,
				R.id.browseButton, this);
		noDataView
				.setListener(new FriendListRefreshListener(this));
		// The adapter survives view recreation and keeps wrapping the same sortedFriends list.
		if (friendAdapter == null) {
			friendAdapter = new FriendListAdapter(this.getActivity(),
					sortedFriends);
		}
		listView = (PullToRefreshListView) rootView.findViewById(R.id.project_list_view);
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(friendAdapter);
		listView.getRefreshableView().setFadingEdgeLength(0);
		listView.setLastPage(isLastPage());
		listView.getRefreshableView().setOnItemClickListener(new FriendItemClickListener(this));
		ViewUtils.getInstance();
		emptyText = ViewUtils.findTextView(rootView, R.id.tv);
		listView.setOnRefreshListener(new FriendListPullRefreshListener(this));
		// With no friends loaded yet, a refresh starts after 500 ms. A recreated view whose data
		// is already loaded simply shows that data.
		if (friends.size() == 0) {
			listView.refreshAfterDelay(500L);
		}
		if (!indexBuilt) {

			// Each letter row gets an equal share of the screen height minus 150 dp, using integer
			// division. A 1920 px screen at 3x density leaves 1920 - 450 = 1470 px, which gives
			// 1470 / 27 = 54 px per letter.
			letterHeight = (AppUtils.getScreenHeight(this.getActivity()) - DensityUtils
					.dpToPx(this.getActivity(), 150.0F))
					/ letters.length;

			// One LayoutParams object, 30 dp wide and letterHeight tall, is shared by all 27
			// letter views.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtils.dpToPx(this.getActivity(), 30.0F),
					letterHeight);

			indexLayout.setBackgroundColor(Color.parseColor("#ffffff"));
			for (int count = 0; count < letters.length; count++) {
				TextView letterView = new TextView(this.getActivity());
				letterView.setLayoutParams(layoutParams);
				letterView.setText(letters[count]);
				letterView.setPadding(0, 0, 0, 0);
				letterView.setGravity(Gravity.CENTER);

				// 向索引项父布局中添加数据
				indexLayout.addView(letterView);

				// The listener is set on the whole column, not on each letter. Each pass of the
				// loop replaces it, leaving one FriendIndexTouchListener that sees touches
				// anywhere in the column.
				indexLayout.setOnTouchListener(new FriendIndexTouchListener(
						this));

			}
			indexBuilt = true;
		}


		return rootView;
	}

}
