/*
 * Renders rows of the friend list, where each row is an AppsArticle. Position 0 can be an invite
 * entry that opens CMFriendListInviteActivity. Items flagged by isPinyinCha are letter headings.
 * All other items are contacts with an avatar, name and bracketed area line.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class FriendListAdapter extends ArticleListAdapter {

    /**
     * Starts true; hideHeader turns position 0 back into an ordinary row.
     */
    private boolean headerVisible = true;

    public FriendListAdapter(Context context,
                             List list) {
        super(context, list);
    }

    public void hideHeader() {
        headerVisible = false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleViewHolder holder;
        if (convertView == null) {
            holder = new ArticleViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_friend_list_cell, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.comment_list_name_text_view);
            holder.timeView = (TextView) convertView.findViewById(R.id.comment_list_area_text_view);
            holder.pictureView = (AppsCacheImageView) convertView.findViewById(R.id.comment_photo_image_view);

            holder.iconView = (ImageView) convertView.findViewById(R.id.comment_default_photo_image_view);
            holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.inviteLayout);
            holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.project_list_layout);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.comment_content_layout);
            convertView.setTag(holder);
        } else {
            holder = (ArticleViewHolder) convertView.getTag();
        }

        AppsArticle page = (AppsArticle) list.get(position);
        boolean isIndex = page.isPinyinCha();
        TextView titleView = holder.titleView;
        TextView timeView = holder.timeView;
        AppsCacheImageView pictureView = holder.pictureView;

        ImageView iconView = holder.iconView;
        RelativeLayout leftLayout = holder.leftLayout;
        RelativeLayout rightLayout = holder.rightLayout;
        LinearLayout contentLayout = holder.contentLayout;

        // Taken from the recycled view and written back only in the non-header branches.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();

        // The invite entry occupies position 0 only while headerVisible is true, and its click
        // opens the invite screen.
        if (position == 0 && this.headerVisible) {
            //邀请好友入口
            rightLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
            rightLayout.setOnClickListener(new InviteOpenClickListener(
                   this));
        } else {
            rightLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            // Heading rows show only the name text, with no left margin and 10/5/10/5 dp padding.
            if (isIndex) {
                String name = page.getMemberName();
                pictureView.setVisibility(View.GONE);
                timeView.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
                titleView.setText(name);

                layoutParams.leftMargin = 0;
                leftLayout.setPadding(DensityUtils.dipToPx(
                        context, 10.0F),
                        DensityUtils.dipToPx(
                                context, 5.0F),
                        DensityUtils.dipToPx(
                                context, 10.0F),
                        DensityUtils.dipToPx(
                                context, 5.0F));
            } else {
                //给头像留空间
                layoutParams.leftMargin = DensityUtils.dipToPx(context, 50.0F);
                // Contact rows leave a 50 dp left margin for the avatar and use 10 dp padding on
                // every side.
                leftLayout.setPadding(DensityUtils.dipToPx(
                        context, 10.0F),
                        DensityUtils.dipToPx(
                                context, 10.0F),
                        DensityUtils.dipToPx(
                                context, 10.0F),
                        DensityUtils.dipToPx(
                                context, 10.0F));

                String name = page.getMemberName();
                String id = page.getMemberId();
                String area = page.getMemberArea();
                String job = page.getCategorysStr();
                String category = page.getColumnName();
                int isInvestorOrNot = CodeConverter.codeToInt((page.getMemberType()));
                String memberImg = page.getMemberImg();

                //设置姓名
                titleView.setText(name);
                //设置领域和所在地区
                if (isInvestorOrNot == 1) {
                    category = AppUtils.isNullOrEmpty(category) ? "" : ("-" + category);
                    timeView.setText("[" + area
                            + category + "]");
                } else {
                    job = AppUtils.isNullOrEmpty(job) ? "" : ("-" + job);
                    timeView.setText("["
                            + area + job + "]");
                }

                // Loads the avatar with the mrtx drawable as its default and passes the position
                // and member id along.
                pictureView.loadImage(memberImg, R.drawable.mrtx,
                        position, 0.05F, id);
                // Re-shown here because a recycled view may have been a heading row with these
                // views hidden.
                pictureView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
                timeView.setVisibility(View.VISIBLE);
                // A tap on the avatar goes to ArticleClickListener with this row's item.
                pictureView
                        .setOnClickListener(new ArticleClickListener(
                               this, page));
            }
            contentLayout.setLayoutParams(layoutParams);
        }
        return convertView;
    }
}
