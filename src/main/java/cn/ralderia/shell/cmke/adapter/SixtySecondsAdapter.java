/*
 * Lays out a feed whose first row is a banner image and whose later rows each show up to three
 * article tiles. Each list element is itself a list of AppsArticle for one row. Position 0's first
 * article supplies the banner, and later rows fill their tiles in order. The banner size comes
 * from imageSizes, computed once in the constructor. Tile taps go through ArticleRowClickListener
 * to the ArticleSelectListener set by setArticleSelectListener, which may be null.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class SixtySecondsAdapter extends ArticleListAdapter {

    /**
     * This field is package-private so ArticleRowClickListener can read it at click time. A
     * listener set after binding still receives later taps.
     */
    ArticleSelectListener listener;
    private int[] imageSizes=null;

    public SixtySecondsAdapter(Context context, List list) {
        super(context, list);
        // Holds the banner width at index 0 and the height at index 1, from AppUtils.computeSize
        // called with 320 and 140.
        imageSizes = AppUtils.computeSize(context,  320.0F,         140.0F);
    }

    public void setArticleSelectListener(ArticleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View cellView = null;

        if(convertView == null) {
            // Views are looked up on every bind without a holder, so recycled and new cells are
            // handled the same way.
            cellView = LayoutInflater.from(context).inflate(R.layout.adapter_topic_60seconds_more_list_cell, null);
        } else {
            cellView = convertView;
        }

        final LinearLayout contentLayout               = (LinearLayout)    cellView.findViewById(R.id.contentLayout);

        final AppsCacheImageView  advImageView              = (AppsCacheImageView)           cellView.findViewById(R.id.advPhotoImageView);

        final TextView          titleTextView1         = (TextView)        cellView.findViewById(R.id.titleTextView1);
        final TextView          titleTextView2         = (TextView)        cellView.findViewById(R.id.titleTextView2);
        final TextView          titleTextView3         = (TextView)        cellView.findViewById(R.id.titleTextView3);

        final AppsCacheImageView  photoImageView1             = (AppsCacheImageView)           cellView.findViewById(R.id.photoImageView1);
        final AppsCacheImageView  photoImageView2             = (AppsCacheImageView)           cellView.findViewById(R.id.photoImageView2);
        final AppsCacheImageView  photoImageView3             = (AppsCacheImageView)           cellView.findViewById(R.id.photoImageView3);

        final LinearLayout    layout1   = (LinearLayout)  cellView.findViewById(R.id.layout1);
        final LinearLayout    layout2   = (LinearLayout)  cellView.findViewById(R.id.layout2);
        final LinearLayout    layout3   = (LinearLayout)  cellView.findViewById(R.id.layout3);
        @SuppressWarnings("unchecked")
        final List<AppsArticle> rowArticleList = (List<AppsArticle>) list.get(position);

        // Row 0 hides the tile area and shows only the banner, and every other row does the
        // reverse. This keeps a recycled cell from showing both.
        if(position == 0) {
            advImageView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            String advPhotoImageUrl="";
            if (rowArticleList.size() > 0) {
                advPhotoImageUrl = rowArticleList.get(0).getImg();
                advImageView.loadImage(advPhotoImageUrl, 0);
            }
            /* 设置宽度 */
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) advImageView.getLayoutParams();
            params.width = this.imageSizes[0];
            // An empty URL, as when row 0's list is empty, collapses the banner to zero height
            // while keeping its width.
            if (AppUtils.isNullOrEmpty(advPhotoImageUrl)) {
                params.height = 0;
            } else {
                params.height= this.imageSizes[1];
            }
            advImageView.setLayoutParams(params);

        } else {
            advImageView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);

            // One listener serves all three tiles and tells them apart by view identity.
            final ArticleRowClickListener clickListener = new ArticleRowClickListener(this, layout1, rowArticleList, layout2, layout3);
            layout1.setOnClickListener(clickListener);
            layout2.setOnClickListener(clickListener);
            layout3.setOnClickListener(clickListener);

            // INVISIBLE rather than GONE keeps the empty tiles' space, so a short row keeps the
            // same column positions as a full one.
            layout1.setVisibility(View.INVISIBLE);
            layout2.setVisibility(View.INVISIBLE);
            layout3.setVisibility(View.INVISIBLE);

            if(rowArticleList.size() > 0) {
                layout1.setVisibility(View.VISIBLE);
                AppsArticle article1 = rowArticleList.get(0);
                String article1Title = article1.getTitle();
                String article1PhotoImageUrl = article1.getCoverImg();
                titleTextView1.setText(article1Title);
                // The second argument is a per-tile index. Row 2's first tile gets 2*3+0 = 6 and
                // its third gets 8, so no two tiles share a value.
                photoImageView1.loadImage(article1PhotoImageUrl, (position*3+0));
            } else {
                // Clearing the listener on an empty slot keeps ArticleRowClickListener from
                // calling get past the end of the row's list.
                layout1.setOnClickListener(null);
            }

            if(rowArticleList.size() > 1) {
                layout2.setVisibility(View.VISIBLE);
                AppsArticle article2 = rowArticleList.get(1);
                String article2Title = article2.getTitle();
                String article2PhotoImageUrl = article2.getCoverImg();
                titleTextView2.setText(article2Title);
                photoImageView2.loadImage(article2PhotoImageUrl, (position*3+1));
            } else {
                layout2.setOnClickListener(null);
            }

            if(rowArticleList.size() > 2) {
                layout3.setVisibility(View.VISIBLE);
                AppsArticle article3 = rowArticleList.get(2);
                String article3Title = article3.getTitle();
                String article3PhotoImageUrl = article3.getCoverImg();
                titleTextView3.setText(article3Title);
                photoImageView3.loadImage(article3PhotoImageUrl, (position*3+2));
            } else {
                layout3.setOnClickListener(null);
            }
        }

        return cellView;
    }

}
