/*
 * Shows a resource filter screen whose visible rows depend on the memberType extra, prefills each
 * row from saved preferences, and records what each picker returns. onCreate binds twelve row
 * layouts, twelve text views and a submit button, reads the stored values into the String fields
 * and shows them, then hides rows by member type. It then gives one shared
 * ResourceFilterClickListener to every row and to the button. onActivityResult takes the value,
 * and for some rows an id, returned under request codes 1 to 12, keeps them in the fields and
 * updates the row's text. For codes 11 and 12 it also clicks the submit button itself.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;

public class CMResourceFilterActivity extends CMRootActivity {

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are applied, so a cancelled picker leaves the field and its text
		// unchanged. Request codes outside 1 to 12 fall through every branch and are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				// Codes 1, 3, 6, 7, 9, 10 and 11 return a single value under the extra "key". The
				// field gets the same string that is shown in the text view.
				String city = data.getExtras().getString("key");
				cityText.setText(city);
				this.city = city;
			} else if (requestCode == 2) {
				// Codes 2, 4, 5, 8 and 12 return a label and an id under a pair of extras, where
				// the id key is the label key plus ":id". The label goes on screen and into the
				// label field, and the id goes only into its Id field.
				String skill = data.getExtras().getString("CMResourceFilterActivity_Skill");
				String skillId = data.getExtras().getString("CMResourceFilterActivity_Skill:id");
				skillText.setText(skill);
				this.skillId = skillId;
				this.skill = skill;
			} else if (requestCode == 3) {
				String experience = data.getExtras().getString("key");
				experienceText.setText(experience);
				this.experience = experience;
			} else if (requestCode == 4) {
				String touziZhuti = data.getExtras().getString("CMResourceFilterActivity_ZhuTi");
				String touziZhutiId = data.getExtras().getString("CMResourceFilterActivity_ZhuTi:id");
				zhutiText.setText(touziZhuti);
				zhutiId = touziZhutiId;
				this.zhuti = touziZhuti;
			} else if (requestCode == 5) {
				String touziLinyu = data.getExtras().getString("CMResourceFilterActivity_LinYu");
				String touziLinyuId = data.getExtras().getString("CMResourceFilterActivity_LinYu:id");
				linyuText.setText(touziLinyu);
				linyuId = touziLinyuId;
				this.linyu = touziLinyu;

				new StringBuilder(String.valueOf(linyu)).append(":").append(linyuId).toString();
			} else if (requestCode == 6) {
				String touziErdu = data.getExtras().getString("key");
				erduText.setText(touziErdu);
				erdu = touziErdu;
			} else if (requestCode == 7) {
				String touziJieduan = data.getExtras().getString("key");
				jieduanText.setText(touziJieduan);
				jieduan = touziJieduan;
			} else if (requestCode == 8) {
				String fuwuShanchangLinyu = data.getExtras().getString("CMResourceFilterActivity_ShanChangLinYu");
				String fuwuShanchangLinyuId = data.getExtras().getString("CMResourceFilterActivity_ShanChangLinYu:id");
				shanchangLinyuText.setText(fuwuShanchangLinyu);
				this.shanchangLinyuId = fuwuShanchangLinyuId;
				this.shanchangLinyu = fuwuShanchangLinyu;
			} else if (requestCode == 9) {
				String fuwuJingyan = data.getExtras().getString("key");
				congyeText.setText(fuwuJingyan);
				this.congye = fuwuJingyan;
			} else if (requestCode == 10) {
				String fuwuMoshi = data.getExtras().getString("key");
				fuwuText.setText(fuwuMoshi);
				this.fuwuMoshi = fuwuMoshi;
			} else if (requestCode == 11) {
				String shalongCity = data.getExtras().getString("key");
				shalongCityText.setText(shalongCity);
				this.shalongCity = shalongCity;
				// Row 11 is shown only for member type 4 and row 12 only for type 5, and the
				// submit button is hidden for both types. The programmatic click therefore runs
				// the button's listener as soon as a value is picked.
				submitButton.performClick();
			} else if (requestCode == 12) {
				String zhixun = data.getExtras().getString("CMResourceFilterActivity_ZhiXun");
				String zhixunId = data.getExtras().getString("CMResourceFilterActivity_ZhiXun:id");
				zhixunText.setText(zhixun);
				this.zhixunId = zhixunId;
				this.zhixun = zhixun;
				submitButton.performClick();
			}
		}
	}

	/**
	 * Tappable rows, each paired in onCreate with the text view of the same index (touchLayoutN
	 * with filterTextViewN).
	 */
	RelativeLayout cityLayout;
	RelativeLayout skillLayout;
	RelativeLayout experienceLayout;
	RelativeLayout zhutiLayout;
	RelativeLayout linyuLayout;
	RelativeLayout erduLayout;
	RelativeLayout jieduanLayout;
	RelativeLayout shanchangLinyuLayout;
	RelativeLayout congyeLayout;
	RelativeLayout fuwuLayout;
	RelativeLayout shalongCityLayout;
	RelativeLayout zhixunLayout;

	private TextView cityText;
	private TextView skillText;
	private TextView experienceText;
	private TextView zhutiText;
	private TextView linyuText;
	private TextView erduText;
	private TextView jieduanText;
	private TextView shanchangLinyuText;
	private TextView congyeText;
	private TextView fuwuText;
	private TextView shalongCityText;
	private TextView zhixunText;

	Button submitButton;

	/**
	 * Current filter values, which start as empty strings and are replaced first by saved
	 * preferences in onCreate and later by picked values in onActivityResult. The Id fields hold
	 * ids, while skill, zhuti, linyu, shanchangLinyu and zhixun hold the matching display labels.
	 */
	String city = "";
	String skillId = "";
	String experience = "";
	String zhutiId = "";
	String linyuId = "";
	String erdu = "";
	String jieduan = "";
	String shanchangLinyuId = "";
	String congye = "";
	String fuwuMoshi = "";
	String shalongCity = "";
	String zhixunId = "";

	String skill = "";
	String zhuti = "";
	String linyu = "";
	String shanchangLinyu = "";
	String zhixun = "";
	/**
	 * Selects which rows and whether the submit button are shown. It stays 0 when the launching
	 * intent has no memberType extra.
	 */
	int memberType = 0;
	/**
	 * Stays empty unless the intent carries showTitle. When set, it is placed in front of the
	 * fixed suffix in the navigation bar title.
	 */
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter_resource_filter);

		// Both extras are optional. memberType must be stored as an Integer and showTitle as a
		// String, or the casts throw ClassCastException.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("memberType") != null) {
				this.memberType = (Integer) getIntent().getExtras().get("memberType");
			}
			if (getIntent().getExtras().get("showTitle") != null) {
				this.title = (String) getIntent().getExtras().get("showTitle");
			}
		}
		initBackListener(false);
		// With an empty or missing title, setNavigationBarTitle is not called from here.
		if (!AppUtils.isNullOrEmpty(this.title)) {
			setNavigationBarTitle(this.title + "筛选");
		}

		// The views must be looked up before the saved values below are written into them.
		cityLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout1);
		skillLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout2);
		experienceLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout3);
		zhutiLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout4);
		linyuLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout5);
		erduLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout6);
		jieduanLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout7);
		shanchangLinyuLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout8);
		congyeLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout9);
		fuwuLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout10);
		shalongCityLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout11);
		zhixunLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.touchLayout12);

		cityText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView1);
		skillText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView2);
		experienceText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView3);
		zhutiText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView4);
		linyuText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView5);
		erduText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView6);
		jieduanText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView7);
		shanchangLinyuText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView8);
		congyeText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView9);
		fuwuText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView10);
		shalongCityText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView11);
		zhixunText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView12);

		submitButton = ViewUtils.getInstance().findButton(this, R.id.submitButton);

		// Each saved value defaults to an empty string, so a row that was never filled shows blank
		// text. Rows that carry an id load two keys: the label key and the same key plus ":id".
		city = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_CITY", "", 5);
		skillId = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_SKILL:id", "",
				5);
		skill = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_SKILL", "", 5);
		experience = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_EXPERIENCE", "",
				5);
		zhutiId = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_TOUZI_ZHUTI:id", "",
				5);
		linyuId = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_TOUZI_LINYU:id", "",
				5);
		zhuti = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_TOUZI_ZHUTI", "", 5);
		linyu = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_TOUZI_LINYU", "", 5);
		erdu = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_TOUZI_ERDU", "", 5);
		jieduan = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_TOUZI_JIEDUAN", "",
				5);

		shanchangLinyuId = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_SHANCHANGLINYU:id", "",
				5);
		shanchangLinyu = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_SHANCHANGLINYU", "",
				5);
		congye = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_CONGYEJINGYAN", "",
				5);
		fuwuMoshi = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_FUWUMOSHI", "",
				5);

		shalongCity = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_SHALONG_CITY", "",
				5);
		zhixunId = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_ZHIXUN:id", "",
				5);
		zhixun = (String) PrefsUtil.getPref(this, "CM_FILTER_RESOURCE_ZHIXUN", "", 5);

		cityText.setText(city);
		skillText.setText(skill);
		experienceText.setText(experience);
		zhutiText.setText(zhuti);
		linyuText.setText(linyu);
		erduText.setText(erdu);
		jieduanText.setText(jieduan);
		shanchangLinyuText.setText(shanchangLinyu);
		congyeText.setText(congye);
		fuwuText.setText(fuwuMoshi);
		shalongCityText.setText(shalongCity);
		zhixunText.setText(zhixun);

		// Every row except the city row is hidden first, and the memberType branch below then
		// reveals its own set. The city row is not touched here, so it keeps its layout visibility
		// unless type 3, 4 or 5 hides it. For example, type 2 ends with city, skill and experience
		// showing, and any type outside 1 to 5 leaves only the city row.
		skillLayout.setVisibility(View.GONE);
		experienceLayout.setVisibility(View.GONE);
		zhutiLayout.setVisibility(View.GONE);
		linyuLayout.setVisibility(View.GONE);
		erduLayout.setVisibility(View.GONE);
		jieduanLayout.setVisibility(View.GONE);
		shanchangLinyuLayout.setVisibility(View.GONE);
		congyeLayout.setVisibility(View.GONE);
		fuwuLayout.setVisibility(View.GONE);
		shalongCityLayout.setVisibility(View.GONE);
		zhixunLayout.setVisibility(View.GONE);

		if (this.memberType == 1) {
			zhutiLayout.setVisibility(View.VISIBLE);
			linyuLayout.setVisibility(View.VISIBLE);
			erduLayout.setVisibility(View.VISIBLE);
			jieduanLayout.setVisibility(View.VISIBLE);

		} else if (this.memberType == 2) {
			skillLayout.setVisibility(View.VISIBLE);
			experienceLayout.setVisibility(View.VISIBLE);

		} else if (this.memberType == 3) {
			// Types 3, 4 and 5 all hide the city row, and each one reveals only its own rows.
			cityLayout.setVisibility(View.GONE);
			shanchangLinyuLayout.setVisibility(View.VISIBLE);
			congyeLayout.setVisibility(View.VISIBLE);
			fuwuLayout.setVisibility(View.GONE);
		} else if (this.memberType == 4) {
			cityLayout.setVisibility(View.GONE);
			shalongCityLayout.setVisibility(View.VISIBLE);
		} else if (this.memberType == 5) {
			cityLayout.setVisibility(View.GONE);
			zhixunLayout.setVisibility(View.VISIBLE);
		}

		// One listener instance, given this activity, handles every row and the submit button.
		ResourceFilterClickListener resourceFilterClickListener = new ResourceFilterClickListener(this);
		cityLayout.setOnClickListener(resourceFilterClickListener);
		skillLayout.setOnClickListener(resourceFilterClickListener);
		experienceLayout.setOnClickListener(resourceFilterClickListener);
		zhutiLayout.setOnClickListener(resourceFilterClickListener);
		linyuLayout.setOnClickListener(resourceFilterClickListener);
		erduLayout.setOnClickListener(resourceFilterClickListener);
		jieduanLayout.setOnClickListener(resourceFilterClickListener);
		shanchangLinyuLayout.setOnClickListener(resourceFilterClickListener);
		congyeLayout.setOnClickListener(resourceFilterClickListener);
		fuwuLayout.setOnClickListener(resourceFilterClickListener);
		shalongCityLayout.setOnClickListener(resourceFilterClickListener);
		zhixunLayout.setOnClickListener(resourceFilterClickListener);
		submitButton.setOnClickListener(resourceFilterClickListener);
		// Submit is shown for types 1 to 3 and hidden for types 4 and 5, which submit on pick in
		// onActivityResult. Any other type keeps the button's layout visibility.
		if (this.memberType == 1) {
			submitButton.setVisibility(View.VISIBLE);
		} else if (this.memberType == 2) {
			submitButton.setVisibility(View.VISIBLE);
		} else if (this.memberType == 3) {
			submitButton.setVisibility(View.VISIBLE);
		} else if (this.memberType == 4) {
			submitButton.setVisibility(View.GONE);
		} else if (this.memberType == 5) {
			submitButton.setVisibility(View.GONE);
		}
	}
}
