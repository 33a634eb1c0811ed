/*
 * Shows a pick list of options fetched from visitor/common/systip/list.htm (filtered by the
 * loadType extra) and returns the chosen titles and ids to the caller. onCreate reads the launch
 * extras and sets up the title bar. onResume then fills the list, first from the cache and then
 * from the network. Both sources go through populateArticles, which rebuilds articles,
 * selectedFlags and the row views together. An optional free-text row can be appended, and
 * confirmSelection joins the checked rows plus that text into comma-separated extras on the result
 * intent.
 */
package cn.ralderia.shell.cmke.filters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class CMFilterTypeListActivity2 extends CMRootActivity  implements
View.OnClickListener {
	
	private LinearLayout containerLayout;
	private Button sureButton;
	private RelativeLayout titleLayout;
	private TextView titleTextView ;
	private LinearLayout contentLayout;
	/**
	 * Extra name the selected titles are returned under; the ids go under the same name plus
	 * ":id".
	 */
	String resultKey = "";
	/**
	 * One slot per entry of articles, where 1 means checked; it stays null until populateArticles
	 * runs, and is reallocated each time the list is rebuilt.
	 */
	int selectedFlags[];
	/**
	 * Reset to zero and recounted from defaultText on every populateArticles; onClick compares it
	 * with limit.
	 */
	int selectedCount = 0;
	int limit = 0;
	/**
	 * When true (the default), populateArticles puts a blank article at index 0 that is rendered
	 * as the "全部" row.
	 */
	boolean singleChoice = true;
	private String loadType = "";
	private String defaultText = "";
	/**
	 * Rows in display order: optional blank first row, server items, then optional inputArticle
	 * last.
	 */
	List articles = new ArrayList();
	/**
	 * Holds the checkmark images of the non-input rows in the same order as articles; the input
	 * row is always last, so index i here matches index i in articles.
	 */
	List checkViews = new ArrayList();
	
	private boolean showInput = false;
	private String inputPlaceHolder = "";
	/**
	 * Sentinel row marked with data type "Input" in onCreate; the rendering loop recognises it by
	 * that type and draws a text field instead of a checkable row.
	 */
	private AppsArticle inputArticle = new AppsArticle();
	private EditText inputEditText = null;
	
	/**
	 * Uses the column name, or the name when that is empty, of each flagged article, joined with
	 * commas. For example, flags {0,1,1} over titles A,B,C give "B,C".
	 */
	private String getSelectedNames(){
		String result = "";
		for(int i = 0;i<selectedFlags.length;i++){
			if(selectedFlags[i] == 1){
				String title = ((AppsArticle)articles.get(i)).getColumnName();
				if(AppUtils.isNullOrEmpty(title)){
					title = ((AppsArticle)articles.get(i)).getName();
				}
				result+= title + ",";
			}
		}
		if(!result.equals("")){
			result = result.substring(0,result.length()-1);
		}
		
		if(showInput){
			String inputText = inputEditText.getText().toString();
			
			if(!AppUtils.isNullOrEmpty(inputText)){
				
				// Spaces become separators, so input "X Y" appended to "B,C" yields "B,C,X,Y"; two
				// spaces in a row would produce an empty entry such as "X,,Y".
				inputText = inputText.replaceAll(" ", ",");
				
				if(AppUtils.isNullOrEmpty(result)){
					result = inputText;
				}else{
					result += ","+inputText;
				}
			}
		}
		return result;
	}
	
	/**
	 * Same walk as getSelectedNames but over ids; typed text has no id and never appears here.
	 */
	private String getSelectedIds(){
		String result = "";
		for(int i = 0;i<selectedFlags.length;i++){
			if(selectedFlags[i] == 1){
				result += ((AppsArticle)articles.get(i)).getId()+ ",";
			}
		}
		if(!result.equals("")){
			result = result.substring(0,result.length()-1);
		}
		return result;
	}
	
	public final void confirmSelection() {
		
		// The launching intent is reused as the result, so its original extras travel back
		// alongside the two result keys.
		Intent intent = getIntent();
		intent.putExtra(resultKey, getSelectedNames());
		intent.putExtra(resultKey+":id", getSelectedIds());
		
		setResult(Activity.RESULT_OK, intent);
		
		finish();
	}
	
	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		if (v == sureButton) {
			// Passes if either a row is checked or the text field has non-blank text;
			// inputEditText is null until a list containing the input row has been rendered.
			if(selectedCount <= 0 && (inputEditText == null || AppUtils.isNullOrEmpty(inputEditText.getText().toString().trim()))){
				ToastHelper.showMessage(this, "请至少选择一项");
			}else if(selectedCount>limit){
				ToastHelper.showMessage(this, "最多只能选择"+limit+"项");
			}else{
				confirmSelection();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before setContentView; showInput and the placeholder
		// are read at this point, ahead of super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if(getIntent().getExtras() != null)
        {
			if(getIntent().getExtras().get("showInput") != null){
				this.showInput = (Boolean)getIntent().getExtras().get("showInput"); 
			}
			if(getIntent().getExtras().get("showInputPlaceHolder") != null){
				this.inputPlaceHolder = (String)getIntent().getExtras().get("showInputPlaceHolder"); 
			}
        }
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.filter_member_skill2);
		
		containerLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.containerLayout);
		contentLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.contentLayout);
		titleLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.titleLayout);
		titleTextView = ViewUtils.getInstance().findTextView(this, R.id.titleTextView);
		sureButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.sureButton,this);

		// Read after the views are looked up because the "title" extra is written straight into
		// titleTextView.
		if(getIntent().getExtras() != null)
        {
			if(getIntent().getExtras().get("from") != null){
				this.resultKey = (String)getIntent().getExtras().get("from"); 
			}
			if(getIntent().getExtras().get("limit") != null){
				this.limit  = (Integer)getIntent().getExtras().get("limit"); 
			}
			if(getIntent().getExtras().get("radio")!= null){
				this.singleChoice  = (Boolean)getIntent().getExtras().get("radio"); 
			}
			if(getIntent().getExtras().get("loadType")!= null){
				this.loadType  = (String)getIntent().getExtras().get("loadType"); 
			}
			if(getIntent().getExtras().get("defaultText")!= null){
				this.defaultText  = (String)getIntent().getExtras().get("defaultText"); 
			}
			if(getIntent().getExtras().get("title") != null){
				String title = (String)getIntent().getExtras().get("title"); 
				this.titleTextView.setText(title);
			}
        }
		
		// With limit 0 (no extra) or 1 the confirm button is hidden and the title centred; from 2
		// upward the button appears and the title aligns left.
		if(limit <= 1){
			titleLayout.setVisibility(View.VISIBLE);
			sureButton.setVisibility(View.GONE);
			titleTextView.setGravity(Gravity.CENTER);
		}else{
			titleLayout.setVisibility(View.VISIBLE);
			sureButton.setVisibility(View.VISIBLE);
			titleTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		if(showInput){
			inputArticle.setColumnName2("");
			inputArticle.setColumnName("");
			inputArticle.setId("");
			inputArticle.setDataType("Input");
		}
		
		// setFinishOnTouchOutside does not exist on older platforms, which is why
		// NoSuchMethodError is caught alongside Exception.
		try {
	         setFinishOnTouchOutside(true);
        }catch(Exception e){
        	e.printStackTrace();
        }catch(NoSuchMethodError ex){
        	ex.printStackTrace();
        }
	}

	
	/**
	 * Called with cached JSON from onResume and, given the flags, presumably by the request
	 * callback as well. noLoading decides whether the loading indicator is dismissed, and toStore
	 * whether the JSON is written to the cache under link. A null parse result leaves the current
	 * list untouched.
	 */
	public final void populateArticles(boolean noLoading, String link,
			String json, boolean toStore){
		List list = AppsArticle.toArray(json);
		if (list != null) {
	 
			try {
				
				
				this.articles.clear();
				if(singleChoice){
					this.articles.add(new AppsArticle());
				}
				this.articles.addAll(list);
				
				if(showInput){
					this.articles.add(this.inputArticle);
					
				}
				// Sized after the leading blank and trailing input rows are added, so flag indices
				// line up with articles and the rendered rows.
				selectedFlags = new int[articles.size()];
				String[] defaultSelectValues = defaultText.split("[,]");
				
				// Starts as the whole default text; every row title is cut out of it, and what
				// remains becomes the text field's initial value. For example, "Beijing,Foo" with
				// a row titled Beijing gives ",Foo", then " Foo", then "Foo". The cut is a plain
				// substring replace, so a title "A" also removes the "A" inside "AB".
				String defaultInputText = defaultText.trim();
				selectedCount = 0;
				
				for(int i = 0;i<articles.size();i++){
					AppsArticle article = (AppsArticle)articles.get(i);
					String title = article.getColumnName();
					if(AppUtils.isNullOrEmpty(title)){
						title = article.getName();
					}
	
					if(showInput){
						defaultInputText = defaultInputText.replace(title, "");
					}
					
					// With an empty defaultText no flags are set and selectedCount stays zero;
					// each title is compared trimmed against every comma-separated default value.
					if(!AppUtils.isNullOrEmpty(defaultText)){
						for(int j = 0; j < defaultSelectValues.length ;j++){
							String val = defaultSelectValues[j];
							if(AppUtils.isEqualTrimmed(title, val)){
								selectedFlags[i] = 1;
								selectedCount++;
								break;
							}else{
								selectedFlags[i] = 0;
							}
						}
					}
				}
				
				if(this.showInput){
					defaultInputText = defaultInputText.replaceAll("[,]", " ");
					defaultInputText = defaultInputText.trim();
				}
				
				
				// Clears the old rows and checkmarks together so that a second call, such as the
				// network refresh after a cached load, does not stack duplicates.
				checkViews.clear();
				contentLayout.removeAllViews();
				
				LayoutInflater inflater = LayoutInflater.from(this);
				// the input row ends the list and leaves the container's visibility as it is
				itemLoop:
				{
				for(int i = 0;i<articles.size();i++){
					
					AppsArticle article = (AppsArticle)articles.get(i);
					
					// Only inputArticle carries this type, and it is always the last element, so
					// breaking out here skips no list rows.
					if(AppUtils.isEqualTrimmed(article.getDataType(), "Input")){
						
						TextView textView = new TextView(this);
						textView.setText("如果您的常驻城市不在以上列表，请手动输入并点击确定返回");
						LinearLayout.LayoutParams textViewParams =
								new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
						textViewParams.leftMargin = DensityUtils.dpToPx(this, 10);
						textViewParams.rightMargin = DensityUtils.dpToPx(this, 10);
						textViewParams.topMargin = DensityUtils.dpToPx(this, 10);
						textView.setTextSize(16);
						textView.setTextColor(getResources().getColor(R.color.lightGray));
						textView.setGravity(Gravity.LEFT);
						textView.setBackgroundDrawable(null);
						
						contentLayout.addView(textView , textViewParams);
						
						
						EditText editText = new EditText(this);
						editText.setHint(this.inputPlaceHolder);
						LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
						inputParams.leftMargin = DensityUtils.dpToPx(this, 10);
						inputParams.rightMargin = DensityUtils.dpToPx(this, 10);
						inputParams.topMargin = DensityUtils.dpToPx(this, 5);
						inputParams.bottomMargin = DensityUtils.dpToPx(this, 5);
						editText.setText(defaultInputText);
						editText.setTextSize(16);
						editText.setSingleLine();
						editText.setGravity(Gravity.CENTER);
						editText.setBackgroundResource(R.drawable.apps_base_5radius_round_with_border_shape);
						editText.setHint(AppUtils.isNullOrEmpty(this.inputPlaceHolder) ? "输入城市，多个则空格隔开" : this.inputPlaceHolder);
						
						this.inputEditText = editText;
						
						contentLayout.addView(editText , inputParams);
						
						break itemLoop;
					}else{
						
						LinearLayout itemView = (LinearLayout)inflater.inflate(R.layout.filter_member_skill_item, null);
						
						LinearLayout.LayoutParams itemViewParams =
								new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
						
						contentLayout.addView(itemView, itemViewParams);
						
						String title = article.getColumnName();
						if(AppUtils.isNullOrEmpty(title)){
							title = article.getName();
						}
						
						TextView titleView = ViewUtils.getInstance().findTextView(itemView, R.id.skillTextView);
						titleView.setText(title);
						
						ImageView gouImageView = ViewUtils.getInstance().findImageView(itemView, R.id.gouImageView);
						checkViews.add(gouImageView);
						// Initial check state comes from the defaults matched above; INVISIBLE
						// rather than GONE keeps the row layout steady when toggled.
						if(selectedFlags[i] == 1){
							gouImageView.setVisibility(View.VISIBLE);
						}else{
							gouImageView.setVisibility(View.INVISIBLE);
						}
						
						// The leading blank row submits immediately instead of toggling; every
						// other row gets a toggle listener bound to its index i and its checkmark.
						if(i == 0 && singleChoice){
							titleView.setText("");
							titleView.setHint("全部");
							titleView.setHintTextColor(getResources().getColor(R.color.color_title_text));
							itemView.setOnClickListener(new TypeListSubmitClickListener(this));
						}else{
							itemView.setOnClickListener(new TypeListToggleClickListener(this,gouImageView,i));
						}
					}
				}
				
				this.containerLayout.setVisibility(View.VISIBLE);
				}
				
			} catch (Exception e) {
				// A failure while building rows is only logged; the loading and caching steps
				// below still run.
				e.printStackTrace();
			}
		}
		
		// The cache path in onResume passes false because no loading indicator has been shown yet
		// at that point.
		if(noLoading){
			stopLoading2();
		}
		
		// Only fresh data should be stored; a replay of cached JSON passes false to avoid
		// rewriting the same entry.
		if(toStore){
			AppsCacheManager.getInstance().saveCacheArticle(this, link, "", json, 1);
		}
	}
	
	@Override
	public void onResume()
    {
    	super.onResume();
    	boolean noLocal = false;
		// Loads only while the list is empty and no request is in flight, so returning to the
		// screen after a successful load does nothing.
		if(this.articles.size() == 0 && !httpRequest.isBusy()){
			Map params = new HashMap();
			params.put("sType", this.loadType);
			String link = null;
			if(articles.size() == 0){
				link =  httpRequest.buildUrl("visitor/common/systip/list.htm",params);
				String cacheJson = AppsCacheManager.getInstance().getCachedJson(this, link, "");
				if(!AppUtils.isNullOrEmpty(cacheJson)){
					
					// Renders cached data at once; the network request below still runs and can
					// replace it.
					populateArticles(false, link, cacheJson, false);
				}
			}
			
			// Nothing could be shown from the cache, so a loading indicator is raised and noLocal
			// tells the callback to stop it.
			if(articles.size() == 0){
				noLocal  = true;
				showLoading2(this);
			}
			
			httpRequest.postForm(
					new TypeList2RequestCallback(this, noLocal), "visitor/common/systip/list.htm", params,
					"visitor/common/systip/list.htm");
		}
            
    }
}
