/*
 * Collects two text values in a small dialog and returns them to the caller. onCreate fills the
 * two fields from a defaultText extra split on "##~##". Save checks that both fields are filled or
 * both are empty, then returns them joined with the same separator under "result", along with a
 * readable "title". Close finishes without setting a result, and back hands off to the default
 * handling; both hide the keyboard first.
 */
package cn.ralderia.shell.cmke.filters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择投资额
 *
 */
public class CMFilterProjectLastFundActivity extends CMRootActivity implements View.OnClickListener {

	private Button closeButton, saveButton;

	/**
	 * Both fields are kept so the keyboard can be hidden through each one's window token.
	 */
	private List editTexts = new ArrayList();

	private String defaultText = "";

	@Override
	public void onBackPressed() {
		hideKeyboardForEditTexts();
		super.onBackPressed();
	}

	private void hideKeyboardForEditTexts() {
		for (int i = 0; i < editTexts.size(); i++) {
			AppUtils.hideKeyboard(this,((EditText)editTexts.get(i)).getApplicationWindowToken());
		}
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);

		if (v == closeButton) {
			hideKeyboardForEditTexts();
			this.finish();
			return;
		} else if (v == saveButton) {
			boolean valid = true;
			
			// A single-pass loop, so break can leave the check early.
			for (int i = 0; i <= 0; i++) { //验证
				EditText editText1 = ViewUtils.getInstance().findEditText(this,
						R.id.editText1);
				EditText editText2 = ViewUtils.getInstance().findEditText(this,
						R.id.editText2);

				int emptyCount = 0;
				if (AppUtils.isNullOrEmpty(editText1.getText().toString())) {
					emptyCount++;
				}
				if (AppUtils.isNullOrEmpty(editText2.getText().toString())) {
					emptyCount++;
				}
				// Only a half-filled pair is rejected; e.g. a name with a blank amount shows the
				// alert and returns without closing.
				if (emptyCount == 2 || emptyCount == 0) {

				} else {
					valid = false;
					break;
				}
			}

			if (valid) {

			} else {
				this.showAlert("请先填写完整信息", "确定");
				return;
			}

			for (int i = 0; i <= 0; i++) { //准备提交
				EditText editText1 = ViewUtils.getInstance().findEditText(this,
						R.id.editText1);
				EditText editText2 = ViewUtils.getInstance().findEditText(this,
						R.id.editText2);
				String edittext1 = editText1.getText().toString();
				String edittext2 = editText2.getText().toString();

				String result = "";
				String title = "";

				// e.g. "X" and "50" give title "X，投资了50万" and result "X##~##50". When both fields
				// are empty, the two strings stay empty and RESULT_OK is still returned.
				if (AppUtils.isNullOrEmpty(edittext1) == false
						&& AppUtils.isNullOrEmpty(edittext2) == false) {
					title = edittext1 + "，投资了" + edittext2 + "万";
					result = edittext1 + "##~##" + edittext2;
				}
				
				hideKeyboardForEditTexts();
				Intent intent = this.getIntent();
				intent.putExtra("result", result);
				intent.putExtra("title", title);
				setResult(RESULT_OK, intent);
				this.finish();
				return;
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.filter_project_last_fund);
		
		if (this.getIntent().getExtras() != null) {
			if (this.getIntent().getExtras().get("defaultText") != null) {
				this.defaultText = (String) this.getIntent().getExtras()
						.get("defaultText");
			}
		}

		closeButton = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.closeButton, this);
		saveButton = ViewUtils.getInstance().findButtonAndBindClick(this,R.id.saveButton, this);

		EditText editText1 = ViewUtils.getInstance().findEditText(this,R.id.editText1);
		EditText editText2 = ViewUtils.getInstance().findEditText(this,R.id.editText2);
		editTexts.add(editText1);
		editTexts.add(editText2);
		
		if(AppUtils.isNullOrEmpty(defaultText) == false){
			// A value without the separator fills only the first field.
			String[] namesArray = defaultText.split("##~##");
			if(namesArray != null){
				EditText editText1t = ViewUtils.getInstance().findEditText(this,R.id.editText1);
				EditText editText2t = ViewUtils.getInstance().findEditText(this,R.id.editText2);
				if(namesArray.length > 0){
					editText1t.setText(namesArray[0]);
				}
				if(namesArray.length > 1){
					editText2t.setText(namesArray[1]);
				}
			}
		}
		
		// 旧版本系统没有 setFinishOnTouchOutside
		try {
			this.setFinishOnTouchOutside(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (NoSuchMethodError ex2) {
			ex2.printStackTrace();
		}
	}
}
