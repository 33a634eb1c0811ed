/*
 * Collects a project-seeks-talent post through picker screens and a free-text description, then
 * posts it as a tip with tType "1". Each clickable row starts a picker with its own request code,
 * 1 to 8. onActivityResult writes the returned label into the row's TextView, and for codes 1 and
 * 5–8 it also stores the returned ":id" code in a String field that publish sends. The relation
 * choice switches between the share-percentage row and the salary row, and that visibility decides
 * both which row submit validates and which converter fills "fund". onCreate can prefill the four
 * project-status rows from ArticleManager's current article.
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
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.filters.CMFilterActivity;
import cn.ralderia.shell.cmke.filters.CMFilterMemberSkillActivity;
import cn.ralderia.shell.cmke.filters.CMFilterTypeListActivity;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

public class CMTieFindPeopleByProjectActivity extends CMRootActivity implements View.OnClickListener
{
  private RelativeLayout  skillLayout;
  private RelativeLayout  relationLayout;
  /**
   * onCreate hides salaryLayout; after any relation result exactly one of these two rows is
   * visible.
   */
  private RelativeLayout  percentageLayout;
  private RelativeLayout  salaryLayout;
  private RelativeLayout  peopleCountLayout;
  
  /**
   * Rows for progress, user count and profit, paired with progressText1–3 and with the progress,
   * userAmount and profit code fields.
   */
  private RelativeLayout  progressLayout1;
  private RelativeLayout  progressLayout2;
  private RelativeLayout  progressLayout3;
  
  
  
  private EditText  descEditText;

  private TextView  skillText;
  private TextView  relationText;
  private TextView  percentageText;
  private TextView  salaryText;
  private TextView  peopleCountText;

  private TextView  progressText1;
  private TextView  progressText2;
  private TextView  progressText3;
  
  private View  submitButton;
  /**
   * These hold codes for publish, not display text; they start empty and are set by the prefill in
   * onCreate or by picker results 5–8.
   */
  private String userAmount="";
  private String teamNumber="";
  private String progress="";
  private String profit="";
  /**
   * Set from the ":id" value of the request-1 skill picker.
   */
  private String columnId="";	// 栏目id
  private void hideKeyboard()
  {
    // Uses the description field's window token; called before every picker launch and before the
    // confirm dialog.
    AppUtils.hideKeyboard(this, this.descEditText.getApplicationWindowToken());
  }

  /**
   * Builds the form map and posts it; tType "1" marks this form, while the find-project form sends
   * "2".
   */
  public final void publish() {
	    // tStyle below is coded from relationText's label, and fund from either percentageText's
	    // or salaryText's label, through the locals as named here.
	    String skill= this.relationText.getText().toString();
	    String relation = this.percentageText.getText().toString();
	    String percentage = this.salaryText.getText().toString();
	    String desc = this.descEditText.getText().toString();
	    // The loading dialog is shown before posting; the response listener is given this
	    // activity.
	    showLoading2(this, "发布中...");
	    Map args = new HashMap();
	    args.put("memberId", LoginSession.getCurrentMemberId(this));
	    args.put("columnId", columnId);
	    args.put("tType", "1");
	    args.put("desc", desc);
	    args.put("tStyle", CodeConverter.roleToCode(skill));
	    // Example: if the relation result matched the option tested in onActivityResult, the
	    // percentage row is visible and fund = shareRangeToCode(percentage label); otherwise fund
	    // = fundRangeToCode(salary label).
	    if (percentageLayout.getVisibility()==View.VISIBLE)
	    	args.put("fund",CodeConverter.shareRangeToCode(relation));
	    else
	    	args.put("fund",CodeConverter.fundRangeToCode(percentage));
	    // These four are sent as empty strings if neither the prefill nor a picker set them.
	    args.put("mNum",teamNumber);
	    args.put("progress",progress);
	    args.put("userAmount",userAmount);
	    args.put("profit",profit);
	    args.put("tipVersion", "1");
	    this.httpRequest.postForm(new FindPeopleRequestListener(this), 
	      "v32/visitor/tips/create.htm", args, "v32/visitor/tips/create.htm");
	  }
  /**
   * Dispatches on the request codes used in onClick: 1 skill, 2 relation, 3 percentage, 4 salary,
   * 5 team size, 6 progress, 7 users, 8 profit.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A cancelled picker leaves every field unchanged.
    if (resultCode == RESULT_OK)
      if (requestCode == 1)
      {
        // Result keys repeat the "from" extra sent with the request, with ":id" appended for the
        // code; an OK result is expected to carry extras.
        String content = data.getExtras().getString("CMTieFindPeopleByProjectActivity_Skill");
        String Id =  data.getExtras().getString("CMTieFindPeopleByProjectActivity_Skill:id");
        this.skillText.setText(content);
        this.columnId=Id;
      }
      else if (requestCode == 2)
      {
        // CMFilterActivity results give only a "key" label, so codes 2–4 store no id; publish
        // converts their text with CodeConverter instead.
        String key = data.getExtras().getString("key");
        this.relationText.setText(key);
        // A trimmed match on this one option shows the percentage row and hides salary, and any
        // other relation does the reverse; this changes which row submit requires.
        if (AppUtils.isEqualTrimmed(key, "合伙人")){
        	this.percentageLayout.setVisibility(View.VISIBLE);
            this.salaryLayout.setVisibility(View.GONE);
        }
        else{
        	this.percentageLayout.setVisibility(View.GONE);
            this.salaryLayout.setVisibility(View.VISIBLE);
        }
      }
      else if (requestCode == 3)
      {
        String key = data.getExtras().getString("key");
        this.percentageText.setText(key);
      }
      else if (requestCode == 4)
      {
        String key = data.getExtras().getString("key");
        this.salaryText.setText(key);
      }
      else if (requestCode == 5)
      {
        String content = data.getExtras().getString("CMFilterTypeListActivity_teamNumber");
        String Id =  data.getExtras().getString("CMFilterTypeListActivity_teamNumber:id");
        this.peopleCountText.setText(content);
        this.teamNumber=Id;
      }
      else if (requestCode == 6)
      {
        String content = data.getExtras().getString("CMFilterTypeListActivity_schedule");
        String Id =  data.getExtras().getString("CMFilterTypeListActivity_schedule:id");
        this.progressText1.setText(content);
        this.progress=Id;
      }
      else if (requestCode == 7)
      {
        String content = data.getExtras().getString("CMFilterTypeListActivity_user");
        String Id =  data.getExtras().getString("CMFilterTypeListActivity_user:id");
        this.progressText2.setText(content);
        this.userAmount=Id;
      }
      else if (requestCode == 8)
      {
        String content = data.getExtras().getString("CMFilterTypeListActivity_isProfit");
        String Id =  data.getExtras().getString("CMFilterTypeListActivity_isProfit:id");
        this.progressText3.setText(content);
        this.profit=Id;
      }
  }

  public void onClick(View view)
  {
    // Each row hides the keyboard and starts its picker for a result; the request code here must
    // match its branch in onActivityResult.
    if (view == this.skillLayout) {
      hideKeyboard();
      Intent intent = new Intent(CMTieFindPeopleByProjectActivity.this, CMFilterMemberSkillActivity.class);
      intent.putExtra("from", "CMTieFindPeopleByProjectActivity_Skill");
      // limit, type, radio and loadType are passed to the skill picker as given; the "from" value
      // becomes the prefix of the result keys.
      intent.putExtra("limit", 1);
      intent.putExtra("type", 0);
      intent.putExtra("radio", false);
      intent.putExtra("loadType","62");
      intent.putExtra("title", "人才的职业特长");
      startActivityForResult(intent, 1);
    }
    else if (view == this.relationLayout)
    {
      hideKeyboard();
      Intent intent = new Intent(CMTieFindPeopleByProjectActivity.this, CMFilterActivity.class);
      // The relation row passes filter 34; the percentage and salary rows below pass 35 and 36 to
      // the same picker.
      intent.putExtra("filter", 34);
      intent.putExtra("radio", false);
      intent.putExtra("title", "对人才合作关系");
      startActivityForResult(intent, 2);
    }
    else if (view == this.percentageLayout)
    {
      hideKeyboard();
      Intent intent = new Intent(CMTieFindPeopleByProjectActivity.this, CMFilterActivity.class);
      intent.putExtra("filter", 35);
      intent.putExtra("radio", false);
      intent.putExtra("title", "股权出让的比例");
      startActivityForResult(intent, 3);
    }
    else if (view == this.salaryLayout)
    {
      hideKeyboard();
      Intent intent = new Intent(CMTieFindPeopleByProjectActivity.this, CMFilterActivity.class);
      intent.putExtra("filter", 36);
      intent.putExtra("radio", false);
      intent.putExtra("title", "您能提供的年薪");
      startActivityForResult(intent, 4);
    }
    else if (view == this.peopleCountLayout)
    {
      hideKeyboard();
      Intent intent = new Intent(CMTieFindPeopleByProjectActivity.this, CMFilterTypeListActivity.class);
      intent.putExtra("from", "CMFilterTypeListActivity_teamNumber");
      intent.putExtra("limit", 1);
      intent.putExtra("type", 0);
      intent.putExtra("radio", false);
      intent.putExtra("loadType","teamNumber");
      intent.putExtra("title", "目前团队人数");
      // Passes the row's current label, whether prefilled or picked, to the list picker; rows 6–8
      // do the same with their own labels.
      intent.putExtra("defaultText", this.peopleCountText.getText().toString());
      startActivityForResult(intent, 5);
    }
    else if (view == this.progressLayout1)
    {
      hideKeyboard();
      Intent intent = new Intent(CMTieFindPeopleByProjectActivity.this, CMFilterTypeListActivity.class);
      intent.putExtra("from", "CMFilterTypeListActivity_schedule");
      intent.putExtra("limit", 1);
      intent.putExtra("type", 0);
      intent.putExtra("radio", false);
      intent.putExtra("loadType","schedule");
      intent.putExtra("title", "项目目前进度");
      intent.putExtra("defaultText", this.progressText1.getText().toString());
      startActivityForResult(intent, 6);
    }
    else if (view == this.progressLayout2)
    {
      hideKeyboard();
      Intent intent = new Intent(CMTieFindPeopleByProjectActivity.this, CMFilterTypeListActivity.class);
      intent.putExtra("from", "CMFilterTypeListActivity_user");
      intent.putExtra("limit", 1);
      intent.putExtra("type", 0);
      intent.putExtra("radio", false);
      intent.putExtra("loadType","user");
      intent.putExtra("title", "项目用户数量");
      intent.putExtra("defaultText", this.progressText2.getText().toString());
      startActivityForResult(intent, 7);
    }
    else if (view == this.progressLayout3)
    {
      hideKeyboard();
      Intent intent = new Intent(CMTieFindPeopleByProjectActivity.this, CMFilterTypeListActivity.class);
      intent.putExtra("from", "CMFilterTypeListActivity_isProfit");
      intent.putExtra("limit", 1);
      intent.putExtra("type", 0);
      intent.putExtra("radio", false);
      intent.putExtra("loadType","isProfit");
      intent.putExtra("title", "项目盈利情况");
      intent.putExtra("defaultText", this.progressText3.getText().toString());
      startActivityForResult(intent, 8);
    }
    else if (view == this.submitButton)
    {
    	// Validation reads labels, not codes, so a row counts as chosen once it shows text.
    	String skill = this.skillText.getText().toString();
        String relation= this.relationText.getText().toString();
        String percentage=this.percentageText.getText().toString();
        String salary= this.salaryText.getText().toString();
        String peopleCount = this.peopleCountText.getText().toString();
        String progressText1 = this.progressText1.getText().toString();
        String progressText2 = this.progressText2.getText().toString();
        String progressText3 = this.progressText3.getText().toString();
        
        
        String desc = this.descEditText.getText().toString();
        if (AppUtils.isNullOrEmpty(skill)){
        showAlert("请选择人才的职业特长");
        }else if (AppUtils.isNullOrEmpty(relation))
        {
        showAlert("请选择对人才的合作关系");
        }
        else
        {
        // Only the visible one of percentage and salary is required; a missing value shows its
        // alert and returns early.
        if(percentageLayout.getVisibility()==View.VISIBLE)
        {
	        if (AppUtils.isNullOrEmpty(percentage)){
	          showAlert("请选择股权出让的比例");
	          return;
	        }
	      }else if (AppUtils.isNullOrEmpty(salary))
	        {
	          showAlert("请选择您能提供的年薪");
	          return;
		      }
        // The remaining checks stop at the first empty field; for example, with team size set but
        // progress empty, only the progress alert appears.
        if (AppUtils.isNullOrEmpty(peopleCount))
          showAlert("请选择目前团队的人数");
        else if (AppUtils.isNullOrEmpty(progressText1))
          showAlert("请选择项目目前进度");
        else if (AppUtils.isNullOrEmpty(progressText2))
          showAlert("请选择项目用户数量");
        else if (AppUtils.isNullOrEmpty(progressText3))
          showAlert("请选择项目盈利情况");
        else if (AppUtils.isNullOrEmpty(desc))
          showAlert("请填写点补充内容吧");
        else if (AppUtils.getCharCount(desc) > 100)
          showAlert("补充内容不能超过100字");
        else if (!this.httpRequest.isBusy() ){
          hideKeyboard();
          CustomDialogBuilder builder = new CustomDialogBuilder(this);
          builder.setDefaultTitle();
          builder.setMessage("确认发布？");
          builder.setConfirmButton("确定", new RetryDialogListener(this));
          builder.setCancelButton("取消", new DismissFindPeopleDialogListener(this));
          builder.create().show();
        }
        }
      }
    }
  



  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tie_find_people_by_project);
    setNavigationBarTitle("项目找人才");
    initBackListener(false);
    // initRightListener returns the submit view that onClick compares against.
    this.submitButton=initRightListener(false, "提交", this);
    this.skillLayout=ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.skillLayout, this);
    this.relationLayout=ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.relationLayout, this);
    this.percentageLayout=ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.percentageLayout, this);   
    this.salaryLayout=ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.salaryLayout, this);   
    this.peopleCountLayout=ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.peopleCountLayout, this);

    this.progressLayout1=ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.progressLayout1, this);
    this.progressLayout2=ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.progressLayout2, this);
    this.progressLayout3=ViewUtils.getInstance().findRelativeLayoutAndBindClick(this, R.id.progressLayout3, this);

    this.skillText=ViewUtils.getInstance().findTextView(this, R.id.skillTextView);
    this.relationText=ViewUtils.getInstance().findTextView(this, R.id.relationTextView);
    this.percentageText=ViewUtils.getInstance().findTextView(this, R.id.percentageTextView);
    this.salaryText=ViewUtils.getInstance().findTextView(this, R.id.salaryTextView);
    this.peopleCountText=ViewUtils.getInstance().findTextView(this, R.id.peopleCountTextView);

    this.progressText1=ViewUtils.getInstance().findTextView(this, R.id.progressTextView1);
    this.progressText2=ViewUtils.getInstance().findTextView(this, R.id.progressTextView2);
    this.progressText3=ViewUtils.getInstance().findTextView(this, R.id.progressTextView3);
    this.descEditText=ViewUtils.getInstance().findEditText(this, R.id.descEditText);
    // The salary row starts hidden and becomes visible only after a relation result that does not
    // match the option tested in onActivityResult.
    salaryLayout.setVisibility(View.GONE);
    
    
    // Each code is copied only when non-empty, together with its matching Str label, so prefilled
    // rows pass validation; an empty code leaves its row blank.
    AppsArticle cmke_currentArticle = ArticleManager.getInstance(this).getCurrentArticle();
    if(cmke_currentArticle!=null){
    String progress= cmke_currentArticle.getIsFinish();
    String profit= cmke_currentArticle.getIsProfit();
    String userAmount= cmke_currentArticle.getUserNum();
    String peopleCount= cmke_currentArticle.getPersonNum();
    
    String progressStr=cmke_currentArticle.getIsFinishStr();
    String profitStr= cmke_currentArticle.getIsProfitStr();
    String userAmountStr= cmke_currentArticle.getUserNumStr();
    String peopleCountStr= cmke_currentArticle.getPersonNumStr();
    if (!AppUtils.isNullOrEmpty(progress)){
    	this.progress=progress;
    	this.progressText1.setText(progressStr);
    }
    if (!AppUtils.isNullOrEmpty(profit)){
    	this.profit=profit;
    	this.progressText3.setText(profitStr);
    }
    if (!AppUtils.isNullOrEmpty(userAmount)){
    	this.userAmount=userAmount;
    	this.progressText2.setText(userAmountStr);
    }
    if (!AppUtils.isNullOrEmpty(peopleCount)){
    	this.teamNumber=peopleCount;
    	this.peopleCountText.setText(peopleCountStr);
    }
    }
    
  }

  public void onResume()
  {
    super.onResume();
  }
}
