package cn.ralderia.shell.cmke.database.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * A downloaded voice file: its cloud URL (the key), where it was saved and the download's progress.
 */
public class AudioArticle implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(id = true)
    private String cloudUrl;
    @DatabaseField
    private String localUrl;
    @DatabaseField
    private boolean isFinished;
    @DatabaseField
    private int total;
    @DatabaseField
    private int current;

    public String getCloudUrl() {
        return cloudUrl;
    }

    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
}
