/*
 * The patrol server token of the current user and project, held for the patrol screens once it
 * has been fetched (an empty one until then, so requests go out without a token and are refused).
 */
package com.bradedex.housekeeper.saas.patrol.config;

import com.bradedex.housekeeper.saas.patrol.bean.TokenBean;

public class PatrolConfig {
    private static TokenBean tokenBean = new TokenBean();

    public static TokenBean getTokenBean() {
        return tokenBean;
    }

    public static void setTokenBean(TokenBean bean) {
        tokenBean = bean == null ? new TokenBean() : bean;
    }
}
