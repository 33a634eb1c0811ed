/*
 * Collects an email address as a name part and a domain part, and returns it as name@domain under
 * the "email" extra. An "email" extra given on launch is split at "@" to fill both fields. The
 * picker button opens CMFilterActivity with filter 42 and radio off, using request code 42.
 * onActivityResult puts the chosen "key" into the domain field, or for index 0 switches the domain
 * to manual entry.
 */
package cn.ralderia.shell.cmke.filters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

@SuppressLint("NewApi")
public class CMFilterEmailActivity extends CMRootActivity implements View.OnClickListener {
	
	private EditText nameEditText;
	private EditText domainEditText;
	private Button confirmButton;
	Button domainPickerButton;
	
	/**
	 * Stays empty unless the launching intent supplies "email", in which case the pre-fill below
	 * is skipped.
	 */
	private String email = "";
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			// 42 is the request code used when the domain picker is started in onClick.
			if(requestCode == 42){
				int index = (Integer) data.getExtras().get("index");
				String domain = (String) data.getExtras().get("key");
				// Index 0 clears the domain, hides the picker button for the rest of this screen,
				// and focuses the domain field for typing.
				if(index==0){
					domainEditText.setText("");
					domainPickerButton.setVisibility(View.GONE);
					AppUtils.focusEditText(this, domainEditText);
				}else {
					domainEditText.setText(domain);
				}
			}
		}
	}

	@Override  
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		if(view==confirmButton){
			String name = nameEditText.getText().toString();
			String domain = domainEditText.getText().toString();
			if(AppUtils.isNullOrEmpty(name) || AppUtils.isNullOrEmpty(domain)){
				ToastHelper.showCenteredMessage(this, "请先填写完整信息");
				return;
			}
			//检查特殊字符
			if(name.indexOf("@")!=-1 || domain.indexOf("@")!=-1){
				ToastHelper.showCenteredMessage(this, "无需包含‘@’字符");
				return;
			}
			Intent intent = getIntent();
			intent.putExtra("email", name+"@"+domain);
			setResult(RESULT_OK, intent);
			finish();
		}else if(view==domainPickerButton){//选择常用后缀
			Intent intent = new Intent(this, CMFilterActivity.class);
			intent.putExtra("filter", 42);
			intent.putExtra("radio", false);
			intent.putExtra("title", "选择邮箱类型");
			this.startActivityForResult(intent, 42);
		}
	}
	
	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_email);
		
		ViewUtils.getInstance();
		nameEditText = ViewUtils.findEditText(this, R.id.editText1);
		ViewUtils.getInstance();
		domainEditText = ViewUtils.findEditText(this, R.id.editText2);
		
		ViewUtils.getInstance();
		confirmButton = ViewUtils.findButtonAndBindClick(this, R.id.confirmButton, this);
		
		ViewUtils.getInstance();
		domainPickerButton = ViewUtils.findButtonAndBindClick(this, R.id.emailLastFixButton, this);
		
		AppUtils.focusEditText(this, nameEditText);
		
		if(getIntent().getExtras()!=null){
			if(getIntent().getExtras().get("email")!=null){
				email = (String) getIntent().getExtras().get("email");
			}
		}
		
		if(!AppUtils.isNullOrEmpty(email)){
			String tmp[] = email.split("@");
			if(tmp!=null){
				if(tmp.length>0)
					nameEditText.setText(tmp[0]);
				if(tmp.length>1){
					domainEditText.setText(tmp[1]);
				}
			}
		}
		
		try{
			setFinishOnTouchOutside(true); // 旧版系统不支持此方法
		}catch(Exception e){
			e.printStackTrace();
		}catch(NoSuchMethodError e){
			e.printStackTrace();
		}
		
		domainEditText.setOnFocusChangeListener(new EmailFocusChangeListener(this));
	}  

	
}
