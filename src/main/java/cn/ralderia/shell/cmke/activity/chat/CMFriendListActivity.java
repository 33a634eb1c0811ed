/*
 * Lists the signed-in member's friends from the server page by page, with a letter index and a
 * search box, and can send a chosen project, article, event or member to a friend as a chat
 * message. onCreate reads the optional shareType and shareDataInfo extras. An empty shareType
 * gives a leading header row; a set shareType hides the header and the search input. loadFriends
 * and loadFriendsPage hand cache, network and page work to AsyncTaskRunner callbacks, and onResume
 * starts a refresh while filteredContacts is empty. Searching filters allContacts into
 * filteredContacts; buildSectionIndex and buildDisplayList then turn that into displayContacts,
 * the adapter's list, before mapLetterPositions records the header rows for the index.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.config.Constants;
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
import java.util.UUID;

/**
 * 朋友列表
 */
public class CMFriendListActivity extends CMRootActivity implements View.OnClickListener{
	

	PullToRefreshListView listView;
	FriendListAdapter adapter;
	AppsNoDataView noDataView;
	private Button browseButton;	
	private TextView tipTextView1;
	private TextView tipTextView2;

	private LinearLayout inputLayout;
	private EditText searchEditText;

	View rightButton;
	TextView emptyTextView;
	
	private LinearLayout indexLayout;
	int indexItemHeight;
	/**
	 * Source for searching. filterContacts skips header rows (pinyinCha true) and rows without a
	 * member name.
	 */
	List allContacts= new ArrayList();
	/**
	 * Copied back into displayContacts when the search box is empty, and the list that
	 * mapLetterPositions reads positions from.
	 */
	List originalContacts= new ArrayList();
	/**
	 * Adapter data, edited in place; adapter.notifyDataSetChanged must follow each change.
	 */
	List displayContacts= new ArrayList();

	private boolean indexInitialized=false;
	/**
	 * Created in onCreate and again in shareToFriend if it is null; carries the send request.
	 */
	private HttpRequester contactService;
	
	/** 
	 * 根据索引数组,用filteredContacts重建displayContacts
	 * @param letterRe
	 */
	private void buildDisplayList(String[] letterRe){
		// Starts from an empty list. With an empty shareType a blank AppsArticle is added as a
		// placeholder first row, so real rows start at index 1; in share mode no placeholder is
		// added.
		displayContacts.clear();
		if (AppUtils.isNullOrEmpty(shareType)){
			AppsArticle contact= new AppsArticle();
			displayContacts.add(contact);
		}
		for (int i = 0; i < letterRe.length; i++) {
			
			// Each repeated entry is handled only at its first position, so contacts sharing a
			// pinyin name are added once each, not once per repeat.
			if (Arrays.asList(letterRe).subList(0, i).contains(letterRe[i])) {
				continue;
			}
			// Entries of length one are initials and become header rows with memberName set to the
			// letter. Longer entries are matched against filteredContacts by pinyin name, and each
			// match is copied into a new row with pinyinCha false.
			if (letterRe[i].length() != 1) {
				//加入各个同学 
				for (int j = 0; j < filteredContacts.size(); j++) {	
	 							if (letterRe[i].equals(((AppsArticle) filteredContacts.get(j)).getPinYinName())){
	 								 AppsArticle article = new AppsArticle();
	 								 article.setMemberId(((AppsArticle) filteredContacts.get(j)).getMemberId());
	 								 article.setMemberName(( (AppsArticle) filteredContacts.get(j)).getMemberName());
	 								 article.setPinYinName(((AppsArticle) filteredContacts.get(j)).getPinYinName());
	 								 article.setMemberArea(((AppsArticle) filteredContacts.get(j)).getMemberArea());
	 								 article.setCategorysStr(((AppsArticle) filteredContacts.get(j)).getCategorysStr());
	 								 article.setColumnName(((AppsArticle) filteredContacts.get(j)).getColumnName());
	 								 article.setMemberType(((AppsArticle) filteredContacts.get(j)).getMemberType());
	 								 article.setMemberImg(((AppsArticle) filteredContacts.get(j)).getMemberImg());
	 								 article.setPinyinCha(false);
	 	 							
	 	 							 displayContacts.add(article);
	 								
	 							}		
				}
			} else {
				//只加入拼音字段
				AppsArticle article = new AppsArticle();
				article.setMemberName(letterRe[i]);
				article.setPinyinCha(true);
				displayContacts.add(article);
			}
		}
		String tmp=filteredContacts+" | "+displayContacts;
	}

