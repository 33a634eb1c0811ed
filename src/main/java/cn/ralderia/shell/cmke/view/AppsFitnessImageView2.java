/*
 * Builds the same two-layer layout as AppsFitnessImageView: a hidden, centered small progress
 * spinner underneath a LinearLayout that holds a full-size ImageView. There are no loading or
 * sizing methods here, so callers work with the public imageView field directly. Both constructors
 * take an AttributeSet, which fits inflation from XML.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.graphics.Color;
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
public class AppsFitnessImageView2 extends RelativeLayout {
    /**
     * Public, so callers can set the image on it themselves.
     */
    public ImageView imageView;
    public int targetWidth = 0;
    public int targetHeight = 0;
    private Context context;
    private LinearLayout contentLayout;
    private ImageLoader imageLoader = new ImageLoader();
    private ProgressBar progressBar;

    public AppsFitnessImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AppsFitnessImageView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The order of addView matters: the spinner layer goes in first, so the image layer added
     * afterwards is drawn on top of it.
     */
    private void initViews(Context context) {
        this.context = context;
        LinearLayout progressLayout = new LinearLayout(this.context);
        LayoutParams mLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(progressLayout, mLayoutParams);
        progressLayout.setGravity(Gravity.CENTER);

        progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleSmall);
        // The spinner is fixed at 20 dp square, converted to pixels through DensityUtils.dpToPx.
        LinearLayout.LayoutParams mLinearLayoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(
                this.context, 20.0F), DensityUtils.dpToPx(this.context, 20.0F));
        progressLayout.addView(progressBar, mLinearLayoutParams);
        // The spinner starts GONE.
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
}
