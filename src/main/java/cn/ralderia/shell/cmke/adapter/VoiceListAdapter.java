/*
 * Binds each AppsArticle to a voice list row showing a title, issue number, short content,
 * suitability score, listener count, a fixed origin label and a cover image loaded by position.
 * Recycled rows are reused, but their child views are looked up again on every call because no
 * holder is kept.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * 语音列表适配器
 */
public final class VoiceListAdapter extends ArticleListAdapter {
	
	/**
	 * Computed once in the constructor from a 320 by 140 base through AppUtils.computeSize;
	 * getView does not read it.
	 */
	private int[] imageSize = null;
	
	public VoiceListAdapter(Context context, List list) {
		super(context, list);
		imageSize = AppUtils.computeSize(context, 320.0F, 140.0F);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){  
        if(convertView == null){
        	convertView = LayoutInflater.from(context).inflate(R.layout.adapter_voice_list_cell, null);
        }
        // These seven lookups run on every bind, whether the row is new or recycled.
        TextView titleTextView = (TextView)convertView.findViewById(R.id.titleTextView);
        TextView timeTextView = (TextView)convertView.findViewById(R.id.timeTextView);
        TextView descTextView = (TextView)convertView.findViewById(R.id.descTextView);
        TextView originTextView = (TextView)convertView.findViewById(R.id.originTextView);
        TextView countTextView = (TextView)convertView.findViewById(R.id.countTextView);
        TextView scoreTextView = (TextView)convertView.findViewById(R.id.scoreTextView);
        AppsCacheImageView photoImageView = (AppsCacheImageView)convertView.findViewById(R.id.photoImageView);
        AppsArticle article = (AppsArticle)list.get(position);
        
        String title = article.getTitle();
        String miniContent = article.getMiniContent();
        String imageName = article.getCoverImg();
        String score = article.getIntegral();
        String time = article.getTimes();
        String count = article.getBrowseCount();
        
        titleTextView.setText(title);
        // The issue text wraps times, so "5" becomes "第5期".
        timeTextView.setText("第" + time + "期");
        descTextView.setText(miniContent);
        scoreTextView.setText("适合" + AppUtils.toDoubleOrZero(score) + "++学习");
        countTextView.setText("/" + count + "人听过");
        originTextView.setText("创梦客原创");
        
        // Unlike the project list, no default image resource is given here; the row position is
        // passed as the second argument instead.
        photoImageView.loadImage(imageName, position);
        
        return convertView;  
    }
}
