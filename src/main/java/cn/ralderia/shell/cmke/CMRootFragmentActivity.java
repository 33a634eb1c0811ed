/*
 * Base FragmentActivity for screens with a navigation bar: it sets the bar title and button
 * visibility, owns two HttpRequester objects, and listens for the logout broadcast. onCreate or
 * onCreateBase builds both requesters before super.onCreate and registers a LogoutReceiver, which
 * on logout clears backgroundImageView, shows contentView and recycles bitmap. onDestroy recycles
 * bitmap, starts RootFragmentGcThread and unregisters the receiver. Back presses and the back key
 * share one path: an open reside menu is closed; otherwise the default back runs, or, when
 * exitArmed is set, the press-twice exit. MobclickAgent is told of each pause and resume.
 */
package cn.ralderia.shell.cmke;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.util.DelayedTask;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.LoadingCancelListener;

import com.umeng.analytics.MobclickAgent;

public class CMRootFragmentActivity extends FragmentActivity implements LoadingCancelListener
{
	protected ImageView backgroundImageView;
	protected Bitmap bitmap;
	protected View contentView;
	public HttpRequester httpRequest = null;
	protected HttpRequester uploadRequest = null;
	protected boolean initialized = false;
	private boolean exitArmed = false;
	/**
	 * Its busy state marks the window in which a second back press exits the process.
	 */
	DelayedTask exitHelper = new DelayedTask();
	
	private BroadcastReceiver logoutReceiver = new LogoutReceiver(this);
	
	public static void clearSession() 
	{
		
	}
	
	/**
	 * Registers or unregisters logoutReceiver. Any exception, such as unregistering a receiver
	 * that was never registered, is printed and swallowed so the lifecycle callback continues.
	 */
	private void setLogoutReceiverEnabled(boolean enable)
	{
		try 
		{
			if (enable) 
			{
				IntentFilter logoutFilter = new IntentFilter();
				logoutFilter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
				registerReceiver(logoutReceiver, logoutFilter);
			} 
			else
			{
				unregisterReceiver(logoutReceiver);
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Binds listener to the right button's layout, sets the button text, and returns the layout.
	 * Passing true for hide makes it GONE, so it takes no space; false makes it visible.
	 */
	public final View setRightButton(boolean hide, String title, View.OnClickListener listener) 
	{
		ViewUtils.getInstance();
		View layout = ViewUtils.findViewAndBindClick(CMRootFragmentActivity.this, R.id.nav_rightButton_layout, listener);
		ViewUtils.getInstance();
		Button button = ViewUtils.findButton(CMRootFragmentActivity.this, R.id.nav_rightButton);
		button.setText(title);
		layout.setVisibility(hide ? View.GONE : View.VISIBLE);
		
		return layout;
	}
	
	public void onReady() 
	{
		
	}
	
	/**
	 * Same setup as onCreate, plus initialized = true. The requesters are built before
	 * super.onCreate, and the receiver is registered after it.
	 */
	public final void onCreateBase(Bundle savedInstanceState) 
	{
		httpRequest = new HttpRequester(getApplicationContext());
		uploadRequest = new HttpRequester(getApplicationContext());
		super.onCreate(savedInstanceState);
		
		initialized = true;
		
		setLogoutReceiverEnabled(true);
	}
	
	public final void setTitle(String title) 
	{
		ViewUtils.getInstance();
		TextView textView = ViewUtils.findTextView(this, R.id.nav_titleTextView);
		textView.setText(title);
	}
	
	/**
	 * Passing true hides the back-button layout (GONE) and false shows it. Each call binds a new
	 * RootFragmentBackClickListener.
	 */
	public final void setBackButtonVisible(boolean hide) 
	{
		ViewUtils.getInstance();
		View.OnClickListener listener = new RootFragmentBackClickListener(this);
		
		View layout = ViewUtils.findViewAndBindClick(this, R.id.nav_backButton_layout, listener);
		layout.setVisibility(hide ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * Passing true hides the right-button layout and false shows it. Unlike setRightButton, the
	 * title and click listener are left unchanged.
	 */
	public final View setRightButtonVisible(boolean hide) 
	{
		ViewUtils.getInstance();
		View layout = ViewUtils.findView(this, R.id.nav_rightButton_layout);
		layout.setVisibility(hide ? View.GONE : View.VISIBLE);
		
		return layout;
	}
	
	public void onResumeExtra() 
	{

	}

	public void onSuspend() 
	{

	}
	
	public final View setLeftButtonVisible(boolean hide) 
	{
		ViewUtils.getInstance();
		View view = ViewUtils.findView(CMRootFragmentActivity.this, R.id.nav_leftButton_layout);
		view.setVisibility(hide ? View.GONE : View.VISIBLE);
		
		return view;
	}
	
	/**
	 * Asks the user to complete their personal information. Confirm goes to
	 * RootFragmentSessionEditDialogListener and cancel to RootFragmentDialogDismissListener.
	 */
	public final void showCompleteInfoDialog() 
	{
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setDefaultTitle();
		builder.setMessage("请先完善您的个人信息");
		builder.setConfirmButton("现在去完善", new RootFragmentSessionEditDialogListener(this));
		builder.setCancelButton("取消", new RootFragmentDialogDismissListener(this));
		builder.create().show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		httpRequest = new HttpRequester(getApplicationContext());
		uploadRequest = new HttpRequester(getApplicationContext());
		super.onCreate(savedInstanceState);
		
		setLogoutReceiverEnabled(true);
	}
	
	@Override
	public void onCancelLoadingDialog2() 
	{
		
	}
	
	// A second back press while exitHelper is busy kills the process
	@Override
	public void onBackPressed() 
	{
		try
		{
			StringBuilder sb = new StringBuilder();
			sb.append(exitArmed).append(" |");
			sb.toString();
			
			// An open reside menu takes the press and is only closed.
			if (ResideMenuManager.getInstance().isMenuOpen()) 
			{
				ResideMenuManager.getInstance().closeMenu();
			} 
			else 
			{
				if (exitArmed)
				{
					// Second press while exitHelper is busy: finish, then kill the process and
					// call System.exit. Each call is guarded, so a failure in one does not skip
					// the next.
					if (exitHelper.isBusy()) 
					{
						finish();
						
						try 
						{
							Process.killProcess(Process.myPid());
						} 
						catch (Exception e) 
						{
							
						}
						try
						{
							System.exit(0);
						}
						catch (Exception e)
						{
							
						}
					} 
					else
					{
						// First press: show the press-again toast with the app name and open the
						// exitHelper window.
						Toast.makeText(getApplicationContext(), "再按一次退出" + getResources().getString(R.string.app_name), 1000).show();
						exitHelper.start();
					}
				} 
				else 
				{
					super.onBackPressed();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			StringBuilder sb = new StringBuilder();
			sb.append(exitArmed).append(" |");
			sb.toString();
		}
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		
		// LogoutReceiver can recycle and null this bitmap too, so the null check keeps it from
		// being recycled twice.
		if (bitmap != null) 
		{
			bitmap.recycle();
			bitmap = null;
		}
		
		new RootFragmentGcThread(this).start();
		
		setLogoutReceiverEnabled(false);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		// The back key is consumed and sent through onBackPressed, so key events get the same menu
		// and exit handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			onBackPressed();
			result = true;
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
