/*
 * Binds each AppsArticle of a flat list to a contact cell that shows its name, styled one of two
 * ways by isPinyinCha. Rows where it is true become compact white 30dp bars without the
 * yaoqingTextView. Other rows are 49dp and transparent, and they show it.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * Adapter
 */
public final class ContractListAdapter extends ArticleListAdapter {

    public ContractListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View cellView = null;
        // Cells are inflated without a parent and reused when the list hands one back. Every
        // property set below is therefore set in both branches, or a recycled cell would keep the
        // styling of its previous row.
        if(convertView == null) {
            cellView = LayoutInflater.from(context).inflate(R.layout.adapter_chat_share_contract_list_cell, null);
        } else {
            cellView = convertView;
        }
        AppsArticle article = (AppsArticle) list.get(position);
        cellView.setTag(article);

        /* 可以找到的参数 */
        RelativeLayout projectListLayout = (RelativeLayout) cellView.findViewById(R.id.project_list_layout);
        TextView nameTxt = (TextView) cellView.findViewById(R.id.comment_list_name_text_view);
        TextView yaoqingTxt = (TextView) cellView.findViewById(R.id.yaoqingTextView);
        // The cell's params object is changed in place and then passed back through
        // setLayoutParams so the new height takes effect.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) projectListLayout.getLayoutParams();
        boolean pinyinCha = article.isPinyinCha();
        if (pinyinCha) {

            projectListLayout.setPadding(DensityUtils.dpToPx(context, 10.0F), DensityUtils.dpToPx(context, 5.0F), DensityUtils.dpToPx(context, 10.0F), DensityUtils.dpToPx(context, 5.0F));
            projectListLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            params.height = DensityUtils.dpToPx(context, 30.0F);
        } else {
            projectListLayout.setPadding(DensityUtils.dpToPx(context, 10.0F), DensityUtils.dpToPx(context, 10.0F), DensityUtils.dpToPx(context, 10.0F), DensityUtils.dpToPx(context, 10.0F));
            // Alpha 00 makes this fully transparent, letting the list background show through.
            projectListLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            params.height = DensityUtils.dpToPx(context, 49.0F);
        }
        projectListLayout.setLayoutParams(params);
        /* 设置标题 */
        nameTxt.setText(article.getName());

        yaoqingTxt.setVisibility(pinyinCha?View.GONE:View.VISIBLE);
        return cellView;

    }

}
