/*
 * The answer to a new unqualified feedback: the share link of the record and its description.
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.io.Serializable;

public class AddSuccessBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String feedBackShareLink;
        private String feedBackShareLinkDesc;

        public String getFeedBackShareLink() {
            return feedBackShareLink;
        }

        public String getFeedBackShareLinkDesc() {
            return feedBackShareLinkDesc;
        }
    }
}
