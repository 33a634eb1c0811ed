/*
 * Click handler for one work-history page's job row and date row. Before opening the job picker or
 * the date dialog, it points the activity's shared jobIdTextView, jobTextView or dateTextView
 * fields at this page's views. That way, the results that come back later are written into this
 * page.
 */
package cn.ralderia.shell.cmke.filters;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.util.AppUtils;

final class CaseRowClickListener implements View.OnClickListener {
	
	final CMFilterWorkCasesActivity activity;
	private final LinearLayout typeRow;
	private final TextView typeTextView;
	private final TextView typeValueView;
	private final LinearLayout dateRow;
	private final TextView dateView;

	CaseRowClickListener(CMFilterWorkCasesActivity activity,
			LinearLayout linearLayout, TextView typeTextView,
			TextView typeValueView, LinearLayout dateRow,
			TextView dateView) {
		super();
		this.activity = activity;
		this.typeRow = linearLayout;
		this.typeTextView = typeTextView;
		this.typeValueView = typeValueView;
		this.dateRow = dateRow;
		this.dateView = dateView;
	}

	@Override
	public final void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		if (view == typeRow) {// 曾任职务的点击事件
			// The activity passes the job-id view as typeTextView and the job-text view as
			// typeValueView, so the id and the name land in their own fields.
			activity.jobIdTextView = typeTextView;
			activity.jobTextView = typeValueView;
			Intent intent = new Intent(activity, CMFilterTypeListActivity.class);
			intent.putExtra("from", "CMFilterTypeListActivity_memberJob");
			intent.putExtra("limit", 1);
			intent.putExtra("radio", false);
			intent.putExtra("loadType", "memberJob");
			intent.putExtra("title", "曾任职务");
			intent.putExtra("defaultText", typeValueView.getText().toString());
			// Request code 111 is the one onActivityResult checks; the current job text is sent as
			// defaultText.
			activity.startActivityForResult(intent, 111);
		} else if (view == dateRow) {// 具体时间的点击事件
			// The field must be set before showDatePicker, which reads it to preset the dialog.
			activity.dateTextView = dateView;
			activity.showDatePicker();
		}
	}
}
