/*
 * Base activity for the home screen whose back press, unless vetoed, runs a press-twice exit. The
 * first press shows a toast and starts exitHelper; a second press while exitHelper is busy
 * finishes the activity and kills the process. onKeyDown sends the back key through the same path,
 * and MobclickAgent is told of each pause and resume.
 */
package cn.ralderia.shell.cmke;

import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.ralderia.shell.cmke.util.DelayedTask;

import com.umeng.analytics.MobclickAgent;

public class CMRootHomeActivity extends FragmentActivity 
{
	DelayedTask exitHelper = new DelayedTask();
	
	/**
	 * Optional. When null, every back press reaches the exit logic.
	 */
	private ConditionCheck backInterceptor;
	
	public final void setBackInterceptor(ConditionCheck interceptor) 
	{
		this.backInterceptor = interceptor;
	}
	
	// A second back press while exitHelper is busy kills the process
	@Override
	public void onBackPressed() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append(exitHelper.isBusy()).append(" |");
		sb.toString();
		
		// A set interceptor whose check() returns false swallows the press: no toast, no exit and
		// no default back behaviour.
		if (backInterceptor == null || backInterceptor.check()) 
		{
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
				Toast.makeText(getApplicationContext(), "再按一次退出" + getResources().getString(R.string.app_name), 1000).show();
				exitHelper.start(); 
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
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
		
		new RootHomeGcThread(this).start();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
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
