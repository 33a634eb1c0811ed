package cn.ralderia.shell.cmke.database.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * A notice about a member's dynamic (a comment, a like, an answer); read is "0" until seen.
 */
public class DynamicOperationArticle implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String dDesc;
    @DatabaseField
    private String opType;
    @DatabaseField
    private String embracerName;
    @DatabaseField
    private String embracerId;
    @DatabaseField
    private String qDesc;
    @DatabaseField
    private String dId;
    @DatabaseField
    private String parentId;
    @DatabaseField
    private long createTime;
    @DatabaseField
    private String createTimeStr;
    @DatabaseField
    private String embracerImg;
    @DatabaseField
    private String memberImg;
    @DatabaseField
    private String qImgs;
    @DatabaseField
    private String memberId;
    @DatabaseField
    private String memberName;
    @DatabaseField
    private String qaId;
    @DatabaseField
    private String ownerId;
    @DatabaseField
    private String read;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getdDesc() {
        return dDesc;
    }

    public void setdDesc(String dDesc) {
        this.dDesc = dDesc;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getEmbracerName() {
        return embracerName;
    }

    public void setEmbracerName(String embracerName) {
        this.embracerName = embracerName;
    }

    public String getEmbracerId() {
        return embracerId;
    }

    public void setEmbracerId(String embracerId) {
        this.embracerId = embracerId;
    }

    public String getqDesc() {
        return qDesc;
    }

    public void setqDesc(String qDesc) {
        this.qDesc = qDesc;
    }

    public String getdId() {
        return dId;
    }

    public void setdId(String dId) {
        this.dId = dId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getEmbracerImg() {
        return embracerImg;
    }

    public void setEmbracerImg(String embracerImg) {
        this.embracerImg = embracerImg;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public void setMemberImg(String memberImg) {
        this.memberImg = memberImg;
    }

    public String getqImgs() {
        return qImgs;
    }

    public void setqImgs(String qImgs) {
        this.qImgs = qImgs;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getQaId() {
        return qaId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }
}
