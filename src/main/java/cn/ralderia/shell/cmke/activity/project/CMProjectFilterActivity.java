/*
 * Lets the user choose five text filters (city, industry, member, progress, financing) and two
 * sort flags for a project list. onCreate first reads the saved values from PrefsUtil, shows them
 * in the five filter labels and picks each sort icon from its flag. It then hides the second row
 * and attaches one shared ProjectFilterClickListener to the sort toggles, the rows and the submit
 * button. onActivityResult takes values returned by picker screens and updates the matching label
 * and field. The filter fields are package-visible rather than private.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;

/**
 * 筛选活动页面。
 */
public class CMProjectFilterActivity extends CMRootActivity {
	LinearLayout typeLayout1, typeLayout2;

	RelativeLayout touchLayout1, touchLayout2, touchLayout3, touchLayout4,
			touchLayout5;
	private TextView filterTextView1, filterTextView2, filterTextView3,
			filterTextView4, filterTextView5;
	
	ImageView typeImageView1, typeImageView2;

	Button submitButton;
	
	String city = "";
	
	String hangYe = "";
	
	String member = "";
	
	String progress = "";
	
	String rongZi = "";
	
	/**
	 * Both sort flags start at 1 and are replaced from preferences in onCreate. A value of 1 picks
	 * one icon and any other value picks the other.
	 */
	int supportSortType = 1;
	
	int commentSortType = 1;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, so a cancelled picker leaves the previous
		// label and field unchanged.
		if (resultCode == RESULT_OK) {
			
			// Each request code from 1 to 5 maps to one filter row. The returned text is shown in
			// the matching filterTextView and stored in the matching field. For example, code 4
			// fills filterTextView4 and progress.
			if (requestCode == 1){
				String str_status = data.getExtras().getString("key");
				filterTextView1.setText(str_status);
				city = str_status;

			} else if (requestCode == 2){
				// Codes 2 and 3 read their value under their own extra names, while codes 1, 4 and
				// 5 read it under "key".
				String str_type = data.getExtras().getString("CMProjectFilterActivity_HangYe");
				filterTextView2.setText(str_type);
				hangYe = str_type;
			} else if (requestCode == 3){
				String str_type = data.getExtras().getString("CMProjectFilterActivity_Member");
				filterTextView3.setText(str_type);
				member = str_type;
			} else if (requestCode == 4){
				String str_posiiton = data.getExtras().getString("key");
				filterTextView4.setText(str_posiiton);
				progress = str_posiiton;
			} else if (requestCode == 5){
				String str_salary = data.getExtras().getString("key");
				
				filterTextView5.setText(str_salary);
				
				rongZi = str_salary;
			} 
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_filter_project_filter);

		this.initBackListener(false);

		this.setNavigationBarTitle(R.string.apps_project_filter_title);

		typeLayout1 = ViewUtils.getInstance().findLinearLayout(this,
				R.id.typeLayout1);

		typeLayout2 = ViewUtils.getInstance().findLinearLayout(this,
				R.id.typeLayout2);

		touchLayout1 = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout1);
		touchLayout2 = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout2);
		touchLayout3 = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout3);
		touchLayout4 = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout4);
		touchLayout5 = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout5);

		filterTextView1 = ViewUtils.getInstance().findTextView(this,
				R.id.filterTextView1);
		filterTextView2 = ViewUtils.getInstance().findTextView(this,
				R.id.filterTextView2);
		filterTextView3 = ViewUtils.getInstance().findTextView(this,
				R.id.filterTextView3);
		filterTextView4 = ViewUtils.getInstance().findTextView(this,
				R.id.filterTextView4);
		filterTextView5 = ViewUtils.getInstance().findTextView(this,
				R.id.filterTextView5);
		
		typeImageView1 = ViewUtils.getInstance().findImageView(
				this, R.id.typeImageView1);
		typeImageView2 = ViewUtils.getInstance().findImageView(
				this, R.id.typeImageView2);

		submitButton = ViewUtils.getInstance().findButton(this,
				R.id.submitButton);

		// Saved sort flags are read with default "1" and converted by AppUtils.toInteger. On a
		// first launch with nothing stored, both flags therefore become 1.
		supportSortType = AppUtils.toInteger(PrefsUtil.getPref(
				this,
				"CM_FILTER_PROJECT_SUPPORT_DESC", "1", 5));
		
		commentSortType = AppUtils.toInteger(PrefsUtil.getPref(
				this,
				"CM_FILTER_PROJECT_COMMENT_DESC", "1", 5));
		
		// Text filters default to an empty string, so with nothing saved every label starts blank.
		city = (String) PrefsUtil.getPref(
				this, "CM_FILTER_PROJECT_CITY", "" , 5);
		
		hangYe = (String) PrefsUtil.getPref(
				this, "CM_FILTER_PROJECT_HANGYE", "" , 5);
		
		member = (String) PrefsUtil.getPref(
				this, "CM_FILTER_PROJECT_MEMBER", "" , 5);
		
		progress = (String) PrefsUtil.getPref(
				this, "CM_FILTER_PROJECT_PROGRESS", "" , 5);
		
		rongZi = (String) PrefsUtil.getPref(
				this, "CM_FILTER_PROJECT_RONGZI", "" , 5);
		
		this.filterTextView1.setText(city);
		this.filterTextView2.setText(hangYe);
		this.filterTextView3.setText(member);
		this.filterTextView4.setText(progress);
		this.filterTextView5.setText(rongZi);
		
		// Flag 1 shows fk_r and any other value shows fk_g. The comment sort icon below follows
		// the same rule.
		this.typeImageView1.setBackgroundDrawable(ImageCache.getInstance()
				.loadDrawable(
						getApplicationContext(),
						supportSortType == 1 ? R.drawable.fk_r : R.drawable.fk_g));
		
		this.typeImageView2.setBackgroundDrawable(ImageCache.getInstance()
				.loadDrawable(
						getApplicationContext(),
						commentSortType == 1 ? R.drawable.fk_r : R.drawable.fk_g));
		
		// The second row is hidden, but its label is still filled from preferences and it still
		// gets the click listener.
		this.touchLayout2.setVisibility(View.GONE);
		
		// One listener instance, built with this activity, serves both sort toggles, all five rows
		// and the submit button.
		ProjectFilterClickListener clickListener = new ProjectFilterClickListener(this);
		
		typeLayout1.setOnClickListener(clickListener);
		typeLayout2.setOnClickListener(clickListener);
		
		touchLayout1.setOnClickListener(clickListener);
		touchLayout2.setOnClickListener(clickListener);
		touchLayout3.setOnClickListener(clickListener);
		touchLayout4.setOnClickListener(clickListener);
		touchLayout5.setOnClickListener(clickListener);
		
		submitButton.setOnClickListener(clickListener);

	}

}
