package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoadListener;

import com.angel.devil.loader.BitmapSource;
import com.angel.devil.view.AsyncImageView;
import com.angel.devil.view.ImageLoadObserver;

/**
 * An image loaded from a URL (or a local path) and cached on disk, over a centred spinner. The
 * int after the URL is the tag that keeps a recycled cell from showing an older image; a float
 * is the corner radius as a ratio of the width (0.5 gives a circle); a String key names the
 * cached copy; a resource id is the placeholder shown until the image arrives. Each load pairs a
 * handler (on the UI thread), a callback and a loader of its own.
 */
public class AppsCacheImageView extends RelativeLayout {

	public AsyncImageView image;
	/** The same view as image. */
	public AsyncImageView imageView;
	public Context context;
	private ProgressBar progressBar;

	public AppsCacheImageView(Context context) {
		super(context);
		initView(context);
	}

	public AppsCacheImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AppsCacheImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LinearLayout ll = new LinearLayout(context);
		addView(ll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ll.setGravity(Gravity.CENTER);
		ll.setBackgroundColor(Color.TRANSPARENT);
		progressBar = new ProgressBar(context);
		ll.addView(progressBar, new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 20.0F),
				DensityUtils.dpToPx(context, 20.0F)));
		progressBar.setVisibility(View.GONE);
		image = new AsyncImageView(context);
		imageView = image;
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** true hides the spinner. */
	public final void setLoadingVisible(boolean hidden) {
		progressBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

	public final void setLoadingHidden(boolean hidden) {
		setLoadingVisible(hidden);
	}

	public final void setLoadFinished(boolean finished) {
		setLoadingVisible(finished);
	}

	public final void setImageLoaded(boolean loaded) {
		setLoadingVisible(loaded);
	}

	/** Shows the drawable (null clears the image) instead of any load still running. */
	public final void setDrawable(Drawable drawable) {
		image.setDrawable(drawable);
		setLoadingVisible(true);
	}

	public final void setImage(Drawable drawable) {
		setDrawable(drawable);
	}

	public final void setPhoto(Drawable drawable) {
		setDrawable(drawable);
	}

	private void start(String url, int tag, int defaultRes, ImageLoadObserver callback, BitmapSource loader, String key) {
		setLoadingVisible(AppUtils.isNullOrEmpty(url));
		if (defaultRes > 0) image.setDefaultImage(ImageCache.loadDrawable(context, defaultRes));
		image.setLoadCallback(callback);
		image.setTag(Integer.valueOf(tag));
		image.loadImage(url, loader, key == null ? url : url + key);
	}

	public final void loadImage(String url, int tag) {
		Handler handler = new RefreshHandler(this);
		start(url, tag, 0, new ViewLoadSignal(this, handler), new PathBitmapLoader(this, url, handler), null);
	}

	public final void loadImageWithTag(String url, int tag) {
		Handler handler = new CacheImageRefreshHandler(this);
		start(url, tag, 0, new ImageLoadHandlerCallback(this, handler), new BitmapLoadTask(this, url, handler), null);
	}

	/** tag, then the placeholder. */
	public final void loadImage(String url, int tag, int defaultRes) {
		Handler handler = new ViewRefreshHandler(this);
		start(url, tag, defaultRes, new ViewLoadForwarder(this, handler), new PathBitmapLoader(this, url, handler), null);
	}

	public final void setImage(String url, int tag, int defaultRes) {
		Handler handler = new ImageResetHandler(this);
		start(url, tag, defaultRes, new BitmapHandlerCallback(this, handler), new PlainBitmapTask(this, url, handler), null);
	}

	public final void loadImage(String url, int tag, float ratio) {
		Handler handler = new ScaledImageRefreshHandler(this);
		start(url, tag, 0, new ViewLoadRelay(this, handler), new ScaledBitmapLoader(this, url, ratio, handler), null);
	}

	public final void loadImageWithRadius(String url, int tag, float ratio) {
		Handler handler = new ImageUpdateHandler(this);
		start(url, tag, 0, new BitmapDispatchCallback(this, handler), new LoadScaledBitmapTask(this, url, ratio, handler), null);
	}

	public final void loadImage(String url, int tag, String key) {
		Handler handler = new ViewRefreshNotifier(this);
		start(url, tag, 0, new ViewLoadSender(this, handler), new KeyedBitmapLoader(this, url, key, handler), key);
	}

	public final void loadShareImage(String url, int tag, String key) {
		Handler handler = new ImageInvalidateHandler(this);
		start(url, tag, 0, new BitmapForwardCallback(this, handler), new PairedBitmapLoader(this, url, key, handler), key);
	}

	/** circular gives a round copy of the keyed image. */
	public final void loadImage(String url, int tag, boolean circular, String key) {
		Handler handler = new ImageRedrawHandler(this);
		start(url, tag, 0, new ViewLoadPublisher(this, handler), new CircularBitmapLoader(this, url, key, circular, handler), key);
	}

	public final void loadPhoto(String url, int tag, boolean circular, String key) {
		loadImage(url, tag, circular, key);
	}

	public final void loadImage(String url, int tag, float ratio, String key) {
		loadImage(url, 0, tag, ratio, key);
	}

	public final void loadImageWithKey(String url, int tag, float ratio, String key) {
		Handler handler = new ImageLoadedHandler(this, key);
		start(url, tag, 0, new BitmapMessageCallback(this, handler), new LoadBlurredBitmapTask(this, url, key, ratio, handler), key);
	}

	public final void loadRoundedImage(String url, int tag, float ratio, String key) {
		Handler handler = new ImageLoadedHandler(this, key);
		start(url, tag, 0, new BitmapPostCallback(this, handler), new LoadCachedBlurTask(this, url, key, ratio, handler), key);
	}

	public final void loadMemberImage(String url, int tag, float ratio, String key) {
		loadImage(url, 0, tag, ratio, key);
	}

	/** The placeholder, then the tag. */
	public final void loadImage(String url, int defaultRes, int tag, float ratio) {
		Handler handler = new ImageRefreshHandler(this);
		start(url, tag, defaultRes, new ViewLoadEmitter(this, handler), new ScaledBitmapLoader(this, url, ratio, handler), null);
	}

	public final void loadImageWithDefault(String url, int defaultRes, int tag, float ratio) {
		loadImage(url, defaultRes, tag, ratio);
	}

	/** The placeholder, then the tag. */
	public final void loadImage(String url, int defaultRes, int tag, float ratio, String key) {
		Handler handler = new ViewRefreshReceiver(this);
		start(url, tag, defaultRes, new ViewLoadReporter(this, handler), new RatioPairBitmapLoader(this, url, key, ratio, handler), key);
	}

	public final void load(String url, int defaultRes, int tag, float ratio, String key) {
		loadImage(url, defaultRes, tag, ratio, key);
	}

	public final void loadImageWithDefault(String url, int defaultRes, int tag, float ratio, String key) {
		loadImage(url, defaultRes, tag, ratio, key);
	}

	public final void loadImageWithPlaceholder(String url, int defaultRes, int tag, float ratio, String key) {
		loadImage(url, defaultRes, tag, ratio, key);
	}

	/** Rows of long lists: the image is decoded at half size. */
	public final void loadListImage(String url, int defaultRes, int tag, float ratio, String key) {
		Handler handler = new ViewRefreshHandler(this);
		start(url, tag, defaultRes, new ViewLoadForwarder(this, handler), new SampledBitmapLoader(this, url, ratio, handler), key);
	}

	public final void loadMemberImage(String url, int defaultRes, int tag, float ratio, String key) {
		loadImage(url, defaultRes, tag, ratio, key);
	}

	/** Decoded at half size, with corners of ratio times the width. */
	public final void loadPhoto(String url, int defaultRes, int tag, float ratio, String key) {
		Handler handler = new ScaledImageRefreshHandler(this);
		start(url, tag, defaultRes, new BitmapSendCallback(this, handler), new ScaledBitmapTask(this, url, ratio, handler), key);
	}

	/** The listener gets the bitmap (null on failure) and the key. */
	public final void loadImage(String url, String key, ImageLoadListener listener) {
		Handler handler = new ImageDeliveryHandler(this, listener, key);
		start(url, 0, 0, new ViewLoadBroadcaster(this, handler), new KeyedBitmapLoader(this, url, key, handler), key);
	}

	public final void loadCachedImage(String url, int tag, ImageLoadListener listener, String key) {
		Handler handler = new ImageLoadedRelayHandler(this, listener, key);
		start(url, tag, 0, new ViewLoadDispatcher(this, handler), new KeyedBitmapLoader(this, url, key, handler), key);
	}

	public final void loadImage(String url, int tag, ImageLoadListener listener, float ratio) {
		Handler handler = new ImageLoadedNotifier(this, listener, url);
		start(url, tag, 0, new BitmapMessageSender(this, handler), new ScaledBitmapLoader(this, url, ratio, handler), null);
	}

	public final void loadImage(String url, int tag, int defaultRes, ImageLoadListener listener, float ratio) {
		Handler handler = new ImageLoadedReceiver(this, listener, url);
		start(url, tag, defaultRes, new ViewLoadNotifier(this, handler), new ScaledBitmapLoader(this, url, ratio, handler), null);
	}

	public final void loadImage(String url, int tag, String key, ImageLoadListener listener, float ratio) {
		Handler handler = new ImageLoadedCallbackHandler(this, listener, key);
		start(url, tag, 0, new ViewLoadNotifier(this, handler), new ScaledPairBitmapLoader(this, url, key, ratio, handler), key);
	}

	/** tag, placeholder, key, listener, ratio. */
	public final void loadImage(String url, int tag, int defaultRes, String key, ImageLoadListener listener, float ratio) {
		Handler handler = new DefaultResImageLoadedHandler(this, listener, key);
		start(url, tag, defaultRes, new ViewLoadNotifier(this, handler), new ScaledPairBitmapLoader(this, url, key, ratio, handler), key);
	}
}
