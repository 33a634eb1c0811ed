package cn.ralderia.shell.cmke.activity;

import android.graphics.Bitmap;
import android.view.View;

import cn.ralderia.shell.cmke.util.ImageLoadListener;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class BrowserImageCallback implements ImageLoadListener {
   
   final CMBrowserActivity activity;
   
   BrowserImageCallback(CMBrowserActivity browserActivity) {
      this.activity = browserActivity;
   }
   
   public void imageLoaded(Object object, String url) {
      // A non-Bitmap result fails the cast and hides the image view.
      if(object != null) {
         try {
            activity.bitmap = (Bitmap)object;
            activity.imageView.setVisibility(View.VISIBLE);
            activity.imageView.showBitmap(activity.bitmap, 0, true);
         } catch(Exception exc) {
            exc.printStackTrace();
            activity.imageView.setVisibility(View.GONE);
         }
      } else {
         // A failing toast must not stop the view from hiding.
         try {
            ToastHelper.showMessage(activity, "下载图片失败");
         } catch(Exception exc2) {
            exc2.printStackTrace();
         }
         activity.imageView.setVisibility(View.GONE);
      }
      // Loading ends on every path.
      this.activity.stopLoading2();
   }
}
