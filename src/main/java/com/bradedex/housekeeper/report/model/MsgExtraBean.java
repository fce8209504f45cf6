/*
 * Flat holder of message extras shared by several message kinds: matter ids, voice settings and
 * project audit outcome. Fields that a given payload lacks keep their Java defaults.
 */
package com.bradedex.housekeeper.report.model;

public class MsgExtraBean {

    /**
     * matterId : 2729
     * messageType : 58
     * type : 1
     */

    public int workProjectTaskId;
    public String matterId;
    public int messageType;
    public String type;

    public int voiceType;  //0 选择 1 输入
    public String name;
    public String voiceAudit;

    public String projectId;
    public int status; //0:取消 1:审核通过 2:审核不通过
    public String projectName;
    public String projectType; //数据字典
}
