package cn.ralderia.shell.cmke.vo;

import java.io.Serializable;

/**
 * The older article fields that AppsArticle inherits (status, member area, job, summary, address,
 * web link, chat type, search keyword, email, column, publish date...; filled from JSON by name
 * like its own fields), and the
 * accessors that AppsArticle implements.
 */
public abstract class OldAppsArticle implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String status = "";
    protected String memberArea = "";
    protected String eJobStr = "";
    protected String miniContent = "";
    protected String address = "";
    protected String webLink = "";
    protected String chatType = "";
    protected String keyword = "";
    protected String email = "";
    protected String columnId = "";
    protected String publishDate = "";
    protected String cases = "";
    protected String type = "";
    protected String isIn = "";
    protected String show = "";
    protected String eJob = "";
    protected String columnTitle = "";
    protected String localSoundsRemark = "";

    public String getStatus() {
        return status;
    }

    public String getMemberArea() {
        return memberArea;
    }

    public void setMemberArea(String memberArea) {
        this.memberArea = memberArea;
    }

    public String geteJobStr() {
        return eJobStr;
    }

    public String getMiniContent() {
        return miniContent;
    }

    public String getAddress() {
        return address;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getChatType() {
        return chatType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getEmail() {
        return email;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getCases() {
        return cases;
    }

    public String getType() {
        return type;
    }

    public String getIsIn() {
        return isIn;
    }

    public String getShow() {
        return show;
    }

    public String geteJob() {
        return eJob;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setColumnTitle(String columnTitle) {
        this.columnTitle = columnTitle;
    }

    public void setLocalSoundsRemark(String localSoundsRemark) {
        this.localSoundsRemark = localSoundsRemark;
    }

    public void setChatType(int chatType) {
        this.chatType = String.valueOf(chatType);
    }

    public abstract String getArea();
    public abstract String getCategorys();
    public abstract String getColumnName();
    public abstract String getContent();
    public abstract String getContentId();
    public abstract String getContentType();
    public abstract String getCoverImg();
    public abstract String getId();
    public abstract String getJob();
    public abstract String getName();
    public abstract String getParentId();
    public abstract String getPhone();
    public abstract String getPropaganda();
    public abstract String getSex();
    public abstract String getTitle();
    public abstract String getUname();
    public abstract String getWeixin();
    public abstract boolean isSending();
    public abstract boolean isSendingFail();
    public abstract void setArea(String area);
    public abstract void setCategorys(String categorys);
    public abstract void setColumnName(String columnName);
    public abstract void setContent(String content);
    public abstract void setContentId(String contentId);
    public abstract void setContentType(String contentType);
    public abstract void setCoverImg(String coverImg);
    public abstract void setId(String id);
    public abstract void setJob(String job);
    public abstract void setName(String name);
    public abstract void setParentId(String parentId);
    public abstract void setPhone(String phone);
    public abstract void setPropaganda(String propaganda);
    public abstract void setSending(boolean isSending);
    public abstract void setSendingFail(boolean isSendingFail);
    public abstract void setSex(String sex);
    public abstract void setTitle(String title);
    public abstract void setUname(String uname);
    public abstract void setWeixin(String weixin);
}
