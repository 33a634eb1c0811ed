/*
 * Posted for message 555. It selects activity.photoPath through didSelectImage only when the
 * worker sent a non-null object.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

final class SelectImageRunnable implements Runnable {

    final ResultHandler owner;
    private final Object data;

    SelectImageRunnable(ResultHandler owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    public void run() {
        if(this.data != null) {
            this.owner.activity.didSelectImage(null, this.owner.activity.photoPath);
        }
    }
}
