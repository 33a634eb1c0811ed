/*
 * Shows a one-choice popup whose options are picked by the integer "filter" extra. Some codes load
 * a string array resource and others use inline string lists. When "radio" is true or absent, a
 * blank leading row with the hint "全部" is added. Every row is tagged with its Integer position.
 * One FilterItemClickListener handles taps on the rows, on the cancel button and on the root
 * layout. The activity also asks to finish when touched outside its window.
 */
package cn.ralderia.shell.cmke.filters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ViewUtils;

/**
 * Stops lint from flagging the newer setFinishOnTouchOutside call, which is guarded at runtime by
 * the catch at the end of onCreate.
 */
@SuppressLint("NewApi")
public class CMFilterActivity extends Activity {
	private LinearLayout contentLayout;
	Button cancelButton;
	/**
	 * -1 matches no branch below, so with no "filter" extra the option list is empty.
	 */
	int filterType = -1;
	/**
	 * Defaults to true, so the "all" row is shown unless the caller passes "radio" as false.
	 */
	boolean showAllItem = true;
	LinearLayout rootLayout;
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_single);  

		ViewUtils.getInstance();
		rootLayout = ViewUtils.findLinearLayout(this, R.id.rootLayout);
		ViewUtils.getInstance();
		contentLayout = ViewUtils.findLinearLayout(this, R.id.contentLayout);
		ViewUtils.getInstance();
		titleView = ViewUtils.findTextView(this, R.id.titleTextView);

		ViewUtils.getInstance();
		cancelButton = ViewUtils.findButton(this, R.id.cancelButton);
		
		if(getIntent().getExtras() != null){
			if(getIntent().getExtras().get("filter") != null){
				// The extra must be an Integer; the double cast unboxes it and throws if it is
				// another type.
				filterType = (int)(Integer)getIntent().getExtras().get("filter");
			}
			
			if(getIntent().getExtras().get("radio") != null){
				showAllItem = (boolean)(Boolean)getIntent().getExtras().get("radio");
			}
			
			if(getIntent().getExtras().get("title") != null){
				String title = (String)getIntent().getExtras().get("title");
				titleView.setText(title);
			}
		}
		
		// One listener instance gets every click on this screen. Rows carry an Integer tag, while
		// the cancel button and the root layout have none set here.
		FilterItemClickListener itemClickListener = new FilterItemClickListener(this);
		cancelButton.setOnClickListener(itemClickListener);
		rootLayout.setOnClickListener(itemClickListener);
		
		String[] items1 = new String[0];
		// Codes with no branch (0, 2, 3, 6, 8, above 49 and negatives) leave items1 empty. That
		// shows only the "all" row when it is enabled, or nothing at all.
		if(filterType == 1){
			items1 = getResources().getStringArray(R.array.city);
		}else if(filterType == 4){
			items1 = getResources().getStringArray(R.array.progress);
		}else if(filterType == 5){
			items1 = getResources().getStringArray(R.array.rongzi);
		}else if(filterType == 7){
			items1 = getResources().getStringArray(R.array.gender);
		}else if(filterType == 9){
			items1 = getResources().getStringArray(R.array.experience_9);
		}else if(filterType == 10){
			items1 = getResources().getStringArray(R.array.guwenzhidao);
		}else if(filterType == 11){
			items1 = getResources().getStringArray(R.array.shalong);
		}else if(filterType == 12){
			items1 = getResources().getStringArray(R.array.fuwumoshi);
		}else if(filterType == 13){
			items1 = getResources().getStringArray(R.array.progress_mengxiang);
		}else if(filterType == 14){
			items1 = getResources().getStringArray(R.array.experience_congye);
		}else if(filterType == 15){
			items1 = getResources().getStringArray(R.array.city_shalong);
		}else if(filterType == 16){
			items1 = getResources().getStringArray(R.array.complain);
		}else if(filterType == 17){
			items1 = getResources().getStringArray(R.array.emotion);
		}else if(filterType == 18){
			// From code 18 on, options are inline literals rather than resources. Codes 25 and 26
			// give the same two options.
			items1 = new String[]{"分享", "举报"};
		}else if(filterType == 19){
			items1 = new String[]{"与频道不相关", "虚假广告信息", "违反国家法律"};
		}else if(filterType == 20){
			items1 = new String[]{"我收藏的项目", "我收藏的资讯", "我收藏的沙龙"};
		}else if(filterType == 21){
			items1 = new String[]{"新浪微博", "腾讯微博"};
		}else if(filterType == 22){
			items1 = new String[]{"分享", "保存到相册"};
		}else if(filterType == 23){
			items1 = new String[]{"广告骚扰", "欺诈骗钱", "色情暴力", "违法信息"};
		}else if(filterType == 24){
			items1 = new String[]{"分享"};
		}else if(filterType == 25){
			items1 = new String[]{"开启", "关闭"};
		}else if(filterType == 26){
			items1 = new String[]{"开启", "关闭"};
		}else if(filterType == 27){
			items1 = new String[]{"正在创业", "准备创业"};
		}else if(filterType == 28){
			items1 = new String[]{"个人投资者", "机构投资者"};
		}else if(filterType == 29){
			items1 = new String[]{"拍照", "从相册中选择"};
		}else if(filterType == 30){
			items1 = new String[]{"好的，辛苦小编了", "不了，我写得很好"};
		}else if(filterType == 31){
			items1 = new String[]{"对所有人显示", "仅对好友显示", "对所有人不显示"};
		}else if(filterType == 32){
			items1 = new String[]{"申请签约投资人", "暂不申请"};
		}else if(filterType == 33){
			items1 = new String[]{"申请对接服务", "暂不需要对接"};
		}else if(filterType == 34){
			items1 = new String[]{"合伙人", "经理人"};
		}else if(filterType == 35){
			items1 = new String[]{"1~5%", "6~10%", "11~15%", "16~20%", "20%以上"};
		}else if(filterType == 36){
			items1 = new String[]{"3~5W", "6~10W", "11~15W", "16~20W", "21W以上"};
		}else if(filterType == 37){
			items1 = new String[]{"2人", "3人", "4人", "5人", "6人", "7人", "8人", "9人", "10人以上"};
		}else if(filterType == 38){
			items1 = new String[]{"产品已成型", "产品未成型"};
		}else if(filterType == 39){
			items1 = new String[]{"暂无用户", "用户过百", "用户过千", "用户过万", "用户十万以上"};
		}else if(filterType == 40){
			items1 = new String[]{"已有盈利", "即将盈利"};
		}else if(filterType == 41){
			items1 = new String[]{"项目找人", "人找项目"};
		}else if(filterType == 42){
			items1 = new String[]{"手动填写", "qq.com", "163.com", "126.com", "139.com", "189.com", "263.com", "21cn.com", "sina.com", "sina.com.cn", "sohu.com", "gmail.com", "msn.com", "hotmail.com", "tom.com"};
		}else if(filterType == 43){
			items1 = new String[]{"已获种子轮", "已获天使轮", "已获Pre-A轮", "已获A轮", "已获B轮", "已获C轮", "已获D轮", "已获E轮", "已上市"};
		}else if(filterType == 44){
			items1 = new String[]{"查看", "删除"};
		}else if(filterType == 45){
			items1 = new String[]{"发送到我邮箱"};
		}else if(filterType == 46){
			items1 = new String[]{"分享给星河好友", "分享到第三方平台"};
		}else if(filterType == 47){
			items1 = new String[]{"全部项目", "很有意向的项目", "持续关注的项目", "已经约谈的项目"};
		}else if(filterType == 48){
			items1 = new String[]{"分享到第三方平台", "在浏览器打开", "复制链接"};
		}else if(filterType == 49){
			items1 = new String[]{"按最新排序", "按最热排序"};
		}

		// an empty leading entry, shown with the "all" hint, when showAllItem is set
		String[] items = new String[items1.length + (showAllItem == true ? 1 : 0)];
		// With the "all" row, each option moves down one slot. Example: code 49 with showAllItem
		// gives three slots: the blank row at 0 and the two sort options at 1 and 2. Without it
		// the options sit at 0 and 1.
		for (int i = 0; i < items1.length; i++) {
			if(showAllItem){
				items[i+1] = items1[i];	
			}else{
				items[i] = items1[i];	
			}
		}
		if(showAllItem){
			// Slot 0 would otherwise stay null. An empty string lets the TextView show its hint in
			// place of text.
			items[0] = "";
		}

		for (int i = 0; i < items.length; i++) {
			TextView textView = new TextView(this);
			// The tag is the position in items, not in the source list. With the "all" row
			// present, source option k is tagged k+1.
			textView.setTag(new Integer(i));
			textView.setPadding(0, 0, 0, 0);
			
			if(showAllItem && i == 0){
				textView.setHint("全部");
			}
			
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			textView.setTextSize(16.0f);
			textView.setHintTextColor(getResources().getColor(R.color.color_title_text));
			textView.setTextColor(getResources().getColor(R.color.color_title_text));
			textView.setText(items[i]);
			
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 280.0f), DensityUtils.dpToPx(this, 44.0f));
			p.leftMargin = DensityUtils.dpToPx(getApplicationContext(), 10.0f);
			contentLayout.addView(textView, p);

			textView.setOnClickListener(itemClickListener);

			// The last row gets no separator, so n rows are split by n-1 lines.
			if (i != items.length - 1) {
				TextView line = new TextView(this);
				LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 280.0f), DensityUtils.dpToPx(this, 1.0f));
				ImageCache.getInstance();
				line.setBackgroundDrawable(ImageCache.loadDrawable(this, R.drawable.apps_base_edit_text_border_shape));
				contentLayout.addView(line, p1);
			}
		}
		
		// setFinishOnTouchOutside exists only from API 11. On older platforms the call raises
		// NoSuchMethodError, an Error rather than an Exception, so it needs its own catch to keep
		// onCreate from failing.
		try{
			CMFilterActivity.this.setFinishOnTouchOutside(true);    
		}catch(Exception e){
			e.printStackTrace();
		}catch(java.lang.NoSuchMethodError err){    
			err.printStackTrace();
		}
	}
}
