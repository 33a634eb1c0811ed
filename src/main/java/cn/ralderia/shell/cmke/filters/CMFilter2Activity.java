/*
 * Shows a one-choice popup built from two parallel string lists passed in the intent: labels under
 * "articleList" and ids under "articleIdList". Each label becomes a tappable row whose tag holds
 * the id at the same index. A FilterOptionClickListener built with that index handles the tap. The
 * cancel button goes to FilterBackClickListener. Rows are 280dp wide, with 1dp separators between
 * them.
 */
package cn.ralderia.shell.cmke.filters;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CMFilter2Activity extends Activity {
	private LinearLayout contentLayout;
	private Button cancelButton;
	private TextView titleView;
	private RelativeLayout topTitleLayout;
	/**
	 * Both lists default to empty, so a missing extra gives a popup with no rows.
	 */
	List articleIds = new ArrayList();
	List articles = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView; Android rejects window features requested after content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_single);  

		ViewUtils.getInstance();
		contentLayout = ViewUtils.findLinearLayout(this, R.id.contentLayout);
		ViewUtils.getInstance();
		titleView = ViewUtils.findTextView(this, R.id.titleTextView);
		ViewUtils.getInstance();
		topTitleLayout = ViewUtils.findRelativeLayout(this, R.id.topTitleLayout);
		
		ViewUtils.getInstance();
		cancelButton = ViewUtils.findButton(this, R.id.cancelButton);
		
		if(getIntent().getExtras() != null){
			if(getIntent().getExtras().get("articleList") != null){
				// Every element must be a String, or the casts in the copy loops below throw
				// ClassCastException.
				articles = (List)getIntent().getExtras().getSerializable("articleList");
			}
			
			if(getIntent().getExtras().get("articleIdList") != null){
				articleIds = (List)getIntent().getExtras().getSerializable("articleIdList");
			}
			
			if(getIntent().getExtras().get("title") != null){
				String title = (String)getIntent().getExtras().get("title");
				titleView.setText(title);
			}
		}
		
		FilterBackClickListener backClickListener = new FilterBackClickListener(this);
		cancelButton.setOnClickListener(backClickListener);
		
		String[] items1 = new String[articles.size()];
		for(int i=0; i<articles.size(); i++){
			items1[i] = (String)articles.get(i);
		}
		
		String[] items2 = new String[articleIds.size()];
		for(int i=0; i<articleIds.size(); i++){
			items2[i] = (String)articleIds.get(i);
		}
		// Both copies run to the label count. The id list must therefore be at least as long as
		// the label list, or reading items2[i] goes out of bounds. Ids beyond that count are left
		// null in itemIds.
		String[] items = new String[items1.length];
		String[] itemIds = new String[items2.length];
		for (int i = 0; i < items1.length; i++) {
			items[i] = items1[i];
			itemIds[i] = items2[i];
		}
		
		for (int i = 0; i < items.length; i++) {
			TextView textView = new TextView(this);
			textView.setPadding(0, 0, 0, 0);
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			textView.setTextSize(16.0f);
			textView.setHintTextColor(getResources().getColor(R.color.color_title_text));
			textView.setTextColor(getResources().getColor(R.color.color_title_text));
			textView.setText(items[i]);
			// The row's tag carries its id, while the click listener gets the row's index.
			textView.setTag(itemIds[i]);

			// dpToPx turns the fixed 280 by 44 dp row size into pixels for this screen; the 10dp
			// left margin indents the text.
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 280.0f), DensityUtils.dpToPx(this, 44.0f));
			p.leftMargin = DensityUtils.dpToPx(getApplicationContext(), 10.0f);
			contentLayout.addView(textView, p);

			textView.setOnClickListener(new FilterOptionClickListener(this, i));

			// separator line between items
			if (i != items.length - 1) {
				TextView line = new TextView(this);
				// A 1dp line as wide as a row, skipped after the last row. Three rows get two
				// lines.
				LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 280.0f), DensityUtils.dpToPx(this, 1.0f));
				ImageCache.getInstance();
				line.setBackgroundDrawable(ImageCache.loadDrawable(this, R.drawable.apps_base_edit_text_border_shape));
				contentLayout.addView(line, p1);
			}
		}
	}
}
