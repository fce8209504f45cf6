/*
 * Groups a title and a project id with a list of MessageWhiteBean items; all three are set through
 * the constructor and can be replaced later through setters.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.util.List;

public class WhiteTitleList {

    private String Title;
    private String projectID;
    private List<MessageWhiteBean> whiteBeanList;

    /**
     * Stores the caller's list reference without copying, so later changes to that list, or a null
     * argument, show directly through getWhiteBeanList.
     */
    public WhiteTitleList(String title, String projectID, List<MessageWhiteBean> whiteBeanList) {
        Title = title;
        this.projectID = projectID;
        this.whiteBeanList = whiteBeanList;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public List<MessageWhiteBean> getWhiteBeanList() {
        return whiteBeanList;
    }

    public void setWhiteBeanList(List<MessageWhiteBean> whiteBeanList) {
        this.whiteBeanList = whiteBeanList;
    }
}
