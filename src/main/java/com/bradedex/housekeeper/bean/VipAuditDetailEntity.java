/*
 * Detail record of one VIP audit application, holding applicant, house, organisation, auditor and
 * status values as strings, with applyType and auditFlow as ints and attachments kept in fileList
 * behind accessors.
 */
package com.bradedex.housekeeper.bean;

import com.bradedex.housekeeper.manager.bean.FileListBean;

import java.util.List;

public class VipAuditDetailEntity {

    /*
applyReason 	String 	备注?
applyTime 	String 	申请时间
applyType 	Integer 	申请分类 1 升级VIP类型 2升级VIP等级 3降级VIP类型 4降级VIP等级
applyUserId 	String 	申请人ID
applyUserName 	String 	申请人
auditId 	String 	ID
auditRemark 	String 	退回原因
auditStatus 	String 	审核状态 0待审核  1审核通过   2审核退回
auditTime 	String 	审核时间
buidingName 	String 	楼栋名称
buidingUnit 	String 	单元ID
cityOrganizationName 	String 	城市公司名称
companyOrganizationName 	String 	集团名称
createTime 	String
housekeeperUserName 	String 	管家
housesCode 	String 	房号
housesName 	String 	房屋名称
mainChargeId 	String 	!!!!! 留人业绩单 mainChargeId  直接上级 directChargeId
mainChargeName 	String 	!!!!! 留人业绩单  mainChargeName  !!
projectOrganizationId 	String 	项目公司ID
projectOrganizationName 	String 	项目ID
proprietorContactNumber 	String 	业主联系方式
proprietorName 	String 	业主姓名
regionalOrganizationName 	String 	区域公司名称 !!!
updateTime 	String 	修改时间
vipLevelId 	String 	VIP等级ID
vipLevelText 	String 	VIP等级名称
vipTypeId 	String 	Vip类型ID
vipTypeText 	String 	VIP类型名称
     */

    public String updateTime;
    public String vipTypeId;
    public String applyReason;
    public String applyUserId;
    public String createTime;
    public String projectOrganizationId;
    public String vipTypeText;
    public String mainChargeId;
    public String regionalOrganizationName;
    public String cityOrganizationName;
    public String buidingName;
    public String projectOrganizationName;
    public String applyUserName;
    /**
     * auditStatus is a String, so it must be compared with text such as "0" rather than with ints;
     * auditStatusText carries the display text separately and is not derived from it here.
     */
    public String auditStatus;
    public String vipLevelTextOld;
    public String companyOrganizationName;
    public String auditId;
    public String proprietorName;
    public String auditTime;
    public String vipTypeTextOld;
    public String mainChargeName;
    /**
     * applyType is an int, unlike most fields here, so an unset value reads 0, which is none of
     * the listed categories 1 to 4; callers should treat 0 as absent.
     */
    public int applyType;
    public String auditUserName;
    public String vipLevelText;
    public String auditRemark;
    public String applyTime;
    public String proprietorContactNumber;
    public String buidingUnit;
    public String housesCode;
    public String auditStatusText;
    public String auditUserId;
    public String housekeeperUserName;
    /**
     * fileList is the only private field and is reached through getFileList and setFileList; it
     * stays null when never set, so callers should check before iterating.
     */
    private List<FileListBean> fileList;
    /**
     * auditFlow reads 0 when unset; no code in this class reads or derives it.
     */
    public int auditFlow;
    public String housesName;
    public String vipLevelId;

    /**
     * Returns the stored list itself, so changes made through the result show in this object.
     */
    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }
}
