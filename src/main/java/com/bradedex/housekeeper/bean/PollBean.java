/*
 * Flat data record with status, range and level codes kept as ints and most other values as
 * strings; buttons lists the action entries, each an id and a name, attached to the item.
 */
package com.bradedex.housekeeper.bean;

import java.util.List;

public class PollBean {

    public String pid;
    public String flowName;
    public String issueNote;
    public String foundTime;
    public String userTel;
    public int urgentLevel;
    public String matterUser;
    public int fitRange;
    public int isTurnBook;
    public int sourceId;
    public int processStatus;
    public String parentId;
    public String room;
    public String nodeDescribe;
    public String finishTimeLimit;
    public String nowNodeId;
    public String orderId;
    public String duty;
    public String reservationTime;
    public String icon;
    /**
     * parentTypeId and typeId are typed Object, so their runtime type depends on how they were
     * filled and they need a type check or cast before use.
     */
    public Object parentTypeId;
    public Object typeId;
    public String typeName;
    public String vipTypeName;
    public String vipLevelName;
    public List<ButtonsBean> buttons;
    public int urgeIconView;
    public String isOvertime;

    public static class ButtonsBean {
        public String actionPsdId;
        public String actionPsdName;

    }
}
