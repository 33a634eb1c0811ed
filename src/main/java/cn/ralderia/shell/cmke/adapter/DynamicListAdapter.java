/*
 * Renders each dynamic post row: its description, its time and a block of replies, each shown as
 * "name：text" with the name coloured and clickable. Each list element is a Map holding the post
 * under "article" and its replies under "itemList". Flags on the adapter decide whether the
 * more-layout is shown and whether the button gets the share or the comment background. The
 * listener set here is read by the click helpers DynamicClickListener and DynamicItemClickListener
 * at click time.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.view.AppsNoDataView;
import cn.ralderia.shell.cmke.view.AppsNoUnderLineURLSpan;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

/**
 * 创友动态列表适配器
 */
public final class DynamicListAdapter extends ArticleListAdapter {
	
	/**
	 * Controls the more-layout of all rows at once, and collapse clears it.
	 */
	private boolean expanded = false;
	/**
	 * Once enableShareMode is called, every row bound afterwards gets the share background; no
	 * method here switches it back.
	 */
	private boolean shareMode = false;
	/**
	 * Package-visible so the click helpers can read it when a tap happens; it may be null, and
	 * they check for that.
	 */
	DynamicActionListener listener;
	
	public DynamicListAdapter(Context context, List list) {
		super(context, list);
	}
	
	public final void collapse() {
		expanded = false;
	}
	
	public final void setListener(DynamicActionListener listener) {
		this.listener = listener;
	}
	
	public final void enableShareMode() {
		this.shareMode = true;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){
		
		DynamicViewHolder viewHolder = null;
		
		if(convertView == null){
			viewHolder = new DynamicViewHolder();
        	convertView = LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_edit_and_list_cell, null);
        	convertView.setTag(viewHolder);
        	// 获取组件
        	viewHolder.moreLayout = (LinearLayout)convertView.findViewById(R.id.moreLayout);
        	viewHolder.lineLayout = (LinearLayout)convertView.findViewById(R.id.lineLayout);
        	
        	viewHolder.descTextView = (TextView)convertView.findViewById(R.id.descTextView);
        	viewHolder.replyTextView = (TextView)convertView.findViewById(R.id.replyTextView);
            viewHolder.timeTextView = (TextView)convertView.findViewById(R.id.timeTextView);
            
            viewHolder.topTipTextView = (TextView)convertView.findViewById(R.id.topTipTextView);
            viewHolder.typeTextView = (TextView)convertView.findViewById(R.id.typeTextView);
            
            viewHolder.contentEditText = (EditText)convertView.findViewById(R.id.contentEditText);
            
            viewHolder.shareButton = (Button)convertView.findViewById(R.id.shareButton);
            viewHolder.submitButton = (Button)convertView.findViewById(R.id.submitButton);
            
            viewHolder.noDataView = (AppsNoDataView)convertView.findViewById(R.id.noDataView);
        }
		else {
			viewHolder = (DynamicViewHolder)convertView.getTag();
		}
		
		@SuppressWarnings("unchecked")
		Map<String, Object> object = (Map<String, Object>)list.get(position);
		
        final AppsArticle article = (AppsArticle)object.get("article");
        
        LinearLayout moreLayout = viewHolder.moreLayout;
        LinearLayout lineLayout = viewHolder.lineLayout;
        
        TextView descTextView = viewHolder.descTextView;
        TextView timeTextView = viewHolder.timeTextView;
        TextView replyTextView = viewHolder.replyTextView;
        
        Button shareButton = viewHolder.shareButton;
        
        // 给一些缓存的变量赋值
        String timeText = article.getCreateTime();
        String descText = article.getDesc();
        
        @SuppressWarnings("unchecked")
		List<AppsArticle> itemList = (List<AppsArticle>)object.get("itemList");
	    
	    // The divider and the reply text appear only when there is at least one reply.
	    if(itemList != null && itemList.size() > 0){
	    	lineLayout.setVisibility(View.VISIBLE);
	    	replyTextView.setVisibility(View.VISIBLE);
	    } else {
	    	lineLayout.setVisibility(View.GONE);
	    	replyTextView.setVisibility(View.GONE);
	    }
	    
	    if(expanded) {
	    	moreLayout.setVisibility(View.VISIBLE);
	    }
	    else {
	    	moreLayout.setVisibility(View.GONE);
	    }
	    
	    if(shareMode) {
	    	shareButton.setBackgroundResource(R.drawable.apps_base_dynamic_share_button_selector);
	    }
	    else {
	    	shareButton.setBackgroundResource(R.drawable.apps_base_dynamic_comment_button_selector);
	    }
	    
	    // 评论内容组装
	    if(itemList != null) {
	    	String result = "";
	    	
		    for(int i = 0; i < itemList.size(); i++){
		    	AppsArticle articleItem = itemList.get(i);
		    	
		    	String descItem = articleItem.getDesc();
		    	String nickItem = articleItem.getMemberName();//回复主贴的人
		    	
		    	if(i != itemList.size() - 1){
		    		result = result + nickItem + "：" + descItem + "\n";
		    	} else {
		    		result = result + nickItem + "：" + descItem;
		    	}
		    }
		    
		    final SpannableString spanStr = new SpannableString(result);
		    // start tracks where each reply's name begins in the joined string.
		    int start = 0;
		    
		    // Offsets advance by the name length plus the text length plus 2 for the colon and
		    // newline. For example, replies Li/hi and Wu/ok join to "Li：hi\nWu：ok", which gives
		    // name spans 0–2 and 6–8. The last entry has no newline, but no span follows it.
		    for(int i = 0; i < itemList.size(); i++){
		    	
		    	AppsArticle articleItem = itemList.get(i);
		    	
		    	String descItem = articleItem.getDesc();
		    	String nickItem = articleItem.getMemberName();//回复主贴的人
		    	
		    	AppsNoUnderLineURLSpan aus = new AppsNoUnderLineURLSpan("http://" + i + ".htm");
		    	aus.setListener(new DynamicItemClickListener(this, articleItem));
		    	
		    	// Both spans cover only the name, from start to start plus the name's length.
		    	spanStr.setSpan(aus, start, start + nickItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    	spanStr.setSpan(
		    		new ForegroundColorSpan(context.getResources().getColor(R.color.color_default_red)), 
		    		start, start + nickItem.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		    	
		    	// 昵称、描述及“：”和换行符
		    	start = start + nickItem.length() + descItem.length() + 2;
		    }
		    
		    replyTextView.setText(spanStr);
		    // LinkMovementMethod lets the clickable name spans respond to taps inside the
		    // TextView.
		    replyTextView.setMovementMethod(LinkMovementMethod.getInstance());
	    } else {
	    	// Clears any text left from a recycled row when the post has no reply list.
	    	replyTextView.setText("");
	    }
	    
	    timeTextView.setText(timeText);
	    descTextView.setText(descText);
	    
	    DynamicClickListener itemClickListener = null;
	    // A new listener on every bind ties the clicks to this row's article and widgets,
	    // replacing whatever a recycled row had.
	    itemClickListener = new DynamicClickListener(this, shareButton, article, itemList, moreLayout);
	    
	    /**
	     * 点击事件
	     */
	    shareButton.setOnClickListener(itemClickListener);
	    moreLayout.setOnClickListener(itemClickListener);
	    
		return convertView;  
    }
}
