/*
 * Stacks a small centered progress spinner under a full-size ImageView and loads remote images
 * into that ImageView through ImageLoader. Each load method first shows the spinner, tags the
 * ImageView with the default resource id, and passes the view, the URL and a two-element target
 * size to ImageLoader together with a FitnessBitmapApplier or FitnessBitmapPainter built around
 * this view. showDrawable puts a drawable on the ImageView and hides the spinner. fitBitmapToSize
 * and centerBitmapInSize resize the ImageView's layout params so a bitmap keeps its aspect ratio
 * while covering the target size. Every method relies on the views that initViews creates in each
 * constructor.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageLoader;

/**
 * 自适应Image显示
 *
 */
public class AppsFitnessImageView extends RelativeLayout {
    /**
     * Public, so code outside this view can read or change the image directly.
     */
    public ImageView imageView;
    public int targetWidth = 0;
    public int targetHeight = 0;
    private Context context;
    private LinearLayout contentLayout;
    /**
     * Each instance owns its own loader.
     */
    private ImageLoader imageLoader = new ImageLoader();
    private ProgressBar progressBar;

    public AppsFitnessImageView(Context context) {
        super(context);
        initViews(context);
    }

    public AppsFitnessImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public AppsFitnessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * The spinner layer is added before the content layer, so in this RelativeLayout the image
     * layer is drawn over the spinner; the spinner starts hidden.
     */
    private void initViews(Context context) {
        this.context = context;
        LinearLayout progressLayout = new LinearLayout(this.context);
        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(progressLayout, mLayoutParams);
        progressLayout.setGravity(Gravity.CENTER);

        progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleSmall);
        // The spinner is a fixed 20 by 20 dp square, converted to pixels through
        // DensityUtils.dpToPx.
        LinearLayout.LayoutParams mLinearLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(
                this.context, 20.0F), DensityUtils.dpToPx(this.context, 20.0F));
        progressLayout.addView(progressBar, mLinearLayoutParams);
        progressBar.setVisibility(View.GONE);

        imageView = new ImageView(this.context);
        contentLayout = new LinearLayout(this.context);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(contentLayout, contentLayoutParams);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        contentLayout.addView(imageView, imageLayoutParams);
        progressLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * imageSize is read as {width, height}.
     */
    public final void loadImage(final String url, final int defaultId, final int[] imageSize) {
        // Passing false shows the spinner, because the parameter means hidden.
        setLoadingVisible(false);

        imageView.setTag(new Integer(defaultId));
        imageLoader.displayImage(this.context, url, defaultId, imageView, new FitnessBitmapApplier(this, imageSize));
    }

    /**
     * Same as loadImage, except that scaleSize is handed to the sampled display call.
     */
    public final void loadImageScaled(final String url, final int defaultId, final int[] imageSize, final int scaleSize) {
        setLoadingVisible(false);

        imageView.setTag(new Integer(defaultId));
        imageLoader.displayImageSampled(this.context, url, defaultId, imageView, new FitnessBitmapApplier(this, imageSize), scaleSize);
    }

    /**
     * true sets the spinner to GONE, false sets it to VISIBLE.
     */
    public final void setLoadingVisible(final boolean hidden) {
        progressBar.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * The drawable goes in as the background rather than the image content, and the spinner is
     * hidden.
     */
    public final void showDrawable(final Drawable drawable) {
        this.imageView.setBackgroundDrawable(drawable);
        setLoadingVisible(true);
    }

    /**
     * Keeps one target side and stretches the other to match the bitmap's ratio, so the result
     * covers the target area. With target 400x300 (ratio 1.33) and a 200x200 bitmap (ratio 1), the
     * height becomes 400/1, giving 400x400. A 400x100 bitmap (ratio 4) instead gives a width of
     * 300*4, so 1200x300. The bitmap height and the target height must be non-zero.
     */
    public final void fitBitmapToSize(final Bitmap bitmap, final int[] imageSize) {
        int mTargetWidth = imageSize[0];
        int mTargetHeight = imageSize[1];
        float screenRatio = mTargetWidth * 1.0f / (mTargetHeight * 1.0f);
        float imageRatio = bitmap.getWidth() * 1.0f / (bitmap.getHeight() * 1.0f);
        if (screenRatio > imageRatio) {
            mTargetHeight = (int) (mTargetWidth / imageRatio);
        } else {
            mTargetWidth = (int) (mTargetHeight * imageRatio);
        }
        StringBuilder sb1 = new StringBuilder();
        sb1.append(imageSize[0]).append("= ").append(imageSize[1]).append(" = ").append(screenRatio);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(mTargetWidth).append("= ").append(mTargetHeight).append(" = ").append(imageRatio).append(" - ")
                .append(this.imageView.getWidth()).append(" | ").append(this.imageView.getHeight());
        // The cast holds because initViews places the ImageView inside a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        lp.width = mTargetWidth;
        lp.height = mTargetHeight;
        imageView.setLayoutParams(lp);
    }

    /**
     * Sizes the view as fitBitmapToSize does, then uses negative margins to center the overflow.
     */
    public final void centerBitmapInSize(final Bitmap bitmap, final int[] imageSize) {
        int mTargetWidth = imageSize[0];
        int mTargetHeight = imageSize[1];
        float screenRatio = mTargetWidth * 1.0f / (mTargetHeight * 1.0f);
        float imageRatio = bitmap.getWidth() * 1.0f / (bitmap.getHeight() * 1.0f);
        if (screenRatio > imageRatio) {
            mTargetHeight = (int) (mTargetWidth / imageRatio);
        } else {
            mTargetWidth = (int) (mTargetHeight * imageRatio);
        }
        StringBuilder sb1 = new StringBuilder();
        sb1.append(imageSize[0]).append("= ").append(imageSize[1]).append(" = ").append(screenRatio);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(mTargetWidth).append("= ").append(mTargetHeight).append(" = ").append(imageRatio).append(" - ")
                .append(this.imageView.getWidth()).append(" | ").append(this.imageView.getHeight());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        lp.width = mTargetWidth;
        lp.height = mTargetHeight;
        // Example: target 400x300 sized to 1200x300 gives a leftMargin of 200-600 = -400 and a
        // topMargin of 0, so 400 px spill out on each side.
        lp.leftMargin = imageSize[0] / 2 - mTargetWidth / 2;
        lp.topMargin = imageSize[1] / 2 - mTargetHeight / 2;
        imageView.setLayoutParams(lp);
    }

    /**
     * Same as loadImage, but hands the result to a FitnessBitmapPainter.
     */
    public final void loadCenteredImage(final String url, final int defaultId, final int[] imageSize) {
        setLoadingVisible(false);

        imageView.setTag(new Integer(defaultId));
        imageLoader.displayImage(this.context, url, defaultId, imageView, new FitnessBitmapPainter(this, imageSize));
    }
}
