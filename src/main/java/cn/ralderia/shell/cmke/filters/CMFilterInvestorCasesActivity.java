/*
 * Lets the user edit a list of cases, one page per case with a title field and a content field, in
 * a horizontal paged scroller with page dots. The "cases" extra holds all cases in one string:
 * cases are joined by "##~##", and each title and content pair by "~~#~~". onCreate splits that
 * string into pages. caseViews keeps the pages in order and is the list that validation, saving
 * and keyboard hiding walk. On save, the complete pages are joined back into the same format and
 * returned with RESULT_OK under "result", along with a summary "title".
 */
package cn.ralderia.shell.cmke.filters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsHorizontalScrollView2;
import cn.ralderia.shell.cmke.view.AppsPageControl;
import cn.ralderia.shell.cmke.view.PageSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CMFilterInvestorCasesActivity extends CMRootActivity implements View.OnClickListener, PageSelectListener {
	private RelativeLayout containerLayout;
	private LinearLayout contentLayout;
	private AppsHorizontalScrollView2 scrollView;
	private Button closeButton;
	private Button saveButton;
	private Button addButton;
	private AppsPageControl pageControl;
	
	private List caseViews = new ArrayList();
	
	/**
	 * Wording used in the summary title and in the too-many alert; it stays empty when the extra
	 * is absent.
	 */
	private String infoTitle = "";
	private String cases = "";
	private int currentIndex = 0;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		setContentView(R.layout.filter_investor_cases);
		
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("cases") != null) {
				cases = (String) getIntent().getExtras().get("cases");
			}
			if (getIntent().getExtras().get("infoTitle") != null) {
				infoTitle = (String) getIntent().getExtras().get("infoTitle");
			}
		}
		
		containerLayout = ViewUtils.getInstance()
				.findRelativeLayout(this, R.id.containerLayout);
		contentLayout = ViewUtils.getInstance()
				.findLinearLayout(this, R.id.contentLayout);
		scrollView = (AppsHorizontalScrollView2) ViewUtils.getInstance().findView(this, R.id.scrollView);
		
		closeButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.closeButton, this);
		addButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.addButton, this);
		saveButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.saveButton, this);
		
		pageControl = (AppsPageControl) ViewUtils.getInstance().findView(this, R.id.pageControl);
		
		saveButton.setText("<保存返回");
		addButton.setText("增加案例>");
		
		scrollView.setListener(this);
		scrollView.setItemWidth(DensityUtils.dipToPx(this, 290));
		
		if (!AppUtils.isNullOrEmpty(cases)) {
			// String.split drops trailing empty pieces, so a trailing separator adds no blank
			// page. For "A~~#~~x##~##B" this gives two pages, and the second has title B and no
			// content.
			String[] cases_ = cases.split("##~##");
			if (cases_ != null) {
				for (int i = 0; i < cases_.length; i++) {
					View addCaseView = addCaseView();
					EditText editText1 = ViewUtils.getInstance().findEditText(addCaseView, R.id.editText1);
					TextView editText2 = ViewUtils.getInstance().findTextView(addCaseView, R.id.editText2);
					String[] cases_2 = cases_[i].split("~~#~~");
					if (cases_2 != null) {
						if (cases_2.length > 0) {
							// 设置案例标题
							editText1.setText(cases_2[0]);
						}
						// Content goes through CodeConverter.roundFromCode here, and submitCases
						// puts it through roundToCode when saving.
						if (cases_2.length > 1) {
							// 设置案例内容
							editText2.setText(CodeConverter.roundFromCode(cases_2[1]));
						}
					}
				}
			}
		}
		
		// Every addCaseView call scrolls to the newest page, so after loading the view is moved
		// back to the first case. When nothing was loaded, one blank page is added instead.
		if (caseViews.size() == 0) {
			addCaseView();
		}
		else {
			scrollView.scrollToPage(0);
			pageControl.setCurrentPage(0);
		}
		
		// setFinishOnTouchOutside exists only from API level 11. On older platforms the call
		// throws NoSuchMethodError, which is caught so the screen still opens.
		try {
			setFinishOnTouchOutside(true);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		} catch (NoSuchMethodError ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Inflates one page at 290dp wide and appends it to both contentLayout and caseViews. It then
	 * sets the page control and scroller to the new count and jumps both to the last page, so the
	 * new page is the one shown.
	 */
	private View addCaseView() {
		View view = LayoutInflater.from(this).inflate(R.layout.filter_investor_case, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dipToPx(this, 290), LinearLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(view, params);
		
		caseViews.add(view);
		
		final TextView editText2 = ViewUtils.getInstance().findTextView(view, R.id.editText2);
		
		LinearLayout progressLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(view, R.id.progressLayout, this);
		// A View holds a single click listener, so this replaces any listener bound on the line
		// above. The new listener is given this page's content view.
		progressLayout.setOnClickListener(new InvestorCasesClickListener(this, progressLayout, editText2));
		
		pageControl.setCount(caseViews.size());
		scrollView.setPageCount(caseViews.size());
		scrollView.scrollToPage(scrollView.getPageCount() - 1);
		pageControl.setCurrentPage(scrollView.getPageCount() - 1);
		
		return view;
	}
	
	/**
	 * With includeEmpty true, every page must have both fields filled. With false, a page may also
	 * be entirely blank, and only a half-filled page fails. The loop stops at the first failing
	 * page, and an empty list returns true. Example: pages ("A","x") and ("","") pass with false
	 * but fail with true.
	 */
	private boolean validateCases(boolean includeEmpty) {
		boolean success = true;
		for (int i = 0; i < caseViews.size(); i++) {
			View view = (View) caseViews.get(i);
			EditText editText1 = ViewUtils.getInstance().findEditText(view, R.id.editText1);
			TextView editText2 = ViewUtils.getInstance().findTextView(view, R.id.editText2);
			int emptyCount = 0;
			if (AppUtils.isNullOrEmpty(editText1.getText().toString())) {
				emptyCount ++;
			}
			if (AppUtils.isNullOrEmpty(editText2.getText().toString())) {
				emptyCount ++;
			}
			
			if (includeEmpty) {
				if (emptyCount == 0) {
					success = true;
				}
				else {
					success = false;
				}
			}
			else {
				if (emptyCount == 2 || emptyCount == 0) {
					success = true;
				}
				else {
					success = false;
				}
			}
			
			if (success == false) {
				break;
			}
		}
		
		return success;
	}
	
	/**
	 * Only pages with both fields filled are saved, so blank pages are skipped. The summary uses
	 * the first page's title only if that page is complete. Pages ("","") then ("B","y") give
	 * count 1 but an empty "title". Pages ("A","x") and ("B","y") give "A等2个" followed by
	 * infoTitle.
	 */
	private void submitCases() {
		String result = "";
		
		int count = 0;
		String title = "";
		for (int i = 0; i < caseViews.size(); i++) {
			View view = (View) caseViews.get(i);
			EditText editText1 = ViewUtils.getInstance().findEditText(view, R.id.editText1);
			TextView editText2 = ViewUtils.getInstance().findTextView(view, R.id.editText2);
			
			String text1 = editText1.getText().toString();
			String text2 = editText2.getText().toString();
			
			if (!AppUtils.isNullOrEmpty(text1) && !AppUtils.isNullOrEmpty(text2)) {
				count ++;
				if (i == 0) {
					title = text1;
				}
				if (AppUtils.isNullOrEmpty(result)) {
					result = text1 + "~~#~~" + CodeConverter.roundToCode(text2);
				}
				else {
					result += "##~##" + text1 + "~~#~~" + CodeConverter.roundToCode(text2);
				}
			}
		}
		
		hideKeyboards();
		
		// The launching intent is reused as the result, so its original extras, such as "cases",
		// are returned as well.
		Intent intent = getIntent();
		intent.putExtra("result", result);
		if (!AppUtils.isNullOrEmpty(title)) {
			intent.putExtra("title", title + "等" + count + "个" + infoTitle);
		}
		else {
			intent.putExtra("title", "");
		}
		setResult(Activity.RESULT_OK, intent);
		
		finish();
	}

	private void hideKeyboards() {
		for (int i = 0; i < caseViews.size(); i++) {
			View view = (View) caseViews.get(i);
			EditText editText1 = ViewUtils.getInstance().findEditText(view, R.id.editText1);
			AppUtils.hideKeyboard(this, editText1.getApplicationWindowToken());
		}
	}

	@Override
	public final void onPageSelected(int currentPage) {
		pageControl.setCurrentPage(currentPage);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && requestCode == 43) {
			String key = (String) data.getExtras().get("key");
			resultTextView.setText(key);
		}
	}
	
	TextView resultTextView;

	@Override
	public void onBackPressed() {
		// Hides the keyboard of every page's title field before leaving, as the close and save
		// paths also do.
		hideKeyboards();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		AppUtils.disableViewTemporarily(v);
		
		if (v == closeButton) {
			hideKeyboards();
			finish();
		}
		else if (v == addButton) {
			boolean valid = true;
			// The cap of 10 applies only to adding. Pages loaded from the extra are not counted
			// against it at load time, so with 10 or more passed in, the alert shows on the first
			// press.
			if (caseViews.size() >= 10) {
				showAlert("亲，你的" + infoTitle + "也太多了吧，10个以内就可以啦", "确定");
				valid = false;
			}
			
			if (valid) {
				if(validateCases(true)) {
					addCaseView();
				}
				else {
					showAlert("请先填写完整信息", "确定");
				}
			}
		}
		else if (v == saveButton) {
			// Saving accepts fully blank pages, which submitCases then drops.
			if (validateCases(false)) {
				submitCases();
			}
			else {
				showAlert("请先填写完整信息", "确定");
			}
		}
	}
}
