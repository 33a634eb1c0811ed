package cn.ralderia.shell.cmke.activity.session;

final class ImageSelectRunnable
  implements Runnable
{
  final ImageMessageHandler parent;
  private final Object result;

  ImageSelectRunnable(ImageMessageHandler paramImageMessageHandler, Object paramObject)
  {
    this.parent = paramImageMessageHandler;
    this.result = paramObject;
  }

  @Override
  public final void run()
  {
    // A null result means scalePhoto returned null, so no image is selected.
    if (this.result != null)
      this.parent.owner.didSelectImage(null, this.parent.owner.photoPath);
  }
}
