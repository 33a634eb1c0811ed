/*
 * Posted for message 666; only when that message carried a non-null obj does it report the owner's
 * photoPath through didSelectImage, with a null first argument.
 */
package cn.ralderia.shell.cmke.activity.session;

final class ImageSelectFallbackRunnable
  implements Runnable
{
  final ImageMessageHandler parent;
  private final Object result;

  ImageSelectFallbackRunnable(ImageMessageHandler parent, Object result)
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
