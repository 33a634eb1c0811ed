/*
 * Shows a grid of nine tappable category rows plus a search button, and sends each tap to a list
 * or search screen. The region and school rows first open a picker with startActivityForResult.
 * onActivityResult then turns the picked label into extras for CMResourceListActivity. The other
 * rows start their target screens directly, some with fixed extras such as memberType or title.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.CMMainRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.course.CMCourseListActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectListActivity;
import cn.ralderia.shell.cmke.filters.AppsProvince4SchoolListActivity;
import cn.ralderia.shell.cmke.filters.AppsProvinceListActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;

public class CMResourceCategroyActivity extends CMMainRootActivity implements View.OnClickListener {

	/**
	 * Filled in onCreate from touchLayout1 through touchLayout9, in that order. onClick compares
	 * the tapped view against these fields by reference, so each field must hold the exact
	 * instance that was bound to this listener.
	 */
	private RelativeLayout provinceLayout, cityLayout, projectLayout, serviceLayout, investorLayout, mediaLayout, categoryLayout7, courseLayout, activityLayout;

	private View searchView;

	@Override
	public final void onPageReset() {
		super.onPageReset();
	}

	/**
	 * Acts only on RESULT_OK replies. Request code 1111 comes from the region picker and 2222 from
	 * the school picker, both started in onClick. Any other code, or a cancelled picker, does
	 * nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case 1111: {
				// The picker returns its label in valueStr. The label 全部 is turned into an empty
				// string, so picking it opens the list with a blank city and title.
				String title = data.getExtras().getString("valueStr");

				if (AppUtils.isEqualTrimmed(title, "全部")) {
					title = "";
				}

				Intent intent = new Intent(this, CMResourceListActivity.class);

				intent.putExtra("city", title);
				// memberType is 2 here, unlike the 1 sent for the investor row. fromCity marks the
				// list as opened from the region picker.
				intent.putExtra("memberType", "2");
				intent.putExtra("fromCity", true);
				intent.putExtra("title", title);

				startActivity(intent);

				break;
			}
			case 2222:
				String title = data.getExtras().getString("valueStr");
				// The school picker also returns an id under value. It is forwarded as schoolId
				// together with the fromSchool flag, while city still receives the label.
				String schoolId = data.getExtras().getString("value");

				if (AppUtils.isEqualTrimmed(title, "全部")) {
					title = "";
				}

				Intent intent = new Intent(this, CMResourceListActivity.class);
				intent.putExtra("city", title);
				intent.putExtra("memberType", "2");
				intent.putExtra("fromSchool", true);
				intent.putExtra("schoolId", schoolId);
				intent.putExtra("title", title);

				startActivity(intent);

				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == provinceLayout) {
			Intent intent = new Intent(this, AppsProvinceListActivity.class);

			intent.putExtra("willShowAll", true);
			intent.putExtra("title", "选择地区");
			// Request code 1111 ties the reply to the region branch of onActivityResult.
			// willShowAll is true here, while the city row sends false.
			startActivityForResult(intent, 1111);
		} else if (v == cityLayout) {
			Intent intent = new Intent(this, AppsProvince4SchoolListActivity.class);

			intent.putExtra("willShowAll", false);
			intent.putExtra("title", "选择城市");
			startActivityForResult(intent, 2222);
		} else if (v == projectLayout) {
			Intent intent = new Intent(this, CMProjectListActivity.class);

			intent.putExtra("isFromRoot", false);

			startActivity(intent);
		} else if (v == serviceLayout) {
			Intent intent = new Intent(this, CMServiceListActivity.class);

			startActivity(intent);
		} else if (v == investorLayout) {
			Intent intent = new Intent(this, CMResourceListActivity.class);

			intent.putExtra("memberType", "1");
			intent.putExtra("title", "投资人");

			startActivity(intent);
		} else if (v == mediaLayout) {
			Intent intent = new Intent(this, CMMediaListActivity.class);

			startActivity(intent);
		} else if (v == categoryLayout7) {
			// touchLayout7 has no action
		} else if (v == courseLayout) {
			Intent intent = new Intent(this, CMCourseListActivity.class);

			startActivity(intent);
		} else if (v == activityLayout) {
			Intent intent = new Intent(this, CMActivityListActivity.class);

			intent.putExtra("title", "线下活动");

			startActivity(intent);
		} else if (v == searchView) {
			Intent intent = new Intent(this, CMResourceSearchNewActivity.class);

			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are looked up after setContentView. The right-hand button returned by
		// showRightButton becomes searchView, which onClick routes to the search screen.
		super.initialize(savedInstanceState);

		setContentView(R.layout.activity_resource_categroy);

		ViewUtils.getInstance().findTextView(this, R.id.nav_titleTextView).setText(R.string.str_title_connection);

		this.setBackButtonVisible(true);

		searchView = showRightButton(false, "", this);

		this.provinceLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.touchLayout1, this);
		this.cityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.touchLayout2, this);
		this.projectLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.touchLayout3, this);
		this.serviceLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.touchLayout4, this);
		this.investorLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.touchLayout5, this);
		this.mediaLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.touchLayout6, this);
		this.categoryLayout7 = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.touchLayout7, this);
		this.courseLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.touchLayout8, this);
		this.activityLayout = ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.touchLayout9, this);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
