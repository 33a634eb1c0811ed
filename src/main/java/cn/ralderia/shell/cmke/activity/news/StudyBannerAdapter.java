/*
 * Adapter whose cell is a horizontally paged banner. setArticles builds one view per article,
 * using the chair layout for "chair" items and an AppsImageView for the rest. getView attaches
 * those views to the scroll view and, on the first render after setArticles, starts a five-second
 * timer. The timer's task posts the next page to BannerHandler, which calls selectPage. A user
 * drag stops the timer and the end of the scroll starts it again. onPageChanged records the page
 * and loads only that page and its neighbours. currentPosition is -1 until getView shows the first
 * page.
 */
package cn.ralderia.shell.cmke.activity.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsHorizontalScrollView;
import cn.ralderia.shell.cmke.view.AppsImageView;
import cn.ralderia.shell.cmke.view.AppsPageControl;
import cn.ralderia.shell.cmke.view.PageScrollListener;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 轮播图adapter。
 *
 */
public final class StudyBannerAdapter extends ArticleListAdapter implements PageScrollListener {
    /**
     * 广告栏容器
     */
    private RelativeLayout advContentLayout;
    /**
     * 当前页标识
     */
    int currentPosition = -1;
    /**
     * 当前页标识
     */
    private AppsPageControl pageControl;
    /**
     * 广告列表
     */
    List articles;

    private Map params = null;

    /**
     * Holds the width and height from AppUtils.computeSize for a 320 by 150 base. It sets the
     * width of each page and the height of both the banner and the chair images.
     */
    private int[] imageSize;

    /**
     * 广告显示内容
     */
    private List itemViews;

    /**
     * A new Timer is made on each start and cancelled on each stop, so at most one runs through
     * this field.
     */
    private Timer timer;

    private TimerTask timerTask;

    /**
     * 浏览广告页面视图
     */
    private AppsHorizontalScrollView scrollView;

    /**
     * setArticles sets this to true. While it is set, onPageChanged resizes each chair view it
     * reaches.
     */
    private boolean chairLayoutPending;

    @Override
    public void onScrollEnded() {
        // 开始定时任务
        startAutoScroll();
    }

    @Override
    public void onScrollStarted() {
        // 结束定时任务
        stopAutoScroll();
    }

    @Override
    public void onPageChanged(final int page) {
        // The position is stored before the loop, so the next timer tick advances from the page
        // the user landed on.
        this.currentPosition = page;

        if (pageControl != null) {
            pageControl.setCurrentPage(this.currentPosition);
        }
        //只处理当前页及其前后页
        for (int i = 0; i < articles.size(); i++) {
            // itemViews is parallel to articles, so index i gives the view built for article i.
            AppsArticle article = (AppsArticle) articles.get(i);
            View itemView = (View) itemViews.get(i);

            if (i == page) {
                String articleType = article.getArticleType();

                // Chair views get their image size only while chairLayoutPending is set. Other
                // views are the AppsImageView created in setArticles, so the cast below holds for
                // them.
                if ("chair".equals(articleType)) {

                    if (chairLayoutPending) {
                        AppsImageView imageView = (AppsImageView) itemView.findViewById(R.id.chairImageView);
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams2.width = imageSize[0];
                        layoutParams2.height = imageSize[1];
                        imageView.setLayoutParams(layoutParams2);

                        itemView.findViewById(R.id.chairTimesTextView);
                        itemView.findViewById(R.id.chairTitleTextView);
                        itemView.findViewById(R.id.chairLecturerTextView);
                        itemView.findViewById(R.id.chairDateTextView);
                    }

                } else {
                    // 加载图片
                    ((AppsImageView) itemView).loadImageWithTag(article.getImg(), i);
                }


                // The neighbours are loaded as well, so a swipe shows a ready page. On page 2 of 5
                // it loads 1, 2 and 3. On page 0 it skips above, which is -1, and loads 1.
                int above = i - 1;
                int under = i + 1;
                //加载上一个
                if (above >= 0 && above < articles.size()) {
                    AppsArticle aboveArticle = (AppsArticle) articles.get(above);
                    itemView = (View) itemViews.get(above);

                    articleType = aboveArticle.getArticleType();

                    if ("chair".equals(articleType)) {

                        if (chairLayoutPending) {
                            AppsImageView imageView = (AppsImageView) itemView.findViewById(R.id.chairImageView);
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams2.width = imageSize[0];
                            layoutParams2.height = imageSize[1];
                            imageView.setLayoutParams(layoutParams2);

                            itemView.findViewById(R.id.chairTimesTextView);
                            itemView.findViewById(R.id.chairTitleTextView);
                            itemView.findViewById(R.id.chairLecturerTextView);
                            itemView.findViewById(R.id.chairDateTextView);

                        }

                    } else {
                        ((AppsImageView) itemView).loadImageWithTag(aboveArticle.getImg(), i);
                    }
                }


                //加载下一个
                if (under > 0 && under < articles.size()) {
                    AppsArticle underArticle = (AppsArticle) articles.get(under);
                    itemView = (View) itemViews.get(under);

                    articleType = underArticle.getArticleType();

                    if ("chair".equals(articleType)) {

                        if (chairLayoutPending) {
                            AppsImageView imageView = (AppsImageView) itemView.findViewById(R.id.chairImageView);
                            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams2.width = imageSize[0];
                            layoutParams2.height = imageSize[1];
                            imageView.setLayoutParams(layoutParams2);

                            itemView.findViewById(R.id.chairTimesTextView);
                            itemView.findViewById(R.id.chairTitleTextView);
                            itemView.findViewById(R.id.chairLecturerTextView);
                            itemView.findViewById(R.id.chairDateTextView);

                        }

                    } else {
                        // 加载图片
                        ((AppsImageView) itemView).loadImageWithTag(underArticle.getImg(), i);
                    }
                }
                // Only one index can equal page, so the loop stops there. If page is out of range,
                // no view is touched.
                break;
            }
        }
    }

