/*
 * Shows a province's schools as a pinyin-sorted list with one-letter header rows, a side letter
 * index and a search box. Loading goes through loadSchools, which hands two callbacks built around
 * a cache key to AsyncTaskRunner, and handleLoadResult, which hands the JSON to a parse callback
 * and a data callback. Typing runs filterSchools, which fills filteredSchools and then calls
 * buildIndexLetters, buildDisplayList and mapLetterPositions in that order, because each reads
 * what the one before wrote. Header rows and school rows share displaySchools and are told apart
 * by the pinyin flag. A result from the manual-entry screen is passed straight back to this
 * activity's caller.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.filters.PinyinSchoolListAdapter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.DensityUtils;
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

/**
 * Class to select a school.
 * --------------------------
 * choose school page
 * ---------------------------
 * 选择学校界面
 */
public class CMResourceSchoolListActivity extends CMRootActivity implements View.OnClickListener{


	private EditText searchEditText;
	private LinearLayout indexLayout;


	private AppsArticle province = null;
	private boolean wantToChooseSchool = false;
	private boolean willShowInput = false;
	/**
	 * Searched by filterSchools, which skips header rows and rows with an empty name.
	 */
	List sourceSchools = new ArrayList();
	/**
	 * Schools that matched the last non-empty query. buildIndexLetters takes initials from it and
	 * buildDisplayList copies rows from it, so it must be filled before either runs.
	 */
	List filteredSchools = new ArrayList();
	PullToRefreshListView listView;
	PinyinSchoolListAdapter schoolAdapter;
	/**
	 * Maps an index letter to the position of its header row in displaySchools. The map is
	 * rebuilt on every call to mapLetterPositions.
	 */
	HashMap letterPositions = new HashMap();

	private View rightButton;

	AppsNoDataView noDataView;
	TextView emptyTextView;

