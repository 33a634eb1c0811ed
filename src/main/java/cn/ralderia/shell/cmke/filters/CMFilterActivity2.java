/*
 * Shows a popup list of choices whose content is chosen by the "filter" code in the launching
 * intent, with an optional "radio" flag and "title" text. The code picks a string array from
 * resources or from inline literals. In radio mode it puts an extra empty row in front, which
 * displays a hint. It then adds one TextView per entry to contentLayout, with 1dp separators
 * between rows. Every row, the cancel button and the root layout share a single
 * DialogFilterItemClickListener instance, so all taps go through that one object.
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

@SuppressLint("NewApi")
public class CMFilterActivity2 extends Activity {
	
	LinearLayout rootLayout;
	private LinearLayout contentLayout;
	private TextView titleTextView;
	
	Button cancelButton;

	/**
	 * Starts at -1, which matches no branch below, so without a "filter" extra the list stays
	 * empty and radio mode shows only the hint row.
	 */
	int filterType=-1;
	/**
	 * Defaults to true, so callers must pass "radio"=false to get a list without the leading empty
	 * row.
	 */
	boolean radioMode=true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.filter_single2);
		ViewUtils.getInstance();
		rootLayout = ViewUtils.findLinearLayout(this, R.id.rootLayout);
		ViewUtils.getInstance();
		contentLayout = ViewUtils.findLinearLayout(this, R.id.contentLayout);
		ViewUtils.getInstance();
		titleTextView = ViewUtils.findTextView(this, R.id.titleTextView);
		
		ViewUtils.getInstance();
		cancelButton = ViewUtils.findButton(this, R.id.cancelButton);
		
		// Each extra is cast directly, so a "filter" stored as anything but an Integer, or a
		// "radio" that is not a Boolean, throws ClassCastException here.
		if(getIntent().getExtras()!=null){
			if(getIntent().getExtras().get("filter")!=null){
				filterType = (Integer) getIntent().getExtras().get("filter");				
			}
			if(getIntent().getExtras().get("radio")!=null){
				radioMode = (Boolean) getIntent().getExtras().get("radio");				
			}
			if(getIntent().getExtras().get("title")!=null){
				String title = (String) getIntent().getExtras().get("title");				
				titleTextView.setText(title);
			}
		}
		
		// One listener object serves the cancel button, the background and every row, so it must
		// tell sources apart by the view it receives, such as a row's Integer tag.
		DialogFilterItemClickListener listener = new DialogFilterItemClickListener(this);
		cancelButton.setOnClickListener(listener); 
		rootLayout.setOnClickListener(listener);
		
		// An unmatched filterType leaves this zero-length array, so only the optional radio row is
		// built.
		String[] array = new String[0];
		if(filterType == 1){//选择城市
			array = getResources().getStringArray(R.array.city);
		}else if(filterType == 4){//项目进度
			array = getResources().getStringArray(R.array.progress);
		}else if(filterType == 5){//融资金额
			array = getResources().getStringArray(R.array.rongzi);
		}else if(filterType == 7){//性别
			array = getResources().getStringArray(R.array.gender);
		}else if(filterType == 9){//资历
			array = getResources().getStringArray(R.array.experience_9);
		}else if(filterType == 10){
			array = getResources().getStringArray(R.array.guwenzhidao);
		}else if(filterType == 11){//沙龙筛选
			array = getResources().getStringArray(R.array.shalong);
		}else if(filterType == 12){//服务模式
			array = getResources().getStringArray(R.array.fuwumoshi);
		}else if(filterType == 13){//项目进度
			array = getResources().getStringArray(R.array.progress_mengxiang);
		}else if(filterType == 14){//资历
			array = getResources().getStringArray(R.array.experience_congye);
		}else if(filterType == 15){//选择城市
			array = getResources().getStringArray(R.array.city_shalong);
		}else if(filterType == 16){//投诉理由
			array = getResources().getStringArray(R.array.complain);
		}else if(filterType == 17){//选择情感状态
			array = getResources().getStringArray(R.array.emotion);
		}else if(filterType == 18){//分享或举报
			array = new String[]{"分享", "举报"};
		}else if(filterType == 19){//选择举报理由
			array = new String[]{"与频道不相关", "虚假广告信息", "违反国家法律"};
		}else if(filterType == 20){//我的收藏
			array = new String[]{"我收藏的项目", "我收藏的资讯", "我收藏的沙龙"};
		}else if(filterType == 21){
			array = new String[]{"新浪微博", "腾讯微博"};
		}else if(filterType == 22){
			array = new String[]{"分享", "保存到相册"};
		}else if(filterType == 23){//投诉理由选择
			array = new String[]{"广告骚扰", "欺诈骗钱", "色情暴力", "违法信息"};
		}else if(filterType == 24){
			array = new String[]{"分享"};
		}else if(filterType == 25){//开启或关闭
			array = new String[]{"开启", "关闭"};
		}else if(filterType == 26){//开启或关闭
			array = new String[]{"开启", "关闭"};
		}else if(filterType == 27){//创业状态
			array = new String[]{"正在创业", "准备创业"};
		}else if(filterType == 28){//投资人
			array = new String[]{"个人投资者", "机构投资者"};
		}else if(filterType == 29){//选择相片
			array = new String[]{"拍照", "从相册中选择"};
		}else if(filterType == 30){
			array = new String[]{"好的，辛苦小编了", "不了，我写得很好"};
		}else if(filterType == 31){//显示范围
			array = new String[]{"对所有人显示", "仅对好友显示", "对所有人不显示"};
		}else if(filterType == 32){
			array = new String[]{"申请签约投资人", "暂不申请"};
		}else if(filterType == 33){
			array = new String[]{"申请对接服务", "暂不需要对接"};
		}else if(filterType == 34){
			array = new String[]{"合伙人", "经理人"};
		}else if(filterType == 35){
			array = new String[]{"1~5%", "6~10%", "11~15%", "16~20%", "20%以上"};
		}else if(filterType == 36){
			array = new String[]{"3~5W", "6~10W", "11~15W", "16~20W", "21W以上"};
		}else if(filterType == 37){
			array = new String[]{"2人", "3人", "4人", "5人", "6人", "7人", "8人", "9人", "10人以上"};
		}else if(filterType == 38){
			array = new String[]{"产品已成型", "产品未成型"};
		}else if(filterType == 39){
			array = new String[]{"暂无用户", "用户过百", "用户过千", "用户过万", "用户十万以上"};
		}else if(filterType == 40){
			array = new String[]{"已有盈利", "即将盈利"};
		}else if(filterType == 41){
			array = new String[]{"项目找人", "人找项目"};
		}else if(filterType == 42){//选择邮箱后缀
			array = new String[]{"手动填写", "qq.com", "163.com", "126.com", "139.com", "189.com", "263.com",
					"21cn.com", "sina.com", "sina.com.cn", "sohu.com", "gmail.com", "msn.com", "hotmail.com", "tom.com",};
		}else if(filterType == 43){//选择融资状态
			array = new String[]{"已获种子轮", "已获天使轮", "已获Pre-A轮", "已获A轮", "已获B轮", "已获C轮", "已获D轮", "已获E轮", "已上市"};
		}else if(filterType == 44){//查看或删除
			array = new String[]{"查看", "删除"};
		}else if(filterType == 45){//分享到邮箱
			array = new String[]{"发送到我邮箱"};
		}else if(filterType == 46){
			//选择分享方式
			array = new String[]{"分享给云帆好友","分享到第三方平台"};
		}else if(filterType == 47){
			//项目分类筛选
			array = new String[]{"全部项目","很有意向的项目","持续关注的项目","已经约谈的项目"};
		}else if(filterType == 48){
			//分享的弹出菜单选择框
			array = new String[]{"分享到第三方平台","在浏览器打开","复制链接"};
		}
		
		
		// In radio mode the array shifts one slot to the right. For example, filter 18 with radio
		// gives three keys: "" followed by its two items.
		String[] keys = new String[array.length + (radioMode?1:0)];
		for(int i=0;i<array.length;i++){
			if(radioMode)
				keys[i+1] = array[i];
			else
				keys[i] = array[i];
		}
		if(radioMode)
			keys[0]="";
		for(int i=0;i<keys.length;i++){
			TextView tv = new TextView(this);
			// The tag is the row's index in keys, not in array, so in radio mode item i of array
			// carries tag i+1 and tag 0 is the empty row.
			tv.setTag(new Integer(i));
			tv.setPadding(0, 0, 0, 0);
			if(radioMode && i==0){
				// The hint shows only because keys[0] is the empty string set above.
				tv.setHint("全部");
			}
			tv.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
			tv.setTextSize(16);
			tv.setHintTextColor(getResources().getColor(R.color.color_title_text));
			tv.setTextColor(getResources().getColor(R.color.color_title_text));
			tv.setText(keys[i]);
			// Each row is 280dp wide and 44dp tall, converted to pixels for the current screen
			// density.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 280.0F), DensityUtils.dpToPx(this, 44.0F));
			params.leftMargin = DensityUtils.dpToPx(getApplicationContext(), 10.0F);
			contentLayout.addView(tv, params);
			tv.setOnClickListener(listener);
			// A separator is added after every row except the last, so n rows get n-1 lines.
			if(i!=keys.length-1){
				//添加一个分隔符
				TextView line = new TextView(this);
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DensityUtils.dpToPx(this, 280.0F), DensityUtils.dpToPx(this, 1.0F));
				ImageCache.getInstance();
				line.setBackgroundDrawable(ImageCache.loadDrawable(this, R.drawable.apps_base_edit_text_border_shape));
				contentLayout.addView(line, params2);				
			}
		}
		
		// NoSuchMethodError is an Error, not an Exception, so the second catch is what covers a
		// platform where this method is absent.
		try{
			setFinishOnTouchOutside(true); // 旧版系统不支持此方法
		}catch(Exception e){
			e.printStackTrace();
		}catch(NoSuchMethodError e){
			e.printStackTrace();
		}
	}
	
	
}
