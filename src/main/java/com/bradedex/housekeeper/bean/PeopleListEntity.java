/*
 * Wraps a paged list of person records: ListBeanX carries the paging counts together with the
 * current page's ListBean entries. The counts are ints defaulting to 0. Nothing checks that
 * currentSize matches the list's size or that pages agrees with total and pageSize. For example,
 * total 25 with pageSize 10 shows 3 pages only if the sender set pages to 3.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class PeopleListEntity {

    public ListBeanX list;

    public static class ListBeanX {

        public int total;
        public int pageNum;
        public int pageSize;
        public int currentSize;
        public int pages;

        public List<ListBean> list;

    }

    /**
     * Only this entry class is Serializable, so single records can be serialized but the wrapper
     * and its page holder cannot.
     */
    public static class ListBean implements Serializable {
        public String id;
        public String idcard;
        public String sex;
        public String phone;
        public String facePhot;
        /**
         * gender is an int while sex is a String; they are separate fields and nothing keeps them
         * consistent.
         */
        public int gender;
        public String position;
        public String name;
        public String projectId;
        public String projectName;
        public String houseId;
        public String houseName;
        public String roomNumber;
        public String relation;
        public String relationName;
        public String mob;
        public String categoryId;//分类类型
        public String ruleType;
        public String personnelName;
        public String riskReason;
        public String createUser;
        public String createUserName;
        public String createTime;
        public String updateTime;
        public String faceAddress;
    }
}
