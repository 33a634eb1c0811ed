/*
 * Base activity that the app's screens extend. It sets up the shared navigation bar and bottom
 * buttons, shows alert and loading dialogs, keeps paging state from server replies, and runs the
 * photo pick, capture and crop flow. Photo flows start with startActivityForResult.
 * onActivityResult handles request codes 777, 888, 88888, 99999 and 999: it decodes the image, may
 * chain a crop under 999, saves a cached JPEG, broadcasts RECEIVE_PHOTO_RESULT and calls
 * didSelectImage. The width, height, optionType and selectFilePath fields carry state from the
 * starting call to that callback. onCreate builds the requesters and registers the logout
 * receiver, and onDestroy undoes both.
 */
package cn.ralderia.shell.cmke;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import apps.base.third.photoalbum.PhotoAlbumActivity;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.data.ResideMenuManager;
import cn.ralderia.shell.cmke.database.entity.AudioArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.FileDownloader;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.CancelableLoadingDialog;
import cn.ralderia.shell.cmke.view.CustomDialog;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.LoadingCancelListener;
import cn.ralderia.shell.cmke.view.LoadingDialogListener;
import cn.ralderia.shell.cmke.view.LoadingTextDialog;

import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements both loading-dialog listener interfaces so it can pass itself as the cancel listener
 * when showLoading and showLoading2 create their dialogs. The two cancel callbacks are empty here.
 */
public class CMRootActivity extends Activity implements LoadingDialogListener, LoadingCancelListener {
	/**
	 * Set by initSessionListener. loadSessionPhoto calls setVisibility on it without a null check,
	 * so initSessionListener must run first on any screen that loads the session photo.
	 */
	protected View sessionButton;
	protected ImageView sessionImageView;
	/**
	 * Round copy of the cached avatar thumbnail, held by the image view's drawable. This activity
	 * owns it and recycles it in onDestroy.
	 */
	protected Bitmap sessionBitmap;
	/**
	 * There are four independent requesters. uploadFile checks only uploadRequest.isBusy(), so
	 * uploads are gated separately from page and session requests.
	 */
	public HttpRequester httpRequest = null;
	public HttpRequester httpRequest2 = null;
	public HttpRequester sessionHttpRequest = null;
	public HttpRequester uploadRequest = null;
	CancelableLoadingDialog loadingDialog;
	LoadingTextDialog loadingDialog2;
	/**
	 * Filled by filterPageInfo from the server's paging fields and read by isLastPage. A value of
	 * 0 means no total is known yet.
	 */
	protected int totalPage = 0;
	public int currentPage = 0;
	/**
	 * Set by showPhotoOptions and sent with each RECEIVE_PHOTO_RESULT broadcast. A value of 3
	 * drops the 1:1 aspect extras in getImageClipIntent and skips cropping after a camera capture.
	 * The 888 and 88888 branches reset it to 0 before the chained crop returns under 999, so that
	 * final broadcast carries 0.
	 */
	protected int optionType = 0;
	/**
	 * doTakePhoto sets this to a time-stamped name. The 888 branch proceeds only when it is
	 * non-empty, and afterwards each branch replaces it with the path returned by saveCachedImage.
	 */
	private String selectFilePath = "";
	/**
	 * True after the unsized doSelectPhoto(). The 777 handler then reads the picked Uri from
	 * data.getData() instead of the shared temp.jpg.
	 */
	private boolean selectPhotoWithoutSize = false;
	/**
	 * Target crop size, stored by the sized photo methods and read later when crop intents are
	 * built. Both start at 1, which gives a 1:1 aspect if no size was ever set.
	 */
	int width = 1;
	int height = 1;
	/**
	 * Local path of the upload in flight, set by uploadFile just before posting.
	 */
	public String currentUploadFilePath = "";

	/**
	 * Used only by startUpdate. timer2 and timerTask2 belong to startUpdate2, so the two schedules
	 * can run and stop independently.
	 */
	Timer timer;
	TimerTask timerTask;
	private Timer timer2;
	private TimerTask timerTask2;

	/**
	 * Called at the end of each photo branch that delivers an image. The bitmap comes straight
	 * from decodeUriAsBitmap, so it can be null when the source couldn't be opened or decoded.
	 */
	public void didSelectImage(Bitmap bitmap, String filePath) {

	}

	public void doLogoutAction() {

	}

	/**
	 * Unsized gallery pick. The result comes back under 777, and because selectPhotoWithoutSize is
	 * set, the handler reads it from the Uri returned in the result.
	 */
	public void doSelectPhoto() {
		selectPhotoWithoutSize = true;
		Intent intent = getImageClipIntent(null);
		startActivityForResult(intent, 777);
	}

