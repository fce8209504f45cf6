/*
 * The current process node of a report with the actions it allows.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class NodeDetailBean {
    private NodeDetailBean.ObjBean obj;

    public NodeDetailBean.ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String id;
        private String nodeName;
        private String nodeType;
        private String describe;
        private String handUserName;
        private String time;
        private String audioAdd;

        public String getId() {
            return id;
        }

        public String getAudioAdd() {
            return audioAdd;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getNodeType() {
            return nodeType;
        }

        public String getDescribe() {
            return describe;
        }

        public String getHandUserName() {
            return handUserName;
        }

        public String getTime() {
            return time;
        }

    }

}
