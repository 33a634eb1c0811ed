/*
 * Lets the user pick a member type after phone verification and passes everything collected so far
 * to the next registration screen. onCreate copies the phone, password, code, login flags and an
 * optional AppsArticle from the starting intent, keeping the field defaults for any that are
 * missing. A tapped button shows its pressed image, and onResume restores the normal images
 * whenever the screen returns to view. startNextStep records the type code on the article before
 * starting the next screen. A successful result from that screen is passed back with
 * isRegisterDone set to true.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

public class CMSessionRegisterPhoneStep2Activity extends CMRootActivity
		implements View.OnClickListener {
	private boolean fromLogin = false;
	private String phone = "";
	private String password = "";
	private String captcha = "";
	private String loginType = "0";
	/**
	 * This article is carried between screens, and startNextStep creates an empty one when none
	 * was passed in so a member type can always be set.
	 */
	private AppsArticle detail = null;

	private Button typeButton1;
	private Button typeButton2;
	private Button typeButton3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_register_phone_step2);

		// Each extra is read only when present; otherwise the initial field values stay.
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("detail") != null) {
				this.detail = (AppsArticle) getIntent().getExtras().get(
						"detail");
			}
			if (getIntent().getExtras().get("loginType") != null) {
				this.loginType = (String) getIntent().getExtras().get(
						"loginType");
			}
			if (getIntent().getExtras().get("fromLogin") != null) {
				this.fromLogin = (Boolean) getIntent().getExtras().get(
						"fromLogin");
			}
			if (getIntent().getExtras().get("phone") != null) {
				this.phone = (String) getIntent().getExtras().get("phone");
			}
			if (getIntent().getExtras().get("password") != null) {
				this.password = (String) getIntent().getExtras().get("password");
			}
			if (getIntent().getExtras().get("captcha") != null) {
				this.captcha = (String) getIntent().getExtras().get("captcha");
			}
		}

		ViewUtils.getInstance();
		typeButton1 = ViewUtils.findButtonAndBindClick(this,
				R.id.typeButton1, this);
		ViewUtils.getInstance();
		typeButton2 = ViewUtils.findButtonAndBindClick(this,
				R.id.typeButton2, this);
		ViewUtils.getInstance();
		typeButton3 = ViewUtils.findButtonAndBindClick(this,
				R.id.typeButton3, this);

		initBackListener(false);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every return to this screen, undoing the pressed image set in onClick.
		typeButton1.setBackgroundResource(R.drawable.xzsf_02);
		typeButton2.setBackgroundResource(R.drawable.xzsf_03);
		typeButton3.setBackgroundResource(R.drawable.xzsf_04);
	}

	/**
	 * Maps the index to a code: 0 gives "2", 1 gives "1", 2 gives "5", and any other index leaves
	 * an empty string.
	 */
	private void startNextStep(int type) {
		// map the chosen button to the member type code
		String memberType = "";
		if (type == 0) {
			memberType = "2";
		} else if (type == 1) {
			memberType = "1";
		} else if (type == 2) {
			memberType = "5";
		}

		if (this.detail == null) {
			this.detail = new AppsArticle();
		}
		this.detail.setMemberType(memberType);

		Intent intent = new Intent(this,
				CMSessionRegisterPhoneStep15Activity.class);
		intent.putExtra("phone", phone);
		intent.putExtra("password", password);
		intent.putExtra("captcha", captcha);
		intent.putExtra("fromLogin", fromLogin);
		intent.putExtra("loginType", loginType);
		// The whole article, now carrying its member type, goes as an extra; request 333 is
		// matched in onActivityResult.
		intent.putExtra("detail", detail);
		CMSessionRegisterPhoneStep2Activity.this.startActivityForResult(intent,
				333);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Unlike step 1, no extras from the next screen are copied; only isRegisterDone is added
		// to the launching intent.
		if (resultCode == RESULT_OK && requestCode == 333) {
			Intent intent = this.getIntent();
			intent.putExtra("isRegisterDone", true);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);

		// The buttons do not map to indices in order. The second button sends index 2 (code "5")
		// and the third sends index 1 (code "1").
		if (view == typeButton1) {
			typeButton1.setBackgroundResource(R.drawable.xzsf_021);
			startNextStep(0);
		} else if (view == typeButton2) {
			typeButton2.setBackgroundResource(R.drawable.xzsf_032);
			startNextStep(2);
		} else if (view == typeButton3) {
			typeButton3.setBackgroundResource(R.drawable.xzsf_042);
			startNextStep(1);
		}
	}
}
