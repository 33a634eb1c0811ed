package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.ViewUtils;

/**
 * Description editor of the registration form: opens with the "text" extra and answers the typed
 * text under "content".
 */
public class CMDescRegisterActivity extends CMRootActivity {

	private EditText contentEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session_desc_register);
		initBackListener(false);
		setNavigationBarTitle("个人简介");
		contentEditText = ViewUtils.getInstance().findEditText(this, R.id.contentEditText);
		CharSequence text = getIntent().getCharSequenceExtra("text");
		if (text != null) {
			contentEditText.setText(text);
		}
		initRightListener(false, "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("content", contentEditText.getText().toString().trim());
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
