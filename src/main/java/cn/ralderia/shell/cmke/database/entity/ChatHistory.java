package cn.ralderia.shell.cmke.database.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * A row of the conversation list: the other member, the last message and the unread count.
 */
public class ChatHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String manId;
    @DatabaseField
    private String currentMemberId;
    @DatabaseField
    private boolean isCustomerService;
    @DatabaseField
    private String lastContent;
    @DatabaseField
    private String name;
    @DatabaseField
    private String createTime;
    @DatabaseField
    private String photo;
    @DatabaseField
    private String memberType;
    @DatabaseField
    private String memberArea;
    @DatabaseField
    private int badge;
    @DatabaseField
    private String contentType;
    @DatabaseField
    private String contentId;
    @DatabaseField
    private int photoId;
    @DatabaseField
    private String key1;
    @DatabaseField
    private String key2;
    @DatabaseField
    private String key3;
    @DatabaseField
    private String key4;
    @DatabaseField
    private String key5;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getManId() {
        return manId;
    }

    public void setManId(String manId) {
        this.manId = manId;
    }

    public String getCurrentMemberId() {
        return currentMemberId;
    }

    public void setCurrentMemberId(String currentMemberId) {
        this.currentMemberId = currentMemberId;
    }

    public boolean isCustomerService() {
        return isCustomerService;
    }

    public void setCustomerService(boolean isCustomerService) {
        this.isCustomerService = isCustomerService;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberArea() {
        return memberArea;
    }

    public void setMemberArea(String memberArea) {
        this.memberArea = memberArea;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getKey1() {
        return key1;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public String getKey3() {
        return key3;
    }

    public void setKey3(String key3) {
        this.key3 = key3;
    }

    public String getKey4() {
        return key4;
    }

    public void setKey4(String key4) {
        this.key4 = key4;
    }

    public String getKey5() {
        return key5;
    }

    public void setKey5(String key5) {
        this.key5 = key5;
    }
}
