/*
 * Shows one image slot that can load a local picture, upload it with progress, or display a remote
 * image, with an overlay for each state. initViews stacks two full-size layers: a LinearLayout
 * holding the cached image view, and on top a RelativeLayout holding a 36 dp percentage badge, a
 * tappable failure layer and a loading spinner. loadFile starts UploadImageThread with an
 * UploadHandler, uploadFile posts the file through HttpUploader with an UploadProgressCallback,
 * and showImage or showImageWithOffset load into AppsCacheImageView with a callback; every one of
 * these helpers receives this view. The uploading and loadingImage flags and the currentFilePath
 * and uploadedUrl strings form the state that the getters expose.
 */
package cn.ralderia.shell.cmke.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpUploader;
import cn.ralderia.shell.cmke.util.ImageCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class AppsUploadView extends RelativeLayout implements View.OnClickListener {

	/**
	 * Kept from initViews for resource lookups, the retry dialog and the content resolver.
	 */
	private Context context;

	AppsCacheImageView imageView;
	private HttpUploader uploader = new HttpUploader(getContext());
	RelativeLayout loadingLayout;
	LinearLayout progressLayout;
	RelativeLayout failedLayout;
	TextView progressText;
	private ProgressBar progressBar;
	private ImageView failedIcon;

	/**
	 * Package-private, like most state here, so callback classes in this package that receive this
	 * view can read and change it.
	 */
	UploadListener listener;
	/**
	 * Path of the image being shown; emptied at the start of each load or upload and set by
	 * showImage or setCurrentFilePath.
	 */
	String currentFilePath = "";
	/**
	 * Set only by setCurrentFilePath in this class; cleared by loadFile, uploadFile and reset.
	 */
	String uploadedUrl = "";
	/**
	 * Local file last passed to loadFile or uploadFile; unlike currentFilePath, starting those
	 * calls does not clear it.
	 */
	String filePath = "";
	/**
	 * Corner radius passed to every loadImage call; this class leaves it at 0.
	 */
	int radius = 0;
	/**
	 * When non-empty, showImage and showImageWithOffset switch to the cache-keyed loadImage
	 * overloads.
	 */
	String cacheKey = "";
	/**
	 * -1 means no placeholder; any other value selects the loadImage overloads that take a
	 * placeholder.
	 */
	int placeholderResId = -1;

	private int[] progressSize = null;
	boolean uploading = false;
	boolean loadingImage = false;
	String uploadName = "";
	int[] imageSizes = null;
	/**
	 * Offset kept from the last uploadFile call; loadFile resets it to 0.
	 */
	float offset = 0;
	boolean uploadFailed = false;

	public AppsUploadView(Context context) {
		super(context);
		initViews(context);
	}

	public AppsUploadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	@SuppressLint("NewApi")
	public AppsUploadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	/**
	 * Order matters: contentView is added before topView, so the overlays draw above the image.
	 */
	private void initViews(Context context) {
		this.context = context;
		
		progressSize = new int[]{
				DensityUtils.dpToPx(context, 36),
				DensityUtils.dpToPx(context, 36)
		};
		LinearLayout contentView = new LinearLayout(context);
		RelativeLayout.LayoutParams contentViewLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(contentView, contentViewLp);
		
		RelativeLayout topView = new RelativeLayout(context);
		RelativeLayout.LayoutParams topViewLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(topView, topViewLp);
		
		topView.setBackgroundColor(context.getResources().getColor(R.color.fullAlpha));
		contentView.setBackgroundColor(context.getResources().getColor(R.color.fullAlpha));
		setBackgroundColor(context.getResources().getColor(R.color.fullAlpha));
		
		imageView = new AppsCacheImageView(context);
		LinearLayout.LayoutParams imageViewLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentView.addView(imageView, imageViewLp);
		
		progressLayout = new LinearLayout(context);
		progressLayout.setBackgroundResource(R.drawable.apps_base_15radius_halfalpha_round_border_shape);
		progressLayout.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams progressLayoutLp = new RelativeLayout.LayoutParams(progressSize[0], progressSize[1]);
		progressLayoutLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		topView.addView(progressLayout, progressLayoutLp);
		progressLayout.setVisibility(View.GONE);
		
		RelativeLayout failedLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams failedLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		failedLayoutLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		topView.addView(failedLayout, failedLayoutLp);
		
		// The whole full-size failure layer, not only the 25 dp icon, takes taps that open the
		// retry dialog in onClick.
		this.failedLayout = failedLayout;
		this.failedLayout.setOnClickListener(this);
		
		failedIcon = new ImageView(context);
		failedIcon.setBackgroundResource(R.drawable.popup_failed);
		RelativeLayout.LayoutParams failedIconLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(context, 25), DensityUtils.dpToPx(context, 25));
		failedIconLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		failedLayout.addView(failedIcon, failedIconLp);
		this.failedLayout.setVisibility(View.GONE);
		
		// The loading layer covers the whole view and is clickable, so it takes taps while it is
		// visible.
		loadingLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams loadingLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		failedLayoutLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		topView.addView(loadingLayout, loadingLayoutLp);
		loadingLayout.setOnClickListener(this);
		loadingLayout.setVisibility(View.GONE);
		
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        RelativeLayout.LayoutParams progressBarLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this.context, 20), DensityUtils.dpToPx(this.context, 20));
        progressBarLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.addView(progressBar, progressBarLp);
        progressBar.setIndeterminate(true);	
        // Replaces the default spinner drawable with the pull-to-refresh animation drawable.
        progressBar.setIndeterminateDrawable(ImageCache.getInstance().loadDrawable(context, R.anim.pull_to_refresh_update_loading_progressbar_anim));
        progressBar.setVisibility(View.VISIBLE);
		
		// The percentage text fills the 36 dp badge; uploadFile starts it at 0%.
		progressText = new TextView(context);
		progressText.setSingleLine();
		progressText.setTextColor(context.getResources().getColor(R.color.white));
		progressText.setTextSize(11.0F);
		progressText.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams progressTextLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		progressLayout.addView(progressText, progressTextLp);
	}
	
	/**
	 * Returns null when the URI cannot be opened or decoded; the stream is closed in finally
	 * whether or not decoding succeeded.
	 */
	public final Bitmap decodeUri(Uri selectedImage) {
		Bitmap result = null;
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(selectedImage);
			result = BitmapFactory.decodeStream(in);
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
		return result;
	}

	public final void setListener(UploadListener listener) {
        this.listener = listener;
    }
	
	public final String getCurrentFilePath() {
		return currentFilePath;
	}
	
	public final void setCurrentFilePath(String filePath) {
		currentFilePath = filePath;
		// a picture already on the server counts as uploaded: the editors check it with getUploadedUrl
		uploadedUrl = filePath;
	}

	public final void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}
	
	/**
	 * Passing -1 only records that there is no placeholder and leaves the current drawable as it
	 * is.
	 */
	public final void setPlaceholder(int imageResId) {
		placeholderResId = imageResId;
		if (placeholderResId != -1) {
			imageView.setDrawable(ImageCache.getInstance().loadDrawable(context, placeholderResId));
		}
	}
	
	/**
	 * Reads a local file without uploading it: uploading is false, offset goes back to 0 and both
	 * paths are cleared. The spinner then shows while UploadImageThread works and reports to an
	 * UploadHandler that holds the same file, name and sizes.
	 */
	public final void loadFile(String file, String name, int[] sizes) {
		uploading = false;
		uploadName = name;
		imageSizes = sizes;
		offset = 0;
		filePath = file;
		currentFilePath = "";
		uploadedUrl = "";
		final UploadHandler uploadHandler = new UploadHandler(this, file, name, sizes);
		loadingLayout.setVisibility(View.VISIBLE);
		new UploadImageThread(this, file, uploadHandler).start();
	}
	
	/**
	 * Clearing both paths first means getUploadedUrl returns empty for the whole upload. The image
	 * falls back to the placeholder, or to nothing, and the failure layer is hidden so a retry
	 * starts clean.
	 */
	public final void uploadFile(String file, String name, int[] sizes, float offset) {
		uploading = true;
		uploadName = name;
		imageSizes = sizes;
		this.offset = offset;
		filePath = file;
		// Multipart fields: the file under uploadfile, plus a fixed coverImg name.
		final Map<String, Object> uploadParams = new HashMap<>();
		uploadParams.put("uploadfile", new File(filePath));
		uploadParams.put("coverImg", "xxx.png");
		
		currentFilePath = "";
		uploadedUrl = "";
		
		progressLayout.setVisibility(View.VISIBLE);
		progressText.setText("0%");
		if (placeholderResId != -1) {
			imageView.setDrawable(ImageCache.getInstance().loadDrawable(context, placeholderResId));
		} else {
			imageView.setDrawable(null);
		}
		failedLayout.setVisibility(View.GONE);

		// The callback keeps this call's offset and sizes for the progress and the finished image.
		final UploadProgressCallback callback = new UploadProgressCallback(this, offset, sizes);
		uploader.post("common/upload/fileupload.htm", uploadParams, callback);

	}

	/**
	 * An empty file only clears both flags. Otherwise it picks one of four loadImage overloads by
	 * whether cacheKey is set and whether a placeholder exists, always with offset 0.
	 */
	public final void showImage(String file, int[] sizes) {
		currentFilePath = file;
		if (AppUtils.isNullOrEmpty(file)) {
			uploading = false;
			loadingImage = false;
		} else {
			final ShowImageLoadedCallback imageLoadedCallback = new ShowImageLoadedCallback(this, sizes);
			if (AppUtils.isNullOrEmpty(cacheKey)) {
				if (placeholderResId == -1) {
					imageView.loadImage(file, radius, imageLoadedCallback, 0);
				} else {
					imageView.loadImage(file, radius, placeholderResId, imageLoadedCallback, 0);
				}
			} else {
				if (placeholderResId == -1) {
					imageView.loadImage(file, radius, cacheKey, imageLoadedCallback, 0);
				} else {
					imageView.loadImage(file, radius, placeholderResId, cacheKey, imageLoadedCallback, 0);
				}
			}
		}
	}
	
	/**
	 * Reloads currentFilePath rather than a given file, with the given offset and
	 * ImageLoadedCallback instead of ShowImageLoadedCallback; the overload choice matches
	 * showImage.
	 */
	public final void showImageWithOffset(int[] sizes, float offset) {
		if (AppUtils.isNullOrEmpty(currentFilePath)) {
			uploading = false;
			loadingImage = false;
		} else {
			final ImageLoadedCallback imageLoadedCallback = new ImageLoadedCallback(this, sizes);
			if (AppUtils.isNullOrEmpty(cacheKey)) {
				if (placeholderResId == -1) {
					imageView.loadImage(currentFilePath, radius, imageLoadedCallback, offset);
				} else {
					imageView.loadImage(currentFilePath, radius, placeholderResId, imageLoadedCallback, offset);
				}
			} else {
				if (placeholderResId == -1) {
					imageView.loadImage(currentFilePath, radius, cacheKey, imageLoadedCallback, offset);
				} else {
					imageView.loadImage(currentFilePath, radius, placeholderResId, cacheKey, imageLoadedCallback, offset);
				}
			}
		}
	}

	/**
	 * Saves the full bitmap, decodes from the saved result a copy sampled to fit 480 by 720, and
	 * saves that copy too, dropping the second save's result. Returns {bitmap, key of the full
	 * save}, or {null, ""} for a null bitmap, so callers must cast the two elements.
	 */
	public final Object[] saveScaledBitmap(Bitmap bitmap) {
		String cacheKey = "";
		if (bitmap != null) {
			 cacheKey = AppUtils.saveBitmap(context, bitmap);
			 Bitmap smallBitmap = AppUtils.decodeSampledBitmap(cacheKey, 480, 720);
			 if (smallBitmap != null) {
				 AppUtils.saveBitmap(context, smallBitmap);
			 }
		}
		return new Object[]{
				bitmap,
				cacheKey
		};
	}
	
	/**
	 * Center-crops the image into sizes, given as {width, height}. For a 300x200 box and a 400x400
	 * bitmap, 1.5 > 1.0, so the image becomes 300x300 with a top margin of 100-150=-50. For an
	 * 800x400 bitmap the ratio is 2.0, so it becomes 400x200 with a left margin of 150-200=-50.
	 */
	public final void fitImageSize(Bitmap bitmap, int[] sizes) {
		int viewWidth = sizes[0];
		int viewHeight = sizes[1];
		float viewRatio = viewWidth * 1.0f / (viewHeight * 1.0f);
		float imageRatio = bitmap.getWidth() * 1.0f / (bitmap.getHeight() * 1.0f);
		int imageViewWidth = viewWidth;
		int imageViewHeight = viewHeight;
		if (viewRatio > imageRatio) {
			imageViewWidth = viewWidth;
			imageViewHeight = (int) (imageViewWidth / imageRatio);
		} else {
			imageViewHeight = viewHeight;
			imageViewWidth = (int) (imageViewHeight * imageRatio);
		}

		
		// The cast holds because imageView was added to a LinearLayout in initViews.
		LinearLayout.LayoutParams imageViewLp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
		imageViewLp.width = imageViewWidth;
		imageViewLp.height = imageViewHeight;
		imageViewLp.leftMargin = viewWidth / 2 - imageViewWidth / 2;
		imageViewLp.topMargin = viewHeight / 2 - imageViewHeight / 2;
		imageView.setLayoutParams(imageViewLp);
	}
	
	public final boolean isCurrentFilePathEmpty() {
		return AppUtils.isNullOrEmpty(currentFilePath);
	}
	
	/**
	 * Cancels every request held by the uploader's client, clears both flags and hides the failure
	 * layer; the paths and the image stay.
	 */
	public final void cancelUpload() {
		uploader.client.cancelAllRequests(true);
		uploading = false;
		loadingImage = false;
		failedLayout.setVisibility(View.GONE);
	}

	/**
	 * Leaves the view empty, with no drawable even when a placeholder was set.
	 */
	public final void reset() {
		cancelUpload();
		imageView.setDrawable(null);
		currentFilePath = "";
		uploadedUrl = "";
		filePath = "";
	}
	
	final void finishUpload() {
		uploading = false;
	}

	public final boolean isUploadFailed() {
		return uploadFailed;
	}

	public final boolean isUploading() {
		return uploading;
	}
	
	public final boolean isLoadingImage() {
		return loadingImage;
	}
	
	public final String getUploadedUrl() {
		return uploadedUrl;
	}
	
	/**
	 * Taps on loadingLayout also arrive here but only pass through disableViewTemporarily. Only
	 * failedLayout opens the retry dialog, whose confirm and cancel buttons get listeners holding
	 * this view.
	 */
	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		if (v == failedLayout) {
			CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(context);
			customDialogBuilder.setDefaultTitle();
			customDialogBuilder.setMessage("上传失败，是否重新上传？");
			customDialogBuilder.setConfirmButton("确定", new RetryUploadClickListener(this));
			customDialogBuilder.setCancelButton("取消", new CancelUploadClickListener(this));
			customDialogBuilder.create().show();
		}
	}
}
