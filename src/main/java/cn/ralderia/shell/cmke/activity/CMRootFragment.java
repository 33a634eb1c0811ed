/*
 * Base fragment that gives subclasses shared helpers. It provides a reusable loading dialog,
 * alert, confirm and profile prompts, a message that closes itself, page counting from a server
 * map and a repeating timer task. The HTTP, loading and cancel callbacks are empty hooks for
 * subclasses to override. updatePaging writes totalPages and currentPage, which isLastPage then
 * reads.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;

import cn.ralderia.shell.cmke.Reloadable;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.CustomDialog;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.LoadingCancelListener;
import cn.ralderia.shell.cmke.view.LoadingDialogListener;
import cn.ralderia.shell.cmke.view.LoadingTextDialog;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CMRootFragment extends Fragment implements HttpRequestListener, LoadingDialogListener, LoadingCancelListener {
	
	/**
	 * Created lazily on the first showLoading call, then reused for the life of the fragment.
	 */
	LoadingTextDialog loadingDialog;
	
	/**
	 * Zero is the starting value; updatePaging sets both fields and isLastPage compares them.
	 */
	public int totalPages = 0;
	public int currentPage = 0;
	
	/**
	 * The dialog keeps the context of the first call, and the message is not shown again while the
	 * dialog is already visible.
	 */
	public final void showLoading(Context context, String text){
		if (loadingDialog == null) loadingDialog = new LoadingTextDialog(context, this);
		if (!loadingDialog.isShowing()) loadingDialog.showWithMessage(text);
	}

	public final void showToast(String text){ showToastMessage(text); }
	
	public final void showAlertDialog(String message, String buttonTitle){
		CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(getActivity());
		dialogBuilder.setDefaultTitle();
		dialogBuilder.setMessage(message);
		// The confirm listener receives this fragment, so the dialog can close through it.
		dialogBuilder.setConfirmButton(buttonTitle, new FragmentDismissListener(this));
		CustomDialog customDialog = dialogBuilder.create();
		customDialog.show();
	}
	
	public final void showConfirmDialog(String message, String buttonTitle, Reloadable callback){
		CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(getActivity());
		dialogBuilder.setDefaultTitle();
		dialogBuilder.setMessage(message);
		// The Reloadable callback is handed to the confirm listener along with this fragment.
		dialogBuilder.setConfirmButton(buttonTitle, new FragmentConfirmListener(this, callback));
		CustomDialog customDialog = dialogBuilder.create();
		customDialog.show();
	}

	/**
	 * Empty hooks that subclasses override to react to the start and end of a load.
	 */
	public void onLoadStart(){}

	public void onLoadFinish() {}

	@Override
	public void onCancelLoadingDialog() {}

	@Override
	public void onCancelLoadingDialog2() {}

	@SuppressWarnings("rawtypes")
	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName, String key){}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key){}
	
	@SuppressWarnings("rawtypes")
	public void updatePaging(Map errorMap){
		// A null map leaves both page fields unchanged.
		if (errorMap == null){
			return;
		}
		Integer totalRecord = AppUtils.toInteger(errorMap.get("totalRecord"));
		Integer pageNum = AppUtils.toInteger(errorMap.get("pageNum"));
		Integer pageSize = AppUtils.toInteger(errorMap.get("pageSize"));
		
		// A value of -1 is treated as absent, and a page size of 0 is skipped to avoid division by
		// zero; the page count rounds up, e.g. 45 records at 20 per page gives 45/20 = 2 plus 1,
		// so 3 pages, while 40 records gives exactly 2.
		if ((totalRecord != -1) && (pageSize != -1) && (pageSize != 0)){
			if (totalRecord % pageSize == 0)
				totalPages = totalRecord / pageSize;
			else 
				totalPages = (totalRecord / pageSize) + 1;
		}
		// The page number is updated on its own, even when the total could not be computed.
		if ((pageNum != -1)) currentPage = pageNum;
		
		String paging = "(" + String.valueOf(currentPage) + "," + String.valueOf(this.totalPages) + ")";
	}
	
	// 定时器
	private Timer timer;
	private TimerTask timerTask;
	public void onDataLoaded(){}
	/**
	 * Scheduling cancels and drops any earlier timer and task before creating new ones, so
	 * repeated calls never stack; FragmentRefreshTask then runs on the Timer's own thread every
	 * period milliseconds after firstDelay milliseconds.
	 */
	public final void scheduleTimer(boolean schedule, int firstDelay, int period){
		try {
			if (schedule){
				if (timer != null){
					timer.cancel();
					timer = null;
				}
				if (timerTask != null){
					timerTask.cancel();
					timerTask = null;
				}
				timer = new Timer();
				timerTask = new FragmentRefreshTask(this);
				timer.scheduleAtFixedRate(timerTask, firstDelay, period);
			}
			else{
				// Stopping cancels both objects but keeps the references; a later schedule call
				// replaces them.
				if (timer != null) timer.cancel();
				if (timerTask != null) timerTask.cancel();
			}
		} catch (Exception e){ e.printStackTrace(); }
	}
	
	// 显示短暂提示框，1.5 秒后关闭
	public final void showToastMessage(String message){
		// A dialog with no buttons is shown, and DismissDialogTask closes it 1500 ms later; new
		// Handler() needs a thread with a Looper, normally the main thread, and any failure is
		// only printed.
		try {
			CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(getActivity());
			dialogBuilder.setDefaultTitle();
			dialogBuilder.setMessage(message);
			CustomDialog customDialog = dialogBuilder.create();
			customDialog.show();
			CustomDialog.hideButtons();
			new Handler().postDelayed(new DismissDialogTask(this, customDialog), 1500);
		} catch (Exception e){ e.printStackTrace(); }
	}
	
	// hide dialog
	public final void dismissLoading(){
		// Cancels only a dialog that exists and is showing, so it is safe to call before any
		// showLoading.
		if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.cancel();
	}
	
	/**
	 * For example, 3 pages with currentPage 3 or 4 gives true, currentPage 2 gives false, and
	 * totalPages 0 always gives true, whatever the current page.
	 */
	public boolean isLastPage(){
		if (currentPage > totalPages || totalPages == 0
			|| (currentPage ==  totalPages && currentPage != 0 && totalPages != 0)
			|| (currentPage == totalPages && currentPage == 0 && totalPages == 0)){
			return true;
		}
		else return false;
	}
	
	/**
	 * Offers an edit-profile action and a cancel action, each with its own listener that receives
	 * this fragment.
	 */
	public void promptCompleteProfile(){
		CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(getActivity());
		dialogBuilder.setDefaultTitle();
		dialogBuilder.setMessage("请先完善您的个人信息");
		dialogBuilder.setConfirmButton("现在去完善", new FragmentEditProfileListener(this));
		dialogBuilder.setCancelButton("取消", new FragmentCancelListener(this));
		CustomDialog customDialog = dialogBuilder.create();
		customDialog.show();
	}
}
