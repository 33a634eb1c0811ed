/*
 * Lets a user write a short text post with emoji and images, upload the images, and submit the
 * post as a form. onCreate wires the text field, toolbar, publish button and 28 emoji buttons;
 * onClick turns an emoji button's tag into bracketed smiley text at the cursor. onActivityResult
 * dispatches on request code. Some results start background threads sharing one ResultHandler, and
 * others open dialogs, the photo browser or pickers. didSelectImage turns each chosen image into
 * an AppsUploadView that is added to both imageLayout and uploadViews and starts uploading at
 * once. publish reads uploadViews to block submission while an upload is running or has failed,
 * then joins the finished URLs into comma-separated form fields.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.base.third.photoalbum.PhotoAlbumActivity;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsFitnessImageView;
import cn.ralderia.shell.cmke.view.AppsUploadView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the emoji buttons, so onClick assumes the clicked view's tag is
 * an Integer from 1 to 28.
 */
public class CMDynamicPublishActivity extends CMRootActivity implements View.OnClickListener {  
  EditText contentEdit;
  TextView lengthText;
  
  ImageView takePhotoImage, emojiImage;
  LinearLayout imageLayout;
  RelativeLayout faceLayout;
  
  private Button faceButton1, faceButton2, faceButton3, faceButton4, faceButton5, faceButton6, faceButton7;
  private Button faceButton8, faceButton9, faceButton10, faceButton11, faceButton12, faceButton13, faceButton14;
  private Button faceButton15, faceButton16, faceButton17, faceButton18, faceButton19, faceButton20, faceButton21;
  private Button faceButton22, faceButton23, faceButton24, faceButton25, faceButton26, faceButton27, faceButton28;
 
  /**
   * publish checks isBusy on this requester, so a second tap while a post request is running does
   * nothing.
   */
  private HttpRequester submitGuard; 
  /**
   * Two-element size from AppUtils.computeSize for 57 by 57. Index 0 is the width and index 1 the
   * height of every thumbnail's layout params. It is also passed to uploads, so it must be set in
   * onCreate before any image arrives.
   */
  private int[] imageSize = null;  
  /**
   * Only uploadDidSuccess appends here; publish builds its imgs field from uploadViews instead.
   */
  private List uploadedUrls = new ArrayList();  // 存储上传成功后返回的大图url
  
  private boolean photoSelecting = false;
  
  /**
   * Next tag for a new upload view, giving tags 0, 1, 2 and so on. uploadDidSuccess also
   * increments it, so tags can skip numbers.
   */
  private int viewTagCounter = 0;
  
  AppsFitnessImageView fitnessImage;
  String pendingText = "";
  /**
   * The browse branch of onActivityResult reads this view's uploaded URL as currentImageUrl, so it
   * must be set before a request code 44 result arrives.
   */
  AppsUploadView currentUploadView;
  /**
   * Upload views in the order they were added. publish, remainingImageSlots, the browse list and
   * onDestroy all iterate it.
   */
  List uploadViews = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		       
		setContentView(R.layout.activity_dynamic_publish);
				
		this.setNavigationBarTitle("发布动态");	
		this.initBackListener(false);
		submitGuard = new HttpRequester(this);
		
		imageSize = AppUtils.computeSize(this, 57f, 57f);		
      
		contentEdit = ViewUtils.getInstance().findEditText(this, R.id.contentEditText);
		lengthText = ViewUtils.getInstance().findTextView(this, R.id.lengthTextView);
		         
