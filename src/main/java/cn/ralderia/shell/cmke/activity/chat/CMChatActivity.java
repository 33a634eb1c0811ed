/*
 * Runs a one-to-one chat screen between senderId and receiverId. Messages come from a local cache
 * and from the server, and ChatListAdapter shows them from the shared articles list. mergeArticles
 * and addArticle match rows by key2, so a server reply updates the row already on screen instead
 * of adding a second copy. findOldestId and findLatestId choose the confirmed cId that
 * loadMessages sends as readId for paging. Outgoing text, voice and image messages are first
 * handed to the adapter as rows marked sending, and uploadDidSuccess turns finished uploads into
 * voice or image messages. Lifecycle methods save and restore the typed draft, send chat-list
 * broadcasts and release the recorder.
 */
package cn.ralderia.shell.cmke.activity.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.base.third.photoalbum.PhotoAlbumActivity;

import cn.ralderia.shell.cmke.CMRootActivity;
import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.database.entity.ChatArticle;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.data.ChatArticleCache;
import cn.ralderia.shell.cmke.data.ChatHistoryCache;
import cn.ralderia.shell.cmke.data.ChatListManager;
import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.SmileyParser;
import cn.ralderia.shell.cmke.util.TimeUtils;
import cn.ralderia.shell.cmke.util.ViewUtils;
import cn.ralderia.shell.cmke.view.SmiliesEditText;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import com.kubility.demo.MP3Recorder;
import com.lee.pullrefresh.ui.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CMChatActivity extends CMRootActivity implements View.OnClickListener, ChatItemActionListener, com.kubility.demo.RecorderStateListener {
    /**
     * Hidden in onCreate. updateCollectButton shows it only when a contact is set, the contact is
     * not collected, the chat is not with customer service and the current member is not special.
     */
    View collectView;
    ImageView voiceStatusImage;
    TextView voiceTimeText;
    TextView voiceStatusText;
    RelativeLayout voiceLayout;
    Button pressButton;
    LinearLayout photoLayout;
    LinearLayout cameraLayout;

    SmiliesEditText messageEditText;
    RelativeLayout addLayout;
    RelativeLayout faceLayout;
    Button addButton;
    Button keyboardButton;
    Button voiceButton;
    Button faceButton;
    Button sendButton;
    private LinearLayout bottomLayout;
    private LinearLayout tipsLayout;
    ChatListAdapter adapter;
    boolean voiceEnabled = true;
    /**
     * faceOpen and addOpen record which bottom panel is open. onBackPressed reads them to decide
     * between closing the panels and leaving the screen.
     */
    boolean faceOpen = false;
    boolean addOpen = false;
    /**
     * Raw list that onCreate hands to ChatListAdapter, so every insert, removal or field copy here
     * is what the adapter renders. addArticle inserts at index 0 and mergeArticles appends at the
     * end. findOldestId scans from the front and findLatestId scans from the back.
     */
    List articles = new LinkedList();
    PullToRefreshListView chatListView;
    /**
     * Starts as null. While it is null, updateCollectButton does nothing, and createInteraction
     * reads its member id.
     */
    AppsArticle contact = null;
    protected MP3Recorder recorder = new MP3Recorder();
    private boolean fromChatHistory = false;
    private boolean fromUserDetail = false;
    private AppsArticle detailArticle;
    private String defaultText = "";
    /**
     * Becomes true after the first onResume, so defaultText can override the restored draft only
     * once per activity instance.
     */
    private boolean restored = false;
    boolean pendingFlag = true;
    /**
     * When true, loadMessages shows the loading dialog for an empty list and removes the tips row
     * before a customer-service refresh.
     */
    boolean showLoadingEnabled = true;
    /**
     * Paging anchor sent to the server. loadMessages overwrites it only when articles is
     * non-empty, so an empty list reuses the previous value, which is "" at first.
     */
    private String readId = "";
    /**
     * senderId + receiverId is the key for ChatArticleCache. The draft key in onPause and onResume
     * joins them in the other order, receiverId + senderId.
     */
    String senderId = "";
    String receiverId = "";
    /**
     * Path of the current voice or image file. startRecording, doTakePhoto, cacheBitmap,
     * setPickedImage and loadScaledBitmap each overwrite it, and uploads and duration reads use
     * whatever it holds at that moment.
     */
    protected String mediaPath = "";
    /**
     * Set to 1 at start and replaced by setPickedImage. sendImageMessage sends the values as text.
     */
    int imageWidth = 1;
    int imageHeight = 1;
    /**
     * Set to true when image processing starts in onActivityResult, and set to false when the user
     * cancels the loading dialog.
     */
    private boolean loadingActive = true;
    /**
     * updateHandler receives what 4321 from doUpdate. timerHandler receives 1234 on every
     * doUpdate2 tick and 1789 once the recording reaches 60 seconds.
     */
    final Handler updateHandler = new ChatHandler(this);
    final Handler timerHandler = new ChatMessageHandler(this);
    /**
     * onCreate tags these buttons 1 to 28. onClick maps tag n to SmileyParser.smileyTexts[n - 1].
     */
    private Button smileyButton1, smileyButton2, smileyButton3, smileyButton4, smileyButton5,
            smileyButton6, smileyButton7, smileyButton8, smileyButton9, smileyButton10, smileyButton11,
            smileyButton12, smileyButton13, smileyButton14, smileyButton15, smileyButton16, smileyButton17,
            smileyButton18, smileyButton19, smileyButton20, smileyButton21, smileyButton22, smileyButton23,
            smileyButton24, smileyButton25, smileyButton26, smileyButton27, smileyButton28;

    /**
     * Copies only the server-assigned state: time, cId, the sending and failed flags, key2 and
     * key3. Content stays as it is, and the existing object keeps its place in the list, so the
     * adapter updates that row in place.
     */
    private static void copyArticle(ChatArticle existing, ChatArticle article) {
        existing.setCreateTime(article.getCreateTime());
        existing.setcId(article.getcId());
        existing.setSending(article.isSending);
        existing.setSendingFail(article.isSendingFail);
        existing.setKey2(article.getKey2());
        existing.setKey3(article.getKey3());
    }

    /**
     * Removes only the first tips row. It returns right after the removal, so the index shift
     * caused by remove(i) never affects the loop.
     */
    void removeTips() {
        for (int i = 0; i < articles.size(); i++) {
            ChatArticle item = (ChatArticle) articles.get(i);
            if (item.isTips()) {
                articles.remove(i);
                return;
            }
        }
    }

    /**
     * Returns the first row from the front that is not a tip, has a cId, is neither sending nor
     * failed, and has an empty key3. If no row qualifies, it returns "". Example: [tips, row(cId
     * "7", sending), row(cId "5")] gives "5".
     */
    private String findOldestId() {
        for (int i = 0; i < articles.size(); i++) {
            ChatArticle article = (ChatArticle) articles.get(i);
            if (!article.isTips()) {
                String cId = article.getcId();
                boolean isSending = article.isSending;
                boolean isSendingFail = article.isSendingFail;
                String key3 = article.key3;
                if (!AppUtils.isNullOrEmpty(cId) && !isSending && !isSendingFail && AppUtils.isNullOrEmpty(key3)) {
                    return article.getcId();
                }
            }
        }
        return "";
    }

    /**
     * Mirror of findOldestId that scans from the back. Example: [row(cId "5"), row(cId "9",
     * failed)] gives "5", because the failed row is skipped.
     */
    private String findLatestId() {
        for (int i = articles.size() - 1; i >= 0; i--) {
            ChatArticle article = (ChatArticle) articles.get(i);
            if (!article.isTips()) {
                String cId = article.getcId();
                boolean isSending = article.isSending;
                boolean isSendingFail = article.isSendingFail;
                String key3 = article.key3;
                if (!AppUtils.isNullOrEmpty(cId) && !isSending && !isSendingFail && AppUtils.isNullOrEmpty(key3)) {
                    return article.getcId();
                }
            }
        }
        return "";
    }

    /**
     * Divides recorder.getDuration(mediaPath) by 1000 and rounds half up, so 1499 gives 1 and 1500 gives 2.
     * Returns 0 without touching the recorder when mediaPath is empty.
     */
    private int getVoiceSeconds() {
        int seconds = 0;
        if (!AppUtils.isNullOrEmpty(mediaPath)) {
            // The 1.0 factor forces floating-point division; with integer division the result
            // would be truncated instead of rounded.
            seconds = (int) Math.round(1.0 * recorder.getDuration(mediaPath) / 1000);
        }
        return seconds;
    }

    /**
     * A null image returns null and leaves mediaPath as it is. Otherwise mediaPath points to the
     * file saved from the image.
     */
    public final Bitmap cacheBitmap(Bitmap image) {
        if (image != null) {
            mediaPath = AppUtils.saveBitmap(this, image);
        }
        return image;
    }

    /**
     * Reads contact.getMemberId(), so contact must be set first. The loading dialog is shown
     * before the post, and FollowHttpListener handles the response from the create endpoint.
     */
    public final void createInteraction() {
        Map param = new HashMap();
        param.put("itypeId", contact.getMemberId());
        param.put("memberId", LoginSession.getCurrentMemberId(this));
        param.put("itype", "3");
        param.put("status", "1");
        this.showLoading2(this, "请稍候...");
        this.httpRequest.postForm(new FollowHttpListener(this), "visitor/member/interation/create.htm", param, "visitor/member/interation/create.htm");
    }

    /**
     * 1 shows only the add panel, 2 shows only the face panel, and any other value hides both.
     * Through this method the two panels are never visible together.
     */
    public final void showPanel(int i) {
        if (i == 1) {
            addLayout.setVisibility(View.VISIBLE);
            faceLayout.setVisibility(View.GONE);
        } else if (i == 2) {
            addLayout.setVisibility(View.GONE);
            faceLayout.setVisibility(View.VISIBLE);
        } else {
            addLayout.setVisibility(View.GONE);
            faceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onChatItemAction(ChatListAdapter chatListAdapter, ChatArticle chatArticle) {
        CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(this);
        customDialogBuilder.setDefaultTitle();
        customDialogBuilder.setMessage("是否重新发送？");
        customDialogBuilder.setConfirmButton("发送", new DeleteArticleListener(this, chatArticle, chatListAdapter));
        customDialogBuilder.setCancelButton("取消", new DismissDialogListener(this));
        customDialogBuilder.create().show();
    }

    /**
     * A row matches only when both key2 values are non-empty and equal after trimming. On a match,
     * the incoming row's state is copied onto the listed row and nothing is inserted. A row with a
     * null or empty key2 never matches and is inserted at index 0.
     */
    public final void addArticle(ChatArticle chatArticle) {
        boolean found = false;
        int i = 0;
        while (i < this.articles.size()) {
            ChatArticle existing = (ChatArticle) this.articles.get(i);
            String key2 = chatArticle.getKey2();
            String existingKey2 = existing.getKey2();
            if (AppUtils.isEqualTrimmed(key2, existingKey2) && (key2 != null || existingKey2 != null)
                    && !AppUtils.isNullOrEmpty(key2) && !AppUtils.isNullOrEmpty(existingKey2)) {
                CMChatActivity.copyArticle(existing, chatArticle);
                found = true;
                break;
            }
            found = false;
            i++;
        }
        if (!found) {
            this.articles.add(0, chatArticle);
        }
    }

    /**
     * The cache key is senderId followed by receiverId, the same key loadMessages uses for
     * ChatArticleCache.
     */
    public final void openChat(AppsArticle chatArticle) {
        ChatArticleCache.getInstance().updateSenderImg(this, chatArticle.getSenderId(),
                chatArticle.getSenderImg(), new StringBuilder(String.valueOf(this.senderId)).append(this.receiverId).toString());
    }

    @Override
    public final void onStateChanged(MP3Recorder mp3Recorder) {
    }

    /**
     * The temporary id is the latest confirmed cId plus one. For example, latest "120" gives
     * "121". Chat type 1 is used here, 2 in sendVoiceMessage and 3 in sendImageMessage.
     */
    public final void sendTextMessage(String text) {
        AppsArticle chatArticle = new AppsArticle();
        chatArticle.setId(new StringBuilder(String.valueOf(AppUtils.toInteger(this.findLatestId()).intValue() + 1)).toString());
        chatArticle.setContent(text);
        chatArticle.setChatType(1);
        chatArticle.setSending(true);
        chatArticle.setSenderId(this.senderId);
        chatArticle.setReceiverId(this.receiverId);
        chatArticle.setMemberName(this.detailArticle.getMemberName());
        chatArticle.setMemberImg(this.detailArticle.getMemberImg());
        chatArticle.setSenderImg(ArticleManager.getInstance(this).getMemberImg(LoginSession.getCurrentMemberId(this)));
        this.adapter.openArticle(chatArticle);
        this.scrollToBottom(true, 0);
    }

    /**
     * text is the content, normally the uploaded url. ext is the duration in whole seconds and is
     * stored as contentLength. mediaPath keeps the local copy so it can be played before the
     * upload is fetched again.
     */
    public final void sendVoiceMessage(String text, String ext) {
        AppsArticle chatArticle = new AppsArticle();
        chatArticle.setId(new StringBuilder(String.valueOf(AppUtils.toInteger(this.findLatestId()).intValue() + 1)).toString());
        chatArticle.setContent(text);
        chatArticle.setChatType(2);
        chatArticle.setSending(true);
        chatArticle.setLocalSoundsRemark(this.mediaPath);
        chatArticle.setSenderId(this.senderId);
        chatArticle.setReceiverId(this.receiverId);
        chatArticle.setContentLength(ext);
        chatArticle.setMemberName(this.detailArticle.getMemberName());
        chatArticle.setMemberImg(this.detailArticle.getMemberImg());
        chatArticle.setSenderImg(ArticleManager.getInstance(this).getMemberImg(LoginSession.getCurrentMemberId(this)));
        this.adapter.openArticle(chatArticle);
        this.scrollToBottom(true, 0);
    }

    @Override
    public final void onSelectionChanged(String type, boolean refresh) {
        // Type "1" clears the input box. Other types leave it unchanged.
        if (AppUtils.isEqualTrimmed(type, "1")) {
            this.messageEditText.setText("");
        }
        if (refresh) {
            this.loadMessages(true);
        }
    }

    /**
     * A refresh is skipped entirely while httpRequest is busy. A load of older messages (refresh
     * false) still goes ahead when busy.
     */
    public final void loadMessages(boolean refresh) {
        ChatArticle atom;
        if (!this.httpRequest.isBusy() || !refresh) {
            // Only on the first refresh of an empty list: rows are seeded from the local cache,
            // the adapter is notified, and ChatLoadRunnable runs 150 ms later.
            if (this.articles.size() == 0 && refresh) {
                List list = ChatArticleCache.getInstance().queryArticles(this, true, new StringBuilder(String.valueOf(this.senderId)).append(this.receiverId).toString(), "");
                this.mergeArticles(list);
                this.adapter.notifyDataSetChanged();
                new Handler().postDelayed(new ChatLoadRunnable(this), 150);
                if (list.size() > 0) {
                    // The last cached row becomes the chat-history preview through
                    // saveChatArticle, so the history list reflects the cache before the server
                    // answers.
                    atom = (ChatArticle) list.get(list.size() - 1);
                    AppsArticle chatArticle = new AppsArticle();
                    chatArticle.setMemberId(atom.getSenderId());
                    chatArticle.setContent(atom.getContent());
                    chatArticle.setCreateTime(atom.getCreateTime());
                    chatArticle.setContentType(new StringBuilder(String.valueOf(atom.getcType())).toString());
                    chatArticle.setContentId(atom.getcId());
                    chatArticle.setLastDateYear(atom.getKey1());
                    this.saveChatArticle(chatArticle, this.isCustomerService());
                }
            }
            if (refresh) {
                // A refresh asks for messages newer than the latest confirmed cId, and a load of
                // older messages asks for messages before the oldest one. Example: confirmed cIds
                // 5 then 9 give readId "9" for a refresh and "5" for older messages.
                if (this.articles.size() > 0) {
                    this.readId = this.findLatestId();
                }
            } else if (this.articles.size() > 0) {
                this.readId = this.findOldestId();
            }
            Map params = new HashMap();
            params.put("senderId", this.senderId);
            params.put("receiverId", this.receiverId);
            params.put("readId", this.readId);
            params.put("rtype", LoginSession.getCurrentMemberType(this));
            // "1" requests newer messages and "2" requests older ones. ChatHttpListener receives
            // the same flag and readId.
            params.put("type", refresh ? "1" : "2");
            if (this.showLoadingEnabled && this.articles.size() == 0) {
                this.showLoading2(this, "加载中...");
            }
            // Applies only to customer-service refreshes while showLoadingEnabled is true, and
            // removes the first tips row before the new page arrives.
            if (this.showLoadingEnabled && refresh && this.isCustomerService()) {
                this.removeTips();
            }
            this.httpRequest.postForm(new ChatHttpListener(this, refresh, this.readId), "visitor/member/instantmessage/listByReceiverId.htm", params, "visitor/member/instantmessage/listByReceiverId.htm");
        }
    }

    /**
     * The scroll is posted 50 ms later so it runs after the adapter has laid out the new rows.
     * true scrolls to the bottom and false scrolls to the given position. An empty list never scrolls.
     */
    public final void scrollToBottom(boolean toBottom, int position) {
        if (this.articles.size() > 0) {
            if (toBottom) {
                new Handler().postDelayed(new ScrollToBottomTask(this), 50);
            } else {
                new Handler().postDelayed(new ScrollToPositionTask(this, position), 50);
            }
        }
    }

    public final void fetchAndSend(boolean refresh, String json, String keyword) {
        // Passes the raw json to ChatPageListCallback and the keyword and refresh flag to
        // ChatMessagesCallback, both through AsyncTaskRunner.runAsync.
        AsyncTaskRunner.runAsync(new ChatPageListCallback(this, json), new ChatMessagesCallback(this, keyword, refresh));
    }

    /**
     * customerService=true writes a customer-service entry built by createServiceArticle. Otherwise the entry
     * is keyed by receiverId and takes its name from detailArticle. Both set the unread count to
     * "-1". Returns false when chatArticle is null, otherwise whatever upsertChat returns.
     */
    public final boolean saveChatArticle(AppsArticle chatArticle, boolean customerService) {
        boolean saved = false;
        if (chatArticle != null) {
            if (customerService) {
                AppsArticle serviceChatArticle = AppsArticle.createServiceArticle(this);
                serviceChatArticle.setContentType(chatArticle.getContentType());
                serviceChatArticle.setMsgContent(chatArticle.getContent());
                serviceChatArticle.setLastDate(chatArticle.getCreateTime());
                serviceChatArticle.setCustomerService(true);
                serviceChatArticle.setUnReadNum("-1");
                serviceChatArticle.setLastDateYear(chatArticle.getCreateTimeYear());
                serviceChatArticle.setShareType(chatArticle.getShareType());
                saved = ChatHistoryCache.getInstance().upsertChat(this, serviceChatArticle, LoginSession.getCurrentMemberId(this), true);
            } else {
                AppsArticle article = new AppsArticle();
                article.setContentType(chatArticle.getContentType());
                article.setMemberId(this.receiverId);
                article.setMsgContent(chatArticle.getContent());
                article.setContentLength(chatArticle.getContentLength());
                article.setMemberName(this.detailArticle.getMemberName());
                article.setLastDate(chatArticle.getCreateTime());
                article.setMemberArea(chatArticle.getMemberArea());
                article.setMemberType(chatArticle.getMemberType());
                // The entry's contentId is the article id, which for local sends is the temporary
                // id from findLatestId plus one.
                article.setContentId(chatArticle.getId());
                article.setCustomerService(false);
                article.setUnReadNum("-1");
                article.setLastDateYear(chatArticle.getCreateTimeYear());
                article.setShareType(chatArticle.getShareType());
                saved = ChatHistoryCache.getInstance().upsertChat(this, article, LoginSession.getCurrentMemberId(this), false);
            }
        }
        return saved;
    }

    // Updates already listed articles with the same key2 and appends the rest.
    public final boolean mergeArticles(List list) {
        boolean updated = false;
        // New rows are collected here and added only after the scan. Incoming rows are therefore
        // never matched against each other, so two incoming rows with the same key2 are both
        // appended.
        List linkedList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            ChatArticle incoming = (ChatArticle) list.get(i);
            boolean found = false;
            int j = 0;
            while (j < this.articles.size()) {
                ChatArticle existing = (ChatArticle) this.articles.get(j);
                String key2 = incoming.getKey2();
                String existingKey2 = existing.getKey2();
                if (AppUtils.isEqualTrimmed(key2, existingKey2) && (key2 != null || existingKey2 != null)
                        && !AppUtils.isNullOrEmpty(key2) && !AppUtils.isNullOrEmpty(existingKey2)) {
                    CMChatActivity.copyArticle(existing, incoming);
                    found = true;
                    updated = true;
                    break;
                }
                j++;
            }
            if (!found) {
                linkedList.add(incoming);
            }
        }
        this.articles.addAll(linkedList);
        // True when at least one listed row was updated. It is false for an empty input or when
        // every incoming row was new. Example: one match and two new rows returns true and appends
        // two rows.
        return updated;
    }

    public final void updateCollectButton() {
        if (this.contact != null) {
            // isCollected is parsed with -1 as the fallback, so a missing or unparsable value
            // counts as not collected. If neither branch applies, the current visibility is left
            // as it is.
            if (AppUtils.toInteger(this.contact.getIsCollected(), -1).intValue() > 0) {
                this.collectView.setVisibility(View.GONE);
            } else if (!isCustomerService() && !LoginSession.isCurrentMemberSpecial(getApplicationContext())) {
                this.collectView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setPickedImage(Bitmap bitmap) {
        if (bitmap != null) {
            mediaPath = AppUtils.saveBitmap(this, bitmap);
            // Width and height are taken only when the saved file decodes again. Otherwise the
            // previous values, initially 1 by 1, stay in place while mediaPath already points to
            // the new file.
            if (BitmapFactory.decodeFile(mediaPath) != null) {
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
            }
        }
    }

    public final void sendImageMessage(String text) {
        AppsArticle chatArticle = new AppsArticle();
        chatArticle.setContent(text);
        chatArticle.setChatType(3);
        chatArticle.setSending(true);
        chatArticle.setSenderId(this.senderId);
        chatArticle.setReceiverId(this.receiverId);
        // The id is taken the same way as for text, from the latest confirmed cId plus one. The
        // size comes from the last setPickedImage call, not from the image being sent.
        chatArticle.setId(new StringBuilder(String.valueOf(AppUtils.toInteger(this.findLatestId()).intValue() + 1)).toString());
        int i = this.imageWidth;
        int j = this.imageHeight;
        chatArticle.setWidth(new StringBuilder(String.valueOf(i)).toString());
        chatArticle.setHeight(new StringBuilder(String.valueOf(j)).toString());
        chatArticle.setMemberName(this.detailArticle.getMemberName());
        chatArticle.setMemberImg(this.detailArticle.getMemberImg());
        chatArticle.setSenderImg(ArticleManager.getInstance(this).getMemberImg(LoginSession.getCurrentMemberId(this)));
        this.adapter.openArticle(chatArticle);
        this.scrollToBottom(true, 0);
    }

    public final void removeDeliveryTip() {
        for (int i = 0; i < this.articles.size(); i++) {
            ChatArticle s = (ChatArticle) this.articles.get(i);
            // Removes only the first tips row whose cType is 4, and stops right after the removal.
            if(s.isTips() && s.getcType() == 4){
                articles.remove(s);
                break;
            }
        }
    }

    public final boolean isCustomerService() {
        // Trimmed comparison, so a receiverId of " 41 " also counts.
        return AppUtils.isEqualTrimmed(this.receiverId, "41");
    }

    @Override
    public void didSelectImage(Bitmap bitmap, String photoid) {
        // Uploads under the "photo" type, which uploadDidSuccess turns into an image message.
        uploadFile(photoid, "photo");
        photoid = "| " + photoid;
        String fileName = photoid;
    }

    /**
     * 系统选择的图片
     *
     * @param type
     * @param category
     */
    @Override
    public void doSelectPhoto(int type, int category) {
        try {
            // Request code 2 sends the result to onActivityResult, which decodes it on an
            // IntentBitmapThread. Any failure to launch is only printed.
            Intent selectImageIntent = new Intent();
            selectImageIntent.setType("image/*");
            selectImageIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(selectImageIntent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doSelectPhoto2(int type, int category) {
        try {
            // Request code 44444 sends the result to a UrlBitmapThread in onActivityResult.
            Intent selectImageIntent = new Intent(this, PhotoAlbumActivity.class);
            startActivityForResult(selectImageIntent, 44444);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doTakePhoto(int type, int category) {
        try {
            // mediaPath is set to a timestamped jpg before the camera starts, and EXTRA_OUTPUT
            // tells the camera to write there. Request code 1 later starts CameraBitmapThread.
            mediaPath = ImageCache.getInstance().getCachedImagesDir(this, TimeUtils.getCurrentTimeString() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mediaPath)));
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 512);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            this.startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doUpdate() {
        // Ticks are dropped while the app is in the background, so updateHandler only gets what
        // 4321 in the foreground.
        if (!AppUtils.isAppInBackground(this)) {
            Message msg = new Message();
            msg.what = 4321;
            updateHandler.sendMessage(msg);
        }
    }

    /**
     * Counts doUpdate2 ticks for the current recording and is checked against the 60-tick limit.
     */
    int recordSeconds = 0;

    @Override
    public void doUpdate2() {
        // Every tick sends what 1234. From tick 60 on, the real file duration is also checked, and
        // what 1789 is sent only when that rounds to at least 60 s. Example: 59.4 s rounds to 59
        // and sends nothing, while 59.6 s rounds to 60 and sends 1789.
        recordSeconds = recordSeconds + 1;
        String s = recordSeconds + " |";
        Message msg = new Message();
        msg.what = 1234;
        timerHandler.sendMessage(msg);
        if (recordSeconds >= 60) {
            int voiceSec = getVoiceSeconds();
            String s2 = voiceSec + " |";
            if (voiceSec >= 60) {
                Message msg2 = new Message();
                msg2.what = 1789;
                timerHandler.sendMessage(msg2);
            }
        }
    }

    /**
     * The UI is reset and the timer is stopped before recorder.stop() and recorder.stopPlaying(), and both of
     * those run before getVoiceSeconds. A result of 0 seconds (under 500) clears mediaPath and
     * shows a toast. When voiceEnabled is false, nothing is uploaded and mediaPath is kept.
     */
    public final void finishVoiceRecord() {
        pressButton.setText("按住说话");
        pressButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(getApplicationContext(), R.drawable.chatinput_soundbtnstatus_1));
        voiceLayout.setVisibility(View.GONE);
        voiceStatusText.setText("手指上滑，取消发送");
        voiceStatusImage.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(getApplicationContext(), R.drawable.uce_lu));
        // Stops the tick timer, so doUpdate2 stops counting before the recorder is stopped.
        startUpdate2(false, 0, 0);
        recorder.stop();
        recorder.stopPlaying();
        if (voiceEnabled) {
            if (getVoiceSeconds() <= 0) {
                mediaPath = "";
                ToastHelper.showMessage(this, "按键时间太短");
            } else {
                uploadFile(mediaPath, "voice");
            }
        }
    }

    public final void startRecording() {
        // Every recording uses the same temp.mp3 in the image cache folder, so a new recording
        // replaces the previous file.
        mediaPath = ImageCache.getInstance().getCachedImagesDir(this, "temp.mp3");
        recorder.start(mediaPath);
    }

    public final Bitmap loadScaledBitmap() {
        // Decodes with sampling for a 320 by 480 target, then re-saves and repoints mediaPath. A
        // failed decode returns null and keeps the old path.
        Bitmap bitmap = AppUtils.decodeSampledBitmap(mediaPath, 320, 480);
        if (bitmap != null) {
            mediaPath = AppUtils.saveBitmap(this, bitmap);
        }
        return bitmap;
    }

    public final void reloadMessagesIfNeeded() {
        // Messages are reloaded only for a logged-in member.
        if (LoginSession.isLoggedIn(this)) {
            loadMessages(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is shown before dispatching, whatever the result code. Request code 1 is the
        // camera, 2 the system picker and 44444 the album. Each thread reports back through
        // ImageLoadHandler.
        loadingActive = true;
        showLoading2(this, "图片处理中...");
        final ImageLoadHandler mHandler = new ImageLoadHandler(CMChatActivity.this);
        if (requestCode == 1) {
            new CameraBitmapThread(this, mHandler).start();
        } else if (requestCode == 2) {
            new IntentBitmapThread(this, data, mHandler).start();
        } else if (requestCode == 44444) {
            new UrlBitmapThread(this, data, mHandler).start();
        }
    }

    @Override
    public void onBackPressed() {
        // If a panel is open, the first back press closes both panels, resets both button images
        // and keeps the screen open. Only a later press leaves.
        if (addOpen || faceOpen) {
            addOpen = false;
            faceOpen = false;
            faceButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(getApplicationContext(), R.drawable.apps_base_chat_face_button_selector2));
            addButton.setBackgroundDrawable(ImageCache.getInstance().loadDrawable(getApplicationContext(), R.drawable.apps_base_chat_add_button_selector));
            showPanel(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCancelLoadingDialog2() {
        // Lets the image-processing threads and handler see that the user gave up waiting.
        loadingActive = false;
    }

    @Override
    public void onClick(View v) {
        // Only the smiley buttons are bound to this listener. Tag n inserts "[" + smileyTexts[n -
        // 1] + "]" at the cursor, so tag 1 uses index 0.
        Integer tag = (Integer) v.getTag();
        int smileyNumber = tag.intValue();
        final String emo = "[" + SmileyParser.smileyTexts[smileyNumber - 1] + "]";
        int currentCursorPosition = messageEditText.getSelectionStart();
        messageEditText.getText().insert(currentCursorPosition, emo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: extras set senderId and receiverId first, views and the adapter are
        // bound next, and loadMessages runs last because it notifies the adapter and builds cache
        // keys from the ids.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("detail") != null) {
                this.detailArticle = (AppsArticle) getIntent().getExtras().getSerializable("detail");
                this.setNavigationBarTitle(this.detailArticle.getMemberName());
                senderId = LoginSession.getCurrentMemberId(this);
                receiverId = detailArticle.getMemberId();
                // The same "41" check as isCustomerService, used here only to swap the title.
                if(AppUtils.isEqualTrimmed(this.detailArticle.getMemberId(), "41")){
                    this.setNavigationBarTitle(R.string.apps_session_user_online_chat_title);
                }
            }
            if (this.getIntent().getExtras().get("fromChatHistory") != null) {
                this.fromChatHistory = (Boolean) this.getIntent().getExtras().get("fromChatHistory");
            }
            if (this.getIntent().getExtras().get("fromUserDetail") != null) {
                this.fromUserDetail = (Boolean) this.getIntent().getExtras().get("fromUserDetail");
            }
            if (this.getIntent().getExtras().get("defaultText") != null) {
                this.defaultText = (String) this.getIntent().getExtras().get("defaultText");
            }
        }
        this.initBackListener(false);
        collectView = ViewUtils.getInstance().findViewAndBindClick(this, R.id.nav_collectButton, new FollowClickListener(this));
        collectView.setVisibility(View.GONE);
        recorder.setRecordingCallback(this);
        this.tipsLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.tipsLayout);
        this.bottomLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.bottomLayout);
        this.photoLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.photoLayout);
        this.cameraLayout = ViewUtils.getInstance().findLinearLayout(this, R.id.cameraLayout);
        this.addLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.addLayout);
        this.faceLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.faceLayout);
        this.addButton = ViewUtils.getInstance().findButton(this, R.id.add_button);
        this.faceButton = ViewUtils.getInstance().findButton(this, R.id.face_button);
        this.keyboardButton = ViewUtils.getInstance().findButton(this, R.id.keyboard_button);
        this.voiceButton = ViewUtils.getInstance().findButton(this, R.id.voice_button);
        this.sendButton = ViewUtils.getInstance().findButton(this, R.id.send_button);
        this.messageEditText = (SmiliesEditText) ViewUtils.getInstance().findView(this, R.id.message_edit_text);
        pressButton = ViewUtils.getInstance().findButton(this, R.id.pressLayout1);
        voiceLayout = ViewUtils.getInstance().findRelativeLayout(this, R.id.voiceLayout);
        voiceStatusText = ViewUtils.getInstance().findTextView(this, R.id.voiceStatusTextView);
        voiceTimeText = ViewUtils.getInstance().findTextView(this, R.id.voiceTimeTextView);
        voiceStatusImage = ViewUtils.getInstance().findImageView(this, R.id.voiceStatusImageView);
        // The adapter is created once and wraps articles directly.
        if (this.adapter == null) {
            this.adapter = new ChatListAdapter(this, this.articles);
        }
        this.adapter.setAnimating(fromUserDetail);
        this.adapter.setClickListener(this);
        this.chatListView = (PullToRefreshListView) this.findViewById(R.id.project_list_view);
        // Pull-to-refresh and load-more are both turned off.
        this.chatListView.setPullRefreshEnabled(false);
        this.chatListView.setMoreLoading(false);
        this.chatListView.getRefreshableView().setCacheColorHint(Color.parseColor("#00000000"));
        this.chatListView.getRefreshableView().setDivider(null);
        this.chatListView.getRefreshableView().setDividerHeight(0);
        this.chatListView.getRefreshableView().setAdapter(this.adapter);
        this.chatListView.getRefreshableView().setFadingEdgeLength(0);
        Drawable localDrawable = getResources().getDrawable(R.drawable.apps_base_default_image);
        this.chatListView.getRefreshableView().setSelector(localDrawable);
        this.chatListView.getRefreshableView().setOnItemClickListener(new NoOpItemClickListener(this));
        this.chatListView.setOnRefreshListener(new PullRefreshListener(this));
        smileyButton1 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button1, this);
        smileyButton2 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button2, this);
        smileyButton3 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button3, this);
        smileyButton4 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button4, this);
        smileyButton5 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button5, this);
        smileyButton6 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button6, this);
        smileyButton7 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button7, this);
        smileyButton8 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button8, this);
        smileyButton9 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button9, this);
        smileyButton10 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button10, this);
        smileyButton11 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button11, this);
        smileyButton12 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button12, this);
        smileyButton13 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button13, this);
        smileyButton14 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button14, this);
        smileyButton15 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button15, this);
        smileyButton16 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button16, this);
        smileyButton17 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button17, this);
        smileyButton18 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button18, this);
        smileyButton19 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button19, this);
        smileyButton20 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button20, this);
        smileyButton21 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button21, this);
        smileyButton22 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button22, this);
        smileyButton23 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button23, this);
        smileyButton24 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button24, this);
        smileyButton25 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button25, this);
        smileyButton26 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button26, this);
        smileyButton27 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button27, this);
        smileyButton28 = ViewUtils.getInstance().findButtonAndBindClick(this, R.id.button28, this);
        smileyButton1.setTag(1);
        smileyButton2.setTag(2);
        smileyButton3.setTag(3);
        smileyButton4.setTag(4);
        smileyButton5.setTag(5);
        smileyButton6.setTag(6);
        smileyButton7.setTag(7);
        smileyButton8.setTag(8);
        smileyButton9.setTag(9);
        smileyButton10.setTag(10);
        smileyButton11.setTag(11);
        smileyButton12.setTag(12);
        smileyButton13.setTag(13);
        smileyButton14.setTag(14);
        smileyButton15.setTag(15);
        smileyButton16.setTag(16);
        smileyButton17.setTag(17);
        smileyButton18.setTag(18);
        smileyButton19.setTag(19);
        smileyButton20.setTag(20);
        smileyButton21.setTag(21);
        smileyButton22.setTag(22);
        smileyButton23.setTag(23);
        smileyButton24.setTag(24);
        smileyButton25.setTag(25);
        smileyButton26.setTag(26);
        smileyButton27.setTag(27);
        smileyButton28.setTag(28);
        // One listener serves the add, send, face, voice, keyboard, photo and camera views.
        final ChatClickListener clickListener = new ChatClickListener(this);
        addButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        faceButton.setOnClickListener(clickListener);
        voiceButton.setOnClickListener(clickListener);
        keyboardButton.setOnClickListener(clickListener);
        photoLayout.setOnClickListener(clickListener);
        cameraLayout.setOnClickListener(clickListener);
        messageEditText.addTextChangedListener(new ChatTextWatcher(this));
        final VoiceTouchListener voiceClickListener = new VoiceTouchListener(this);
        // Voice recording is driven by touch events, not clicks, on the press button.
        pressButton.setOnTouchListener(voiceClickListener);
        loadMessages(true);
        // When opened from somewhere other than chat history and the contact has a member id, a
        // non-customer-service contact gets an empty history entry. When opened from chat history,
        // only that chat's unread badge is cleared.
        if (!fromChatHistory) {
            if (!AppUtils.isNullOrEmpty(detailArticle.getMemberId())) {
                AppsArticle article = this.detailArticle;
                boolean isCustomerService = this.isCustomerService();
                if (article != null) {
                    if (isCustomerService) {
                        AppsArticle.createServiceArticle(this);
                    } else {
                        final AppsArticle articleClone = new AppsArticle();
                        articleClone.setMemberId(article.getMemberId());
                        articleClone.setMemberImg(article.getMemberImg());
                        articleClone.setMemberName(article.getMemberName());
                        articleClone.setMemberArea(article.getMemberArea());
                        articleClone.setMemberType(article.getMemberType());
                        articleClone.setCustomerService(false);
                        articleClone.setMsgContent("");
                        articleClone.setLastDate("");
                        ChatHistoryCache.getInstance().upsertChat(this, articleClone, LoginSession.getCurrentMemberId(this), false);
                    }
                }
            }
        } else {
            ChatHistoryCache.getInstance().clearBadge(this, receiverId, senderId);
        }
        final Intent localIntent = new Intent();
        localIntent.setAction("RECEIVE_REFRESH_CHAT_LIST_NOTIFICATION");
        // Tells the chat list to refresh, so the entry or cleared badge shows there.
        sendBroadcast(localIntent);
        startUpdate(true, 3000, 5000);
    }

    @Override
    public void onDestroy() {
        // Releases the recorder and adapter playback and bitmaps, and stops both timers before the
        // superclass tears down.
        recorder.release();
        adapter.resetPlayback();
        adapter.recycleBitmaps();
        startUpdate(false, 0, 0);
        startUpdate2(false, 0, 0);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause passes false and onResume passes true to the same ChatListManager flag.
        ChatListManager.getInstance(this).setPaused(false);
        final String content = messageEditText.getText().toString();
        // The draft is saved unless it equals a non-empty defaultText. Example: with defaultText
        // "hi", leaving "hi" unchanged stores nothing, while typing "hello" stores "hello". With
        // no defaultText, the text is always saved.
        if (!AppUtils.isEqualTrimmed(content, defaultText) || AppUtils.isNullOrEmpty(defaultText)) {
            PrefsUtil.putPref(this, receiverId + senderId + "ChatContent", content, 5);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ChatListManager.getInstance(this).setPaused(true);
        final Intent localIntent = new Intent();
        localIntent.setAction("RECEIVE_STOP_CHAT_LIST");
        sendBroadcast(localIntent);
        // The stored draft, or "" if none, is restored first. On the first resume only, a
        // non-empty defaultText replaces it.
        final String content1 = (String) PrefsUtil.getPref(this, receiverId + senderId + "ChatContent", "", 5);
        messageEditText.setText(content1);
        if (!restored && !AppUtils.isNullOrEmpty(defaultText)) {
            messageEditText.setText(defaultText);
        }
        restored = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The start broadcast goes out only while the app stays in the foreground. Playback is
        // stopped in both cases.
        if (!AppUtils.isAppInBackground(this)) {
            final Intent localIntent = new Intent();
            localIntent.setAction("RECEIVE_START_CHAT_LIST");
            sendBroadcast(localIntent);
        }
        recorder.stopPlaying();
    }

    @Override
    public void uploadDidSuccess(String url, String type) {
        // "photo" sends an image message with the url as content. "voice" computes whole seconds
        // with the same rounding as getVoiceSeconds but without its empty-path check. Any other
        // type does nothing.
        if (type.equals("photo")) {
            sendImageMessage(url);
        } else if (type.equals("voice")) {
            String durationSeconds = String.valueOf((int) Math.round(1.0D * recorder.getDuration(mediaPath) / 1000.0D));
            sendVoiceMessage(url, durationSeconds);
        }
    }
}
