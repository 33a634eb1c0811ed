/*
 * Collects the second step of the project form and sends it as a create or update request. The
 * form has an industry, a progress stage, a funding need, a talent need, an adviser choice, a
 * notice choice and up to three photos. onCreate reads the step-one project, an optional article
 * being edited and an editing flag from the intent extras. It then sizes the photo views, wires
 * one shared click listener and pre-fills the fields when editing. Picker results and photo
 * uploads land in onActivityResult and uploadDidSuccess, which update the views and the stored
 * codes that submitProject later posts together with the step-one data.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.data.CodeConverter;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsImageView;
import cn.ralderia.shell.cmke.view.PhotoDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;
import cn.ralderia.shell.cmke.vo.CMProject;

import java.util.HashMap;
import java.util.Map;

//添加项目
public class CMProjectAddStep2Activity extends CMRootActivity {

	/**
	 * Display text of the four picker choices; submitProject turns progress and fund text back
	 * into codes through CodeConverter, while the industry and talent codes are kept apart in
	 * columnId and demand.
	 */
	private TextView industryText;
	private TextView progressText;
	private TextView fundText;
	private TextView talentText;

	/**
	 * Hold bracketed labels such as "[需要]"; submitProject compares the exact bracketed string, so
	 * any other text is sent as "2".
	 */
	private TextView personNeedText;
	private TextView noticeText;

	AppsImageView photoView1;
	AppsImageView photoView2;
	AppsImageView photoView3;

	/**
	 * Photo slot 0, 1 or 2 that uploads and chosen images apply to; -1 means no slot, and
	 * uploadDidSuccess and didSelectImage then change nothing.
	 */
	int selectedPhotoIndex = -1;

	/**
	 * Joined with commas into projectImg on submit, so empty slots still keep their position, e.g.
	 * "a.jpg,,c.jpg".
	 */
	String photoUrl1 = "";
	String photoUrl2 = "";
	String photoUrl3 = "";

	/**
	 * Codes sent for industry and talent, filled from the edited article or from picker results
	 * whose keys end in ":id".
	 */
	private String columnId = "";
	private String demand = "";

	/**
	 * onCreate and submitProject read its fields with no null check, so the launching intent has
	 * to carry "step1Project".
	 */
	public CMProject step1Project;
	public AppsArticle editingProject;

	public CMProject project = new CMProject();

	/**
	 * Switches the button label, the title, the endpoint and whether projectId is sent.
	 */
	boolean editing = false;

	RelativeLayout touchLayout1;
	RelativeLayout touchLayout2;
	RelativeLayout touchLayout3;
	RelativeLayout touchLayout4;
	RelativeLayout touchLayout5;
	RelativeLayout touchLayout6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_project_add_step2);

		// Each extra is optional; a missing one leaves the field at its default, so without
		// "isEditing" the screen acts as a new project.
		if (this.getIntent().getExtras() != null) {
			if (this.getIntent().getExtras().getSerializable("step1Project") != null) {
				this.step1Project = (CMProject) this.getIntent().getExtras()
						.getSerializable("step1Project");
			}
			if (this.getIntent().getExtras().getSerializable("editingProject") != null) {
				this.editingProject = (AppsArticle) this.getIntent().getExtras()
						.getSerializable("editingProject");
			}
			if (this.getIntent().getExtras().getSerializable("isEditing") != null) {
				this.editing = (Boolean) this.getIntent().getExtras().get("isEditing");
			}
		}

		String step1Str = this.step1Project + " |";
		String editingStr = this.editingProject + " |";
		String memberItemListStr = this.step1Project.memberItemList + " |";

		this.initBackListener(false);

		this.touchLayout1 = ViewUtils.getInstance().findRelativeLayout(this,
				R.id.touchLayout1);
		this.touchLayout2 = ViewUtils.getInstance().findRelativeLayout(this,
				R.id.touchLayout2);
		this.touchLayout3 = ViewUtils.getInstance().findRelativeLayout(this,
				R.id.touchLayout3);
		this.touchLayout4 = ViewUtils.getInstance().findRelativeLayout(this,
				R.id.touchLayout4);
		this.touchLayout5 = ViewUtils.getInstance().findRelativeLayout(this,
				R.id.touchLayout5);
		this.touchLayout6 = ViewUtils.getInstance().findRelativeLayout(this,
				R.id.touchLayout6);

		this.industryText = ViewUtils.getInstance().findTextView(this,
				R.id.filterTextView1);
		this.progressText = ViewUtils.getInstance().findTextView(this,
				R.id.filterTextView2);
		this.fundText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView3);
		this.talentText = ViewUtils.getInstance().findTextView(this,
				R.id.filterTextView4);

		this.personNeedText = ViewUtils.getInstance().findTextView(this,
				R.id.filterTextView5);
		this.noticeText = ViewUtils.getInstance().findTextView(this, R.id.filterTextView6);

		this.photoView1 = (AppsImageView) ViewUtils.getInstance().findView(this,
				R.id.photoImageView1);
		this.photoView2 = (AppsImageView) ViewUtils.getInstance().findView(this,
				R.id.photoImageView2);
		this.photoView3 = (AppsImageView) ViewUtils.getInstance().findView(this,
				R.id.photoImageView3);

		this.personNeedText.setText("[" + "需要" + "]");
		this.noticeText.setText("[" + "通知" + "]");

		// Each photo gets width [0] and height [1] from computeSize(80, 60); the second and third
		// also get the [0] of the 30x30 result as left margin, spacing the three in a row.
		int sizeArray[] = AppUtils.computeSize(this, 80.0F, 60.0F);
		int marginArray[] = AppUtils.computeSize(this, 30.0F, 30.0F);

		LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) this.photoView1
				.getLayoutParams();
		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) this.photoView2
				.getLayoutParams();
		LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) this.photoView3
				.getLayoutParams();

		params1.width = sizeArray[0];
		params1.height = sizeArray[1];

		params2.width = sizeArray[0];
		params2.height = sizeArray[1];

		params3.width = sizeArray[0];
		params3.height = sizeArray[1];

		params2.leftMargin = marginArray[0];
		params3.leftMargin = marginArray[0];

		this.photoView1.setLayoutParams(params1);
		this.photoView2.setLayoutParams(params2);
		this.photoView3.setLayoutParams(params3);

		// One listener instance serves the button, all six rows and all three photos, and it is
		// given the button.
		Button navRightButton = ViewUtils.getInstance().findButton(this, R.id.nav_rightButton);
		navRightButton.setText(editing ? "保 存" : "发 布");
		ProjectStep2ClickListener listener = new ProjectStep2ClickListener(this,
				navRightButton);
		navRightButton.setOnClickListener(listener);

		this.touchLayout1.setOnClickListener(listener);
		this.touchLayout2.setOnClickListener(listener);
		this.touchLayout3.setOnClickListener(listener);
		this.touchLayout4.setOnClickListener(listener);
		this.touchLayout5.setOnClickListener(listener);
		this.touchLayout6.setOnClickListener(listener);

		this.photoView1.setOnClickListener(listener);
		this.photoView2.setOnClickListener(listener);
		this.photoView3.setOnClickListener(listener);

		if (editing == true) {
			this.setNavigationBarTitle(R.string.apps_project_mine_title);
		} else {
			this.setNavigationBarTitle(R.string.apps_project_add_title);
		}

		// Pre-fills the form from the article being edited, so a save without touching a picker
		// resends the stored values.
		if (this.editingProject != null) {
			String photoStr = this.editingProject.getProjectImg();
			String photoStrArray[] = null;

			if (photoStr != null) {
				// The regex "[,]" matches a single comma; String.split drops trailing empty
				// strings, so "a.jpg,," yields one entry, and slots 2 and 3 stay "" and are not
				// loaded.
				photoStrArray = photoStr.split("[,]");
			} else {
				photoStrArray = new String[] { "", "", "" };
			}

			if (photoStrArray != null) {
				if (photoStrArray.length > 0) {
					this.photoUrl1 = photoStrArray[0];
					this.photoView1.loadImageWithTag(photoStrArray[0], 1);
				}
				if (photoStrArray.length > 1) {
					this.photoUrl2 = photoStrArray[1];
					this.photoView2.loadImageWithTag(photoStrArray[1], 2);
				}
				if (photoStrArray.length > 2) {
					this.photoUrl3 = photoStrArray[2];
					this.photoView3.loadImageWithTag(photoStrArray[2], 3);
				}
			}

			String columnIdStr = this.editingProject.getColumnId();
			String columnNameStr = this.editingProject.getColumnName();

			// Turns the stored progress and fund codes into display text, the reverse of
			// stageToCode and fundAmountToCode in submitProject.
			String progressStr = CodeConverter
					.stageToText(this.editingProject.getProgress());
			String fundAmount = CodeConverter
					.fundAmountToText(this.editingProject.getFund());

			String demandStr = this.editingProject.getDemandStr();
			String demand = this.editingProject.getDemand();

			// a missing value counts as 1 (needed / notify)
			String personNeedStr = AppUtils.toInteger(this.editingProject
					.getPersonNeed(), 1).intValue() == 1 ? "[" + "需要" + "]" : "[" + "不需要"
					+ "]";

			String noticeStr = AppUtils.toInteger(this.editingProject
					.getNotice(), 1).intValue() == 1 ? "[" + "通知" + "]" : "[" + "不通知" + "]";

			this.industryText.setText(columnNameStr);
			this.progressText.setText(progressStr);
			this.fundText.setText(fundAmount);
			this.talentText.setText(demandStr);
			this.personNeedText.setText(personNeedStr);
			this.noticeText.setText(noticeStr);

			// Keeping the codes here lets submitProject send them even if the industry and talent
			// pickers are never reopened.
			this.columnId = columnIdStr;
			this.demand = demand;
		}
	}

	/**
	 * Builds the photo dialog for the current slot; the extra buttons show only when that slot
	 * already has a URL, and with index -1 setShowButtons is never called.
	 */
	public final void showPhotoChooser() {
		this.showPhotoOptions(2);

		PhotoDialogBuilder builder = new PhotoDialogBuilder(this, 0);
		if (this.selectedPhotoIndex == 0) {
			builder.setShowButtons(!AppUtils.isNullOrEmpty(this.photoUrl1));
		} else if (this.selectedPhotoIndex == 1) {
			builder.setShowButtons(!AppUtils.isNullOrEmpty(this.photoUrl2));
		} else if (this.selectedPhotoIndex == 2) {
			builder.setShowButtons(!AppUtils.isNullOrEmpty(this.photoUrl3));
		}

		builder.setOption1Listener(new TakePhotoDialogListener(this));
		builder.setOption2Listener(new SelectPhotoDialogListener(this));
		builder.setDeleteListener(new ClearSelectionDialogListener(this));
		builder.setOption0Listener(new ProjectPhotoClickListener(this));

		builder.build().show();
	}

	/**
	 * Checks the six fields in screen order and stops at the first empty one with its own toast,
	 * so at most one message shows per tap.
	 */
	public final void submitProject() {
		String inText = this.industryText.getText().toString().trim();
		String progressText = this.progressText.getText().toString().trim();
		String fundText = this.fundText.getText().toString().trim();
		String talentText = this.talentText.getText().toString().trim();

		String personNeedText = this.personNeedText.getText().toString()
				.trim();
		String noticeText = this.noticeText.getText().toString().trim();

		if (AppUtils.isNullOrEmpty(inText)) {
			ToastHelper.showMessage(this, "请选择所属行业");
			return;
		}

		if (AppUtils.isNullOrEmpty(progressText)) {
			ToastHelper.showMessage(this, "请选择项目进度");
			return;
		}

		if (AppUtils.isNullOrEmpty(fundText)) {
			ToastHelper.showMessage(this, "请选择融资需求");
			return;
		}

		if (AppUtils.isNullOrEmpty(talentText)) {
			ToastHelper.showMessage(this, "请选择人才需求");
			return;
		}

		if (AppUtils.isNullOrEmpty(personNeedText)) {
			ToastHelper.showMessage(this, "请选择是否需要顾问指导");
			return;
		}

		if (AppUtils.isNullOrEmpty(noticeText)) {
			ToastHelper.showMessage(this, "请选择是否需要沙龙通知");
			return;
		}

		// Runs before showLoading2, so a tap while a request is pending returns with no loading
		// shown and nothing sent.
		if (this.httpRequest.isBusy()) {
			return;
		}

		this.showLoading2(this, editing ? "保存中,请稍候..." : "发布中,请稍候...");
		String fundStr = this.fundText.getText().toString().trim();
		String progressStr = this.progressText.getText().toString().trim();

		String personNeedStr = this.personNeedText.getText()
				.toString().trim();

		// Maps the bracketed label to the form value: "[需要]" becomes "1" and anything else becomes
		// "2"; notice follows the same rule below.
		if (personNeedStr != null && personNeedStr.equals("[" + "需要" + "]")) {
			personNeedStr = "1";
		} else {
			personNeedStr = "2";
		}

		String noticeStr = this.noticeText.getText().toString()
				.trim();

		if (noticeStr != null && noticeStr.equals("[" + "通知" + "]")) {
			noticeStr = "1";
		} else {
			noticeStr = "2";
		}

		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("projectName", this.step1Project.projectName);
		paramsMap.put("soundsRemark", this.step1Project.voiceLink);
		// Always three comma-separated parts, e.g. "a.jpg,," when only the first slot has a photo.
		paramsMap.put("projectImg", this.photoUrl1 + "," + this.photoUrl2 + ","
				+ this.photoUrl3);
		paramsMap.put("miniContent", this.step1Project.projectMiniContent);
		paramsMap.put("content", this.step1Project.projectContent);

		paramsMap.put("projectType", "1");
		paramsMap.put("progress", CodeConverter.stageToCode(progressStr));
		paramsMap.put("columnId", this.columnId);
		paramsMap.put("demand", this.demand);
		paramsMap.put("fund", CodeConverter.fundAmountToCode(fundStr));
		paramsMap.put("memberId", LoginSession.getCurrentMemberId(this));

		paramsMap.put("personNeed", personNeedStr);
		paramsMap.put("notice", noticeStr);


		// When editing, editingProject must be non-null, since its projectId is read here.
		if (this.editing) {
			paramsMap.put("projectId", this.editingProject.getProjectId());
		}

		// index carries the member count, and members are numbered from 1; two members give index
		// "2" and keys pmName1 to pmCategory2.
		paramsMap.put("index",
				this.step1Project.memberItemList.size() + "");

		for (int i = 0; i < this.step1Project.memberItemList.size(); i++) {
			CMProject.CMMemberItem item = (CMProject.CMMemberItem) this.step1Project.memberItemList
					.get(i);
			paramsMap.put("pmName" + (i + 1), item.memberName);
			paramsMap.put("pmDesc" + (i + 1), item.memberDesc);
			paramsMap.put("pmCategory" + (i + 1), item.memberDescId);
		}

		ProjectSubmitResponseHandler handler = new ProjectSubmitResponseHandler(
				this);
		// The endpoint depends on editing, update.htm or create.htm, and the same path is passed
		// again as the last argument; the response goes to ProjectSubmitResponseHandler.
		this.httpRequest.postForm(handler, this.editing ? "visitor/cms/project/update.htm"
				: "visitor/cms/project/create.htm", paramsMap,
				this.editing ? "visitor/cms/project/update.htm"
						: "visitor/cms/project/create.htm");
	}

	/**
	 * Shows the toast first, then posts FinishWithResultRunnable 250 ms later on a Handler tied to
	 * the calling thread's looper.
	 */
	public final void onSubmitSuccess() {
		ToastHelper.showMessage(this, editing ? "保存成功" : "已发布成功\n审核后显示");
		Handler handler = new Handler();
		handler.postDelayed(new FinishWithResultRunnable(this), 250);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * data is the uploaded file's URL; it replaces the URL of the slot chosen by
	 * selectedPhotoIndex, and that slot's view loads it with the index as tag.
	 */
	@Override
	public void uploadDidSuccess(String data, String path) {
		if (this.selectedPhotoIndex == 0) {
			this.photoUrl1 = data;
			this.photoView1.loadImageWithTag(data, this.selectedPhotoIndex);
		} else if (this.selectedPhotoIndex == 1) {
			this.photoUrl2 = data;
			this.photoView2.loadImageWithTag(data, this.selectedPhotoIndex);
		} else if (this.selectedPhotoIndex == 2) {
			this.photoUrl3 = data;
			this.photoView3.loadImageWithTag(data, this.selectedPhotoIndex);
		}

		String infoStr = "--uploadDidSuccess--" + this.selectedPhotoIndex;
		String imageStr = data + " : " + path;
	}

	/**
	 * Starts an upload of the chosen file only when a slot is selected, passing the slot index as
	 * a string; uploadDidSuccess later uses selectedPhotoIndex as it stands then.
	 */
	@Override
	public void didSelectImage(Bitmap bitmap, String path) {
		if (this.selectedPhotoIndex != -1) {
			String infoStr = "--didSelectImage--" + this.selectedPhotoIndex;
			String imageStr = bitmap + " : " + path;
			this.uploadFile(
					path,
					this.selectedPhotoIndex + ""
					);
		}
	}

	/**
	 * Acts only on RESULT_OK and then reads the extras from data without a null check; request
	 * codes 1 to 6 match the six rows in order: industry, progress, fund, talent, adviser and
	 * notice.
	 */
	@Override
	@SuppressWarnings("unused")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {
			// Codes 1 and 4 return display text plus a code under a key ending in ":id"; codes 2,
			// 3, 5 and 6 return only text under "key".
			if (requestCode == 1) {
				String industry = data.getExtras().getString(
						"CMProjectAddStep2Activity_HangYe");
				String industryCode = data.getExtras().getString(
						"CMProjectAddStep2Activity_HangYe:id");
				this.industryText.setText(industry);
				this.columnId = industryCode;
			} else if (requestCode == 2) {
				String progress = data.getExtras().getString("key");
				this.progressText.setText(progress);
			} else if (requestCode == 3) {
				String fund = data.getExtras().getString("key");
				this.fundText.setText(fund);
			} else if (requestCode == 4) {
				String demand = data.getExtras().getString(
						"CMProjectAddStep2Activity_RenCai");
				String demandStr = data.getExtras().getString(
						"CMProjectAddStep2Activity_RenCai:id");
				this.talentText.setText(demand);
				this.demand = demandStr;
			} else if (requestCode == 5) {
				String personNeed = data.getExtras().getString("key");
				// Wraps the returned text in brackets so that a picker value of "需要" matches the
				// "[需要]" check in submitProject.
				this.personNeedText.setText("[" + personNeed + "]");
			} else if (requestCode == 6) {
				String notice = data.getExtras().getString("key");
				this.noticeText.setText("[" + notice + "]");
			}
		}
	}

}
