/*
 * One page of houses a person can be registered to (result.list: id and name).
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class PeopleHouseEntity implements Serializable {
    public ResultBean result;

    public static class ResultBean implements Serializable {
        public int total;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            public String name;
        }
    }
}
