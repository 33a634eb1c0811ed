/*
 * Posted for message 777. It passes the single path carried by the message to didSelectImage and
 * does nothing when the path is null.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

final class SelectImagePathRunnable implements Runnable {

    final ResultHandler owner;
    private final Object path;

    SelectImagePathRunnable(ResultHandler owner, Object path) {
        this.owner = owner;
        this.path = path;
    }

    public void run() {
        if(this.path != null) {
            this.owner.activity.didSelectImage(null, (String) this.path);
        }
    }
}
