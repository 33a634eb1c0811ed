/*
 * Plays the audio of one article on a screen with a rotating cover, elapsed and total time labels,
 * and play, contact, share and more controls. onResume takes the id of the article passed in and
 * loads the full article. It first parses any cached JSON for the request URL through
 * requestArticle, then posts the same request with TopicLoadCallback. showArticle stores an
 * article, takes its accessory as audioUrl, discards the old player and starts an asynchronous
 * prepare. onClick, onPrepared, pausePlayback and releasePlayer all share the playState and
 * prepared flags and the player field.
 */
package cn.ralderia.shell.cmke.activity.topic;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.activity.CMMoreListActivity;
import cn.ralderia.shell.cmke.activity.chat.CMChatActivity;
import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsAutoRotationView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own listener for the MediaPlayer events and for the clicks on its play,
 * contact, share and more views.
 */
public class CMTopic60SecondsActivity extends CMRootActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener {
    AppsArticle article;
    String audioUrl = "";
    private MediaPlayer player;
    /**
     * Only the play branch of onClick sets this to 1; pausePlayback always sets it back to 0.
     */
    private int playState = 0;//0未播放，1播放中
    /**
     * Set in onPrepared and cleared by onError and by releasePlayer. It decides whether a play tap
     * starts at once and whether the loading bar is shown.
     */
    private boolean prepared = false;
    private View moreView;
    private LinearLayout backButtonLayout;
    private LinearLayout rightButtonLayout;
    private Button contactButton;
    private Button playButton;
    private Button shareButton;
    private TextView progressLengthText;
    private TextView totalLengthText;
    private ProgressBar loadingBar;
    private ImageView bgImageView;
    private AppsAutoRotationView coverView;
    /**
     * doUpdate only sends an empty Message to this handler; the handler does the rest.
     */
    final Handler handler = new TopicRefreshHandler(this);
    /**
     * Comes from the "detail" extra; the code here reads only its id, which it uses to request the
     * full article.
     */
    private AppsArticle initialArticle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_60_seconds);

        if (getIntent().getExtras() != null && getIntent().getExtras().get("detail") != null) {
            this.initialArticle = (AppsArticle) getIntent().getExtras().get("detail");
        }

        this.initBackListener(false);
        this.moreView = this.initRightListener(false, "", this);
        this.bgImageView = ViewUtils.getInstance().findImageView(this, R.id.bgImageView);
        this.backButtonLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.nav_backButton_layout);
        this.rightButtonLayout =  ViewUtils.getInstance().findLinearLayout(this, R.id.nav_rightButton_layout);
        this.contactButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.contactButton, this);
        this.playButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.playButton, this);
        this.shareButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.shareButton, this);
        this.coverView = (AppsAutoRotationView) ViewUtils.getInstance().findView(this, R.id.coverImageView);
        this.progressLengthText = ViewUtils.getInstance().findTextView(this, R.id.progressLengthTextView);
        this.loadingBar = (ProgressBar) ViewUtils.getInstance().findView(this, R.id.loadingProgressBar);
        this.totalLengthText = ViewUtils.getInstance().findTextView(this, R.id.totalLengthTextView);
        // The cover is decoded from a bundled drawable, not from the article, so it is ready
        // before any data arrives.
        this.coverView.setCoverImage(ImageCache.getInstance().decodeRawResource(this, R.drawable.kk60m_06));

        //设置背景图片
        LinearLayout.LayoutParams f_layoutParams = (LinearLayout.LayoutParams)(this.bgImageView.getLayoutParams());
        // Scales the 320×568 layout size to this screen; the first value is the width and the
        // second the height.
        int[] sizes = AppUtils.computeSize(this, 320, 568);
        f_layoutParams.width = sizes[0];
        f_layoutParams.height = sizes[1];
        this.bgImageView.setLayoutParams(f_layoutParams);

        // This first player gets all four listeners. A player that preparePlayer creates later
        // gets only the prepared listener, and the play branch of onClick re-registers the other
        // three before it starts playback.
        this.player = new MediaPlayer();
        this.player.setOnCompletionListener(this);
        this.player.setOnErrorListener(this);
        this.player.setOnBufferingUpdateListener(this);
        this.player.setOnPreparedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();


        // Loading happens only while no article is set, so returning to a screen that already has
        // an article sends no new request.
        if (this.article == null && this.initialArticle != null) {
            this.showLoading2(this);
            String articleId = this.initialArticle.getId();
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", articleId);
            params.put("memberId", LoginSession.getCurrentMemberId(this));

            // The URL built from the same parameters is the key used to look up cached JSON.
            String url = this.httpRequest.buildUrl("visitor/cms/article/get.htm", params);
            if (this.article == null) {
                AppsCacheManager instance = AppsCacheManager.getInstance();
                String cacheJson = instance.getCachedJson(this, url, "");
                // Cached JSON, when present, is parsed before the network request goes out, so the
                // screen can fill without waiting for the reply.
                if (!AppUtils.isNullOrEmpty(cacheJson)) {
                    this.requestArticle(true, url, cacheJson, false);
                }
            }

            // The request is posted whether or not cached data was found; the endpoint path serves
            // as both the request name and the key.
            this.httpRequest.postForm(new TopicLoadCallback(this), "visitor/cms/article/get.htm", params, "visitor/cms/article/get.htm");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == this.playButton) {
            if (this.article != null) {
                // In state 0 a tap tries to start playback; in state 1 it pauses.
                if (this.playState == 0) {
                    if (!prepared) {
                        loadingBar.setVisibility(View.VISIBLE);
                    }
                    else {
                        loadingBar.setVisibility(View.INVISIBLE);
                    }
                    this.preparePlayer();

                    // Playback starts only if the player is already prepared. Otherwise the tap
                    // shows the loading bar and prepares the player, and playState stays 0.
                    if (this.player != null) {
                        if (this.prepared) {
                            this.playButton.setBackgroundResource(R.drawable.apps_base_topic_60_seconds_pause_button_selector);
                            this.playState = 1;
                            this.coverView.startRotate();
                            this.player.start();

                            this.player.setOnCompletionListener(this);
                            this.player.setOnErrorListener(this);
                            this.player.setOnBufferingUpdateListener(this);
                            this.startUpdate(true, 0, 1000);
                        }
                    }
                    else {
                        this.stopUpdate(0);
                    }
                }
                else {
                    this.pausePlayback();
                }
            }
        }
        else if (v == this.moreView) {
            // Each branch that leaves this screen pauses playback first, and does nothing until an
            // article has loaded.
            if (this.article != null) {
                this.pausePlayback();
                Intent intent = new Intent(this, CMMoreListActivity.class);
                intent.putExtra("currentDataId",this.article.getId());
                intent.putExtra("filter","CM_FILTER_MORE_TOPIC_60_SECOND");
                intent.putExtra("title","往期60秒");
                startActivity(intent);
            }
        }
        else if (v == this.contactButton) {
            if (this.article != null) {
                this.pausePlayback();
                // The chat opens only when LoginSession.requireLogin returns true.
                if (LoginSession.requireLogin(this)) {
                    // The chat screen receives a new AppsArticle whose member fields are copied
                    // from this article's advisor fields.
                    AppsArticle advisor = new AppsArticle();
                    advisor.setMemberImg(this.article.getAdvisorImg());
                    advisor.setMemberName(this.article.getAdvisorName());
                    advisor.setMemberId(this.article.getAdvisorId());
                    advisor.setMemberType(this.article.getAdvisorType());
                    Intent intent = new Intent(this, CMChatActivity.class);
                    intent.putExtra("detail", advisor);
                    startActivity(intent);
                }
            }
        }
        else if (v == this.shareButton) {
            if (this.article != null) {
                this.pausePlayback();
                ArticleManager.getInstance(this).shareCover(this, LoginSession.getCurrentMemberId(this), this.article);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing the player here also clears prepared, so the next play tap builds and prepares
        // a new MediaPlayer.
        this.releasePlayer();
    }

    /**
     * Parses jsonString off the main thread with PageListParser, then passes the result to
     * ArticleLoadCallback together with the URL, the raw JSON and both flags.
     */
    public final void requestArticle(boolean async, String url, String jsonString, boolean extracted) {
        ResultSupplier supplier = new PageListParser(this, jsonString);
        ResultCallback callback = new ArticleLoadCallback(this, extracted, url, jsonString, async);
        AsyncTaskRunner.runAsync(supplier, callback);
    }

    // 设置当前文章，并准备播放其音频
    static void showArticle(CMTopic60SecondsActivity activity, AppsArticle detail) {
        // A null detail leaves the current article and player untouched. releasePlayer sets the
        // player to null, so preparePlayer builds a new MediaPlayer, and a new player is in the
        // idle state that setDataSource needs.
        if (detail != null) {
            activity.article = detail;
            activity.audioUrl = activity.article.getAccessory();
            String title = activity.article.getTitle();
            activity.releasePlayer();
            activity.preparePlayer();
            activity.setNavigationBarTitle(title);
        }
    }


    /**
     * 事件
     * 装载完成
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        // Playback starts only on the first prepare of a player, and only when playState is
        // already 1. Later calls just hide the loading bar and refresh the labels.
        if (!this.prepared) {
            if (this.playState == 1) {
                if (this.player != null) {
                    this.player.start();
                    this.startUpdate(true, 0, 1000);
                }
            }
        }

        this.prepared = true;

        loadingBar.setVisibility(View.INVISIBLE);
        // After preparation the duration is known, so the total length label can be filled in.
        this.updateProgress();
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // The labels are set to the final position first. pausePlayback then restores the play
        // button and state 0, so the next tap counts as a new start.
        this.updateProgress();
        this.pausePlayback();
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // Clears prepared and discards the player, so the next prepare starts from a new
        // MediaPlayer.
        this.prepared = false;
        this.releasePlayer();
        return false;
    }

    /**
     * Creates a player if there is none, gives it audioUrl and prepares it asynchronously;
     * onPrepared then completes the work. Exceptions from setDataSource or prepareAsync are
     * printed, and prepared is left unchanged.
     */
    final void preparePlayer() {
        try {
            if (player == null) {
                player = new MediaPlayer();
            }
            player.setOnPreparedListener(this);
            player.setDataSource(this.audioUrl);
            player.prepareAsync();

            if (!prepared) {
                loadingBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses first, so a player that was playing is stopped only once it is paused, and only if it
     * was prepared. Listeners are removed before reset and release, so a discarded player sends no
     * callbacks to this activity.
     */
    private void releasePlayer() {
        this.pausePlayback();
        this.coverView.stopRotate();
        if (player != null) {
            if (prepared && !player.isPlaying()) {
                player.stop();
            }
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnBufferingUpdateListener(null);
            player.setOnPreparedListener(null);
            player.reset();
            player.release();
            player = null;
            // prepared is cleared together with the player, so it always refers to the current
            // player.
            prepared = false;
        }

        this.stopUpdate(0);
    }

    /**
     * Resets the state and the controls even when nothing is playing. pause is called only on a
     * player that is playing, because MediaPlayer.pause is valid only in the started or paused
     * state.
     */
    private void pausePlayback() {
        this.playState = 0;
        playButton.setBackgroundResource(R.drawable.apps_base_topic_60_seconds_play_button_selector);
        this.coverView.pauseRotate();
        loadingBar.setVisibility(View.INVISIBLE);
        if (player != null && player.isPlaying()) {
            player.pause();
        }

        this.stopUpdate(0);
    }

    /**
     * MediaPlayer reports milliseconds, which are divided by 1000 and truncated: 65800 ms becomes
     * 65 seconds before formatTime.
     */
    public final void updateProgress() {
        if (player != null) {
            int duration = player.getDuration();
            int currentPosition = player.getCurrentPosition();
            String totalLength = AppUtils.formatTime((int) (duration / 1000F));
            String progressLength = AppUtils.formatTime((int) (currentPosition / 1000F));

            this.totalLengthText.setText(totalLength);
            this.progressLengthText.setText(progressLength);
            String message = (currentPosition + " : " + duration);
        }
    }

    @Override
    public void doUpdate() {
        Message message = new Message();
        this.handler.sendMessage(message);
    }

}
