/*
 * The modules the user may open in the building-waste inspection (auth): one appModuleTag
 * each, 0 for the inspection tasks and 1 for the unqualified feedback.
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.util.List;

public class IndexBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int appModuleTag;

        public int getAppModuleTag() {
            return appModuleTag;
        }
    }
}
