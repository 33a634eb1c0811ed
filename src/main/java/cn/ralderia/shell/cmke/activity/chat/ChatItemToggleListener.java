/*
 * Toggles audio playback for one chat entry through playingId, which the adapter shares with every
 * row.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.view.View;
import android.widget.ProgressBar;

import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.util.AppUtils;

//-- 语音条目的播放切换
final class ChatItemToggleListener implements View.OnClickListener {
	private final ChatArticle article;
	final ChatListAdapter outer;
	private final String load;
	private final ProgressBar progressBar;
	
	//在生成聊天对话项时创建，保存该对话项的数据
	ChatItemToggleListener(ChatListAdapter targetInstance,
			ChatArticle article, String load,
			ProgressBar aProgressBar) {
		this.outer = targetInstance;
		this.article = article;
		this.load = load;
		this.progressBar = aProgressBar;
	}

	@Override
	public void onClick(View view) {
		String articleId = this.article.getcId();
			
		// Ids are compared after trimming. If this entry differs from the one playing, or nothing
		// is playing, it becomes the playing entry and its audio is requested with this row's load
		// key and progress bar.
		if (!AppUtils.isEqualTrimmed(this.outer.playingId, articleId)) {
			this.outer.playingId = this.article.getcId();
			this.outer.downloadAudio(this.load,
					this.outer.playingId, progressBar);
		} else {
			// Tapping the entry that is already playing clears playingId and stops the recorder.
			// It then notifies the adapter so every row is rebound against the cleared id.
			this.outer.playingId = "";
			
			this.outer.recorder.stopPlaying();
			this.outer.notifyDataSetChanged();
	    }
	}
}
