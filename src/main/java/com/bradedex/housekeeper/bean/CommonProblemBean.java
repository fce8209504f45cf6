/*
 * The common-problem (FAQ) list of the "mine" tab: each entry has a title and an answer; "show"
 * is the list's own expanded/collapsed state and is not sent by the server.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class CommonProblemBean implements Serializable {
    private List<CommonListBean> commonList;

    public List<CommonListBean> getCommonList() {
        return commonList;
    }

    public void setCommonList(List<CommonListBean> commonList) {
        this.commonList = commonList;
    }

    public static class CommonListBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private transient boolean show;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
