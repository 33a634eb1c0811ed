/*
 * Renders one feed row from a Map entry that holds an "article" and an optional "itemList" of
 * comment articles. It fills in the member's name, city, time, description, sex icon and photo.
 * All comments are joined into one SpannableString in which each commenter name is red and
 * clickable, and a click reaches listener.onArticleClick through ArticleMemberClickListener. The
 * share button and the photo share one ResourceItemClickListener per row. checkProfileComplete is
 * a separate gate that returns true only for a logged-in user with complete info.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsNoUnderLineURLSpan;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

/**
 * 动态列表adapter
 * 
 * 
 */
public final class DynamicBriefAdapter extends ArticleListAdapter {

	/** 资源相关事件监听器 */
	ArticleActionListener listener;

	/**
	 * Instantiates a new article list adapter3.
	 * 
	 * @param context
	 *            the context
	 * @param list
	 *            the list
	 */
	public DynamicBriefAdapter(Context context, List list) {
		// getView later reads the context and list fields through this adapter.
		super(context, list);
	}

	/**
	 * 设置资源相关的点击事件监听器
	 * 
	 * @param listener
	 *            listener
	 */
	public final void setListener(ArticleActionListener listener) {
		// The listener may stay null; ArticleMemberClickListener checks for null before calling
		// onArticleClick.
		this.listener = listener;
	}

	/**
	 * 检查完整度信息
	 * 
	 * @return true, 必填项已经完整填充
	 */
	public final boolean checkProfileComplete() {
		// 检查是否已登录
		if (LoginSession.requireLogin(this.context)) {
			// There are three outcomes: not logged in returns false, incomplete info shows the
			// dialog and returns false, and complete info returns true.
			if (!ArticleManager.getInstance(this.context).isInfoFinished()) {
				// 如果未填完信息，提醒去完善
				CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(
						context);
				// 设置提示框的默认标题
				dialogBuilder.setDefaultTitle();
				// 设置提示框的消息内容
				dialogBuilder.setMessage("请先完善您的个人信息");
				// 设置提示框的确定按钮
				dialogBuilder.setConfirmButton("现在去完善",
						new UserInfoEditDialogListener(this));
				// 设置提示框的取消按钮
				dialogBuilder.setCancelButton("取消",
						new DismissDialogListener(this));
				// 创建并显示提示对话框
				dialogBuilder.create().show();
			} else {
				return true;
			}
		}

		return false;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// 视图holder
		ArticleCellHolder viewHolder;
		// 为空创建，否则直接获取转化视图
		if (convertView == null) {
			// A new row inflates the layout once and caches its views in the holder stored as the
			// tag, so recycled rows skip the findViewById calls.
			viewHolder = new ArticleCellHolder();
			// 获取当前列表item对应的layout
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_dynamic_list_cell2, null);
			convertView.setTag(viewHolder);

			viewHolder.lineLayout = (LinearLayout) convertView
					.findViewById(R.id.lineLayout);
			viewHolder.descTextView = (TextView) convertView
					.findViewById(R.id.descTextView);
			viewHolder.replyTextView = (TextView) convertView
					.findViewById(R.id.replyTextView);
			viewHolder.timeTextView = (TextView) convertView
					.findViewById(R.id.timeTextView);
			viewHolder.nameTextView = (TextView) convertView
					.findViewById(R.id.nameTextView);
			viewHolder.cityTextView = (TextView) convertView
					.findViewById(R.id.cityTextView);
			viewHolder.sexImageView = (ImageView) convertView
					.findViewById(R.id.sexImageView);
			viewHolder.photoImageView = (AppsCacheImageView) convertView
					.findViewById(R.id.photoImageView);
			viewHolder.shareButton = (Button) convertView.findViewById(R.id.shareButton);

		} else {
			viewHolder = (ArticleCellHolder) convertView.getTag();
		}

		// 拿到对应position的item
		Map item = (Map) list.get(position);

		// Each list entry must be a Map whose "article" value is an AppsArticle; a null article
		// would throw at the getters below.
		AppsArticle article = (AppsArticle) item.get("article");

