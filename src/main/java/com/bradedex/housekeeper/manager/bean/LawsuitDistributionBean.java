package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class LawsuitDistributionBean implements Serializable {
    public LawsuitDistributionBean(LawsuitUpgradeBean.SkipListBean bean, Integer type) {
        this.userId = bean.getUserId();
        this.userName = bean.getUserName();
        this.userPhone = bean.getUserPhone();
        this.roleId = bean.getRoleId();
        this.roleName = bean.getRoleName();
        this.type = type;
    }

    public LawsuitDistributionBean(LawsuitUpgradeBean.UpgradeListBean bean, Integer type) {
        this.userId = bean.getUserId();
        this.userName = bean.getUserName();
        this.userPhone = bean.getUserPhone();
        this.roleId = bean.getRoleId();
        this.roleName = bean.getRoleName();
        this.type = type;
    }

    private String userId;
    private Integer type;
    private String roleName;
    private String userName;
    private boolean checked;
    private String roleId;
    private String userPhone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
