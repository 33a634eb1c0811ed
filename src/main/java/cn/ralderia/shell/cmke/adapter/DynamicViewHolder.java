/*
 * Caches the child views of one dynamic row, so DynamicListAdapter looks them up only when the row
 * is first inflated.
 */
package cn.ralderia.shell.cmke.adapter;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.view.AppsNoDataView;

final class DynamicViewHolder {
	
	LinearLayout moreLayout;
	LinearLayout lineLayout;
	
	EditText contentEditText;
	Button shareButton;
	Button submitButton;
	
	TextView descTextView;
	TextView replyTextView;
	TextView timeTextView;
	
	TextView topTipTextView;
	TextView typeTextView;
	
	AppsNoDataView noDataView;
	
}
