/*
 * Shows the phone's contacts that have a number as a list grouped by letter, with a letter index
 * down the side, and opens the SMS app to invite a chosen contact. onCreate wires the list to an
 * adapter over sortedContacts, shows a loading dialog and starts a ContactLoadThread with a
 * handler bound to this activity. loadContacts reads the contacts provider. buildSectionIndex
 * turns names into a sorted mix of initials and pinyin names, and buildSortedContacts turns that
 * array into header rows and contact rows. mapLetterPositions then records where each header sits
 * so the side index can jump to it.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ContractListAdapter;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.PinyinUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class CMChatShareContactListActivity extends CMRootActivity{

	private PullToRefreshListView contactListView;
	ListView listView;
	TextView hintView;
	ContractListAdapter adapter;
	/**
	 * Raw records that each have a name and a phone. buildSectionIndex reads initials from this
	 * list and buildSortedContacts copies rows out of it.
	 */
	List contacts = new ArrayList();
	/**
	 * Adapter data: header rows (pinyinCha true, name set to the letter) interleaved with contact
	 * rows. The adapter is built over this list object, so it is filled in place rather than
	 * replaced.
	 */
	List sortedContacts=new ArrayList();

	LinearLayout indexLayout;
	int indexItemHeight;
	/**
	 * Maps an index letter to the row in sortedContacts of its header. Letters with no contacts
	 * get no entry.
	 */
	HashMap letterPositions = new HashMap();
	/**
	 * 27 index labels, A to Z plus "#". Their count divides the index height into rows.
	 */
	String[] letters = new String[] { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z", "#" };
	@Override
	public void onCancelLoadingDialog2() {
	}
	
	
	/**
	 * Set after the first build so later focus changes don't add a second set of letters.
	 */
	private boolean indexInitialized=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.activity_chat_share_contact_list);

		
	initBackListener(false);
	setNavigationBarTitle(R.string.apps_session_user_center_chat_add_friend_title);
		ViewUtils.getInstance();
		indexLayout=	ViewUtils.findLinearLayout(this, R.id.layout);
		
		if (adapter==null){
			adapter= new ContractListAdapter(this, sortedContacts);
		}
		
		contactListView = (PullToRefreshListView)findViewById(R.id.project_list_view);
		contactListView.setPullRefreshEnabled(false);
		contactListView.setMoreLoading(false);
		contactListView.setPullLoadEnabled(false);
		contactListView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		contactListView.getRefreshableView().setDivider(null);
		contactListView.getRefreshableView().setDividerHeight(0);
		contactListView.getRefreshableView().setAdapter(adapter);
		contactListView.getRefreshableView().setFadingEdgeLength(0);
	  Drawable drawable = this.getResources().getDrawable(R.drawable.apps_base_default_image);
	  contactListView.getRefreshableView().setSelector(drawable);
	  contactListView.setLastPage(true);
	
	  
	  listView=contactListView.getRefreshableView();
	  
	  ViewUtils.getInstance();
	  hintView= ViewUtils.findTextView(this, R.id.tv);

	  
	  
	
	
	  
	contactListView.getRefreshableView().setOnItemClickListener(new ContactListItemClickListener(this));
	  
		  showLoading2(this, "加载中...");
		 // The contact query runs on its own thread, and the handler is created here on the main
		 // thread and passed to it.
		 ContactListHandler handler = new ContactListHandler(this); 
         new ContactLoadThread(this, handler).start(); 
         
	}
	
	 
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	
			if (!indexInitialized) {
				// The layout must already be measured, because each row is its measured height
				// divided by 27; a call before layout gives rows of height zero. Integer division
				// drops the remainder, so 1000px gives 37px rows with 1px unused.
				indexItemHeight = indexLayout.getMeasuredHeight() / letters.length;
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						DensityUtils.dipToPx(this, 30.0F), indexItemHeight);
				
			   
	
				indexLayout.setBackgroundColor(Color.parseColor("#ffffff"));
				for (int i = 0; i < letters.length; i++) {
					TextView letter = new TextView(this);
					letter.setLayoutParams(params);
					letter.setText(letters[i]);// 设置字母表上的文字
					letter.setPadding(0, 0, 0, 0);
					letter.setGravity(Gravity.CENTER);

					indexLayout.addView(letter);
					
					// The listener is attached to the whole index column, not to each letter view.
					// Each pass of the loop replaces it with a new one, so only the last stays.
					indexLayout
							.setOnTouchListener(new LetterIndexTouchListener(this));
				}
				indexInitialized = true;
			}
		
	}
	
	
	/**
	 * Queries every contact, then queries the Phone rows by contact ID for those flagged as having
	 * a number. When a contact has several numbers the last non-empty one is kept. Contacts left
	 * with no number are dropped, so the returned list holds only records with a phone.
	 */
	public List loadContacts(){
	    List lsitContacts= new ArrayList();
		ContentResolver cr = getContentResolver();
		Cursor cur = cr.query(Contacts.CONTENT_URI,
				null, null, null, null);
				while (cur.moveToNext()) {
					AppsArticle record= new AppsArticle();
					// 获得联系人的ID号
					String id = cur.getString(cur.getColumnIndex(Contacts._ID));
			        // 获得联系人的姓名
					String name = cur.getString(cur.getColumnIndexOrThrow(Contacts.DISPLAY_NAME));
				   // 获取联系人的电话号码
					String has_phone_number = cur.getString(cur
							.getColumnIndex(Contacts.HAS_PHONE_NUMBER));
					// Only a HAS_PHONE_NUMBER value of "1" triggers the second query.
					boolean hasCellPhone = has_phone_number.equalsIgnoreCase("1");
					
					record.setName(name);
					if ( hasCellPhone == true) {
						Cursor pCur = cr.query(Phone.CONTENT_URI,
								null,
								Phone.CONTACT_ID + " = " + id, null, null);
						while (pCur.moveToNext()) {
							String phoneNumber = pCur
									.getString(pCur
											.getColumnIndex(Phone.NUMBER));
							if (!AppUtils.isNullOrEmpty(phoneNumber)){
								record.setPhone(phoneNumber);
							}
						}
						// Each per-contact cursor is closed inside the loop, so cursors don't pile
						// up over a long contact list.
						pCur.close();
					}
					
				
					
					if (!AppUtils.isNullOrEmpty(record.getPhone())){
						lsitContacts.add(record);
					}
				}
				cur.close();
				
				return lsitContacts;
	}
	
	
	/**
	 * Hands off to the system SMS app with the recipient and the share text filled in; nothing is
	 * sent until the user sends it there.
	 */
	public void sendSms(String phoneNumber) {// 发送短信
		Uri uri = Uri.parse("smsto:" + phoneNumber);
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		it.putExtra("sms_body", Constants.appShareIntroFull);
		startActivity(it);
	}
	
	 /**
	  * Initials come from the contacts field, while pinyin names come from the argument, one per
	  * entry; each entry's pinyin name is also stored on it. The case-insensitive sort puts each
	  * initial just before the names it begins: initials {"L","Z"} and names "lisi","zhangsan"
	  * give ["L","lisi","Z","zhangsan"]. Duplicate pinyin names stay duplicated.
	  */
	 public String[] buildSectionIndex(List contactsDuplicate){  
         //获得索引字母  
         TreeSet tree=new TreeSet();  
         for (Iterator   iterator   =   contacts.iterator();     iterator.hasNext();  )   {   
 			AppsArticle contact= (AppsArticle) iterator.next();		
 			tree.add(PinyinUtil.toPinyinInitials(contact.getName()).substring(0, 1));
 		}
         int letterCount = tree.size();
         int contactCount = contactsDuplicate.size();
         // The first letterCount slots hold the initials and the rest hold one pinyin string per entry.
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
        	 duplicate.setPinYinName(PinyinUtil.toPinyin(((AppsArticle)contactsDuplicate.get(k)).getName().toString()));
        	 pinyinNames[k]=PinyinUtil.toPinyin(((AppsArticle)contactsDuplicate.get(k)).getName().toString());
         }
        System.arraycopy(pinyinNames, 0, array, letterCount, pinyinNames.length);
         Arrays.sort(array, String.CASE_INSENSITIVE_ORDER);  
         return array;  
    }  
	
	/**
	 * Scans sortedContacts for rows whose name is exactly a letter, which are the header rows. If
	 * several match, the last index wins.
	 */
	public void mapLetterPositions(){
	      for (int i = 0; i < letters.length; i++) {
			for (int j = 0; j < sortedContacts.size(); j++) {
						if (((AppsArticle) sortedContacts.get(j)).getName().equals(letters[i])) {
							letterPositions.put(letters[i], j);
						}
			}
		}
		
	}

	// 按排好序的索引重建带字母分组的联系人列表
	static void buildSortedContacts(CMChatShareContactListActivity activity, String[] letterIndex) {
		// Length-one entries become header rows. Each distinct longer entry adds a copy of every
		// contact with that pinyin name, so two contacts sharing a pinyin name both appear under
		// one group.
		for (int i = 0; i < letterIndex.length; i++) {
			if (letterIndex[i].length() != 1) {
				// indexOf finds the first occurrence, so a repeated pinyin name is handled only at
				// its first position; otherwise its contacts would be added once per repeat.
				if (Arrays.asList(letterIndex).indexOf(letterIndex[i]) < i) {
					continue;
				}
				for (int j = 0; j < activity.contacts.size(); j++) {
					if (letterIndex[i].equals(((AppsArticle) activity.contacts.get(j)).getPinYinName())) {
						AppsArticle article = new AppsArticle();
						article.setName(((AppsArticle) activity.contacts.get(j)).getName());
						article.setPinYinName(((AppsArticle) activity.contacts.get(j)).getPinYinName());
						article.setPhone(((AppsArticle) activity.contacts.get(j)).getPhone());
						String tmp = String.valueOf(((AppsArticle) activity.contacts.get(j)).getPhone()) + " |";
						article.setPinyinCha(false);
						activity.sortedContacts.add(article);
					}
				}
			} else {
				AppsArticle article = new AppsArticle();
				article.setName(letterIndex[i]);
				article.setPinyinCha(true);
				activity.sortedContacts.add(article);
			}
		}
	}
}
