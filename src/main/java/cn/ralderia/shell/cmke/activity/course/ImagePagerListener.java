/*
 * Pager listener that loads images only when the shown page changes. It reads URLs from pptPages
 * and views from pageViews, which must share indices, and loads the selected page and its
 * immediate neighbours. Scroll start and end are ignored.
 */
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
    // A position outside pptPages matches no index, so nothing is loaded.
    for (int i = 0; i < this.activity.pptPages.size(); i++)
    {
      String pageUrl = (String)this.activity.pptPages.get(i);
      AppsCacheImageView pageView = (AppsCacheImageView)this.activity.pageViews.get(i);
      if (i == position)
      {
        pageView.loadImage(pageUrl, i);
        // j is the previous page and may be page 0. Selecting index 1 loads
        // pages 0, 1 and 2.
        int j = i - 1;
        // i is reused as the next page's index. The break that follows ends the scan, so this
        // increment never advances the loop.
        i++;
        String neighbourUrl;
        if ((j >= 0) && (j < this.activity.pptPages.size()))
        {
          neighbourUrl = (String)this.activity.pptPages.get(j);
          AppsCacheImageView neighbourView = (AppsCacheImageView)this.activity.pageViews.get(j);
          neighbourView.loadImage(neighbourUrl, j);
        }
        // On the last page, i equals the page count and no next page is loaded.
        if ((i > 0) && (i < this.activity.pptPages.size()))
        {
          neighbourUrl = (String)this.activity.pptPages.get(i);
          AppsCacheImageView neighbourView = (AppsCacheImageView)this.activity.pageViews.get(i);
          neighbourView.loadImage(neighbourUrl, i);
          break;
        }
        break;
      }
    }
  }
  
  @Override
  public final void onScrollEnded() {}
}
