package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.PageScrollListener;

final class ImagePagerListener
  implements PageScrollListener
{
  final CMCourseDetailActivity activity;
  
  ImagePagerListener(CMCourseDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onScrollStarted() {}
  
  // Loads the selected page image along with its neighbours
  @Override
  public final void onPageChanged(int position)
  {
    for (int i = 0; i < this.activity.pptPages.size(); i++)
    {
      String str1 = (String)this.activity.pptPages.get(i);
      AppsCacheImageView localAppsCacheImageView1 = (AppsCacheImageView)this.activity.pageViews.get(i);
      if (i == position)
      {
        localAppsCacheImageView1.loadImage(str1, i);
        // j is the previous page and may be page 0. Selecting index 1 loads
        // pages 0, 1 and 2.
        int j = i - 1;
        // i now points to the next page. The loop breaks after this, so only the selected page and
        // its neighbours load. An out-of-range page index loads nothing.
        i++;
        String str3;
        if ((j >= 0) && (j < this.activity.pptPages.size()))
        {
          str3 = (String)this.activity.pptPages.get(j);
          AppsCacheImageView str2 = (AppsCacheImageView)this.activity.pageViews.get(j);
          str2.loadImage(str3, j);
        }
        if ((i > 0) && (i < this.activity.pptPages.size()))
        {
          str3 = (String)this.activity.pptPages.get(i);
          AppsCacheImageView str2 = (AppsCacheImageView)this.activity.pageViews.get(i);
          str2.loadImage(str3, i);
          break;
        }
        break;
      }
    }
  }
  
  @Override
  public final void onScrollEnded() {}
}
