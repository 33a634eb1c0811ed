/*
 * Shows a sign-in result screen for the AppsArticle passed in the "params" extra. onCreate picks
 * two tip lines and a face image from the article's status, day, next and txt1 fields, and closes
 * the screen when no article arrives. The cancel button only closes the screen. The news button
 * opens CMStudyDetailActivity with a fixed article and then closes this screen. Whenever an
 * article was loaded, onDestroy writes a per-member preference flag keyed by the article's last
 * sign time, whichever way the screen was closed.
 */
package cn.ralderia.shell.cmke.activity.sign;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.activity.news.CMStudyDetailActivity;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AutofitTextView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

@SuppressLint("NewApi")
public class CMSignActivity extends CMRootActivity implements View.OnClickListener
{
  private ImageView  faceImage;
  private AutofitTextView  tipText1;
  private AutofitTextView  tipText2;
  private Button  cancelButton;
  private Button  newsButton;
  private AppsArticle article=null;
  /**
   * Left empty so the back key is ignored; the screen closes only through its buttons or a finish
   * call.
   */
  public void onBackPressed()
  {
  }

  public void onClick(View view)
  {
    // Runs for every click before the view is compared with either button.
    AppUtils.disableViewTemporarily(view);
    if (view == this.cancelButton)
      finish();
    else if (view== this.newsButton)
    {
    	// 获取图文详情
    	AppsArticle article=new AppsArticle();
    	// The detail screen receives this hand-built article under "detail", carrying only an id
    	// and a title.
    	article.setId("603");
    	article.setTitle("竞争力攻略");
      	Intent intent = new Intent(CMSignActivity.this, CMStudyDetailActivity.class);
  		intent.putExtra("title", "签到攻略");
  		intent.putExtra("detail", article);
  		intent.putExtra("advKey", "news");
  		this.startActivity(intent);
  	
    	// Finishing after startActivity takes this screen off the back stack, so returning from
    	// the detail does not show it again.
    	finish();
    }
   
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    // Window features must be requested before setContentView; Android throws if the order is
    // reversed.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_sign);
    // Both checks guard the cast: with no extras or no "params", article stays null and the else
    // branch at the end finishes the activity.
    if((getIntent().getExtras()!=null)&&(getIntent().getExtras().get("params")!=null)){
        article=(AppsArticle) getIntent().getExtras().get("params");
    }
    this.faceImage=ViewUtils.getInstance().findImageView(this, R.id.faceImageView);
    this.tipText1=(AutofitTextView) ViewUtils.getInstance().findView(this, R.id.tipTextView1);
    this.tipText2=(AutofitTextView) ViewUtils.getInstance().findView(this, R.id.tipTextView2);
    this.cancelButton=ViewUtils.getInstance().findButtonAndBindClick(this, R.id.cancelButton,this);
    this.newsButton=ViewUtils.getInstance().findButtonAndBindClick(this, R.id.newsButton, this);
    
        if(article!=null){
        String signDay=article.getDay();
        String signDays=article.getNext();
        String signRights=article.getTxt1();
        String signState=article.getStatus();
	
        String signText1="";
        String signText2="";
        boolean signFlag=true;
        // Example: status "1" with day "1" and next "6" takes the single-day wording; day "5"
        // takes the consecutive-days wording, both with next as the remaining count.
        if (AppUtils.isEqualTrimmed(signState,"1"))
        {
        	if (AppUtils.isEqualTrimmed(signDay,"1"))
        		signText1="您已签到"+signDay+"天,还差"+signDays+"天";
        	else
        		signText1="您已连续签到"+signDay+"天,还差"+signDays+"天";
        	signText2="就能享受"+signRights+"啦";
        }
        else if (AppUtils.isEqualTrimmed(signState,"2"))
        {
        	signText1="联系秘书"+signRights+"吧";
        	signText2="明天继续签到有更大在惊喜";
        }
        else if (AppUtils.isEqualTrimmed(signState,"3"))
        {
        	// Only status "3" clears signFlag, which selects kjqd2 instead of kjqd1 below; in this
        	// case getDay fills the remaining-days slot.
        	signFlag=false;
        	signText1="昨天忘了签到哦";
        	signText2="重新签到,还差"+signDay+"天享受"+signRights+"哦";
        }
        else
        {
        	finish();
        }
        
        tipText1.setText(signText1);
        tipText2.setText(signText2);
        if (signFlag)
        	faceImage.setBackgroundResource(R.drawable.kjqd1);
        else
        	faceImage.setBackgroundResource(R.drawable.kjqd2);
    }else{
    	finish();
    }
      }
      public void onDestroy()
      {
        if(article!=null){
        
            String signCurrentDay=article.getLastSignTime();
            // The key joins the member id, the article's last sign time and a fixed suffix, so
            // each member gets a separate flag per sign time.
            String signTodayFlag=LoginSession.getCurrentMemberId(this)+"_"+signCurrentDay+"_"+"SignToDayFlag";
            PrefsUtil.putPref(this,signTodayFlag,Boolean.valueOf(true),2);
        }
        super.onDestroy();
    }
}
