/*
 * Callbacks TeachListAdapter sends around voice playback, each carrying its teach mode and
 * sub-mode.
 */
package cn.ralderia.shell.cmke.activity.course;

public interface TeachActionCallback {
    void onSpeakRequested(TeachListAdapter adapter, String mode, String subMode);

    void onSpeakStateChanged(String mode, String subMode);

    void onSpeakEnded(String mode, String subMode);
}
