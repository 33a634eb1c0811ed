/*
 * Posted for message 555; only a non-null obj, such as the empty string BitmapLoadThread sends
 * after scaling, leads to didSelectImage with the owner's photoPath.
 */
package cn.ralderia.shell.cmke.activity.session;

final class ImageSelectRunnable
  implements Runnable
{
  final ImageMessageHandler parent;
  private final Object result;

  ImageSelectRunnable(ImageMessageHandler parent, Object result)
  {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run()
  {
    if (this.result != null)
      this.parent.owner.didSelectImage(null, this.parent.owner.photoPath);
  }
}
