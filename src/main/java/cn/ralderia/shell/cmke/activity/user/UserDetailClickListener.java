/*
 * Single click handler for the user detail screen. It briefly disables the tapped view, then
 * matches the view by identity against the activity's rows. The photo opens the photo dialog once
 * an article is loaded, most field rows launch a picker activity for a result, and the preview
 * button submits the form. Each picker takes its settings as intent extras, and the request code
 * is what the activity sees when the result comes back.
 */
package cn.ralderia.shell.cmke.activity.user;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class UserDetailClickListener implements View.OnClickListener {

	final CMUserDetailActivity activity;

	UserDetailClickListener(CMUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// This runs before any branch, so every tap disables the view for a while, including taps
		// that match no row.
		AppUtils.disableViewTemporarily(view);

		// A null view is treated as a request to reload the whole screen.
		if (view == null) {
			this.activity.reloadUser();
		} else {
			// The photo and the touch layout share one action; while no article is loaded the tap
			// does nothing, so the dialog cannot open before data arrives.
			if ((view == this.activity.photoImage) || (view == this.activity.touchLayout)) {
				if (this.activity.loadedArticle != null)
					this.activity.showPhotoDialog();
			} else if (view == this.activity.nameLayout) {
				// the name row has no action here
			} else if (view == this.activity.sexLayout) {
				// For the CMFilterActivity rows for sex, city, experience, heat, state, pic and
				// investor identity, the request code equals the filter number, so results come
				// back under that same value.
				Intent intent = new Intent(this.activity, CMFilterActivity.class);
				intent.putExtra("filter", 7);
				intent.putExtra("radio", false);
				intent.putExtra("color", 2);
				intent.putExtra("title", "选择性别");
				this.activity.startActivityForResult(intent, 7);
			} else if (view == this.activity.cityLayout) {
				Intent intent = new Intent(this.activity, CMFilterActivity.class);
				intent.putExtra("filter", 1);
				intent.putExtra("radio", false);
				intent.putExtra("color", 2);
				intent.putExtra("title", "选择城市");
				this.activity.startActivityForResult(intent, 1);
			} else if (view == this.activity.skillLayout) {
				// Skill picker: CMFilterMemberSkillActivity gets a from tag naming this screen and
				// field, limit 2 and loadType 62, and returns under request code 8.
				Intent intent = new Intent(this.activity, CMFilterMemberSkillActivity.class);
				intent.putExtra("from", "CMUserDetailActivity_Skill");
				intent.putExtra("limit", 2);
				intent.putExtra("type", 0);
				intent.putExtra("radio", false);
				intent.putExtra("loadType", "62");
				intent.putExtra("color", 2);
				intent.putExtra("title", "选择职业技能");
				this.activity.startActivityForResult(intent, 8);
			} else if (view == this.activity.expLayout) {
				Intent intent = new Intent(this.activity, CMFilterActivity.class);
				intent.putExtra("filter", 9);
				intent.putExtra("radio", false);
				intent.putExtra("color", 2);
				intent.putExtra("title", "选择工作经验");
				this.activity.startActivityForResult(intent, 9);
			} else if (view == this.activity.heatLayout) {
				Intent intent = new Intent(this.activity, CMFilterActivity.class);
				intent.putExtra("filter", 17);
				intent.putExtra("radio", false);
				intent.putExtra("color", 2);
				intent.putExtra("title", "选择创业热度");
				this.activity.startActivityForResult(intent, 17);
			} else if (view == this.activity.zhuTiLayout) {
				// Same picker for the investment subject, with limit 1 and loadType 64, returning
				// under 1111.
				Intent intent = new Intent(this.activity, CMFilterMemberSkillActivity.class);
				intent.putExtra("from", "CMUserDetailActivity_ZhuTi");
				intent.putExtra("limit", 1);
				intent.putExtra("type", 0);
				intent.putExtra("radio", false);
				intent.putExtra("loadType", "64");
				intent.putExtra("color", 2);
				intent.putExtra("title", "选择投资主体");
				this.activity.startActivityForResult(intent, 1111);
			} else if (view == this.activity.lingYuLayout) {
				// Field picker with type 2 and loadType 1, returning under 2222.
				Intent intent = new Intent(this.activity, CMFilterMemberSkillActivity.class);
				intent.putExtra("from", "CMUserDetailActivity_LinYu");
				intent.putExtra("limit", 2);
				intent.putExtra("type", 2);
				intent.putExtra("radio", false);
				intent.putExtra("loadType", "1");
				intent.putExtra("color", 2);
				intent.putExtra("title", "选择投资领域");
				this.activity.startActivityForResult(intent, 2222);
			} else if (view == this.activity.fundLayout) {
				// The fund and progress rows use filters 5 and 4 but return under 3333 and 4444,
				// so result handling must match those codes, not the filter numbers.
				Intent intent = new Intent(this.activity, CMFilterActivity.class);
				intent.putExtra("filter", 5);
				intent.putExtra("radio", false);
				intent.putExtra("color", 2);
				intent.putExtra("title", "选择投资额度");
				this.activity.startActivityForResult(intent, 3333);
			} else if (view == this.activity.progressLayout) {
				Intent intent = new Intent(this.activity, CMFilterActivity.class);
				intent.putExtra("filter", 4);
				intent.putExtra("radio", false);
				intent.putExtra("color", 2);
				intent.putExtra("title", "选择投资阶段");
				this.activity.startActivityForResult(intent, 4444);
			} else if (view == this.activity.stateLayout) {
				// The state and investor-identity pickers get no color extra, unlike the other
				// rows.
				Intent intent = new Intent(this.activity, CMFilterActivity.class);
				intent.putExtra("filter", 27);
				intent.putExtra("radio", false);
				intent.putExtra("title", "选择目前状态");
				this.activity.startActivityForResult(intent, 27);
			} else if (view == this.activity.picLayout) {
				Intent intent = new Intent(this.activity, CMFilterActivity.class);
				intent.putExtra("filter", 29);
				intent.putExtra("radio", false);
				intent.putExtra("color", 2);
				intent.putExtra("title", "选择操作");
				this.activity.startActivityForResult(intent, 29);
			} else if (view == this.activity.investorWhoLayout) {
				Intent intent = new Intent(this.activity, CMFilterActivity.class);
				intent.putExtra("filter", 28);
				intent.putExtra("radio", false);
				intent.putExtra("title", "选择投资身份");
				this.activity.startActivityForResult(intent, 28);
			} else if (view == this.activity.previewButton) {
				this.activity.submitForm();
			}
		}
	}

}
