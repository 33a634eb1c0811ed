/*
 * Shows a list of article tags as rows of inflated tag views and wraps to a new horizontal row
 * when a row's estimated width would reach the screen width. articles holds the data and tagViews
 * holds the matching inflated views in the same order. addArticle, setArticles and removeArticle
 * each tear down the views and lay them out again. The first two go through rebuildTags, which can
 * append the add-tag placeholder. The style and mode setters only change fields, so their effect
 * appears on the next of those three calls. Taps are handed to TagClickListener along with the
 * article and its index.
 */
package cn.ralderia.shell.cmke.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签
 */
@SuppressLint("NewApi")
public class CMTagView extends LinearLayout {
	/** 一行的最大宽度 */
	private int maxLineWidth = 0;
	private Context context;
	private int screenHeight = 0;

	/** 是否显示添加标签 */
	private boolean showAddTag = false;
	private boolean showClickCount = true;
	private boolean addLabelMode = false;
	private AppsArticle addTagArticle = null;
	private List articles = new ArrayList();
	private List tagViews = new ArrayList();
	private int tagTextColorRes = R.color.white;
	private int tagBackgroundRes = R.color.color_default_orange;
	TagCallback tagChangeListener;

	private void init(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		this.context = context;
		// The screen width is the row-wrapping limit used by layoutTags.
		maxLineWidth = AppUtils.getScreenWidth(context);
		screenHeight = AppUtils.getScreenHeight(context);

		setBackgroundColor(context.getResources().getColor(R.color.white));

		// Leaves 10dp below the last row of tags.
		setPadding(0, 0, 0, DensityUtils.dip2px(context, 10.0F));
	}

	public CMTagView(Context context) {
		super(context);
		init(context);
	}

	public CMTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CMTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Each tag view sits inside a row layout, not directly in this view, so it is removed from its
	 * own parent before removeAllViews drops the rows. This assumes every entry was placed in a
	 * row by layoutTags; a view without a parent would leave group null.
	 */
	private void removeTagViews() {
		for (int i = 0; i < tagViews.size(); i++) {
			View tagView = (View) tagViews.get(i);
			ViewGroup group = (ViewGroup) tagView.getParent();
			group.removeView(tagView);
		}
		tagViews.clear();
		removeAllViews();
	}

	/**
	 * When showAddTag is set, a new placeholder article with data type ShowAdd is appended, so it
	 * is laid out last. addArticle removes the previous placeholder and setArticles clears the
	 * list first, so only one placeholder stays at the end.
	 */
	private void rebuildTags() {
		removeTagViews();
		// 添加一个加入标签
		if (showAddTag) {
			addTagArticle = new AppsArticle();
			// The label depends on addLabelMode at the time of the rebuild.
			addTagArticle.setContent(this.addLabelMode ? "加标签" : "给Ta贴标签");
			// An empty click count keeps the count view hidden in layoutTags.
			addTagArticle.setClickCount("");
			addTagArticle.setDataType("ShowAdd");
			articles.add(addTagArticle);
		}

		layoutTags();
	}

