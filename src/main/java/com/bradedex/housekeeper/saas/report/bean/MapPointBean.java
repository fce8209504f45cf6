/*
 * The reports of a project placed on the map.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class MapPointBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String lat;
        private String lnt;
        private String describe;

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLnt() {
            return lnt;
        }

        public String getDescribe() {
            return describe;
        }

    }

}
