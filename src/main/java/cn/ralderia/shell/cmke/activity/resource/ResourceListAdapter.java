/*
 * Builds a row for each AppsArticle showing a description, the member name, a bracketed stage, a
 * hot marker, a vote count, an area label and the member photo. Rows are recycled through
 * convertView, and each article is stored as its row's tag. The member type, converted by
 * CodeConverter.codeToInt, picks the default description used when content is empty. It also
 * decides whether the area label appends the column name (type 1) or the category string (any
 * other type).
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.regex.Matcher;

public final class ResourceListAdapter extends ArticleListAdapter {

	private String keyword = "";
	
	public ResourceListAdapter(Context context, List articles) {
		super(context, articles);
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_resource_list_cell, null);		
		}		
		AppsArticle article = (AppsArticle)this.list.get(position);
		convertView.setTag(article);		
		
		TextView textView = 
				(TextView) convertView.findViewById(R.id.project_list_desc_text_view);
		TextView textView2 = 
				(TextView) convertView.findViewById(R.id.project_list_creator_text_view);
		TextView textView3 = 
				(TextView) convertView.findViewById(R.id.project_list_progress_text_view);
		TextView textView4 = 
				(TextView) convertView.findViewById(R.id.project_list_commented_text_view);
		TextView textView5 = 
				(TextView) convertView.findViewById(R.id.project_list_count1_text_view);
		TextView textView6 = 
				(TextView) convertView.findViewById(R.id.project_list_area_text_view);
				
		String content = article.getContent();
		String memberName = article.getMemberName();
		String stage = CodeConverter.stageToText(article.getProgress());
		String hotFlag = article.getIsHot();
		boolean isHot = false;
		// Only the exact string "1" marks the article as hot; null or any other value hides the
		// hot view.
		if(hotFlag!=null&&hotFlag.equals("1")){
			isHot = true;
		}
		String votedCount = article.getIsvotedCount();
		String memberArea = article.getMemberArea();
		String categorysStr = article.getCategorysStr();
		String columnName = article.getColumnName();
		String columnId = article.getColumnId();
		
		int type = CodeConverter.codeToInt(article.getMemberType());
			
		//init data
		textView5.setText(votedCount + "");
		// When content is null or empty, a default string resource is chosen by member type and
		// every "XXX" in it is replaced by the member name, or by nothing if the name is null.
		// quoteReplacement keeps any "$" or "\" in the name literal instead of treating it as a
		// group reference.
		if(AppUtils.isNullOrEmpty(content)){
			int res = 0;
			
			if(type == 1){
				res = R.string.apps_default_content2;
			} else {
				res = R.string.apps_default_content;
			}
			
			textView.setText(AppUtils.getString2(context, res).replaceAll("(XXX)",
					Matcher.quoteReplacement(memberName == null ? "" : memberName)));
		} else {
			textView.setText(content);
		}
		textView2.setText(memberName);
		// The stage is wrapped in brackets only when its text is non-empty, for example "S" shows
		// as "[S]"; otherwise the view is cleared, so a recycled row does not keep an old stage.
		textView3.setText(
				AppUtils.isNullOrEmpty(stage) 
				? "" : "[" + stage + "]");		
		textView4.setVisibility(isHot ? View.VISIBLE : View.GONE);
		// Example: area "A" with column "C" shows "[A-C]", and an empty or null column shows
		// "[A]". Non-type-1 members follow the same pattern with the category string.
		if(type == 1){
			textView6.setText("[" + memberArea + (AppUtils.isNullOrEmpty(columnName) ? "" : "-" + columnName) + "]");
		} else {
			textView6.setText("["+ memberArea + (AppUtils.isNullOrEmpty(categorysStr) ? "" : "-" + categorysStr) + "]");
		}
		
		AppsImageView memberImageView = (AppsImageView) convertView.findViewById(R.id.project_photo_image_view);
		String imageUrl = article.getMemberImg();
		memberImageView.loadImageWithTag(imageUrl, position);
		
		return convertView;
	}

}