	private void layoutTags() {
		// 将标签加入界面
		for (int idx = 0; idx < articles.size(); idx++) {
			AppsArticle article = (AppsArticle) articles.get(idx);
			final String content = article.getContent();
			String clickCount = article.getClickCount();
			String dataType = article.getDataType();
			View tagView = LayoutInflater.from(context).inflate(
					R.layout.view_base_tag, null);
			tagView.setTag(article);
			final TextView textView = (TextView) tagView.findViewById(R.id.nameTextView);
			TextView countTextView = (TextView) tagView
					.findViewById(R.id.countTextView);
			textView.setText(content);
			countTextView.setText(clickCount);

			// The count is shown only when it is non-empty and disableClickCount has not been
			// called.
			if (!AppUtils.isNullOrEmpty(clickCount) && showClickCount) {
				countTextView.setVisibility(View.VISIBLE);
			} else {
				countTextView.setVisibility(View.GONE);
			}
			// The placeholder is recognised by its data type, not by object identity. It always
			// gets light gray with white text, whatever tag colours were set.
			final boolean isAddTag = AppUtils.isEqualTrimmed(dataType,
					"ShowAdd");

			if (isAddTag) {
				textView.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
				textView.setTextColor(context.getResources().getColor(R.color.white));
			} else {
				textView.setTextColor(context.getResources().getColor(tagTextColorRes));
				textView.setBackgroundColor(context.getResources().getColor(tagBackgroundRes));
			}

			// This is the index within articles. When the placeholder is shown, it holds the last
			// index.
			final int pos = idx;
			// 新标签事件
			OnClickListener clickHandler = new TagClickListener(this, isAddTag, article, pos);

			tagView.setOnClickListener(clickHandler);

			tagViews.add(tagView);
		}

		// Border, padding and margin are each 10dp. At density 3 that is 30px apiece.
		int border = DensityUtils.dip2px(context, 10.0F);
		int padding = DensityUtils.dip2px(context, 10.0F);
		int leftMargin = DensityUtils.dip2px(context, 10.0F);

		// The first row is added before the loop, so an empty list still leaves one empty row.
		LinearLayout rowLinearLayout = addRowLayout();
		int lineWidth = 0;

		for (int idx = 0; idx < tagViews.size(); idx++) {
			View tagView = (View) tagViews.get(idx);
			TextView textView = (TextView) tagView.findViewById(R.id.nameTextView);
			TextView countTextView = (TextView) tagView
					.findViewById(R.id.countTextView);
			boolean noCountText = countTextView.getVisibility() == View.GONE;
			String text = textView.getText().toString();
			String countText = countTextView.getText().toString();

			Paint paint = textView.getPaint();
			Paint countPaint = textView.getPaint();
			int textHalfLength = (int) (paint.measureText(text));
			int countTextHalfLength = (int) (countPaint.measureText(countText));

			// A visible count doubles the border and padding share of the estimate.
			int divs = noCountText ? 1 : 2;

			// Example at density 3 with text 90px wide and no count: 30 + 30 + 30 + 90 = 180. With
			// a 40px count: 60 + 60 + 30 + 90 + 40 = 280.
			int tagTotal = border * divs + padding * divs + leftMargin
					+ textHalfLength + (divs == 2 ? countTextHalfLength : 0);
			// 超过当前屏幕宽度，另起一行
			boolean needNewLine = false;
			// Example on a 1080px screen: when lineWidth is 900 and the tag is 180, 1080 >= 1080
			// starts a new row. A single tag as wide as the screen also wraps and leaves the row
			// before it empty.
			if (lineWidth + tagTotal >= maxLineWidth) {
				needNewLine = true;
			}

			if (needNewLine) {
				rowLinearLayout = addRowLayout();
				// The new row's running width starts at this tag's estimate alone.
				lineWidth = border * divs + padding * divs + leftMargin
						+ textHalfLength + (divs == 2 ? countTextHalfLength : 0) + 0;
			} else {
				lineWidth += border * divs + padding * divs + leftMargin
						+ textHalfLength + (divs == 2 ? countTextHalfLength : 0);
			}

			LinearLayout.LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.leftMargin = leftMargin;
			rowLinearLayout.removeView(tagView);
			rowLinearLayout.addView(tagView, params);
		}
	}

	/**
	 * Each row is horizontal, sits 10dp below the previous one and is appended to this vertical
	 * layout.
	 */
	private LinearLayout addRowLayout() {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(HORIZONTAL);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.topMargin = DensityUtils.dip2px(context, 10.0F);
		addView(linearLayout, params);
		return linearLayout;
	}

	/**
	 * 标签字体颜色改为黑色
	 */
	public final void setTagTextBlack() {
		this.tagTextColorRes = R.color.black;
	}

	public final void setOnTagChangeListener(TagCallback onTagChangeListener) {
		this.tagChangeListener = onTagChangeListener;
	}

	/**
	 * 添加一个新标签
	 * 
	 * @param article
	 */
	public final void addArticle(AppsArticle article) {
		// The old placeholder is dropped so the new article lands before the placeholder that
		// rebuildTags appends again.
		if (showAddTag && addTagArticle != null)
			articles.remove(addTagArticle);

		articles.add(article);
		// 重新计算标签
		rebuildTags();
	}

	/**
	 * addAll copies the elements, so later changes to the caller's list do not reach this view.
	 */
	public final void setArticles(List articles) {
		this.articles.clear();
		this.articles.addAll(articles);

		rebuildTags();
	}

	public final void setShowAddTag(boolean showAddTag) {
		this.showAddTag = showAddTag;
	}

	/**
	 * The comparison uses AppUtils.isEqualTrimmed against every article, the placeholder included,
	 * and stops at the first match.
	 */
	public final boolean containsTag(String newTag) {
		boolean contains = false;
		// 判断标签是否存在
		for (int idx = 0; idx < articles.size(); idx++) {
			AppsArticle tagArticle = (AppsArticle) articles.get(idx);
			if (AppUtils.isEqualTrimmed(tagArticle.getContent(), newTag)) {
				contains = true;
				break;
			}
		}

		return contains;
	}

	public final void setTagBackgroundHalfAlpha() {
		this.tagBackgroundRes = R.color.lightHalfAlpha;
	}

	/**
	 * This lays out again without rebuildTags, so the current placeholder is kept and no second
	 * one is added.
	 */
	public final void removeArticle(AppsArticle removeArticle) {
		this.articles.remove(removeArticle);
		
		removeTagViews();
		layoutTags();
	}

	public final void setAddLabelMode(boolean addLabelMode) {
		this.addLabelMode = addLabelMode;
	}

	public final void disableClickCount() {
		showClickCount = false;
	}

	public final boolean isFull() {
		// When the placeholder is shown it counts toward the size. The limit of 11 therefore still
		// means 10 real tags.
		return articles.size() >= (showAddTag ? 11 : 10);
	}
}
