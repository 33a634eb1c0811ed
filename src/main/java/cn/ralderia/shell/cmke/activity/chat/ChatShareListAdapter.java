package cn.ralderia.shell.cmke.activity.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.adapter.ArticleListAdapter;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Share list adapter with three row kinds. Row 0 shows the share choices, row 1 the animated
 * progress layout, and every other row a member with area and distance.
 */
public final class ChatShareListAdapter extends ArticleListAdapter {
	ShareLayoutSelectListener selectListener;

	public ChatShareListAdapter(Context context, List list) {
		super(context, list);
	}

	public void setSelectListener(ShareLayoutSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Views are recycled, so every branch below sets the visibility of the views it shares
		// with the other row kinds.
		if (view == null) {
			// 加载单元格布局
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.adapter_chat_share_list_cell, null);
		}
		// 取得自定义data对象
		AppsArticle data = (AppsArticle) list.get(position);
		// 设置TAG对象
		view.setTag(data);
		// 取得对象
		view.findViewById(R.id.rootLayout);
		LinearLayout layout0 = (LinearLayout) view.findViewById(R.id.layout0);
		LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.layout1);
		LinearLayout layout2 = (LinearLayout) view.findViewById(R.id.layout2);

		ImageView areaImageView = (ImageView) view.findViewById(R.id.areaImageView);
		ImageView progressImageView = (ImageView) view.findViewById(R.id.arrowImageView);
		TextView areaTextView = (TextView) view.findViewById(R.id.areaTextView);

		// All three layouts are hidden first, because a recycled view may still show the layout of
		// another row kind.
		layout0.setVisibility(View.GONE);
		layout1.setVisibility(View.GONE);
		layout2.setVisibility(View.GONE);

		// The row kind is chosen by position alone, whatever item sits there.
		if (position == 1) {
			layout0.setVisibility(View.VISIBLE);

			progressImageView.setVisibility(View.VISIBLE);
			// The arrow image's background must be an AnimationDrawable, or this cast throws.
			AnimationDrawable mAnimationDrawable = (AnimationDrawable) progressImageView.getBackground();
			// 设置播放动画
			mAnimationDrawable.start();
		}
		else if (position == 0) {
			layout1.setVisibility(View.VISIBLE);

			progressImageView.setVisibility(View.GONE);
			progressImageView.clearAnimation();

			LinearLayout shareLayout1 = (LinearLayout) // 取得布局对象
			view.findViewById(R.id.shareLayout1);
			LinearLayout shareLayout2 = (LinearLayout) // 取得布局对象
			view.findViewById(R.id.shareLayout2);
			LinearLayout shareLayout3 = (LinearLayout) // 取得布局对象
			view.findViewById(R.id.shareLayout3);
			LinearLayout shareLayout4 = (LinearLayout) // 取得布局对象
			view.findViewById(R.id.shareLayout4);

			// One listener serves all four share layouts and tells them apart by identity. It is
			// rebuilt on every bind of row 0.
			ShareLayoutClickListener listener = new ShareLayoutClickListener(this, shareLayout1, shareLayout2, shareLayout3, shareLayout4);

			shareLayout1.setOnClickListener(listener);
			shareLayout2.setOnClickListener(listener);
			shareLayout3.setOnClickListener(listener);
			shareLayout4.setOnClickListener(listener);
		}
		else {
			layout2.setVisibility(View.VISIBLE);

			progressImageView.clearAnimation();

			TextView nameTextView = (TextView) // 取得布局对象
			view.findViewById(R.id.comment_list_name_text_view);
			TextView areaTextView2 = (TextView) // 取得布局对象
			view.findViewById(R.id.comment_list_area_text_view);

			String memberName = data.getMemberName();
			String memberId = data.getMemberId();
			String memberArea = data.getMemberArea();
			String userCategory = data.getCategorysStr();
			String colName = data.getColumnName();
			String distance = data.getLbs();
			int memberType = CodeConverter.codeToInt(data.getMemberType());

			nameTextView.setText(memberName);
			// Member type 1 shows the column name after the area and other types show the category
			// string. Either part is left out when empty, giving [area-name] or [area].
			if(memberType == 1) {
				areaTextView2.setText("[" + memberArea + (AppUtils.isNullOrEmpty(colName) ? "" : ("-" + colName)) + "]");
			}
    		else {
    			areaTextView2.setText("[" + memberArea + (AppUtils.isNullOrEmpty(userCategory) ? "" : ("-" + userCategory)) + "]");
    		}

    		new StringBuilder(String.valueOf(distance)).append(" |").toString();
    		// Without a distance, both the area icon and its text are hidden.
    		if(AppUtils.isNullOrEmpty(distance)) {
    			areaImageView.setVisibility(View.GONE);
    			areaTextView.setVisibility(View.GONE);
    		}
    		else {
    			areaImageView.setVisibility(View.VISIBLE);
    			areaTextView.setVisibility(View.VISIBLE);
    			double d = AppUtils.toDouble(distance);
    			// A zero or negative distance shows "0.00 km". A positive one keeps up to two
    			// decimals and drops trailing zeros, so 3.0 gives "3 km" and 2.456 gives "2.46
    			// km".
    			if (d<=0) {
                	areaTextView.setText("0.00 km");
                } else{
                	DecimalFormat df=new DecimalFormat("###.##");
                	
                	String returnStr=df.format(d);
                	areaTextView.setText(returnStr + " km");
                }
    		}

			AppsCacheImageView imageView = (AppsCacheImageView) view.findViewById(R.id.comment_photo_image_view);
			imageView.loadImage(data.getMemberImg(), R.drawable.mrtx, position, 0.05f, memberId);
		}
		return view;
	}
}
