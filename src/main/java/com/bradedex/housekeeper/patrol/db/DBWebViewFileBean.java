/*
 * A file picked for a web page form and kept until the page uploads it; SqlLiteDBHelper creates its
 * table with the other patrol tables.
 */
package com.bradedex.housekeeper.patrol.db;

import com.bradedex.housekeeper.sbxj.bean.database.BaseDBBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class DBWebViewFileBean extends BaseDBBean {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String filePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
