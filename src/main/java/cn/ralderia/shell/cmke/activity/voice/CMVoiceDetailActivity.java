/*
 * Shows one audio article: it gets a summary article under the "detail" extra, loads the full
 * article from the cache and then from the server, and plays the article's accessory URL through
 * one MediaPlayer. onResume starts the load. DetailLoadCallback stores the parsed article, sets
 * audioUrl and calls prepareAudio. onPrepared marks the player as ready, and the play button then
 * starts playback and the periodic update that reaches updateProgress through DetailHandler. The
 * click handler and the player callbacks share playState and prepared, and pausePlayback and
 * releasePlayer reset them; onStop releases the player.
 */
package cn.ralderia.shell.cmke.activity.voice;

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
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsAutoRotationView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.HashMap;
import java.util.Map;

public class CMVoiceDetailActivity extends CMRootActivity implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener
{
    /**
     * Summary article passed in by the caller; only its id is used, to request the full article.
     */
    private AppsArticle detailArticle;
    /**
     * Full article, set by DetailLoadCallback. Until it is non-null, every button click is ignored
     * and each onResume sends the request again.
     */
    AppsArticle article;

    private AppsAutoRotationView coverImageView;
    private Button shareButton,playButton,contactButton;
    private TextView progressLengthTextView,totalLengthTextView;
    private View moreButton;
    private LinearLayout backLayout,rightLayout;
    private ProgressBar loadingProgressBar;
    private ImageView bgImageView;

    /**
     * Source given to setDataSource; it is filled from the loaded article's accessory.
     */
    String audioUrl = "";

    private MediaPlayer player;

    /**
     * 0 while idle or paused, 1 while playing; the play button chooses between starting and
     * pausing on this value.
     */
    private int playState = 0;