		LinearLayout lineLayout = viewHolder.lineLayout;
		TextView descTextView = viewHolder.descTextView;
		TextView timeTextView = viewHolder.timeTextView;
		TextView replyTextView = viewHolder.replyTextView;
		TextView nameTextView = viewHolder.nameTextView;
		ImageView sexImageView = viewHolder.sexImageView;
		AppsCacheImageView photoImageView = viewHolder.photoImageView;
		TextView cityTextView = viewHolder.cityTextView;
		Button shareButton = viewHolder.shareButton;

		String createdTimeStr = article.getCreateTime();
		String descStr = article.getDesc();

		// =======城市
		String cityStr = article.getMemberArea();
		String sex = article.getSex();
		String photoImgStr = article.getMemberImg();
		String memberId = article.getMemberId();

		nameTextView.setText(article.getMemberName());// 用户昵称
		cityTextView.setText(cityStr);// 用户城市

		timeTextView.setText("发表于" + createdTimeStr);// 发表时间
		descTextView.setText(descStr);// 动态描述

		// Sex "2" selects yhlb_04, and every other value selects yhlb_01.
		if (AppUtils.isEqualTrimmed(sex, "2")) {
			sexImageView.setBackgroundResource(R.drawable.yhlb_04);
		} else {
			sexImageView.setBackgroundResource(R.drawable.yhlb_01);
		}

		photoImageView.loadImage(photoImgStr, R.drawable.photo_default, position, 0.05f, memberId);

		List itemList = (List) item.get("itemList");

		// The divider and reply text are shown only for a non-empty comment list.
		if (itemList != null && itemList.size() > 0) {
			// 只有不为空的时候，才显示分割线和评论
			lineLayout.setVisibility(View.VISIBLE);
			replyTextView.setVisibility(View.VISIBLE);
		} else {
			lineLayout.setVisibility(View.GONE);
			replyTextView.setVisibility(View.GONE);
		}

		// 处理评论
		if (itemList != null) {
			// Builds one "name：text" line per comment, separated by newlines with none after the
			// last; for example, A/"hi" and B/"ok" give "A：hi\nB：ok".
			String descTextString = "";
			for (int m = 0; m < itemList.size(); m++) {
				AppsArticle nowPassInfo = (AppsArticle) itemList.get(m);

				// 评论正文
				String descString = nowPassInfo.getDesc();

				String meberName = nowPassInfo.getMemberName();

				if (m != itemList.size() - 1) {
					descTextString += (meberName + "：" + descString + "\n");
				} else {
					descTextString += (meberName + "：" + descString);
				}
			}

			SpannableString ss = new SpannableString(descTextString);
			int start = 0;

			// start tracks where each name begins: after a name, the full-width colon, the text
			// and the newline, it advances by name length + text length + 2. For "A：hi\nB：ok", the
			// first name spans 0–1 and start becomes 1+2+2=5, the index of B.
			for (int m = 0; m < itemList.size(); m++) {
				AppsArticle info = (AppsArticle) itemList.get(m);

				String descString = info.getDesc();
				String meberName = info.getMemberName();

				AppsNoUnderLineURLSpan model = new AppsNoUnderLineURLSpan(
						"http://" + m + ".htm");
				// 设置span的监听器
				model.setListener(new ArticleMemberClickListener(this, info));
				// 设置ss控件的样式：对应位置、对应长度文字、字符
				ss.setSpan(model, start, start + meberName.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The red color covers the same name range as the clickable span.
				ss.setSpan(
						new ForegroundColorSpan(context.getResources()
								.getColor(R.color.color_default_red)), // 名字的颜色
						start, start + meberName.length(),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 改变名字的颜色
				// 移动指针：名字、冒号、评论正文和换行
				start = start + meberName.length() + descString.length() + 2;
			}

			// 设置ss控件
			replyTextView.setText(ss);
			// LinkMovementMethod lets clicks inside the TextView reach the name spans; without it
			// the names show but do not respond.
			replyTextView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			// Clearing the text keeps a recycled row from showing the previous row's comments.
			replyTextView.setText("");
		}

		// 处理事件
		ResourceItemClickListener spacingLine1 = new ResourceItemClickListener(
				this, shareButton, article, itemList, photoImageView);
		// A new listener is built on every getView call, so the button and photo act on this row's
		// article and comments, not a recycled row's.
		shareButton.setOnClickListener(spacingLine1);
		photoImageView.setOnClickListener(spacingLine1);
		return convertView;
	}
}
