/*
 * Handles clicks on the first project creation step. It adds member rows, opens the voice screen,
 * and collects the form into the project before moving on to step two. Each action is chosen by
 * comparing the clicked view with the activity's fields. Both launches use startActivityForResult,
 * with request code 2 for voice and 345 for step two.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;
import android.view.View;

import cn.ralderia.shell.cmke.filters.CMFilterVoiceActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

import java.util.List;

final class ProjectAddStep1ClickListener implements View.OnClickListener {

	ProjectAddStep1ClickListener(CMProjectAddStep1Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == activity.addMemberLayout) {
			AppUtils.disableViewTemporarily(activity.addMemberLayout);
			// The new row's tag is the current number of member views, so with 3 rows already
			// present the new one gets "3".
			activity.addMemberView(
					new StringBuilder(String.valueOf(activity.memberViews.size())).toString(),
					null);
		} else if (v == activity.touchLayout) {
			String isLocalOrNetWork = null;
			isLocalOrNetWork = this.activity.voiceLink + " |";
			int type = 0;
			String s_localVoiceLink = "";
			boolean localOrNetwork = true;
			boolean onlyPlay = false;
			Intent intent = new Intent(this.activity, CMFilterVoiceActivity.class);
			// A network voice link takes precedence over a local recording. Both cases send
			// voiceType 1, and only the network case adds voiceLink, networkOrLocal=true and
			// onlyPlay=false.
			if (!AppUtils.isNullOrEmpty(this.activity.voiceLink)) {
				type = 1;
				s_localVoiceLink = "";
				intent.putExtra("voiceType", type);
				intent.putExtra("localVoiceLink", s_localVoiceLink);
				intent.putExtra("voiceLink", this.activity.voiceLink);
				intent.putExtra("networkOrLocal", localOrNetwork);
				intent.putExtra("onlyPlay", onlyPlay);
				activity.startActivityForResult(intent, 2);
			}else if(!AppUtils.isNullOrEmpty(this.activity.localVoiceLink)){
				s_localVoiceLink = this.activity.localVoiceLink;
				type =1;
				intent.putExtra("voiceType", type);
				intent.putExtra("localVoiceLink", s_localVoiceLink);
				activity.startActivityForResult(intent, 2);
			}else {
				type = 0;
				intent.putExtra("voiceType", type);
				intent.putExtra("localVoiceLink", this.activity.localVoiceLink);
				activity.startActivityForResult(intent, 2);
			}
		} else if (v == activity.nextButton) {
			AppUtils.disableViewTemporarily(activity.nextButton);
			List memberList = activity.buildMemberList();
			// The form is copied and the step-two screen opened only when buildMemberList returns
			// a list; otherwise the click does nothing more.
			if (memberList != null) {
				String projectName = activity.projectNameEditText.getText()
						.toString().trim();
				String miniContent = activity.miniContentEditText.getText()
						.toString().trim();
				String content = activity.contentEditText.getText().toString()
						.trim();
				activity.project.projectName = projectName;
				activity.project.projectMiniContent = miniContent;
				activity.project.projectContent = content;
				activity.project.voiceLink = activity.voiceLink;
				// Clearing before addAll replaces the member list, so returning to this step and
				// pressing next again does not duplicate members.
				activity.project.memberItemList.clear();
				activity.project.memberItemList.addAll(memberList);
				Intent intent = new Intent(activity,
						CMProjectAddStep2Activity.class);
				intent.putExtra("step1Project", activity.project);
				intent.putExtra("editingProject", activity.article);
				intent.putExtra("isEditing", activity.isEditing);
				activity.startActivityForResult(intent, 345);
			}
		}
	}

	final CMProjectAddStep1Activity activity;
}