    /**
     * True from the first onPrepared until onError or releasePlayer. While it is true, the play
     * button starts playback at once instead of waiting.
     */
    private boolean prepared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_voice_detail);

        // The extra is read only if it is present; without it detailArticle stays null and
        // onResume never loads anything.
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().get("detail") != null)
        {
            detailArticle = (AppsArticle) this.getIntent().getExtras().get("detail");
        }

        initBackListener(false);
        moreButton = initRightListener(false,"",this);

        bgImageView = ViewUtils.getInstance().findImageView(this, R.id.bgImageView);

        backLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.nav_backButton_layout);
        rightLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.nav_rightButton_layout);

        contactButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.contactButton, this);
        playButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.playButton, this);
        shareButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.shareButton, this);

        coverImageView = (AppsAutoRotationView) ViewUtils.getInstance().findView(this, R.id.coverImageView);
        progressLengthTextView = ViewUtils.getInstance().findTextView(this, R.id.progressLengthTextView);
        loadingProgressBar = (ProgressBar) ViewUtils.getInstance().findView(this, R.id.loadingProgressBar);
        totalLengthTextView = ViewUtils.getInstance().findTextView(this, R.id.totalLengthTextView);


        // The cover comes from a bundled drawable, not from the article.
        coverImageView.setImage(ImageCache.getInstance().decodeRawResource(this, R.drawable.kk60m_06));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bgImageView.getLayoutParams();

        // The background is sized from a 320 by 568 reference through AppUtils.computeSize; the
        // first entry becomes the width and the second the height.
        int[] sizes = AppUtils.computeSize(this, 320.0f, 568.0f);

        layoutParams.width = sizes[0];
        layoutParams.height = sizes[1];

        bgImageView.setLayoutParams(layoutParams);

        // All four listeners are bound here once. A player that prepareAudio rebuilds later gets
        // only the prepared listener until onClick sets the others again.
        player = new MediaPlayer();

        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);

    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The load runs only once per screen; after the article arrives, later resumes skip the
        // request.
        if(article == null && detailArticle != null)
        {
            this.showLoading2(this);

            String articleId = detailArticle.getId();

            Map<String,String> params = new HashMap<String,String>();

            String url = "visitor/cms/article/get.htm";

            params.put("id", articleId);
            params.put("memberId", LoginSession.getCurrentMemberId(this));

            if (article == null)
            {
                String requestUrl = httpRequest.buildUrl(url, params);

                // A cached response for the same built URL is shown at once. The network request
                // below runs anyway, and its result replaces the cached one.
                String cacheJSON = AppsCacheManager.getInstance().getCachedJson(this, requestUrl, "");

                if (!AppUtils.isNullOrEmpty(cacheJSON))
                {
                    loadArticle(true,requestUrl, cacheJSON, false);
                }
            }

            // On failure, DetailHttpCallback hides the loading view; on success, it parses and
            // caches the response.
            httpRequest.postForm(new DetailHttpCallback(this), url, params, url);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // Stopping the screen pauses and releases the player, so no audio keeps playing in the
        // background. prepared goes back to false.
        releasePlayer();
    }

    /**
     * Puts the button, cover rotation, spinner and timer back into the paused state. The player is
     * paused only when it is playing, so calling this on an idle or null player changes only the
     * UI.
     */
    private void pausePlayback()
    {
        playState = 0;

        playButton.setBackgroundResource(R.drawable.apps_base_topic_60_seconds_play_button_selector);

        coverImageView.stopRotation();

        loadingProgressBar.setVisibility(View.INVISIBLE);

        if (player != null && player.isPlaying())
        {
            player.pause();
        }

        // Ends the periodic update that onClick and onPrepared start with startUpdate.
        stopUpdate(0);
    }

    /**
     * Pauses, then tears the player down completely. Afterwards player is null, and prepareAudio
     * has to build a new one.
     */
    private void releasePlayer()
    {
        pausePlayback();

        coverImageView.resetRotation();

        if (player != null)
        {
            // stop is called only on a player that finished preparing; reset and release follow in
            // every case.
            if (prepared && !player.isPlaying())
            {
                player.stop();
            }

            // Listeners are cleared before release, so the discarded player no longer calls back
            // into this activity.
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnBufferingUpdateListener(null);
            player.setOnPreparedListener(null);

            player.reset();
            player.release();

            player = null;

            prepared = false;
        }

        stopUpdate(0);
    }

    /**
     * Loads audioUrl into the player asynchronously, and completion arrives in onPrepared. Any
     * exception from setDataSource or prepareAsync is printed and hides the spinner, and prepared
     * is left unchanged.
     */
    final void prepareAudio()
    {
        try
        {
            if (player == null)
                player = new MediaPlayer();

            player.setOnPreparedListener(this);
            player.setDataSource(audioUrl);
            player.prepareAsync();

            // The spinner is shown only while no preparation has succeeded yet.
            if (!prepared)
                loadingProgressBar.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            if (!prepared)
                loadingProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the duration and the position in milliseconds and shows both as whole seconds. For
     * example, 65999 ms becomes 65.999 and is cast down to 65 before formatTime. Once the player
     * is released, nothing is updated.
     */
    public final void updateProgress()
    {
        if (player != null)
        {
            int totalDuration = player.getDuration();
            int currentPosition = player.getCurrentPosition();

            String totalTime = AppUtils.formatTime((int) (totalDuration / 1000f));
            String progressTime = AppUtils.formatTime((int) (currentPosition / 1000f));

            totalLengthTextView.setText(totalTime);
            progressLengthTextView.setText(progressTime);

            String progressText = "";
            progressText = currentPosition + " : " + totalDuration;
        }
    }

    /**
     * Created together with the activity, so its messages are handled on the thread that
     * constructed the activity.
     */
    final Handler handler = new DetailHandler(this);

    /**
     * Sends an empty message, so updateProgress runs on the handler's thread rather than on the
     * caller's.
     */
    @Override
    public void doUpdate()
    {
        Message msg = new Message();

        handler.sendMessage(msg);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent)
    {
        String progressText = "";
        progressText = "==onBufferingUpdate==" + percent;

    }

    /**
     * Every action needs the loaded article and is ignored without it. Actions that leave the
     * screen pause playback first, so audio stops before the next screen opens.
     */
    @Override
    public void onClick(View v) {
        if (v == playButton)
        {
            if (article != null)
            {
                // From the paused state, prepareAudio is called. Playback starts right away only
                // if an earlier preparation already completed; otherwise the spinner stays up
                // until onPrepared.
                if (playState == 0)
                {
                    if (!prepared)
                    {
                        loadingProgressBar.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        loadingProgressBar.setVisibility(View.INVISIBLE);
                    }

                    prepareAudio();

                    if (player != null)
                    {
                        if (prepared)
                        {
                            playButton.setBackgroundResource(R.drawable.apps_base_topic_60_seconds_pause_button_selector);

                            playState = 1;

                            coverImageView.startRotation();

                            // The completion, error and buffering listeners are set again after
                            // start. This covers a player that prepareAudio rebuilt with only the
                            // prepared listener.
                            player.start();

                            player.setOnCompletionListener(this);
                            player.setOnErrorListener(this);
                            player.setOnBufferingUpdateListener(this);

                            startUpdate(true, 0, 1000);
                        }
                    }
                    else
                    {
                        stopUpdate(0);
                    }
                }
                else
                {
                    // While playing, the same button pauses.
                    pausePlayback();
                }
            }
        }
        else if (v == moreButton)
        {
            if (article != null)
            {
                pausePlayback();

                // Opens the list of earlier items, passing this article's id and a fixed filter
                // and title for that screen.
                Intent intent = new Intent(this, CMMoreListActivity.class);

                intent.putExtra("currentDataId", article.getId());

                intent.putExtra("filter", "CM_FILTER_MORE_TOPIC_60_SECOND");

                intent.putExtra("title", "往期60秒");

                startActivity(intent);
            }
        }
        else if (v == contactButton)
        {
            if (article != null)
            {
                pausePlayback();

                // Continues only when LoginSession.requireLogin returns true.
                if (LoginSession.requireLogin(this))
                {
                    // The article's advisor fields are copied into the member fields of a new
                    // article. CMChatActivity receives it under the same "detail" key that this
                    // screen reads.
                    AppsArticle memberArticle = new AppsArticle();

                    memberArticle.setMemberImg(article.getAdvisorImg());
                    memberArticle.setMemberName(article.getAdvisorName());

                    memberArticle.setMemberId(article.getAdvisorId());

                    memberArticle.setMemberType(article.getAdvisorType());

                    Intent intent = new Intent(this, CMChatActivity.class);

                    intent.putExtra("detail", memberArticle);

                    startActivity(intent);
                }
            }
        }
        else if (v == shareButton)
        {
            if (article != null)
            {
                pausePlayback();

                ArticleManager.getInstance(this).shareCover(this, LoginSession.getCurrentMemberId(this), article);

            }
        }
    }

    /**
     * Refreshes the time labels first so the final position is shown. It then returns to the
     * paused state, so the next press takes the play branch.
     */
    @Override
    public void onCompletion(MediaPlayer mp)
    {
        updateProgress();

        pausePlayback();
    }

    /**
     * Clears the prepared flag and tears the player down. Returning false tells MediaPlayer that
     * the error was not handled.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        prepared = false;
        releasePlayer();

        return false;
    }

    /**
     * Only the first preparation can start playback, and only if playState is already 1. Later
     * preparations just hide the spinner and refresh the time labels.
     */
    @Override
    public void onPrepared(MediaPlayer mp)
    {
        if (!prepared)
        {
            if ((playState == 1) && player != null)
            {
                player.start();

                startUpdate(true, 0, 1000);
            }
        }

        prepared = true;

        loadingProgressBar.setVisibility(View.INVISIBLE);

        updateProgress();
    }

    /**
     * Parses the JSON through AsyncTaskRunner with PageListCallable, then DetailLoadCallback
     * applies it. Here useCache becomes the flag for hiding the loading view after 250 ms, and
     * save decides whether the response is cached. The cache path passes false for save and the
     * network path passes true.
     */
    public final void loadArticle(boolean useCache,String url,String html,boolean save)
    {
        AsyncTaskRunner.runAsync(new PageListCallable(this, html), new DetailLoadCallback(this, save, url, html, useCache));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

}
