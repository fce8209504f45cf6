/*
 * One choosable label of the patrol filters and pickers (a point level, a category or a classify
 * leaf): id, title, the appoint flag of its category, whether it is ticked, and for appointed
 * categories (isAppoint 2) the people picked for it.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;
import java.util.List;

public class LabelBean implements Serializable {

    private String id;
    private String title;
    /** 1 free patrol, 2 appointed people only */
    private int isAppoint;
    private boolean select;
    private List<CategoryUserBean.UserBean> peopleIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<CategoryUserBean.UserBean> getPeopleIds() {
        return peopleIds;
    }

    public void setPeopleIds(List<CategoryUserBean.UserBean> peopleIds) {
        this.peopleIds = peopleIds;
    }
}
