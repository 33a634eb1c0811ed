/*
 * Home screen adapter that renders one composite cell from a map of sections rather than from the
 * list. setData stores the map and refreshes the list. getView inflates the cell if needed, sizes
 * the two serial tiles, and fills images and text for the talents, topic, interview and two serial
 * entries. It then routes every tappable area to one MenuClickListener. Until setData is called
 * with a non-null map, the cell is returned without being filled.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

public final class HomeListAdapter extends ArticleListAdapter {
	/**
	 * Pair from AppUtils.computeSize with base values 145 and 72; index 0 becomes the width and
	 * index 1 the height of both serial tiles in getView.
	 */
	private int[] largeCellSize = null;
	private int[] smallCellSize = null;
	/**
	 * Section map read by the keys article, topic, projectInterview, serialize and
	 * talentsRecommend; null until setData is called.
	 */
	private Map data = null;

	public HomeListAdapter(Context context, List list) {
		super(context, list);
		this.largeCellSize = AppUtils.computeSize(context, 145.0F, 72.0F);
		this.smallCellSize = AppUtils.computeSize(context, 146.0F, 41.0F);
	}

	/**
	 * 设置数据
	 */
	public final void setData(Map data) {
		// Replaces the whole map; notifyDataSetChanged makes the list call getView again, so the
		// cell picks up the new sections.
		this.data = data;
		this.notifyDataSetChanged();
	}

	@Override
	public final View getView(int index, View cellView, ViewGroup group) {
		// Only a null cell is inflated; a recycled cell is reused, and every widget below is
		// looked up again on each call because no holder is kept.
		if (cellView == null) {
			cellView = LayoutInflater.from(this.context).inflate(
					R.layout.adapter_home_list_cell, null);
		}
		// With no map set, the cell goes back unfilled, showing whatever the layout or a previous
		// bind left in it.
		if (this.data != null) {
			// 找到介绍布局
			ViewUtils.getInstance();
			AppsCacheImageView peoplePhotoView = (AppsCacheImageView) cellView
					.findViewById(R.id.peoplePhotoImageView);
			ViewUtils.getInstance();
			AppsCacheImageView chuanPhotoView = (AppsCacheImageView) cellView
					.findViewById(R.id.chuanPhotoImageView);
			ViewUtils.getInstance();
			AppsCacheImageView jobPhotoView = (AppsCacheImageView) cellView
					.findViewById(R.id.jobPhotoImageView);
			ViewUtils.getInstance();
			AppsCacheImageView interviewPhotoView = (AppsCacheImageView) cellView
					.findViewById(R.id.interviewImageView);
			RelativeLayout chuanLayout = ViewUtils.getInstance()
					.findRelativeLayout(cellView, R.id.chuanLayout);
			RelativeLayout jobLayout = ViewUtils.getInstance()
					.findRelativeLayout(cellView, R.id.jobLayout);
			RelativeLayout morePeopleLayout = ViewUtils.getInstance()
					.findRelativeLayout(cellView, R.id.morePeopleLayout);
			RelativeLayout studyPlaceLayout1 = ViewUtils.getInstance()
					.findRelativeLayout(cellView, R.id.studyPlaceLayout1);
			RelativeLayout studyPlaceLayout2 = ViewUtils.getInstance()
					.findRelativeLayout(cellView, R.id.studyPlaceLayout2);
			RelativeLayout studyPlaceLayout3 = ViewUtils.getInstance()
					.findRelativeLayout(cellView, R.id.studyPlaceLayout3);
			RelativeLayout studyPlaceLayout4 = ViewUtils.getInstance()
					.findRelativeLayout(cellView, R.id.studyPlaceLayout4);
			LinearLayout peopleRecommendLayout = ViewUtils.getInstance().findLinearLayout(cellView,
					R.id.peopleRecommendLayout);
			RelativeLayout moreTopicLayout = ViewUtils.getInstance()
					.findRelativeLayout(cellView, R.id.moreTopicLayout);
			RelativeLayout moreProjectLayout = ViewUtils.getInstance()
					.findRelativeLayout(cellView, R.id.moreProjectLayout);
			RelativeLayout peopleLayout = ViewUtils.getInstance().findRelativeLayout(cellView,
					R.id.peopleLayout);
			LinearLayout topicLayout = ViewUtils.getInstance().findLinearLayout(cellView,
					R.id.topicLayout);
			RelativeLayout projectLayout = ViewUtils.getInstance()
					.findRelativeLayout(cellView, R.id.projectLayout);
			TextView uNameTextView = ViewUtils.getInstance().findTextView(
					cellView, R.id.uNameTextView);
			TextView peopleBrowseCountTextView = ViewUtils.getInstance()
					.findTextView(cellView, R.id.peopleBrowseCountTextView);
			TextView peopleTimesTextView = ViewUtils.getInstance().findTextView(
					cellView, R.id.peopleTimesTextView);
			TextView peopleTitleTextView = ViewUtils.getInstance().findTextView(
					cellView, R.id.peopleTitleTextView);
			TextView talentsIntroTextView = ViewUtils.getInstance()
					.findTextView(cellView, R.id.talentsIntroTextView);
			TextView topicJoinCountTextView = ViewUtils.getInstance()
					.findTextView(cellView, R.id.topicJoinCountTextView);
			TextView topicTimesTextView = ViewUtils.getInstance().findTextView(
					cellView, R.id.topicTimesTextView);
			TextView topicTitleTextView = ViewUtils.getInstance().findTextView(
					cellView, R.id.topicTitleTextView);
			TextView topicContentTextView = ViewUtils.getInstance()
					.findTextView(cellView, R.id.topicContentTextView);
			TextView interviewBrowseCountTextView = ViewUtils.getInstance()
					.findTextView(cellView, R.id.interviewBrowseCount);
			TextView interviewTitleTextView = ViewUtils.getInstance()
					.findTextView(cellView, R.id.interviewTitleTextView);
			TextView interviewIntroTextView = ViewUtils.getInstance()
					.findTextView(cellView, R.id.interviewIntroTextView);
			TextView chuanBrowseCountTextView = ViewUtils.getInstance()
					.findTextView(cellView, R.id.chuanBrowseCountTextView);
			TextView chuanTitleTextView = ViewUtils.getInstance().findTextView(
					cellView, R.id.chuanTitleTextView);
			TextView jobBrowseCountTextView = ViewUtils.getInstance()
					.findTextView(cellView, R.id.jobBrowseCountTextView);
			TextView jobTitleTextView = ViewUtils.getInstance().findTextView(
					cellView, R.id.jobTitleTextView);
			// Both tiles must sit in a RelativeLayout parent, otherwise these casts throw
			// ClassCastException.
			RelativeLayout.LayoutParams chuanDisplayParams = (RelativeLayout.LayoutParams) chuanLayout
					.getLayoutParams();
			RelativeLayout.LayoutParams jobDisplayParams = (RelativeLayout.LayoutParams) jobLayout
					.getLayoutParams();
			// 设置大块文章尺寸
			chuanDisplayParams.width = this.largeCellSize[0];
			chuanDisplayParams.height = this.largeCellSize[1];
			jobDisplayParams.width = this.largeCellSize[0];
			jobDisplayParams.height = this.largeCellSize[1];
			// 设置布局参数
			chuanLayout.setLayoutParams(chuanDisplayParams);
			// Reassigning the edited params requests a new layout; changing their fields alone
			// would not resize the tiles.
			jobLayout.setLayoutParams(jobDisplayParams);
			// 获取文章数据
			AppsArticle homeArticle = (AppsArticle) this.data.get("article");
			AppsArticle ceremonyInfo = (AppsArticle) this.data.get("topic");
			AppsArticle projectInterviewAppsArticle = (AppsArticle) this.data
					.get("projectInterview");
			List serialize = (List) this.data.get("serialize");
			AppsArticle talentsRecommend = (AppsArticle) this.data
					.get("talentsRecommend");
			// serialize must hold at least two AppsArticle entries: index 0 feeds the chuan tile
			// and index 1 the job tile, and a shorter list throws IndexOutOfBoundsException.
			AppsArticle serialize1 = (AppsArticle) serialize.get(0);
			AppsArticle serialize2 = (AppsArticle) serialize.get(1);

			String talentsImg = talentsRecommend.getTalentsImg();
			String projectInterviewImg = projectInterviewAppsArticle
					.getCoverImg();
			String serialize1Img = serialize1.getImg();
			String serialize2Img = serialize2.getImg();

			// Each section's image comes from its own getter: the talents image, the two serial
			// images and the interview cover, each with its own drawable resource and a distinct
			// second argument from 0 to 3.
			peoplePhotoView.setImage(talentsImg, 0, R.drawable.cmgc_00);
			chuanPhotoView.setImage(serialize1Img, 1, R.drawable.cmgc_08);
			jobPhotoView.setImage(serialize2Img, 2, R.drawable.cmgc_09);
			interviewPhotoView.setImage(projectInterviewImg, 3,
					R.drawable.cmgc_10);
			// 设置标题和内容
			uNameTextView.setText(talentsRecommend.getuName());
			peopleBrowseCountTextView.setText(talentsRecommend.getBrowseCount());
			// Issue label built around the times value, so times 12 reads 第12期.
			peopleTimesTextView
					.setText("第" + talentsRecommend.getTimes() + "期");
			peopleTitleTextView.setText(talentsRecommend.getTitle());
			talentsIntroTextView.setText(talentsRecommend.getTalentsIntro());

			topicJoinCountTextView.setText(ceremonyInfo.getJoinCount());
			topicContentTextView.setText(ceremonyInfo.getContent());
			// Same label pattern as the talents one but with a trailing space, so times 3 gives
			// "第3期 ".
			topicTimesTextView.setText("第" + ceremonyInfo.getTimes() + "期 ");
			topicTitleTextView.setText(ceremonyInfo.getTitle());

			interviewBrowseCountTextView
					.setText(projectInterviewAppsArticle.getBrowseCount());
			interviewTitleTextView
					.setText(projectInterviewAppsArticle.getTitle());
			interviewIntroTextView.setText(projectInterviewAppsArticle
					.getIntro());

			// Serial tiles append 人看过 to the count, so 25 shows as 25人看过, while the talents and
			// interview counts above are shown without a suffix.
			chuanBrowseCountTextView.setText(serialize1.getBrowseCount()
					+ "人看过");
			chuanTitleTextView.setText(serialize1.getArticleTitle());
			jobBrowseCountTextView.setText(serialize2.getBrowseCount() + "人看过");
			jobTitleTextView.setText(serialize2.getArticleTitle());
			/**
			 * 监听事件
			 */
			MenuClickListener menuListener = new MenuClickListener(this,
					chuanLayout, jobLayout, morePeopleLayout,
					moreProjectLayout, peopleLayout, talentsRecommend,
					topicLayout, ceremonyInfo, projectLayout,
					projectInterviewAppsArticle, studyPlaceLayout1, homeArticle,
					studyPlaceLayout2, studyPlaceLayout3, studyPlaceLayout4, moreTopicLayout);
			chuanLayout.setOnClickListener(menuListener);
			jobLayout.setOnClickListener(menuListener);
			morePeopleLayout.setOnClickListener(menuListener);
			moreTopicLayout.setOnClickListener(menuListener);
			moreProjectLayout.setOnClickListener(menuListener);
			peopleLayout.setOnClickListener(menuListener);
			topicLayout.setOnClickListener(menuListener);
			projectLayout.setOnClickListener(menuListener);

			// The four study place areas receive no text or images from the map; only click
			// handling is attached to them.
			studyPlaceLayout1.setOnClickListener(menuListener);
			studyPlaceLayout2.setOnClickListener(menuListener);
			studyPlaceLayout3.setOnClickListener(menuListener);
			studyPlaceLayout4.setOnClickListener(menuListener);
			
		}
		// Returned in both cases, so the list always receives a view, filled or not.
		return cellView;
	}
}
