/*
 * Receives the three outcomes of the copy/delete dialog: back press, copy and delete.
 */
package cn.ralderia.shell.cmke.view;

public interface DialogCallback {
    public abstract void onCancel();

    public abstract void onCopy();

    public abstract void onDelete();
}
