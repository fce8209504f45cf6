/*
 * The signed-in user as the app keeps it between runs (CommonlyUtils.saveUserInfo /
 * getUserInfo store it as JSON in the preferences). Filled from LoginInfo after a login; the
 * current project (leftOrgId, leftOrgName, easyId, projectFlag) changes when the user switches
 * project.
 */
package www.jinke.com.library.db;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String userId;
    private String userName;
    private String passWord;
    private String name;
    private String sex;
    private String mobile;
    private String projectIds;
    private String roleType;
    private String roleCode;
    private String roles;
    private String power;
    private String type;
    private String organization;
    private String orgCodel;
    private String orgName;
    private String leftOrgId;
    private String leftOrgName;
    private String easyId;
    private String projectFlag;
    private String fenCompany;
    private String deptName;
    private String position;
    private String commpany;
    private String sessionid;
    private String staff_no;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassWord() { return passWord; }
    public void setPassWord(String passWord) { this.passWord = passWord; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getProjectIds() { return projectIds; }
    public void setProjectIds(String projectIds) { this.projectIds = projectIds; }
    public String getRoleType() { return roleType; }
    public void setRoleType(String roleType) { this.roleType = roleType; }
    public String getRoleCode() { return roleCode; }
    public void setRoleCode(String roleCode) { this.roleCode = roleCode; }
    public String getRoles() { return roles; }
    public void setRoles(String roles) { this.roles = roles; }
    public String getPower() { return power; }
    public void setPower(String power) { this.power = power; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getOrganization() { return organization; }
    public void setOrganization(String organization) { this.organization = organization; }
    public String getOrgCodel() { return orgCodel; }
    public void setOrgCodel(String orgCodel) { this.orgCodel = orgCodel; }
    public String getOrgName() { return orgName; }
    public void setOrgName(String orgName) { this.orgName = orgName; }
    public String getLeftOrgId() { return leftOrgId; }
    public void setLeftOrgId(String leftOrgId) { this.leftOrgId = leftOrgId; }
    public String getLeftOrgName() { return leftOrgName; }
    public void setLeftOrgName(String leftOrgName) { this.leftOrgName = leftOrgName; }
    public String getEasyId() { return easyId; }
    public void setEasyId(String easyId) { this.easyId = easyId; }
    public String getProjectFlag() { return projectFlag; }
    public void setProjectFlag(String projectFlag) { this.projectFlag = projectFlag; }
    public String getFenCompany() { return fenCompany; }
    public void setFenCompany(String fenCompany) { this.fenCompany = fenCompany; }
    public String getDeptName() { return deptName; }
    public void setDeptName(String deptName) { this.deptName = deptName; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getCommpany() { return commpany; }
    public void setCommpany(String commpany) { this.commpany = commpany; }
    public String getSessionid() { return sessionid; }
    public void setSessionid(String sessionid) { this.sessionid = sessionid; }
    public String getStaff_no() { return staff_no; }
    public void setStaff_no(String staff_no) { this.staff_no = staff_no; }
}
