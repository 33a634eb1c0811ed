package cn.ralderia.shell.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.HttpRequester;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs while message notices are on: once a minute it asks the server for the signed-in member's
 * new push messages, and MessageAffirmCallback turns the newest one into a notification.
 */
public class AppsUpdateService extends Service implements Runnable {

	static final long PERIOD = 60 * 1000;

	private final Handler handler = new Handler();
	private HttpRequester requester;

	@Override
	public void onCreate() {
		super.onCreate();
		requester = new HttpRequester(this);
		handler.post(this);
	}

	/** One poll, then the next one is scheduled. */
	public void run() {
		if (LoginSession.isLoggedIn(this) && !requester.isBusy()) {
			Map params = new HashMap();
			params.put("memberId", LoginSession.getCurrentMemberId(this));
			requester.postForm(new MessageAffirmCallback(this), "visitor/cms/pushMessage/listByCount.htm", params,
					"visitor/cms/pushMessage/listByCount.htm");
		}
		handler.postDelayed(this, PERIOD);
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new UpdateBinder(this);
	}
}
