/*
 * The answer to a login: the user, their organizations (organization2 is the current project),
 * roles and the menu tree of the workbench (appList -> childList -> childList ..., each entry
 * with its plateCode). Passed between screens as the "info" extra and stored as JSON in the
 * "workBench" preference.
 */
package www.jinke.com.library.db;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginInfo implements Serializable {

    private String userId;
    private String name;
    private String sessionId;
    private String sex;
    private String mobile;
    private String projectIds;
    private String roleType;
    private String power;
    private String type;
    private String fenCompany;
    private String deptName;
    private String position;
    private String commpany;
    private String appVersion;
    private List<OrganizationBean> organization;
    private OrganizationBean organization2;
    private List<RolesBean> roles;
    private List<AppListBean> appList;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getProjectIds() { return projectIds; }
    public void setProjectIds(String projectIds) { this.projectIds = projectIds; }
    public String getRoleType() { return roleType; }
    public void setRoleType(String roleType) { this.roleType = roleType; }
    public String getPower() { return power; }
    public void setPower(String power) { this.power = power; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getFenCompany() { return fenCompany; }
    public void setFenCompany(String fenCompany) { this.fenCompany = fenCompany; }
    public String getDeptName() { return deptName; }
    public void setDeptName(String deptName) { this.deptName = deptName; }
    public String getPosition() { return position; }
    public void setPosition(String position) { this.position = position; }
    public String getCommpany() { return commpany; }
    public void setCommpany(String commpany) { this.commpany = commpany; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public List<OrganizationBean> getOrganization() { return organization; }
    public void setOrganization(List<OrganizationBean> organization) { this.organization = organization; }
    public OrganizationBean getOrganization2() { return organization2; }
    public void setOrganization2(OrganizationBean organization2) { this.organization2 = organization2; }
    public List<RolesBean> getRoles() { return roles; }
    public void setRoles(List<RolesBean> roles) { this.roles = roles; }
    public List<AppListBean> getAppList() { return appList; }
    public void setAppList(List<AppListBean> appList) { this.appList = appList; }

    /** An organization (project) the user belongs to. */
    public static class OrganizationBean implements Serializable {
        private String orgCode;
        private String orgName;
        private String easyId;
        private String projectFlag;

        public String getOrgCode() { return orgCode; }
        public void setOrgCode(String orgCode) { this.orgCode = orgCode; }
        public String getOrgName() { return orgName; }
        public void setOrgName(String orgName) { this.orgName = orgName; }
        public String getEasyId() { return easyId; }
        public void setEasyId(String easyId) { this.easyId = easyId; }
        public String getProjectFlag() { return projectFlag; }
        public void setProjectFlag(String projectFlag) { this.projectFlag = projectFlag; }
    }

    /** A role of the user. */
    public static class RolesBean implements Serializable {
        private String roleCode;
        private String roleName;

        public String getRoleCode() { return roleCode; }
        public void setRoleCode(String roleCode) { this.roleCode = roleCode; }
        public String getRoleName() { return roleName; }
        public void setRoleName(String roleName) { this.roleName = roleName; }
    }

    /** A group of the workbench menu. */
    public static class AppListBean implements Serializable {
        @SerializedName("name")
        private String nameX;
        private String plateCode;
        private String img;
        private List<ChildListBeanX> childList;

        public String getNameX() { return nameX; }
        public void setNameX(String nameX) { this.nameX = nameX; }
        /** The group's title over its entries in the workbench grid: its name. */
        public String getParent() { return nameX; }
        public String getPlateCode() { return plateCode; }
        public void setPlateCode(String plateCode) { this.plateCode = plateCode; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public List<ChildListBeanX> getChildList() { return childList; }
        public void setChildList(List<ChildListBeanX> childList) { this.childList = childList; }

        /** A module entry of a group. */
        public static class ChildListBeanX implements Serializable {
            @SerializedName("name")
            private String nameX;
            private String plateCode;
            private String img;
            private List<ChildListBean> childList;

            public String getNameX() { return nameX; }
            public void setNameX(String nameX) { this.nameX = nameX; }
            public String getPlateCode() { return plateCode; }
            public void setPlateCode(String plateCode) { this.plateCode = plateCode; }
            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
            public List<ChildListBean> getChildList() { return childList; }
            public void setChildList(List<ChildListBean> childList) { this.childList = childList; }

            /** A function (or permission) inside a module; may hold deeper entries. */
            public static class ChildListBean implements Serializable {
                @SerializedName("name")
                private String nameX;
                private String plateCode;
                private String img;
                private List<ChildListBean> childList;
                /** Badge count shown on the entry (value-added services fill it from statistics). */
                private int count;

                public int getCount() { return count; }
                public void setCount(int count) { this.count = count; }
                public String getNameX() { return nameX; }
                public void setNameX(String nameX) { this.nameX = nameX; }
                public String getPlateCode() { return plateCode; }
                public void setPlateCode(String plateCode) { this.plateCode = plateCode; }
                public String getImg() { return img; }
                public void setImg(String img) { this.img = img; }
                public List<ChildListBean> getChildList() { return childList; }
                public void setChildList(List<ChildListBean> childList) { this.childList = childList; }
            }
        }
    }
}
