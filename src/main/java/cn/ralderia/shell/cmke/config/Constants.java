/*
 * Holds app-wide string values as public static fields: share texts and templates, badge names,
 * statistic keys, detail-page keys, event names and many small numeric codes, plus a check for the
 * "-1" error code. No field is final, so an assignment anywhere changes the value for every later
 * reader. Numeric codes are strings and must be compared with equals, not ==.
 */
package cn.ralderia.shell.cmke.config;

public final class Constants {

	// APP 默认分享语
	public static String appShareIntroFull = "我正在使用星火社手机软件；这里可以讨论创业、梦想、投资、管理等话题，你也赶快来吧，通过www.xinghuo.example  下载软件注册，我等你！";
	public static String appShareIntro = "我正在使用星火社手机软件；这里可以讨论创业、梦想、投资、管理等话题，你也赶快来吧。";

	// 分享信息的默认语
	public static String shareTopicMessage = "嗨！我在星火社看到这条信息不错哦：【XXX】（分享自星火社http://www.xinghuo.example）";
	public static String shareMessage = "嗨！我在星火社看到这条信息不错哦：【XXX】";

	public static String cmkeWebsite = "http://www.xinghuo.example";

	public static String sampleImageUrl = "http://abc.jpg";

	// 徽章名
	public static String badgeChuan = "BADGE_CHUAN";
	/**
	 * The values of badgeWine and badgeSalon use words other than their field names (BADGE_JIU,
	 * BADGE_SHALONG), so search by value when tracing where they are used.
	 */
	public static String badgeWine = "BADGE_JIU";
	public static String badgeCase = "BADGE_CASE";
	public static String badgeSalon = "BADGE_SHALONG";
	public static String badgeDynamic = "BADGE_DYNAMIC";
	public static String badgeTopic = "BADGE_TOPIC";

	// 统计键
	public static String qandaCommentCountKey = "QandACommentCount";
	public static String memberAttentionCountKey = "memberAttentionCount";
	public static String memberDetailCountKey = "memberDetailCount";
	public static String memberSupportCountKey = "memberSupportCount";
	public static String projectCommentCountKey = "projectCommentCount";
	public static String projectSupportCountKey = "projectSupportCount";
	public static String projectVisitedCountKey = "projectVisitedCount";
	public static String collectProjectCountKey = "collectProjectCount";
	public static String dynamicOperationCountKey = "dynamicOperationCount";

	public static String numberOne = "1";
	public static String numberTwo = "2";
	public static String numberThree = "3";
	public static String numberFour = "4";
	public static String numberFive = "5";
	public static String numberSix = "6";

	// 分享标题与文案，XXXXX 为占位符
	public static String projectTitleTemplate="XXXXX的星火社项目";
	public static String projectShareText="XXXXX的创业项目，点点看，一起合伙创业吧。";
	public static String talentLabel="星火社人才";
	public static String homepageShareText="XXXXX的星火社主页，点点看，一起交流合作吧。";
	public static String offlineActivityLabel="线下活动";
	public static String offlineActivityShareText="星火社线下活动“XXXXX”，分享给你赶快去看看吧！";
	public static String hotTopicLabel="星火社热点话题";
	public static String hotTopicShareText="我在星火社看到一期很新颖的话题讨论“XXXXX”，分享给你赶快去看看吧！";
	public static String projectVisitLabel="星火社项目访谈";
	public static String projectVisitShareText="我在星火社看到一期很创新的项目访谈“XXXXX”，分享给你赶快去看看吧！";
	
	public static String talentRecommendLabel="星火社人才推荐";
	public static String talentRecommendShareText="我在星火社看到一期很优秀的人才推荐“XXXXX”，分享给你赶快去看看吧！";
	public static String cardTitle="XXXXX的星火社名片";
	public static String talentShareTextC="我在星火社看到一个很牛的创业人才“XXXXX”，分享给你赶快去看看吧！";
	
