/*
 * Holds one server record as a flat bag of hundreds of mostly String fields, and builds such
 * objects from JSON text or parsed JSON objects. The parsers walk a JSON object's keys and,
 * through ReflectUtil.getField, store each value's string form in the field whose name equals the
 * key. A key with no such field is skipped, so a new key is captured by adding a same-named String
 * field here. toPageList wraps a whole response into a Map: the top-level object under "article",
 * one list per recognised list key, and a few scalar paging values, recursing for nested maps.
 * Static factories build synthetic chat-list rows, and compareTo puts the row with member id "41"
 * first and orders the rest by lastDateYear, newest first.
 */
package cn.ralderia.shell.cmke.vo;

import android.content.Context;

import cn.ralderia.shell.cmke.data.ChatHistoryCache;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ReflectUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p> 文章对象 </p>
 */
public class AppsArticle extends OldAppsArticle implements Serializable, Comparable {

	/**
	 * Returns the fixed serialization version, 1, and reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Pinned to 1 so Java serialization does not derive a version from the class shape; adding a
	 * field below then does not by itself make earlier serialized objects fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Fields from here down to uName have no initializer, so they read as null until a setter or a
	 * matching JSON key fills them. From id onward, fields start as empty strings. That is why
	 * getSearchInfos prints the text null for an unset financingStage but an empty slot for an
	 * unset city.
	 */
	private String advantage;
	private String advisorComment;
	private String advisorId;
	private String bigImg;
	private String bpStatus;
	private String browseCount;// 浏览数
	private String cNum;
	private String competitiveness;
	private String competitivenessStr;
	private String conceptContent;
	private String conceptTitle;
	private String contentSize;
	private String courseId;
	private String coverImg;
	private String createTimeStr;
	private String crowdTag;
	private String crowdTagStr;
	private String deviceExpense;
	private String eNum;
	private String effect;
	private String embracerImg;
	private String enterId;
	private String equityTransfer;// 股权转让
	private String equityTransferStr;
	private String financingFund;
	private String financingFundStr;
	private String financingStage;// 融资阶段
	private String financingStageStr;
	private String iandhContent;
	private String iandhTitle;
	private String implementation;
	private String interviewer;
	private String interviewerImg;
	private String isEnroll;
	private String isFinish;
	private String isFinishStr;
	private String isProfit;
	private String isProfitStr;
	private String isSupport;
	private String isTalk;
	private String lastFinancing;
	private String lastFinancingName;
	private String laterPerson;
	private String marketValue;
	private String modelTag;
	private String modelTagStr;
	private String opType;
	private String openTime;
	private String operationExpense;
	private String originator;// 创始人
	private String pTips;
	private String pTipsStr;
	private String painPoint;// 痛点
	private String permissionPwd;
	private String personNum;
	private String piAdvantageContent;// 优势内容
	private String piAdvantageTitle;// 优势标题
	private String piPlanContent;// 计划内容
	private String piPlanTitle;// 计划标题
	private String piProfitContent;// 利润内容
	private String piProfitTitle;// 利润标题
	private String piProgressContent;
	private String piProgressTitle;
	private String piProjectContent;// 项目内容
	private String piProjectTitle;// 项目标题
	private String piTeamContent;// 团队内容
	private String piTeamTitle;// 团队标题
	private String pinYinName;
	private String pointOne;
	private String pointTwo;
	private String ppts;
	private String productProgress;
	private String profitModel;
	private String projectExpense;
	private String projectTagStr;
	private String promotion;
	private String qDesc;
	private String qImgs;
	private String rise;
	private String sandsContent;
	private String sandsTitle;
	private String scale;
	private String score;
	private String speakId;
	private String strategy;
	private String supportOne;
	private String supportPoin;
	private String supportTwo;
	private String tName;
	private String talentsImg;
	private String talentsIntro;
	private String teamPic;
	private String teamTag;
	private String teamTagStr;
	private String times;
	/**
	 * Set from the JSON key "title" by the reflective copy. toPageList also puts the same
	 * top-level value into its map under "title", so it is readable from either place.
	 */
	private String title;
	private String transferOption;
	private String uName;
	private String userNumStr;
	/**
	 * Starts as an empty string rather than null. toPageList(String) also copies the top-level
	 * "id" into its map, so the value ends up both here and in that map.
	 */
	private String id = "";
	private String name = "";
	private String imageUrl = "";
	private String content = "";
	private String member = "";
	private String experience = "";
	private String heat = "";// 热度
	private String need = "";
	/**
	 * headerType and showType are ints. The reflective JSON copy only ever passes a String to
	 * Field.set, which throws for an int field. That exception is swallowed, so JSON keys with
	 * these names leave 0 in place and only the setters change them.
	 */
	private int headerType = 0;
	private int showType = 0;
	/**
	 * Defaults to true, so every freshly built row, including each one the static factories make,
	 * counts as clickable until setCanClick(false) is called. Being a boolean, it cannot be
	 * changed from JSON.
	 */
	private boolean canClick = true;
	private String userImg = "";
	private String progress = "";
	private String support = "";
	private String creatorName = "";
	private String creatorId = "";
	private String columnName = "";
	private String columnName2 = "";
	private String projectId = "";
	private String fund = "";
	private String userJob = "";
	private String area = "";
	private String userId = "";
	private String userName = "";
	private String isHot = "";
	private String parentId = "";
	/**
	 * compareTo pins a row whose trimmed value is "41". createServiceArticle, createShareArticle
	 * and createTianjiaArticle store "41", "-1" and "-2" here, so the three synthetic rows can be
	 * told apart by this field alone.
	 */
	private String memberId = "";
	private String createTime = "";
	private String userPic = "";
	private String remark = "";
	private String contents = "";
	private String soundsRemark = "";
	private String projectType = "";
	private String commentary = "";
	private String isComplain = "";
	private String isIsvoted = "";
	private String members = "";
	private String isCollected = "";
	private String demand = "";
	private String demand2 = "";
	private String category = "";
	/**
	 * isvotedCount, complainCount and collectCount have getters that rewrite an empty string to
	 * "0" and store it back. commentCount gets no such treatment and can still read as empty.
	 */
	private String isvotedCount = "";
	private String complainCount = "";
	private String commentCount = "";
	private String collectCount = "";
	private String memberImg = "";
	private String memberName = "";
	private String memberType = "";
	private String sex = "";
	private String memberCategorys = "";
	private String pmName = "";
	private String pmDesc = "";
	private String pmCategory = "";
	private String pmCategoryId = "";
	private String pmJob = "";
	private String pmJobStr = "";
	private String pmCategoryName = "";
	private String projectImg = "";
	private String categorys = "";
	private String demandStr = "";
	private String demand2Str = "";
	private String categorysStr = "";
	private String categoryStr = "";
	private String senderId = "";
	private String receiverId = "";
	private String contentType = "";// 类型
	private String contentLength = "";
	private String senderImg = "";
	private String isCanTalk = "";// 是否能发起聊天
	private String addressRemark = "";
	private String senderName = "";
	private String contentId = "";
	/**
	 * messagId and messageId are separate fields, each reached only by a JSON key spelled exactly
	 * like it. A response that sends one spelling leaves the other at its empty default.
	 */
	private String messagId = "";
	private String messageId = "";
	private String memberCategorysStr = "";
	private String dreamId = "";
	private String photoId = "";
	/**
	 * iType and itype, like iTypeId and itypeId below, differ only in case. The reflective lookup
	 * uses the key as sent, so each field is reached only by its exact spelling and both can hold
	 * different values at once.
	 */
	private String iType = "";
	private String itype = "";
	private String iTypeTitle = "";
	private String iTypeCompany = "";
	private String iTypeImg = "";
	private String iTypeLv = "";
	private String iTypeColumnName = "";
	private String iTypeId = "";
	private String itypeId = "";
	private String iTypeContents = "";
	private String shareLink = "";
	private String shareLink2 = "";
	private String width = "";
	private String height = "";
	private String isFirstChat = "";
	/**
	 * Sort key compareTo uses for every row whose memberId is not "41". A larger parsed time sorts
	 * earlier, so a row updated at 10:00 comes before one updated at 09:00 on the same day.
	 */
	private String lastDateYear = "";
	private String createTimeYear = "";
	private String lbs = "";
	private String desc = "";
	private String aid = "";
	private String num = "";
	private String phone = "";
	private String password = "";
	private String captcha = "";
	private String feedback = "";
	private String guest = "";
	private String cCity = "";
	private String cTitle = "";
	private String holdTime = "";
	private String cMinContent = "";
	private String time = "";
	private String joinCount = "";
	private String cHoldAddress = "";
	private String cContent = "";
	private String isApply = "";
	private String lbsX = "";// x轴坐标
	private String lbsY = "";// y轴坐标
	private String errorMsg = "";
	private String isEnd = "";
	private String cSummary = "";
	private String contactName = "";
	private String contactPhone = "";
	/**
	 * Begins with a capital Q, so only a JSON key spelled QandACommentCount reaches it by
	 * reflection. The getter and setter names do not show this exact case.
	 */
	private String QandACommentCount = "";
	private String memberAttentionCount = "";
	private String memberDetailCount = "";
	private String memberSupportCount = "";
	private String projectCommentCount = "";
	private String projectSupportCount = "";
	private String projectVisitedCount = "";
	private String collectProjectCount = "";
	private String pTypeId = "";
	private String rId = "";
	private String pType = "";
	private String ptype = "";
	private String sId = "";
	private String messageKey = "";
	private String investorType = "";
	private String identityCard = "";
	private String intro = "";
	private String articleId = "";
	private String articleTitle = "";
	private String articleType = "";
	private String articleTypeId = "";
	private String img = "";
	private String advisorImg = "";
	private String advisorName = "";
	private String advisorType = "";
	private String canEdit = "";
	private String feature = "";
	private String superiority = "";
	private String placing = "";
	private String manifesto = "";
	private String city = "";
	private String openid = "";
	private String access_token = "";
	private String scope = "";
	private String company = "";
	private String friendCount = "";
	private String selCount = "";
	private String weixin = "";
	private String uname = "";
	private String propaganda = "";
	private String accessory = "";
	private String friend = "";
	private String shareImg = "";
	/**
	 * isAdv and fromLogin are booleans, so JSON keys with these names cannot set them: the
	 * reflective copy passes a String, which Field.set rejects. They change only through setAdv
	 * and setFromLogin.
	 */
	private boolean isAdv = false;
	private boolean fromLogin = false;
	private String aMemberId = "";
	private String aMemberName = "";
	private String aMemberImg = "";
	private String isZan = "";
	private String zanCount = "";
	private String embracerName = "";
	private String embracerId = "";
	private String qaId = "";
	private String second = "";
	private String info = "";
	private String listCount = "";
	private String integral = "";
	private String lv = "";
	private String memberJob = "";
	private String memberEJobStr = "";
	private String memberCompany = "";
	private String schoolName = "";
	private String schoolId = "";
	private String dataType = "";
	private String service = "";
	/**
	 * service and serivce are separate fields with separate accessors. Each receives only the JSON
	 * key spelled exactly like it, so code that reads one spelling never sees a value sent under
	 * the other.
	 */
	private String serivce = "";
	private String isNews = "";
	private String ppt = "";
	private String managementName = "";
	private String management = "";
	private String managementImg = "";
	private String bulletin = "";
	private String dynamicCount = "";
	private String tieCount = "";
	private String activityCount = "";
	private String clickCount = "";
	private String flag = "";
	private String qanda = "";
	private String article = "";
	private String editMember = "";
	private String share = "";
	private String qandaTxt = "";
	private String articleTxt = "";
	private String editMemberTxt = "";
	private String shareTxt = "";
	private String friendTxt = "";
	private String qandaTitle = "";
	private String editMemberTitle = "";
	private String shareTitle = "";
	private String friendTitle = "";
	private String itypeStr = "";
	private String isEditMember = "";
	private String appShareLink = "";
	private String ids = "";
	private String memberImgs = "";
	private String chatCount = "";// 聊天总数
	private String isService = "";
	private String serviceTxt = "";
	private String memberServiceTxt = "";
	private String projectServiceTxt = "";
	private String day = "";
	private String next = "";
	private String lastSignTime = "";
	private String txt1 = "";
	private String isSigning = "";
	private String sponsor = "";
	private String mNum = "";
	private String tStyle = "";
	private String tType = "";
	private String userAmount = "";
	private String profit = "";// 盈利
	private String industryTag = "";
	private String industryTagStr = "";
	private String financing = "";
	private String financingStr = "";
	private String yInvestCount = "";
	private String yInvestCountStr = "";
	private String sInvestLimit = "";
	private String sInvestLimitStr = "";
	private String fixedPhone = "";
	private String rim = "";
	private String rimStr = "";
	private String facility = "";
	private String facilityStr = "";
	private String condition = "";
	private String conditionStr = "";
	private String serviceProject = "";// 服务项目
	private String serviceProjectStr = "";
	private String capital = "";
	private String capitalStr = "";
	private String screensNo = "";
	private String screensNoStr = "";
	private String free = "";
	private String freeStr = "";
	private String sysTipsId = "";
	private String answer = "";
	private String sTitle = "";
	private String projectCreateTime = "";
	private String personNumStr = "";
	private String community = "";
	private String userNum = "";
	private String projectTag = "";
	private String solve = "";
	private String competitor = "";// 竞争对手
	private String extension = "";
	private String extensionStr = "";
	private String projectBP = "";// 项目BP
	private String projectBP2 = "";// 项目BP2
	private String company1 = "";
	private String company2 = "";
	private String company3 = "";
	private String companyIn1 = "";
	private String companyIn2 = "";
	private String companyIn3 = "";
	private String companyJob1 = "";
	private String companyJob2 = "";
	private String companyJob3 = "";
	private String companyJobStr1 = "";
	private String companyJobStr2 = "";
	private String companyJobStr3 = "";
	private String identity = "";
	private String projectStatus = "";
	private String isBp = "";
	private String isEnter = "";
	private String field = "";
	private String fieldStr = "";
	private String iIndustryTagStr = "";
	private String iFeature = "";
	private String iArea = "";
	private String iFieldStr = "";
	private String iEjobStr = "";
	private String iTitle = "";
	private String iCity = "";
	private String iMemberName = "";
	private String bpId = "";
	private String isInviteEnter = "";
	private String isDemandBp = "";
	private String dateVersion = "";
	private String isInfoFinished = "";
	private String canEditProject = "";// 是否能编辑
	private String showMediaTab = "";
	private String showActivityTab = "";
	private String key = "";
	private String android1 = "";
	private String android2 = "";
	private String isManager = "";
	private String shareId = "";
	private String shareType = "";
	private String shareDesc = "";
	private String isInterest = "";
	private String isAttention = "";
	private String isMeet = "";
	private String message = "";
	private String activityPostCount = "";
	private String activityApplyCount = "";
	private String cmkNo = "";
	private String mediaName = "";
	private String pTitle = "";
	private String pInfo = "";
	private String wanted = "";
	private String isProjectVersion = "";
	private String tipVersion = "";
	private String previous = "";
	private String progressStr = "";
	private String userAmountStr = "";
	private String profitStr = "";
	private String mNumStr = "";
	private String website = "";
	private String receiveMessage = "";
	/**
	 * Starts as an empty ArrayList, so it is non-null until setItemList(null) is called. JSON
	 * cannot fill it, because Field.set rejects a String for a List field. toPageList(JSONObject)
	 * instead returns parsed itemList entries in its map.
	 */
	private List itemList = new ArrayList();
	private boolean isPinyinCha = false;
	/**
	 * isMore and isLoadingMore mark the synthetic row built by createMoreArticle. Both start
	 * false, so every row parsed from JSON has isMore false.
	 */
	private boolean isMore = false;
	private boolean isLoadingMore = false;
	private boolean isLastOne = false;
	private boolean isHeader = false;
	private boolean isComment = false;
	private boolean isDetail = false;
	private boolean isTeacher = false;
	/**
	 * isSending and isSendingFail back accessors that override the superclass's. Code that holds
	 * the row as an OldAppsArticle therefore reads and writes these two fields.
	 */
	private boolean isSending = false;
	private boolean isSendingFail = false;
	private boolean isCustomerService = false;
	/**
	 * An int, so it stays 0 unless setCustomerServiceDrawableId is called. The reflective JSON
	 * copy cannot assign a String to it.
	 */
	private int customerServiceDrawableId = 0;
	private String job = "";
	private String columnType = "";
	private String memberPic = "";
	private String projectName = "";// 项目名称
	private String dreamName = "";// 梦想名称
	private String source = "";
	/**
	 * mType and mtype are two fields that differ only in case, read through getmType and getMtype
	 * respectively. A JSON key fills only the one matching its exact spelling.
	 */
	private String mType = "";
	private String mtype = "";
	private String lastDate = "";
	private String msgContent = "";
	private String unRead = "";
	private String unReadNum = "";
	private String collectArticleCount = "";// 收藏的文章数
	private String collectMemberCount = "";// 收藏的会员数
	private String collectDreamCount = "";// 收藏的梦想数
	private String projectCount = "";
	private String dreamCount = "";// 梦想数
	private String messageCount = "";
	private String personNeed = "";
	private String notice = "";

