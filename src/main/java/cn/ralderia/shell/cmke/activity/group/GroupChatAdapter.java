/*
 * Renders a group chat as list rows: a row is either a load-more header or a message bubble, and
 * the bubble layout depends on whether the message's member id matches the logged-in member. The
 * message's content type picks the body: 2 is voice, 3 is image, and anything else is text. An
 * unparsable type defaults to 1, which is text. Voice playback state is shared by all rows through
 * playingId and playingContents. The voice click listeners set playingId and start a download,
 * onDownloadComplete starts playback, and stopPlaying or a matching onRecorderEvent clears the
 * marks. Each change calls notifyDataSetChanged so getView redraws every voice icon from these
 * fields.
 */
package cn.ralderia.shell.cmke.activity.group;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.RecordingAdapter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsImageView;
import cn.ralderia.shell.cmke.view.GestureListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.kubility.demo.MP3Recorder;

import java.util.List;

/**
 * Adapter for rendering chat messages in a group thread.
 */
public final class GroupChatAdapter extends RecordingAdapter {

    public ArticleActionCallback callback;

    private int defaultMode = 2;

    /**
     * Id of the row the user tapped for playback; empty means no row is marked. It is
     * package-private because the voice click listeners read and write it directly.
     */
    String playingId = "";

    /**
     * Audio source last reported as playing, set by onStateChange and onDownloadComplete. A voice
     * row animates only when its contents match this value after trimming.
     */
    private String playingContents = "";

    /**
     * Created in the constructor; its only use here is markFinished in onCancelLoadingDialog2.
     */
    private HttpRequester requestHelper = null;

    public GroupChatAdapter(Context context, List list) {
        super(context, list);
        // getView dereferences maxWidths for every row, so it must be filled here. Only index 0 of
        // the computed pair is used, as the max width of both text views.
        maxWidths = AppUtils.computeSize(context, 200.0F, 200.0F);
        this.requestHelper = new HttpRequester(context);
    }

    /**
     * When true, position 0 is drawn as the load-more row instead of as a message.
     */
    private boolean showHeader = false;

    boolean isLoading = false;

    int[] maxWidths;