	/**
	 * Identical text to talentShareTextC, so choosing either one gives the same message.
	 */
	public static String talentShareTextB="我在星火社看到一个很牛的创业人才“XXXXX”，分享给你赶快去看看吧！";
	
	public static String investorShareText="我在星火社看到一个很牛的投资大咖“XXXXX”，分享给你赶快去看看吧！";
	public static String incubatorShareText="我在星火社看到一个很牛的孵化器“XXXXX”，分享给你赶快去看看吧！";
	
	public static String dynamicLabel="星火社动态";
	public static String dynamicTitle="XXXXX的动态";
	public static String dynamicShareText="我在星火社看到一个“XXXXX”新发了一条动态，很有意思哦，分享给你赶快去看看吧！";
	
	public static String voiceLabel="星火社创新60秒";
	public static String voiceShareText="我正在星火社收听语音话题节目创新60秒“XXXXX”，分享给你赶快去看看吧！";

	/**
	 * codeNumber1 to codeNumber15 hold "1" to "15" in order.
	 */
	public static String codeNumber1 = "1";
	public static String codeNumber2 = "2";
	public static String codeNumber3 = "3";
	public static String codeNumber4 = "4";
	public static String codeNumber5 = "5";
	public static String codeNumber6 = "6";
	public static String codeNumber7 = "7";
	public static String codeNumber8 = "8";
	public static String codeNumber9 = "9";
	public static String codeNumber10 = "10";
	public static String codeNumber11 = "11";
	public static String codeNumber12 = "12";
	public static String codeNumber13 = "13";
	public static String codeNumber14 = "14";
	public static String codeNumber15 = "15";

	/**
	 * Suffixes are two digits and zero-padded, so an int 3 must become "app03", not "app3", to
	 * match.
	 */
	public static String appCode01 = "app01";
	public static String appCode02 = "app02";
	public static String appCode03 = "app03";
	public static String appCode04 = "app04";
	public static String appCode05 = "app05";
	public static String appCode06 = "app06";
	public static String appCode07 = "app07";
	public static String appCode08 = "app08";
	public static String appCode09 = "app09";
	public static String appCode10 = "app10";
	public static String appCode11 = "app11";
	public static String appCode12 = "app12";
	public static String appCode13 = "app13";
	public static String appCode14 = "app14";
	public static String appCode15 = "app15";

	public static String zeroCode = "0";
	public static String oneCode = "1";
	/**
	 * Same value as oneCode, so the two compare equal and a received "1" cannot tell them apart.
	 */
	public static String oneCodeAlt = "1";
	public static String twoCode = "2";
	public static String threeCode = "3";
	public static String fourCode = "4";

	// keys for showing detail page
	public static String projectDetailPage = "ProjectDetail";
	public static String creatorDetailPage = "CreatorDetail";
	public static String fuhuaDetailPage = "FuhuaDetail";
	public static String investorDetailPage = "InvestorDetail";

	/**
	 * True only for exactly "-1". Null gives false without throwing, and " -1" or "-01" also give
	 * false.
	 */
	public static boolean isErrorCode(String code) {
		return code != null && code.equals("-1");
	}

	public static String isHotKey = "isHot";

	public static String emptyString = "";

	/**
	 * Values repeat across groups: "2" equals numberTwo, codeNumber2, twoCode, typeNumber2 and
	 * levelTwo alike, so a value alone cannot identify its group.
	 */
	public static String typeNumber1 = "1";
	public static String typeNumber2 = "2";
	public static String typeNumber3 = "3";
	public static String typeNumber4 = "4";
	public static String typeNumber5 = "5";
	public static String typeNumber6 = "6";
	public static String typeNumber7 = "7";
	public static String typeNumber8 = "8";
	public static String typeNumber9 = "9";
	public static String typeNumber10 = "10";
	public static String typeNumber11 = "11";
	public static String levelOne = "1";
	public static String levelTwo = "2";
	public static String levelThree = "3";

	public static String registerEvent = "android_register";
	public static String loginEvent = "android_login";
	public static String sendMessageEvent = "android_sendMsg";
}
