/*
 * The user's open patrol sign-in ("getIfSignOut"): its id and time, both empty when the user is
 * not signed in (or has signed out).
 */
package com.bradedex.housekeeper.saas.patrol.bean;

public class SignPatrolListBean {
    private String signId;
    private String signTime;

    public String getSignId() {
        return signId;
    }

    public String getSignTime() {
        return signTime;
    }
}
