/*
 * The common replies the handler can pick.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class ReplyWordBean {
    private List<ReplyWordBean.ItemBean> listObj;

    public List<ReplyWordBean.ItemBean> getListObj() {
        return listObj;
    }

    public static class ItemBean {
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

    }

}
