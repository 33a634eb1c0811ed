/*
 * Starts or stops audio for one chat entry, using the adapter's shared playingId to tell which
 * entry is playing.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;
import android.widget.ProgressBar;

import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.util.AppUtils;

//-- 点击语音条目：开始或停止播放
final class ChatSelectToggleListener implements View.OnClickListener {
	private final ChatArticle article;
	final ChatListAdapter outer;
	private final String loadKey;
	private final ProgressBar progressBar;

	ChatSelectToggleListener(ChatListAdapter parent,
			ChatArticle article, String dataKey, ProgressBar progressBar) {
		this.outer = parent;
		this.article = article;
		this.loadKey = dataKey;
		this.progressBar = progressBar;
	}

	@Override
	public void onClick(View view) {
		String articleId = this.article.getcId();

		// A different entry, or none playing, takes over playingId and its audio is downloaded
		// with this row's key and progress bar.
		if (!AppUtils.isEqualTrimmed(this.outer.playingId, articleId)) {
			this.outer.playingId = this.article.getcId();
			this.outer.downloadAudio(this.loadKey,
					this.outer.playingId, progressBar);
		} else {
			// A repeat tap on the playing entry empties playingId and stops the recorder. It then
			// refreshes the list so every row rebinds against the cleared id.
			this.outer.playingId = "";

			this.outer.recorder.stopPlaying();
			this.outer.notifyDataSetChanged();
		}
	}
}
