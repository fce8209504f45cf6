/*
 * Pairs a matter id and user id with a list of signboards, each holding its name, code, status and
 * code id as strings.
 */
package com.bradedex.housekeeper.report.model;

import java.util.List;

public class SyncSignboardStatus {

    public String matterId;
    public String userId;
    public List<SignboardListBean> signboardList;

    public static class SignboardListBean {
        public String signboardName;
        public String signboardCode;
        public String signboardStatus;
        public String signboardCodeId;

    }
}
