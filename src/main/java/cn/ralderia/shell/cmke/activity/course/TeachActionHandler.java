/*
 * Turns the adapter's playback callbacks into calls on the activity's update loop, keyed on the
 * mode and sub-mode strings. onSpeakRequested and onSpeakEnded resume updates in mode 1 and in
 * mode 2 with sub-mode 1, and stop them in mode 2 with sub-mode 2; onSpeakStateChanged stops them
 * in mode 1 and in mode 2 with either sub-mode. Any other combination leaves updates alone.
 */
package cn.ralderia.shell.cmke.activity.course;

final class TeachActionHandler implements TeachActionCallback {
    final CMCourseDetailActivity activity;

    TeachActionHandler(CMCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSpeakRequested(TeachListAdapter adapter, String mode, String subMode) {
        // In mode 1, the first call for a playingId marks it in contentMap and drops the head of
        // pendingContents. Later calls for the same id skip both steps.
        if ("1".equals(mode)) {
            String playingId = adapter.getPlayingId();
            (new StringBuilder("|")).append(this.activity.contentMap.get(playingId) == null).toString();
            if (this.activity.contentMap.get(playingId) == null) {
                this.activity.contentMap.put(playingId, "1");
                (new StringBuilder("|")).append(this.activity.pendingContents.size()).toString();
                this.activity.pendingContents.remove(0);
            }

            // Updates resume on every mode-1 request, whether or not the id was new.
            this.activity.resumeUpdates();
        } else if ("2".equals(mode)) {
            if ("1".equals(subMode)) {
                this.activity.resumeUpdates();
            } else if ("2".equals(subMode)) {
                this.activity.stopUpdates();
            }
        }

    }

    @Override
    public final void onSpeakStateChanged(String mode, String subMode) {
        if ("1".equals(mode)) {
            this.activity.stopUpdates();
        } else if ("2".equals(mode)) {
            if ("1".equals(subMode)) {
                this.activity.stopUpdates();
            } else if ("2".equals(subMode)) {
                this.activity.stopUpdates();
            }
        }

    }

    @Override
    public final void onSpeakEnded(String mode, String subMode) {
        // Ending playback in mode 1 resumes updates like a request, without touching contentMap or
        // pendingContents.
        if ("1".equals(mode)) {
            this.activity.resumeUpdates();
        } else if ("2".equals(mode)) {
            if ("1".equals(subMode)) {
                this.activity.resumeUpdates();
            } else if ("2".equals(subMode)) {
                this.activity.stopUpdates();
            }
        }

    }
}