	/**
	 * The size is stored before the intent is built because the three-argument getImageClipIntent
	 * reads the width and height fields, not its outputX and outputY arguments.
	 */
	public void doSelectPhoto(int width, int height) {
		selectPhotoWithoutSize = false;
		this.width = width;
		this.height = height;
		Intent intent = getImageClipIntent(null, width, height);
		startActivityForResult(intent, 777);
	}

	/**
	 * Opens the in-app album. Its result under 88888 carries a file path in the "url" extra, which
	 * onActivityResult sends to the system crop action at this size.
	 */
	public void doSelectPhoto2(int width, int height) {
		this.width = width;
		this.height = height;
		Intent intent = new Intent(this, PhotoAlbumActivity.class);
		startActivityForResult(intent, 88888);
	}

	/**
	 * Reserves a name made of the current time formatted as yyyyMMddHHmmss plus ".jpg" in the
	 * app's cachedImages directory. The camera itself writes to the shared temp.jpg. The reserved
	 * name only has to be non-empty for the 888 branch to act.
	 */
	public void doTakePhoto() {
		Intent intent = null;
		try {
			// If ensureAppDir or the camera launch throws, the catch logs it and no result will
			// arrive.
			String sdcardPath = ImageCache.getInstance().ensureAppDir(this,
					getPackageName() + "/cachedImages");
			selectFilePath = sdcardPath
					+ "/"
					+ TimeUtils.formatDate(new Date(), "yyyyMMddHHmmss")
					+ ".jpg";
			intent = getTakePickIntent(new File(selectFilePath));
			startActivityForResult(intent, 888);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as doTakePhoto, but it also records the size used when the 888 result is forwarded to
	 * the crop action. It also catches OutOfMemoryError.
	 */
	public void doTakePhoto(int width, int height) {
		this.width = width;
		this.height = height;
		Intent intent = null;
		try {
			String sdcardPath = ImageCache.getInstance().ensureAppDir(this,
					getPackageName() + "/cachedImages");
			selectFilePath = sdcardPath
					+ "/"
					+ TimeUtils.formatDate(new Date(), "yyyyMMddHHmmss")
					+ ".jpg";
			intent = getTakePickIntent(new File(selectFilePath));
			startActivityForResult(intent, 888);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	/**
	 * The capture intent's EXTRA_OUTPUT is the shared temp.jpg under external storage, the same
	 * file that the 888, 88888 and 999 handlers decode or crop into.
	 */
	private static Intent getTakePickIntent(File f) {
		Uri cropUri = Uri.parse("file:///"
				+ Environment.getExternalStorageDirectory()
				+ "/cn.ralderia.shell.cmke/temp.jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		intent.putExtra(MediaStore.ACTION_IMAGE_CAPTURE, cropUri);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		return intent;
	}

	public void doUpdate() {

	}

	public void doUpdate2() {

	}

	/**
	 * Reads totalRecord, pageNum and pageSize, and treats -1 from AppUtils.toInteger as absent. A
	 * null map, a missing field or a pageSize of 0 leaves the earlier value in place, which also
	 * avoids dividing by zero.
	 */
	public void filterPageInfo(Map map) {
		if (map != null) {
			Integer tRcd = AppUtils.toInteger(map.get("totalRecord"));
			Integer pgN = AppUtils.toInteger(map.get("pageNum"));
			Integer pgS = AppUtils.toInteger(map.get("pageSize"));
			if (tRcd != -1 && pgS != -1 && pgS != 0) {
				// This is a ceiling division. For example, 45 records with pageSize 10 gives 45/10
				// + 1 = 5 pages, while 40 records gives exactly 4.
				if (tRcd % pgS == 0) {
					totalPage = tRcd / pgS;
				} else {
					totalPage = tRcd / pgS + 1;
				}
			}
			if (pgN != -1) {
				currentPage = pgN;
			}
			String tip = "(" + currentPage + "," + totalPage + ")";
		}
	}

	public Intent getImageClipIntent(Bitmap bitmap) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		if (bitmap != null) {
			intent.putExtra("data", bitmap);
		}
		intent.putExtra("crop", "false");
		if (optionType != 3) {
			intent.putExtra("aspectX", 1);// 输出是X方向的比例
			intent.putExtra("aspectY", 1);
		}
		intent.putExtra("return-data", true);
		return intent;
	}

	/**
	 * Asks the picker to crop into the shared temp.jpg through the "output" extra, with
	 * return-data false. The 777 handler therefore decodes the file, not data carried in the
	 * result intent.
	 */
	public Intent getImageClipIntent(Bitmap bitmap, int outputX, int outputY) {
		Uri cropUri = Uri.parse("file:///"
				+ Environment.getExternalStorageDirectory()
				+ "/cn.ralderia.shell.cmke/temp.jpg");
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setDataAndType(cropUri, "image/*");
		intent.putExtra("crop", "true");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.putExtra("output", cropUri);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra("return-data", false);
		intent.putExtra("aspectX", width);
		intent.putExtra("aspectY", height);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		return intent;
	}

	/**
	 * Binds the back layout to a BackClickListener. Passing true sets the layout to GONE and false
	 * sets it to VISIBLE, and every init*Listener method here follows the same convention.
	 */
	public void initBackListener(boolean visible) {
		View backButtonLayout = ViewUtils.getInstance().findViewAndBindClick(
				this, R.id.nav_backButton_layout, new BackClickListener(this));
		backButtonLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	/**
	 * The layout must contain all four bottom buttons. Each button's text is underlined by OR-ing
	 * UNDERLINE_TEXT_FLAG into its existing paint flags, which keeps the flags already set. All
	 * four share one RootButtonListener that is given the buttons.
	 */
	public void initBottom() {
		Button button1 = ViewUtils.getInstance().findButton(this,
				R.id.bottomButton1);
		Button button2 = ViewUtils.getInstance().findButton(this,
				R.id.bottomButton2);
		Button button3 = ViewUtils.getInstance().findButton(this,
				R.id.bottomButton3);
		Button button4 = ViewUtils.getInstance().findButton(this,
				R.id.bottomButton4);
		button1.getPaint().setFlags(button1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		button2.getPaint().setFlags(button2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		button3.getPaint().setFlags(button3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		button4.getPaint().setFlags(button4.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		RootButtonListener listener = new RootButtonListener(this, button1,
				button2, button3, button4);
		button1.setOnClickListener(listener);
		button2.setOnClickListener(listener);
		button3.setOnClickListener(listener);
		button4.setOnClickListener(listener);
	}

	/**
	 * Returns the right-button layout so the caller can bind its own click handling.
	 */
	public View initRightListener(boolean visible) {
		View rightButtonLayout = ViewUtils.getInstance().findView(this,
				R.id.nav_rightButton_layout);
		rightButtonLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
		return rightButtonLayout;
	}

	/**
	 * Same as above, and also sets the inner button's label.
	 */
	public View initRightListener(boolean visible, String name) {
		View rightButtonLayout = ViewUtils.getInstance().findView(this,
				R.id.nav_rightButton_layout);
		Button button = ViewUtils.getInstance().findButton(this,
				R.id.nav_rightButton);
		button.setText(name);
		rightButtonLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
		return rightButtonLayout;
	}

	/**
	 * The listener is bound to the surrounding layout, not to the inner button whose text is set.
	 */
	public View initRightListener(boolean visible, String name,
			OnClickListener listener) {
		View rightButtonLayout = ViewUtils.getInstance()
				.findViewAndBindClick(this, R.id.nav_rightButton_layout,
						listener);
		Button button = ViewUtils.getInstance().findButton(this,
				R.id.nav_rightButton);
		button.setText(name);
		rightButtonLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
		return rightButtonLayout;
	}

	/**
	 * Uses the separate rightTextView with text from a string resource. Here the visibility
	 * convention applies to the text view itself.
	 */
	public void initRightListener(boolean visible, int resourceId) {
		TextView rightTextView = (TextView) ViewUtils.getInstance().findView(
				this, R.id.rightTextView);
		rightTextView.setVisibility(visible ? View.GONE : View.VISIBLE);
		rightTextView.setText(resourceId);
	}

	/**
	 * The click listener bound here does nothing. onResume loads the session photo only when this
	 * button exists and is VISIBLE or INVISIBLE.
	 */
	public void initSessionListener(boolean visible) {
		sessionButton = ViewUtils.getInstance().findViewAndBindClick(this,
				R.id.nav_sessionButton, new ViewClickNoOpListener(this));
		sessionButton.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	public void initShareListener(boolean visible) {
		View shareButton = ViewUtils.getInstance().findViewAndBindClick(this,
				R.id.nav_shareButton, new ShareClickListener(this));
		shareButton.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	/**
	 * Returns true when currentPage is past totalPage, when no total is known (totalPage 0), or
	 * when currentPage equals a nonzero total. For example, page 5 of 5 and page 6 of 5 are last,
	 * and page 2 of 5 is not.
	 */
	public boolean isLastPage() {
		if (currentPage > totalPage) {
			return true;
		}
		if (totalPage == 0) {
			return true;
		}
		if (currentPage == totalPage && currentPage != 0 && totalPage != 0) {
			return true;
		}
		if (currentPage == totalPage && currentPage == 0 && totalPage == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Shows the member's round avatar in the nav bar, then asks the server for the message count.
	 * A logged-out user gets the image cleared, its tag emptied and the button shown, and no
	 * request is sent. If no view with this id exists, nothing happens.
	 */
	public void loadSessionPhoto() {
		sessionImageView = ViewUtils.getInstance().findImageView(this,
				R.id.nav_sessionImageView);
		if (sessionImageView == null) {
			return;
		}
		sessionImageView.setOnClickListener(new SessionImageNoOpListener(this));
		if (!LoginSession.isLoggedIn(this)) {
			sessionBitmap = null;
			sessionImageView.setBackgroundDrawable(null);
			sessionImageView.setVisibility(View.GONE);
			sessionButton.setVisibility(View.VISIBLE);
			sessionImageView.setTag("");
			return;
		}
		// The avatar URL is stored per member under "PhotoUrl" followed by the member id. An empty
		// value skips straight to the count request.
		String photoUrl = (String) PrefsUtil.getPref(getApplicationContext(),
				"PhotoUrl"
						+ LoginSession.getCurrentMemberId(getApplicationContext()),
				"", 5);
		if (!AppUtils.isNullOrEmpty(photoUrl)) {
			// The view's tag holds the URL already shown. A repeat call with the same URL,
			// compared after trimming, skips decoding and only refreshes the count.
			if (AppUtils.isEqualTrimmed(
					photoUrl,
					sessionImageView.getTag() == null ? ""
							: (String) sessionImageView.getTag())) {
				requestMessageCount();
				return;
			}
			// The tag is set before decoding. After a cache miss, later calls with the same URL
			// return early at the tag check and don't retry the cache.
			sessionImageView.setTag(photoUrl);
			Bitmap bitmap = ImageLoader.readCachedWithSuffix(
					getApplicationContext(), photoUrl, "thumbnail");
			if (bitmap != null) {
				// The round copy is kept and the source is recycled. sessionBitmap is the only
				// copy the drawable uses.
				sessionBitmap = AppUtils.toRoundBitmap(bitmap);
				bitmap.recycle();
				sessionImageView.setBackgroundDrawable(new BitmapDrawable(
						sessionBitmap));
				sessionImageView.setVisibility(View.VISIBLE);
				sessionButton.setVisibility(View.INVISIBLE);
			} else {
				sessionImageView.setVisibility(View.INVISIBLE);
				sessionButton.setVisibility(View.VISIBLE);
			}
		}
		requestMessageCount();
	}

	/**
	 * Posts the current member id to messageCount.htm on sessionHttpRequest, using the same path
	 * as the request's tag. ArticleRequestListener receives the reply.
	 */
	private void requestMessageCount() {
		String userId = LoginSession.getCurrentMemberId(this);
		Map params = new HashMap();
		params.put("id", userId);
		sessionHttpRequest.postForm(new ArticleRequestListener(this),
				"visitor/member/messageCount.htm", params, "visitor/member/messageCount.htm");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// The result carries a file path in the "url" extra. The image is decoded, saved again
			// to the cache under the current time string, broadcast, then passed to
			// didSelectImage.
			if (requestCode == 99999 && resultCode == RESULT_OK && data != null) {
				Bundle bundle = data.getExtras();
				String url = bundle.getString("url");
				Uri uri = Uri.parse("file:///" + url);
				if (uri != null) {
					Bitmap bitmap = decodeUriAsBitmap(uri);
					selectFilePath = ImageCache.getInstance().saveCachedImage(
							this,
							bitmap,
							TimeUtils.getCurrentTimeString() + ".jpg");
					Intent intent = new Intent("RECEIVE_PHOTO_RESULT");
					intent.putExtra("selectFilePath", selectFilePath);
					intent.putExtra("optionType", optionType);
					sendBroadcast(intent);
					optionType = 0;
					didSelectImage(bitmap, selectFilePath);
				}
			} else if (requestCode == 777 && resultCode == RESULT_OK
					&& data != null) {
				// Starts from the shared temp.jpg that the sized picker crops into. Only an
				// unsized pick with a returned Uri switches to that Uri.
				Uri uri = Uri.parse("file:///"
						+ Environment.getExternalStorageDirectory()
						+ "/cn.ralderia.shell.cmke/temp.jpg");
				if (selectPhotoWithoutSize && data.getData() != null) {
					uri = data.getData();
				}
				if (uri != null) {
					Bitmap bitmap = decodeUriAsBitmap(uri);
					selectFilePath = ImageCache.getInstance().saveCachedImage(
							this,
							bitmap,
							TimeUtils.getCurrentTimeString() + ".jpg");
					Intent intent = new Intent("RECEIVE_PHOTO_RESULT");
					intent.putExtra("selectFilePath", selectFilePath);
					intent.putExtra("optionType", optionType);
					sendBroadcast(intent);
					optionType = 0;
					didSelectImage(bitmap, selectFilePath);
				}
			} else if (requestCode == 888 && resultCode == RESULT_OK) {
				// Camera result, with the photo in temp.jpg. If selectFilePath is empty, for
				// example because doTakePhoto failed before setting it, nothing happens.
				if (!AppUtils.isNullOrEmpty(selectFilePath)) {
					Uri uri = Uri.parse("file:///"
							+ Environment.getExternalStorageDirectory()
							+ "/cn.ralderia.shell.cmke/temp.jpg");
					Bitmap bitmap = decodeUriAsBitmap(uri);
					// An optionType of 3 delivers the photo uncropped. Any other value sends
					// temp.jpg to the system crop action, which writes back over the same file,
					// and the result returns under 999.
					if (optionType == 3) {
						selectFilePath = ImageCache.getInstance()
								.saveCachedImage(
										this,
										bitmap,
										TimeUtils.getCurrentTimeString()
												+ ".jpg");
						Intent intent = new Intent("RECEIVE_PHOTO_RESULT");
						intent.putExtra("selectFilePath", selectFilePath);
						intent.putExtra("optionType", optionType);
						sendBroadcast(intent);
						didSelectImage(bitmap, selectFilePath);
					} else {
						Intent intent = new Intent();
						intent.setAction("com.android.camera.action.CROP");
						intent.setDataAndType(uri, "image/*");
						intent.putExtra("crop", "true");
						intent.putExtra("scale", true);
						intent.putExtra("scaleUpIfNeeded", true);
						intent.putExtra("output", uri);
						intent.putExtra("outputX", width);
						intent.putExtra("outputY", height);
						intent.putExtra("return-data", false);
						intent.putExtra("aspectX", width);
						intent.putExtra("aspectY", height);
						intent.putExtra("android.intent.extra.sizeLimit", 1024);
						intent.putExtra("outputFormat",
								Bitmap.CompressFormat.JPEG.toString());
						intent.putExtra("noFaceDetection", true);
						startActivityForResult(intent, 999);
					}
					optionType = 0;
					// The decoded bitmap is recycled here in both cases. On the optionType 3 path,
					// didSelectImage has already received this same bitmap, so an override must
					// copy it rather than keep it.
					if (bitmap != null) {
						bitmap.recycle();
						System.gc();
					}
				}
			} else if (requestCode == 88888 && resultCode == RESULT_OK) {
				// Album result from doSelectPhoto2. The chosen file is cropped into temp.jpg at
				// the stored width and height, leaving the source file untouched, and the crop
				// result comes back under 999.
				Bundle extras = data.getExtras();
				String path = extras.getString("url");
				if (!AppUtils.isNullOrEmpty(path)) {
					String file = "file:///" + path;
					String cropFile = "file:///"
							+ Environment.getExternalStorageDirectory()
							+ "/cn.ralderia.shell.cmke/temp.jpg";
					Uri uri = Uri.parse(file);
					Uri cropUri = Uri.parse(cropFile);
					Bitmap bitmap = decodeUriAsBitmap(uri);
					Intent intent = new Intent();
					intent.setAction("com.android.camera.action.CROP");
					intent.setDataAndType(uri, "image/*");
					intent.putExtra("crop", "true");
					intent.putExtra("scale", true);
					intent.putExtra("scaleUpIfNeeded", true);
					intent.putExtra("output", cropUri);
					intent.putExtra("outputX", width);
					intent.putExtra("outputY", height);
					intent.putExtra("return-data", false);
					intent.putExtra("aspectX", width);
					intent.putExtra("aspectY", height);
					intent.putExtra("android.intent.extra.sizeLimit", 1024);
					intent.putExtra("outputFormat",
							Bitmap.CompressFormat.JPEG.toString());
					intent.putExtra("noFaceDetection", true);
					startActivityForResult(intent, 999);
					optionType = 0;
					if (bitmap != null) {
						bitmap.recycle();
						System.gc();
					}
				}
			} else if (requestCode == 999 && resultCode == RESULT_OK) {
				// Final crop result: temp.jpg is decoded, cached, broadcast and passed to
				// didSelectImage, the same way as in the 777 branch.
				Uri uri = Uri.parse("file:///"
						+ Environment.getExternalStorageDirectory()
						+ "/cn.ralderia.shell.cmke/temp.jpg");
				if (uri != null) {
					Bitmap bitmap = decodeUriAsBitmap(uri);
					selectFilePath = ImageCache.getInstance().saveCachedImage(
							this,
							bitmap,
							TimeUtils.getCurrentTimeString() + ".jpg");
					Intent intent = new Intent("RECEIVE_PHOTO_RESULT");
					intent.putExtra("selectFilePath", selectFilePath);
					intent.putExtra("optionType", optionType);
					sendBroadcast(intent);
					optionType = 0;
					didSelectImage(bitmap, selectFilePath);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	public Bitmap decodeUriAsBitmap(Uri uri) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * Returns null for null bytes. When opts is given, it controls the decode.
	 */
	public static Bitmap getPicFromBytes(byte[] bytes,
			BitmapFactory.Options opts) {
		if (bytes != null)
			if (opts != null) {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
						opts);
			} else {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		return null;
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes both the output and
	 * the input stream, so the caller must not use inStream afterwards.
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {
		byte[] buffer = new byte[1024];
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		int len;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	@Override
	public void onCancelLoadingDialog() {

	}

	@Override
	public void onCancelLoadingDialog2() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		httpRequest = new HttpRequester(this);
		httpRequest2 = new HttpRequester(this);
		sessionHttpRequest = new HttpRequester(this);
		uploadRequest = new HttpRequester(this, 60000);
		uploadRequest.setBaseUrl((String) PrefsUtil.getPref(this, "ip", "http://www.appserver.example", 5));
		registerLogoutNotificationBoradcastReceiver(true);
		ResideMenuManager.getInstance().addActivity(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (sessionBitmap != null) {
			sessionBitmap.recycle();
			sessionBitmap = null;
		}
		new RootGcThread(this).start();
		registerLogoutNotificationBoradcastReceiver(false);
		ResideMenuManager.getInstance().removeActivity(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (sessionButton != null
				&& (sessionButton.getVisibility() == View.VISIBLE || sessionButton
						.getVisibility() == View.INVISIBLE)) {
			loadSessionPhoto();
		} else {
			sessionImageView = ViewUtils.getInstance().findImageView(this,
					R.id.nav_sessionImageView);
			if (sessionImageView != null) {
				sessionImageView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * A single receiver instance, so the unregister call in onDestroy matches the register call in
	 * onCreate.
	 */
	private BroadcastReceiver receiver = new RootLogoutReceiver(this);

	/**
	 * Called by startDownloadAudio when a finished download is already on disk, with the cache
	 * path built from the URL's last path segment.
	 */
	public void playWhenDownloadDidFinish(String filePath, boolean repeat, boolean playNow) {

	}

	/**
	 * Register and unregister failures are caught and logged; for example, unregistering a
	 * receiver that isn't registered throws IllegalArgumentException.
	 */
	public void registerLogoutNotificationBoradcastReceiver(boolean register) {
		try {
			if (register) {
				IntentFilter intentFilter = new IntentFilter();
				intentFilter.addAction("RECEIVE_LOGOUT_NOTIFICATION");
				registerReceiver(receiver, intentFilter);
			} else {
				unregisterReceiver(receiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setNavigationBarTitle(int resourceId) {
		TextView titleTextView = ViewUtils.getInstance().findTextView(this,
				R.id.nav_titleTextView);
		titleTextView.setText(resourceId);
	}

	public void setNavigationBarTitle(String title) {
		TextView titleTextView = ViewUtils.getInstance().findTextView(this,
				R.id.nav_titleTextView);
		titleTextView.setText(title);
	}

	/**
	 * Delegates to the auto-dismissing alert, so this alert has no button.
	 */
	public void showAlert(String message) {
		showAutoDismissAlert(message);
	}

	/**
	 * The confirm button only dismisses, through DismissDialogListener.
	 */
	public void showAlert(String message, String buttonName) {
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setDefaultTitle();
		builder.setMessage(message);
		builder.setConfirmButton(buttonName, new DismissDialogListener(this));
		builder.create().show();
	}

	/**
	 * The confirm button goes to ConfirmDialogListener together with the reloadable.
	 */
	public void showAlert(String message, String buttonName,
			Reloadable reloadable) {
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setDefaultTitle();
		builder.setMessage(message);
		builder.setConfirmButton(buttonName, new ConfirmDialogListener(this,
				reloadable));
		builder.create().show();
	}

	/**
	 * Hides the buttons through the static CustomDialog.hideButtons and dismisses the dialog after
	 * 1500 ms. The dismiss task is posted on a Handler bound to the calling thread's looper, so
	 * this must run on a looper thread such as the UI thread.
	 */
	public void showAutoDismissAlert(String message) {
		try {
			CustomDialogBuilder builder = new CustomDialogBuilder(this);
			builder.setDefaultTitle();
			builder.setMessage(message);
			CustomDialog dialog = builder.create();
			dialog.show();
			CustomDialog.hideButtons();
			Handler handler = new Handler();
			DialogDismissTask task = new DialogDismissTask(this, dialog);
			handler.postDelayed(task, 1500L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as above, but the delay comes from the caller in milliseconds and the buttons stay
	 * visible.
	 */
	public void showAutoDismissAlert(String message, int delayTime) {
		try {
			CustomDialogBuilder builder = new CustomDialogBuilder(this);
			builder.setDefaultTitle();
			builder.setMessage(message);
			CustomDialog dialog = builder.create();
			dialog.show();
			Handler handler = new Handler();
			DialogDismissRunnable runnable = new DialogDismissRunnable(this,
					dialog);
			handler.postDelayed(runnable, delayTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses a fixed confirm label wired to ExitConfirmListener.
	 */
	public void showBackAlert(String message) {
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setDefaultTitle();
		builder.setMessage(message);
		builder.setConfirmButton("确定", new ExitConfirmListener(this));
		builder.create().show();
	}

	/**
	 * The caller-named button goes to ExitCancelListener.
	 */
	public void showBackAlert(String message, String buttonName) {
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setDefaultTitle();
		builder.setMessage(message);
		builder.setConfirmButton(buttonName, new ExitCancelListener(this));
		builder.create().show();
	}

	/**
	 * The caller-named button goes to ResultOkListener.
	 */
	public void showBackAlertWithResult(String message, String buttonName) {
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		builder.setDefaultTitle();
		builder.setMessage(message);
		builder.setConfirmButton(buttonName, new ResultOkListener(this));
		builder.create().show();
	}

	/**
	 * The dialog is created once, with the first context given, and reused. Later contexts are
	 * ignored, and a call while it is showing does nothing.
	 */
	public void showLoading(Context context) {
		if (loadingDialog == null) {
			loadingDialog = new CancelableLoadingDialog(context, this);
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	public void showLoading2(Context context) {
		if (loadingDialog2 == null) {
			loadingDialog2 = new LoadingTextDialog(context, this);
		}
		if (!loadingDialog2.isShowing()) {
			loadingDialog2.show();
		}
	}

	public void showLoading2(Context context, String message) {
		if (loadingDialog2 == null) {
			loadingDialog2 = new LoadingTextDialog(context, this);
		}
		if (!loadingDialog2.isShowing()) {
			loadingDialog2.showWithMessage(message);
		}
	}

	/**
	 * The listener is used only if this call creates the dialog. If loadingDialog2 already exists,
	 * it keeps the listener it was created with.
	 */
	public void showLoading2(Context context, String message,
			LoadingCancelListener listener) {
		if (loadingDialog2 == null) {
			loadingDialog2 = new LoadingTextDialog(context, listener);
		}
		if (!loadingDialog2.isShowing()) {
			loadingDialog2.showWithMessage(message);
		}
	}

	/**
	 * cancelable is applied even when the dialog is already showing and no new message is shown.
	 */
	public void showLoading2(Context context, String message, boolean cancelable) {
		if (loadingDialog2 == null) {
			loadingDialog2 = new LoadingTextDialog(context, this);
		}
		loadingDialog2.setCancelable(cancelable);
		if (!loadingDialog2.isShowing()) {
			loadingDialog2.showWithMessage(message);
		}
	}

	public void showLoading2(Context context, boolean cancelable) {
		if (loadingDialog2 == null) {
			loadingDialog2 = new LoadingTextDialog(context, this);
		}
		loadingDialog2.setCancelable(cancelable);
		if (!loadingDialog2.isShowing()) {
			loadingDialog2.show();
		}
	}

	/**
	 * Only records the option for the next photo flow and its broadcast.
	 */
	public void showPhotoOptions(int optionType) {
		this.optionType = optionType;
	}

	/**
	 * Returns false when a finished AudioArticle for this URL exists and its local file is still
	 * on disk; in that case it calls playWhenDownloadDidFinish at once with the cache path.
	 * Otherwise it starts a FileDownloader into the cache directory, named by the URL's last path
	 * segment, and returns true.
	 */
	public boolean startDownloadAudio(String url, boolean playNow) {
		String localUrl = AppUtils.lastPathSegment(url);
		String filePath = ImageCache.getInstance().getCachedImagesDir(this,
				localUrl);
		Map item = new HashMap();
		item.put("cloudUrl", url);
		item.put("isFinished", true);
		Object audioArticle = AppsCacheManager.getInstance().queryByFields(this,
				AudioArticle.class, item);
		if (audioArticle != null) {
			AudioArticle article = (AudioArticle) audioArticle;
			if (article.isFinished()) {
				String path = article.getLocalUrl();
				File localFile = new File(path);
				if (localFile.exists()) {
					String message = article.getLocalUrl() + " |";
					playWhenDownloadDidFinish(filePath, false, playNow);
					return false;
				}
			}
		}
		FileDownloader downloader = new FileDownloader(this, url, filePath,
				new RootVoiceDownloadListener(this, playNow));
		// Only a download that won't play at once shows the blocking loading dialog. The dialog's
		// cancel listener is given the downloader.
		if (!playNow) {
			showLoading2(this, "请稍候...", new RootLoadingCancelListener(this,
					downloader));
		}
		downloader.ensureDirectory();
		RootDownloadCancelThread thread = new RootDownloadCancelThread(this,
				downloader);
		thread.start();
		return true;
	}

	/**
	 * A start cancels any earlier timer and task before scheduling a new UpdateTask at a fixed
	 * rate, so repeated starts never stack. A stop cancels both but keeps the references.
	 * java.util.Timer runs its task on a background thread. A negative delay or a period of 0 or
	 * less throws, which is caught and logged.
	 */
	public void startUpdate(boolean start, int delayed, int period) {
		try {
			if (start) {
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
				if (timerTask != null) {
					timerTask.cancel();
					timerTask = null;
				}
				timer = new Timer();
				timerTask = new UpdateTask(this);
				timer.scheduleAtFixedRate(timerTask, delayed, period);
			} else {
				if (timer != null) {
					timer.cancel();
				}
				if (timerTask != null) {
					timerTask.cancel();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as startUpdate, but it uses timer2 with an UpdateTwoTask.
	 */
	public void startUpdate2(boolean start, int delayed, int period) {
		try {
			if (start) {
				if (timer2 != null) {
					timer2.cancel();
					timer2 = null;
				}
				if (timerTask2 != null) {
					timerTask2.cancel();
					timerTask2 = null;
				}
				timer2 = new Timer();
				timerTask2 = new UpdateTwoTask(this);
				timer2.scheduleAtFixedRate(timerTask2, delayed, period);
			} else {
				if (timer2 != null) {
					timer2.cancel();
				}
				if (timerTask2 != null) {
					timerTask2.cancel();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses cancel() rather than dismiss(). In Android, cancel() also fires any OnCancelListener
	 * set on the dialog.
	 */
	public void stopLoading() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.cancel();
			}
		}
	}

	public void stopLoading2() {
		if (loadingDialog2 != null) {
			if (loadingDialog2.isShowing()) {
				loadingDialog2.cancel();
			}
		}
	}

	/**
	 * Posts TimerCancelTask with zero delay, so it runs on this thread's looper after the current
	 * message is handled.
	 */
	public void stopUpdate(int type) {
		try {
			Handler handler = new Handler();
			handler.postDelayed(new TimerCancelTask(this), 0L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Offers a retry. Confirm passes filePath and type to UploadConfirmListener, and cancel goes
	 * to RootDismissListener.
	 */
	public void uploadAgain(String filePath, String type) {
		try {
			CustomDialogBuilder builder = new CustomDialogBuilder(this);
			builder.setDefaultTitle();
			builder.setMessage("上传失败，重新提交？");
			builder.setConfirmButton("提交", new UploadConfirmListener(this,
					filePath, type));
			builder.setCancelButton("取消", new RootDismissListener(this));
			builder.create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void uploadDidSuccess(final String fileUrl, String type) {

	}

	/**
	 * Does nothing if an upload is already in flight. Otherwise it shows the loading dialog and
	 * posts a multipart form to fileupload.htm with the local file in the coverImg field.
	 * serverFilePath goes to UploadRequestListener for use on completion.
	 */
	public void uploadFile(String local, String serverFilePath) {
		if (!uploadRequest.isBusy()) {
			showLoading2(this, "上传中...");
			currentUploadFilePath = local;
			String message = currentUploadFilePath + " |";
			Map params = new HashMap();
			params.put("coverImg", "xxx.png");
			uploadRequest.postMultipartLocal(
					new UploadRequestListener(this, serverFilePath),
					"common/upload/fileupload.htm", params, "coverImg",
					currentUploadFilePath, "uploadFile");
		}
	}

	public void voiceDownloadDidFail() {

	}
}
