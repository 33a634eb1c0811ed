/*
 * Posted for message 666. When the worker's message object is non-null it selects the path held in
 * activity.photoPath; a null object means there is no image.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

final class SelectImageRetryRunnable implements Runnable {

    final ResultHandler owner;
    private final Object data;

    SelectImageRetryRunnable(ResultHandler owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    public void run() {
        if(this.data != null) {
            this.owner.activity.didSelectImage(null, this.owner.activity.photoPath);
        }
    }
}
