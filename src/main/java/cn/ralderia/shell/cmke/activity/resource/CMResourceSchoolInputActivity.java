/*
 * Collects a school name typed by the user and confirms it through the right nav button, showing a
 * toast when the field is empty. A user who is not logged in gets the province, the name and value
 * "-1" returned to the caller on the launching intent. A logged-in user's entry is posted to
 * v32/member/school/create.htm, and the result is handled by a callback that receives the entered
 * name.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

public class CMResourceSchoolInputActivity extends CMRootActivity implements
		View.OnClickListener {

	private View confirmButton;

	private EditText schoolNameInput;

	AppsArticle province = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_base_school_input);

		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("province") != null) {
				// The province extra is optional here, but the logged-in branch reads its school
				// name.
				province = (AppsArticle) getIntent().getExtras().get("province");
			}
		}

		initBackListener(false);
		setNavigationBarTitle("填写学校");
		confirmButton = initRightListener(false, "确定", this);

		ViewUtils.getInstance();
		schoolNameInput = ViewUtils.findEditText(this,
				R.id.searchEditText);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		if (v == confirmButton) {
			String schoolName = schoolNameInput.getText().toString();

			if (AppUtils.isNullOrEmpty(schoolName)) {
				ToastHelper.showCenteredMessage(this, "请填写院校名称");
			} else {
				if (!LoginSession.isLoggedIn(this)) {
					// Reuses the launching intent as the result, so its original extras go back
					// alongside these.
					Intent intent = this.getIntent();
					intent.putExtra("province", province);
					intent.putExtra("valueStr", schoolName);
					intent.putExtra("value", "-1");
					setResult(RESULT_OK, intent);
					this.finish();
				} else if (!httpRequest.isBusy()) {
					Map params = new HashMap();
					params.put("memberId", LoginSession
							.getCurrentMemberId(this));
					params.put("schoolName", schoolName);
					params.put("province", province.getSchoolName());
					params.put("id", "-1");
					// The loading indicator is shown before the post starts.
					showLoading2(this, "提交中...");
					httpRequest.postForm(new SchoolInputHttpCallback(this,
							schoolName), "v32/member/school/create.htm", params,
							"v32/member/school/create.htm");
				}
			}
		}
	}
}
