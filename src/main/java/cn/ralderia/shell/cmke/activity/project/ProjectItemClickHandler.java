/*
 * Turns taps on a project list row into actions on the list activity. The primary and secondary
 * touches toggle interest and attention. The tertiary touch asks for confirmation before deleting,
 * and the quaternary touch opens an email app addressed to the current venue. Menu clicks clear
 * the row selection and then branch on a trigger code: 1 and 4 open chat with the project's member
 * after login, 2 opens the project detail, and 3 opens or explains the business plan.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectItemClickHandler implements ProjectItemListener {

	final CMProjectBusinessListViewActivity activity;

	ProjectItemClickHandler(CMProjectBusinessListViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrimaryTouch(AppsArticle article) {
		activity.toggleInterest(article);
	}

	@Override
	public final void onMenuClick(AppsArticle article,
			ProjectBusinessListAdapter listAdapter, int trigger) {
		// Clearing the selected id and refreshing drops the row selection before any trigger
		// branch runs.
		listAdapter.setSelectedId("");
		listAdapter.notifyDataSetChanged();
		// Trigger 1: if the meet value parses to 0 or less, the article is marked "1" at once and
		// createNegotiation runs 500 ms later. Chat opens in either case, as long as login
		// succeeds.
		if (trigger == 1) {
			if (LoginSession.requireLogin(activity)) {
				if (AppUtils.toInteger(article.getIsMeet(), 0).intValue() <= 0) {
					article.setIsMeet("1");
					listAdapter.notifyDataSetChanged();
					new Handler().postDelayed(
							new DelayedShareEmailRunnable(this, article), 500L);
				}

				// Chat receives a new article that carries only the member name and id, not the
				// whole project.
				AppsArticle contact = new AppsArticle();
				contact.setMemberName(article.getMemberName());
				contact.setMemberId(article.getMemberId());
				Intent chatIntent = new Intent(activity,
						CMChatActivity.class);
				chatIntent.putExtra("detail", contact);
				activity.startActivity(chatIntent);

			}

		} else if (trigger == 2) {
			Intent intent = new Intent(activity,
					CMProjectDetailNewActivity.class);
			intent.putExtra("isFromDelivery", true);
			intent.putExtra("noNeedToShowUnpassed", true);
			intent.putExtra("detail", article);
			activity.startActivity(intent);

		} else if (trigger == 3) {
			// A bpStatus of "1", "3" or "0" only shows an alert. "2" and "4" open the plan, and
			// "4" also sets isPPT. Any other value does nothing.
			String bpStatus = article.getBpStatus();

			if ("1".equals(bpStatus)) {
				activity.showAlert(
						"Ta商业计划书还在审核中，请耐心等待一下下^_^", "知道了");
			} else if ("3".equals(bpStatus)) {
				activity.showAlert(
						"Ta的商业计划书审核未通过哦^_^", "知道了");
			} else if ("0".equals(bpStatus)) {
				activity.showAlert(
						"Ta还没创建商业计划书哦^_^",
						"知道了");
			} else if ("2".equals(bpStatus) || "4".equals(bpStatus)) {

				String projectBP2 = article.getProjectBP2();
				String projectName = article.getTitle();
				if (AppUtils.isNullOrEmpty(projectBP2)) {

					activity.showAlert("该项目暂无BP");
				} else {
					Intent bpIntent = new Intent(activity,
							CMProjectBussinessPlanDetailActivity.class);
					bpIntent.putExtra("bpUrl", projectBP2);
					bpIntent.putExtra("projectName", projectName);
					if (AppUtils.isEqualTrimmed(bpStatus, "4")) {
						bpIntent.putExtra("isPPT", true);
					}
					activity.startActivity(bpIntent);
				}

			}

		} else if (trigger == 4) {

			if (LoginSession.requireLogin(activity)) {
				// Trigger 4 prefills the chat with a message. If a current venue article exists,
				// its fixed phone and address are appended.
				String content = "我们觉得您的项目不错，欢迎联系我详谈入驻事宜";

				AppsArticle venueArticle = ArticleManager
						.getInstance(activity).getCurrentArticle();
				if (venueArticle != null) {
					content = content
							+ "，我们的座机是"
							+ venueArticle.getFixedPhone()
							+ "，我们的地址是"
							+ venueArticle.getAddress();
				}

				// Unlike trigger 1, the meet value is not set before the delayed negotiation is
				// posted.
				if (AppUtils.toInteger(article.getIsMeet(), 0).intValue() <= 0) {
					new Handler().postDelayed(new ShareEmailRunnable(this,
							article), 500);
				}

				AppsArticle contact = new AppsArticle();
				contact.setMemberName(article.getMemberName());
				contact.setMemberId(article.getMemberId());
				Intent chatIntent = new Intent(activity,
						CMChatActivity.class);
				chatIntent.putExtra("detail", contact);
				chatIntent.putExtra("defaultText", content);
				activity.startActivity(chatIntent);

			}
		}
	}

	@Override
	public final void onSecondaryTouch(AppsArticle article) {
		activity.toggleAttention(article);
	}

	@Override
	public final void onTertiaryTouch(AppsArticle item) {
		CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(
				activity);
		dialogBuilder.setDefaultTitle();
		dialogBuilder.setMessage("是否删除？");
		dialogBuilder.setConfirmButton("确定",
				new DeleteConfirmListener(this, item));
		dialogBuilder.setCancelButton("取消",
				new DismissDialogListener(this));
		dialogBuilder.create().show();
	}
	@Override
	public final void onQuaternaryTouch(AppsArticle article) {
		AppsArticle venueArticle = ArticleManager.getInstance(
                activity.getApplicationContext()).getCurrentArticle();
		// Nothing happens unless a current venue article exists and has a non-empty email.
		if (venueArticle != null) {

			String email = venueArticle.getEmail();
			
			if(!AppUtils.isNullOrEmpty(email)){
				String projectName = article.getTitle();
				String projectBP2 = article.getProjectBP2();
				String shareLink = article.getShareLink2();
				String projectEmail = article.getEmail();
				String projectPhone = article.getPhone();

				String emailContent = "这是来自"+article.getMemberName()+"的"+projectName+"项目\n"+"项目详情如下："+"\n"+shareLink+"\n\n"+"商业计划书链接："+"\n"+projectBP2+"\n\n"+"该创业者联系方式："+"\n"+projectPhone+"  "+projectEmail;
				// Errors from starting the mail intent, such as no app handling it, are printed
				// and swallowed rather than crashing the screen.
				try{
					String mTo =mTo =  "mailto:" + email; 
					  
	            	// ACTION_SENDTO with a mailto URI sends the intent only to apps that handle
	            	// email addresses.
	            	Intent _Intent = new Intent(Intent.ACTION_SENDTO);  
	            	        _Intent.setData(Uri.parse(mTo));  
	            	//设置默认发送的邮件体。  
	            	        _Intent.putExtra(Intent.EXTRA_TEXT,emailContent);  
	            	//设置邮件标题  
	            	        _Intent.putExtra(Intent.EXTRA_SUBJECT, "示例应用推荐-"+projectName);  
	            	        activity.startActivity(_Intent);  				
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
}
