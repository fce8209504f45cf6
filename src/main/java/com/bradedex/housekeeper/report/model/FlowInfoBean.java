/*
 * Public-field model of a flow's settings: responsible unit id and name, the estate, project,
 * duty-user and file flags, and preset labels reusing NodeActionBean.ValueListBean, as in the
 * sample.
 */
package com.bradedex.housekeeper.report.model;

import java.util.List;

public class FlowInfoBean {

    /**
     * responsibleUnitId :
     * responsibleUnitName :
     * isEstate : false
     * isProject : false
     * requiredDutyUser : true
     * updateFile : false
     * labelList : [{"valName":"张三","catesType":4}]
     */

    public String responsibleUnitId;
    public String responsibleUnitName;
    public boolean isEstate;
    public boolean isProject;
    public boolean requiredDutyUser;
    public boolean updateFile;
    public List<NodeActionBean.ValueListBean> labelList;

}