		takePhotoImage = ViewUtils.getInstance().findImageView(this, R.id.takePhoteImageView);
		emojiImage = ViewUtils.getInstance().findImageView(this, R.id.emojiImageView);
		imageLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.imgLayout);
		faceLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.faceLayout);

		contentEdit.setOnClickListener(new HideViewClickListener(this));
		// Counts text changes through CharCountWatcher; lengthText is found just above for the
		// character display.
		contentEdit.addTextChangedListener(new CharCountWatcher(this));
		
		ViewUtils.getInstance().findLinearLayoutAndBindClick(this, R.id.nav_rightButton_layout, new PublishClickListener(this));
	
		ToolbarClickListener toolbarListener = new ToolbarClickListener(this);
		takePhotoImage.setOnClickListener(toolbarListener);
		emojiImage.setOnClickListener(toolbarListener);
		
		// Every emoji button binds to this activity, so all 28 are handled by onClick.
		faceButton1 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button1, this);
		faceButton2 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button2, this);
		faceButton3 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button3, this);
		faceButton4 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button4, this);
		faceButton5 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button5, this);
		faceButton6 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button6, this);
		faceButton7 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button7, this);
		faceButton8 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button8, this);
		faceButton9 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button9, this);
		faceButton10 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button10, this);
		faceButton11 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button11, this);
		faceButton12 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button12, this);
		faceButton13 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button13, this);
		faceButton14 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button14, this);
		faceButton15 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button15, this);
		faceButton16 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button16, this);
		faceButton17 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button17, this);
		faceButton18 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button18, this);
		faceButton19 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button19, this);
		faceButton20 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button20, this);
		faceButton21 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button21, this);
		faceButton22 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button22, this);
		faceButton23 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button23, this);
		faceButton24 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button24, this);
		faceButton25 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button25, this);
		faceButton26 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button26, this);
		faceButton27 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button27, this);
		faceButton28 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button28, this);
		
		// Tags are 1-based indices into SmileyParser.smileyTexts, and onClick subtracts 1, so tag
		// 1 selects entry 0.
		faceButton1.setTag(Integer.valueOf(1));
		faceButton2.setTag(Integer.valueOf(2));
		faceButton3.setTag(Integer.valueOf(3));
		faceButton4.setTag(Integer.valueOf(4));
		faceButton5.setTag(Integer.valueOf(5));
		faceButton6.setTag(Integer.valueOf(6));
		faceButton7.setTag(Integer.valueOf(7));
		faceButton8.setTag(Integer.valueOf(8));
		faceButton9.setTag(Integer.valueOf(9));
		faceButton10.setTag(Integer.valueOf(10));
		faceButton11.setTag(Integer.valueOf(11));
		faceButton12.setTag(Integer.valueOf(12));
		faceButton13.setTag(Integer.valueOf(13));
		faceButton14.setTag(Integer.valueOf(14));
		faceButton15.setTag(Integer.valueOf(15));
		faceButton16.setTag(Integer.valueOf(16));
		faceButton17.setTag(Integer.valueOf(17));
		faceButton18.setTag(Integer.valueOf(18));
		faceButton19.setTag(Integer.valueOf(19));
		faceButton20.setTag(Integer.valueOf(20));
		faceButton21.setTag(Integer.valueOf(21));
		faceButton22.setTag(Integer.valueOf(22));
		faceButton23.setTag(Integer.valueOf(23));
		faceButton24.setTag(Integer.valueOf(24));
		faceButton25.setTag(Integer.valueOf(25));
		faceButton26.setTag(Integer.valueOf(26));
		faceButton27.setTag(Integer.valueOf(27));
		faceButton28.setTag(Integer.valueOf(28));
	}
	
	/**
	 * Checks run in a fixed order: empty text, length over 200, any upload still running, any
	 * upload failed. Each failing check shows a dialog or alert and returns before the keyboard is
	 * hidden or a request is sent.
	 */
	public final void publish() {
		String content = contentEdit.getText().toString();
		
		if (AppUtils.isNullOrEmpty(content)) {
			CustomDialogBuilder builder = new CustomDialogBuilder(this);
			builder.setDefaultTitle();
			builder.setMessage("说几句吧亲");
			builder.setConfirmButton("确定", new DialogDismissListener(this));
			Dialog dialog = builder.create();
			dialog.show();
			return;
		}
		
		// Length comes from AppUtils.getCharCount, not String.length. The limit is inclusive, so a
		// count of 200 passes and 201 is rejected.
		int len = AppUtils.getCharCount(content);
		if (len > 200) {
			CustomDialogBuilder builder = new CustomDialogBuilder(this);
			builder.setDefaultTitle();
			builder.setMessage("内容不能超过200个字哦");
			builder.setConfirmButton("确定", new DialogCloseListener(this));
			Dialog dialog = builder.create();
			dialog.show();
			return;
		}
		
		// The two scans are separate, so a running upload is reported before a failed one even
		// when both exist.
		boolean isUploading = false;
		for (int i = 0; i < uploadViews.size(); ++i) {
			AppsUploadView view = (AppsUploadView) uploadViews.get(i);
			if (view.isUploading()) {
				isUploading = true;
				break;
			}
		}
		
		if (isUploading) {
			this.showAlert("有图片仍在上传当中，请稍候...");
			return;
		}
		
		boolean isFailed = false;
		for (int i = 0; i < uploadViews.size(); ++i) {
			AppsUploadView view = (AppsUploadView) uploadViews.get(i);
			if (view.isUploadFailed()) {
				isFailed = true;
				break;
			}
		}
		
		if (isFailed) {
			this.showAlert("有图片上传失败，请重传");
			return;
		}
		
		AppUtils.hideKeyboard(CMDynamicPublishActivity.this, contentEdit.getWindowToken());		
		
		// When the requester is busy, the method ends silently with no loading indicator and no
		// request.
		if (!submitGuard.isBusy()) { 
			String url = "v32/visitor/member/qanda/create.htm";
									
			this.showLoading2(this, "发布中...");
			
			// Both strings are joined with commas. For example, two finished views with URLs a and
			// b give imgs "a,b". A view with an empty uploaded URL adds nothing to imgs but can
			// still add its file path to coverImg.
			String imagesString = "";
			String thumbildString = "";
			
			for (int i = 0; i < uploadViews.size(); ++i) {
			
				AppsUploadView view = (AppsUploadView) uploadViews.get(i);
				boolean uploading = view.isUploading();
				boolean failed = view.isUploadFailed();
				String uploadedUrl = view.getUploadedUrl();
				// This is the view's local file path, and it is what gets sent as coverImg.
				String coverUrl = view.getCurrentFilePath();
				
				if (!uploading && !failed) {
					if (!AppUtils.isNullOrEmpty(uploadedUrl)) {
						if (AppUtils.isNullOrEmpty(imagesString)) {
							imagesString = uploadedUrl;
						} else {
							imagesString = imagesString + "," + uploadedUrl;
						}	
					}
					
					if (!AppUtils.isNullOrEmpty(coverUrl)) {
						if (AppUtils.isNullOrEmpty(thumbildString)) {
							thumbildString = coverUrl;
						} else {
							thumbildString = thumbildString + "," + coverUrl;
						}
					}
				}								
			}
			
			Map param = new HashMap();
			// parentId and qType are fixed at "1"; memberId and moderatorId are both the logged-in
			// member.
			param.put("parentId", "1");			
			param.put("desc", content);
			param.put("memberId", LoginSession.getCurrentMemberId(this));
			param.put("qType", "1");
			param.put("moderatorId", LoginSession.getCurrentMemberId(this));
			param.put("imgs", imagesString);
			param.put("coverImg", thumbildString);
			
			// PublishRequestCallback handles the response. The endpoint string is passed both as
			// the URL and as the last argument.
			submitGuard.postForm(new PublishRequestCallback(this), url, param, url);
		}
	}
	
	/**
	 * A null bitmap leaves photoPath unchanged and returns null. Otherwise the bitmap is saved,
	 * photoPath is updated, and reloadScaledBitmap re-saves a downsampled copy. The original
	 * bitmap is returned, not the scaled one.
	 */
	public final Bitmap saveBitmap(Bitmap originBitmap) {
		if (originBitmap != null) {
			photoPath = AppUtils.saveBitmap(this, originBitmap);
			reloadScaledBitmap();
		}
		
		return originBitmap;
	}
	
	/**
	 * Decodes photoPath sampled to fit 480 by 720 and saves the result, replacing photoPath with
	 * the new file. If decoding gives null, photoPath keeps its old value and null is returned.
	 */
	public final Bitmap reloadScaledBitmap() {
		Bitmap originBitmap = AppUtils.decodeSampledBitmap(photoPath, 480, 720);

		if (originBitmap != null) {
			photoPath = AppUtils.saveBitmap(this, originBitmap);
		}		

		return originBitmap;
	}
	
	/**
	 * Same save-then-rescale sequence as saveBitmap, without returning the bitmap.
	 */
	public final void saveAndReload(Bitmap originBitmap) {
		if (originBitmap != null) {
			photoPath = AppUtils.saveBitmap(this, originBitmap);
			reloadScaledBitmap();
		}
	}
	
	/**
	 * Updates photoWidth and photoHeight only when the saved file decodes again. Otherwise they
	 * keep their previous values, which start at 1.
	 */
	public final void saveBitmapWithSize(Bitmap originBitmap) {
		if (originBitmap != null) {
			photoPath = AppUtils.saveBitmap(this, originBitmap);
			
			if (BitmapFactory.decodeFile(photoPath) != null) {
				photoWidth = originBitmap.getWidth();
				photoHeight = originBitmap.getHeight();
			}
		}
	}
	
	/**
	 * originBitmap is not used here; the upload works from imagePath alone.
	 */
	@Override
	public void didSelectImage(Bitmap originBitmap, String imagePath) {	
		AppsUploadView uploadView = new AppsUploadView(this);
		uploadView.setTag(viewTagCounter);
		uploadView.setOnClickListener(this);
		
		uploadViews.add(uploadView);
		viewTagCounter++;
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize[0], imageSize[1]);
		params.leftMargin = DensityUtils.dpToPx(this, 5.0F);
		uploadView.setLayoutParams(params);
		imageLayout.removeView(uploadView);
		imageLayout.addView(uploadView, params);
		
		// Replaces the listener set above, so taps on a thumbnail reach FilterPickClickListener
		// instead of onClick, which expects an emoji tag.
		uploadView.setOnClickListener(new FilterPickClickListener(this, uploadView));
		uploadView.setListener(new UploadViewListener(this, uploadView));
		// Upload starts as soon as the image is chosen. UploadViewListener, set just above,
		// receives its events, and publish later reads the view's uploading, failed and URL state.
		uploadView.uploadFile(imagePath, "photo", imageSize, 0f);
		
		String logText = "| " + imagePath;
	}
		
	/**
	 * Shared by doTakePhoto, the save and rescale methods, and saveBitmapWithSize; each save
	 * overwrites it.
	 */
	protected String photoPath = "";
	@Override
	public void doSelectPhoto(int thumbSizeW, int thumbSizeH) {
		try { 
			Intent intent = new Intent();
			 
			intent.setType("image/*");
			intent.setAction("android.intent.action.GET_CONTENT");
            
			this.startActivityForResult(intent, 22222);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
		
	/**
	 * Starts from 9 and subtracts each view that has an uploaded URL, is uploading or has failed.
	 * For example, 3 uploaded, 1 uploading and 1 failed leave 4. A view in none of these states
	 * uses no slot.
	 */
	private int remainingImageSlots() {
		int limitCount = 9;
		
		for (int i = 0; i < uploadViews.size(); ++i) {
			AppsUploadView view = (AppsUploadView) uploadViews.get(i);
			
			boolean isUploading = view.isUploading();
			boolean isFailed = view.isUploadFailed();
			String uploadedUrl = view.getUploadedUrl();
			
			if (!AppUtils.isNullOrEmpty(uploadedUrl) || isUploading || isFailed) {
				limitCount--;
			}								
		}
		
		return limitCount;
	}
	
	@Override
	public void doSelectPhoto2(int thumbSizeW, int thumbSizeH) {
		try { 
			Intent intent = new Intent(this, PhotoAlbumActivity.class); 
			// Tells the album how many images may still be picked, so the multi-select stays
			// within the nine-image cap.
			intent.putExtra("limitChooseCount", this.remainingImageSlots());
            
			startActivityForResult(intent, 55555);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	@Override
	public void doTakePhoto(int width, int height) {
		try { 
            // photoPath is set before the camera starts, so the camera writes to this file. The
            // request code 11111 result handling runs after the camera returns, so photoPath must
            // not change in between.
            String timeStamp = TimeUtils.getCurrentTimeString() + ".jpg";
            this.photoPath = ImageCache.getInstance().getCachedImagesDir(this, timeStamp);
            
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);	
			Uri fileUri = Uri.fromFile(new File(photoPath));
			intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
			intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 512);
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);     
			startActivityForResult(intent, 11111);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == 29) {  // 拍照/相册
				Bundle b = data.getExtras();
				
				int index = (Integer) b.get("index");				
				if (index == 0) {
					// The cap here counts every view in uploadViews, including failed ones, unlike
					// remainingImageSlots.
					if (this.uploadViews.size() < 9) {
						this.showPhotoOptions(2);					
						this.doTakePhoto(320, 240); 
					} else {
						CustomDialogBuilder builder = new CustomDialogBuilder(this);
						builder.setDefaultTitle();
						builder.setMessage("最多只能上传9张图片");
						builder.setConfirmButton("确定", new CancelDialogListener(this));
						Dialog dialog = builder.create();
						dialog.show();
					}
				} else if (index == 1) {
					if (this.uploadViews.size() < 9) {
						this.showPhotoOptions(2);					
						this.doSelectPhoto2(320, 240);
					} else {
						CustomDialogBuilder builder = new CustomDialogBuilder(this);
						builder.setDefaultTitle();
						builder.setMessage("最多只能上传9张图片");
						builder.setConfirmButton("确定", new OkDialogListener(this));
						Dialog dialog = builder.create();
						dialog.show();
					}
				} 
			} else if (requestCode == 44) {  // 浏览照片					
				Bundle b = data.getExtras();
				
				int index = (Integer) b.get("index");					
				if (index == 0) {   // 浏览所有大图
					String allUrlsString = "";
					// Collects the uploaded URLs of views that are neither uploading nor failed,
					// comma-joined. For example, two finished views give "a,b".
					for (int i = 0; i < uploadViews.size(); ++i) {
						AppsUploadView view = (AppsUploadView) uploadViews.get(i);
						
						String uploadedUrl = view.getUploadedUrl();
						
						boolean isUploading = view.isUploading();
						boolean isFailed = view.isUploadFailed();
						if (!isUploading && !isFailed) {
							if (AppUtils.isNullOrEmpty(allUrlsString)) {
								allUrlsString = uploadedUrl;
							} else {
								allUrlsString = allUrlsString + "," + uploadedUrl;
							}
						}												
					}
					
					String currentUrl = currentUploadView.getUploadedUrl();
					
					String logText = allUrlsString + " ==" + currentUrl; 
					Intent intent = new Intent(this, CMBrowsePhotoActivity.class);
					intent.putExtra("urls", allUrlsString);
					intent.putExtra("memberId", "");
					intent.putExtra("currentImageUrl", currentUrl);
					startActivity(intent);
				} else if (index == 1) {   // 删除
					CustomDialogBuilder builder = new CustomDialogBuilder(this);
					builder.setDefaultTitle();
					builder.setMessage("是否删除？");
					
					// The actual removal happens in RemoveViewConfirmListener, and only when the
					// user confirms.
					builder.setConfirmButton("删除", new RemoveViewConfirmListener(this));
					builder.setCancelButton("取消", new DismissDialogListener(this));
					
					Dialog dialog = builder.create();
					dialog.show();					
				}
			} else {
				// The flag is raised and the loading indicator shown before a worker starts. Each
				// worker receives the same ResultHandler.
				this.imageProcessing = true;
				this.showLoading2(this, "图片处理中...");
				
				ResultHandler resultHandler = new ResultHandler(this);
				
				if (requestCode == 1) {
					new BitmapLoadThread(this, resultHandler).start();					
				} else if (requestCode == 2) { 
					// 执行耗时操作代码
					new IntentBitmapThread(this, data, resultHandler).start();
					
				} else if (requestCode == 11111) { // 拍照					
					new BitmapRefreshThread(this, resultHandler).start();
				} else if (requestCode == 22222) { // 选照片	
					new FileBitmapThread(this, data, resultHandler).start();
				} else if (requestCode == 44444) {
					new UrlBitmapThread(this, data, resultHandler).start();
				} else if (requestCode == 55555) { // 多选照片
					new UrlListThread(this, data, resultHandler).start();
				}
			}
		}
	}
	
	private boolean imageProcessing = true;	
	@Override
	public void onClick(View v) {
		Integer index = (Integer) v.getTag();       	
		String t = "|" + SmileyParser.smileyTexts[index-1];
        String t0 = "[" + SmileyParser.smileyTexts[index-1] + "]";
        
        int start = this.contentEdit.getSelectionStart();
        contentEdit.getText().insert(start, t0);		
	}
	
	/**
	 * Defaults of 1 until saveBitmapWithSize records a decoded image's size.
	 */
	int photoWidth = 1;
	int photoHeight = 1;
	
	private int fitnessIndex = 0;
	@Override
	public void uploadDidSuccess(String bigUrl, String smallUrl) {
		viewTagCounter++;
		
		uploadedUrls.add(bigUrl);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize[0], imageSize[1]);
		params.leftMargin = DensityUtils.dpToPx(this, 5.0F);
		
		AppsFitnessImageView imageView = new AppsFitnessImageView(this);
		imageView.setTag(bigUrl);
		// fitnessIndex is post-incremented, so the first image gets 0 and the next gets 1.
		imageView.loadImage(bigUrl, fitnessIndex++, imageSize);
		
		imageView.setLayoutParams(params);
		imageLayout.removeView(imageView);
		imageLayout.addView(imageView, params);
		
		imageView.setOnClickListener(new FilterImageClickListener(this, imageView, bigUrl));		
	}
	
	@Override
	public void onDestroy() {
		for (int i = 0; i < uploadViews.size(); ++i) {
			AppsUploadView view = (AppsUploadView) uploadViews.get(i);
			view.cancelUpload();
		}
		
		super.onDestroy();
	}
}
