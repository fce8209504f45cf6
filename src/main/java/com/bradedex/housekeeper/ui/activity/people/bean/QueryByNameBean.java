/*
 * Holds the parsed body of the queryByName request: a list of dictionary entries, each carrying
 * its name, type, label, value, parent link, sort position and several integer flags exactly as
 * the server sends them.
 */
package com.bradedex.housekeeper.ui.activity.people.bean;

import java.util.List;

public class QueryByNameBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public String id;
        public String dictionaryName;
        public String dictionaryType;
        public int dictionaryParent;
        public String dictionaryLabel;
        public String dictionaryValue;
        public int isDelete;
        public int dictionarySystem;
        public String createTime;
        public Object updateTime;
        public int sort;
        public String parentIds;
        public int dictionaryStatus;
    }
}
