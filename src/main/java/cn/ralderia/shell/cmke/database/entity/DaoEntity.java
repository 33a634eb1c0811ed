package cn.ralderia.shell.cmke.database.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * The base table of the database; it only holds an id.
 */
public class DaoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
