/*
 * Shows AppsArticle items as tag buttons wrapped into horizontal rows by measured text width,
 * optionally followed by a free-text EditText, and tracks the selected tags. setArticles rebuilds
 * every view, then clears the selection and restyles the buttons. setSelectedTags and
 * updateButtonStyles colour each button by comparing its id tag with selectedIds. Input settings
 * (setInputEnabled, setHint, setInputText) take effect on the field only when setArticles runs
 * afterwards, since the field is built there. getSelectedIds and getSelectedNames fall back to the
 * typed text when nothing is selected.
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
public class CMChooseTagView extends LinearLayout {
	
	Context context;

	/**
	 * Read once in init; every row-wrapping check in setArticles compares against this width.
	 */
	private int screenWidth = 0;

	/**
	 * Parallel lists: getSelectedNames reads selectedNames at each index of selectedIds, so names
	 * must be at least as long as ids.
	 */
	List selectedIds = new ArrayList();
	List selectedNames = new ArrayList();

	private List articles = new ArrayList();

	private List tagViews = new ArrayList();
	private List tagButtons = new ArrayList();

	EditText inputField = null;

	int selectedBackground = R.drawable.apps_base_choose_tag_view_bg_white_border_shape_selected;
	int unselectedBackground = R.drawable.apps_base_choose_tag_view_bg_white_border_shape_unselected;

	boolean singleSelect = false;

	private boolean inputEnabled = false;
	private boolean hasPending = false;
	int maxSelection = 1;

	private String hint = "";
	private String inputText = "";

	public CMChooseTagView(Context context) {
		super(context);
		this.init(context);
	}

	public CMChooseTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	public CMChooseTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context);
	}

	private void init(Context context) {
		this.setOrientation(VERTICAL);
		this.context = context;
		this.screenWidth = AppUtils.getScreenWidth(context);
	}

	/**
	 * Appends an empty horizontal row with a 10dp top margin and returns it; setArticles adds tags
	 * to the most recent row.
	 */
	private LinearLayout newRow() {
		LinearLayout row = new LinearLayout(this.context);
		row.setOrientation(HORIZONTAL);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.topMargin = DensityUtils.dpToPx(this.context, 10);
		this.addView(row, params);
		return row;
	}

	//获取已选择标签的数量
	public final int getSelectedCount() {
		// Counts only selectedIds, so text typed into the input field is not included.
		return selectedIds.size();
		
	}

	//类型：public
	//使用说明：设置可选择的最大数量
	//参数说明：最大数量
	public final void setMaxSelection(int maxSelection) {
		this.maxSelection = maxSelection;
	}

	//类型：public
	//使用说明：设置ChooseTagCallback回调
	//参数说明：ChooseTagCallback回调
	ChooseTagCallback listener;
	
	public final void setListener(ChooseTagCallback listener) {
		this.listener = listener;
	}

	//类型：public
	//使用说明：设置输入框提示文字
	//参数说明：提示文字
	public final void setHint(String hint) {
		// The hint is kept so setArticles can apply it to a field built later; an existing field
		// is updated at once only while input is enabled.
		this.hint = hint;
		if (this.inputEnabled && this.inputField != null) {
			this.inputField.setHint(hint);
		}
	}

	//类型：public
	//使用说明：设置待选List
	//参数说明：待选List
	public final void setArticles(List articles) {
		
		// Copies the entries into the internal list, so later adds or removes on the caller's list
		// do not change what this view uses.
		this.articles.clear();
		this.articles.addAll(articles);

		// Detaches the previous tag views from their rows before the rows are removed; each has a
		// non-null parent because the previous call added it to a row.
		for (int i = 0; i < this.tagViews.size(); i++) {
			View tagView = (View) this.tagViews.get(i);
			ViewGroup parent = (ViewGroup) tagView.getParent();
			parent.removeView(tagView);
		}
		
		this.tagButtons.clear();
		this.tagViews.clear();
		this.removeAllViews();
		this.inputField = null;

		for (int i = 0; i < this.articles.size(); i++) {

			AppsArticle article = (AppsArticle) this.articles.get(i);
			// Falls back to getName when the column name is null or empty.
			String title = article.getColumnName();
			if(AppUtils.isNullOrEmpty(title)){
				title = article.getName();
			}
			String id = article.getId();

			View tagView = LayoutInflater.from(this.context).inflate(
					R.layout.view_base_search_tag, null);
			tagView.setTag(article);
			Button btn = (Button) tagView.findViewById(R.id.tagButton);
			// The id stored as the button's tag is what updateButtonStyles matches against
			// selectedIds.
			btn.setTag(id);
			btn.setText(title);
			btn.setOnClickListener(new ChooseTagClickListener(this, id,
					title));
			this.tagButtons.add(btn);
			this.tagViews.add(tagView);

			// The field is only built while handling the last article. With an empty list no field
			// is created, and inputField stays null.
			if (i == this.articles.size() - 1 && inputEnabled) {
				inputField = new EditText(this.context);
				inputField
						.setBackgroundResource(unselectedBackground);
				inputField
						.setTextColor(this.context.getResources().getColor(
								R.color.black));
				inputField
						.setHintTextColor(this.context.getResources().getColor(
								R.color.black));
				inputField.setTextSize(14);
				inputField.setSingleLine();
				inputField.setHint(this.hint);
				inputField.setPadding(
						DensityUtils.dpToPx(this.context, 10), 0,
						DensityUtils.dpToPx(this.context, 10), 0);
				this.tagViews.add(inputField);
				
				// The stored inputText is applied here; a non-empty text switches the field to the
				// selected background with white text and hint, and an empty one keeps black on
				// the unselected background.
				inputField.setText(inputText);
				if (AppUtils.isNullOrEmpty(this.inputText)) {
					inputField
							.setBackgroundResource(unselectedBackground);
					inputField
							.setTextColor(this.context.getResources().getColor(
									R.color.black));
					inputField
							.setHintTextColor(this.context.getResources().getColor(
									R.color.black));
				} else {
					inputField
							.setBackgroundResource(selectedBackground);
					inputField
							.setTextColor(this.context.getResources().getColor(
									R.color.white));
					inputField
							.setHintTextColor(this.context.getResources().getColor(
									R.color.white));
				}
				
				inputField
						.setOnFocusChangeListener(new ChooseTagFocusListener(
								this));
				inputField
						.addTextChangedListener(new ChooseTagTextWatcher(this));
			}
		}
		

		// Width used so far in the current row; each tag adds 15dp + 15dp + 10dp of spacing plus
		// its text width.
		int rowWidth = 0;

		int horizontalSpace = DensityUtils.dpToPx(this.context, 15);// 水平间距
		int verticalSpace = DensityUtils.dpToPx(this.context, 15);// 垂直间距
		int fullOffset = DensityUtils.dpToPx(this.context, 10);
		
		LinearLayout newRow = newRow();

		for (int i = 0; i < this.tagViews.size(); i++) {

			View tagView = (View) this.tagViews.get(i);
			int width = 0;
			int height = 0;
			String text = "";

			// The field is measured by its hint, not by typed text, and gets a fixed 30dp height;
			// buttons wrap their content height.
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
		
		// Selection is cleared before styling, so after any rebuild every button shows as
		// unselected; setSelectedTags has to be called after setArticles.
		clearSelection();
		this.updateButtonStyles();
	}

	public final void setSingleSelect(boolean enabled) {
		this.singleSelect = enabled;
	}

	/**
	 * Both arrays must be non-null; ids and names are copied in order as parallel entries, and
	 * only the buttons are restyled.
	 */
	public final void setSelectedTags(String[] ids, String[] names) {

		this.selectedIds.clear();
		this.selectedNames.clear();

		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			this.selectedIds.add(id);
		}

		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			this.selectedNames.add(name);
		}

		this.updateButtonStyles();
	}

	//类型：public
	//使用说明：清除已选择
	//参数说明：无
	public final void clearSelection() {
		// Resets backgrounds only; text colour stays until updateButtonStyles runs.
		this.selectedIds.clear();
		this.selectedNames.clear();

		for (int i = 0; i < this.tagButtons.size(); i++) {
			Button button = (Button) this.tagButtons.get(i);
			button.setBackgroundResource(unselectedBackground);
		}
	}
	
	public final void setInputText(String inputText) {
		this.inputText = inputText;
	}

	//类型：public
	//使用说明：设置是否可输入
	//参数说明：输入权限
	public final void setInputEnabled(boolean enabled) {
		this.inputEnabled = enabled;
	}

	//类型：public
	//使用说明：更新待选List样式
	//参数说明：无
	public final void updateButtonStyles() {
		
		//更新按钮选中状态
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
				button.setTextColor(this.context.getResources().getColor(
						R.color.white));
			} else {
				button.setBackgroundResource(unselectedBackground);
				button.setTextColor(this.context.getResources().getColor(
						R.color.black));
			}
		}
	}

	
	//类型：public
	//使用说明：取已选择ids
	//参数说明：无
	public final String getSelectedIds() {
		// When a field exists and no id is selected, the raw typed text is returned. Otherwise ids
		// are joined in article order, not in selection order, and ids matching no article are
		// dropped. Example: articles with ids "3" then "5" and selectedIds ["5","3"] give "3,5".
		String ids = "";
		
		//------------------以输入为准------------------//
		if (this.inputField != null && this.selectedIds.size() == 0) {
			ids = this.inputField.getText().toString();
			return ids;
		}
		
		for (int i = 0; i < this.articles.size(); i++) {
			String articleId = ((AppsArticle) this.articles.get(i)).getId();
			for (int j = 0; j < this.selectedIds.size(); j++) {
				String id = (String) this.selectedIds.get(j);
				if (AppUtils.isEqualTrimmed(articleId, id)) {
					if (!AppUtils.isNullOrEmpty(ids)) {
						ids += ",";
					}
					ids += id;
				}
			}
		}
		
		return ids;
	}
	
	//类型：public
	//使用说明：取已选择names
	//参数说明：无
	public final String getSelectedNames() {
		// Joins the names of selected ids in article order, then appends typed text with spaces
		// turned into commas. Example: a selected name "Red" and typed "blue green" give
		// "Red,blue,green". With nothing selected the typed text is returned unchanged, without
		// the space replacement.
		String names = "";
		
		//------------------以输入为准------------------//
		if (this.inputField != null && this.selectedNames.size() == 0) {
			names = this.inputField.getText().toString();
			return names;
		}
		
		for (int i = 0; i < this.articles.size(); i++) {
			String articleId = ((AppsArticle) this.articles.get(i)).getId();
			for (int j = 0; j < this.selectedIds.size(); j++) {
				String id = (String) this.selectedIds.get(j);
				String name = (String) this.selectedNames.get(j);
				if (AppUtils.isEqualTrimmed(articleId, id)) {
					if (!AppUtils.isNullOrEmpty(names)) {
						names += ",";
					}
					names += name;
				}
			}
		}

		if (this.inputField != null) {
			String inputTxt = this.inputField.getText().toString();
			if (!AppUtils.isNullOrEmpty(inputTxt)) {
				inputTxt = inputTxt.replaceAll(" ", ",");
				if (AppUtils.isNullOrEmpty(names)) {
					names = inputTxt;
				} else {
					names += "," + inputTxt;
				}
			}
		}

		return names;
	}
	
	//类型：public
	//使用说明：隐藏软键盘
	//参数说明：无
	public final void hideKeyboard() {
		// Only acts while input is enabled and the field exists, i.e. after setArticles built it.
		if (this.inputEnabled && this.inputField != null) {
			AppUtils
					.hideKeyboard(this.context, inputField.getApplicationWindowToken());
		}
	}
}
