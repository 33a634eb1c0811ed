/*
 * A horizontal scroller that pages in steps of the screen width. When the finger lifts,
 * onTouchEvent looks at the last move and the total drag to go back a page, go forward a page, or
 * settle on the nearest page. It reports page changes and the start and end of scrolling to a
 * PageScrollListener. Scrolls are posted through a Handler as ScrollToPageRunnable or
 * ScrollToCurrentRunnable, so they run after the current event has been handled. setPageCount
 * bounds forward paging, and disableScrolling makes onTouchEvent ignore all touches. deltaX,
 * deltaY, downX and downY are shared between the intercept and touch handlers.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Method;

import cn.ralderia.shell.cmke.util.AppUtils;

public class AppsHorizontalScrollView extends HorizontalScrollView {
    /**
     * Taken from AppUtils.getScreenWidth, not from this view's width; it must be non-zero because
     * page indexes are computed by dividing by it.
     */
    int pageWidth = 0;

    float prevX = 0;
    int currentPage = 0;
    int lastPage = 0;
    /**
     * While this is 0, forward paging has no upper bound.
     */
    int pageCount = 0;
    private float downX;
    private float downY;
    int deltaX = 0;
    int deltaY = 0;
    boolean scrolling = false;
    private PageScrollListener listener;
    private boolean scrollEnabled = true;

    public AppsHorizontalScrollView(Context context) {
        super(context);
        pageWidth = AppUtils.getScreenWidth(context);
        try {
            // setOverScrollMode is looked up by reflection so the view still builds where the
            // method is absent. Any failure is only printed.
            Method overScrollMethod = this.getClass().getMethod("setOverScrollMode", new Class[]{Integer.TYPE});
            if (overScrollMethod != null) {
                overScrollMethod.invoke(this, new Object[]{Integer.valueOf(View.OVER_SCROLL_NEVER)});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public AppsHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageWidth = AppUtils.getScreenWidth(context);
        try {
            Method overScrollMethod = this.getClass().getMethod("setOverScrollMode", new Class[]{Integer.TYPE});
            if (overScrollMethod != null) {
                overScrollMethod.invoke(this, new Object[]{Integer.valueOf(View.OVER_SCROLL_NEVER)});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public AppsHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pageWidth = AppUtils.getScreenWidth(context);
        try {
            Method overScrollMethod = this.getClass().getMethod("setOverScrollMode", new Class[]{Integer.TYPE});
            if (overScrollMethod != null) {
                overScrollMethod.invoke(this, new Object[]{Integer.valueOf(View.OVER_SCROLL_NEVER)});
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Despite the parameter name, true moves to the lower index and false to the higher one. The
     * result is clamped at 0 below and, when pageCount is set, at pageCount-1 above: with 3 pages,
     * stepping forward from page 2 stays on 2.
     */
    private void scrollByPage(boolean next) {
        int w = currentPage;
        if (next) {
            --w;
            if (w <= 0) {
                w = 0;
            }
        } else {
            ++w;
            if (w > pageCount - 1 && pageCount > 0) {
                w = pageCount - 1;
            }
        }

        // new Handler() binds to the calling thread's Looper; the delay of 0 defers the scroll
        // until the current event is done.
        new Handler().postDelayed(new ScrollToPageRunnable(this, w), 0L);
    }

    /**
     * Adding half a page before dividing rounds to the nearest page: with pageWidth 1080, scrollX
     * 1700 gives 2240/1080 = 2, and scrollX 1500 gives 1. lastPage then follows currentPage.
     */
    private void updatePage() {
        int scrollX = getScrollX() + pageWidth / 2;
        int width = pageWidth;
        this.currentPage = scrollX / pageWidth;
        StringBuilder sb1 = new StringBuilder();
        sb1.append(currentPage).append(" |");
        int currentPage = this.currentPage;
        int lastPage = this.lastPage;
        StringBuilder sb = new StringBuilder();
        sb.append(currentPage).append(" | ").append(lastPage);
        this.lastPage = this.currentPage;
    }

    public final void disableScrolling() {
        this.scrollEnabled = false;
    }

    /**
     * Records the index and notifies the listener, but does not scroll.
     */
    public final void setCurrentPage(int index) {
        this.currentPage = index;
        this.lastPage = this.currentPage;
        int currentPage = this.currentPage;
        if (this.listener != null) {
            this.listener.onPageChanged(currentPage);
        }
    }

    public final void setPageListener(PageScrollListener pageListener) {
        this.listener = pageListener;
    }

    /**
     * Jumps to page 0 at once, without telling the listener.
     */
    public final void resetPage() {
        currentPage = 0;
        scrollTo(currentPage * pageWidth, 0);
    }

    /**
     * The listener hears about the new page before the posted scroll has run.
     */
    public final void selectPage(int index) {
        currentPage = index;
        if (listener != null) {
            listener.onPageChanged(currentPage);
        }
        new Handler().postDelayed(new ScrollToCurrentRunnable(this), 0L);
    }

    public final void notifyPage() {
        if (listener != null) {
            listener.onPageChanged(currentPage);
        }
    }

    public final void setPageCount(int count) {
        pageCount = count;
    }

    /**
     * Here downX is not updated on a move, so each move adds its whole offset from the down point
     * to deltaX and deltaY.
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            deltaX = 0;
            deltaY = 0;
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float addDeltaX = event.getX() - downX;
            float addDeltaY = event.getY() - downY;
            deltaX = (int) (addDeltaX + deltaX);
            deltaY = (int) (deltaY + addDeltaY);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            updatePage();
            StringBuilder sb = new StringBuilder();
            sb.append("UP").append(deltaX).append(" : ").append(deltaY);

            // A lift within 5 px of the start on both axes counts as a tap.
            if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
                if (listener != null) {
                    PageScrollListener l = listener;
                    int page = currentPage;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before super means a disabled view does not take the gesture at all, not
        // even its down event.
        if (!scrollEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            deltaX = 0;
            deltaY = 0;
            downX = event.getX();
            downY = event.getY();
            prevX = downX;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int curScreenWidth = AppUtils.getScreenWidth(getContext());
            StringBuilder sb1 = new StringBuilder();
            sb1.append(downX - prevX).append(" | ").append(deltaX).append(" | ").append(curScreenWidth / 2);
            // a quick last move or a drag over half a screen turns the page
            if ((downX - prevX) > 7 || deltaX > curScreenWidth / 2) {
                scrollByPage(true);
            } else if ((downX - prevX) < -7 || deltaX < -(curScreenWidth / 2)) {
                scrollByPage(false);
            } else {
                // No page turn was triggered: the index snaps to the nearest page, and only a real
                // drag, not a tap, posts a scroll to that page.
                currentPage = (getScrollX() + pageWidth / 2) / pageWidth;
                lastPage = currentPage;
                if (Math.abs(deltaX) < 5 && Math.abs(deltaY) < 5) {
                    if (listener != null) {
                        PageScrollListener l = listener;
                        int page = currentPage;
                    }
                } else {
                    updatePage();
                    selectPage(currentPage);
                }
            }

            // Called on every lift while scrolling is enabled, whichever branch ran.
            if (listener != null) {
                listener.onScrollEnded();
            }

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float addDeltaX = event.getX() - downX;
            float addDeltaY = event.getY() - downY;
            deltaX = (int) (addDeltaX + deltaX);
            deltaY = (int) (deltaY + addDeltaY);
            // prevX keeps the x before this move, so downX - prevX at lift time is the size of the
            // last step.
            prevX = downX;
            downX = event.getX();
            downY = event.getY();

            // Fires on every move event, not once per gesture.
            if (listener != null) {
                listener.onScrollStarted();
            }
        }
        return super.onTouchEvent(event);
    }

}