    public final void setCallback(ArticleActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onRecorderEvent(MP3Recorder mp3Recorder) {
        // Playing state is cleared only when the stopped recorder's getPlayingName() matches playingContents
        // after trimming. A stop that does not match leaves the newer state in place. The list is
        // refreshed either way.
        if (AppUtils.isEqualTrimmed(playingContents, mp3Recorder.getPlayingName())) {
            playingContents = "";
            playingId = "";
        }
        notifyDataSetChanged();
    }

    /**
     * Only records the source; no refresh happens here, so rows reflect it at the next
     * notifyDataSetChanged.
     */
    @Override
    public final void onStateChange(String url) {
        playingContents = url;
    }

    @Override
    public final void onDownloadComplete(String url, String filePath) {
        notifyDataSetChanged();

        String serverPath2 = "| " + filePath;
        // recorder.stopPlaying() is called before recorder.play(filePath, url), and this order is kept on every
        // completed download.
        recorder.stopPlaying();
        recorder.play(filePath, url);
        playingContents = url;

        notifyDataSetChanged();
    }

    @Override
    public final void onPause() {
        notifyDataSetChanged();
    }

    /**
     * Clearing playingId alone is enough to stop every animation on resume. Even if
     * playingContents still matches, getView requires the row id to equal playingId before
     * animating.
     */
    @Override
    public final void onResume() {
        playingId = "";
        notifyDataSetChanged();
    }

    /**
     * Stops the recorder and clears both marks, so the following refresh draws every voice row
     * with its static icon.
     */
    public final void stopPlaying() {
        recorder.stopPlaying();
        playingId = "";
        playingContents = "";
        notifyDataSetChanged();
    }

    public static void noop() {
    }

    @Override
    public final void onCancelLoadingDialog2() {
        this.requestHelper.markFinished();
    }

    /**
     * Uses the view-holder pattern: a new cell is inflated once and its child lookups are cached
     * in a GroupViewHolder tag. Because recycled cells keep the visibility and listeners from
     * their previous row, each bind resets them before choosing a branch.
     */
    @Override
    public final View getView(int position, View view, ViewGroup group) {
        GroupViewHolder holder;

        if (view == null) {
            holder = new GroupViewHolder();

            view = LayoutInflater.from(this.context).inflate(R.layout.adapter_group_chat_list_cell, null);

            view.setTag(holder);
            holder.topBar = view.findViewById(R.id.popContainerLayout1);
            holder.contentLayout = view.findViewById(R.id.popContainerLayout2);
            holder.avatarRow = view.findViewById(R.id.popLayout1);
            holder.footerLayout = view.findViewById(R.id.popLayout2);
            holder.loadMoreLayout = view.findViewById(R.id.popLayout0);

            holder.coverImage = view.findViewById(R.id.chat_photo_image_view1);
            holder.avatarImage = view.findViewById(R.id.chat_photo_image_view2);
            holder.titleText = view.findViewById(R.id.chat_content_text_view1);
            holder.subtitleText = view.findViewById(R.id.chat_content_text_view2);
            holder.dateText = view.findViewById(R.id.chat_time_text_view1);
            holder.countText = view.findViewById(R.id.chat_time_text_view2);
            holder.loadingBar = view.findViewById(R.id.sendProgressBar);
            holder.thumbImage = view.findViewById(R.id.showPhotoImageView1);
            holder.iconImage = view.findViewById(R.id.showPhotoImageView2);
            holder.actionLayout = view.findViewById(R.id.playLayout1);
            holder.buttonLayout = view.findViewById(R.id.playLayout2);
            holder.primaryButton = view.findViewById(R.id.voicePlayButton1);
            holder.secondaryButton = view.findViewById(R.id.voicePlayButton2);
            holder.labelText = view.findViewById(R.id.voiceTimeTextView1);
            holder.statusText = view.findViewById(R.id.voiceTimeTextView2);
            holder.detailText = view.findViewById(R.id.memberNameTextView1);
            holder.hintText = view.findViewById(R.id.memberNameTextView2);
            holder.actionButton = view.findViewById(R.id.retryButton);

            holder.uploadProgress = view.findViewById(R.id.downloadingVoiceProgressBar1);
            holder.downloadProgress = view.findViewById(R.id.downloadingVoiceProgressBar2);

        } else{
            // Recycled cell: the lookups cached when it was inflated are reused.
            holder = (GroupViewHolder) view.getTag();
        }
        // Populate view items with data.
        AppsArticle article = (AppsArticle) list.get(position);
        LinearLayout topBar = holder.topBar;
        LinearLayout contentLayout = holder.contentLayout;
        LinearLayout avatarRow = holder.avatarRow;
        LinearLayout footerLayout = holder.footerLayout;
        LinearLayout loadMoreLayout = holder.loadMoreLayout;

        AppsCacheImageView coverImage = holder.coverImage;
        AppsCacheImageView avatarImage = holder.avatarImage;
        TextView titleText = holder.titleText;
        TextView subtitleText = holder.subtitleText;
        TextView dateText = holder.dateText;
        TextView countText = holder.countText;
        ProgressBar loadingBar = holder.loadingBar;
        AppsImageView thumbImage = holder.thumbImage;
        AppsImageView iconImage = holder.iconImage;
        LinearLayout actionLayout = holder.actionLayout;
        LinearLayout buttonLayout = holder.buttonLayout;
        Button primaryButton = holder.primaryButton;
        Button secondaryButton = holder.secondaryButton;
        TextView labelText = holder.labelText;
        TextView statusText = holder.statusText;
        TextView detailText = holder.detailText;
        TextView hintText = holder.hintText;
        Button actionButton = holder.actionButton;
        ProgressBar uploadProgress = holder.uploadProgress;
        ProgressBar downloadProgress = holder.downloadProgress;

        // Header case: both bubble containers are hidden, so no message data is bound for position
        // 0.
        if (position == 0 && this.showHeader) {
            loadMoreLayout.setVisibility(View.VISIBLE);
            avatarRow.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        } else {
            loadMoreLayout.setVisibility(View.GONE);

            String memberName = article.getMemberName();
            String memberId = article.getMemberId();
            String memberImg = article.getMemberImg();
            String createTime = article.getCreateTime();
            String contentSize = article.getContentSize();
            String id = article.getId();

            // side is 0 when the trimmed member id equals the logged-in member's id, else 1.
            // Example: memberId " 12" and current id "12" give side 0.
            String currentMemberId = LoginSession.getCurrentMemberId(this.context);
            boolean isMine = AppUtils.isEqualTrimmed(memberId, currentMemberId);
            int side = (isMine) ? 0 : 1;

            String contentType = article.getContentType();
            String contents = article.getContents();
            // If the content type is unparsable, toInteger's default of 1 applies, which falls
            // into the text branch.
            int typeValue = AppUtils.toInteger(contentType, 1);

            String contentSizeStr = article.getContentSize();
            // For image rows contentSize holds "width,height", split at the first comma into at
            // most two parts, each parsed with default 1. Example: "640,480" gives {640, 480}, and
            // "640" gives {640, 1}.
            String[] sizes = (contentSizeStr == null ? "" : contentSizeStr).split("[,]", 2);
            int sizeWidth = (sizes.length > 0) ? AppUtils.toInteger(sizes[0], 1) : 1;
            int sizeHeight = (sizes.length > 1) ? AppUtils.toInteger(sizes[1], 1) : 1;
            int[] imageSize = { sizeWidth, sizeHeight };// 图片的宽度和高度

            // Both containers, the retry button and both click listeners are reset because this
            // cell may carry state from another row.
            avatarRow.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);

            topBar.setOnClickListener(null);
            contentLayout.setOnClickListener(null);

            // Long-click listeners are rebound on every bind with this row's type and contents;
            // only type 1 opens a copy dialog.
            topBar.setOnLongClickListener(new LeftBubbleLongClickListener(this, typeValue, contents));
            contentLayout.setOnLongClickListener(new RightBubbleLongClickListener(this, typeValue, contents));
            // Messages from other members fill the avatar-row views: titleText, thumbImage,
            // actionLayout, primaryButton, coverImage and uploadProgress.
            if (side == 1) {
                avatarRow.setVisibility(View.VISIBLE);
                dateText.setText(createTime);
                countText.setText("");
                titleText.setText(String.valueOf(contents) + " : " + position);
                subtitleText.setText("");
                detailText.setText(memberName);

                // The progress bar is shown while pendingMap marks this message id as true.
                if (AppUtils.toBoolean(this.pendingMap.get(id))) {
                    String stateText = "------VISIBLE-----" + id;
                    uploadProgress.setVisibility(View.VISIBLE);
                } else {
                    String stateText = "------GONE-----" + id;
                    uploadProgress.setVisibility(View.GONE);
                }
                if (typeValue == 2) {
                    titleText.setVisibility(View.GONE);
                    thumbImage.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.VISIBLE);
                    // For voice rows contentSize is shown as a length label, e.g. "5" becomes
                    // "5''"; null or empty shows "0''".
                    labelText.setText((AppUtils.isNullOrEmpty(contentSize) ? "0" : contentSize) + "''");
                    actionLayout.setOnClickListener(new RightVoicePlayClickListener(this, article, contents, uploadProgress));
                    boolean isPending = AppUtils.toBoolean(this.pendingMap.get(id));
                    // The icon animates only if this row is the marked row, is not pending, and
                    // its contents equal playingContents. Between a tap and download completion,
                    // playingId already matches but playingContents does not, so the static icon
                    // is shown.
                    if (AppUtils.isEqualTrimmed(this.playingId, id) && !isPending) {
                        if (AppUtils.isEqualTrimmed(contents, this.playingContents)) {
                            primaryButton.setBackgroundResource(R.anim.chat_pop_2_voice_animation);
                            // The background set on the previous line is read back as an
                            // AnimationDrawable so it can be started; it is null-checked before
                            // start.
                            final AnimationDrawable animationDrawable = (AnimationDrawable) primaryButton.getBackground();
                            if (animationDrawable != null) {
                                animationDrawable.start();
                            }
                        } else {
                            primaryButton.setBackgroundResource(R.drawable.sb2);
                        }
                    } else {
                        primaryButton.setBackgroundResource(R.drawable.sb2);
                    }
                } else if (typeValue == 3) {
                    titleText.setVisibility(View.GONE);
                    thumbImage.setVisibility(View.VISIBLE);
                    actionLayout.setVisibility(View.GONE);
                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) thumbImage.getLayoutParams();
                    int width = imageSize[0];
                    int height = imageSize[1];
                    // With a zero width or height, the thumbnail is a fixed 40dp square and no
                    // image is loaded.
                    if (width == 0 || height == 0) {
                        linearLayoutParams.width = DensityUtils.dipToPx(this.context, 40.0F);
                        linearLayoutParams.height = DensityUtils.dipToPx(this.context, 40.0F);
                        thumbImage.setLayoutParams(linearLayoutParams);
                        thumbImage.image.setBackgroundDrawable(null);
                    } else {
                        int fit = DensityUtils.dipToPx(this.context, 40.0F);
                        int fir = DensityUtils.dipToPx(this.context, 200.0F);

                        // Passes the original pixel size, 40dp and 200dp bounds, and a
                        // 40dp-by-40dp pair to AppUtils.computeFitSize, and applies the returned
                        // width and height to the layout params.
                        int[] fittedSize = AppUtils.computeFitSize(this.context, width, height, fit, fir, new int[] { DensityUtils.dipToPx(this.context, 40.0F),
                                DensityUtils.dipToPx(this.context, 40.0F) });

                        linearLayoutParams.width = fittedSize[0];
                        linearLayoutParams.height = fittedSize[1];
                        thumbImage.setLayoutParams(linearLayoutParams);

                        int mode = this.defaultMode;
                        // scaleUnit is derived from the original width and height and is passed to
                        // the image load along with the row position.
                        int scaleUnit = AppUtils.getScaleUnit(width, height);

                        thumbImage.loadImageWithCallback(contents, position, new RightImageLoadCallback(this), scaleUnit);

                    }
                    // Tapping the bubble opens the photo browser with this message's contents.
                    topBar.setOnClickListener(new RightPhotoClickListener(this, contents));
                } else {
                    titleText.setVisibility(View.VISIBLE);
                    thumbImage.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.GONE);
                    titleText.setText(SmileyParser.getInstance(this.context).insertSmileysCopy(contents,
                            DensityUtils.dipToPx(this.context, 25.0F)));
                }
                coverImage.setOnClickListener(new GroupDetailClickListener(this, article));

