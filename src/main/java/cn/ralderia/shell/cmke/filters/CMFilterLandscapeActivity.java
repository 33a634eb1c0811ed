/*
 * Shows a one-column pick list whose rows depend on the "filter" extra. That number selects either
 * a string-array resource or a fixed set of labels, and the "title" extra becomes the heading.
 * When the "radio" extra is true, which is the default, an empty first row with the hint "全部" goes
 * before the items. Each row is a TextView tagged with its index and wired to the same
 * LandscapeFilterClickListener as the cancel button, with thin separators between rows.
 */
package cn.ralderia.shell.cmke.filters;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CMFilterLandscapeActivity extends Activity {
	private LinearLayout contentLayout;
	private TextView titleTextView;
	private RelativeLayout topTitleLayout;
	
	Button cancelButton;
	
	/**
	 * -1 matches none of the branches below, so without a "filter" extra the list holds only the
	 * optional first row.
	 */
	int filterType = -1;
	boolean radioMode = true;

	@Override
	protected void onCreate(Bundle arg0) {
		// requestWindowFeature must run before any content is set, so it comes ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(arg0);
		
		setContentView(R.layout.filter_single);
		
		contentLayout = ViewUtils.getInstance()
				.findLinearLayout(this, R.id.contentLayout);
		titleTextView = ViewUtils.getInstance()
				.findTextView(this, R.id.titleTextView);
		topTitleLayout = ViewUtils.getInstance()
				.findRelativeLayout(this, R.id.topTitleLayout);
		cancelButton = ViewUtils.getInstance()
				.findButton(this, R.id.cancelButton);
		
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("filter") != null) {
				filterType = (Integer) getIntent().getExtras().get("filter");
			}
			if (getIntent().getExtras().get("radio") != null) {
				radioMode = (Boolean) getIntent().getExtras().get("radio");
			}
			if (getIntent().getExtras().get("title") != null) {
				String title = (String) getIntent().getExtras().get("title");
				titleTextView.setText(title);
			}
		}
		
		LandscapeFilterClickListener listener = new LandscapeFilterClickListener(this);
		cancelButton.setOnClickListener(listener);
		
		String[] items = new String[0];
		if (filterType == 1) {
			items = getResources().getStringArray(R.array.city);
		}
		else if (filterType == 4) {
			items = getResources().getStringArray(R.array.progress);
		}
		else if (filterType == 5) {
			items = getResources().getStringArray(R.array.rongzi);
		}
		else if (filterType == 7) {
			items = getResources().getStringArray(R.array.gender);
		}
		else if (filterType == 9) {
			items = getResources().getStringArray(R.array.experience_9);
		}
		else if (filterType == 10) {
			items = getResources().getStringArray(R.array.guwenzhidao);
		}
		else if (filterType == 11) {
			items = getResources().getStringArray(R.array.shalong);
		}
		else if (filterType == 12) {
			items = getResources().getStringArray(R.array.fuwumoshi);
		}
		else if (filterType == 13) {
			items = getResources().getStringArray(R.array.progress_mengxiang);
		}
		else if (filterType == 14) {
			items = getResources().getStringArray(R.array.experience_congye);
		}
		else if (filterType == 15) {
			items = getResources().getStringArray(R.array.city_shalong);
		}
		else if (filterType == 16) {
			items = getResources().getStringArray(R.array.complain);
		}
		else if (filterType == 17) {
			items = getResources().getStringArray(R.array.emotion);
		}
		else if (filterType == 18) {
			items = new String[] { "分享", "举报" };
		}
		else if (filterType == 19) {
			items = new String[] { "与频道不相关", "虚假广告信息", "违反国家法律" };
		}
		else if (filterType == 20) {
			items = new String[] { "我收藏的项目", "我收藏的资讯", "我收藏的沙龙" };
		}
		else if (filterType == 21) {
			items = new String[] { "新浪微博", "腾讯微博" };
		}
		else  if (filterType == 22) {
			items = new String[] { "分享", "保存到相册" };
		}
		
		// 单选模式下首项为“全部”
		List<String> list = new ArrayList<String>();
		// The first row has empty text, so only its hint shows. Rows keep their list index as
		// their tag, so in radio mode array item k has tag k+1. Example: filter 18 with radio on
		// gives tags 0 for the empty row, then 1 and 2 for the two labels.
		if (radioMode) {
			list.add("");
		}
		for (int i = 0; i < items.length; i++) {
			list.add(items[i]);
		}
		
		// Computed once and reused as the left margin of every row.
		int leftPadding = DensityUtils.dipToPx(getApplicationContext(), 10);
		
		for (int i = 0; i < list.size(); i++) {
			String item = list.get(i);
			TextView textView = new TextView(this);
			textView.setTag(new Integer(i));
			textView.setPadding(0, 0, 0, 0);
			if (radioMode && i == 0) {
				textView.setHint("全部");
			}
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			textView.setTextSize(16);
			textView.setHintTextColor(this.getResources().getColor(R.color.color_title_text));
			textView.setTextColor(this.getResources().getColor(R.color.color_title_text));
			textView.setText(item);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dipToPx(this, 280), DensityUtils.dipToPx(this, 44));
			params.leftMargin = leftPadding;
			contentLayout.addView(textView, params);
			
			textView.setOnClickListener(listener);
			
			// No separator follows the last row, so n rows get n-1 lines. Each line is a 280dp by
			// 1dp view drawn with the border shape.
			if (i != list.size() - 1) {
				TextView lineTextView = new TextView(this);
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(DensityUtils.dipToPx(this, 280), DensityUtils.dipToPx(this, 1));
				lineTextView.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(this, R.drawable.apps_base_edit_text_border_shape));
				contentLayout.addView(lineTextView, params2);
			}
		}
	}
}
