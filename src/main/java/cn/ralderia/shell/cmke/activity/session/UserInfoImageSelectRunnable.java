/*
 * UiMessageHandler posts this after a camera message (555). A non-null result passes the
 * activity's photoPath to didSelectImage, with null as the first argument.
 */
package cn.ralderia.shell.cmke.activity.session;

final class UserInfoImageSelectRunnable implements Runnable {
    private final Object result;
    final UiMessageHandler outer;

    UserInfoImageSelectRunnable(UiMessageHandler outer, Object result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run(){
        if (this.result != null) {
            this.outer.activity.didSelectImage(null, this.outer.activity.photoPath);
        }
    }
}
