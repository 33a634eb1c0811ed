package cn.ralderia.shell.cmke.data;

import android.content.Context;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.CMShareActivity;
import cn.ralderia.shell.cmke.activity.chat.ChatItemActionListener;
import cn.ralderia.shell.cmke.activity.chat.ChatListAdapter;
import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ImageLoader;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.view.AppsCacheImageView;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ArticleManager {
    private static ArticleManager instance = null;
    public static Context appContext;
    private HttpRequester httpRequest;
    private HttpRequester sendMessageRequest;
    private HttpRequester messageCountRequest;
    private HttpRequester pushRequest;
    private HttpRequester sysdateRequest;
    private HttpRequester phoneFriendRequest;
    private List articleList;
    private Map articleMap;
    public boolean enabled;
    public boolean ready;
    private AppsCacheImageView imageView;
    private AppsArticle pendingArticle;
    /**
     * Stays null until a sysdate load fills it, so getSysdateMap can return null.
     */
    Map sysdateCache;
    boolean phoneFriendSent;

    private ArticleManager() {
        this.httpRequest = null;
        this.sendMessageRequest = null;
        this.messageCountRequest = null;
        this.pushRequest = null;
        this.sysdateRequest = null;
        this.phoneFriendRequest = null;
        this.articleList = new ArrayList();
        this.articleMap = new HashMap();
        this.enabled = false;
        this.ready = false;
        this.pendingArticle = null;
        this.sysdateCache = null;
        this.phoneFriendSent = false;
    }

    /**
     * Every call replaces the static appContext, so all static helpers use the most recently
     * passed context.
     */
    public static ArticleManager getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new ArticleManager();
        }
        return instance;
    }

    public static void setSyncEnabled(boolean enabled) {
        if (enabled) {
            ChatListManager.getInstance(appContext).startRefresh();
            ChatManager.getInstance(appContext).startRefresh();
            return;
        }
        ChatListManager.getInstance(appContext).stopRefresh();
        ChatManager.getInstance(appContext).stopRefresh();
    }

    public static int getUnreadTotal() {
        if (!LoginSession.isLoggedIn(appContext)) {
            return 0;
        }
        // Adds four per-member counters from prefs, each keyed by a constant plus the member id
        // and defaulting to 0. For example, counts 2, 0, 1 and 3 give 6. Logged-out users get 0.
        return (((((Integer) PrefsUtil.getPref(appContext, new StringBuilder(String.valueOf(Constants.memberAttentionCountKey)).append(LoginSession.getCurrentMemberId(appContext)).toString(), Integer.valueOf(0), 1)).intValue() + ((Integer) PrefsUtil.getPref(appContext, new StringBuilder(String.valueOf(Constants.memberDetailCountKey)).append(LoginSession.getCurrentMemberId(appContext)).toString(), Integer.valueOf(0), 1)).intValue()) + ((Integer) PrefsUtil.getPref(appContext, new StringBuilder(String.valueOf(Constants.collectProjectCountKey)).append(LoginSession.getCurrentMemberId(appContext)).toString(), Integer.valueOf(0), 1)).intValue()) + ((Integer) PrefsUtil.getPref(appContext, new StringBuilder(String.valueOf(Constants.projectCommentCountKey)).append(LoginSession.getCurrentMemberId(appContext)).toString(), Integer.valueOf(0), 1)).intValue());
    }

    public static int getPendingCount() {
        if (LoginSession.isLoggedIn(appContext)) {
            return ((Integer) PrefsUtil.getPref(appContext, new StringBuilder(String.valueOf(Constants.dynamicOperationCountKey)).append(LoginSession.getCurrentMemberId(appContext)).toString(), Integer.valueOf(0), 1)).intValue();
        }
        return 0;
    }

    public static String getBaseUrl() {
        return AppUtils.isStandardAspect(appContext) ? Constants.appCode14 : Constants.appCode15;
    }

    /**
     * Does nothing when logged out, when the list is null or empty, when phoneFriendSent is set,
     * or while an earlier upload is still busy.
     */
    public final void uploadPhoneFriends(List friends) {
        if (LoginSession.isLoggedIn(appContext) && friends != null && friends.size() != 0 && !this.phoneFriendSent) {
            // One requester is reused so that isBusy can see an upload already in flight. A fresh
            // one would always report idle.
            if (this.phoneFriendRequest == null) {
                this.phoneFriendRequest = new HttpRequester(appContext);
            }
            if (!this.phoneFriendRequest.isBusy()) {
                Map params = new HashMap();
                params.put("memberId", LoginSession.getCurrentMemberId(appContext));
                params.put("memberType", LoginSession.getCurrentMemberType(appContext));
                // Fields are flattened as name1..nameN, phone1..phoneN and company1..companyN, and
                // index carries N. For example, two friends give name1, name2 and index "2". Null
                // fields are sent as "".
                for (int i = 0; i < friends.size(); i++) {
                    AppsArticle article = (AppsArticle) friends.get(i);
                    params.put(new StringBuilder("name").append(i + 1).toString(), AppUtils.nullToEmpty(article.getName()));
                    params.put(new StringBuilder("phone").append(i + 1).toString(), AppUtils.nullToEmpty(article.getPhone()));
                    params.put(new StringBuilder("company").append(i + 1).toString(), AppUtils.nullToEmpty(article.getCompany()));
                }
                params.put("index", new StringBuilder(String.valueOf(friends.size())).toString());
                this.phoneFriendRequest.postForm(new ArticleLoadCallback(this), "v36/visitor/common/advert/phoneFriend.htm", params, "v36/visitor/common/advert/phoneFriend.htm");
            }
        }
    }

    /**
     * Uses a new requester on every call with no busy check, so repeated calls each post.
     */
    public final void createIntegral(String type, String itemId) {
        HttpRequester request = new HttpRequester(appContext);
        Map params = new HashMap();
        params.put("itypeId", itemId);
        params.put("itype", type);
        params.put("memberId", LoginSession.getCurrentMemberId(appContext));
        request.postForm(new ArticleHttpListener(this, type, itemId), "visitor/member/integral/create.htm", params, "visitor/member/integral/create.htm");
    }

    /**
     * retryCount is the number of attempts already made, so callers start at 0. The callback
     * receives nextRetry so it can call back in with it. Nothing is sent when appContext is null
     * or the user is logged out.
     */
    public final void countAdvert(String key, String type, int retryCount) {
        if (appContext != null && LoginSession.isLoggedIn(appContext)) {
            HttpRequester request = new HttpRequester(appContext);
            Map params = new HashMap();
            params.put("memberId", LoginSession.getCurrentMemberId(appContext));
            params.put("memberType", LoginSession.getCurrentMemberType(appContext));
            params.put("type", type);
            params.put("key", key);
            // at most three attempts in total
            int nextRetry = retryCount + 1;
            if (nextRetry <= 3) {
                request.postForm(new RetryFetchCallback(this, key, type, nextRetry), "v36/visitor/common/advert/countAdvert.htm", params, "v36/visitor/common/advert/countAdvert.htm");
            }
        }
    }

    public final void setImageView(AppsCacheImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Copies the contents, so later changes to the caller's list do not show here. The list must
     * not be null.
     */
    public final void setArticleList(List list) {
        this.articleList.clear();
        this.articleList.addAll(list);
    }

    /**
     * Linear scan of articleList (the adverts) by trimmed key, and the first match wins. articleList
     * is separate from articleMap, which is keyed by member id and read by getArticle.
     */
    public final AppsArticle findByKey(String key) {
        for (int i = 0; i < this.articleList.size(); i++) {
            AppsArticle article = (AppsArticle) this.articleList.get(i);
            if (AppUtils.isEqualTrimmed(key, article.getKey())) {
                return article;
            }
        }
        return null;
    }

    public final AppsArticle getArticle(String key) {
        AppsArticle article = (AppsArticle) this.articleMap.get(key);
        if (article == null) {
            return null;
        }
        return article;
    }

    /**
     * Stores obj under its member id. Its mtype and memberType then become the session's current
     * values, and its share link goes to prefs. This happens whether or not obj belongs to the
     * current member.
     */
    public final void saveArticle(AppsArticle obj) {
        this.articleMap.put(obj.getMemberId(), obj);
        if (obj != null) {
            String mtype = obj.getMtype();
            String memberType = obj.getMemberType();
            LoginSession.setCurrentMType(appContext, mtype);
            LoginSession.setCurrentMemberType(appContext, memberType);
            PrefsUtil.putPref(appContext, "appShareLink", obj.getAppShareLink(), 5);
        }
        if (this.imageView != null) {
            // The header image always shows the current member's picture, not obj's. It is left
            // unchanged when that picture is empty.
            String curImage = getInstance(appContext).getMemberImg(LoginSession.getCurrentMemberId(appContext));
            if (!AppUtils.isNullOrEmpty(curImage)) {
                this.imageView.loadImage(curImage, 0, true, LoginSession.getCurrentMemberId(appContext));
            }
        }
    }

    public final AppsArticle getCurrentArticle() {
        return getArticle(LoginSession.getCurrentMemberId(appContext));
    }

    public final Map getSysdateMap() {
        return this.sysdateCache;
    }

    /**
     * An unknown member gives "" rather than null. getMemberImg behaves the same way.
     */
    public final String getMemberName(String key) {
        AppsArticle article = (AppsArticle) this.articleMap.get(key);
        if (article != null) {
            return article.getMemberName();
        }
        return "";
    }

    public final String getMemberImg(String key) {
        AppsArticle article = (AppsArticle) this.articleMap.get(key);
        if (article != null) {
            return article.getMemberImg();
        }
        return "";
    }

    /**
     * True only when isSigning parses to 2. A missing member or a non-numeric value counts as
     * false.
     */
    public final boolean isSigning(String memberId) {
        AppsArticle article = (AppsArticle) this.articleMap.get(memberId);
        if (article == null || AppUtils.toInteger(article.getIsSigning(), 0).intValue() != 2) {
            return false;
        }
        return true;
    }

    /**
     * Creating the requester here means a null requester is never dereferenced. A fresh one
     * reports not busy.
     */
    public final boolean isPhoneFriendRequesting() {
        if (this.phoneFriendRequest == null) {
            this.phoneFriendRequest = new HttpRequester(appContext);
        }
        return this.phoneFriendRequest.isBusy();
    }

    public final boolean isManager() {
        AppsArticle obj = getCurrentArticle();
        if (obj == null || !AppUtils.isEqualTrimmed(obj.getIsManager(), "1")) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when there is no current article, so a missing profile never triggers the
     * prompt. Otherwise the flag must parse to 1.
     */
    public final boolean isInfoFinished() {
        AppsArticle obj = getCurrentArticle();
        if (obj == null || AppUtils.toInteger(obj.getIsInfoFinished(), 0).intValue() == 1) {
            return true;
        }
        return false;
    }

    /**
     * The server has the phone contacts: they are not uploaded again until resetPhoneFriendSent.
     */
    final void saveAllToDB() {
        this.phoneFriendSent = true;
    }

    public final void resetPhoneFriendSent() {
        this.phoneFriendSent = false;
    }

    public final boolean isPhoneFriendSent() {
        return this.phoneFriendSent;
    }

    /**
     * Drops the member map and pendingArticle and blanks the image. articleList is kept.
     */
    public final void clear() {
        this.articleMap.clear();
        this.pendingArticle = null;
        if (this.imageView != null) {
            this.imageView.setDrawable(null);
        }
    }

    /**
     * Same test as checkInfoOrPrompt but without showing any dialog.
     */
    public final boolean canProceed() {
        if (!LoginSession.requireLogin(appContext) || !isInfoFinished()) {
            return false;
        }
        return true;
    }

    public final void showCompleteInfoDialog() {
        CustomDialogBuilder builder = new CustomDialogBuilder(appContext);
        builder.setDefaultTitle();
        builder.setMessage("请先完善您的个人信息");
        // The cancel slot carries the go-to-edit action and the confirm slot carries dismiss. Keep
        // each listener paired with its label.
        builder.setCancelButton("现在完善", new NavigateProfileEditListener(this));
        builder.setConfirmButton("稍后再说", new CancelDialogListener(this));
        builder.create().show();
    }

    /**
     * Returns true only when logged in with finished info. Unfinished info shows a dialog with the
     * caller's message and returns false.
     */
    public final boolean checkInfoOrPrompt(String title) {
        if (LoginSession.requireLogin(appContext)) {
            if (!isInfoFinished()) {
                CustomDialogBuilder builder = new CustomDialogBuilder(appContext);
                builder.setDefaultTitle();
                builder.setMessage(title);
                builder.setCancelButton("现在完善", new ConfirmProfileEditListener(this));
                builder.setConfirmButton("稍后再说", new DismissDialogListener(this));
                builder.create().show();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A call made while the previous one is busy is dropped and its callback is never attached.
     */
    public final void loadPushMessages(CompletionCallback callback) {
        if (LoginSession.isLoggedIn(appContext)) {
            if (this.pushRequest == null) {
                this.pushRequest = new HttpRequester(appContext);
            }
            if (!this.pushRequest.isBusy()) {
                Map params = new HashMap();
                params.put("memberId", LoginSession.getCurrentMemberId(appContext));
                this.pushRequest.postForm(new LoadPageListCallback(this, callback), "visitor/cms/pushMessage/listByCount.htm", params, "visitor/cms/pushMessage/listByCount.htm");
            }
        }
    }

    /**
     * A passed obj takes priority. When it is null, the member map is tried, and the method
     * returns silently if that also misses.
     */
    public final void shareMember(Context context, String memberId, AppsArticle obj) {
        if (obj == null) {
            obj = getArticle(memberId);
            if (obj == null) {
                return;
            }
        }
        if (obj != null) {
            Intent intent = new Intent(context, CMShareActivity.class);
            String title = obj.getCompany();
            String tmpj1 = obj.geteJobStr();
            if (AppUtils.isNullOrEmpty(tmpj1)) {
                tmpj1 = obj.getJob();
            }
            String tmpname = obj.getMemberName();
            String type = obj.getMemberType();
            // The title is company-job-name, with eJobStr preferred over job and nulls turned into
            // "". For example, company "C", empty eJobStr, job "CEO" and name "N" give "C-CEO-N".
            title = new StringBuilder(String.valueOf(AppUtils.nullToEmpty(title))).append("-").append(AppUtils.nullToEmpty(tmpj1)).append("-").append(AppUtils.nullToEmpty(tmpname)).toString();
            String content = "";
            // Member type "1" uses the investor text and "5" uses text C. Any other value,
            // including null, uses text B.
            if (AppUtils.isEqualTrimmed(type, "1")) {
                // replaceFirst takes a regex. "(XXXXX)" is a group matching only XXXXX, so any
                // parentheses around it stay. A '$' or '\' in the name is read as replacement
                // syntax.
                content = Constants.investorShareText.replaceFirst("(XXXXX)", obj.getMemberName());
            } else if (AppUtils.isEqualTrimmed(type, "5")) {
                content = Constants.talentShareTextC.replaceFirst("(XXXXX)", obj.getMemberName());
            } else {
                content = Constants.talentShareTextB.replaceFirst("(XXXXX)", obj.getMemberName());
            }
            intent.putExtra("shareTitle", title);
            intent.putExtra("shareContent", content);
            intent.putExtra("shareLink", obj.getShareLink2());
            String imageLink = obj.getMemberImg();
            intent.putExtra("shareImage", ImageLoader.cachedFilePath(context, imageLink));
            intent.putExtra("shareImageLink", imageLink);
            intent.putExtra("memberId", obj.getMemberId());
            context.startActivity(intent);
        }
    }

    public final void shareCover(Context context, String key, AppsArticle obj) {
        if (obj == null) {
            obj = getArticle(key);
            if (obj == null) {
                return;
            }
        }
        if (obj != null) {
            Intent intent = new Intent(context, CMShareActivity.class);
            intent.putExtra("shareTitle", obj.getTitle());
            intent.putExtra("shareContent", obj.getMiniContent());
            intent.putExtra("shareLink", obj.getShareLink());
            String imageLink = obj.getCoverImg();
            intent.putExtra("shareImage", ImageLoader.cachedFilePath(context, imageLink));
            intent.putExtra("shareImageLink", imageLink);
            context.startActivity(intent);
        }
    }

    /**
     * Uses the cover image but the member-based share link and project text.
     */
    public final void shareTitleWithMemberName(Context context, String key, AppsArticle obj) {
        if (obj == null) {
            obj = getArticle(key);
            if (obj == null) {
                return;
            }
        }
        if (obj != null) {
            Intent intent = new Intent(context, CMShareActivity.class);
            intent.putExtra("shareTitle", obj.getTitle());
            intent.putExtra("shareContent", Constants.projectShareText.replaceFirst("(XXXXX)", obj.getMemberName()));
            intent.putExtra("shareLink", obj.getShareLink2());
            String imageLink = obj.getCoverImg();
            intent.putExtra("shareImage", ImageLoader.cachedFilePath(context, imageLink));
            intent.putExtra("shareImageLink", imageLink);
            context.startActivity(intent);
        }
    }

    /**
     * The title carries the member name and the content is the description. The member's picture
     * is used as the share image.
     */
    public final void shareArticleWithDesc(Context context, String key, AppsArticle obj) {
        if (obj == null) {
            obj = getArticle(key);
            if (obj == null) {
                return;
            }
        }
        if (obj != null) {
            Intent intent = new Intent(context, CMShareActivity.class);
            intent.putExtra("shareTitle", Constants.dynamicTitle.replaceFirst("(XXXXX)", obj.getMemberName()));
            intent.putExtra("shareContent", obj.getDesc());
            intent.putExtra("shareLink", obj.getShareLink());
            String imageLink = obj.getMemberImg();
            intent.putExtra("shareImage", ImageLoader.cachedFilePath(context, imageLink));
            intent.putExtra("shareImageLink", imageLink);
            intent.putExtra("memberId", obj.getMemberId());
            context.startActivity(intent);
        }
    }

    /**
     * Fetches only when memberId has no entry yet or reset is true. Otherwise the existing entry
     * goes into pendingArticle and nothing is requested. The post always uses the current member's
     * id, not memberId.
     */
    public final void loadMessageCount(String memberId, boolean reset, CompletionCallback dataLoadHandler) {
        if (LoginSession.isLoggedIn(appContext)) {
            AppsArticle obj = (AppsArticle) this.articleMap.get(memberId);
            if (obj == null || reset) {
                if (this.messageCountRequest == null) {
                    this.messageCountRequest = new HttpRequester(appContext);
                }
                if (!this.messageCountRequest.isBusy()) {
                    String memberId2 = LoginSession.getCurrentMemberId(appContext);
                    Map p = new HashMap();
                    p.put("id", memberId2);
                    // Cached JSON is shown only while pendingArticle is null. It is parsed with
                    // save=false, and then the network post still runs. The handler is passed to
                    // both paths.
                    if (this.pendingArticle == null) {
                        String url = this.messageCountRequest.buildUrl("visitor/member/messageCount.htm", p);
                        String cache = AppsCacheManager.getInstance().getCachedJson(appContext, url, "");
                        if (!AppUtils.isNullOrEmpty(cache)) {
                            fetchWithFallback(url, cache, false, dataLoadHandler);
                        }
                    }
                    this.messageCountRequest.postForm(new RefreshUserInfoCallback(this, dataLoadHandler), "visitor/member/messageCount.htm", p, "visitor/member/messageCount.htm");
                }
            } else {
                this.pendingArticle = obj;
            }
        }
    }

    /**
     * Sends optimistically. The row is added to the list and cached as sending, with key3 "0",
     * before the post is made. The caller's article is also changed, because it gets createTime
     * and messageKey.
     */
    public final void sendChatMessage(AppsArticle article, ChatListAdapter adapter, List list, ChatItemActionListener info) {
        ChatArticle chatArticle;
        if (this.sendMessageRequest == null) {
            this.sendMessageRequest = new HttpRequester(appContext);
        }
        ChatArticle cArticle = new ChatArticle();
        cArticle.setcId(article.getId());
        cArticle.setThumbnail(article.getSenderImg());
        cArticle.setSenderImg(article.getSenderImg());
        cArticle.setContent(article.getContent());
        cArticle.setStatus(article.getStatus());
        cArticle.setcType(AppUtils.toInteger(article.getChatType()));
        cArticle.setContentLength(article.getContentLength());
        cArticle.setSenderId(article.getSenderId());
        cArticle.setReceiverId(article.getReceiverId());
        cArticle.setSending(true);
        cArticle.setKey3("0");
        // The time is stamped on the article first and then copied, so the row, the cache and the
        // chat preview all hold the same "MM-dd HH:mm" string.
        article.setCreateTime(TimeUtils.formatDate(new Date(), "MM-dd HH:mm"));
        cArticle.setCreateTime(article.getCreateTime());
        cArticle.setWidth(AppUtils.toInteger(article.getWidth(), 0));
        cArticle.setHeight(AppUtils.toInteger(article.getHeight(), 0));
        String chatKey = new StringBuilder(String.valueOf(cArticle.getcType())).toString();
        // Sender id and receiver id are joined with no separator. For example, sender "12" and
        // receiver "7" give "127". This is the same key the chat cache uses below.
        String chatKey2 = new StringBuilder(String.valueOf(article.getSenderId())).append(article.getReceiverId()).toString();
        // The random message key ties this local row to the server reply and to markSendFailed.
        // Without it a failed send could not be matched to its cached entry.
        String mKey = new StringBuilder("").append(UUID.randomUUID()).toString();
        cArticle.setKey2(mKey);
        article.setMessageKey(mKey);
        list.add(cArticle);
        adapter.notifyDataSetChanged();
        ChatArticleCache.getInstance().saveArticle(appContext, article, new StringBuilder(String.valueOf(cArticle.getSenderId())).append(cArticle.getReceiverId()).toString(), true);
        AppsArticle pArticle = new AppsArticle();
        pArticle.setContentType(article.getContentType());
        pArticle.setMemberId(article.getReceiverId());
        pArticle.setMsgContent(article.getContent());
        pArticle.setContentLength(article.getContentLength());
        pArticle.setWidth(article.getWidth());
        pArticle.setHeight(article.getHeight());
        pArticle.setMemberName(article.getMemberName());
        pArticle.setMemberImg(article.getMemberImg());
        pArticle.setLastDate(article.getCreateTime());
        pArticle.setContentId(article.getId());
        pArticle.setCustomerService(false);
        pArticle.setUnReadNum("-1");
        pArticle.setLastDateYear(article.getCreateTimeYear());
        // Receiver id "41" switches on the customer-service flag passed to upsertChat.
        boolean customerService = AppUtils.isEqualTrimmed(pArticle.getMemberId(), "41");
        ChatHistoryCache.getInstance().upsertChat(appContext, pArticle, LoginSession.getCurrentMemberId(appContext), customerService);
        if (info != null) {
            info.onSelectionChanged(chatKey, false);
        }
        Map params = new HashMap();
        params.put("imType", chatKey);
        params.put("content", cArticle.getContent());
        params.put("senderId", cArticle.getSenderId());
        params.put("receiverId", cArticle.getReceiverId());
        params.put("messageKey", cArticle.getKey2());
        // Type 2 also sends contentLength, and type 3 sends width and height. Every other type
        // sends only the common fields.
        if (cArticle.getcType() == 2) {
            params.put("contentLength", cArticle.getContentLength());
            chatArticle = cArticle;
        } else if (cArticle.getcType() == 3) {
            params.put("width", new StringBuilder(String.valueOf(article.getWidth())).toString());
            params.put("height", new StringBuilder(String.valueOf(article.getHeight())).toString());
            chatArticle = cArticle;
        } else {
            chatArticle = cArticle;
        }
        // The callback gets the same ChatArticle instance that is in the list, so it can update
        // that row in place.
        this.sendMessageRequest.postForm(new MessageSendCallback(this, chatKey2, mKey, chatArticle, adapter, info, chatKey), "visitor/member/instantmessage/send.htm", params, "visitor/member/instantmessage/send.htm");
    }

    /**
     * Parsing runs through AsyncTaskRunner. save is false when the result came from the local
     * cache.
     */
    public final void fetchWithFallback(String cacheKey, String result, boolean save, CompletionCallback callback) {
        AsyncTaskRunner.runAsync(new ParseSessionArticleTask(this, result), new LoginResultCallback(this, save, cacheKey, result, callback));
    }

    /**
     * Like shareCover, but also flags the share activity to add score for this item id afterwards.
     */
    public final void shareWithScore(Context context, String key, AppsArticle obj) {
        if (obj == null) {
            obj = getArticle(key);
            if (obj == null) {
                return;
            }
        }
        if (obj != null) {
            Intent intent = new Intent(context, CMShareActivity.class);
            intent.putExtra("shareTitle", obj.getTitle());
            intent.putExtra("shareContent", obj.getMiniContent());
            intent.putExtra("shareLink", obj.getShareLink());
            String imageLink = obj.getCoverImg();
            intent.putExtra("shareImage", ImageLoader.cachedFilePath(context, imageLink));
            intent.putExtra("shareImageLink", imageLink);
            intent.putExtra("shouldAddScoreAfterShare", true);
            intent.putExtra("shouldAddScoreShareType", Constants.codeNumber13);
            intent.putExtra("shouldAddScoreShareId", obj.getId());
            context.startActivity(intent);
        }
    }

    /**
     * Cached sysdate JSON is read only while sysdateCache is still null. The network post is then
     * always sent, unless an earlier one is busy.
     */
    public final void syncSysdate(FinishCallback callback) {
        if (this.sysdateRequest == null) {
            this.sysdateRequest = new HttpRequester(appContext);
        }
        if (!this.sysdateRequest.isBusy()) {
            Map params = new HashMap();
            if (this.sysdateCache == null) {
                String url = this.sysdateRequest.buildUrl("v35/visitor/common/sysdate.htm", params);
                String cache = AppsCacheManager.getInstance().getCachedJson(appContext, url, "");
                if (!AppUtils.isNullOrEmpty(cache)) {
                    fetchSysdateWithFallback(url, cache, false, callback);
                }
            }
            this.sysdateRequest.postForm(new ReloadFallbackCallback(this, callback), "v35/visitor/common/sysdate.htm", params, "v35/visitor/common/sysdate.htm");
        }
    }

    public final void fetchSysdateWithFallback(String cacheKey, String result, boolean save, FinishCallback callback) {
        AsyncTaskRunner.runAsync(new ParsePageListTask(this, result), new UserInfoMapCallback(this, save, cacheKey, result, callback));
    }

    /**
     * Builds the same intent as shareMember.
     */
    public final void shareMemberCompany(Context context, String key, AppsArticle obj) {
        if (obj == null) {
            obj = getArticle(key);
            if (obj == null) {
                return;
            }
        }
        if (obj != null) {
            Intent intent = new Intent(context, CMShareActivity.class);
            String title = obj.getCompany();
            String tmpj = obj.geteJobStr();
            if (AppUtils.isNullOrEmpty(tmpj)) {
                tmpj = obj.getJob();
            }
            String tmpname = obj.getMemberName();
            String type = obj.getMemberType();
            title = new StringBuilder(String.valueOf(AppUtils.nullToEmpty(title))).append("-").append(AppUtils.nullToEmpty(tmpj)).append("-").append(AppUtils.nullToEmpty(tmpname)).toString();
            String content = "";
            if (AppUtils.isEqualTrimmed(type, "1")) {
                content = Constants.investorShareText.replaceFirst("(XXXXX)", obj.getMemberName());
            } else if (AppUtils.isEqualTrimmed(type, "5")) {
                content = Constants.talentShareTextC.replaceFirst("(XXXXX)", obj.getMemberName());
            } else {
                content = Constants.talentShareTextB.replaceFirst("(XXXXX)", obj.getMemberName());
            }
            intent.putExtra("shareTitle", title);
            intent.putExtra("shareContent", content);
            intent.putExtra("shareLink", obj.getShareLink2());
            String imageLink = obj.getMemberImg();
            intent.putExtra("shareImage", ImageLoader.cachedFilePath(context, imageLink));
            intent.putExtra("shareImageLink", imageLink);
            intent.putExtra("memberId", obj.getMemberId());
            context.startActivity(intent);
        }
    }
}
