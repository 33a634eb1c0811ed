/*
 * Dispatches taps on the home menu entries built by HomeListAdapter to their screens. The
 * constructor captures each entry's layout. For the people, topic heat, project talk and 60-second
 * topic entries it also captures the AppsArticle whose id is sent along. onClick compares the
 * clicked view by identity against the layouts in a fixed order and starts one activity through
 * the adapter's context; a view that matches none of them starts nothing. Article ids are read at
 * click time, so each captured article must be non-null when its entry is clicked.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralderia.shell.cmke.activity.CMMoreListActivity;
import cn.ralderia.shell.cmke.activity.dynamic.CMDynamicListActivity;
import cn.ralderia.shell.cmke.activity.news.CMFileListActivity;
import cn.ralderia.shell.cmke.activity.news.CMStudyArticleActivity;
import cn.ralderia.shell.cmke.activity.people.CMPeopleRecommendationActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectListActivity;
import cn.ralderia.shell.cmke.activity.project.CMProjectTalkActivity;
import cn.ralderia.shell.cmke.activity.resource.CMResourceCategroyActivity;
import cn.ralderia.shell.cmke.activity.topic.CMTopic60SecondsActivity;
import cn.ralderia.shell.cmke.activity.topic.CMTopicHeatActivity;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MenuClickListener implements View.OnClickListener {
	/**
	 * Supplies the context used for every Intent and startActivity call.
	 */
	final HomeListAdapter owner;
	private final RelativeLayout studyTypeZeroLayout;
	private final RelativeLayout studyTypeOneLayout;
	private final RelativeLayout resourceLayout;
	private final RelativeLayout projectLayout;
	private final RelativeLayout peopleLayout;
	private final AppsArticle peopleArticle;
	/**
	 * Unlike the other entries, the topic heat entry is a LinearLayout.
	 */
	private final LinearLayout topicHeatLayout;
	private final AppsArticle topicHeatArticle;
	private final RelativeLayout projectTalkLayout;
	private final AppsArticle projectTalkArticle;
	private final RelativeLayout topic60Layout;
	private final AppsArticle topic60Article;
	private final RelativeLayout fileLayout;
	private final RelativeLayout studyTypeTwoLayout;
	private final RelativeLayout dynamicLayout;
	private final RelativeLayout moreTopicLayout;

	/**
	 * Each layout must be the same instance later passed to onClick, since matching uses == and
	 * not equals or view ids.
	 */
	MenuClickListener(HomeListAdapter cm, RelativeLayout studyTypeZeroLayout, RelativeLayout studyTypeOneLayout, RelativeLayout resourceLayout, RelativeLayout projectLayout, RelativeLayout peopleLayout, AppsArticle peopleArticle, LinearLayout topicHeatLayout, AppsArticle topicHeatArticle, RelativeLayout projectTalkLayout, AppsArticle projectTalkArticle, RelativeLayout topic60Layout, AppsArticle topic60Article, RelativeLayout fileLayout, RelativeLayout studyTypeTwoLayout, RelativeLayout dynamicLayout, RelativeLayout moreTopicLayout) {
		owner = cm;
		this.studyTypeZeroLayout = studyTypeZeroLayout;
		this.studyTypeOneLayout = studyTypeOneLayout;
		this.resourceLayout = resourceLayout;
		this.projectLayout = projectLayout;
		this.peopleLayout = peopleLayout;
		this.peopleArticle = peopleArticle;
		this.topicHeatLayout = topicHeatLayout;
		this.topicHeatArticle = topicHeatArticle;
		this.projectTalkLayout = projectTalkLayout;
		this.projectTalkArticle = projectTalkArticle;
		this.topic60Layout = topic60Layout;
		this.topic60Article = topic60Article;
		this.fileLayout = fileLayout;
		this.studyTypeTwoLayout = studyTypeTwoLayout;
		this.dynamicLayout = dynamicLayout;
		this.moreTopicLayout = moreTopicLayout;
	}

	@Override
	public final void onClick(View v) {
		// The three study article entries share CMStudyArticleActivity and differ only by the int
		// type extra: 0, 1 or 2.
		if (v == studyTypeZeroLayout) {
			Intent intent = new Intent(owner.context, CMStudyArticleActivity.class);
			intent.putExtra("type", 0);
			owner.context.startActivity(intent);
		} else if (v == studyTypeOneLayout) {
			Intent intent = new Intent(owner.context, CMStudyArticleActivity.class);
			intent.putExtra("type", 1);
			owner.context.startActivity(intent);
		} else if (v == resourceLayout) {
			// The resource, project and dynamic list screens are opened with isFromRoot false.
			Intent intent = new Intent(owner.context, CMResourceCategroyActivity.class);
			intent.putExtra("isFromRoot", false);
			owner.context.startActivity(intent);
		} else if (v == projectLayout) {
			Intent intent = new Intent(owner.context, CMProjectListActivity.class);
			intent.putExtra("isFromRoot", false);
			owner.context.startActivity(intent);
		} else if (v == peopleLayout) {
			// The people, topic heat and project talk screens get their captured article's id
			// under the id extra.
			Intent intent = new Intent(owner.context, CMPeopleRecommendationActivity.class);
			intent.putExtra("id", peopleArticle.getId());
			owner.context.startActivity(intent);
		} else if (v == topicHeatLayout) {
			Intent intent = new Intent(owner.context, CMTopicHeatActivity.class);
			intent.putExtra("id", topicHeatArticle.getId());
			owner.context.startActivity(intent);
		} else if (v == projectTalkLayout) {
			Intent intent = new Intent(owner.context, CMProjectTalkActivity.class);
			intent.putExtra("id", projectTalkArticle.getId());
			owner.context.startActivity(intent);
		} else if (v == topic60Layout) {
			// The 60-second topic screen receives a new AppsArticle whose id is the captured
			// article's speak id, passed as the detail extra. putExtra with an object needs
			// AppsArticle to be Serializable or Parcelable.
			AppsArticle detail = new AppsArticle();
			detail.setId(topic60Article.getSpeakId());
			Intent intent = new Intent(owner.context, CMTopic60SecondsActivity.class);
			intent.putExtra("detail", detail);
			owner.context.startActivity(intent);
		} else if (v == fileLayout) {
			// The file list screen is started with no extras.
			Intent intent = new Intent(owner.context, CMFileListActivity.class);
			owner.context.startActivity(intent);
		} else if (v == studyTypeTwoLayout) {
			Intent intent = new Intent(owner.context, CMStudyArticleActivity.class);
			intent.putExtra("type", 2);
			owner.context.startActivity(intent);
		} else if (v == dynamicLayout) {
			Intent intent = new Intent(owner.context, CMDynamicListActivity.class);
			intent.putExtra("isFromRoot", false);
			owner.context.startActivity(intent);
		} else if (v == moreTopicLayout) {
			// The more topics list is opened with the title 更多话题 (more topics) and the filter
			// CM_FILTER_MORE_TOPIC.
			Intent intent = new Intent(owner.context, CMMoreListActivity.class);
			intent.putExtra("title", "更多话题");
			intent.putExtra("filter", "CM_FILTER_MORE_TOPIC");
			owner.context.startActivity(intent);
		}
	}
}