	/**
	 * Static wrapper that lets code outside the instance call buildDisplayList.
	 */
	static void rebuildDisplayList(CMFriendListActivity activity, String[] letterRe) {
		activity.buildDisplayList(letterRe);
	}
	
	
	
	/**
	 * Maps each letter to the index of a row in originalContacts whose memberName is exactly that
	 * letter, which is its header row. The last match wins, and letters with no header get no
	 * entry. Positions refer to originalContacts even while a search result is shown.
	 */
	public void mapLetterPositions(){
	      for (int i = 0; i < letters.length; i++) {
				for (int j = 0; j < originalContacts.size(); j++) {
							if (((AppsArticle) originalContacts.get(j)).getMemberName().equals(letters[i])) {
								letterPositions.put(letters[i], j);
							}
					}
			}
		
	}


	/**
	 * Empty means the list is opened to browse friends. Otherwise it picks which fields of the
	 * shared item are sent.
	 */
	String shareType="";
	/**
	 * copy supplies the shared item and destinationCopy the receiving friend. Title, image,
	 * description and id are picked by shareType; an unmatched shareType sends them all empty with
	 * empty content. For a member share the description joins company and job with "·": company
	 * "X" with job "Y" gives "X·Y", and a job alone gives "Y".
	 */
	public void shareToFriend(AppsArticle copy, AppsArticle destinationCopy) {
		
		if (contactService == null) {
			contactService = new HttpRequester(this);
		}
		showLoading2(this, "发送中...");
		
		String shareId = "";
		String shareTitle = "";
		String shareImg = "";
		String shareDesc = "";
		String content="";
		if (AppUtils.isEqualTrimmed(shareType,Constants.threeCode)){
			shareTitle = copy.getTitle();
			shareImg = copy.getCoverImg();
			shareDesc = copy.getFeature();
			shareId=copy.getProjectId();
			content="分享一个项目给你";
		} else if (AppUtils.isEqualTrimmed(shareType,Constants.oneCodeAlt)){
			shareTitle = copy.getTitle();
			shareImg = copy.getCoverImg();
			shareDesc = copy.getMiniContent();
			shareId=copy.getId();
			content="分享一篇干货给你";
		} else if (AppUtils.isEqualTrimmed(shareType,Constants.twoCode)){
			shareTitle = copy.getcTitle();
			shareImg = copy.getCoverImg();
			shareId = copy.getId();
			String address = copy.getcCity();
			shareDesc = "时间:" + copy.getHoldTime() + "\n地点:" + address;	
			content="分享一场活动给你";
		} else if (AppUtils.isEqualTrimmed(shareType,Constants.fourCode)){
			shareTitle=copy.getMemberName();
			shareImg=copy.getMemberImg();
			shareId=copy.getMemberId();
			String company=copy.getCompany();
			String job=copy.geteJobStr();
			// eJobStr takes precedence; getJob is used only when it is empty.
			if (AppUtils.isNullOrEmpty(job)){
				job=copy.getJob();
			}
			
			if (AppUtils.isNullOrEmpty(company)){
				shareDesc=AppUtils.nullToEmpty(job);
			} else {
				shareDesc=AppUtils.nullToEmpty(company)+(AppUtils.isNullOrEmpty(job)?"":"·"+AppUtils.nullToEmpty(job));
			}
			
			// Member types "5", "1" and "2" each pick a message text. Any other type leaves
			// content empty.
			if (AppUtils.isEqualTrimmed(copy.getMemberType(), "5")){
				content="分享一个孵化器给你";
			} else if (AppUtils.isEqualTrimmed(copy.getMemberType(), "1")){
				content="分享一个投资人给你";
			} else 	if (AppUtils.isEqualTrimmed(copy.getMemberType(), "2")){
				content="分享一个创友给你";
			}
		}
		
		// Each send gets a fresh random key, passed as messageKey.
		String messageKey=UUID.randomUUID()+"";
		Map<String,String> params = new HashMap<String,String>();
		params.put("imType", "4");
		params.put("content", content);
		params.put("senderId", LoginSession.getCurrentMemberId(this));
		params.put("receiverId", destinationCopy.getMemberId());
		params.put("messageKey", messageKey);
		params.put("shareType",shareType);
		params.put("shareTitle",shareTitle);
		params.put("shareDesc",shareDesc);
		params.put("shareImg",shareImg);
		params.put("shareId",shareId);
		
		// The response goes to a FriendAddHttpListener built with this activity and the receiving
		// friend.
		contactService.postForm(new FriendAddHttpListener(this,destinationCopy), "visitor/member/instantmessage/send.htm",params,"visitor/member/instantmessage/send.htm");
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	
			if (!indexInitialized) {
				// Row height comes from the screen height minus 150dp, not from a measured layout,
				// so this works before layout and is called from onCreate. On a 1920px screen at
				// density 3 this gives (1920 - 450) / 27 = 54px per letter after integer division.
				indexItemHeight = (AppUtils.getScreenHeight(this) - DensityUtils.dipToPx(this, 150.0F))
						/ letters.length;
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						DensityUtils.dipToPx(this, 30.0F), indexItemHeight);
				
	
				// Alpha 00 makes the index column background fully transparent.
				indexLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
				for (int i = 0; i < letters.length; i++) {
					TextView letter = new TextView(this);
					letter.setLayoutParams(params);
					letter.setText(letters[i]);// 设置字母表上的文字
					letter.setPadding(0, 0, 0, 0);
					letter.setGravity(Gravity.CENTER);

					indexLayout.addView(letter);
					
					// Attached to the whole column rather than to each letter; each pass replaces
					// the previous listener.
					indexLayout
							.setOnTouchListener(new FriendListIndexTouchListener(
									this));
				}
				indexInitialized = true;
			}
		
	}
	/**
	 * Result of the last search, taken from allContacts. buildSectionIndex reads initials from it
	 * and buildDisplayList copies rows from it.
	 */
	List filteredContacts = new ArrayList();
	/**
	 * True while the search bar is open.
	 */
	private boolean searchMode = false;
	
	@Override
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		// Sends one broadcast asking for tab index 2 and a second for the creator tab, then closes
		// this screen.
		if (view == browseButton) {
			Intent intent = new Intent();
			intent.setAction("RECEIVE_SELECT_TAB_NOTIFICATION");
		
			intent.putExtra("tabIndex", 2);
			CMFriendListActivity.this.sendBroadcast(intent);
			
			Intent intent2 = new Intent();
			intent2.setAction("RECEIVE_CHOOSE_CREATOR_TAB");
			CMFriendListActivity.this.sendBroadcast(intent2);
			finish();
		} else if (view == rightButton) {
			// The search bar and letter index are shown and hidden together. Closing also clears
			// the typed text and hides the keyboard.
			if (inputLayout.getVisibility()==View.GONE){
				searchMode = true;
				inputLayout.setVisibility(View.VISIBLE);
				indexLayout.setVisibility(View.VISIBLE);
				
			} else 	{
				searchMode = false;
				inputLayout.setVisibility(View.GONE);
				indexLayout.setVisibility(View.GONE);
				searchEditText.setText("");
				AppUtils.hideKeyboard(this, searchEditText.getApplicationWindowToken());
			}
		
		} 
		
	}
	  public void loadFriends(boolean clearFirst) {

		  // Does nothing while httpRequest is busy, so a second load is dropped rather than
		  // queued. clearFirst asks for page 1; otherwise it asks for the page after currentPage,
		  // so currentPage 2 loads page 3. The cache callback and the request callback get the
		  // same built URL.
		  if (!httpRequest.isBusy()) {
			  int targetPage=currentPage+1;
			 if (clearFirst) {
				 
				 targetPage=1;
			}
			 
		
			  	Map param=new HashMap();
		
			 	 param.put("memberId",LoginSession.getCurrentMemberId(this));
		 		 param.put("pageNum", targetPage+"");
				 final String nexturl=httpRequest.buildUrl("visitor/cms/member/friendList.htm", param);
				 
				 AsyncTaskRunner.runAsync(new FriendListCacheCallback(this, nexturl), new FriendListActivityRequestCallback(
							this, nexturl, targetPage, param, clearFirst));
		
		  }
		
	}

	  /**
	   * Runs a FriendListPageParser for cacheKey through AsyncTaskRunner, then passes the refresh
	   * flag, the cache flag, the URL and the page number to the page callback.
	   */
	  public void loadFriendsPage(boolean fromCache,String nexturl,String cacheKey,int page,boolean refresh ){
		  AsyncTaskRunner.runAsync(new FriendListPageParser(this, cacheKey), new FriendListActivityPageCallback(
					this, refresh, fromCache, nexturl, cacheKey,
					page));
	  }
	  
	  String[] letters = new String[] { "A", "B", "C", "D", "E", "F", "G", "H",
				"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
				"V", "W", "X", "Y", "Z", "#" };
	  
	  HashMap letterPositions = new HashMap();
	 
	 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_friend_list);
		contactService = new HttpRequester(this);
		
		//获取要分享的信息
		if (getIntent().getExtras() != null){
			// Extras are read only when present. shareDataInfo is cast straight to AppsArticle.
			if (getIntent().getExtras().get("shareType")!=null){
				shareType = (String) getIntent().getExtras().get("shareType");
			}
			if (getIntent().getExtras().get("shareDataInfo")!=null){
				shareData = (AppsArticle) getIntent().getExtras().get("shareDataInfo");
			}
		}

		initBackListener(false);
		setNavigationBarTitle("我的好友");
		
		rightButton= initRightListener(false, "",this);
		rightButton.setVisibility(View.GONE);
		
		ViewUtils.getInstance();
		inputLayout=	ViewUtils.findLinearLayout(this, R.id.inputLayout);
		ViewUtils.getInstance();
		searchEditText = ViewUtils.findEditText(this,R.id.searchEditText);
		ViewUtils.getInstance();
		indexLayout=	ViewUtils.findLinearLayout(this, R.id.layout);
		indexLayout.setVisibility(View.GONE);
		ViewUtils.getInstance();
		noDataView=(AppsNoDataView) ViewUtils.findView(this, R.id.noDataView);
		ViewUtils.getInstance();
		browseButton = ViewUtils.findButtonAndBindClick(this, R.id.browseButton,this);
		ViewUtils.getInstance();
		tipTextView1 = ViewUtils.findTextView(this, R.id.tipTextView1);
		ViewUtils.getInstance();
		tipTextView2 = ViewUtils.findTextView(this, R.id.tipTextView2);
		
	
		noDataView.setListener(new FriendListLoadMoreListener(this));
		// The adapter is built only once, over displayContacts.
		if (adapter==null){
			adapter= new FriendListAdapter(this,displayContacts);
		}
		//隐藏header
		if (!AppUtils.isNullOrEmpty(shareType)){
			adapter.hideHeader();
		}

		listView = (PullToRefreshListView)findViewById(R.id.project_list_view);
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);
		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setFadingEdgeLength(0);
	 
		listView.setLastPage(isLastPage());
		listView.getRefreshableView().setOnItemClickListener(new FriendListItemClickListener(this));
	
		ViewUtils.getInstance();
		emptyTextView= ViewUtils.findTextView(this, R.id.tv);
		listView.setOnRefreshListener(new FriendListActivityRefreshListener(this));
		
		// Member type "1" gets the investor tip; every other type gets the founder tip.
		if (AppUtils.isEqualTrimmed(LoginSession.getCurrentMemberType(this), "1")){
			tipTextView1.setText("作为投资人没几个小兄弟跟班怎么行？");
			tipTextView2.setText("赶快去收几个小弟吧！");
			
		} else 	{
			tipTextView1.setText("你还在创业路上孤单行走吗？");
			tipTextView2.setText("赶快去勾搭几个同伙吧！");
		}
		
		// Builds the letter index right away, because the screen-based height in
		// onWindowFocusChanged needs no layout.
		onWindowFocusChanged(false);
		
		// In share mode the search input stays hidden and the right button is set up again with
		// true.
		if (!AppUtils.isNullOrEmpty(shareType)){
			inputLayout.setVisibility(View.GONE);
			this.initRightListener(true);
		} 
		
		
		
		searchEditText.addTextChangedListener(new FriendSearchWatcher(this));
	}
	
	/**
	 * An empty search restores originalContacts and returns early. Otherwise matching is a
	 * case-insensitive substring test on memberName, so "li" keeps "Lily" and "Ali". The matches
	 * replace filteredContacts, which then drives the index array, the display list and the letter
	 * positions, in that order.
	 */
	public void filterContacts() {
		List filterDateList = new ArrayList();
        String searchString = searchEditText.getText().toString();
        if (AppUtils.isNullOrEmpty(searchString)) {
        	displayContacts.clear();
        	displayContacts.addAll(originalContacts);
        	mapLetterPositions();
			adapter.notifyDataSetChanged();
            return;
        }
        for (int i=0; i<allContacts.size(); i++) {
        	AppsArticle articlea = (AppsArticle) allContacts.get(i);
        	boolean articleIsPing=articlea.isPinyinCha();
        	String membername=articlea.getMemberName();
        	// Header rows and rows without a name are skipped, so only real friends can match.
        	if (AppUtils.isNullOrEmpty(membername) || articleIsPing  ) {	
				continue;
			}
        	membername=membername.toLowerCase();
        	String tmp=membername+"===="+searchString;
        	String out= membername.indexOf(searchString.toLowerCase())+" |";
        	if (membername.indexOf(searchString.toLowerCase())!=-1) {
        		filterDateList.add(articlea);
        	}
        }
        
        filteredContacts.clear();
        filteredContacts.addAll(filterDateList);

		// buildSectionIndex reads initials from filteredContacts, so that list has to be refilled
		// first.
		String[] letters_filetered = buildSectionIndex(filteredContacts);
		
        buildDisplayList(letters_filetered);
        mapLetterPositions();
    	adapter.notifyDataSetChanged();
        return;
	}
	
	 
	/**
	 * Initials come from filteredContacts and pinyin names from the argument. Each argument entry
	 * also gets its pinyin name set, and buildDisplayList later matches against it. The
	 * case-insensitive sort puts each initial before the names it starts, giving for example
	 * ["W","wangwu","Z","zhaoliu"].
	 */
	public String[] buildSectionIndex(List contactsDuplicate){  
         TreeSet tree=new TreeSet();  
         for (Iterator   iterator   =   filteredContacts.iterator();     iterator.hasNext();  )   {   
			AppsArticle contact= (AppsArticle) iterator.next();		
			tree.add(PinyinUtil.toPinyinInitials(contact.getMemberName()).substring(0, 1));
		}
        int letterCount = tree.size();
        int contactCount = contactsDuplicate.size();
        String[] array=new String[letterCount+contactCount];  
        Iterator iterator = tree.iterator();
        int i=0;  
        while (iterator.hasNext()) {  
            array[i]=(String)iterator.next();  
            i++;  
        }  

         //转成拼音
         String[]  pinyinNames=new String[array.length-letterCount];
         for (int k=0;k<contactsDuplicate.size();k++) {  
        	 AppsArticle duplicate =(AppsArticle)contactsDuplicate.get(k);
         	 ((AppsArticle)contactsDuplicate.get(k)).setPinYinName(PinyinUtil.toPinyin(((AppsArticle)contactsDuplicate.get(k)).getMemberName().toString()));
        	 pinyinNames[k]=PinyinUtil.toPinyin(((AppsArticle)contactsDuplicate.get(k)).getMemberName().toString());
         }
        System.arraycopy(pinyinNames, 0, array, letterCount, pinyinNames.length);
         Arrays.sort(array, String.CASE_INSENSITIVE_ORDER);  
         return array;  
    }  

	/**
	 * The item to share, read from the shareDataInfo extra; it stays null when nothing is shared.
	 */
	AppsArticle shareData=null;
	@Override
	public void onResume() {
		super.onResume();
		// While filteredContacts is empty, including on the first resume, a refresh starts after
		// 500 ms.
		if (filteredContacts.size()==0){
			//加载一次联系人
			listView.refreshAfterDelay(500L);
		}
	}
	

 
	
}