                // Touches on the avatar go through a GestureDetector whose GestureListener reports
                // to GroupItemActionListener for this article.
                GestureListener gestureListener = new GestureListener(new GroupItemActionListener(this, article));
                GestureDetector gestureDetector = new GestureDetector(this.context, gestureListener);
                coverImage.setOnTouchListener(new GroupTouchListener(this, gestureDetector));

                // When the sender id equals "41", a bundled drawable is set directly instead of
                // loading memberImg.
                if (AppUtils.isEqualTrimmed(article.getSenderId(), "41")) {
                    coverImage.imageView.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(this.context, R.drawable.cmkf2));
                } else {
                    coverImage.loadImage(memberImg, R.drawable.mrtx, position, 0.0F, memberId);
                }
            } else {
                // The logged-in member's own messages fill the footer-row views, the mirror of the
                // other branch.
                footerLayout.setVisibility(View.VISIBLE);
                dateText.setText("");
                countText.setText(createTime);
                titleText.setText("");
                loadingBar.setVisibility(View.GONE);
                hintText.setText(memberName);

                // Same pending rule as the other branch, applied to downloadProgress.
                if (AppUtils.toBoolean(this.pendingMap.get(id))) {
                    String stateText = "------VISIBLE-----" + id;
                    downloadProgress.setVisibility(View.VISIBLE);
                } else {
                    String stateText = "------GONE-----" + id;
                    downloadProgress.setVisibility(View.GONE);
                }

                String code = "-1";
                if (AppUtils.isEqualTrimmed(code, "1")) {
                    actionButton.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                } else {
                    actionButton.setVisibility(View.GONE);
                }
                actionButton.setOnClickListener(new GroupItemClickListener(this, article));

                if (typeValue == 2) {
                    subtitleText.setVisibility(View.GONE);
                    iconImage.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.VISIBLE);

                    statusText.setText((AppUtils.isNullOrEmpty(contentSize) ? "0" : contentSize) + "''");
                    buttonLayout.setOnClickListener(new LeftVoicePlayClickListener(this, article, contents, downloadProgress));

                    boolean isPending = AppUtils.toBoolean(this.pendingMap.get(id));
                    // Same three-part animation rule as the other branch, using secondaryButton
                    // and the other animation resource.
                    if (AppUtils.isEqualTrimmed(this.playingId, id) && !isPending) {
                        if (AppUtils.isEqualTrimmed(contents, this.playingContents)) {
                            secondaryButton.setBackgroundResource(R.anim.chat_pop_1_voice_animation);
                            final AnimationDrawable animationDrawable = (AnimationDrawable) secondaryButton.getBackground();
                            if (animationDrawable != null) {
                                animationDrawable.start();
                            }
                        } else {
                            secondaryButton.setBackgroundResource(R.drawable.sb1);
                        }
                    } else {
                        secondaryButton.setBackgroundResource(R.drawable.sb1);
                    }
                } else if (typeValue == 3) {
                    subtitleText.setVisibility(View.GONE);
                    iconImage.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.GONE);

                    LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) iconImage.getLayoutParams();
                    int width = imageSize[0];
                    int height = imageSize[1];
                    // Zero width or height again falls back to a 40dp square with no load.
                    if (width == 0 || height == 0) {
                        linearLayoutParams.width = DensityUtils.dipToPx(this.context, 40.0F);
                        linearLayoutParams.height = DensityUtils.dipToPx(this.context, 40.0F);
                        iconImage.setLayoutParams(linearLayoutParams);
                        iconImage.image.setBackgroundDrawable(null);
                    } else {

                        int fit = DensityUtils.dipToPx(this.context, 40.0F);
                        int fir = DensityUtils.dipToPx(this.context, 200.0F);

                        int[] fittedSize = AppUtils.computeFitSize(this.context, width, height, fit, fir, new int[] { DensityUtils.dipToPx(this.context, 40.0F),
                                DensityUtils.dipToPx(this.context, 40.0F) });

                        linearLayoutParams.width = fittedSize[0];
                        linearLayoutParams.height = fittedSize[1];
                        iconImage.setLayoutParams(linearLayoutParams);

                        int mode = this.defaultMode;
                        int scaleUnit = AppUtils.getScaleUnit(width, height);

                        iconImage.loadImageWithCallback(contents, position, new LeftImageLoadCallback(this), scaleUnit);
                    }
                    // Unlike the other branch, the photo-browse click is bound on contentLayout
                    // here.
                    contentLayout.setOnClickListener(new LeftPhotoClickListener(this, contents));
                } else {
                    subtitleText.setVisibility(View.VISIBLE);
                    iconImage.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.GONE);
                    subtitleText.setText(SmileyParser.getInstance(this.context).insertSmileysCopy(contents,
                            DensityUtils.dipToPx(this.context, 25.0F)));
                }
                avatarImage.setOnClickListener(new LeftAvatarClickListener(this));

                if (AppUtils.isEqualTrimmed(article.getSenderId(), "41")) {
                    avatarImage.imageView.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(this.context, R.drawable.cmkf2));
                } else {
                    avatarImage.loadImage(memberImg, R.drawable.mrtx, position, 0.0F, memberId);
                }
            }
        }

        // Applied after every branch, including the header row, so recycled cells always get the
        // same width cap.
        titleText.setMaxWidth(maxWidths[0]);
        subtitleText.setMaxWidth(maxWidths[0]);

        return view;

    }
}
