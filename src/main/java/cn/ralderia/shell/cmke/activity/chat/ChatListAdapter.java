/*
 * Builds each row of a chat conversation from ChatArticle entries. A row shows the left bubble
 * (popLayout1) when the sender is not the logged-in member, and the right bubble (popLayout2) for
 * the member's own messages. Inside the bubble it shows smiley text, a voice clip, a photo
 * thumbnail or a shared-item card, chosen by the article's cType. Voice playback state lives in
 * playingId and playingContent: the recorder callbacks update them and call notifyDataSetChanged,
 * and getView reads them to pick an animated or a static play icon. Avatar bitmaps held in
 * senderBitmap or receiverBitmap are drawn directly instead of being loaded, until recycleBitmaps
 * releases them.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.RecordingAdapter;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.kubility.demo.MP3Recorder;

import java.util.List;

public final class ChatListAdapter extends RecordingAdapter {
	/**
	 * Passed on to ArticleManager by openArticle together with this adapter and its list.
	 */
	public ChatItemActionListener clickListener;
	/**
	 * Filled by SenderBitmapLoadCallback after the first successful avatar load, then drawn on the
	 * avatar of every own-message row.
	 */
	Bitmap senderBitmap = null;
	/**
	 * When set, drawn as the avatar of every received row in place of a network load.
	 */
	Bitmap receiverBitmap = null;
	private int thumbnailMode = 2;
	private int placeholderMode = 4;
	/**
	 * cId of the voice row chosen for playback, or empty for none; a row animates only when this
	 * matches its cId and playingContent matches its content.
	 */
	String playingId = "";
	/**
	 * Content (clip URL or path) the recorder reports as playing; written by onStateChange and
	 * onDownloadComplete, cleared by onRecorderEvent and resetPlayback.
	 */
	private String playingContent = "";
	private HttpRequester loadingDialog = null;
	/**
	 * When true, row 0 shows only popLayout0 and skips all message rendering.
	 */
	private boolean firstItemPinned = false;
	/**
	 * Only index 0 is read, as the maximum text width for both bubbles.
	 */
	int[] maxImageSize;

	public ChatListAdapter(Context context, List items) {
		super(context, items);
		// Computed once here from a 200 by 200 request, so every getView reuses the same limit.
		maxImageSize = AppUtils.computeSize(context, 200.0F, 200.0F);
		loadingDialog = new HttpRequester(context);
	}

	/**
	 * A recycled bitmap can no longer be drawn, so each field is nulled as well; getView then
	 * starts a new load instead of wrapping a recycled bitmap.
	 */
	public void recycleBitmaps() {
		if (senderBitmap != null) {
			senderBitmap.recycle();
			senderBitmap = null;
		}
		if (receiverBitmap != null) {
			receiverBitmap.recycle();
			receiverBitmap = null;
		}
	}

	public void setClickListener(ChatItemActionListener l) {
		clickListener = l;
	}

	/**
	 * Delegates to the ArticleManager singleton, handing over the adapter, its backing list and
	 * the current clickListener.
	 */
	public final void openArticle(AppsArticle ArticleMessage) {
		ArticleManager.getInstance(context).sendChatMessage(ArticleMessage, this, list, clickListener);
	}

	@Override
	public void onRecorderEvent(MP3Recorder e) {
		// When the event names the clip that is tracked as playing, both markers are cleared; the
		// refresh runs in every case so the play icons are redrawn.
		if (AppUtils.isEqualTrimmed(playingContent, e.getPlayingName())) {
			playingContent = "";
			playingId = "";
		}
		notifyDataSetChanged();
	}

	@Override
	public void onStateChange(String currentUrl) {
		// No refresh here; rows pick up the new value on the next notifyDataSetChanged.
		playingContent = currentUrl;
	}

	@Override
	public void onDownloadComplete(String path, String filePath) {
		// Refreshes once before playback; stopPlaying comes before play so only the downloaded
		// clip plays, and the second refresh lets the row whose content equals path animate.
		notifyDataSetChanged();
		String url = "| " + filePath;
		recorder.stopPlaying();
		recorder.play(filePath);
		playingContent = path;
		notifyDataSetChanged();
	}

	public void setFirstItemPinned(boolean isFirstItemPinned) {
		this.firstItemPinned = isFirstItemPinned;
	}

	@Override
	public void onPause() {
		notifyDataSetChanged();
	}

	boolean animating = false;

	public void setAnimating(boolean animating) {
		this.animating = animating;
	}

	@Override
	public void onResume() {
		// Only playingId is cleared; because getView needs both markers to match, this already
		// stops the animation on rows with a non-empty cId.
		playingId = "";
		notifyDataSetChanged();
	}

	/**
	 * Stops the recorder and clears both markers, so after the refresh rows with a non-empty cId
	 * show static icons.
	 */
	public void resetPlayback() {
		recorder.stopPlaying();
		playingId = "";
		playingContent = "";
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row keeps the previous row's visibility, text and listeners, so each branch
		// below sets the state of every widget it uses.
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.adapter_chat_list_cell, null);

		ChatArticle chatArticle = (ChatArticle) this.list.get(position);
		// Stores the article as the view's tag so code holding only the view can reach its
		// message.
		view.setTag(chatArticle);
		String logString = chatArticle + " |";

		LinearLayout popContainerLayout1 = (LinearLayout) view.findViewById(R.id.popContainerLayout1);
		LinearLayout popContainerLayout2 = (LinearLayout) view.findViewById(R.id.popContainerLayout2);

		LinearLayout popLayout1 = (LinearLayout) view.findViewById(R.id.popLayout1);

		LinearLayout popLayout2 = (LinearLayout) view.findViewById(R.id.popLayout2);

		LinearLayout popLayout0 = (LinearLayout) view.findViewById(R.id.popLayout0);

		AppsCacheImageView senderPhotoImageView = (AppsCacheImageView) view.findViewById(R.id.chat_photo_image_view1);
		AppsCacheImageView receiverPhotoImageView = (AppsCacheImageView) view.findViewById(R.id.chat_photo_image_view2);

		TextView chatContentTextView1 = (TextView) view.findViewById(R.id.chat_content_text_view1);
		TextView chatContentTextView2 = (TextView) view.findViewById(R.id.chat_content_text_view2);

		TextView chatTimeTextView1 = (TextView) view.findViewById(R.id.chat_time_text_view1);
		TextView chatTimeTextView2 = (TextView) view.findViewById(R.id.chat_time_text_view2);

		final ProgressBar sendingProgressBar = (ProgressBar) view.findViewById(R.id.sendProgressBar);
		final AppsImageView showPhotoImageView1 = (AppsImageView) view.findViewById(R.id.showPhotoImageView1);
		final AppsImageView showPhotoImageView2 = (AppsImageView) view.findViewById(R.id.showPhotoImageView2);

		final LinearLayout playLayout1 = (LinearLayout) view.findViewById(R.id.playLayout1);
		final LinearLayout playLayout2 = (LinearLayout) view.findViewById(R.id.playLayout2);

		final Button voiceButton1 = (Button) view.findViewById(R.id.voicePlayButton1);
		final Button voiceButton2 = (Button) view.findViewById(R.id.voicePlayButton2);

		final TextView voiceTimeTextView1 = (TextView) view.findViewById(R.id.voiceTimeTextView1);
		final TextView voiceTimeTextView2 = (TextView) view.findViewById(R.id.voiceTimeTextView2);

		final TextView shareTopTitleTextView1 = (TextView) view.findViewById(R.id.shareTopTitleTextView1);
		final TextView shareTopTitleTextView2 = (TextView) view.findViewById(R.id.shareTopTitleTextView2);

		final Button retryButton = (Button) view.findViewById(R.id.retryButton);

		LinearLayout shareLayout1 = (LinearLayout) view.findViewById(R.id.shareLayout1);

		LinearLayout shareLayout2 = (LinearLayout) view.findViewById(R.id.shareLayout2);

		AppsCacheImageView shareImageView1 = (AppsCacheImageView) view.findViewById(R.id.shareImageView1);

		AppsCacheImageView shareImageView2 = (AppsCacheImageView) view.findViewById(R.id.shareImageView2);

		TextView shareTitleTextView1 = (TextView) view.findViewById(R.id.shareTitleTextView1);
		TextView shareTitleTextView2 = (TextView) view.findViewById(R.id.shareTitleTextView2);
		TextView shareDescriptionTextView1 = (TextView) view.findViewById(R.id.shareDescTextView1);
		TextView shareDescriptionTextView2 = (TextView) view.findViewById(R.id.shareDescTextView2);
		final ProgressBar downloadingVoiceProgressBar1 = (ProgressBar) view.findViewById(R.id.downloadingVoiceProgressBar1);
		final ProgressBar downloadingVoiceProgressBar2 = (ProgressBar) view.findViewById(R.id.downloadingVoiceProgressBar2);

		// Reads every article field once up front; the final locals are captured by the listeners
		// created below.
		final String sender = chatArticle.getSenderId();
		final String sendTime = chatArticle.getCreateTime();
		final String recordLengthString = chatArticle.getContentLength();
		final String headIcon = chatArticle.getSenderImg();

		// 0: 本人发送的消息, 1: 收到的消息
		final int messageType;
		// Trimmed comparison against the logged-in member id: a match gives 0 (own message, right
		// bubble) and anything else gives 1 (received, left bubble).
		if (AppUtils.isEqualTrimmed(sender, LoginSession.getCurrentMemberId(context))) {
			messageType = 0;

		} else {
			messageType = 1;

		}
		// cType picks the body layout as used below: 2 voice, 3 photo, 4 shared card with a top
		// title, 5 shared card without one, and anything else plain text.
		final int infoType = chatArticle.getcType();
		final String content = chatArticle.getContent();
		final boolean isSending = chatArticle.isSending;
		// A key3 of "-1" marks a failed own message, which shows the retry button.
		final String messageStatus = chatArticle.key3;
		final String identifier = chatArticle.getcId();
		// Share fields are turned from null into empty strings so setText and the shareType
		// comparisons get a string.
		final String shareId = AppUtils.nullToEmpty(chatArticle.getShareId());
		final String shareType = AppUtils.nullToEmpty(chatArticle.getShareType());
		final String shareTitle = AppUtils.nullToEmpty(chatArticle.getShareTitle());
		final String shareDescription = AppUtils.nullToEmpty(chatArticle.getShareDesc());
		final String shareImageUrl = AppUtils.nullToEmpty(chatArticle.getShareImg());
		// The pinned first row hides both bubbles and resets no listeners or texts, so those keep
		// whatever the recycled view held.
		if (position == 0 && firstItemPinned) {
			popLayout0.setVisibility(View.VISIBLE);
			popLayout1.setVisibility(View.GONE);
			popLayout2.setVisibility(View.GONE);
		} else {
			// Both bubbles and the retry button are hidden first, and then exactly one bubble is
			// made visible according to messageType.
			popLayout0.setVisibility(View.GONE);
			popLayout1.setVisibility(View.GONE);
			popLayout2.setVisibility(View.GONE);
			retryButton.setVisibility(View.GONE);
			// Click listeners are cleared so a recycled photo row does not keep opening a photo;
			// only photo rows set one again below.
			popContainerLayout1.setOnClickListener(null);
			popContainerLayout2.setOnClickListener(null);
			// The left bubble uses ChatLongClickListener, which shows a copy dialog only for type
			// 1; the right bubble uses LongClickDialogListener.
			popContainerLayout1.setOnLongClickListener(new ChatLongClickListener(this, infoType, content));
			popContainerLayout2.setOnLongClickListener(new LongClickDialogListener(this, infoType, content));
			if (messageType == 1) {
				popLayout1.setVisibility(View.VISIBLE);
				chatTimeTextView1.setText(sendTime);
				chatTimeTextView2.setText("");
				// Only the text branch keeps this view visible, and it overwrites the text with
				// the smiley-parsed content.
				chatContentTextView1.setText(content+" : "+position);
				chatContentTextView2.setText("");
				// pendingMap, keyed by cId, shows the download spinner while its entry reads as
				// true.
				if (AppUtils.toBoolean(pendingMap.get(identifier))) {
					String log = "------VISIBLE-----" + identifier;
					downloadingVoiceProgressBar1.setVisibility(View.VISIBLE);
				} else {
					String log = "------GONE-----" + identifier;
					downloadingVoiceProgressBar1.setVisibility(View.GONE);
				}
				if (infoType == 2) {
					chatContentTextView1.setVisibility(View.GONE);
					showPhotoImageView1.setVisibility(View.GONE);
					playLayout1.setVisibility(View.VISIBLE);
					shareLayout1.setVisibility(View.GONE);
					// Duration is shown with a '' suffix: a length of "12" gives 12'', and a null
					// or empty length gives 0''.
					voiceTimeTextView1.setText((AppUtils.isNullOrEmpty(recordLengthString) ? "0" : recordLengthString) + "''");
					// Tapping the voice area goes to ChatSelectToggleListener, which also gets
					// this row's download spinner.
					playLayout1.setOnClickListener(new ChatSelectToggleListener(this, chatArticle, content, downloadingVoiceProgressBar1));
					boolean pending = AppUtils.toBoolean(pendingMap.get(identifier));
					// Animation needs three things: this row must be the selected one, it must not
					// be downloading, and its content must equal the clip actually playing. For
					// example, playingId "a", cId "a", pending false and playingContent equal to
					// content start the animation; any mismatch gives the static sb2 icon.
					if (AppUtils.isEqualTrimmed(playingId, identifier) && !pending) {
						if (AppUtils.isEqualTrimmed(content, playingContent)) {
							voiceButton1.setBackgroundResource(R.anim.chat_pop_2_voice_animation);
							// An AnimationDrawable does not run until start is called, so the
							// background is fetched back and started.
							AnimationDrawable animation = (AnimationDrawable) voiceButton1.getBackground();
							if (animation != null) {
								animation.start();
							}
						} else {
							voiceButton1.setBackgroundResource(R.drawable.sb2);
						}
					} else {
						voiceButton1.setBackgroundResource(R.drawable.sb2);
					}
				} else if (infoType == 3) {
					chatContentTextView1.setVisibility(View.GONE);
					showPhotoImageView1.setVisibility(View.VISIBLE);
					playLayout1.setVisibility(View.GONE);
					shareLayout1.setVisibility(View.GONE);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) showPhotoImageView1.getLayoutParams();
					int width = chatArticle.getWidth();
					int height = chatArticle.getHeight();
					// Without stored dimensions the thumbnail becomes a fixed 40dp square with no
					// background, and no image load is started.
					if (width == 0 || height == 0) {
						params.width = DensityUtils.dpToPx(context, 40.0F);
						params.height = DensityUtils.dpToPx(context, 40.0F);
						showPhotoImageView1.setLayoutParams(params);
						showPhotoImageView1.image.setBackgroundDrawable(null);

					} else {
						
						// The box comes from AppUtils.computeFitSize using the image's stored
						// size, 40dp and 200dp bounds, and a 40dp square array.
						int[] size = AppUtils.computeFitSize(context, chatArticle.getWidth(), chatArticle.getHeight(), DensityUtils.dpToPx(context, 40.0F), DensityUtils.dpToPx(context, 200.0F), new int[] { DensityUtils.dpToPx(context, 40.0F),
								DensityUtils.dpToPx(context, 40.0F) });
						params.width = size[0];
						params.height = size[1];
						showPhotoImageView1.setLayoutParams(params);
						int mode = thumbnailMode;
						int scaleUnit = AppUtils.getScaleUnit(width, height);
						// The load carries the row position and a scale unit derived from the
						// original width and height; ChatImageLoadCallback receives the result.
						showPhotoImageView1.loadImageWithCallback(content, position, new ChatImageLoadCallback(this), scaleUnit);
					}
					// Set after the listeners were cleared above, so only photo rows open a photo
					// when the bubble is tapped.
					popContainerLayout1.setOnClickListener(new PhotoClickListener(this, content));
				} else if (infoType == 4) {
					chatContentTextView1.setVisibility(View.GONE);
					showPhotoImageView1.setVisibility(View.GONE);
					playLayout1.setVisibility(View.GONE);
					shareLayout1.setVisibility(View.VISIBLE);
					// For cType 4 the top title shows the message content above the card.
					shareTopTitleTextView1.setVisibility(View.VISIBLE);
					shareTopTitleTextView1.setText(content);
					// oneCodeAlt cards get a three-line title and no description, fourCode cards
					// load their image with shareId through loadShareImage, and every other share
					// type uses a one-line title, a two-line description and a plain tagged image
					// load.
					if (AppUtils.isEqualTrimmed(shareType, Constants.oneCodeAlt)) {
						shareTitleTextView1.setLines(3);
						shareDescriptionTextView1.setLines(1);
						shareTitleTextView1.setText(shareTitle);
						shareDescriptionTextView1.setText("");
						shareImageView1.loadImageWithTag(shareImageUrl, position);
					} else if (AppUtils.isEqualTrimmed(shareType, Constants.twoCode)) {
						shareTitleTextView1.setLines(1);
						shareDescriptionTextView1.setLines(2);
						shareTitleTextView1.setText(shareTitle);
						shareDescriptionTextView1.setText(shareDescription);
						shareImageView1.loadImageWithTag(shareImageUrl, position);
					} else if (AppUtils.isEqualTrimmed(shareType, Constants.threeCode)) {
						shareTitleTextView1.setLines(1);
						shareDescriptionTextView1.setLines(2);
						shareTitleTextView1.setText(shareTitle);
						shareDescriptionTextView1.setText(shareDescription);
						shareImageView1.loadImageWithTag(shareImageUrl, position);
					} else if (AppUtils.isEqualTrimmed(shareType, Constants.fourCode)) {
						shareTitleTextView1.setLines(1);
						shareDescriptionTextView1.setLines(2);
						shareTitleTextView1.setText(shareTitle);
						shareDescriptionTextView1.setText(shareDescription);
						shareImageView1.loadShareImage(shareImageUrl, position, shareId);
					} else {
						shareTitleTextView1.setLines(1);
						shareDescriptionTextView1.setLines(2);
						shareTitleTextView1.setText(shareTitle);
						shareDescriptionTextView1.setText(shareDescription);
						shareImageView1.loadImageWithTag(shareImageUrl, position);
					}

				} else if (infoType == 5) {
					chatContentTextView1.setVisibility(View.GONE);
					showPhotoImageView1.setVisibility(View.GONE);
					playLayout1.setVisibility(View.GONE);
					shareLayout1.setVisibility(View.VISIBLE);
					// cType 5 hides the top title but otherwise lays out the card like the
					// fourCode case, including loadShareImage with shareId.
					shareTopTitleTextView1.setVisibility(View.GONE);
					shareTopTitleTextView1.setText(content);
					shareTitleTextView1.setLines(1);
					shareDescriptionTextView1.setLines(2);
					shareTitleTextView1.setText(shareTitle);
					shareDescriptionTextView1.setText(shareDescription);
					shareImageView1.loadShareImage(shareImageUrl, position, shareId);
				} else {
					chatContentTextView1.setVisibility(View.VISIBLE);
					showPhotoImageView1.setVisibility(View.GONE);
					playLayout1.setVisibility(View.GONE);
					shareLayout1.setVisibility(View.GONE);
					// Smiley codes in the text are replaced by images sized 25dp.
					chatContentTextView1.setText(SmileyParser.getInstance(context).insertSmileysCopy(content, DensityUtils.dpToPx(context, 25.0F)));
				}

				senderPhotoImageView.setOnClickListener(new SenderClickListener(this, chatArticle));

				// Sender id "41" always gets the bundled cmkf2 drawable from ImageCache instead of
				// a downloaded avatar.
				if (AppUtils.isEqualTrimmed(chatArticle.getSenderId(), "41")) {
					senderPhotoImageView.image.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(context, R.drawable.cmkf2));
				} else {
					// The lock is the interned string literal, so every block synchronizing on the
					// same literal shares it. With no cached bitmap, the avatar is loaded from
					// headIcon, keyed by position and sender.
					synchronized ("receiverBitmap") {
						if (receiverBitmap != null) {
							senderPhotoImageView.image.setBackgroundDrawable(new BitmapDrawable(receiverBitmap));
						} else {
							AvatarLoadCallback callback = new AvatarLoadCallback(this);
							int mode = placeholderMode;
							senderPhotoImageView.loadCachedImage(headIcon, position, callback, sender);
						}
					}
				}
			} else {
				// Own messages fill the right bubble and clear the left bubble's time and content
				// text.
				popLayout2.setVisibility(View.VISIBLE);
				chatTimeTextView1.setText("");
				chatTimeTextView2.setText(sendTime);
				chatContentTextView1.setText("");
				// Shows the sending spinner while the article is still marked as sending.
				sendingProgressBar.setVisibility(isSending ? View.VISIBLE : View.GONE);
				if (AppUtils.toBoolean(pendingMap.get(identifier))) {
					String log = "------VISIBLE-----" + identifier;
					downloadingVoiceProgressBar2.setVisibility(View.VISIBLE);
				} else {
					String log = "------GONE-----" + identifier;
					downloadingVoiceProgressBar2.setVisibility(View.GONE);
				}
				// A failed send shows retry and hides the sending spinner, overriding the choice
				// made just above.
				if (AppUtils.isEqualTrimmed("-1", messageStatus)) {
					retryButton.setVisibility(View.VISIBLE);
					sendingProgressBar.setVisibility(View.GONE);
				} else {
					retryButton.setVisibility(View.GONE);

				}
				// Attached on every own row, but it can only be tapped while the button is
				// visible.
				retryButton.setOnClickListener(new ChatItemClickListener(this, chatArticle));
				if (infoType == 2) {
					chatContentTextView2.setVisibility(View.GONE);
					showPhotoImageView2.setVisibility(View.GONE);
					playLayout2.setVisibility(View.VISIBLE);
					shareLayout2.setVisibility(View.GONE);
					voiceTimeTextView2.setText((AppUtils.isNullOrEmpty(recordLengthString) ? "0" : recordLengthString) + "''");
					// Own voice clips toggle through ChatItemToggleListener and use the sb1 and
					// chat_pop_1 icons; otherwise the selection works as in the left bubble.
					playLayout2.setOnClickListener(new ChatItemToggleListener(this, chatArticle, content, downloadingVoiceProgressBar2));
					boolean pending = AppUtils.toBoolean(pendingMap.get(identifier));
					if (AppUtils.isEqualTrimmed(playingId, identifier) && !pending) {
						if (AppUtils.isEqualTrimmed(content, playingContent)) {
							voiceButton2.setBackgroundResource(R.anim.chat_pop_1_voice_animation);
							AnimationDrawable animation = (AnimationDrawable) voiceButton2.getBackground();
							if (animation != null) {
								animation.start();
							}
						} else {
							voiceButton2.setBackgroundResource(R.drawable.sb1);
						}
					} else {
						voiceButton2.setBackgroundResource(R.drawable.sb1);
					}
				} else if (infoType == 3) {
					chatContentTextView2.setVisibility(View.GONE);
					showPhotoImageView2.setVisibility(View.VISIBLE);
					playLayout2.setVisibility(View.GONE);
					shareLayout2.setVisibility(View.GONE);
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) showPhotoImageView2.getLayoutParams();
					int width = chatArticle.getWidth();
					int height = chatArticle.getHeight();
					if (width == 0 || height == 0) {
						params.width = DensityUtils.dpToPx(context, 40.0F);
						params.height = DensityUtils.dpToPx(context, 40.0F);
						showPhotoImageView2.setLayoutParams(params);
						showPhotoImageView2.image.setBackgroundDrawable(null);
					} else {

						int[] size = AppUtils.computeFitSize(context, chatArticle.getWidth(), chatArticle.getHeight(), DensityUtils.dpToPx(context, 40.0F), DensityUtils.dpToPx(context, 200.0F), new int[] { DensityUtils.dpToPx(context, 40.0F),
								DensityUtils.dpToPx(context, 40.0F) });

						params.width = size[0];
						params.height = size[1];

						showPhotoImageView2.setLayoutParams(params);
						int mode = thumbnailMode;
						int scaleUnit = AppUtils.getScaleUnit(width, height);
						// EmptyImageLoadCallback ignores the result, so nothing is cached from own
						// photo loads.
						showPhotoImageView2.loadImageWithCallback(content, position, new EmptyImageLoadCallback(this), scaleUnit);
					}
					// Tapping an own photo opens the photo browser through OpenPhotoClickListener.
					popContainerLayout2.setOnClickListener(new OpenPhotoClickListener(this, content));

				} else if (infoType == 4) {
					chatContentTextView2.setVisibility(View.GONE);
					showPhotoImageView2.setVisibility(View.GONE);
					playLayout2.setVisibility(View.GONE);
					shareLayout2.setVisibility(View.VISIBLE);
					shareTopTitleTextView2.setVisibility(View.VISIBLE);
					shareTopTitleTextView2.setText(content);
					if (AppUtils.isEqualTrimmed(shareType, Constants.oneCodeAlt)) {
						shareTitleTextView2.setLines(3);
						shareDescriptionTextView2.setLines(1);
						shareTitleTextView2.setText(shareTitle);
						shareDescriptionTextView2.setText("");
						shareImageView2.loadImageWithTag(shareImageUrl, position);
					} else if (AppUtils.isEqualTrimmed(shareType, Constants.twoCode)) {
						shareTitleTextView2.setLines(1);
						shareDescriptionTextView2.setLines(2);
						shareTitleTextView2.setText(shareTitle);
						shareDescriptionTextView2.setText(shareDescription);
						shareImageView2.loadImageWithTag(shareImageUrl, position);
					} else if (AppUtils.isEqualTrimmed(shareType, Constants.threeCode)) {
						shareTitleTextView2.setLines(1);
						shareDescriptionTextView2.setLines(2);
						shareTitleTextView2.setText(shareTitle);
						shareDescriptionTextView2.setText(shareDescription);
						shareImageView2.loadImageWithTag(shareImageUrl, position);
					} else if (AppUtils.isEqualTrimmed(shareType, Constants.fourCode)) {
						shareTitleTextView2.setLines(1);
						shareDescriptionTextView2.setLines(2);
						shareTitleTextView2.setText(shareTitle);
						shareDescriptionTextView2.setText(shareDescription);
						shareImageView2.loadShareImage(shareImageUrl, position, shareId);
					} else {
						shareTitleTextView2.setLines(1);
						shareDescriptionTextView2.setLines(2);
						shareTitleTextView2.setText(shareTitle);
						shareDescriptionTextView2.setText(shareDescription);
						shareImageView2.loadImageWithTag(shareImageUrl, position);
					}
				} else if (infoType == 5) {
					chatContentTextView2.setVisibility(View.GONE);
					showPhotoImageView2.setVisibility(View.GONE);
					playLayout2.setVisibility(View.GONE);
					shareLayout2.setVisibility(View.VISIBLE);
					shareTopTitleTextView2.setVisibility(View.GONE);
					shareTopTitleTextView2.setText(content);
					shareTitleTextView2.setLines(1);
					shareDescriptionTextView2.setLines(2);
					shareTitleTextView2.setText(shareTitle);
					shareDescriptionTextView2.setText(shareDescription);
					shareImageView2.loadShareImage(shareImageUrl, position, shareId);
				} else {
					chatContentTextView2.setVisibility(View.VISIBLE);
					showPhotoImageView2.setVisibility(View.GONE);
					playLayout2.setVisibility(View.GONE);
					shareLayout2.setVisibility(View.GONE);
					chatContentTextView2.setText(SmileyParser.getInstance(context).insertSmileysCopy(content, DensityUtils.dpToPx(context, 25.0F)));
				}

				// Tapping the own avatar does nothing, and the listener replaces any one left on
				// the recycled view.
				receiverPhotoImageView.setOnClickListener(new NoOpClickListener(this));

				if (AppUtils.isEqualTrimmed(chatArticle.getSenderId(), "41")) {
					receiverPhotoImageView.image.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(context, R.drawable.cmkf2));
				} else {
					// senderBitmap is set once by SenderBitmapLoadCallback; until then each own
					// row starts its own avatar load.
					synchronized ("senderBitmap") {
						if (senderBitmap != null) {
							receiverPhotoImageView.image.setBackgroundDrawable(new BitmapDrawable(senderBitmap));
						} else {
							SenderBitmapLoadCallback callback = new SenderBitmapLoadCallback(this);
							int mode = placeholderMode;
							receiverPhotoImageView.loadCachedImage(headIcon, position, callback, sender);
						}
					}
				}
			}
		}

		// 最大宽度控制
		chatContentTextView1.setMaxWidth(maxImageSize[0]);
		chatContentTextView2.setMaxWidth(maxImageSize[0]);

		// 监听分享布局的点击事件
		ArticleDetailClickListener articleDetailClickListener = new ArticleDetailClickListener(this, infoType, shareType, shareId, shareImageUrl);
		// One listener serves both cards. It is set on every row, including rows whose share
		// layouts are hidden, and receives the type and share data captured above.
		shareLayout1.setOnClickListener(articleDetailClickListener);
		shareLayout2.setOnClickListener(articleDetailClickListener);

		return view;
	}

	@Override
	public void onCancelLoadingDialog2() {
		// Cancelling the loading dialog only marks the adapter's HttpRequester as finished.
		loadingDialog.markFinished();
	}
}
