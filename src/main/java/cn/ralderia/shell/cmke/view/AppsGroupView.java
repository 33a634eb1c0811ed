/*
 * Builds a fixed horizontal card in code over the jt_bg background. The left column holds a 43 dp
 * icon and a category label; the right column stacks a title, a summary and a count line. All text
 * is white and starts with placeholder strings. titleView, summaryView and countView are kept in
 * fields, while the icon and the label stay local to initViews. Margins and sizes are given in dp
 * and converted through DensityUtils.dpToPx. Both constructors take an AttributeSet and end in
 * initViews.
 */
package cn.ralderia.shell.cmke.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;

public class AppsGroupView extends LinearLayout {
    private Context context;
    private TextView titleView;
    private TextView summaryView;
    private TextView countView;

    /**
     * The annotation tells lint that this three-argument LinearLayout constructor is meant for API
     * level 11 (Honeycomb) and later.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AppsGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public AppsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.drawable.jt_bg);
        // Left column: its children are centered horizontally, and it sits 15 dp in from the left
        // and 15 dp down from the top.
        LinearLayout layout1 = new LinearLayout(context);
        layout1.setOrientation(LinearLayout.VERTICAL);
        layout1.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp0.leftMargin = DensityUtils.dpToPx(context, 15.0F);
        lp0.topMargin = DensityUtils.dpToPx(context, 15.0F);
        addView(layout1, lp0);

        // Right column: it starts 10 dp after the left column, with the same 15 dp top margin so
        // the tops of the two columns line up.
        LinearLayout layout2 = new LinearLayout(context);
        layout2.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1.leftMargin = DensityUtils.dpToPx(context, 10.0F);
        lp1.topMargin = DensityUtils.dpToPx(context, 15.0F);
        addView(layout2, lp1);

        // Set as the background, so the drawable is stretched to fill the 43 dp box.
        ImageView picView = new ImageView(context);
        picView.setBackgroundResource(R.drawable.jt_01);
        LinearLayout.LayoutParams picLayout = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 43.0F),
                DensityUtils.dpToPx(context, 43.0F));
        layout1.addView(picView, picLayout);

        // Category label: fixed text at 12 sp on a single line, 3 dp below the icon.
        TextView typeView = new TextView(context);
        typeView.setTextColor(context.getResources().getColor(R.color.white));
        typeView.setTextSize(12f);
        typeView.setText("创新话题");
        typeView.setGravity(Gravity.CENTER);
        typeView.setSingleLine();
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp5.topMargin = DensityUtils.dpToPx(context, 3.0F);

        layout1.addView(typeView, lp5);

        // Title: 16 sp on a single line so a long title does not push down the lines beneath it.
        titleView = new TextView(context);
        titleView.setTextColor(context.getResources().getColor(R.color.white));
        titleView.setTextSize(16f);
        titleView.setText("标题");
        titleView.setSingleLine();
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.topMargin = DensityUtils.dpToPx(context, 5.0F);

        layout2.addView(titleView, lp2);

        // Summary: 12 sp on a single line, 5 dp below the title.
        summaryView = new TextView(context);
        summaryView.setTextColor(context.getResources().getColor(R.color.white));
        summaryView.setTextSize(12f);
        summaryView.setText("简介");
        summaryView.setSingleLine();
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp3.topMargin = DensityUtils.dpToPx(context, 5.0F);
        layout2.addView(summaryView, lp3);

        // Count line: 12 sp and, unlike the other text views, not limited to one line.
        countView = new TextView(context);
        countView.setTextColor(context.getResources().getColor(R.color.white));
        countView.setTextSize(12f);
        countView.setText("0人正在PK");
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp4.topMargin = DensityUtils.dpToPx(context, 3.0F);
        layout2.addView(countView, lp4);
    }

}
