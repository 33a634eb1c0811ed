/*
 * Collects a talent-seeks-project post: a domain chosen in CMFilterMemberSkillActivity, an
 * identity chosen in CMFilterActivity, and a free-text description, sent as a tip with tType "2".
 * onClick launches the two pickers with request codes 1 and 2. For submit, onClick validates the
 * form and shows a confirm dialog. onActivityResult shows both labels and keeps the domain's code
 * in columnId, which publish sends together with the coded identity.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;

import java.util.HashMap;
import java.util.Map;

public class CMTieFindProjectByPeopleActivity extends CMRootActivity
  implements View.OnClickListener
{
  private RelativeLayout  domainLayout;
  private RelativeLayout  identityLayout;
  private EditText  descEditText;

  private TextView  domainText;
  private TextView  identityText;
  private View  submitButton;
  private String columnId="";	// 栏目id
  /**
   * Uses the description field's window token; called before each picker and before the confirm
   * dialog.
   */
  private void hideKeyboard()
  {
    AppUtils.hideKeyboard(this, this.descEditText.getApplicationWindowToken());
  }

  /**
   * Only columnId, the identity label coded by roleToCode, and the description carry user input;
   * the other values are fixed.
   */
  public final void publish() {
	    String resource = this.identityText.getText().toString();
	    String desc = this.descEditText.getText().toString();
	    showLoading2(this, "发布中...");
	    Map args = new HashMap();
	    args.put("memberId", LoginSession.getCurrentMemberId(this));
	    args.put("columnId", columnId);
	    args.put("tType", "2");
	    args.put("desc", desc);
	    args.put("tStyle", CodeConverter.roleToCode(resource));
	    args.put("tipVersion", "1");
	    this.httpRequest.postForm(new FindProjectHttpListener(this), 
	      "v32/visitor/tips/create.htm", args, "v32/visitor/tips/create.htm");
	  }
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Cancelled pickers change nothing. Result keys repeat the "from"
    // extra, with ":id" appended for the code.
    if (resultCode == RESULT_OK)
      if (requestCode == 1)
      {
        String content = data.getExtras().getString("CMTieFindProjectByPeopleActivity_Lingyu");
        String Id =  data.getExtras().getString("CMTieFindProjectByPeopleActivity_Lingyu:id");
        this.domainText.setText(content);
        this.columnId=Id;
      }
      
      else if (requestCode == 2)
      {
        // The identity picker returns only a label, so it is converted to a code at publish time
        // instead of being stored.
        String key = data.getExtras().getString("key");
        this.identityText.setText(key);
      }
  }

  public void onClick(View view)
  {
    if (view == this.domainLayout) {
      hideKeyboard();
      Intent intent = new Intent(CMTieFindProjectByPeopleActivity.this, CMFilterMemberSkillActivity.class);
      intent.putExtra("from", "CMTieFindProjectByPeopleActivity_Lingyu");
      intent.putExtra("limit", 1);
      // type 2 and loadType "1" are passed to the picker as given; the "from" string is the
      // result-key prefix read in onActivityResult.
      intent.putExtra("type", 2);
      intent.putExtra("radio", false);
      intent.putExtra("loadType","1");
      intent.putExtra("title", "想加入项目的领域");
      startActivityForResult(intent, 1);
    }
    else if (view == this.identityLayout)
    {
      hideKeyboard();
      Intent intent = new Intent(CMTieFindProjectByPeopleActivity.this, CMFilterActivity.class);
      // Filter 34 is the same value the find-people form passes for its relation row.
      intent.putExtra("filter", 34);
      intent.putExtra("radio", false);
      intent.putExtra("title", "您想成为什么身份");
      startActivityForResult(intent, 2);
    }
    else if (view == this.submitButton)
    {
        // Validation order: domain, identity, non-empty description, then a description count of
        // at most 100; the first failure shows its alert and nothing else happens.
        String domain = this.domainText.getText().toString();
        String identity= this.identityText.getText().toString();
        String desc = this.descEditText.getText().toString();

        if (AppUtils.isNullOrEmpty(domain))
        showAlert("请选择想加入项目的领域");
        	 else if (AppUtils.isNullOrEmpty(identity))
        	          showAlert("请选择想成为什么身份");

        else if (AppUtils.isNullOrEmpty(desc))
          showAlert("请填写点补充内容吧");
        else if (AppUtils.getCharCount(desc) > 100)
          showAlert("补充内容不能超过100字");
        else if (!this.httpRequest.isBusy() ){
          hideKeyboard();
          CustomDialogBuilder builder = new CustomDialogBuilder(this);
          builder.setDefaultTitle();
          builder.setMessage("确认发布？");
          builder.setConfirmButton("确定", new FindProjectDialogConfirmListener(this));
          builder.setCancelButton("取消", new DismissDialogListener(this));
          builder.create().show();
        }
      }
    }
  



  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tie_find_project_by_people);
    setNavigationBarTitle("人才找项目");
    initBackListener(false);
    this.submitButton=initRightListener(false, "提交", this);
    // The domain row and its label use the lingyu view ids.
    this.domainLayout=ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.lingyuLayout, this);
    this.identityLayout=ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.identityLayout, this);
    this.domainText=ViewUtils.getInstance().findTextView(this, R.id.lingyuTextView);
    this.identityText=ViewUtils.getInstance().findTextView(this, R.id.identityTextView);
    this.descEditText=ViewUtils.getInstance().findEditText(this, R.id.descEditText);
    
  }

  public void onResume()
  {
    super.onResume();
  }
}
