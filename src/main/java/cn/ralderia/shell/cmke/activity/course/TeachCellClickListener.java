/*
 * Handles taps on a voice row's container. In mode 1, and in mode 2 with sub-mode 2, a tap on an
 * unselected row reports a state change, selects the row's article and calls downloadAudio with
 * its contents. A tap on the selected row instead reports a request, clears the selection, stops
 * the recorder and repaints. In mode 2 with sub-mode 1 every tap selects and downloads, even on
 * the selected row; other modes and views with another id are ignored.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TeachCellClickListener implements View.OnClickListener {
    final TeachListAdapter adapter;
    private final AppsArticle article;
    private final ViewHolder holder;

    TeachCellClickListener(TeachListAdapter adapter, AppsArticle article, ViewHolder holder) {
        this.adapter = adapter;
        this.article = article;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Ids are compared rather than views: adapter.voiceContainer is the container of whichever
        // row getView bound last, but every row's container comes from the same layout id, so a
        // tap on any row's container passes.
        if (view.getId() == this.adapter.voiceContainer.getId()) {
            if ("1".equals(this.adapter.teachMode)) {
                String articleId = this.article.getId();
                // A match with playingId means this row is already selected, so the tap turns
                // playback off instead of starting it.
                if (!AppUtils.isEqualTrimmed(this.adapter.playingId, articleId)) {
                    if (this.adapter.teachActionListener != null) {
                        this.adapter.teachActionListener.onSpeakStateChanged(this.adapter.teachMode, this.adapter.teachSubMode);
                    }

                    this.adapter.playingId = this.article.getId();
                    // The holder's progress bar is handed to downloadAudio; the mode 2, sub-mode 2
                    // branch hands it null.
                    this.adapter.downloadAudio(this.article.getContents(), this.adapter.playingId, this.holder.downloadProgress);
                } else {
                    // onSpeakRequested runs while playingId still holds this article's id, which
                    // TeachActionHandler reads through getPlayingId in mode 1.
                    if (this.adapter.teachActionListener != null) {
                        this.adapter.teachActionListener.onSpeakRequested(this.adapter, this.adapter.teachMode, this.adapter.teachSubMode);
                    }

                    this.adapter.playingId = "";
                    this.adapter.recorder.stopPlaying();
                    this.adapter.notifyDataSetChanged();
                }
            } else if ("2".equals(this.adapter.teachMode)) {
                if ("1".equals(this.adapter.teachSubMode)) {
                    if (this.adapter.teachActionListener != null) {
                        this.adapter.teachActionListener.onSpeakStateChanged(this.adapter.teachMode, this.adapter.teachSubMode);
                    }

                    this.adapter.playingId = this.article.getId();
                    this.adapter.downloadAudio(this.article.getContents(), this.adapter.playingId, this.holder.downloadProgress);
                } else if ("2".equals(this.adapter.teachSubMode)) {
                    String articleId = this.article.getId();
                    if (!AppUtils.isEqualTrimmed(this.adapter.playingId, articleId)) {
                        if (this.adapter.teachActionListener != null) {
                            this.adapter.teachActionListener.onSpeakStateChanged(this.adapter.teachMode, this.adapter.teachSubMode);
                        }

                        this.adapter.playingId = this.article.getId();
                        this.adapter.downloadAudio(this.article.getContents(), this.adapter.playingId, null);
                    } else {
                        if (this.adapter.teachActionListener != null) {
                            this.adapter.teachActionListener.onSpeakRequested(this.adapter, this.adapter.teachMode, this.adapter.teachSubMode);
                        }

                        this.adapter.playingId = "";
                        this.adapter.recorder.stopPlaying();
                        this.adapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }
}
