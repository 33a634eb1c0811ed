/*
 * Binds each row of a social feed list: a member's post with author, text with smileys, up to nine
 * pictures, like and comment counts, an optional recommendation card, and the lists of comments
 * and likes. getView reuses a row's views through a holder kept as the view tag, then copies those
 * views into adapter fields and fills them from the row's map of "article", "commentList" and
 * "zanList". Recommendation cards, pictures and the comment and like panels are hidden or shown on
 * every bind, so a recycled row never keeps the previous post's layout. Taps go to listener
 * objects that receive this adapter and the row's data; showAllComments changes how the comment
 * and like lists are cut short.
 */
package cn.ralderia.shell.cmke.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.DensityUtils;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.AppsFitnessImageView;
import cn.ralderia.shell.cmke.view.AppsFixTouchConsumeTextView;
import cn.ralderia.shell.cmke.view.AppsNoUnderLineURLSpan;
import cn.ralderia.shell.cmke.view.ClickableLinkMovementMethod;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 文章列表
 */
public final class DynamicFeedAdapter extends ArticleListAdapter {
    /**
     * These view fields are not tied to one row: each getView call overwrites them with the views
     * of the row being bound, so they only point at that row while getView runs.
     */
    private LinearLayout imgsLayout, imgs1Layout, imgs2Layout, imgs3Layout;
    private AppsFitnessImageView img1, img2, img3, img4, img5, img6, img7, img8, img9;
    private ImageView zanImage;
    private AppsFixTouchConsumeTextView replyText;
    private LinearLayout commentListLayout;
    private AppsFixTouchConsumeTextView zanText;
    private LinearLayout zanListLayout;
    private LinearLayout interactLayout; // 点赞、评论容器
    private ImageView approveImage;
    private AppsCacheImageView memberImage;
    private TextView memberName, zanCountText, commentCountText;
    /**
     * Package-private so the listener classes built with this adapter can reach it; it stays null
     * until setListener is called.
     */
    ArticleEventListener listener;
    private TextView contentText, levelText, companyText, jobText, releaseText;
    private LinearLayout recommendActivityLayout, recommendProjectLayout,
            recommendPeopleLayout, recommendNewsLayout;
    private RelativeLayout recommendActivityContentLayout,
            recommendProjectContentLayout, recommendPeopleContentLayout,
            recommendNewsContentLayout;
    private TextView recommendProjectNameText,//项目名称
            recommendProjectCategoryText, //项目类别
            recommendProjectNeedText, // 需求
            recommendProjectFundText;// 规模

    // 会议
    private TextView recommendActivityNameText, recommendActivityCityText, recommendActivityTimeText,
            recommendActivitySponsorText;
    private AppsCacheImageView recommendProjectLogoImage; // 项目logo
    private AppsCacheImageView recommendPeopleImage; // 头像
    // 资讯
    private TextView recommendNewsTitleText; // 主标题
    private AppsFitnessImageView recommendNewsImage;
    /* 人脉 */
    private TextView recommendPeopleNameText, //名字
            recommendPeopleLevelText, recommendPeopleLingyuText, //领域
            recommendPeopleFundText, recommendPeopleContentText;
    // 需要展开评论
    private boolean showAllComments = false;
    // 图片默认宽高
    private int[] imageSize = null;
    // 点赞、评论、分享
    private LinearLayout zanLayout, commentLayout, shareLayout;

    /**
     * Computes the default picture size once, from 80 by 80 passed to AppUtils.computeSize, and
     * passes it to every loadImageScaled call in getView.
     */
    public DynamicFeedAdapter(Context context, List list) {
        super(context, list);
        // 默认图片大小
        imageSize = AppUtils.computeSize(context, 80.0f, 80.0f);
    }