	/**
	 * Order of the side index: 27 entries with "#" last. It is also the set of header names that
	 * mapLetterPositions looks for.
	 */
	String[] indexLetters = {"A","B","C","D","E",
			"F","G","H","I","J","K",
			"L","M","N","O","P",
			"Q","R","S","T","U",
			"V","W","X","Y","Z","#"};
	/**
	 * Copied into displaySchools whenever the search box is emptied, so the unfiltered list
	 * returns without a rebuild.
	 */
	List allSchools = new ArrayList();
	/**
	 * Rows the adapter shows. Header rows have a one-letter name and the pinyin flag set, and
	 * school rows follow them. The list is changed in place, then notifyDataSetChanged is called.
	 */
	List displaySchools = new ArrayList();
	/**
	 * Set once the index TextViews exist, so later focus changes leave indexLayout untouched.
	 */
	private boolean indexViewsAdded = false;
	int indexItemHeight;

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v); 
		// Request code 1111 must match the check in onActivityResult, or the entered value is not
		// passed back.
		Intent intent = new Intent(this, CMResourceSchoolInputActivity.class);
		intent.putExtra("province", province);
		startActivityForResult(intent, 1111);
	}

	/**
	 * Build display schools list, which including name, ‘#’ and uppercase letter.
	 * 创建要显示在ListView的学校列表, 包括字母与"#"
	 * @param indexLetters the sorted initial letters and pinyin names of the schools.
	 * 
	 */
	final void buildDisplayList(String[] indexLetters){
		displaySchools.clear();

		// The array is sorted case-insensitively, so a letter sorts just ahead of the names that
		// start with it. For example, ["B","bx","by"] gives header B followed by the two schools.
		for(int i = 0; i<indexLetters.length; i++){
			// Equal neighbours are skipped, so a repeated pinyin name is expanded only once. That
			// single pass adds every school with the name, so no school is added twice.
			if(i > 0 && indexLetters[i].equals(indexLetters[i-1])){
				continue;
			}
			// Any entry whose length is not one counts as a pinyin name; one-character entries
			// become header rows.
			if(indexLetters[i].length()!=1){
				for(int j = 0; j<filteredSchools.size(); j++){
					if(indexLetters[i].equals(((AppsArticle)filteredSchools.get(j)).getPinYinName())){
						// A fresh row gets copies of id, name and pinyin, so setting the flag here
						// leaves the object in filteredSchools unchanged.
						AppsArticle school = new AppsArticle();

						school.setId(((AppsArticle)filteredSchools.get(j)).getId());
						school.setSchoolName(((AppsArticle)filteredSchools.get(j)).getSchoolName());
						school.setPinYinName(((AppsArticle)filteredSchools.get(j)).getPinYinName());

						school.setPinyinCha(false);
						displaySchools.add(school);
					}
				}
			}else{
				AppsArticle school = new AppsArticle();

				school.setSchoolName(indexLetters[i]);
				school.setPinyinCha(true);

				displaySchools.add(school);
			}
		}

		String temp = filteredSchools  + " " + "|" + " " +  displaySchools;
	}

	/**
	 * Map each index letter to its position in the schools list.
	 * 记录每个首字母在学校列表中的位置
	 */
	public final void mapLetterPositions(){
		// Positions refer to displaySchools, the list the adapter shows.
		letterPositions.clear();
		// Every row is checked for each of the 27 letters. If several rows share a letter name,
		// the last position wins, and letters with no header row get no entry.
		for(int i = 0; i<indexLetters.length; i++){
			for(int j = 0; j<displaySchools.size(); j++){
				if(((AppsArticle)displaySchools.get(j)).getSchoolName().equals(indexLetters[i])){
					letterPositions.put(indexLetters[i], j);
				}
			}
		}
	}

	/**
	 * Load schools list.
	 * 加载学校列表
	 * 
	 * @param reload whether required to reload the schools list. 如果为ture，从第一页"值"开始
	 */
	public final void loadSchools( boolean reload){
		// When httpRequest reports busy, the call returns without loading.
		if (!httpRequest.isBusy()) {
			// Next page, or the first page when reloading.
			int nexPageNum = currentPage + 1;
			// Example: with currentPage 3 the page is 4, and reload resets it to 1. The page goes
			// to the response callback, not into params.
			if (reload) {
				nexPageNum = 1;
			}

			Map params = new HashMap();
			params.put("memberId", LoginSession.getCurrentMemberId(this));
			// province must be non-null here, since getName is called on it.
			params.put("province", province.getName());

			// Build the request url
			String method = "v32/member/school/list.htm";

			// The URL built from method and params doubles as the cache key that both callbacks
			// receive.
			String cacheKey = httpRequest.buildUrl(method, params);

			// Start load caches
			AsyncTaskRunner.runAsync(
					new SchoolListCacheCallback(this, cacheKey),
					new SchoolListResponseCallback(this, cacheKey, nexPageNum, params, reload));
		}
	}

	/**
	 * Handle http request result.
	 * 处理正确或者错误的消息
	 * 
	 * @param reload whether the app need reload the list.
	 */
	public final void handleLoadResult(boolean reload, String cacheKey, String responseJson, int nexPageNum, boolean isFromCache) {
		// Both callbacks go to AsyncTaskRunner. The parse callback gets only the JSON, while the
		// data callback also gets the cache key, the page number and both flags.
		AsyncTaskRunner.runAsync(
				new SchoolArticleParseCallback(this, responseJson),
				new SchoolListDataCallback(this, isFromCache, reload, cacheKey, responseJson, nexPageNum));
	}
	
	/**
	 * Build schools index list.
	 * 创建主页上面的字母表索引
	 * 
	 * @return the sorted array of initial letters and pinyin names of the schools. 
	 */
	public final String[] buildIndexLetters(List schoolList){
		// A TreeSet keeps one copy of each initial in sorted order, so ten schools starting with B
		// add a single "B".
		TreeSet textIndexLetters = new TreeSet();
		
		// 添加首字母
		for(int i = 0; i<filteredSchools.size(); i++){
			AppsArticle tmpSchool = (AppsArticle)filteredSchools.get(i);
			
			// Initials come from filteredSchools while pinyin names come from schoolList.
			// filterSchools passes filteredSchools, so both describe the same schools.
			textIndexLetters.add(cn.ralderia.shell.cmke.util.PinyinUtil.toPinyinInitials(tmpSchool.getSchoolName()).substring(0, 1));
		}
		
		// 添加字符数组到一起
		String[] indexLettersArray = new String[schoolList.size() + textIndexLetters.size()];
		Iterator iterator = textIndexLetters.iterator();
		int i = 0;
		while(iterator.hasNext()){
			indexLettersArray[i] = (String)iterator.next();
			i++;
		}
		
		// 添加学校拼音
		String[] indexNumberLetters = new String[schoolList.size()];
		// Each school's pinyin is stored on the object as well as in the array, because
		// buildDisplayList matches rows by the stored name.
		for(int j = 0; j<schoolList.size(); j++){
			((AppsArticle)schoolList.get(j)).setPinYinName(cn.ralderia.shell.cmke.util.PinyinUtil.toPinyin(((AppsArticle)schoolList.get(j)).getSchoolName().toString()));
			indexNumberLetters[j] = cn.ralderia.shell.cmke.util.PinyinUtil.toPinyin(((AppsArticle)schoolList.get(j)).getSchoolName().toString());
		}
		// Names go after the initials, and the sort below interleaves the two groups.
		System.arraycopy(indexNumberLetters, 0, indexLettersArray, textIndexLetters.size(), indexNumberLetters.length);

		// 排序
		Arrays.sort(indexLettersArray, String.CASE_INSENSITIVE_ORDER);
		
		return indexLettersArray;
	}

	public final void filterSchools() {
		String queryText = searchEditText.getText().toString();

		// An empty box restores allSchools and skips the index rebuild, so filteredSchools keeps
		// the previous query's matches.
		if (AppUtils.isNullOrEmpty(queryText)) {
			displaySchools.clear();
			displaySchools.addAll(allSchools);
			mapLetterPositions();
			schoolAdapter.notifyDataSetChanged();
			return;
		}

		List filteredList = new ArrayList();
		for (int i = 0; i < sourceSchools.size(); i++) {
			AppsArticle item = (AppsArticle) sourceSchools.get(i);
			boolean isPinYin = item.isPinyinCha();
			String schoolName = item.getSchoolName();
			if (AppUtils.isNullOrEmpty(schoolName) || isPinYin) {
				continue;
			}

			// Both sides are lowercased, so "Da" matches a name containing "da". Chinese
			// characters are unaffected by this.
			schoolName = schoolName.toLowerCase();
			
			String queryStr = queryText.toLowerCase();

			String temp = schoolName  + "====" + queryText;

			temp = schoolName.indexOf(queryStr) + " |";
			
			// A plain substring test: the query may sit anywhere in the name.
			if (schoolName.indexOf(queryStr) != -1) {
				filteredList.add(item);
			}
		}
		filteredSchools.clear();
		filteredSchools.addAll(filteredList);
		
		// Order matters here. buildIndexLetters stores the pinyin names that buildDisplayList
		// matches on, and mapLetterPositions reads the rebuilt displaySchools.
		String[] tempIndexLetters = buildIndexLetters(filteredSchools);
		buildDisplayList(tempIndexLetters);

		mapLetterPositions();

		schoolAdapter.notifyDataSetChanged();
	}
	
	// 获取返回值
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the manual-entry result is handled. Its province, valueStr and value are copied
		// onto this activity's own intent and returned, and finish closes the list so the caller
		// receives them.
		if (resultCode == RESULT_OK && requestCode == 1111) {
			Intent intent = getIntent();
			intent.putExtra("province",
					(AppsArticle) data.getExtras().get("province"));
			intent.putExtra("valueStr",
					(String) data.getExtras().get("valueStr"));
			intent.putExtra("value", (String) data.getExtras().get("value"));
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_base_school_list);
		
		// Each extra is optional and keeps its default when absent. When present, the two flags
		// must be Boolean.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("province") != null) {
				province = (AppsArticle) getIntent().getExtras().get("province");
			}
			if (getIntent().getExtras().get("isWantToChooseSchool") != null) {
				wantToChooseSchool = (Boolean) getIntent().getExtras().get("isWantToChooseSchool");
			}
			if (getIntent().getExtras().get("willShowInput") != null) {
				willShowInput = (Boolean) getIntent().getExtras().get("willShowInput");
			}
		}

		// set up the navigation bar
		this.initBackListener(false);
		this.setNavigationBarTitle("选择学校");
		// The right button gets !willShowInput as its first argument and this activity as
		// listener, so taps reach onClick.
		rightButton = initRightListener(!willShowInput, "手动填写", this);
		searchEditText = ViewUtils.getInstance().findEditText(this, R.id.searchEditText); 
		indexLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.layout);

		// Initialize the no data view.
		noDataView = (AppsNoDataView) ViewUtils.getInstance().findView(this, R.id.noDataView);
		noDataView.setListener(new SchoolListRefreshListener(this));

		if (schoolAdapter == null) {
			// The adapter is built over displaySchools; the in-place edits to that list are what
			// it displays.
			schoolAdapter = new PinyinSchoolListAdapter(this, displaySchools);
		}

		listView = (PullToRefreshListView) this.findViewById(R.id.listView);

		// 初始化下拉刷新列表
		listView.setPullRefreshEnabled(true);
		listView.setMoreLoading(false);

		listView.getRefreshableView().setCacheColorHint(Color.parseColor("#000000"));
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setDividerHeight(0);
		listView.getRefreshableView().setAdapter(schoolAdapter);
		listView.getRefreshableView().setFadingEdgeLength(0);

		listView.setLastPage(isLastPage());

		listView.getRefreshableView().setOnItemClickListener(new SchoolItemClickListener(this));
		
		emptyTextView = ViewUtils.getInstance().findTextView(this, R.id.tv);

		// set pull fresh listener
		listView.setOnRefreshListener(new SchoolListPullListener(this));
		
		// 创建字母索引视图
		onWindowFocusChanged(false);
		
		// add search listener
		searchEditText.addTextChangedListener(new SchoolSearchWatcher(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// An empty filtered list makes the list refresh after 500 ms. A return visit with results
		// already shown keeps them.
		if (filteredSchools.size() == 0) {
			listView.refreshAfterDelay(500);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		// Runs its body once, whether called from onCreate or by a real focus change.
		if(!indexViewsAdded){
			// 设置单个index item高度
			indexItemHeight = (AppUtils.getScreenHeight(this)-DensityUtils.dpToPx(this,150.0F))/indexLetters.length;
			
			// Each index item is 30 dp wide and (screen height − 150 dp) / 27 pixels tall, using
			// integer division. For example, a 1920 px screen at density 3 gives (1920 − 450) / 27
			// = 54.
			LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(
					DensityUtils.dpToPx(
							this, 30.0F), indexItemHeight);
			for(int i = 0; i<indexLetters.length; i++){
				TextView tv = new TextView(this);
				tv.setLayoutParams(rl);
				tv.setText(indexLetters[i]);
				tv.setPadding(0, 0, 0, 0);
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(14);
				tv.setTextColor(getResources().getColor(R.color.black));
	
				// The touch listener goes on indexLayout rather than on each TextView, so one
				// listener serves the whole strip.
				indexLayout.addView(tv);
				
				// add listener
				indexLayout.setOnTouchListener(new SchoolIndexTouchListener(this));
			}
			indexViewsAdded = true;
		}
	}

}