	/**
	 * Builds a row with no data, flagged isMore with isLoadingMore false. Every other field keeps
	 * its default, so memberId and lastDateYear are empty strings.
	 */
	public static AppsArticle createMoreArticle() {
	  AppsArticle article = new AppsArticle() ;
	  article.setMore(true) ;
	  article.setLoadingMore(false);
	  return article ;
	}

	/**
	 * <p>描述：创建客服对话 </p>
	 * @return
	 */
	public static AppsArticle createServiceArticle(Context context) {
		// The fields are set before the cache call, so the object handed to
		// ChatHistoryCache.upsertChat already carries the name, the member id "41" that compareTo
		// keeps first, and photoId "1".
		AppsArticle article = new AppsArticle();
		article.setMemberName("创梦秘书");
		article.setMemberId("41");
		article.setPhotoId("1");
		// Passes the context, this row, the member id LoginSession reports for the context, and
		// true. The row passed to the cache is the same object returned to the caller.
		ChatHistoryCache.getInstance().upsertChat(context, article, LoginSession.getCurrentMemberId(context), true);
		return article;
	}

	/**
	 * <p>描述：创建一条分享信息 </p>
	 * @return
	 */
	public static AppsArticle createShareArticle() {
		// Invitation row with contentType "1" and memberId "-1". Unlike createServiceArticle,
		// nothing is written to the chat cache, and lastDateYear keeps its empty default.
		AppsArticle article = new AppsArticle();
		article.setContentType("1");
		article.setMsgContent("邀请您的创业小伙伴一起微聊吧...");
		article.setMemberName("邀请好友");
		article.setMemberId("-1");
		return article;
	}

	/**
	 * <p>描述：创建添加好友对话 </p>
	 * @return
	 */
	public static AppsArticle createTianjiaArticle() {
		// Same shape as the share row, but with memberId "-2", so callers can tell the two
		// synthetic rows apart by member id. Neither matches the "41" pin in compareTo.
		AppsArticle article = new AppsArticle();
		article.setContentType("1");
		article.setMsgContent("和您的好友一起创梦吧...");
		article.setMemberName("我的好友");
		article.setMemberId("-2");
		return article;
	}

