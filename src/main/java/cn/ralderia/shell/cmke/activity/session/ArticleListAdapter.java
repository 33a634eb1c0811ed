/*
 * Binds a list of AppsArticle items to rows of adapter_fragment_list_cell. Each row shows the
 * article's title, and the row's root layout gets a click listener tied to that article. A row
 * reuses the view passed in when there is one.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class ArticleListAdapter extends cn.ralderia.shell.cmke.adapter.BaseListAdapter {

    boolean editable = false;
    boolean selected = false;


    public ArticleListAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated only when no recycled view is offered; otherwise the existing
        // view is rebound with the item at this position.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.adapter_fragment_list_cell, null);
        }

        AppsArticle article = (AppsArticle) this.list.get(position);
        convertView.setTag(article);

        RelativeLayout rl_item = (RelativeLayout) convertView
                .findViewById(R.id.rootLayout);

        TextView tvTitle = (TextView) convertView
                .findViewById(R.id.titleTextView);
        // nullToEmpty also overwrites a recycled row's old title when the article has none.
        tvTitle.setText(AppUtils.nullToEmpty(article.getcTitle()));

        // A new listener is made on every bind, so a reused row acts on its current article, not
        // the one it showed before.
        rl_item.setOnClickListener(new SessionArticleClickListener(this, article));
        return convertView;
    }


}
