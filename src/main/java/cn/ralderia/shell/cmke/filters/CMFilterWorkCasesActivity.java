/*
 * Edits up to three work-history entries, each shown as one page of a horizontal pager. The
 * "cases" extra is loaded into pages by splitting on "##~##" between entries and "~~#~~" between
 * fields. The fields are stored in the order name (editText1), job text (editText2), job id
 * (editText22) and date (editText3). Each page's job and date rows are handled by a
 * CaseRowClickListener, which points the shared jobIdTextView, jobTextView and dateTextView fields
 * at that page before opening the job picker (request 111) or the date dialog. onActivityResult
 * and DateSetListener then write into whichever page was tapped last. Save joins the complete
 * entries back into the same format and returns them as "result", with a summary "title".
 */
package cn.ralderia.shell.cmke.filters;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsHorizontalScrollView2;
import cn.ralderia.shell.cmke.view.AppsPageControl;
import cn.ralderia.shell.cmke.view.NonStopDatePickerDialog;
import cn.ralderia.shell.cmke.view.PageSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CMFilterWorkCasesActivity extends CMRootActivity implements View.OnClickListener, PageSelectListener {
	
	private RelativeLayout containerLayout;		// 外层容器
	private LinearLayout contentLayout;					// 内层容器
	private Button closeButton;							// 关闭按钮
	private Button saveButton;							// 保存按钮
	private Button addButton;								// 新增工作经历按钮
	
	private AppsHorizontalScrollView2 scrollView;			// 滚动view
	private AppsPageControl pageControl;					// 页数提示view
	
	private NonStopDatePickerDialog dateDialog;	// 时间选择控件
	
	/**
	 * These three are null until a row is first tapped. CaseRowClickListener reassigns them on
	 * every tap, so an incoming result always goes to the most recently tapped page.
	 */
	TextView jobIdTextView;				// 职务id所在view
	TextView jobTextView;				// 职务所在view
	TextView dateTextView;					// 具体时间所在view
	
	private List caseList = new ArrayList();
	/**
	 * Inflated page views, in display order. Their count sets the pager and page-indicator counts
	 * and is checked against the cap of three.
	 */
	private List caseViews = new ArrayList();		// 列表控件集合
	private int pendingIndex = 0;
	/**
	 * Serialized entries, e.g. "A~~#~~Manager~~#~~7~~#~~2010-03-01##~##B~~#~~...", with fields in
	 * the order name, job text, job id, date.
	 */
	private String casesValue = "";					// 工作经历
	private int currentIndex = 0;
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_work_cases);
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().get("cases") != null) {
				casesValue = (String)getIntent().getExtras().get("cases");
			}
		}
		containerLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.containerLayout);
		contentLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.contentLayout);
		scrollView = (AppsHorizontalScrollView2)ViewUtils.getInstance().findView(this, R.id.scrollView);
		
		closeButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.closeButton, this);
		addButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.addButton, this);
		saveButton = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.saveButton, this);
		pageControl = (AppsPageControl)ViewUtils.getInstance().findView(this, R.id.pageControl);
		saveButton.setText("<保存返回");
		addButton.setText("增加履历>");
		
		scrollView.setListener(this);
		// Uses the same 290dip width that addCaseView gives each page, so the pager's page width
		// matches the page views.
		scrollView.setItemWidth(DensityUtils.dipToPx(this, 290f));
		
		// 加载传入的工作经历
		if (!AppUtils.isNullOrEmpty(casesValue)) {
			// Each piece becomes one page. String.split drops trailing empty strings, so an entry
			// ending in an empty date yields only three fields, and the views for any missing
			// fields stay blank.
			String[] aryCases = casesValue.split("##~##");
			if (aryCases != null) {
				for (int i=0; i<aryCases.length; i++) {
					// addCaseView scrolls to the new last page each time, so after this loop the
					// pager sits on the last loaded entry.
					View itemView = addCaseView();
					EditText editText1 = ViewUtils.getInstance().findEditText(itemView, R.id.editText1);
					TextView editText22 = ViewUtils.getInstance().findTextView(itemView, R.id.editText22);
					TextView editText2 = ViewUtils.getInstance().findTextView(itemView, R.id.editText2);
					TextView editText3 = ViewUtils.getInstance().findTextView(itemView, R.id.editText3);
					String[] aryItem = aryCases[i].split("~~#~~");
					if (aryItem != null) {
						if (aryItem.length > 0)
						editText1.setText(aryItem[0]);
						if (aryItem.length > 1)
						editText2.setText(aryItem[1]);
						if (aryItem.length > 2)
							editText22.setText(aryItem[2]);
						if (aryItem.length > 3)
						editText3.setText(aryItem[3]);
					}
				}
			}
		}
		
		// An empty or absent "cases" extra still leaves one blank page to fill in. Otherwise the
		// pager is moved back to the first loaded entry.
		if (caseViews.size() == 0) {
			addCaseView();
		} else {
			scrollView.scrollToPage(0);
			pageControl.setCurrentPage(0);
		}
		
		try {
			// API大于等于Level 11才有这个属性和方法
			this.setFinishOnTouchOutside(true); // 点击activity空白触摸区时，可关闭activity
		} catch (Exception e) {
			e.printStackTrace();
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 增加工作经历view
	 */
	private View addCaseView() {
		// Appends a page to both contentLayout and caseViews, wires its rows, updates both counts
		// and jumps to the new page. For example, a second call sets the count to 2 and shows page
		// 1.
		View itemView = LayoutInflater.from(this).inflate(R.layout.filter_work_case, null);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(DensityUtils.dipToPx(this, 290f), LinearLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(itemView, layoutParam);
		caseViews.add(itemView);
		TextView editText2 = ViewUtils.getInstance().findTextView(itemView, R.id.editText2);
		TextView editText22 = ViewUtils.getInstance().findTextView(itemView, R.id.editText22);
		TextView editText3 = ViewUtils.getInstance().findTextView(itemView, R.id.editText3);
		LinearLayout positionLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(itemView, R.id.positionLayout, this);
		LinearLayout timeLayout = ViewUtils.getInstance().findLinearLayoutAndBindClick(itemView, R.id.timeLayout, this);
		CaseRowClickListener rowListener = new CaseRowClickListener(this, positionLayout, editText22, editText2, timeLayout, editText3);
		// setOnClickListener replaces any listener already on these rows, so taps reach this
		// page's CaseRowClickListener, which carries this page's views.
		positionLayout.setOnClickListener(rowListener);
		timeLayout.setOnClickListener(rowListener);
		pageControl.setCount(caseViews.size());
		scrollView.setPageCount(caseViews.size());
		scrollView.scrollToPage(scrollView.getPageCount() - 1);
		pageControl.setCurrentPage(scrollView.getPageCount() - 1);
		return itemView;
	}

	/**
	 * 页数回调
	 */
	@Override
	public final void onPageSelected(int page) {
		pageControl.setCurrentPage(page);
	}
	
	/**
	 * 验证填写内容
	 * @param fullCheck
	 * @return
	 */
	private boolean validateCases(boolean fullCheck) {
		// Counts the empty fields among name, job text and date; the job id is not checked. A
		// strict check needs every entry to have zero empty fields. A lenient check accepts an
		// entry that is either fully filled or fully blank. For example, a name with no job and no
		// date gives 2 empty fields and fails both modes. The loop stops at the first failing
		// entry, so the result is false as soon as one entry fails and true otherwise.
		boolean validated = true;
		for (int i=0; i<caseViews.size(); i++) {
			int emptyCount = 0;
			View itemView = (View)caseViews.get(i);
			EditText editText1 = ViewUtils.getInstance().findEditText(itemView, R.id.editText1);
			TextView editText2 = ViewUtils.getInstance().findTextView(itemView, R.id.editText2);
			TextView editText3 = ViewUtils.getInstance().findTextView(itemView, R.id.editText3);
			if (AppUtils.isNullOrEmpty(editText1.getText().toString())) {
				emptyCount++;
			}
			if (AppUtils.isNullOrEmpty(editText2.getText().toString())) {
				emptyCount++;
			}
			if (AppUtils.isNullOrEmpty(editText3.getText().toString())) {
				emptyCount++;
			}
			if (fullCheck) {
				if (emptyCount != 0) {
					validated = false;
				} else {
					validated = true;
				}
			} else {
				if (emptyCount != 3 && emptyCount != 0) {
					validated = false;
				} else {
					validated = true;
				}
			}
			if (!validated) {
				break;
			}
		}
		return validated;
	}
	
	@Override
	public void onBackPressed() {
		hideKeyboard();
		super.onBackPressed();
	}
	
	/**
	 * 关闭键盘
	 */
	private void hideKeyboard() {
		// Passes each page's name field's window token in turn. All pages belong to the one
		// activity window.
		for (int i=0; i<caseViews.size(); i++) {
			View itemView = (View)caseViews.get(i);
			EditText editText1 = ViewUtils.getInstance().findEditText(itemView, R.id.editText1);
			AppUtils.hideKeyboard(this, editText1.getApplicationWindowToken());
		}
	}
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		AppUtils.disableViewTemporarily(view);
		if (view == closeButton) {
			hideKeyboard();
			finish();
		} else if (view == addButton) {
			// A new page is added only while there are fewer than three and every existing page is
			// complete.
			if (caseViews.size() >= 3) {
				showAlert("工作履历不能超过3个", "确定");
			} else {
				if (validateCases(true)) {
					addCaseView();
				} else {
					showAlert("请先填写完整信息", "确定");
				}
			}
		} else if (view == saveButton) {
			// The lenient check lets wholly blank pages through; the loop below leaves them out of
			// the result.
			if (validateCases(false)) {
				String tmpTitle = "";
				String value = "";
				int count = 0;
				for (int i=0; i<caseViews.size(); i++) {
					View itemView = (View)caseViews.get(i);
					EditText editText1 = ViewUtils.getInstance().findEditText(itemView, R.id.editText1);
					TextView editText22 = ViewUtils.getInstance().findTextView(itemView, R.id.editText22);
					TextView editText2 = ViewUtils.getInstance().findTextView(itemView, R.id.editText2);
					TextView editText3 = ViewUtils.getInstance().findTextView(itemView, R.id.editText3);
					String val0 = editText1.getText().toString();
					String val2 = editText2.getText().toString();
					String val22 = editText22.getText().toString();
					String val3 = editText3.getText().toString();
					// 未填写完整的工作经历不保存
					if (AppUtils.isNullOrEmpty(val0) || AppUtils.isNullOrEmpty(val2) || AppUtils.isNullOrEmpty(val3)) {
						
					} else {
						count++;
						// The title comes only from page 0, and only when page 0 is complete. For
						// example, two complete entries with the first named "A" give the title
						// "A等2个工作履历".
						if (i == 0) {
							// 使用第一条工作经历作为标题
							tmpTitle = val0;
						}
						if (AppUtils.isNullOrEmpty(value)) {
							value = val0 + "~~#~~" + val2 + "~~#~~" + val22 + "~~#~~" + val3;
						} else {
							// Field order and separators match the parsing in onCreate, so a saved
							// result can be passed back in as "cases".
							value = value + "##~##" + val0 + "~~#~~" + val2 + "~~#~~" + val22 + "~~#~~" + val3;
						}
					}
				}
				hideKeyboard();
				// Reuses the launching intent, so its original extras, including "cases", go back
				// to the caller along with "result" and "title".
				Intent intent = getIntent();
				intent.putExtra("result", value);
				if (!AppUtils.isNullOrEmpty(tmpTitle)) {
					intent.putExtra("title", tmpTitle + "等" + count + "个工作履历");
				} else {
					intent.putExtra("title", "");
				}
				setResult(RESULT_OK, intent);
				finish();
				return;
			}// end of if.
			// Reached only when some page is partly filled.
			showAlert("请先填写完整信息", "确定");
		}
	}
	
	/**
	 * 显示时间选择框
	 */
	public final void showDatePicker() {
		// A blank date opens the dialog at today's date. Otherwise the existing yyyy-MM-dd text is
		// parsed to preset the dialog. Calendar.MONTH is zero-based, as the picker expects.
		// dateTextView must already have been set by CaseRowClickListener.
		if (AppUtils.isNullOrEmpty(dateTextView.getText().toString())) {
			Calendar calendar = Calendar.getInstance();
			dateDialog = new NonStopDatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		} else {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(TimeUtils.parseDate(dateTextView.getText().toString(), "yyyy-MM-dd"));
			dateDialog = new NonStopDatePickerDialog(this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		}
		dateDialog.show();
	}
	
	/**
	 * Writes the chosen date into whichever dateTextView the last date-row tap selected.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);
	
	/**
	 * 选择面板回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 111 is the request code CaseRowClickListener uses for the job picker. The name goes to
		// the tapped page's job text view and the id to its hidden id view.
		if (resultCode == RESULT_OK && requestCode == 111) {
			String rsString = intent.getExtras().getString("CMFilterTypeListActivity_memberJob");
			String tmpId = intent.getExtras().getString("CMFilterTypeListActivity_memberJob:id");
			jobTextView.setText(rsString);
			jobIdTextView.setText(tmpId);
		}
	}
}
