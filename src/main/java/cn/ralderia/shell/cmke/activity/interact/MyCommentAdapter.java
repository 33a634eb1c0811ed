/*
 * Binds AppsArticle rows that each describe one of the member's comments. The commented item's
 * title, the comment content and the publish date fill the text views, and iType selects the row
 * icon. Each bind attaches a fresh MyCommentCellClickListener to the row button, carrying that
 * row's iType and iTypeId.
 */
package cn.ralderia.shell.cmke.activity.interact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class MyCommentAdapter extends ArticleListAdapter {

    /**
     * Set by the comment list screen from its "type" extra. getView does not read it.
     */
    private int type = 0;


    public MyCommentAdapter(Context context, List list) {
        super(context, list);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // list and context belong to ArticleListAdapter. position must be within list, or get
        // throws.
        final AppsArticle model = (AppsArticle) list.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_interact_my_comment_list_cell, null);
            convertView.setTag(model);
        }


        // The views are looked up on every call, so a recycled row is fully rebound from the
        // current model.
        TextView name_text_view = (TextView) convertView.findViewById(R.id.comment_list_name_text_view);
        TextView desc_text_view = (TextView) convertView.findViewById(R.id.comment_list_desc_text_view);
        TextView time_text_view = (TextView) convertView.findViewById(R.id.comment_list_time_text_view);
        Button listButton = (Button) convertView.findViewById(R.id.listButton);
        ImageView comment_photo_image_view = (ImageView) convertView.findViewById(R.id.comment_photo_image_view);


        String iType = model.getiType();//评论类型
        String iTypeId = model.getiTypeId();//对应文章/项目/话题的id
        String iTypeTitle = model.getiTypeTitle();//标题
        String timeAt = model.getPublishDate();
        String content = model.getContent();//评论内容


        name_text_view.setText(iTypeTitle);
        desc_text_view.setText(content);
        time_text_view.setText(timeAt);

        // Only these three kinds set an icon; any other iType clears the icon a recycled row had.
        if (AppUtils.isEqualTrimmed(iType, Constants.numberFour)) {//文章
            comment_photo_image_view.setBackgroundResource(R.drawable.comment_icon_111);
        } else if (AppUtils.isEqualTrimmed(iType, Constants.numberFive)) {//项目
            comment_photo_image_view.setBackgroundResource(R.drawable.comment_icon_333);
        } else if (AppUtils.isEqualTrimmed(iType, Constants.numberSix)) {//频道
            comment_photo_image_view.setBackgroundResource(R.drawable.comment_icon_222);
        } else {
            // Clearing the background keeps a recycled row from showing the icon of the row it
            // last displayed.
            comment_photo_image_view.setBackgroundResource(0);
        }

        // Each bind replaces the button's listener, so a recycled row's button opens the current
        // model's item, not a previous one's.
        listButton.setOnClickListener(new MyCommentCellClickListener(this, listButton, iType, iTypeId));
        return convertView;
    }

}
