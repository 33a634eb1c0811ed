/*
 * Listener for tag selection changes in CMChooseTagView: a tag added, a tag removed, or a pick
 * refused at the selection limit.
 */
package cn.ralderia.shell.cmke.view;

public interface ChooseTagCallback {
    public abstract void onLimitReached();

    public abstract void onTagAdded();

    public abstract void onTagRemoved();
}
