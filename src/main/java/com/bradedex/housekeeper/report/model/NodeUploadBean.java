/*
 * Submission payload for a node action: matter, action, current node and user ids, plus one
 * OptionListBean per option carrying its text, signboards, template id and the flags that mirror
 * NodeActionBean.
 */
package com.bradedex.housekeeper.report.model;

import java.util.List;

public class NodeUploadBean {

    /**
     * matterId : 0a0bdd214d0a4407f42f1fde6e0beddd
     */

    public String matterId;
    public String actionId;
    public String nowNodeId;
    public String userId;
    public String systemVersion;

    public List<OptionListBean> optionList;

    public static class OptionListBean {
        public String optionId;
        public String content;
        public List<NodeActionBean.SignBoardBean> signboardList;
        public String templateId;
        public int actionDataPsdType;
        public int isSaveToOrder;
        public int isWrite;
    }
}
