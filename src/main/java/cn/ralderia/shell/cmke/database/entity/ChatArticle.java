/*
 * Holds one chat message as an OrmLite row: every annotated field becomes a column, and the
 * integer id is generated by the database. Along with content, sender and receiver ids, media
 * links and image size, it carries send-state flags, five generic key slots and five share fields.
 * The share fields have the same names as the columns that AppDatabaseHelper.onUpgrade adds to
 * tb_ChatArticle. isTips is the only instance field without an annotation, so it is never stored.
 * Instances sort by the integer value of cId, and toString shows only cId.
 */
package cn.ralderia.shell.cmke.database.entity;

import cn.ralderia.shell.cmke.util.AppUtils;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class ChatArticle implements Serializable, Comparable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Assigned by the database on insert; an object built in code keeps 0 until it is created
     * through a DAO.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String content;
    @DatabaseField
    public String contentLength;
    @DatabaseField
    private String createTime;
    @DatabaseField
    private int height;
    @DatabaseField
    private String localPhotoLink;
    @DatabaseField
    private String localVoiceLink;
    @DatabaseField
    private String photoLink;

    @DatabaseField
    private int width;
    @DatabaseField
    private String username;

    /**
     * thumbnail, chatKey and cId start as "" for objects built in code, while rows loaded by
     * OrmLite get whatever the column holds, null included.
     */
    @DatabaseField
    private String thumbnail = "";
    @DatabaseField
    public String senderImg;
    @DatabaseField
    public String senderId;
    @DatabaseField
    public String receiverId;

    @DatabaseField
    public boolean isSending;
    @DatabaseField
    public boolean isSendingFail;
    @DatabaseField
    private String chatKey = "";
    @DatabaseField
    private String cId = "";
    @DatabaseField
    private int cType;

    @DatabaseField
    private String voiceLink; // 语音服务器地址
    /**
     * Not annotated, so it is never persisted, and every row read back from the database has false
     * here.
     */
    private boolean isTips = false;

    @DatabaseField
    public String status;

    @DatabaseField
    private int lastId;

    @DatabaseField
    public String key1;
    @DatabaseField
    public String key2;
    @DatabaseField
    public String key3;
    @DatabaseField
    public String key4;
    @DatabaseField
    public String key5;
    
    /**
     * These five fields match the char(1024) columns that AppDatabaseHelper.onUpgrade adds, so
     * renaming one here also requires changing that ALTER statement.
     */
    @DatabaseField
    public String shareId;
    @DatabaseField
    public String shareType;
    @DatabaseField
    public String shareTitle;
    @DatabaseField
    public String shareDesc;
    @DatabaseField
    public String shareImg;

    /**
     * OrmLite needs this no-argument constructor to create instances when it reads rows.
     */
    public ChatArticle() {
        super();
    }

    @Override
    public int compareTo(final Object another) {
        // Stays 1 whenever reading or converting the ids throws, so that pair is reported as this
        // one being greater.
        int result = 1;
        // The cast is outside the try, so an argument that is not a ChatArticle throws
        // ClassCastException to the caller.
        ChatArticle chatArticle = (ChatArticle) another;
        try {
            int id1 = AppUtils.toInteger(getcId());
            int id2 = AppUtils.toInteger(chatArticle.getcId());
            // Compares the int values, not the strings: cId 9 against 10 gives -1, whereas a
            // String comparison of "9" and "10" would give a positive result.
            result = id1 < id2 ? -1 : id1 > id2 ? 1 : 0;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    public String getChatKey() {
        return chatKey;
    }

    public String getContent() {
        return content;
    }

    public String getContentLength() {
        return contentLength;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getKey1() {
        return key1;
    }

    public String getKey2() {
        return key2;
    }

    public String getKey3() {
        return key3;
    }

    public String getKey4() {
        return key4;
    }

    public String getKey5() {
        return key5;
    }

    public int getLastId() {
        return lastId;
    }

    public String getLocalPhotoLink() {
        return localPhotoLink;
    }

    public String getLocalVoiceLink() {
        return localVoiceLink;
    }

    public String getPhotoLink() {
        return photoLink;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderImg() {
        return senderImg;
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

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareType() {
        return shareType;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUsername() {
        return username;
    }

    public String getVoiceLink() {
        return voiceLink;
    }

    public int getWidth() {
        return width;
    }

    public String getcId() {
        return cId;
    }

    public int getcType() {
        return cType;
    }

    public boolean isSending() {
        return isSending;
    }

    public boolean isSendingFail() {
        return isSendingFail;
    }

    public boolean isTips() {
        return isTips;
    }

    public void setChatKey(final String chatKey) {
        this.chatKey = chatKey;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setContentLength(final String contentLength) {
        this.contentLength = contentLength;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setKey1(final String key1) {
        this.key1 = key1;
    }

    public void setKey2(final String key2) {
        this.key2 = key2;
    }

    public void setKey3(final String key3) {
        this.key3 = key3;
    }

    public void setKey4(final String key4) {
        this.key4 = key4;
    }

    public void setKey5(final String key5) {
        this.key5 = key5;
    }

    public void setLastId(final int lastId) {
        this.lastId = lastId;
    }

    public void setLocalPhotoLink(final String localPhotoLink) {
        this.localPhotoLink = localPhotoLink;
    }

    public void setLocalVoiceLink(final String localVoiceLink) {
        this.localVoiceLink = localVoiceLink;
    }

    public void setPhotoLink(final String photoLink) {
        this.photoLink = photoLink;
    }

    public void setReceiverId(final String receiverId) {
        this.receiverId = receiverId;
    }

    public void setSenderId(final String senderId) {
        this.senderId = senderId;
    }

    public void setSenderImg(final String senderImg) {
        this.senderImg = senderImg;
    }

    public void setSending(final boolean isSending) {
        this.isSending = isSending;
    }

    public void setSendingFail(final boolean isSendingFail) {
        this.isSendingFail = isSendingFail;
    }

    public void setShareDesc(final String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareId(final String shareId) {
        this.shareId = shareId;
    }

    public void setShareImg(final String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareTitle(final String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(final String shareType) {
        this.shareType = shareType;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTips(final boolean isTips) {
        this.isTips = isTips;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public void setVoiceLink(final String voiceLink) {
        this.voiceLink = voiceLink;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public void setcId(final String cId) {
        this.cId = cId;
    }

    public void setcType(final int cType) {
        this.cType = cType;
    }

    @Override
    public String toString() {
        // Returns cId followed by " | ", for example "42 | "; no other field appears.
        return cId + " | ";
    }

}
