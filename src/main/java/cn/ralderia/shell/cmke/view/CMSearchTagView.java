/*
 * Shows AppsArticle items as search tag buttons wrapped into rows by measured text width, with an
 * "all" tag (empty id, title "全部") first, and an optional filter EditText last. setArticles
 * rebuilds the views, then clearSelection resets the selection to the single empty id, so
 * updateButtonStyles shows the "all" tag as selected. enableInput must be called before
 * setArticles for the field to be built. getSelectedIds and getSelectedNames join the stored
 * selection lists, falling back to typed text when they are empty.
 */
package cn.ralderia.shell.cmke.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CMSearchTagView extends LinearLayout {

	Context context;

	private int screenWidth = 0;

	/**
	 * Its empty id matches the empty-id entry that init and clearSelection put in selectedIds.
	 */
	private AppsArticle allTag = new AppsArticle();

	List selectedIds = new ArrayList();
	List selectedNames = new ArrayList();

	private List articles = new ArrayList();

	private List tagViews = new ArrayList();
	private List tagButtons = new ArrayList();

	EditText inputField = null;

	int selectedBackground = R.drawable.apps_base_5radius_red_bg_white_border_shape;
	int unselectedBackground = R.drawable.apps_base_5radius_fullalpha_bg_white_border_shape;

	boolean searchEnabled = false;

	private boolean inputEnabled = false;
	private boolean showAllTag = true;

	public CMSearchTagView(Context context) {
		super(context);
		this.init(context);
	}

	public CMSearchTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	public CMSearchTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context);
	}

	private void init(Context context) {
		this.setOrientation(VERTICAL);
		this.context = context;
		this.screenWidth = AppUtils.getScreenWidth(context);

		// The initial selection is the empty id, which matches the "all" tag.
		this.selectedIds.add("");
		this.selectedNames.add("全部");
		this.allTag.setsTitle("全部");
		this.allTag.setId("");
	}

	private LinearLayout newRow() {
		LinearLayout row = new LinearLayout(this.context);
		row.setOrientation(HORIZONTAL);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.topMargin = DensityUtils.dpToPx(this.context, 10);
		this.addView(row, params);
		return row;
	}

	// 使能输入框
	public final void enableInput() {
		this.inputEnabled = true;
	}

	// 列表
	public final void setArticles(List articles) {

		this.articles.clear();
		// showAllTag is private and set only at its declaration, so the "all" tag is always first
		// and the list is never empty.
		if (showAllTag) {
			this.articles.add(this.allTag);
		}
		this.articles.addAll(articles);

		for (int i = 0; i < this.tagViews.size(); i++) {
			View tagView = (View) this.tagViews.get(i);
			ViewGroup parent = (ViewGroup) tagView.getParent();
			parent.removeView(tagView);
		}

		this.tagButtons.clear();
		this.tagViews.clear();

		this.removeAllViews();

		for (int i = 0; i < this.articles.size(); i++) {

			AppsArticle article = (AppsArticle) this.articles.get(i);
			String title = article.getsTitle();
			String id = article.getId();

			View tagView = LayoutInflater.from(this.context).inflate(
					R.layout.view_base_search_tag, null);
			tagView.setTag(article);
			Button btn = (Button) tagView.findViewById(R.id.tagButton);
			btn.setTag(id);
			btn.setText(title);
			// The listener is given this view plus the tag's id and title.
			btn.setOnClickListener(new SearchTagClickListener(this, id, title));
			this.tagButtons.add(btn);
			this.tagViews.add(tagView);

			// Since the list always holds the "all" tag, the field is built whenever input is
			// enabled.
			if (i == this.articles.size() - 1 && inputEnabled) {
				inputField = new EditText(this.context);
				inputField
						.setBackgroundResource(unselectedBackground);
				inputField
						.setTextColor(this.context.getResources().getColor(
								R.color.lightGray));
				inputField
						.setHintTextColor(this.context.getResources().getColor(
								R.color.lightGray));
				inputField.setTextSize(14);
				inputField.setSingleLine();
				inputField.setHint("或者输入城市筛选");
				inputField.setPadding(
						DensityUtils.dpToPx(this.context, 10), 0,
						DensityUtils.dpToPx(this.context, 10), 0);
				this.tagViews.add(inputField);
				inputField
						.setOnFocusChangeListener(new SearchTagFocusListener(
								this));
				inputField
						.addTextChangedListener(new SearchTagTextWatcher(this));
			}
		}

		int rowWidth = 0;

		int horizontalSpace = DensityUtils.dpToPx(this.context, 15);// 水平间距
		int verticalSpace = DensityUtils.dpToPx(this.context, 15);// 垂直间距
		int fullOffset = DensityUtils.dpToPx(this.context, 10);

		// Wrapping uses the same rule as in setArticles' counterpart: each tag adds 40dp of
		// spacing plus its text width, and a new row starts once that plus 20dp reaches the screen
		// width.
		LinearLayout newRow = newRow();

		for (int i = 0; i < this.tagViews.size(); i++) {

			View tagView = (View) this.tagViews.get(i);
			int width = 0;
			int height = 0;
			String text = "";

			if (tagView instanceof EditText) {
				EditText text2 = (EditText) tagView;
				text = text2.getHint().toString();
				width = (int) text2.getPaint().measureText(text);
				height = DensityUtils.dpToPx(this.context, 30);
			} else {
				Button pt = (Button) tagView.findViewById(R.id.tagButton);
				text = pt.getText().toString();
				width = (int) pt.getPaint().measureText(text);
				height = LayoutParams.WRAP_CONTENT;
			}

			// Start a new row when the tag no longer fits into the screen width
			if ((horizontalSpace + verticalSpace
					+ fullOffset + width + rowWidth + fullOffset * 2) >= screenWidth) {
				newRow = newRow();
				rowWidth = horizontalSpace + verticalSpace + fullOffset + width + 0;
			} else {
				rowWidth = horizontalSpace + verticalSpace + fullOffset + width + rowWidth;
			}

			LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, height);
			params.leftMargin = fullOffset;

			newRow.removeView(tagView);
			newRow.addView(tagView, params);
		}

		// After the rebuild only the button whose id is empty, the "all" tag, is styled as
		// selected.
		clearSelection();
		this.updateButtonStyles();
	}

	// 单选
	public final void setSingleSelect(boolean enabled) {
		// Stores the flag in searchEnabled.
		this.searchEnabled = enabled;
	}

	// 清空所有选择
	public final void clearSelection() {
		// Resets to one empty id and one empty name, not the "全部" name init stores; the field's
		// background is also reset.
		this.selectedIds.clear();
		this.selectedNames.clear();
		this.selectedIds.add("");
		this.selectedNames.add("");
		if (this.inputField != null) {
			this.inputField
					.setBackgroundResource(unselectedBackground);
		}
		for (int i = 0; i < this.tagButtons.size(); i++) {
			Button button = (Button) this.tagButtons.get(i);
			button.setBackgroundResource(unselectedBackground);
		}
	}

	/**
	 * Leaves both lists empty, so with a field present getSelectedIds and getSelectedNames return
	 * the typed text; the field's background is left unchanged.
	 */
	public final void clearAllSelection() {
		this.selectedIds.clear();
		this.selectedNames.clear();
		for (int i = 0; i < this.tagButtons.size(); i++) {
			Button button = (Button) this.tagButtons.get(i);
			button.setBackgroundResource(unselectedBackground);
		}
	}

	public final void updateButtonStyles() {
		for (int i = 0; i < this.tagButtons.size(); i++) {
			Button button = (Button) this.tagButtons.get(i);
			String value = (String) button.getTag();
			boolean hasSelect = false;
			for (int j = 0; j < this.selectedIds.size(); j++) {
				if (AppUtils.isEqualTrimmed(value, (String) selectedIds.get(j))) {
					hasSelect = true;
					break;
				}
			}
			if (hasSelect) {
				button.setBackgroundResource(selectedBackground);
			} else {
				button.setBackgroundResource(unselectedBackground);
			}
		}
	}

	/**
	 * Joins ids in stored order with no article check. A comma is added only after non-empty
	 * output, so ["", "5", "7"] gives "5,7" and the leading empty id leaves no trace.
	 */
	public final String getSelectedIds() {
		String ids = "";
		if (this.inputField != null && this.selectedIds.size() == 0) {
			ids = this.inputField.getText().toString();
		} else {
			for (int i = 0; i < this.selectedIds.size(); i++) {
				String id = (String) this.selectedIds.get(i);
				if (!AppUtils.isNullOrEmpty(ids)) {
					ids += ",";
				}
				ids += id;
			}
		}
		return ids;
	}

	public final String getSelectedNames() {
		String names = "";
		if (this.inputField != null && this.selectedNames.size() == 0) {
			names = this.inputField.getText().toString();
		} else {
			for (int i = 0; i < this.selectedNames.size(); i++) {
				String name = (String) this.selectedNames.get(i);
				// The "all" label is turned into an empty name, so ["全部", "A"] gives "A".
				if (AppUtils.isEqualTrimmed(name, "全部")) {
					name = "";
				}
				if (!AppUtils.isNullOrEmpty(names)) {
					names += ",";
				}
				names += name;
			}
		}
		return names;
	}
}
