/*
 * Binds each interaction record to a list row showing the member name, a description line, the
 * time and a cached avatar, and wires the row's photo and list buttons to an
 * InteractItemClickListener. The value set through setMode decides whether the description is one
 * of eight fixed sentences built around the record's time or the record's own content. The mode is
 * read on every getView call, so it should be set before the list is shown; a later change only
 * affects rows bound after it.
 */
package cn.ralderia.shell.cmke.activity.interact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

public final class InteractArticleAdapter extends ArticleListAdapter {

	/**
	 * Template selector for getView: 1 to 8 each map to one sentence, while 0 (the default) or any
	 * other value keeps the article's content.
	 */
	private int mode;

	public InteractArticleAdapter(Context context, List list) {
		super(context, list);
	}

	public final void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
        AppsArticle appsarticle = (AppsArticle)list.get(i);
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_interact_people_list_cell, null);
            // The tag is only set when a row is first inflated, so a recycled row keeps the tag of
            // the article it was first created for.
            view.setTag(appsarticle);
        }
        TextView textviewOne = (TextView)view.findViewById(R.id.comment_list_name_text_view);
        TextView textviewTwo = (TextView)view.findViewById(R.id.comment_list_desc_text_view);
        TextView textviewThree = (TextView)view.findViewById(R.id.comment_list_time_text_view);
        Button photobtn=(Button)view.findViewById(R.id.photoButton);
        Button listbtn=(Button)view.findViewById(R.id.listButton);
        String name = appsarticle.getMemberName();
        String desc = appsarticle.getContent();
        String time = appsarticle.getCreateTime();
		// For example, with mode 5 and a time of "10:30" the description becomes "在10:30关注了我", and
		// the same time is also shown in its own text view.
		if(mode == 1) {
			desc = "在" + time + "评论了我的动态";
		} else if(mode == 2) {
			desc = "在" + time + "给我的项目点了赞";
		} else if(mode == 3) {
			desc = "在" + time + "查看了我的项目";
		} else if(mode == 4) {
			desc = "在" + time + "回复了我的问题";
		} else if(mode == 5) {
			desc = "在" + time + "关注了我";
		} else if(mode == 6) {
			desc = "在" + time + "访问过我";
		} else if( mode == 7){
			desc = "在" + time + "给我点了赞";
		} else if (mode == 8) {
			desc = "在" + time + "关注了我的项目";
        }
        textviewOne.setText(name);
        textviewTwo.setText(desc);
        textviewThree.setText(time);
        ((AppsCacheImageView)view.findViewById(R.id.comment_photo_image_view)).loadImage(appsarticle.getMemberImg(), R.drawable.mrtx,  i, 0.05F, appsarticle.getsId());
        // A new listener is built on every bind, so a recycled row's buttons act on the article at
        // the current position.
        InteractItemClickListener listener = new InteractItemClickListener(this, photobtn, listbtn, appsarticle);
        photobtn.setOnClickListener(listener);
        listbtn.setOnClickListener(listener);
        return view;
	}
}
