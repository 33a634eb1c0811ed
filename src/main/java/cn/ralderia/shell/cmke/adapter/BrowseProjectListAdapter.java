/*
 * Binds each AppsArticle in the list to one row of the browse-projects list, showing a cover
 * image, project name, column name, progress text and creation time. Rows use the view-holder
 * pattern: the cell layout is inflated only when no recycled view is given, and the child views
 * found there are kept in a ProjectViewHolder stored as the row's tag. Progress is turned into
 * display text through CodeConverter.stageToText before it is bound.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 用于“浏览创客项目”页面的适配器
 */
public final class BrowseProjectListAdapter extends ArticleListAdapter {
	
	/**
	 * These point at the widgets of whichever row getView bound last; each call overwrites them
	 * from that row's holder.
	 */
	private LinearLayout rootLayout;
	private TextView titleTextView;
	private TextView columnTextView;
	private TextView progressTextView;
	private TextView timeTextView;
	private AppsCacheImageView logoImageView;
	
	public BrowseProjectListAdapter(Context context, List list) {
		super(context, list);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		
		ProjectViewHolder viewHolder = null;
		
		// On a row's first use the findViewById lookups run once and their results are kept on the
		// tag, so a recycled row skips them.
		if(convertView == null){
			viewHolder = new ProjectViewHolder();
        	convertView = LayoutInflater.from(context).inflate(R.layout.adapter_browse_project_list_cell, null);
        	convertView.setTag(viewHolder);
        	viewHolder.rootLayout = (LinearLayout)convertView.findViewById(R.id.rootLayout);
        	viewHolder.logoImageView = (AppsCacheImageView)convertView.findViewById(R.id.projectLogoImageView);
        	viewHolder.titleTextView = (TextView)convertView.findViewById(R.id.titleTextView);
        	viewHolder.columnTextView = (TextView)convertView.findViewById(R.id.columnNameTextView);
        	viewHolder.progressTextView = (TextView)convertView.findViewById(R.id.progressTextView);
        	viewHolder.timeTextView = (TextView)convertView.findViewById(R.id.timeTextView);
        }
		else {
			viewHolder = (ProjectViewHolder)convertView.getTag();
		}
		
		// The list holds AppsArticle items, and any other element type fails this cast.
		AppsArticle article = (AppsArticle)list.get(position);
        
        String logoUrl = article.getCoverImg();
        String title = article.getProjectName();
        String columnName = article.getColumnName();
        String progress = CodeConverter.stageToText(article.getProgress());
        String time = article.getCreateTime();
        
        // Every text field is set on each call, so a recycled row keeps no text from the article
        // it showed before.
        rootLayout = viewHolder.rootLayout;
        titleTextView = viewHolder.titleTextView;
        columnTextView = viewHolder.columnTextView;
        progressTextView = viewHolder.progressTextView;
        timeTextView = viewHolder.timeTextView;
        logoImageView = viewHolder.logoImageView;
        
        // 创客项目的logo图
        logoImageView.loadImage(logoUrl, 0, R.drawable.project_default_photo);
        // 项目名称
        titleTextView.setText(title);
        // 栏目名称
        columnTextView.setText(columnName);
        // 项目进度
        progressTextView.setText(progress);
        // 创建时间
        timeTextView.setText(time);
       
        return convertView;  
    }
	
}