    /**
     * 启动定时器
     */
    private void startAutoScroll() {
        // Any running timer is cancelled first, so repeated starts never leave two timers posting
        // pages.
        this.stopAutoScroll();

        // 初始化计时器
        BannerHandler handler = new BannerHandler(this);
        // 获取计时器
        this.timer = new Timer();
        // The handler is created here, on the thread that calls startAutoScroll, and the task
        // posts to it.
        this.timerTask = new BannerTimerTask(this, handler);
        // 开启定时任务
        timer.scheduleAtFixedRate(this.timerTask, 5000, 5000);
    }

    /**
     * 停止定时器
     */
    private void stopAutoScroll() {
        // 取消计时器
        if (this.timer != null) {
            // Both the timer and the task are cancelled and cleared, and each check allows this to
            // be called when nothing is running.
            this.timer.cancel();
            this.timer = null;
        }
        // 取消计时器任务
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
    }

    public StudyBannerAdapter(final Context context, final List articles) {
        // The given list goes only to the superclass. The banner's own list starts empty, so no
        // pages show until setArticles is called.
        super(context, articles);
        this.imageSize = new int[2];
        this.articles = new ArrayList();
        this.itemViews = new ArrayList();
        this.chairLayoutPending = false;
        // This replaces the int[2] assigned above with the computed size.
        this.imageSize = AppUtils.computeSize(context, 320.0F, 150.0F);
    }

    /**
     * 设置内容
     */
    public final void setArticles(final List articles) {
        // The old views are dropped along with the old articles, so index i stays paired across
        // both lists.
        this.itemViews.clear();
        this.articles.clear();
        this.articles.addAll(articles);

        // Back to -1, so the next getView resets the scroll view to the first page and restarts
        // the timer.
        this.currentPosition = -1;
        this.chairLayoutPending = true;

        // The timer stops while the views are rebuilt. It starts again in getView or when a scroll
        // ends.
        this.stopAutoScroll();

        for (int i = 0; i < articles.size(); i++) {
            AppsArticle article = (AppsArticle) this.articles.get(i);
            String articleType = article.getArticleType();

            View itemView;
            if ("chair".equals(articleType)) {
                // Chair articles use the inflated chair layout, and every other type uses a bare
                // AppsImageView, matching the casts in onPageChanged.
                itemView = LayoutInflater.from(context).inflate(R.layout.adapter_adv_chair, null);
            } else {
                itemView = new AppsImageView(context);
            }

            // 加入列表
            this.itemViews.add(itemView);
        }
    }

    /**
     * 设置参数
     *
     * @param params
     */
    public final void setParams(final Map params) {
        this.params = params;
        // This is the only method here that calls notifyDataSetChanged. setArticles does not.
        super.notifyDataSetChanged();
    }

    /**
     * 跳转到Page
     *
     * @param page
     */
    public final void selectPage(final int page) {
        // Needs getView to have run first, since scrollView and pageControl are assigned only
        // there.
        this.currentPosition = page;
        this.scrollView.selectPage(page);
        this.pageControl.setCurrentPage(page);
        this.scrollView.notifyPage();
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            view = LayoutInflater.from(super.context).inflate(R.layout.adapter_study_list_cell, null);
        } else {
            view = convertView;
        }

        //填充数据
        if (this.itemViews.size() > 0) {
            this.advContentLayout = (RelativeLayout) view.findViewById(R.id.main_adv_content_layout);

            AppsHorizontalScrollView scrollView = (AppsHorizontalScrollView) view.findViewById(R.id.main_adv_scroll_view);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.main_adv_layout);

            // Each render registers this adapter as the page listener, so scroll and page events
            // come back to it.
            scrollView.setPageListener(this);

            // The same item views are added on every getView call. Each view is detached from
            // its current parent before being added, since Android rejects a view that has one.
            linearLayout.removeAllViews();

            // 轮播图
            this.scrollView = scrollView;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) advContentLayout.getLayoutParams();
            // Sets the banner height to the computed image height. With -1 (MATCH_PARENT) below,
            // each page also fills that height.
            layoutParams.height = imageSize[1];
            advContentLayout.setLayoutParams(layoutParams);

            // 设置滚动图标
            scrollView.setPageCount(this.itemViews.size());
            // 设置滚动图片
            for (int i = 0; i < this.itemViews.size(); i++) {
                final View imageView = (View) this.itemViews.get(i);
                if (imageView.getParent() != null) {
                    ((ViewGroup) imageView.getParent()).removeView(imageView);
                }
                linearLayout.addView(imageView, new LinearLayout.LayoutParams(imageSize[0], -1));
            }


            // Runs only on the first render after setArticles. Later getView calls keep the
            // current page and leave the timer alone.
            if (this.currentPosition == -1) {
                this.currentPosition = 0;
                scrollView.resetPage();
                scrollView.notifyPage();

                this.stopAutoScroll();
                this.startAutoScroll();
            }

            //轮播换页指示
            AppsPageControl advPageControl = (AppsPageControl) view.findViewById(R.id.main_advPageControl);
            // Kept so that onPageChanged and selectPage can move the dots. It is given the page
            // count and the current page on every render.
            this.pageControl = advPageControl;
            advPageControl.setCount(this.itemViews.size());// 页数
            advPageControl.setCurrentPage(this.currentPosition);

        }

        return view;
    }


}
