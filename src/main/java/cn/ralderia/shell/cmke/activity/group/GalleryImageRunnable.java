/*
 * Posted on the main thread after code 666, and when the gallery thread's result is non-null, it
 * passes the activity's current file path to didSelectImage.
 */
package cn.ralderia.shell.cmke.activity.group;

final class GalleryImageRunnable implements Runnable {
   private final Object image;
   final ImageResultHandler parent;

   GalleryImageRunnable(ImageResultHandler parent, Object image) {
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