	/**
	 * <p>描述：json字符串转文章 </p>
	 * @param jsonString
	 * @return
	 */
	public static AppsArticle toAppsArticle(String jsonString) {
		// Starts null so that a parse failure, caught below, returns null rather than a half-built
		// object. An array string such as one starting with "[" cannot become a JSONObject and
		// therefore yields null.
		AppsArticle article = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			article = new AppsArticle();
			// names() gives null for an object with no keys. An empty object therefore yields a
			// blank article holding only default values, not an exception.
			JSONArray names = jsonObject.names();
			if (names != null) {
				for (int i = 0; i < names.length(); i++) {
					String filedName = new StringBuilder(
							String.valueOf(names.getString(i))).toString();
					try {
						// Per-key failures are caught just below and ignored. A key with no
						// matching field, or a field that is not a String, is skipped while the
						// remaining keys are still copied.
						Field field = ReflectUtil.getField(article, filedName);
						// setAccessible(true) lets the copy write private fields. Without it
						// Field.set would throw IllegalAccessException for each key, each would be
						// swallowed, and the object would stay blank.
						field.setAccessible(true);
						// Every value is stored as its string form. A JSON number 12 becomes "12",
						// true becomes "true", a nested object or array becomes its JSON text, and
						// a JSON null becomes the text "null".
						field.set(article, jsonObject.get(filedName) + "");
					} catch (Exception ee) {
					}
				}
			}
		} catch (Exception e) {
			// Only a failure to parse jsonString lands here, because per-key errors are swallowed
			// above. The half-built object is dropped and null is returned.
			e.printStackTrace();
			article = null;
		}
		return article;
	}

	/**
	 * <p>描述：json转集合AppsArticle </p>
	 * @param jsonString
	 * @return
	 */
	public static List toArray(String jsonString) {
		// Starts empty and is never reset to null, so callers always get a list. A parse failure
		// returns it empty, and a failure partway through keeps the elements already added.
		List list = new ArrayList();
		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			for (int i = 0; i < jsonArray.length(); i++) {
				// getJSONObject throws when an element is not an object. The outer catch then ends
				// the loop, so an array holding an object, then a number, then another object
				// returns only the first element's article.
				JSONObject json = jsonArray.getJSONObject(i);
				if (json != null) {
					// toArticle applies the same reflective key-to-field copy as toAppsArticle,
					// but starts from an already parsed object instead of text.
					AppsArticle article = toArticle(json);
					if (article != null) {
						list.add(article);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * <p>描述：json对象转文章 </p>
	 * @param jsonObject
	 * @return
	 */
	public static AppsArticle toArticle(JSONObject jsonObject) {
		// Same key-to-field copy as toAppsArticle, on an already parsed object. A null jsonObject
		// makes names() throw; the outer catch turns that into a null result, which every caller
		// in this class checks for before using the article.
		AppsArticle article = null;
		try {
			article = new AppsArticle();
			// An object with no keys gives null here, so the loop is skipped and the blank default
			// article is returned.
			JSONArray names = jsonObject.names();
			if (names != null) {
				for (int i = 0; i < names.length(); i++) {
					String filedName = new StringBuilder(
							String.valueOf(names.getString(i))).toString();
					try {
						// The lookup uses the key exactly as sent, so "itype" and "iType" reach
						// different fields. A key with no same-named field throws, is swallowed,
						// and is skipped.
						Field field = ReflectUtil.getField(article, filedName);
						field.setAccessible(true);
						// Writes String values only. int, boolean and List fields reject them, the
						// exception is swallowed, and those fields keep their defaults: headerType
						// stays 0 and canClick stays true whatever the JSON says.
						field.set(article, jsonObject.get(filedName) + "");
					} catch (Exception ee) {
					}
				}
			}
		} catch (Exception e) {
			// Only failures outside the per-key loop reach here. The article built so far is
			// discarded and null is returned.
			e.printStackTrace();
			article = null;
		}
		return article;
	}

	/**
	 * <p>描述：json数组转集合 </p>
	 * @param jsonString
	 * @return
	 */
	public static List toColumnList(String jsonString) {
		// Unlike toArray, this returns null rather than a partial list when the text is not a JSON
		// array or an element is not an object: the catch resets list to null.
		List list = null;
		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			list = new ArrayList();
			// An empty array skips the loop and returns an empty list, so a null result from this
			// method always means a failure.
			if (jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject json = jsonArray.getJSONObject(i);
					if (json != null) {
						AppsArticle article = toArticle(json);
						if (article != null) {
							list.add(article);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}

	/**
	 * <p>描述：json转集合list </p>
	 * @param jsonString
	 * @return
	 */
	public static List toList(String jsonString) {
		// Expects an outer object holding a "pageList" array and returns only that array's
		// elements as articles, ignoring every other key of the outer object.
		List list = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			list = new ArrayList();
			// getJSONArray throws when pageList is absent or is not an array, so the method then
			// returns null. A present but empty pageList gives an empty list.
			JSONArray jsonArray = jsonObject.getJSONArray("pageList");
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject json = jsonArray.getJSONObject(i);
					if (json != null) {
						AppsArticle article = toArticle(json);
						if (article != null) {
							list.add(article);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}

	/**
	 * <p>描述：json转集合Map </p>
	 * @param jsonString
	 * @return
	 */
	public static Map toPageList(String jsonString) {
		// Starts null. Any exception below sets it back to null, including one from a single bad
		// list element, a non-array list value or a non-numeric pageNum, so callers get either a
		// complete map or null.
		Map map = null;
		try {
			new StringBuilder(String.valueOf(jsonString)).append(" |").toString() ;
			// Anything but a JSON object fails to parse here, so an array string returns null.
			JSONObject jsonObject = new JSONObject(jsonString);
			map = new HashMap();
			// The whole top-level object is also copied field by field into one article. Scalar
			// keys such as title or message are then readable from the "article" entry as well as
			// from the map entries added at the end.
			AppsArticle article = toArticle(jsonObject);
			// Stored before the local article is reused for list items below. Reassigning the
			// local does not change this entry, so "article" always holds the top-level object.
			map.put("article", article);

			// Each list block runs only when its key is present. An absent key leaves no entry and
			// an empty array maps to an empty list, so callers must check for a null entry before
			// iterating.
			if(jsonObject.has("pageList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("pageList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						// A non-object element makes getJSONObject throw. Unlike in toArray, the
						// exception escapes to the outer catch, so one bad element in any list
						// discards the whole map.
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				// The list keeps the array's order: an array of three objects gives three articles
				// in positions 0, 1 and 2.
				map.put("pageList", list);
			}

			// Same pattern as pageList: each element becomes an AppsArticle through toArticle, and
			// the list is stored under the key it was read from.
			if(jsonObject.has("contentList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("contentList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("contentList", list);
			}

			// mlist is handled again near the end. That later block rebuilds the list from the
			// same array and replaces this entry, so the map holds one mlist list either way.
			if(jsonObject.has("mlist")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("mlist");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("mlist", list);
			}

			// Each question entry is a plain article. Keys without a same-named field here are
			// dropped silently by the reflective copy.
			if(jsonObject.has("questionList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("questionList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("questionList", list);
			}

			// Answer entries are parsed the same way. A member answer's fields must match names in
			// this class to survive the copy.
			if(jsonObject.has("memberAnswerList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("memberAnswerList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("memberAnswerList", list);
			}

			// Even tag entries become AppsArticle objects, so only tag keys matching field names
			// here are kept.
			if(jsonObject.has("tags")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("tags");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("tags", list);
			}

			// Each message element is copied by reflection like any other row. Keys named like
			// senderId, receiverId or contentType land in their same-named fields.
			if(jsonObject.has("messageList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("messageList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("messageList", list);
			}

			// retList follows the same present-key rule: the entry exists only when the response
			// carries the key.
			if(jsonObject.has("retList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("retList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("retList", list);
			}

			// The JSONObject overload of toPageList also reads commentList under the same key. A
			// nested commentMap therefore exposes its comments the same way as the top level does.
			if(jsonObject.has("commentList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("commentList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("commentList", list);
			}

			// zanList is likewise read by both overloads, so top-level and nested maps use one key
			// for it.
			if(jsonObject.has("zanList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("zanList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("zanList", list);
			}

			// Member entries are parsed into the same class as articles. The fields filled depend
			// only on which keys each element carries.
			if(jsonObject.has("memberList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("memberList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("memberList", list);
			}

			if(jsonObject.has("tipsList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("tipsList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("tipsList", list);
			}

			// projectList elements fill whichever project-related fields match their keys;
			// unmatched keys vanish.
			if(jsonObject.has("projectList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("projectList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("projectList", list);
			}

			if(jsonObject.has("articleList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("articleList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("articleList", list);
			}

			// dreamList, like every object list here, aborts the whole map if any element is not a
			// JSON object.
			if(jsonObject.has("dreamList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("dreamList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("dreamList", list);
			}

			if(jsonObject.has("proList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("proList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("proList", list);
			}
			// aList and the later alist are distinct keys because JSON keys are case-sensitive.
			// Each gets its own entry, and both can appear in one map.
			if(jsonObject.has("aList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("aList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("aList", list);
			}
			// aList2 is read exactly like aList and stored under its own key.
			if(jsonObject.has("aList2")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("aList2");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("aList2", list);
			}
			// Unlike every other list here, imgList holds plain strings: each element is read with
			// getString and no AppsArticle is built. Callers must treat its entries as String, not
			// AppsArticle.
			if(jsonObject.has("imgList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("imgList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						String json = jsonArray.getString(i);
						if (json != null) {
								list.add(json);
						}
					}
				}
				map.put("imgList", list);
			}

			// jobList elements are parsed as articles under the usual present-key rule.
			if(jsonObject.has("jobList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("jobList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("jobList", list);
			}

			if(jsonObject.has("studyList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("studyList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("studyList", list);
			}

			// salonList is parsed the same way. An absent key leaves map.get("salonList") null.
			if(jsonObject.has("salonList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("salonList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("salonList", list);
			}

			if(jsonObject.has("caseList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("caseList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("caseList", list);
			}

			if(jsonObject.has("topicList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("topicList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("topicList", list);
			}

			// advertList elements are ordinary articles. The isAdv flag stays false on them
			// because reflection cannot set a boolean.
			if(jsonObject.has("advertList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("advertList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("advertList", list);
			}

			if(jsonObject.has("proposerList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("proposerList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("proposerList", list);
			}

			// The serialize key is parsed again after prompt. The second pass rebuilds an equal
			// list from the same array and overwrites this entry.
			if(jsonObject.has("serialize")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("serialize");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("serialize", list);
			}


			// topic is a single object, not an array, so it becomes one AppsArticle. getJSONObject
			// throws if the value is an array or a string, and that discards the whole map.
			if(jsonObject.has("topic")){
				JSONObject json = jsonObject.getJSONObject("topic");
				if (json != null) {
					article = toArticle(json);
					map.put("topic", article);
				}
			}

			// prompt is handled like topic: one nested object becomes one article stored under its
			// own key.
			if(jsonObject.has("prompt")){
				JSONObject json = jsonObject.getJSONObject("prompt");
				if (json != null) {
					article = toArticle(json);
					map.put("prompt", article);
				}
			}

			// Second serialize block. The entry put earlier under this key is replaced by a
			// freshly built list with the same contents.
			if(jsonObject.has("serialize")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("serialize");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("serialize", list);
			}

			// gList, clist, alist, plist, elist, ilist and slist below all follow the same
			// object-array pattern, each stored under its own exact key.
			if(jsonObject.has("gList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("gList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("gList", list);
			}

			if(jsonObject.has("clist")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("clist");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("clist", list);
			}

			if(jsonObject.has("alist")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("alist");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("alist", list);
			}

			if(jsonObject.has("plist")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("plist");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("plist", list);
			}

			if(jsonObject.has("elist")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("elist");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("elist", list);
			}

			if(jsonObject.has("ilist")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("ilist");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("ilist", list);
			}

			if(jsonObject.has("slist")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("slist");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("slist", list);
			}

			// Second mlist block. It replaces the earlier mlist entry with a new list built from
			// the same array.
			if(jsonObject.has("mlist")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("mlist");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("mlist", list);
			}

			// stage2List is parsed as articles and stored only when present.
			if(jsonObject.has("stage2List")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("stage2List");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("stage2List", list);
			}

			// columnList elements are parsed as articles and kept in array order.
			if(jsonObject.has("columnList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("columnList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("columnList", list);
			}


			// topic is read a second time. This pass puts the article only when toArticle returns
			// non-null, replacing the entry stored by the earlier topic block.
			if(jsonObject.has("topic")){
				JSONObject errObj = jsonObject.getJSONObject("topic");
				article = toArticle(errObj);
				if(article != null){
					map.put("topic", article);
				}
			}

			// A single nested object becomes one article under projectInterview. An absent key
			// leaves no entry.
			if(jsonObject.has("projectInterview")){
				JSONObject errObj = jsonObject.getJSONObject("projectInterview");
				article = toArticle(errObj);
				if(article != null){
					map.put("projectInterview", article);
				}
			}

			// talentsRecommend is handled the same way: one object, one article, its own key.
			if(jsonObject.has("talentsRecommend")){
				JSONObject errObj = jsonObject.getJSONObject("talentsRecommend");
				article = toArticle(errObj);
				if(article != null){
					map.put("talentsRecommend", article);
				}
			}

			// The nested object is converted by the JSONObject overload, which reads only
			// pageList, contentList, itemList, commentList and zanList plus the scalar keys. A
			// failure inside it is caught there and returns null, so the entry is left out while
			// this outer map is still returned.
			if(jsonObject.has("commentMap")){
				JSONObject errObj = jsonObject.getJSONObject("commentMap");
				Map errMap = toPageList(errObj);
				if(errMap != null){
					map.put("commentMap", errMap);
				}
			}

			// Each element of pageList2 becomes a whole Map rather than an article, with its own
			// "article" entry and sub-lists. An element whose conversion returns null is left out
			// instead of failing this map.
			if (jsonObject.has("pageList2")) {
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("pageList2");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							Map errMap = toPageList(json);
							if (errMap != null) {
								list.add(errMap);
							}
						}
					}
				}
				map.put("pageList2", list);
			}

			// getInt accepts a number or numeric text but throws for other text, which turns the
			// whole result into null. pageNum, pageSize and totalRecord are stored as Integer
			// values.
			if(jsonObject.has("pageNum")){
				map.put("pageNum", jsonObject.getInt("pageNum"));
			}
			if(jsonObject.has("pageSize")){
				map.put("pageSize", jsonObject.getInt("pageSize"));
			}
			if(jsonObject.has("totalRecord")){
				map.put("totalRecord", jsonObject.getInt("totalRecord"));
			}

			// String scalars are stored only when their key is present, so map.get returns null
			// for an absent key.
			if(jsonObject.has("columnIcon")){
				map.put("columnIcon", jsonObject.getString("columnIcon"));
			}

			if(jsonObject.has("updateTime")){
				map.put("updateTime", jsonObject.getString("updateTime"));
			}

			// msgCount is stored as an Integer, read the same way as the paging values.
			if(jsonObject.has("msgCount")){
				map.put("msgCount", jsonObject.getInt("msgCount"));
			}

			// The top-level message also reaches the "article" entry's message field through
			// reflection, so both places hold the same text.
			if(jsonObject.has("message")){
				map.put("message", jsonObject.getString("message"));
			}

			// title is duplicated the same way: once as this map entry and once in the top-level
			// article's title field.
			if(jsonObject.has("title")){
				map.put("title", jsonObject.getString("title"));
			}
			if(jsonObject.has("coverBigImg")){
				map.put("coverBigImg", jsonObject.getString("coverBigImg"));
			}
			// width is read with getInt and passed through AppUtils.toInteger before unboxing, so
			// the map holds an Integer. The top-level article's width field holds the same value
			// as a String.
			if(jsonObject.has("width")){
				map.put("width", AppUtils.toInteger(Integer.valueOf(jsonObject.getInt("width"))).intValue());
			}

			// height is read the same way as width and also lands as a String in the top-level
			// article.
			if(jsonObject.has("height")){
				map.put("height", AppUtils.toInteger(Integer.valueOf(jsonObject.getInt("height"))).intValue());
			}
			if(jsonObject.has("coverImg")){
				map.put("coverImg", jsonObject.getString("coverImg"));
			}
			if(jsonObject.has("miniTitle")){
				map.put("miniTitle", jsonObject.getString("miniTitle"));
			}
			if(jsonObject.has("miniContent")){
				map.put("miniContent", jsonObject.getString("miniContent"));
			}
			// The map holds id as read by getString, and the "article" entry holds the same value
			// in its id field.
			if(jsonObject.has("id")){
				map.put("id", jsonObject.getString("id"));
			}
		} catch (Exception e) {
			// Any failure after the map was created still discards it, so a malformed response and
			// a single malformed element look the same to callers.
			e.printStackTrace();
			map = null;
		}
		return map;
	}

	/**
	 * <p>描述：json转集合Map </p>
	 * @param jsonObject
	 * @return
	 */
	public static Map toPageList(JSONObject jsonObject) {
		// Narrower variant for an already parsed object, used for commentMap and pageList2
		// entries. It reads only pageList, contentList, itemList, commentList and zanList plus
		// pageNum, pageSize, totalRecord, columnIcon, updateTime, msgCount, message and title.
		Map map = null;
		try {
			map = new HashMap();
			AppsArticle article = toArticle(jsonObject);
			// The top-level object goes under "article" first. As in the String variant, reusing
			// the local article below does not touch this entry.
			map.put("article", article);

			// Missing keys leave no entry. An element that is not an object throws and makes the
			// whole method return null.
			if(jsonObject.has("pageList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("pageList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("pageList", list);
			}

			if(jsonObject.has("contentList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("contentList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("contentList", list);
			}

			// Only this overload reads itemList. The parsed list goes into the map because the
			// List field itemList cannot be filled by the reflective String copy.
			if(jsonObject.has("itemList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("itemList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("itemList", list);
			}

			if(jsonObject.has("commentList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("commentList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("commentList", list);
			}

			if(jsonObject.has("zanList")){
				List list = new ArrayList();
				JSONArray jsonArray = jsonObject.getJSONArray("zanList");
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject json = jsonArray.getJSONObject(i);
						if (json != null) {
							article = toArticle(json);
							if (article != null) {
								list.add(article);
							}
						}
					}
				}
				map.put("zanList", list);
			}

			// Scalars are read as in the String variant. width, height, coverImg, miniTitle,
			// miniContent and id are not copied into this map.
			if(jsonObject.has("pageNum")){
				map.put("pageNum", jsonObject.getInt("pageNum"));
			}
			if(jsonObject.has("pageSize")){
				map.put("pageSize", jsonObject.getInt("pageSize"));
			}
			if(jsonObject.has("totalRecord")){
				map.put("totalRecord", jsonObject.getInt("totalRecord"));
			}

			if(jsonObject.has("columnIcon")){
				map.put("columnIcon", jsonObject.getString("columnIcon"));
			}

			if(jsonObject.has("updateTime")){
				map.put("updateTime", jsonObject.getString("updateTime"));
			}

			if(jsonObject.has("msgCount")){
				map.put("msgCount", jsonObject.getInt("msgCount"));
			}

			if(jsonObject.has("message")){
				map.put("message", jsonObject.getString("message"));
			}

			if(jsonObject.has("title")){
				map.put("title", jsonObject.getString("title"));
			}
		} catch (Exception e) {
			// A null jsonObject also ends here: toArticle returns null for it, the next has call
			// throws, and the result is null.
			e.printStackTrace();
			map = null;
		}
		return map;
	}

	// 客服(41)始终排在前面，其余按最后更新时间倒序
	@Override
	public int compareTo(Object another) {
		// -1 places this row before the other. A "41" row returns it against any other row, and
		// two "41" rows compare as equal.
		int result = -1;
		// The cast throws ClassCastException when another is not an AppsArticle. A null another
		// gets through the cast but fails at the getMemberId call on the next line.
		AppsArticle article = (AppsArticle) another;
		// Computed once up front because every branch below needs it.
		boolean otherIsService = AppUtils.isEqualTrimmed(article.getMemberId(), "41");
		if (AppUtils.isEqualTrimmed(memberId, "41")) {
			if (otherIsService) {
				result = 0;
			}
		} else if (otherIsService) {
			result = 1;
		} else {
			// Both sides must hold the full "yyyy-MM-dd HH:mm:ss.SSS" form. parseTimeMillis gives 0
			// for a time it cannot parse, so such a row goes after one with a parsed time.
			long time1 = TimeUtils.parseTimeMillis(getLastDateYear(), "yyyy-MM-dd HH:mm:ss.SSS");
			long time2 = TimeUtils.parseTimeMillis(article.getLastDateYear(), "yyyy-MM-dd HH:mm:ss.SSS");
			// Worked example: time1 1000 and time2 2000 give 1, so this row sorts after the newer
			// one. 2000 against 1000 fails both tests and keeps -1, and equal times give 0.
			if (time1 < time2) {
				result = 1;
			} else if (time2 >= time1) {
				result = 0;
			}
		}
		// Sorting a list of these rows with Collections.sort places the "41" row first, then the
		// rest from newest to oldest lastDateYear.
		return result;
	}

	public String getAccess_token() {
		return access_token;
	}

	public String getAccessory() {
		return accessory;
	}

	public String getActivityApplyCount() {
		return activityApplyCount;
	}

	public String getActivityCount() {
		return activityCount;
	}

	public String getActivityPostCount() {
		return activityPostCount;
	}

	public String getAddressRemark() {
		return addressRemark;
	}

	public String getAdvantage() {
		return advantage;
	}

	public String getAdvisorComment() {
		return advisorComment;
	}

	public String getAdvisorId() {
		return advisorId;
	}

	public String getAdvisorImg() {
		return advisorImg;
	}

	public String getAdvisorName() {
		return advisorName;
	}

	public String getAdvisorType() {
		return advisorType;
	}

	public String getAid() {
		return aid;
	}

	public String getAndroid1() {
		return android1;
	}

	public String getAndroid2() {
		return android2;
	}

	public String getAnswer() {
		return answer;
	}

	public String getAppShareLink() {
		return appShareLink;
	}

	/**
	 * OldAppsArticle declares getArea, so code holding this row through a superclass reference
	 * reads this class's area field.
	 */
	@Override
	public String getArea() {
		return area;
	}

	public String getArticle() {
		return article;
	}

	public String getArticleId() {
		return articleId;
	}

	public String getArticleTitle() {
		return articleTitle;
	}

	public String getArticleTxt() {
		return articleTxt;
	}

	public String getArticleType() {
		return articleType;
	}

	public String getArticleTypeId() {
		return articleTypeId;
	}

	public String getBigImg() {
		return bigImg;
	}

	public String getBpId() {
		return bpId;
	}

	public String getBpStatus() {
		return bpStatus;
	}

	public String getBrowseCount() {
		return browseCount;
	}

	public String getBulletin() {
		return bulletin;
	}

	public String getCanEdit() {
		return canEdit;
	}

	public String getCanEditProject() {
		return canEditProject;
	}

	public String getCapital() {
		return capital;
	}

	public String getCapitalStr() {
		return capitalStr;
	}

	public String getCaptcha() {
		return captcha;
	}

	public String getCategory() {
		return category;
	}

	public String getCategoryStr() {
		return categoryStr;
	}

	/**
	 * Overrides the superclass accessor. The same categorys value also fills the seventh slot of
	 * getSearchInfos.
	 */
	@Override
	public String getCategorys() {
		return categorys;
	}

	public String getCategorysStr() {
		return categorysStr;
	}

	public String getChatCount() {
		return chatCount;
	}

	public String getCity() {
		return city;
	}

	public String getClickCount() {
		return clickCount;
	}

	public String getCmkNo() {
		return cmkNo;
	}

	public String getCollectArticleCount() {
		return collectArticleCount;
	}

	/**
	 * An empty count is rewritten to "0" and stored back, so reading changes the field; null stays
	 * null because the equals call is guarded. After setCollectCount(""), the first call returns
	 * "0", and later calls find "0" already stored.
	 */
	public String getCollectCount() {
		if (collectCount != null && collectCount.equals("")) {
			collectCount = "0";
		}
		return collectCount;
	}

	public String getCollectDreamCount() {
		return collectDreamCount;
	}

	public String getCollectMemberCount() {
		return collectMemberCount;
	}

	public String getCollectProjectCount() {
		return collectProjectCount;
	}

	/**
	 * Overrides the superclass accessor, so superclass callers read this columnName; columnName2
	 * is a separate field with its own accessor.
	 */
	@Override
	public String getColumnName() {
		return columnName;
	}

	public String getColumnName2() {
		return columnName2;
	}

	public String getColumnType() {
		return columnType;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public String getCommentary() {
		return commentary;
	}

	public String getCommunity() {
		return community;
	}

	public String getCompany() {
		return company;
	}

	public String getCompany1() {
		return company1;
	}

	public String getCompany2() {
		return company2;
	}

	public String getCompany3() {
		return company3;
	}

	public String getCompanyIn1() {
		return companyIn1;
	}

	public String getCompanyIn2() {
		return companyIn2;
	}

	public String getCompanyIn3() {
		return companyIn3;
	}

	public String getCompanyJob1() {
		return companyJob1;
	}

	public String getCompanyJob2() {
		return companyJob2;
	}

	public String getCompanyJob3() {
		return companyJob3;
	}

	public String getCompanyJobStr1() {
		return companyJobStr1;
	}

	public String getCompanyJobStr2() {
		return companyJobStr2;
	}

	public String getCompanyJobStr3() {
		return companyJobStr3;
	}

	public String getCompetitiveness() {
		return competitiveness;
	}

	public String getCompetitivenessStr() {
		return competitivenessStr;
	}

	public String getCompetitor() {
		return competitor;
	}

	/**
	 * Same empty-to-"0" rewrite as getCollectCount. A non-empty value such as "7" passes through
	 * unchanged.
	 */
	public String getComplainCount() {
		if (complainCount != null && complainCount.equals("")) {
			complainCount = "0";
		}
		return complainCount;
	}

	public String getConceptContent() {
		return conceptContent;
	}

	public String getConceptTitle() {
		return conceptTitle;
	}

	public String getCondition() {
		return condition;
	}

	public String getConditionStr() {
		return conditionStr;
	}

	public String getContactName() {
		return contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	/**
	 * Overridden accessor: superclass code calling getContent reads this content field, not
	 * contents, which is a separate field.
	 */
	@Override
	public String getContent() {
		return content;
	}

	/**
	 * Overridden accessor for contentId, so superclass callers see the value set here or copied
	 * from JSON.
	 */
	@Override
	public String getContentId() {
		return contentId;
	}

	public String getContentLength() {
		return contentLength;
	}

	public String getContentSize() {
		return contentSize;
	}

	/**
	 * Overridden accessor. The synthetic share and add-friend rows set this to "1".
	 */
	@Override
	public String getContentType() {
		return contentType;
	}

	public String getContents() {
		return contents;
	}

	public String getCourseId() {
		return courseId;
	}

	/**
	 * Overridden accessor. toPageList(String) also stores a top-level coverImg in its map,
	 * separate from this field.
	 */
	@Override
	public String getCoverImg() {
		return coverImg;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public String getCreateTimeYear() {
		return createTimeYear;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public String getCrowdTag() {
		return crowdTag;
	}

	public String getCrowdTagStr() {
		return crowdTagStr;
	}

	/**
	 * Returns 0 unless setCustomerServiceDrawableId was called, because JSON cannot reach this int
	 * field.
	 */
	public int getCustomerServiceDrawableId() {
		return customerServiceDrawableId;
	}

	public String getDataType() {
		return dataType;
	}

	public String getDateVersion() {
		return dateVersion;
	}

	public String getDay() {
		return day;
	}

	public String getDemand() {
		return demand;
	}

	public String getDemand2() {
		return demand2;
	}

	public String getDemand2Str() {
		return demand2Str;
	}

	public String getDemandStr() {
		return demandStr;
	}

	public String getDesc() {
		return desc;
	}

	public String getDeviceExpense() {
		return deviceExpense;
	}

	public String getDreamCount() {
		return dreamCount;
	}

	public String getDreamId() {
		return dreamId;
	}

	public String getDreamName() {
		return dreamName;
	}

	public String getDynamicCount() {
		return dynamicCount;
	}

	public String getEditMember() {
		return editMember;
	}

	public String getEditMemberTitle() {
		return editMemberTitle;
	}

	public String getEditMemberTxt() {
		return editMemberTxt;
	}

	public String getEffect() {
		return effect;
	}

	public String getEmbracerId() {
		return embracerId;
	}

	public String getEmbracerImg() {
		return embracerImg;
	}

	public String getEmbracerName() {
		return embracerName;
	}

	public String getEnterId() {
		return enterId;
	}

	public String getEquityTransfer() {
		return equityTransfer;
	}

	public String getEquityTransferStr() {
		return equityTransferStr;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getExperience() {
		return experience;
	}

	public String getExtension() {
		return extension;
	}

	public String getExtensionStr() {
		return extensionStr;
	}

	public String getFacility() {
		return facility;
	}

	public String getFacilityStr() {
		return facilityStr;
	}

	public String getFeature() {
		return feature;
	}

	public String getFeedback() {
		return feedback;
	}

	public String getField() {
		return field;
	}

	public String getFieldStr() {
		return fieldStr;
	}

	public String getFinancing() {
		return financing;
	}

	public String getFinancingFund() {
		return financingFund;
	}

	public String getFinancingFundStr() {
		return financingFundStr;
	}

	public String getFinancingStage() {
		return financingStage;
	}

	public String getFinancingStageStr() {
		return financingStageStr;
	}

	public String getFinancingStr() {
		return financingStr;
	}

	public String getFixedPhone() {
		return fixedPhone;
	}

	public String getFlag() {
		return flag;
	}

	public String getFree() {
		return free;
	}

	public String getFreeStr() {
		return freeStr;
	}

	public String getFriend() {
		return friend;
	}

	public String getFriendCount() {
		return friendCount;
	}

	public String getFriendTitle() {
		return friendTitle;
	}

	public String getFriendTxt() {
		return friendTxt;
	}

	public String getFund() {
		return fund;
	}

	public String getGuest() {
		return guest;
	}

	/**
	 * Returns 0 unless setHeaderType was called, because the reflective JSON copy cannot assign a
	 * String to an int.
	 */
	public int getHeaderType() {
		return headerType;
	}

	public String getHeat() {
		return heat;
	}

	public String getHeight() {
		return height;
	}

	public String getHoldTime() {
		return holdTime;
	}

	public String getIandhContent() {
		return iandhContent;
	}

	public String getIandhTitle() {
		return iandhTitle;
	}

	/**
	 * Overridden accessor. A row built by a static factory returns the empty default here, since
	 * none of them sets id.
	 */
	@Override
	public String getId() {
		return id;
	}

	public String getIdentity() {
		return identity;
	}

	public String getIdentityCard() {
		return identityCard;
	}

	public String getIds() {
		return ids;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getImg() {
		return img;
	}

	public String getImplementation() {
		return implementation;
	}

	public String getIndustryTag() {
		return industryTag;
	}

	public String getIndustryTagStr() {
		return industryTagStr;
	}

	public String getInfo() {
		return info;
	}

	public String getIntegral() {
		return integral;
	}

	public String getInterviewer() {
		return interviewer;
	}

	public String getInterviewerImg() {
		return interviewerImg;
	}

	public String getIntro() {
		return intro;
	}

	public String getInvestorType() {
		return investorType;
	}

	public String getIsApply() {
		return isApply;
	}

	public String getIsAttention() {
		return isAttention;
	}

	public String getIsBp() {
		return isBp;
	}

	public String getIsCanTalk() {
		return isCanTalk;
	}

	public String getIsCollected() {
		return isCollected;
	}

	public String getIsComplain() {
		return isComplain;
	}

	public String getIsDemandBp() {
		return isDemandBp;
	}

	public String getIsEditMember() {
		return isEditMember;
	}

	public String getIsEnd() {
		return isEnd;
	}

	public String getIsEnroll() {
		return isEnroll;
	}

	public String getIsEnter() {
		return isEnter;
	}

	public String getIsFinish() {
		return isFinish;
	}

	public String getIsFinishStr() {
		return isFinishStr;
	}

	public String getIsFirstChat() {
		return isFirstChat;
	}

	public String getIsHot() {
		return isHot;
	}

	public String getIsInfoFinished() {
		return isInfoFinished;
	}

	public String getIsInterest() {
		return isInterest;
	}

	public String getIsInviteEnter() {
		return isInviteEnter;
	}

	public String getIsIsvoted() {
		return isIsvoted;
	}

	public String getIsManager() {
		return isManager;
	}

	public String getIsMeet() {
		return isMeet;
	}

	public String getIsNews() {
		return isNews;
	}

	public String getIsProfit() {
		return isProfit;
	}

	public String getIsProfitStr() {
		return isProfitStr;
	}

	public String getIsProjectVersion() {
		return isProjectVersion;
	}

	public String getIsService() {
		return isService;
	}

	public String getIsSigning() {
		return isSigning;
	}

	public String getIsSupport() {
		return isSupport;
	}

	public String getIsTalk() {
		return isTalk;
	}

	public String getIsZan() {
		return isZan;
	}

	/**
	 * Third getter with the empty-to-"0" rewrite. isIsvoted is a separate field and gets no such
	 * rewrite.
	 */
	public String getIsvotedCount() {
		if (isvotedCount != null && isvotedCount.equals("")) {
			isvotedCount = "0";
		}
		return isvotedCount;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to the result changes this row. It is
	 * empty until setItemList replaces it.
	 */
	public List getItemList() {
		return itemList;
	}

	public String getItype() {
		return itype;
	}

	public String getItypeId() {
		return itypeId;
	}

	public String getItypeStr() {
		return itypeStr;
	}

	/**
	 * Overridden accessor: superclass code reads this job field, which is distinct from userJob,
	 * memberJob and pmJob.
	 */
	@Override
	public String getJob() {
		return job;
	}

	public String getJoinCount() {
		return joinCount;
	}

	public String getKey() {
		return key;
	}

	public String getLastDate() {
		return lastDate;
	}

	/**
	 * compareTo reads this on both rows, so its value decides where the row lands among other
	 * unpinned rows in a sorted chat list.
	 */
	public String getLastDateYear() {
		return lastDateYear;
	}

	public String getLastFinancing() {
		return lastFinancing;
	}

	public String getLastFinancingName() {
		return lastFinancingName;
	}

	public String getLastSignTime() {
		return lastSignTime;
	}

	public String getLaterPerson() {
		return laterPerson;
	}

	public String getLbs() {
		return lbs;
	}

	public String getLbsX() {
		return lbsX;
	}

	public String getLbsY() {
		return lbsY;
	}

	public String getListCount() {
		return listCount;
	}

	public String getLv() {
		return lv;
	}

	public String getManagement() {
		return management;
	}

	public String getManagementImg() {
		return managementImg;
	}

	public String getManagementName() {
		return managementName;
	}

	public String getManifesto() {
		return manifesto;
	}

	public String getMarketValue() {
		return marketValue;
	}

	public String getMediaName() {
		return mediaName;
	}

	public String getMember() {
		return member;
	}

	public String getMemberAttentionCount() {
		return memberAttentionCount;
	}

	public String getMemberCategorys() {
		return memberCategorys;
	}

	public String getMemberCategorysStr() {
		return memberCategorysStr;
	}

	public String getMemberCompany() {
		return memberCompany;
	}

	public String getMemberDetailCount() {
		return memberDetailCount;
	}

	public String getMemberEJobStr() {
		return memberEJobStr;
	}

	/**
	 * A trimmed value of "41" pins the row first in compareTo. The add-friend and share rows carry
	 * "-2" and "-1".
	 */
	public String getMemberId() {
		return memberId;
	}

	public String getMemberImg() {
		return memberImg;
	}

	public String getMemberImgs() {
		return memberImgs;
	}

	public String getMemberJob() {
		return memberJob;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMemberPic() {
		return memberPic;
	}

	public String getMemberServiceTxt() {
		return memberServiceTxt;
	}

	public String getMemberSupportCount() {
		return memberSupportCount;
	}

	public String getMemberType() {
		return memberType;
	}

	public String getMembers() {
		return members;
	}

	public String getMessagId() {
		return messagId;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageCount() {
		return messageCount;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getMessageKey() {
		return messageKey;
	}

	public String getModelTag() {
		return modelTag;
	}

	public String getModelTagStr() {
		return modelTagStr;
	}

	public String getMsgContent() {
		return msgContent;
	}

	public String getMtype() {
		return mtype;
	}

	/**
	 * Overridden accessor: superclass callers of getName read this class's name field.
	 */
	@Override
	public String getName() {
		return name;
	}

	public String getNeed() {
		return need;
	}

	public String getNext() {
		return next;
	}

	public String getNotice() {
		return notice;
	}

	public String getNum() {
		return num;
	}

	public String getOpType() {
		return opType;
	}

	public String getOpenTime() {
		return openTime;
	}

	public String getOpenid() {
		return openid;
	}

	public String getOperationExpense() {
		return operationExpense;
	}

	public String getOriginator() {
		return originator;
	}

	public String getPainPoint() {
		return painPoint;
	}

	/**
	 * Overridden accessor for parentId, starting as an empty string.
	 */
	@Override
	public String getParentId() {
		return parentId;
	}

	public String getPassword() {
		return password;
	}

	public String getPermissionPwd() {
		return permissionPwd;
	}

	public String getPersonNeed() {
		return personNeed;
	}

	public String getPersonNum() {
		return personNum;
	}

	public String getPersonNumStr() {
		return personNumStr;
	}

	/**
	 * Overridden accessor: phone is a separate field from contactPhone and fixedPhone.
	 */
	@Override
	public String getPhone() {
		return phone;
	}

	public String getPhotoId() {
		return photoId;
	}

	public String getPiAdvantageContent() {
		return piAdvantageContent;
	}

	public String getPiAdvantageTitle() {
		return piAdvantageTitle;
	}

	public String getPiPlanContent() {
		return piPlanContent;
	}

	public String getPiPlanTitle() {
		return piPlanTitle;
	}

	public String getPiProfitContent() {
		return piProfitContent;
	}

	public String getPiProfitTitle() {
		return piProfitTitle;
	}

	public String getPiProgressContent() {
		return piProgressContent;
	}

	public String getPiProgressTitle() {
		return piProgressTitle;
	}

	public String getPiProjectContent() {
		return piProjectContent;
	}

	public String getPiProjectTitle() {
		return piProjectTitle;
	}

	public String getPiTeamContent() {
		return piTeamContent;
	}

	public String getPiTeamTitle() {
		return piTeamTitle;
	}

	public String getPinYinName() {
		return pinYinName;
	}

	public String getPlacing() {
		return placing;
	}

	public String getPmCategory() {
		return pmCategory;
	}

	public String getPmCategoryId() {
		return pmCategoryId;
	}

	public String getPmCategoryName() {
		return pmCategoryName;
	}

	public String getPmDesc() {
		return pmDesc;
	}

	public String getPmJob() {
		return pmJob;
	}

	public String getPmJobStr() {
		return pmJobStr;
	}

	public String getPmName() {
		return pmName;
	}

	public String getPointOne() {
		return pointOne;
	}

	public String getPointTwo() {
		return pointTwo;
	}

	public String getPpt() {
		return ppt;
	}

	public String getPpts() {
		return ppts;
	}

	public String getPrevious() {
		return previous;
	}

	public String getProductProgress() {
		return productProgress;
	}

	public String getProfit() {
		return profit;
	}

	public String getProfitModel() {
		return profitModel;
	}

	public String getProfitStr() {
		return profitStr;
	}

	public String getProgress() {
		return progress;
	}

	public String getProgressStr() {
		return progressStr;
	}

	public String getProjectBP() {
		return projectBP;
	}

	public String getProjectBP2() {
		return projectBP2;
	}

	public String getProjectCommentCount() {
		return projectCommentCount;
	}

	public String getProjectCount() {
		return projectCount;
	}

	public String getProjectCreateTime() {
		return projectCreateTime;
	}

	public String getProjectExpense() {
		return projectExpense;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getProjectImg() {
		return projectImg;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getProjectServiceTxt() {
		return projectServiceTxt;
	}

	public String getProjectStatus() {
		return projectStatus;
	}

	public String getProjectSupportCount() {
		return projectSupportCount;
	}

	public String getProjectTag() {
		return projectTag;
	}

	public String getProjectTagStr() {
		return projectTagStr;
	}

	public String getProjectType() {
		return projectType;
	}

	public String getProjectVisitedCount() {
		return projectVisitedCount;
	}

	public String getPromotion() {
		return promotion;
	}

	/**
	 * Overridden accessor for propaganda, so superclass code sees this field.
	 */
	@Override
	public String getPropaganda() {
		return propaganda;
	}

	public String getPtype() {
		return ptype;
	}

	public String getQaId() {
		return qaId;
	}

	/**
	 * Reads the capital-Q field QandACommentCount. A JSON key must match the field's spelling, not
	 * this accessor's.
	 */
	public String getQandACommentCount() {
		return QandACommentCount;
	}

	public String getQanda() {
		return qanda;
	}

	public String getQandaTitle() {
		return qandaTitle;
	}

	public String getQandaTxt() {
		return qandaTxt;
	}

	public String getReceiveMessage() {
		return receiveMessage;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public String getRemark() {
		return remark;
	}

	public String getRim() {
		return rim;
	}

	public String getRimStr() {
		return rimStr;
	}

	public String getRise() {
		return rise;
	}

	public String getSandsContent() {
		return sandsContent;
	}

	public String getSandsTitle() {
		return sandsTitle;
	}

	public String getScale() {
		return scale;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getScope() {
		return scope;
	}

	public String getScore() {
		return score;
	}

	public String getScreensNo() {
		return screensNo;
	}

	public String getScreensNoStr() {
		return screensNoStr;
	}

	/**
	 * Joins nine values with commas; the third slot is always empty. With keyword a, field b,
	 * financing c, city d, free e, categorys f, financingStage null and industryTag g, the result
	 * is a,b,,c,d,e,f,null,g. keyword is not declared in this class, so it comes from inherited
	 * state.
	 */
	public String getSearchInfos() {
		return keyword + "," + field + "," + "" + "," + financing + "," + city
				+ "," + free + "," + categorys + "," + financingStage + ","
				+ industryTag;
	}

	public String getSecond() {
		return second;
	}

	public String getSelCount() {
		return selCount;
	}

	public String getSenderId() {
		return senderId;
	}

	public String getSenderImg() {
		return senderImg;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSerivce() {
		return serivce;
	}

	public String getService() {
		return service;
	}

	public String getServiceProject() {
		return serviceProject;
	}

	public String getServiceProjectStr() {
		return serviceProjectStr;
	}

	public String getServiceTxt() {
		return serviceTxt;
	}

	/**
	 * Overridden accessor: superclass callers of getSex read this field.
	 */
	@Override
	public String getSex() {
		return sex;
	}

	public String getShare() {
		return share;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public String getShareId() {
		return shareId;
	}

	public String getShareImg() {
		return shareImg;
	}

	public String getShareLink() {
		return shareLink;
	}

	public String getShareLink2() {
		return shareLink2;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareTxt() {
		return shareTxt;
	}

	public String getShareType() {
		return shareType;
	}

	public String getShowActivityTab() {
		return showActivityTab;
	}

	public String getShowMediaTab() {
		return showMediaTab;
	}

	public int getShowType() {
		return showType;
	}

	public String getSolve() {
		return solve;
	}

	public String getSoundsRemark() {
		return soundsRemark;
	}

	public String getSource() {
		return source;
	}

	public String getSpeakId() {
		return speakId;
	}

	public String getSponsor() {
		return sponsor;
	}

	public String getStrategy() {
		return strategy;
	}

	public String getSuperiority() {
		return superiority;
	}

	public String getSupport() {
		return support;
	}

	public String getSupportOne() {
		return supportOne;
	}

	public String getSupportPoin() {
		return supportPoin;
	}

	public String getSupportTwo() {
		return supportTwo;
	}

	public String getSysTipsId() {
		return sysTipsId;
	}

	public String getTalentsImg() {
		return talentsImg;
	}

	public String getTalentsIntro() {
		return talentsIntro;
	}

	public String getTeamPic() {
		return teamPic;
	}

	public String getTeamTag() {
		return teamTag;
	}

	public String getTeamTagStr() {
		return teamTagStr;
	}

	public String getTieCount() {
		return tieCount;
	}

	public String getTime() {
		return time;
	}

	public String getTimes() {
		return times;
	}

	public String getTipVersion() {
		return tipVersion;
	}

	/**
	 * Overridden accessor. Starts null, because title has no initializer, until set or copied from
	 * JSON.
	 */
	@Override
	public String getTitle() {
		return title;
	}

	public String getTransferOption() {
		return transferOption;
	}

	public String getTxt1() {
		return txt1;
	}

	public String getUnRead() {
		return unRead;
	}

	public String getUnReadNum() {
		return unReadNum;
	}

	/**
	 * Overrides the superclass getUname and returns uname. uName, a separate field differing only
	 * in case, is read through getuName instead.
	 */
	@Override
	public String getUname() {
		return uname;
	}

	public String getUserAmount() {
		return userAmount;
	}

	public String getUserAmountStr() {
		return userAmountStr;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserImg() {
		return userImg;
	}

	public String getUserJob() {
		return userJob;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserNum() {
		return userNum;
	}

	public String getUserNumStr() {
		return userNumStr;
	}

	public String getUserPic() {
		return userPic;
	}

	public String getWanted() {
		return wanted;
	}

	public String getWebsite() {
		return website;
	}

	/**
	 * Overridden accessor: superclass code calling getWeixin reads this field.
	 */
	@Override
	public String getWeixin() {
		return weixin;
	}

	public String getWidth() {
		return width;
	}

	public String getZanCount() {
		return zanCount;
	}

	public String getaMemberId() {
		return aMemberId;
	}

	public String getaMemberImg() {
		return aMemberImg;
	}

	public String getaMemberName() {
		return aMemberName;
	}

	public String getcCity() {
		return cCity;
	}

	public String getcContent() {
		return cContent;
	}

	public String getcHoldAddress() {
		return cHoldAddress;
	}

	public String getcMinContent() {
		return cMinContent;
	}

	public String getcNum() {
		return cNum;
	}

	public String getcSummary() {
		return cSummary;
	}

	public String getcTitle() {
		return cTitle;
	}

	public String geteNum() {
		return eNum;
	}

	public String getiArea() {
		return iArea;
	}

	public String getiCity() {
		return iCity;
	}

	public String getiEjobStr() {
		return iEjobStr;
	}

	public String getiFeature() {
		return iFeature;
	}

	public String getiFieldStr() {
		return iFieldStr;
	}

	public String getiIndustryTagStr() {
		return iIndustryTagStr;
	}

	public String getiMemberName() {
		return iMemberName;
	}

	public String getiTitle() {
		return iTitle;
	}

	public String getiType() {
		return iType;
	}

	public String getiTypeColumnName() {
		return iTypeColumnName;
	}

	public String getiTypeCompany() {
		return iTypeCompany;
	}

	public String getiTypeContents() {
		return iTypeContents;
	}

	public String getiTypeId() {
		return iTypeId;
	}

	public String getiTypeImg() {
		return iTypeImg;
	}

	public String getiTypeLv() {
		return iTypeLv;
	}

	public String getiTypeTitle() {
		return iTypeTitle;
	}

	public String getmNum() {
		return mNum;
	}

	public String getmNumStr() {
		return mNumStr;
	}

	public String getmType() {
		return mType;
	}

	public String getpInfo() {
		return pInfo;
	}

	public String getpTips() {
		return pTips;
	}

	public String getpTipsStr() {
		return pTipsStr;
	}

	public String getpTitle() {
		return pTitle;
	}

	public String getpType() {
		return pType;
	}

	public String getpTypeId() {
		return pTypeId;
	}

	public String getqDesc() {
		return qDesc;
	}

	public String getqImgs() {
		return qImgs;
	}

	public String getrId() {
		return rId;
	}

	public String getsId() {
		return sId;
	}

	public String getsInvestLimit() {
		return sInvestLimit;
	}

	public String getsInvestLimitStr() {
		return sInvestLimitStr;
	}

	public String getsTitle() {
		return sTitle;
	}

	public String gettName() {
		return tName;
	}

	public String gettStyle() {
		return tStyle;
	}

	public String gettType() {
		return tType;
	}

	/**
	 * Reads uName, which starts null and differs from uname, read by getUname, only in case.
	 */
	public String getuName() {
		return uName;
	}

	public String getyInvestCount() {
		return yInvestCount;
	}

	public String getyInvestCountStr() {
		return yInvestCountStr;
	}

	public boolean isAdv() {
		return isAdv;
	}

	public boolean isCanClick() {
		return canClick;
	}

	public boolean isComment() {
		return isComment;
	}

	public boolean isCustomerService() {
		return isCustomerService;
	}

	public boolean isDetail() {
		return isDetail;
	}

	public boolean isFromLogin() {
		return fromLogin;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public boolean isLastOne() {
		return isLastOne;
	}

	public boolean isLoadingMore() {
		return isLoadingMore;
	}

	public boolean isMore() {
		return isMore;
	}

	public boolean isPinyinCha() {
		return isPinyinCha;
	}

	/**
	 * Overridden accessor: superclass code that calls isSending reads this class's flag.
	 */
	@Override
	public boolean isSending() {
		return isSending;
	}

	/**
	 * Overridden accessor: superclass code that calls isSendingFail reads this class's flag.
	 */
	@Override
	public boolean isSendingFail() {
		return isSendingFail;
	}

	public boolean isTeacher() {
		return isTeacher;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setAccessory(String accessory) {
		this.accessory = accessory;
	}

	public void setActivityApplyCount(String activityApplyCount) {
		this.activityApplyCount = activityApplyCount;
	}

	public void setActivityCount(String activityCount) {
		this.activityCount = activityCount;
	}

	public void setActivityPostCount(String activityPostCount) {
		this.activityPostCount = activityPostCount;
	}

	public void setAddressRemark(String addressRemark) {
		this.addressRemark = addressRemark;
	}

	public void setAdv(boolean isAdv) {
		this.isAdv = isAdv;
	}

	public void setAdvantage(String advantage) {
		this.advantage = advantage;
	}

	public void setAdvisorComment(String advisorComment) {
		this.advisorComment = advisorComment;
	}

	public void setAdvisorId(String advisorId) {
		this.advisorId = advisorId;
	}

	public void setAdvisorImg(String advisorImg) {
		this.advisorImg = advisorImg;
	}

	public void setAdvisorName(String advisorName) {
		this.advisorName = advisorName;
	}

	public void setAdvisorType(String advisorType) {
		this.advisorType = advisorType;
	}

	public void setAid(String aid) {
		this.aid = aid;
	}

	public void setAndroid1(String android1) {
		this.android1 = android1;
	}

	public void setAndroid2(String android2) {
		this.android2 = android2;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setAppShareLink(String appShareLink) {
		this.appShareLink = appShareLink;
	}

	/**
	 * Overridden setter: superclass callers of setArea write this class's field.
	 */
	@Override
	public void setArea(String area) {
		this.area = area;
	}

	public void setArticle(String article) {
		this.article = article;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public void setArticleTxt(String articleTxt) {
		this.articleTxt = articleTxt;
	}

	public void setArticleType(String articleType) {
		this.articleType = articleType;
	}

	public void setArticleTypeId(String articleTypeId) {
		this.articleTypeId = articleTypeId;
	}

	public void setBigImg(String bigImg) {
		this.bigImg = bigImg;
	}

	public void setBpId(String bpId) {
		this.bpId = bpId;
	}

	public void setBpStatus(String bpStatus) {
		this.bpStatus = bpStatus;
	}

	public void setBrowseCount(String browseCount) {
		this.browseCount = browseCount;
	}

	public void setBulletin(String bulletin) {
		this.bulletin = bulletin;
	}

	/**
	 * The only way to make a row unclickable, since canClick starts true and JSON cannot change a
	 * boolean.
	 */
	public void setCanClick(boolean canClick) {
		this.canClick = canClick;
	}

	public void setCanEdit(String canEdit) {
		this.canEdit = canEdit;
	}

	public void setCanEditProject(String canEditProject) {
		this.canEditProject = canEditProject;
	}

	public void setCapital(String capital) {
		this.capital = capital;
	}

	public void setCapitalStr(String capitalStr) {
		this.capitalStr = capitalStr;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCategoryStr(String categoryStr) {
		this.categoryStr = categoryStr;
	}

	@Override
	public void setCategorys(String categorys) {
		this.categorys = categorys;
	}

	public void setCategorysStr(String categorysStr) {
		this.categorysStr = categorysStr;
	}

	public void setChatCount(String chatCount) {
		this.chatCount = chatCount;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setClickCount(String clickCount) {
		this.clickCount = clickCount;
	}

	public void setCmkNo(String cmkNo) {
		this.cmkNo = cmkNo;
	}

	public void setCollectArticleCount(String collectArticleCount) {
		this.collectArticleCount = collectArticleCount;
	}

	/**
	 * Storing "" here is turned into "0" by the next getCollectCount call, which also writes it
	 * back.
	 */
	public void setCollectCount(String collectCount) {
		this.collectCount = collectCount;
	}

	public void setCollectDreamCount(String collectDreamCount) {
		this.collectDreamCount = collectDreamCount;
	}

	public void setCollectMemberCount(String collectMemberCount) {
		this.collectMemberCount = collectMemberCount;
	}

	public void setCollectProjectCount(String collectProjectCount) {
		this.collectProjectCount = collectProjectCount;
	}

	/**
	 * Overridden setter, so writes made through a superclass reference land in this columnName.
	 */
	@Override
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public void setColumnName2(String columnName2) {
		this.columnName2 = columnName2;
	}

	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}

	public void setComment(boolean isComment) {
		this.isComment = isComment;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public void setCommentary(String commentary) {
		this.commentary = commentary;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setCompany1(String company1) {
		this.company1 = company1;
	}

	public void setCompany2(String company2) {
		this.company2 = company2;
	}

	public void setCompany3(String company3) {
		this.company3 = company3;
	}

	public void setCompanyIn1(String companyIn1) {
		this.companyIn1 = companyIn1;
	}

	public void setCompanyIn2(String companyIn2) {
		this.companyIn2 = companyIn2;
	}

	public void setCompanyIn3(String companyIn3) {
		this.companyIn3 = companyIn3;
	}

	public void setCompanyJob1(String companyJob1) {
		this.companyJob1 = companyJob1;
	}

	public void setCompanyJob2(String companyJob2) {
		this.companyJob2 = companyJob2;
	}

	public void setCompanyJob3(String companyJob3) {
		this.companyJob3 = companyJob3;
	}

	public void setCompanyJobStr1(String companyJobStr1) {
		this.companyJobStr1 = companyJobStr1;
	}

	public void setCompanyJobStr2(String companyJobStr2) {
		this.companyJobStr2 = companyJobStr2;
	}

	public void setCompanyJobStr3(String companyJobStr3) {
		this.companyJobStr3 = companyJobStr3;
	}

	public void setCompetitiveness(String competitiveness) {
		this.competitiveness = competitiveness;
	}

	public void setCompetitivenessStr(String competitivenessStr) {
		this.competitivenessStr = competitivenessStr;
	}

	public void setCompetitor(String competitor) {
		this.competitor = competitor;
	}

	public void setComplainCount(String complainCount) {
		this.complainCount = complainCount;
	}

	public void setConceptContent(String conceptContent) {
		this.conceptContent = conceptContent;
	}

	public void setConceptTitle(String conceptTitle) {
		this.conceptTitle = conceptTitle;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setConditionStr(String conditionStr) {
		this.conditionStr = conditionStr;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	/**
	 * Overridden setter for content.
	 */
	@Override
	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setContentLength(String contentLength) {
		this.contentLength = contentLength;
	}

	public void setContentSize(String contentSize) {
		this.contentSize = contentSize;
	}

	/**
	 * Overridden setter. The share and add-friend factories call it with "1".
	 */
	@Override
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	/**
	 * Overridden setter for coverImg.
	 */
	@Override
	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public void setCreateTimeYear(String createTimeYear) {
		this.createTimeYear = createTimeYear;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setCrowdTag(String crowdTag) {
		this.crowdTag = crowdTag;
	}

	public void setCrowdTagStr(String crowdTagStr) {
		this.crowdTagStr = crowdTagStr;
	}

	public void setCustomerService(boolean isCustomerService) {
		this.isCustomerService = isCustomerService;
	}

	public void setCustomerServiceDrawableId(int customerServiceDrawableId) {
		this.customerServiceDrawableId = customerServiceDrawableId;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setDateVersion(String dateVersion) {
		this.dateVersion = dateVersion;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setDemand(String demand) {
		this.demand = demand;
	}

	public void setDemand2(String demand2) {
		this.demand2 = demand2;
	}

	public void setDemand2Str(String demand2Str) {
		this.demand2Str = demand2Str;
	}

	public void setDemandStr(String demandStr) {
		this.demandStr = demandStr;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDetail(boolean isDetail) {
		this.isDetail = isDetail;
	}

	public void setDeviceExpense(String deviceExpense) {
		this.deviceExpense = deviceExpense;
	}

	public void setDreamCount(String dreamCount) {
		this.dreamCount = dreamCount;
	}

	public void setDreamId(String dreamId) {
		this.dreamId = dreamId;
	}

	public void setDreamName(String dreamName) {
		this.dreamName = dreamName;
	}

	public void setDynamicCount(String dynamicCount) {
		this.dynamicCount = dynamicCount;
	}

	public void setEditMember(String editMember) {
		this.editMember = editMember;
	}

	public void setEditMemberTitle(String editMemberTitle) {
		this.editMemberTitle = editMemberTitle;
	}

	public void setEditMemberTxt(String editMemberTxt) {
		this.editMemberTxt = editMemberTxt;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public void setEmbracerId(String embracerId) {
		this.embracerId = embracerId;
	}

	public void setEmbracerImg(String embracerImg) {
		this.embracerImg = embracerImg;
	}

	public void setEmbracerName(String embracerName) {
		this.embracerName = embracerName;
	}

	public void setEnterId(String enterId) {
		this.enterId = enterId;
	}

	public void setEquityTransfer(String equityTransfer) {
		this.equityTransfer = equityTransfer;
	}

	public void setEquityTransferStr(String equityTransferStr) {
		this.equityTransferStr = equityTransferStr;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setExtensionStr(String extensionStr) {
		this.extensionStr = extensionStr;
	}

	public void setFacility(String facility) {
		this.facility = facility;
	}

	public void setFacilityStr(String facilityStr) {
		this.facilityStr = facilityStr;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setField(String field) {
		this.field = field;
	}

	public void setFieldStr(String fieldStr) {
		this.fieldStr = fieldStr;
	}

	public void setFinancing(String financing) {
		this.financing = financing;
	}

	public void setFinancingFund(String financingFund) {
		this.financingFund = financingFund;
	}

	public void setFinancingFundStr(String financingFundStr) {
		this.financingFundStr = financingFundStr;
	}

	public void setFinancingStage(String financingStage) {
		this.financingStage = financingStage;
	}

	public void setFinancingStageStr(String financingStageStr) {
		this.financingStageStr = financingStageStr;
	}

	public void setFinancingStr(String financingStr) {
		this.financingStr = financingStr;
	}

	public void setFixedPhone(String fixedPhone) {
		this.fixedPhone = fixedPhone;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setFree(String free) {
		this.free = free;
	}

	public void setFreeStr(String freeStr) {
		this.freeStr = freeStr;
	}

	public void setFriend(String friend) {
		this.friend = friend;
	}

	public void setFriendCount(String friendCount) {
		this.friendCount = friendCount;
	}

	public void setFriendTitle(String friendTitle) {
		this.friendTitle = friendTitle;
	}

	public void setFriendTxt(String friendTxt) {
		this.friendTxt = friendTxt;
	}

	public void setFromLogin(boolean fromLogin) {
		this.fromLogin = fromLogin;
	}

	public void setFund(String fund) {
		this.fund = fund;
	}

	public void setGuest(String guest) {
		this.guest = guest;
	}

	public void setHeader(boolean isHeader) {
		this.isHeader = isHeader;
	}

	/**
	 * The only way to change headerType, since the reflective JSON copy cannot assign a String to
	 * this int.
	 */
	public void setHeaderType(int headerType) {
		this.headerType = headerType;
	}

	public void setHeat(String heat) {
		this.heat = heat;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setHoldTime(String holdTime) {
		this.holdTime = holdTime;
	}

	public void setIandhContent(String iandhContent) {
		this.iandhContent = iandhContent;
	}

	public void setIandhTitle(String iandhTitle) {
		this.iandhTitle = iandhTitle;
	}

	/**
	 * Overridden setter for id.
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	public void setIdentityCard(String identityCard) {
		this.identityCard = identityCard;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setImplementation(String implementation) {
		this.implementation = implementation;
	}

	public void setIndustryTag(String industryTag) {
		this.industryTag = industryTag;
	}

	public void setIndustryTagStr(String industryTagStr) {
		this.industryTagStr = industryTagStr;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public void setInterviewer(String interviewer) {
		this.interviewer = interviewer;
	}

	public void setInterviewerImg(String interviewerImg) {
		this.interviewerImg = interviewerImg;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setInvestorType(String investorType) {
		this.investorType = investorType;
	}

	public void setIsApply(String isApply) {
		this.isApply = isApply;
	}

	public void setIsAttention(String isAttention) {
		this.isAttention = isAttention;
	}

	public void setIsBp(String isBp) {
		this.isBp = isBp;
	}

	public void setIsCanTalk(String isCanTalk) {
		this.isCanTalk = isCanTalk;
	}

	public void setIsCollected(String isCollected) {
		this.isCollected = isCollected;
	}

	public void setIsComplain(String isComplain) {
		this.isComplain = isComplain;
	}

	public void setIsDemandBp(String isDemandBp) {
		this.isDemandBp = isDemandBp;
	}

	public void setIsEditMember(String isEditMember) {
		this.isEditMember = isEditMember;
	}

	public void setIsEnd(String isEnd) {
		this.isEnd = isEnd;
	}

	public void setIsEnroll(String isEnroll) {
		this.isEnroll = isEnroll;
	}

	public void setIsEnter(String isEnter) {
		this.isEnter = isEnter;
	}

	public void setIsFinish(String isFinish) {
		this.isFinish = isFinish;
	}

	public void setIsFinishStr(String isFinishStr) {
		this.isFinishStr = isFinishStr;
	}

	public void setIsFirstChat(String isFirstChat) {
		this.isFirstChat = isFirstChat;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public void setIsInfoFinished(String isInfoFinished) {
		this.isInfoFinished = isInfoFinished;
	}

	public void setIsInterest(String isInterest) {
		this.isInterest = isInterest;
	}

	public void setIsInviteEnter(String isInviteEnter) {
		this.isInviteEnter = isInviteEnter;
	}

	public void setIsIsvoted(String isIsvoted) {
		this.isIsvoted = isIsvoted;
	}

	public void setIsManager(String isManager) {
		this.isManager = isManager;
	}

	public void setIsMeet(String isMeet) {
		this.isMeet = isMeet;
	}

	public void setIsNews(String isNews) {
		this.isNews = isNews;
	}

	public void setIsProfit(String isProfit) {
		this.isProfit = isProfit;
	}

	public void setIsProfitStr(String isProfitStr) {
		this.isProfitStr = isProfitStr;
	}

	public void setIsProjectVersion(String isProjectVersion) {
		this.isProjectVersion = isProjectVersion;
	}

	public void setIsService(String isService) {
		this.isService = isService;
	}

	public void setIsSigning(String isSigning) {
		this.isSigning = isSigning;
	}

	public void setIsSupport(String isSupport) {
		this.isSupport = isSupport;
	}

	public void setIsTalk(String isTalk) {
		this.isTalk = isTalk;
	}

	public void setIsZan(String isZan) {
		this.isZan = isZan;
	}

	public void setIsvotedCount(String isvotedCount) {
		this.isvotedCount = isvotedCount;
	}

	/**
	 * Replaces the list reference, so the row then shares the caller's list. Passing null makes
	 * getItemList return null.
	 */
	public void setItemList(List itemList) {
		this.itemList = itemList;
	}

	public void setItype(String itype) {
		this.itype = itype;
	}

	public void setItypeId(String itypeId) {
		this.itypeId = itypeId;
	}

	public void setItypeStr(String itypeStr) {
		this.itypeStr = itypeStr;
	}

	/**
	 * Overridden setter for job.
	 */
	@Override
	public void setJob(String job) {
		this.job = job;
	}

	public void setJoinCount(String joinCount) {
		this.joinCount = joinCount;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	/**
	 * Changing this after a list was sorted does not reorder that list. The list must be sorted
	 * again for compareTo to use the new time.
	 */
	public void setLastDateYear(String lastDateYear) {
		this.lastDateYear = lastDateYear;
	}

	public void setLastFinancing(String lastFinancing) {
		this.lastFinancing = lastFinancing;
	}

	public void setLastFinancingName(String lastFinancingName) {
		this.lastFinancingName = lastFinancingName;
	}

	public void setLastOne(boolean isLastOne) {
		this.isLastOne = isLastOne;
	}

	public void setLastSignTime(String lastSignTime) {
		this.lastSignTime = lastSignTime;
	}

	public void setLaterPerson(String laterPerson) {
		this.laterPerson = laterPerson;
	}

	public void setLbs(String lbs) {
		this.lbs = lbs;
	}

	public void setLbsX(String lbsX) {
		this.lbsX = lbsX;
	}

	public void setLbsY(String lbsY) {
		this.lbsY = lbsY;
	}

	public void setListCount(String listCount) {
		this.listCount = listCount;
	}

	/**
	 * createMoreArticle calls this with false on its row.
	 */
	public void setLoadingMore(boolean isLoadingMore) {
		this.isLoadingMore = isLoadingMore;
	}

	public void setLv(String lv) {
		this.lv = lv;
	}

	public void setManagement(String management) {
		this.management = management;
	}

	public void setManagementImg(String managementImg) {
		this.managementImg = managementImg;
	}

	public void setManagementName(String managementName) {
		this.managementName = managementName;
	}

	public void setManifesto(String manifesto) {
		this.manifesto = manifesto;
	}

	public void setMarketValue(String marketValue) {
		this.marketValue = marketValue;
	}

	public void setMediaName(String mediaName) {
		this.mediaName = mediaName;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public void setMemberAttentionCount(String memberAttentionCount) {
		this.memberAttentionCount = memberAttentionCount;
	}

	public void setMemberCategorys(String memberCategorys) {
		this.memberCategorys = memberCategorys;
	}

	public void setMemberCategorysStr(String memberCategorysStr) {
		this.memberCategorysStr = memberCategorysStr;
	}

	public void setMemberCompany(String memberCompany) {
		this.memberCompany = memberCompany;
	}

	public void setMemberDetailCount(String memberDetailCount) {
		this.memberDetailCount = memberDetailCount;
	}

	public void setMemberEJobStr(String memberEJobStr) {
		this.memberEJobStr = memberEJobStr;
	}

	/**
	 * Setting "41" moves the row ahead of every other row in compareTo, whatever its lastDateYear.
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberImg(String memberImg) {
		this.memberImg = memberImg;
	}

	public void setMemberImgs(String memberImgs) {
		this.memberImgs = memberImgs;
	}

	public void setMemberJob(String memberJob) {
		this.memberJob = memberJob;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setMemberPic(String memberPic) {
		this.memberPic = memberPic;
	}

	public void setMemberServiceTxt(String memberServiceTxt) {
		this.memberServiceTxt = memberServiceTxt;
	}

	public void setMemberSupportCount(String memberSupportCount) {
		this.memberSupportCount = memberSupportCount;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	public void setMessagId(String messagId) {
		this.messagId = messagId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageCount(String messageCount) {
		this.messageCount = messageCount;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setMessageKey(String messageKey) {
		this.messageKey = messageKey;
	}

	public void setModelTag(String modelTag) {
		this.modelTag = modelTag;
	}

	public void setModelTagStr(String modelTagStr) {
		this.modelTagStr = modelTagStr;
	}

	/**
	 * createMoreArticle calls this with true; parsed rows keep the false default.
	 */
	public void setMore(boolean isMore) {
		this.isMore = isMore;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public void setMtype(String mtype) {
		this.mtype = mtype;
	}

	/**
	 * Overridden setter for name.
	 */
	@Override
	public void setName(String name) {
		this.name = name;
	}

	public void setNeed(String need) {
		this.need = need;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setOpType(String opType) {
		this.opType = opType;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setOperationExpense(String operationExpense) {
		this.operationExpense = operationExpense;
	}

	public void setOriginator(String originator) {
		this.originator = originator;
	}

	public void setPainPoint(String painPoint) {
		this.painPoint = painPoint;
	}

	/**
	 * Overridden setter for parentId.
	 */
	@Override
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPermissionPwd(String permissionPwd) {
		this.permissionPwd = permissionPwd;
	}

	public void setPersonNeed(String personNeed) {
		this.personNeed = personNeed;
	}

	public void setPersonNum(String personNum) {
		this.personNum = personNum;
	}

	public void setPersonNumStr(String personNumStr) {
		this.personNumStr = personNumStr;
	}

	/**
	 * Overridden setter for phone.
	 */
	@Override
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	public void setPiAdvantageContent(String piAdvantageContent) {
		this.piAdvantageContent = piAdvantageContent;
	}

	public void setPiAdvantageTitle(String piAdvantageTitle) {
		this.piAdvantageTitle = piAdvantageTitle;
	}

	public void setPiPlanContent(String piPlanContent) {
		this.piPlanContent = piPlanContent;
	}

	public void setPiPlanTitle(String piPlanTitle) {
		this.piPlanTitle = piPlanTitle;
	}

	public void setPiProfitContent(String piProfitContent) {
		this.piProfitContent = piProfitContent;
	}

	public void setPiProfitTitle(String piProfitTitle) {
		this.piProfitTitle = piProfitTitle;
	}

	public void setPiProgressContent(String piProgressContent) {
		this.piProgressContent = piProgressContent;
	}

	public void setPiProgressTitle(String piProgressTitle) {
		this.piProgressTitle = piProgressTitle;
	}

	public void setPiProjectContent(String piProjectContent) {
		this.piProjectContent = piProjectContent;
	}

	public void setPiProjectTitle(String piProjectTitle) {
		this.piProjectTitle = piProjectTitle;
	}

	public void setPiTeamContent(String piTeamContent) {
		this.piTeamContent = piTeamContent;
	}

	public void setPiTeamTitle(String piTeamTitle) {
		this.piTeamTitle = piTeamTitle;
	}

	public void setPinYinName(String pinYinName) {
		this.pinYinName = pinYinName;
	}

	public void setPinyinCha(boolean isPinyinCha) {
		this.isPinyinCha = isPinyinCha;
	}

	public void setPlacing(String placing) {
		this.placing = placing;
	}

	public void setPmCategory(String pmCategory) {
		this.pmCategory = pmCategory;
	}

	public void setPmCategoryId(String pmCategoryId) {
		this.pmCategoryId = pmCategoryId;
	}

	public void setPmCategoryName(String pmCategoryName) {
		this.pmCategoryName = pmCategoryName;
	}

	public void setPmDesc(String pmDesc) {
		this.pmDesc = pmDesc;
	}

	public void setPmJob(String pmJob) {
		this.pmJob = pmJob;
	}

	public void setPmJobStr(String pmJobStr) {
		this.pmJobStr = pmJobStr;
	}

	public void setPmName(String pmName) {
		this.pmName = pmName;
	}

	public void setPointOne(String pointOne) {
		this.pointOne = pointOne;
	}

	public void setPointTwo(String pointTwo) {
		this.pointTwo = pointTwo;
	}

	public void setPpt(String ppt) {
		this.ppt = ppt;
	}

	public void setPpts(String ppts) {
		this.ppts = ppts;
	}

	public void setPrevious(String previous) {
		this.previous = previous;
	}

	public void setProductProgress(String productProgress) {
		this.productProgress = productProgress;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}

	public void setProfitModel(String profitModel) {
		this.profitModel = profitModel;
	}

	public void setProfitStr(String profitStr) {
		this.profitStr = profitStr;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public void setProgressStr(String progressStr) {
		this.progressStr = progressStr;
	}

	public void setProjectBP(String projectBP) {
		this.projectBP = projectBP;
	}

	public void setProjectBP2(String projectBP2) {
		this.projectBP2 = projectBP2;
	}

	public void setProjectCommentCount(String projectCommentCount) {
		this.projectCommentCount = projectCommentCount;
	}

	public void setProjectCount(String projectCount) {
		this.projectCount = projectCount;
	}

	public void setProjectCreateTime(String projectCreateTime) {
		this.projectCreateTime = projectCreateTime;
	}

	public void setProjectExpense(String projectExpense) {
		this.projectExpense = projectExpense;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setProjectImg(String projectImg) {
		this.projectImg = projectImg;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setProjectServiceTxt(String projectServiceTxt) {
		this.projectServiceTxt = projectServiceTxt;
	}

	public void setProjectStatus(String projectStatus) {
		this.projectStatus = projectStatus;
	}

	public void setProjectSupportCount(String projectSupportCount) {
		this.projectSupportCount = projectSupportCount;
	}

	public void setProjectTag(String projectTag) {
		this.projectTag = projectTag;
	}

	public void setProjectTagStr(String projectTagStr) {
		this.projectTagStr = projectTagStr;
	}

	public void setProjectType(String projectType) {
		this.projectType = projectType;
	}

	public void setProjectVisitedCount(String projectVisitedCount) {
		this.projectVisitedCount = projectVisitedCount;
	}

	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	/**
	 * Overridden setter for propaganda.
	 */
	@Override
	public void setPropaganda(String propaganda) {
		this.propaganda = propaganda;
	}

	public void setPtype(String ptype) {
		this.ptype = ptype;
	}

	public void setQaId(String qaId) {
		this.qaId = qaId;
	}

	/**
	 * Writes the capital-Q field. Only the field name matters to the reflective JSON copy, not
	 * this parameter's spelling.
	 */
	public void setQandACommentCount(String qandACommentCount) {
		this.QandACommentCount = qandACommentCount;
	}

	public void setQanda(String qanda) {
		this.qanda = qanda;
	}

	public void setQandaTitle(String qandaTitle) {
		this.qandaTitle = qandaTitle;
	}

	public void setQandaTxt(String qandaTxt) {
		this.qandaTxt = qandaTxt;
	}

	public void setReceiveMessage(String receiveMessage) {
		this.receiveMessage = receiveMessage;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRim(String rim) {
		this.rim = rim;
	}

	public void setRimStr(String rimStr) {
		this.rimStr = rimStr;
	}

	public void setRise(String rise) {
		this.rise = rise;
	}

	public void setSandsContent(String sandsContent) {
		this.sandsContent = sandsContent;
	}

	public void setSandsTitle(String sandsTitle) {
		this.sandsTitle = sandsTitle;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setScreensNo(String screensNo) {
		this.screensNo = screensNo;
	}

	public void setScreensNoStr(String screensNoStr) {
		this.screensNoStr = screensNoStr;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public void setSelCount(String selCount) {
		this.selCount = selCount;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public void setSenderImg(String senderImg) {
		this.senderImg = senderImg;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	/**
	 * Overridden setter, so superclass code that marks a row as sending writes this class's flag.
	 */
	@Override
	public void setSending(boolean isSending) {
		this.isSending = isSending;
	}

	/**
	 * Overridden setter for the isSendingFail flag.
	 */
	@Override
	public void setSendingFail(boolean isSendingFail) {
		this.isSendingFail = isSendingFail;
	}

	public void setSerivce(String serivce) {
		this.serivce = serivce;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setServiceProject(String serviceProject) {
		this.serviceProject = serviceProject;
	}

	public void setServiceProjectStr(String serviceProjectStr) {
		this.serviceProjectStr = serviceProjectStr;
	}

	public void setServiceTxt(String serviceTxt) {
		this.serviceTxt = serviceTxt;
	}

	/**
	 * Overridden setter for sex.
	 */
	@Override
	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}

	public void setShareId(String shareId) {
		this.shareId = shareId;
	}

	public void setShareImg(String shareImg) {
		this.shareImg = shareImg;
	}

	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}

	public void setShareLink2(String shareLink2) {
		this.shareLink2 = shareLink2;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setShareTxt(String shareTxt) {
		this.shareTxt = shareTxt;
	}

	public void setShareType(String shareType) {
		this.shareType = shareType;
	}

	public void setShowActivityTab(String showActivityTab) {
		this.showActivityTab = showActivityTab;
	}

	public void setShowMediaTab(String showMediaTab) {
		this.showMediaTab = showMediaTab;
	}

	/**
	 * The only way to change showType, as JSON cannot assign a String to this int.
	 */
	public void setShowType(int showType) {
		this.showType = showType;
	}

	public void setSolve(String solve) {
		this.solve = solve;
	}

	public void setSoundsRemark(String soundsRemark) {
		this.soundsRemark = soundsRemark;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSpeakId(String speakId) {
		this.speakId = speakId;
	}

	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}

	public void setStrategy(String strategy) {
		this.strategy = strategy;
	}

	public void setSuperiority(String superiority) {
		this.superiority = superiority;
	}

	public void setSupport(String support) {
		this.support = support;
	}

	public void setSupportOne(String supportOne) {
		this.supportOne = supportOne;
	}

	public void setSupportPoin(String supportPoin) {
		this.supportPoin = supportPoin;
	}

	public void setSupportTwo(String supportTwo) {
		this.supportTwo = supportTwo;
	}

	public void setSysTipsId(String sysTipsId) {
		this.sysTipsId = sysTipsId;
	}

	public void setTalentsImg(String talentsImg) {
		this.talentsImg = talentsImg;
	}

	public void setTalentsIntro(String talentsIntro) {
		this.talentsIntro = talentsIntro;
	}

	public void setTeacher(boolean isTeacher) {
		this.isTeacher = isTeacher;
	}

	public void setTeamPic(String teamPic) {
		this.teamPic = teamPic;
	}

	public void setTeamTag(String teamTag) {
		this.teamTag = teamTag;
	}

	public void setTeamTagStr(String teamTagStr) {
		this.teamTagStr = teamTagStr;
	}

	public void setTieCount(String tieCount) {
		this.tieCount = tieCount;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public void setTipVersion(String tipVersion) {
		this.tipVersion = tipVersion;
	}

	/**
	 * Overridden setter for title.
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public void setTransferOption(String transferOption) {
		this.transferOption = transferOption;
	}

	public void setTxt1(String txt1) {
		this.txt1 = txt1;
	}

	public void setUnRead(String unRead) {
		this.unRead = unRead;
	}

	public void setUnReadNum(String unReadNum) {
		this.unReadNum = unReadNum;
	}

	/**
	 * Overridden setter for uname. uName is untouched by it.
	 */
	@Override
	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUserAmount(String userAmount) {
		this.userAmount = userAmount;
	}

	public void setUserAmountStr(String userAmountStr) {
		this.userAmountStr = userAmountStr;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public void setUserJob(String userJob) {
		this.userJob = userJob;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserNum(String userNum) {
		this.userNum = userNum;
	}

	public void setUserNumStr(String userNumStr) {
		this.userNumStr = userNumStr;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public void setWanted(String wanted) {
		this.wanted = wanted;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * Overridden setter for weixin.
	 */
	@Override
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setZanCount(String zanCount) {
		this.zanCount = zanCount;
	}

	public void setaMemberId(String aMemberId) {
		this.aMemberId = aMemberId;
	}

	public void setaMemberImg(String aMemberImg) {
		this.aMemberImg = aMemberImg;
	}

	public void setaMemberName(String aMemberName) {
		this.aMemberName = aMemberName;
	}

	public void setcCity(String cCity) {
		this.cCity = cCity;
	}

	public void setcContent(String cContent) {
		this.cContent = cContent;
	}

	public void setcHoldAddress(String cHoldAddress) {
		this.cHoldAddress = cHoldAddress;
	}

	public void setcMinContent(String cMinContent) {
		this.cMinContent = cMinContent;
	}

	public void setcNum(String cNum) {
		this.cNum = cNum;
	}

	public void setcSummary(String cSummary) {
		this.cSummary = cSummary;
	}

	public void setcTitle(String cTitle) {
		this.cTitle = cTitle;
	}

	public void seteNum(String eNum) {
		this.eNum = eNum;
	}

	public void setiArea(String iArea) {
		this.iArea = iArea;
	}

	public void setiCity(String iCity) {
		this.iCity = iCity;
	}

	public void setiEjobStr(String iEjobStr) {
		this.iEjobStr = iEjobStr;
	}

	public void setiFeature(String iFeature) {
		this.iFeature = iFeature;
	}

	public void setiFieldStr(String iFieldStr) {
		this.iFieldStr = iFieldStr;
	}

	public void setiIndustryTagStr(String iIndustryTagStr) {
		this.iIndustryTagStr = iIndustryTagStr;
	}

	public void setiMemberName(String iMemberName) {
		this.iMemberName = iMemberName;
	}

	public void setiTitle(String iTitle) {
		this.iTitle = iTitle;
	}

	public void setiType(String iType) {
		this.iType = iType;
	}

	public void setiTypeColumnName(String iTypeColumnName) {
		this.iTypeColumnName = iTypeColumnName;
	}

	public void setiTypeCompany(String iTypeCompany) {
		this.iTypeCompany = iTypeCompany;
	}

	public void setiTypeContents(String iTypeContents) {
		this.iTypeContents = iTypeContents;
	}

	public void setiTypeId(String iTypeId) {
		this.iTypeId = iTypeId;
	}

	public void setiTypeImg(String iTypeImg) {
		this.iTypeImg = iTypeImg;
	}

	public void setiTypeLv(String iTypeLv) {
		this.iTypeLv = iTypeLv;
	}

	public void setiTypeTitle(String iTypeTitle) {
		this.iTypeTitle = iTypeTitle;
	}

	public void setmNum(String mNum) {
		this.mNum = mNum;
	}

	public void setmNumStr(String mNumStr) {
		this.mNumStr = mNumStr;
	}

	public void setmType(String mType) {
		this.mType = mType;
	}

	public void setpInfo(String pInfo) {
		this.pInfo = pInfo;
	}

	public void setpTips(String pTips) {
		this.pTips = pTips;
	}

	public void setpTipsStr(String pTipsStr) {
		this.pTipsStr = pTipsStr;
	}

	public void setpTitle(String pTitle) {
		this.pTitle = pTitle;
	}

	public void setpType(String pType) {
		this.pType = pType;
	}

	public void setpTypeId(String pTypeId) {
		this.pTypeId = pTypeId;
	}

	public void setqDesc(String qDesc) {
		this.qDesc = qDesc;
	}

	public void setqImgs(String qImgs) {
		this.qImgs = qImgs;
	}

	public void setrId(String rId) {
		this.rId = rId;
	}

	public void setsId(String sId) {
		this.sId = sId;
	}

	public void setsInvestLimit(String sInvestLimit) {
		this.sInvestLimit = sInvestLimit;
	}

	public void setsInvestLimitStr(String sInvestLimitStr) {
		this.sInvestLimitStr = sInvestLimitStr;
	}

	public void setsTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public void settName(String tName) {
		this.tName = tName;
	}

	public void settStyle(String tStyle) {
		this.tStyle = tStyle;
	}

	public void settType(String tType) {
		this.tType = tType;
	}

	/**
	 * Writes uName, which is distinct from the uname field that setUname writes.
	 */
	public void setuName(String uName) {
		this.uName = uName;
	}

	public void setyInvestCount(String yInvestCount) {
		this.yInvestCount = yInvestCount;
	}

	public void setyInvestCountStr(String yInvestCountStr) {
		this.yInvestCountStr = yInvestCountStr;
	}

	/**
	 * Joins only the three collect counts with commas, for example "4,0,2" for counts 4, 0 and 2.
	 * Log output of any row therefore shows those counts and no id or name.
	 */
	@Override
	public String toString() {
		return collectArticleCount + "," + collectMemberCount + "," + collectDreamCount;
	}
}