    /**
     * Sets the handler for article events; it only stores the reference and does not rebind any
     * rows.
     */
    public void setListener(ArticleEventListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is read only inside getView. Rows already on screen keep their old comment and like
     * text until they are bound again.
     */
    public void setShowAllComments(boolean showAllComments) {
        this.showAllComments = showAllComments;
    }

    /**
     * Each list element must be a Map holding an AppsArticle under "article" and non-null lists
     * under "commentList" and "zanList". The code calls size() on both lists and dereferences the
     * article without checks.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ArticleDetailViewHolder holder = null;
        // A fresh row is inflated and all its child views are looked up once; recycled rows skip
        // every findViewById call and read the cached holder instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_dynamic_list_cell, null);
            holder = new ArticleDetailViewHolder();
            // The holder's field names are generic and say nothing about role. The view ids on the
            // right decide each view's role, and the assignments further down must pair the same
            // holder fields with the matching adapter fields.
            holder.badgeImageView = (ImageView) convertView.findViewById(R.id.approveImageView);// 大V标志
            holder.photoImageView = (AppsCacheImageView) convertView.findViewById(R.id.memberImageView);// 圆形头像
            holder.captionText = (TextView) convertView.findViewById(R.id.contextTextView); // 发表
            holder.firstItemLayout = (LinearLayout) convertView.findViewById(R.id.imgsLayout); // 图片容器
            holder.secondItemLayout = (LinearLayout) convertView.findViewById(R.id.imgs1Layout);
            holder.thirdItemLayout = (LinearLayout) convertView.findViewById(R.id.imgs2Layout);
            holder.fourthItemLayout = (LinearLayout) convertView.findViewById(R.id.imgs3Layout);

            holder.firstFitnessImageView = (AppsFitnessImageView) convertView.findViewById(R.id.img1);
            holder.secondFitnessImageView = (AppsFitnessImageView) convertView.findViewById(R.id.img2);
            holder.thirdFitnessImageView = (AppsFitnessImageView) convertView.findViewById(R.id.img3);
            holder.fourthFitnessImageView = (AppsFitnessImageView) convertView.findViewById(R.id.img4);
            holder.fifthFitnessImageView = (AppsFitnessImageView) convertView.findViewById(R.id.img5);
            holder.sixthFitnessImageView = (AppsFitnessImageView) convertView.findViewById(R.id.img6);
            holder.seventhFitnessImageView = (AppsFitnessImageView) convertView.findViewById(R.id.img7);
            holder.eighthFitnessImageView = (AppsFitnessImageView) convertView.findViewById(R.id.img8);
            holder.ninthFitnessImageView = (AppsFitnessImageView) convertView.findViewById(R.id.img9);

            holder.fifteenthLabelText = (TextView) convertView.findViewById(R.id.releaseTextView);
            holder.sixteenthLabelText = (TextView) convertView.findViewById(R.id.zanCountTextView);
            holder.seventeenthLabelText = (TextView) convertView.findViewById(R.id.commentCountTextView);
            holder.firstRowLayout = (LinearLayout) convertView.findViewById(R.id.zanLayout);
            holder.secondRowLayout = (LinearLayout) convertView.findViewById(R.id.commentLayout);
            holder.thirdRowLayout = (LinearLayout) convertView.findViewById(R.id.shareLayout);

            holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.interactLayout);
            holder.middleLayout = (LinearLayout) convertView.findViewById(R.id.zanListLayout);
            holder.topLayout = (LinearLayout) convertView.findViewById(R.id.commentListLayout);
            holder.secondTouchTextView = (AppsFixTouchConsumeTextView) convertView.findViewById(R.id.replyTextView);
            holder.firstTouchTextView = (AppsFixTouchConsumeTextView) convertView.findViewById(R.id.zanTextView);
            holder.avatarImageView = (ImageView) convertView.findViewById(R.id.zanImageView);

            holder.footnoteText = (TextView) convertView.findViewById(R.id.memberNameTextView); //昵称
            holder.titleText = (TextView) convertView.findViewById(R.id.levelTextView); // 职位
            holder.subtitleText = (TextView) convertView.findViewById(R.id.companyTextView);// 公司
            holder.summaryText = (TextView) convertView.findViewById(R.id.jobTextView);
            // 推荐
            holder.headerContainer = (LinearLayout) convertView.findViewById(R.id.recommendActivityLayout);
            holder.bottomRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.recommendActivityContentLayout);
            holder.leftContainer = (LinearLayout) convertView.findViewById(R.id.recommendProjectLayout);
            holder.rightContainer = (LinearLayout) convertView.findViewById(R.id.recommendPeopleLayout);
            holder.footerContainer = (LinearLayout) convertView.findViewById(R.id.recommendNewsLayout);

            holder.leftRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.recommendProjectContentLayout);
            holder.rightRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.recommendPeopleContentLayout);
            holder.centerRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.recommendNewsContentLayout);

            holder.firstLabelText = (TextView) convertView.findViewById(R.id.recommendProjectNameTextView);
            holder.secondLabelText = (TextView) convertView.findViewById(R.id.recommendPeopleLVTextView);
            holder.thirdLabelText = (TextView) convertView.findViewById(R.id.recommendProjectCategorysStrTextView);
            holder.fourthLabelText = (TextView) convertView.findViewById(R.id.recommendProjectNeedTextView);
            holder.fifthLabelText = (TextView) convertView.findViewById(R.id.recommendProjectFundTextView);
            holder.sixthLabelText = (TextView) convertView.findViewById(R.id.recommendActivityNameTextView);
            holder.seventhLabelText = (TextView) convertView.findViewById(R.id.recommendActivityCityTextView);
            holder.eighthLabelText = (TextView) convertView.findViewById(R.id.recommendActivityTimeTextView);
            holder.ninthLabelText = (TextView) convertView.findViewById(R.id.recommendActivitySponsorTextView);
            holder.tenthLabelText = (TextView) convertView.findViewById(R.id.recommendPeopleNameTextView);
            holder.eleventhLabelText = (TextView) convertView.findViewById(R.id.recommendPeopleLingyuTextView);
            holder.twelfthLabelText = (TextView) convertView.findViewById(R.id.recommendPeopleFundTextView);
            holder.thirteenthLabelText = (TextView) convertView.findViewById(R.id.recommendPeopleContentTextView);
            holder.fourteenthLabelText = (TextView) convertView.findViewById(R.id.recommendNewsTitleTextView);

            holder.firstCoverImageView = (AppsCacheImageView) convertView.findViewById(R.id.recommendProjectLogoImageView);
            holder.secondCoverImageView = (AppsCacheImageView) convertView.findViewById(R.id.recommendPeopleImageView);
            holder.mainFitnessImageView = (AppsFitnessImageView) convertView.findViewById(R.id.recommendNewsImageView);

            // Storing the holder as the tag is what lets the else branch recover it when the list
            // hands this view back for another position.
            convertView.setTag(holder);
        } else {
            // The cast assumes every convertView passed in was inflated by this method, because
            // only those carry an ArticleDetailViewHolder tag.
            holder = (ArticleDetailViewHolder) convertView.getTag();
        }

        /*=========== 构建视图对象 ==============*/
        // 认证
        approveImage = holder.badgeImageView;
        // 头像
        memberImage = holder.photoImageView;
        // 昵称
        memberName = holder.footnoteText;
        // 内容
        contentText = holder.captionText;
        // 发表图片列表容器
        imgsLayout = holder.firstItemLayout;
        // The three row containers split the nine pictures into rows of three: imgs1Layout holds
        // pictures 1 to 3, imgs2Layout 4 to 6 and imgs3Layout 7 to 9, going by the visibility
        // rules below.
        imgs1Layout = holder.secondItemLayout;
        imgs2Layout = holder.thirdItemLayout;
        imgs3Layout = holder.fourthItemLayout;
        // 图片
        img1 = holder.firstFitnessImageView;
        img2 = holder.secondFitnessImageView;
        img3 = holder.thirdFitnessImageView;
        img4 = holder.fourthFitnessImageView;
        img5 = holder.fifthFitnessImageView;
        img6 = holder.sixthFitnessImageView;
        img7 = holder.seventhFitnessImageView;
        img8 = holder.eighthFitnessImageView;
        img9 = holder.ninthFitnessImageView;
        // 发表
        releaseText = holder.fifteenthLabelText;
        // 点赞数量
        zanCountText = holder.sixteenthLabelText;
        // 评论数量
        commentCountText = holder.seventeenthLabelText;
        // By the ids, bottomLayout is the interaction panel, middleLayout the like list and
        // topLayout the comment list. The holder names do not follow the on-screen order.
        interactLayout = holder.bottomLayout;
        zanListLayout = holder.middleLayout;
        commentListLayout = holder.topLayout;
        replyText = holder.secondTouchTextView;
        zanImage = holder.avatarImageView;
        zanText = holder.firstTouchTextView;

        // 认证
        levelText = holder.titleText;
        companyText = holder.subtitleText;
        jobText = holder.summaryText;

        // 项目
        recommendProjectLayout = holder.leftContainer;
        // 人脉
        recommendPeopleLayout = holder.rightContainer;
        // 资讯
        recommendNewsLayout = holder.footerContainer;
        // 活动
        recommendActivityLayout = holder.headerContainer;
        // 左
        recommendProjectContentLayout = holder.leftRelativeLayout;
        // 右
        recommendPeopleContentLayout = holder.rightRelativeLayout;
        // 中
        recommendNewsContentLayout = holder.centerRelativeLayout;

        // 项目
        recommendProjectNameText = holder.firstLabelText;
        recommendProjectCategoryText = holder.thirdLabelText;
        recommendProjectNeedText = holder.fourthLabelText;
        recommendProjectFundText = holder.fifthLabelText;

        // 人脉
        recommendPeopleNameText = holder.tenthLabelText;
        recommendPeopleLingyuText = holder.eleventhLabelText;
        recommendPeopleFundText = holder.twelfthLabelText;
        recommendPeopleContentText = holder.thirteenthLabelText;
        recommendNewsTitleText = holder.fourteenthLabelText;
        // 项目LOGO
        recommendProjectLogoImage = holder.firstCoverImageView;
        // 人脉
        recommendPeopleLevelText = holder.secondLabelText;
        recommendPeopleImage = holder.secondCoverImageView;
        // 资讯
        recommendNewsImage = holder.mainFitnessImageView;
        // 会议
        recommendActivityNameText = holder.sixthLabelText;
        recommendActivityContentLayout = holder.bottomRelativeLayout;
        recommendActivityCityText = holder.seventhLabelText;
        recommendActivitySponsorText = holder.ninthLabelText;
        recommendActivityTimeText = holder.eighthLabelText;
        /*================ END ===============*/

        // 取对应的数据
        Map<String, Object> map = (Map<String, Object>) this.list.get(position);
        // 取出对象
        AppsArticle article = (AppsArticle) map.get("article");
        // 评论列表
        List<AppsArticle> commentList = (List<AppsArticle>) map.get("commentList");
        // 点赞列表
        List<AppsArticle> zanList = (List<AppsArticle>) map.get("zanList");
        // 加载图片
        memberImage.loadImage(article.getMemberImg(),
                R.drawable.photo_default, position, 0.05f, article.getMemberId());
        // 名称
        memberName.setText(article.getMemberName());
        // 说说内容
        CharSequence content = SmileyParser.getInstance(context)
                .insertSmileysCopy(
                        article.getDesc(),
                        DensityUtils.dpToPx(context, 20.0f));
        // 内容
        contentText.setText(content);
        //加载时间
        releaseText.setText(article.getCreateTime());
        // 点赞数量
        zanCountText.setText(article.getZanCount());
        // 评论数量
        commentCountText.setText(article.getCommentCount());
        // 认证
        levelText.setText("");

        // 资讯
        recommendNewsLayout.setVisibility(View.GONE);
        // 项目
        recommendProjectLayout.setVisibility(View.GONE);
        // 人脉
        recommendPeopleLayout.setVisibility(View.GONE);
        // 活动
        recommendActivityLayout.setVisibility(View.GONE);
        // 显示推荐内容
        String iTypeStr = article.getiType();
        // All four card containers were set GONE just above, so at most one card shows. An iType
        // that is null or outside "1" to "6" leaves every card hidden. The value is trimmed before
        // it is compared.
        if (AppUtils.isEqualTrimmed(iTypeStr, "1")) { // 项目
            recommendProjectLayout.setVisibility(View.VISIBLE);
            String projectName = article.getiTypeTitle(); // 项目标题
            String projectLogo = article.getiTypeImg(); // 项目图片
            String categoryName = "行业标签：" + article.getiIndustryTagStr();// 所属行业
            String chengjie = "所在城市：" + article.getiArea(); // 所在城市
            String needName = "特色亮点：" + article.getiFeature(); // 特色亮点
            // 显示
            recommendProjectNameText.setText(projectName); // 项目名称
            recommendProjectCategoryText.setText(categoryName); // 所属行业
            // The city line goes into the view looked up by the project-need id, and the feature
            // line into the project-fund id view.
            recommendProjectNeedText.setText(chengjie); // 所属城市
            recommendProjectFundText.setText(needName);
            // 项目logo
            recommendProjectLogoImage.loadImage(projectLogo, position, 0.05f);
        } else if (AppUtils.isEqualTrimmed(iTypeStr, "2")) { // 人脉
            // Type "2" hides the content line but type "3" shows it in the same layout. Each
            // branch must set all three visibilities, or a recycled row would keep the other
            // type's state.
            recommendPeopleLayout.setVisibility(View.VISIBLE);
            // 人脉id
            String friendId = article.getiTypeId();
            // 人脉头像
            String friendPhoto = article.getiTypeImg();
            // 人脉名称name
            String friendName = article.getiTypeCompany();
            // 人脉希望标签(e-job)
            String friendLingyu = AppUtils.nullToEmpty(article.getiEjobStr());
            // 人脉投资领域(field)
            String friend_tzlingyu = "投资：" + AppUtils.nullToEmpty(article.getiFieldStr());
            // 显示控件
            recommendPeopleLingyuText.setVisibility(View.VISIBLE);
            recommendPeopleFundText.setVisibility(View.VISIBLE);
            recommendPeopleContentText.setVisibility(View.GONE);
            // 人脉
            recommendPeopleLingyuText.setText(friendLingyu); // 领域
            recommendPeopleFundText.setText(friend_tzlingyu); // 投资
            recommendPeopleNameText.setText(friendName);
            recommendPeopleLevelText.setText("");
            // 头像
            recommendPeopleImage.loadImage(friendPhoto,
                    R.drawable.photo_default, position, 0.05f, friendId);
        } else if (AppUtils.isEqualTrimmed(iTypeStr, "3")) { // 会议
            // Meetings reuse the people card, not a layout of their own. Contact name and job go
            // in the field line, the city goes in the fund line and the description goes in the
            // content line.
            recommendPeopleLayout.setVisibility(View.VISIBLE);
            // 活动id
            String meetingId = article.getiTypeId();
            // 活动头像
            String meetingPhoto = article.getiTypeImg();
            // 活动名称name
            String meetingName = article.getiTitle();
            // 位于
            String meeting_weiyu = article.getiCity();
            String meeting_contactPerson = article.getiEjobStr();
            String meetingMemberName = article.getiMemberName();
            // 简介
            String meeting_desc = article.getiTypeContents();
            // 显示控件
            recommendPeopleLingyuText.setVisibility(View.VISIBLE);
            recommendPeopleFundText.setVisibility(View.VISIBLE);
            recommendPeopleContentText.setVisibility(View.VISIBLE);
            // 会议
            recommendPeopleContentText.setText(meeting_desc);
            recommendPeopleNameText.setText(meetingName);
            recommendPeopleLingyuText.setText("联系：" + meetingMemberName + " " + meeting_contactPerson);
            recommendPeopleFundText.setText("位于：" + meeting_weiyu);
            recommendPeopleLevelText.setText("");
            // 头像
            recommendPeopleImage.loadImage(meetingPhoto,
                    R.drawable.photo_default, position, 0.05f, meetingId);
        } else if (AppUtils.isEqualTrimmed(iTypeStr, "4")) { // 活动
            // Only this card's text is set here; the activity card has no image load.
            recommendActivityLayout.setVisibility(View.VISIBLE);
            // 主办
            String sponsor_pl = "主办：" + article.getSponsor();
            // 标题
            String activity_title = article.getcTitle();
            String activity_city = "城市：" + article.getcCity();
            // 时间
            String activity_time = "时间：" + article.getHoldTime();
            recommendActivityNameText.setText(activity_title);
            recommendActivityCityText.setText(activity_city);
            recommendActivityTimeText.setText(activity_time);
            recommendActivitySponsorText.setText(sponsor_pl);
        } else if (AppUtils.isEqualTrimmed(iTypeStr, "5")) { // 资讯
            // Types "5" and "6" fill the same news card the same way, loading the image centred in
            // a 50 by 50 dp box.
            recommendNewsLayout.setVisibility(View.VISIBLE);
            String title_jm = article.getiTypeImg();
            String title_pl = article.getiTypeTitle();
            recommendNewsTitleText.setText(title_pl);
            recommendNewsImage.loadCenteredImage(title_jm, position,
                    new int[]{DensityUtils.dpToPx(context, 50.0f),
                            DensityUtils.dpToPx(context, 50.0f)});
        } else if (AppUtils.isEqualTrimmed(iTypeStr, "6")) { // 新闻
            recommendNewsLayout.setVisibility(View.VISIBLE);
            String title_photo = article.getiTypeImg();
            String title_name = article.getiTypeTitle();
            recommendNewsTitleText.setText(title_name);
            recommendNewsImage.loadCenteredImage(title_photo, position,
                    new int[]{DensityUtils.dpToPx(context, 50.0f),
                            DensityUtils.dpToPx(context, 50.0f)});
        }

        // 为项目设置点击事件
        OnClickListener projectClick = new ProjectOpenListener(this, article);
        // All four click listeners are set on every bind, hidden or not, so each card always opens
        // the article currently bound to this row and not a stale one from before recycling.
        recommendProjectContentLayout.setOnClickListener(projectClick);
        // 活动点击
        OnClickListener actionClick = new ActivityOpenListener(this, article);
        recommendActivityContentLayout.setOnClickListener(actionClick);
        // 人脉或者会议点击
        OnClickListener peopleMeetingClick = new ResourceOpenListener(this, article);
        recommendPeopleContentLayout.setOnClickListener(peopleMeetingClick);
        // 资讯
        OnClickListener newsClick = new ArticleClickListener(this, article);
        recommendNewsContentLayout.setOnClickListener(newsClick);

        // 具体公司
        String companyName = article.getMemberCompany();
        // 构建职位
        String companyJob = article.getMemberEJobStr();
        // The job label prefers the member's e-job string and falls back to the plain job field
        // when that string is null or empty.
        if (AppUtils.isNullOrEmpty(companyJob)) {
            companyJob = article.getMemberJob();
        }

        // reflag is taken before the company name is cut, and it only decides whether the "·"
        // separator is added between company and job.
        boolean reflag = AppUtils.isNullOrEmpty(companyJob);
        // 截取公司信息，控制字符串长度
        if (AppUtils.getCharCount(companyName) > 6
                && !AppUtils.isNullOrEmpty(companyJob)) {
            // With a job present, a company name longer than 6 characters is cut to 12 by
            // truncateToByteLength and gets "..." added. An 8-character name with a job becomes
            // the cut prefix plus "...".
            companyName = AppUtils.truncateToByteLength(companyName, 12) + "...";
        } else if (AppUtils.getCharCount(companyName) > 10) {
            // With no job, the name has more room: only names longer than 10 characters are cut,
            // to 20 by truncateToByteLength, with "..." added.
            companyName = AppUtils.truncateToByteLength(companyName, 20) + "...";
        } else {
            AppUtils.getCharCount(companyName);
        }
        // 构建所在公司和职位，没有公司时不显示
        jobText.setText(AppUtils.isNullOrEmpty(companyName) ? ""
                : (reflag ? companyName : companyName + "·")
                + (AppUtils.isNullOrEmpty(companyJob) ? "" : companyJob));

        // 点赞设置图标
        boolean isZan = AppUtils.toInteger(article.getIsZan()) > 0 ? true : false;
        // getIsZan is parsed by AppUtils.toInteger, and any value above zero counts as already
        // liked and picks the filled icon.
        if (isZan) { // 已点赞
            zanImage.setBackgroundResource(R.drawable.dt_032);
        } else { // 未点赞
            zanImage.setBackgroundResource(R.drawable.dt_03);
        }

        String[] imgs = null;
        String img = article.getImg();
        String originalImg = article.getImg();
        String coverImg = article.getCoverImg();
        int type;
        // The cover list wins for display when it is non-empty. type records the choice: 1 for
        // covers, 0 for the article's own pictures. This type later picks the last loadImageScaled
        // argument.
        if (!AppUtils.isNullOrEmpty(coverImg)) { // 封面
            type = 1;
        } else {
            coverImg = img;
            type = 0;
        }

        // With neither covers nor pictures, the whole picture block is hidden in the else branch
        // and imgs stays null for the tap callback.
        if (!AppUtils.isNullOrEmpty(coverImg)) {
            List<AppsFitnessImageView> imgViews = new ArrayList<AppsFitnessImageView>();
            imgViews.add(img1);
            imgViews.add(img2);
            imgViews.add(img3);
            imgViews.add(img4);
            imgViews.add(img5);
            imgViews.add(img6);
            imgViews.add(img7);
            imgViews.add(img8);
            imgViews.add(img9);

            imgsLayout.setVisibility(View.VISIBLE);

            // 显示的图片（封面优先），点击时使用原图
            String[] showImgs = coverImg.split(",");
            // Both fields hold comma-separated lists. The shown list may be covers, but imgs
            // always comes from the original pictures and is handed to the tap callback.
            imgs = originalImg.split(",");

            int len = showImgs.length;
            // Anything past the ninth entry is dropped, because there are only nine picture slots.
            len = len > 9 ? 9 : len;

            // Row count follows the number of pictures: 1 to 3 shows one row, 4 to 6 shows two, 7
            // to 9 shows all three. Five pictures give two rows, with slot 6 hidden by the loop
            // below.
            if (len <= 3) {
                imgs1Layout.setVisibility(View.VISIBLE);
                imgs2Layout.setVisibility(View.GONE);
                imgs3Layout.setVisibility(View.GONE);

            } else if (len > 3 && len <= 6) {
                imgs1Layout.setVisibility(View.VISIBLE);
                imgs2Layout.setVisibility(View.VISIBLE);
                imgs3Layout.setVisibility(View.GONE);
            } else if (len > 6) {
                imgs1Layout.setVisibility(View.VISIBLE);
                imgs2Layout.setVisibility(View.VISIBLE);
                imgs3Layout.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < len; i++) {
                AppsFitnessImageView imgView = imgViews.get(i);
                imgView.setVisibility(View.VISIBLE);
                String original_img = showImgs[i];
                if (type != 0) {
                    // The second argument is position * 10 + i, which gives each slot of a row its
                    // own value. For position 4 and the third picture (i = 2) it is 42. Covers
                    // pass 1 as the last argument and original pictures pass 2.
                    imgView.loadImageScaled(original_img, position * 10 + i,
                            imageSize, 1);
                } else {
                    imgView.loadImageScaled(original_img, position * 10 + i,
                            imageSize, 2);
                }
            }

            // 不需要显示下，隐藏掉
            for (int i = len; i < imgViews.size(); i++) {
                // Slots from len up to nine get showDrawable(null) and are hidden. A row recycled
                // from a post with more pictures therefore shows only this post's count.
                AppsFitnessImageView imgView = imgViews.get(i);
                imgView.showDrawable(null);
                imgView.setVisibility(View.GONE);
            }
        } else {
            // 隐藏图像
            imgsLayout.setVisibility(View.GONE);
        }

        // top:评论列表; middle:点赞列表
        // 判断是否显示菜单
        boolean isCommentEmpty = commentList.size() <= 0 ? true : false;
        boolean isZanEmpty = zanList.size() <= 0 ? true : false;
        // The whole comment and like panel is hidden only when both lists are empty; otherwise
        // each list is shown or hidden on its own below.
        boolean flag = isCommentEmpty && isZanEmpty; // 都为空
        if (flag) { // 都为空
            // 隐藏
            interactLayout.setVisibility(View.GONE);
        } else {
            // 显示
            interactLayout.setVisibility(View.VISIBLE);

            // 评论
            if (commentList.size() > 0) {
                commentListLayout.setVisibility(View.VISIBLE);
                // The first pass builds the plain text. Each comment becomes "name：text", or
                // "name回复target：text" when it has a reply target, and entries are joined with
                // "\n".
                String commentName = "";
                // 遍历评论
                for (int i = 0; i < commentList.size(); i++) {
                    // 记录对象
                    AppsArticle article2 = commentList.get(i);
                    // 评论内容
                    String desc = article2.getDesc();
                    // 昵称
                    String aName = article2.getMemberName();
                    // 回复的另外的人员
                    String bName = article2.getEmbracerName();
                    // 判断是否最后一个
                    if (i == commentList.size() - 1 && // 最后一个
                            (AppUtils.toInteger(article.getCommentCount()) <= 5 || showAllComments)) {
                        // 如果对方名称不为空
                        if (!AppUtils.isNullOrEmpty(bName)) {
                            // The last entry drops its newline only when no "查看全部" suffix will
                            // follow. That happens when the article's comment count is at most 5
                            // or showAllComments is set, so the suffix always starts on its own
                            // line.
                            commentName = commentName + aName + "回复" + bName + "：" + desc;
                        } else {
                            commentName = commentName + aName + "：" + desc;
                        }
                    } else { // 不为最后一个
                        // 如果对方名称不为空
                        if (!AppUtils.isNullOrEmpty(bName)) {
                            commentName = commentName + aName + "回复" + bName + "：" + desc + "\n";
                        } else {
                            commentName = commentName + aName + "：" + desc + "\n";
                        }
                    }
                }

                // 是否大于N条评论
                String commentCount = article.getCommentCount();
                if (AppUtils.toInteger(commentCount) > 5 && !showAllComments) {
                    // With more than 5 comments and the list not expanded, "查看全部N条评论" is added
                    // after the shown comments. N is the raw count string, so the span lengths
                    // below use its character length.
                    commentName = commentName + "查看全部" + commentCount + "条评论";
                }

                // 显示列表
                SpannableString replySpannableString = new SpannableString(commentName);

                // The second pass walks the same comments and lays spans over the text from the
                // first pass. totalLen is the start of the current entry, so its sums must match
                // the first pass's layout character for character, or spans land on the wrong
                // text.
                int totalLen = 0;
                // 遍历评论
                for (int i = 0; i < commentList.size(); i++) {
                    // 记录对象
                    AppsArticle article2 = commentList.get(i);
                    // 评论内容
                    String desc = article2.getDesc();
                    // 昵称
                    String aName = article2.getMemberName();
                    // 对方回复的人昵称
                    String bName = article2.getEmbracerName();

                    // 评论或回复点击事件
                    AppsNoUnderLineURLSpan replySpan1 = new AppsNoUnderLineURLSpan("http://" + i + ".htm");
                    // 回调监听
                    replySpan1.setListener(new CommenterNameAction(this,
                            article2));

                    // Each comment gets three link spans: one on the author's name, one on the
                    // reply target and one on the comment text. All three carry listeners built
                    // from this comment's AppsArticle.
                    AppsNoUnderLineURLSpan replySpan2 = new AppsNoUnderLineURLSpan("http://" + i + ".htm");
                    // 回调监听
                    replySpan2.setListener(new ReplyTargetNameAction(this,
                            article2));

                    // 执行回复;点赞；评论
                    AppsNoUnderLineURLSpan replySpan3 = new AppsNoUnderLineURLSpan("http://" + i + ".htm");
                    // 回调监听
                    replySpan3
                            .setListener(new CommentTextAction(
                                    this, article, article2, commentList));
                    // 如果对方名称不为空
                    if (!AppUtils.isNullOrEmpty(bName)) {
                        // 评论点击事件
                        replySpannableString.setSpan(replySpan1, 0 + totalLen,
                                aName.length() + totalLen,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 设置评论文件的颜色
                        replySpannableString
                                .setSpan(
                                        new ForegroundColorSpan(
                                                context.getResources()
                                                        .getColor(
                                                                R.color.color_dynamic_hight_light)),
                                        0 + totalLen, aName.length() + totalLen,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // 回复
                        // 设置颜色
                        replySpannableString
                                .setSpan(
                                        replySpan2,
                                        aName.length() + 2 + totalLen,
                                        aName.length() + 2 + bName.length()
                                                + totalLen,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        replySpannableString
                                .setSpan(
                                        new ForegroundColorSpan(
                                                context.getResources()
                                                        .getColor(
                                                                R.color.color_dynamic_hight_light)),
                                        aName.length() + 2 + totalLen,
                                        aName.length() + 2 + bName.length()
                                                + totalLen,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        // 评论内容
                        replySpannableString
                                .setSpan(
                                        replySpan3,
                                        aName.length() + 2 + bName.length()
                                                + 1 + totalLen,
                                        aName.length() + 2 + bName.length()
                                                + 1 + desc.length() + totalLen,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        replySpannableString
                                .setSpan(
                                        new ForegroundColorSpan(
                                                context.getResources()
                                                        .getColor(
                                                                R.color.color_default_darkgray)),
                                        aName.length() + 2 + bName.length()
                                                + 1 + totalLen,
                                        aName.length() + 2 + bName.length()
                                                + 1 + desc.length() + totalLen,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // With a reply target, an entry takes a + 2 ("回复") + b + 1 ("：") + d + 1
                        // (newline) characters. Author "Li", target "Wu" and text "hi" give
                        // "Li回复Wu：hi\n", which is 10 characters, so the next entry starts 10
                        // later.
                        totalLen = totalLen + aName.length() + 2 + bName.length() + desc.length() + 2;
                    } else {
                        // 评论点击事件
                        replySpannableString.setSpan(replySpan1, 0 + totalLen,
                                aName.length() + totalLen,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 设置评论文件的颜色
                        replySpannableString
                                .setSpan(
                                        new ForegroundColorSpan(
                                                context.getResources()
                                                        .getColor(
                                                                R.color.color_dynamic_hight_light)),
                                        0 + totalLen, aName.length() + totalLen,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // 评论内容

                        replySpannableString
                                .setSpan(
                                        replySpan3,
                                        aName.length() + 1 + totalLen,
                                        aName.length() + 1 + desc.length()
                                                + totalLen,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        replySpannableString.setSpan(
                                new ForegroundColorSpan(context.getResources()
                                        .getColor(R.color.color_default_darkgray)),
                                aName.length() + 1 + totalLen, aName.length()
                                        + 1 + desc.length() + totalLen,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // Without a reply target, an entry takes a + 1 ("：") + d + 1 (newline)
                        // characters. "Li：hi\n" moves totalLen on by 6. On the last entry this
                        // overcounts by the missing newline, but totalLen is only read again when
                        // a newline was written.
                        totalLen = totalLen + aName.length() + desc.length() + 2;
                    }
                }

                //查看所有评论数
                if (AppUtils.toInteger(commentCount) > 5 && !showAllComments) {
                    // 查看所有评论
                    AppsNoUnderLineURLSpan replySpan = new AppsNoUnderLineURLSpan("http://all.htm");
                    // 回调监听
                    replySpan.setListener(new AllCommentsAction(this,
                            article));

                    // 查看所有评论 设置
                    replySpannableString.setSpan(replySpan, totalLen, totalLen + 4 + commentCount.length() + 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置颜色
                    replySpannableString
                            .setSpan(
                                    new ForegroundColorSpan(context
                                            .getResources().getColor(
                                                    R.color.color_dynamic_hight_light)),
                                    totalLen, totalLen + 4 + commentCount.length()
                                            + 3,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                // 可点击的文本链接, 包括评论、回复、查看所有评论
                replyText.setText(replySpannableString);
                // Spans in the string only receive taps once this movement method is attached;
                // without it the names and texts would show coloured but do nothing.
                replyText.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            } else {// 没有评论
                // 隐藏评论列表
                commentListLayout.setVisibility(View.GONE);
            }

            // 点赞列表
            if (zanList.size() > 0) {
                // Like names are joined with "," and every name becomes a highlighted link with
                // its own LikerNameAction.
                zanListLayout.setVisibility(View.VISIBLE);
                // 点赞拼装
                String showZanName = "";
                for (int i = 0; i < zanList.size(); i++) {
                    // 获取对象
                    AppsArticle article2 = zanList.get(i);
                    // 昵称
                    String bName = article2.getMemberName();

                    if (i != zanList.size() - 1) {
                        showZanName += (bName + ",");
                    } else {
                        showZanName += (bName);
                    }
                }

                String zanCount = article.getZanCount();
                if (AppUtils.toInteger(zanCount) > 5 && !showAllComments) {
                    // The " 等N人" suffix is added when the like count exceeds 5 and the list is not
                    // expanded; it gets no span, so it is plain, untappable text.
                    showZanName += " 等" + zanCount + "人";
                }
                // 显示点赞
                SpannableString zanSpannableString = new SpannableString(showZanName);

                int totalLen = 0;
                // 列表
                for (int i = 0; i < zanList.size(); i++) {
                    // 对象
                    AppsArticle article2 = zanList.get(i);
                    String bName = article2.getMemberName();

                    // 点赞内部的用户名称点击
                    AppsNoUnderLineURLSpan commentSpan1 = new AppsNoUnderLineURLSpan("http://" + i + ".htm");
                    // 回调监听
                    commentSpan1.setListener(new LikerNameAction(
                            this, article2));

                    // Each name span runs from totalLen over the name's length. Names "Li" and
                    // "Zhang" sit at 0 to 2 and 3 to 8, with the comma at 2 skipped.
                    zanSpannableString.setSpan(commentSpan1, 0 + totalLen,
                            bName.length() + totalLen,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    zanSpannableString.setSpan(
                            new ForegroundColorSpan(context.getResources()
                                    .getColor(R.color.color_dynamic_hight_light)),
                            0 + totalLen, bName.length() + totalLen,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    // Adding one skips the "," after the name, which keeps totalLen in step with
                    // the joined string.
                    totalLen = totalLen + bName.length() + 1;
                }

                // 显示内容
                zanText.setText(zanSpannableString);
                zanText.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            } else {
                // 没有点赞列表
                zanListLayout.setVisibility(View.GONE);
            }
        }

        // The like, comment and share buttons are read from the holder here, after the panels are
        // bound. By id, firstRowLayout is zanLayout, secondRowLayout is commentLayout and
        // thirdRowLayout is shareLayout.
        zanLayout = holder.firstRowLayout;
        commentLayout = holder.secondRowLayout;
        shareLayout = holder.thirdRowLayout;
        // 回调函数
        ResourceActionListener callback = new ResourceActionListener(this,
                article, zanList, commentList, imgs);
        // One callback per row serves the three action buttons, the author avatar and all nine
        // picture slots. It holds the row's article, both lists and the original picture array,
        // which is null when the post has no pictures.
        zanLayout.setOnClickListener(callback);
        commentLayout.setOnClickListener(callback);
        shareLayout.setOnClickListener(callback);
        // 头像
        memberImage.setOnClickListener(callback);
        // 添加图片点击事件
        this.img1.setOnClickListener(callback);
        img2.setOnClickListener(callback);
        img3.setOnClickListener(callback);
        img4.setOnClickListener(callback);
        img5.setOnClickListener(callback);
        img6.setOnClickListener(callback);
        img7.setOnClickListener(callback);
        img8.setOnClickListener(callback);
        img9.setOnClickListener(callback);

        // The returned row is the same view that was inflated or recycled; its holder tag stays
        // attached for the next reuse.
        return convertView;
    }
}
