package cn.ralderia.shell.cmke.activity.group;

import android.view.View;
import android.widget.ProgressBar;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 语音点击事件监听器
 */
final class RightVoicePlayClickListener implements View.OnClickListener {
    final GroupChatAdapter adapter;
    private final AppsArticle article;
    private final String contents;

    private final ProgressBar progressBar;

    RightVoicePlayClickListener(GroupChatAdapter adapter, AppsArticle article,
                                String contents, ProgressBar progressBar) {
        this.adapter = adapter;
        this.article = article;
        this.contents = contents;
        this.progressBar = progressBar;
    }

    /**
     * 点击语音播放
     */
    @Override
    public final void onClick(View view) {
        String id = article.getId();
        // Tapping a row that is not marked makes it the playing row and starts its download with
        // this row's progress bar. Tapping the marked row again clears playingId, calls
        // recorder.stopPlaying() and refreshes the list.
        if (!AppUtils.isEqualTrimmed(adapter.playingId, id)) {
            // playingId is set before downloadAudio starts, and the comparison trims both ids.
            adapter.playingId = article.getId();
            adapter.downloadAudio(contents, adapter.playingId, progressBar);
        } else {
            // in playing
            adapter.playingId = "";
            adapter.recorder.stopPlaying();
            adapter.notifyDataSetChanged();
        }
    }
}
