/*
 * Splash screen that settles the first-run state, lays out the logos and ad image, then starts
 * loading. onCreate compares the app_version string with the version saved in prefs; a mismatch
 * sets firstInstall and the show-help pref. If a splash ad URL is saved, it is loaded into
 * advImageView and a message goes to timeoutHandler after 1000 ms; otherwise startLoading runs a
 * progress runnable and a wait thread at once. The helper handlers, threads and listeners are each
 * given this activity, and flags such as advDone, firstInstall and advClicked live here, set in
 * onClick, onProgressComplete and handleFromHome.
 */
package cn.ralderia.shell.cmke;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsGallery;
import cn.ralderia.shell.cmke.view.AppsPageControl;
import cn.ralderia.shell.cmke.view.ViewTag;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CMSplashActivity extends CMPredoActivity implements View.OnClickListener, SplashAdapterListener, ViewTag 
{
	AppsGallery gallery;
	AppsPageControl pageControl;
	SplashPageAdapter pageAdapter;
	Button skipButton;
	LinearLayout containerLayout;
	RelativeLayout layout0;
	RelativeLayout layout1;
	private ImageView logoImageView0;
	private ImageView logoImageView1;
	private ImageView logoImageView2;
	private AppsCacheImageView advImageView;
	
	/**
	 * Volatile, so a write by one thread is seen by the threads started in startLoading. Set to
	 * true by onProgressComplete.
	 */
	volatile boolean advDone = false;
	/**
	 * True after a version mismatch in onCreate or after handleFromHome.
	 */
	boolean firstInstall = false;
	boolean fromHome = false;
	private Bitmap advBitmap = null;
	
	List items = new ArrayList();
	int splashStep = 0;
	boolean advClicked = false;
	
	final Handler loadHandler = new SplashVersionHandler(this);
	
	public final void startLoading() 
	{
		new Thread(new SplashProgressRunnable(this)).start();
		new SplashWaitThread(this).start();
	}
	
	/** The progress run has ended, so the waiting thread goes on. */
	final void onProgressComplete() {
		advDone = true;
	}

	/** Opened again from the home menu: the intro pages show once more. */
	final void handleFromHome() {
		firstInstall = true;
	}

	final Handler timeoutHandler = new SplashLoadHandler(this);
	
	final Handler adTimeoutHandler = new SplashFirstInstallHandler(this);
	
	@Override
	public void onClick(View view)
	{
		AppUtils.disableViewTemporarily(view);
		
		if (view == skipButton) 
		{
			// Any pending skip message is removed first, so only one jump is queued; message 0 is
			// then posted with no delay.
			skipHandler.removeMessages(0);
			skipHandler.sendEmptyMessageDelayed(0, 0);
		} 
		else if (view == advImageView) 
		{
			// Only records the tap; nothing acts on it inside this method.
			advClicked = true;
		}
	}
	
	final Handler skipHandler = new SplashJumpHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_splash);
		
		MobclickAgent.setDebugMode(false);
		MobclickAgent.setCatchUncaughtExceptions(true);
		MobclickAgent.openActivityDurationTrack(false);
		
		// fromHome stays false unless the launching intent carries a fromHome extra, which must be
		// a Boolean for the cast.
		if (getIntent().getExtras() != null && getIntent().getExtras().get("fromHome") != null) 
		{
			fromHome = (Boolean) getIntent().getExtras().get("fromHome");	
		}
		
		String version = AppUtils.getString2(this, R.string.app_version);
		String firstInstallVersion = (String) PrefsUtil.getPref(this, "cmke.data", "version", "", 5);
		
		// A mismatch, including a missing saved version, counts as a first install and sets
		// FIRST_INSTALL_SHOULD_SHOW_HELP.
		if (!AppUtils.isEqualTrimmed(version, firstInstallVersion)) 
		{
			firstInstall = true;
			PrefsUtil.putPref(this, "FIRST_INSTALL_SHOULD_SHOW_HELP", true, 2);
		}
		
		gallery = (AppsGallery) findViewById(R.id.gallery);
		
		ViewUtils.getInstance();
		layout0 = ViewUtils.findRelativeLayout(this, R.id.layout0);
		ViewUtils.getInstance();
		layout1 = ViewUtils.findRelativeLayout(this, R.id.layout1);
		ViewUtils.getInstance();
		logoImageView0 = ViewUtils.findImageView(this, R.id.z_logo_imageView0);
		ViewUtils.getInstance();
		logoImageView1 = ViewUtils.findImageView(this, R.id.z_logo_imageView1);
		ViewUtils.getInstance();
		logoImageView2 = ViewUtils.findImageView(this, R.id.z_logo_imageView2);
		ViewUtils.getInstance();
		advImageView = (AppsCacheImageView) ViewUtils.findView(this, R.id.advPhotoImageView);
		ViewUtils.getInstance();
		skipButton = ViewUtils.findButtonAndBindClick(this, R.id.skipButton, this);
		ViewUtils.getInstance();
		containerLayout = ViewUtils.findLinearLayoutAndBindClick(this, R.id.containerLayout, null);
		
		advImageView.setOnClickListener(this);
		
		logoImageView2.setVisibility(View.GONE);
		logoImageView0.setVisibility(View.GONE);
		
		logoImageView0.setBackgroundDrawable(null);
		logoImageView2.setBackgroundDrawable(null);
		
		layout0.setPadding(0, DensityUtils.dpToPx(this, 150), 0, 0);
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) logoImageView1.getLayoutParams();
		// The visible middle logo is sized 140 x 51 dp, converted to pixels for the screen
		// density; the other two logos are hidden above.
		params.width = DensityUtils.dpToPx(CMSplashActivity.this, 140);
		params.height = DensityUtils.dpToPx(CMSplashActivity.this, 51);
		logoImageView1.setLayoutParams(params);
		
		boolean isStandard = AppUtils.isStandardAspect(this);
		
		int[] size = null;
		
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) advImageView.getLayoutParams();
		
		// Standard-aspect screens use a 320 x 384 base for the ad image, others 320 x 464.
		// computeSize's result is read as width then height.
		if (isStandard) 
		{
			size = AppUtils.computeSize(this, 320, 384);
		} 
		else 
		{
			size = AppUtils.computeSize(this, 320, 464);
		}
		
		layoutParams.width = size[0];
		layoutParams.height = size[1];
		advImageView.setLayoutParams(layoutParams);
		
		gallery.setOnItemClickListener(new SplashItemClickListener(this));
		
		// Start state: only containerLayout and layout0 show; the gallery, layout1 and the
		// four-dot page control stay hidden.
		gallery.setVisibility(View.GONE);
		containerLayout.setVisibility(View.VISIBLE);
		layout0.setVisibility(View.VISIBLE);
		layout1.setVisibility(View.GONE);
		
		ViewUtils.getInstance();
		pageControl = (AppsPageControl) ViewUtils.findView(this, R.id.pageControl);
		pageControl.setDrawableIds(new int[] { R.drawable.yd_dian2, R.drawable.yd_dian1 });
		pageControl.setCount(4);
		pageControl.setVisibility(View.GONE);
		
		gallery.setOnItemSelectedListener(new SplashItemSelectedListener(CMSplashActivity.this));
		
		String advListString = (String) PrefsUtil.getPref(this, "PARAM_splash_adv", "", 5);
		
		// With a saved ad, loading is deferred until timeoutHandler gets its delayed message;
		// without one, loading starts immediately.
		if (!AppUtils.isNullOrEmpty(advListString)) 
		{
			advImageView.loadImage(advListString, 999);
			timeoutHandler.sendMessageDelayed(new Message(), 1000);
		} 
		else 
		{
			startLoading();
		}
	}
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		
		new SplashGcThread(this).start();
		
	}

	
}
