/*
 * Runs on the main thread after code 555 and, when the camera thread's result is non-null, passes
 * the activity's current file path to didSelectImage.
 */
package cn.ralderia.shell.cmke.activity.group;

final class CameraImageRunnable implements Runnable {
   private final Object image;
   final ImageResultHandler parent;

   CameraImageRunnable(ImageResultHandler parent, Object image) {
      this.parent = parent;
      this.image = image;
   }

   @Override
   public final void run() {
      if(this.image != null) {
         this.parent.activity.didSelectImage(null, this.parent.activity.currentFilePath);
      }

   }
}
