/*
 * Extends MyBaseBean with a list of entries, each only an id and a name.
 */
package com.bradedex.housekeeper.report.model;

import com.bradedex.housekeeper.report.http.MyBaseBean;

import java.util.List;

public class ReportWarningTypeBean extends MyBaseBean{

    public List<DataBean> data;


    public static class DataBean {
        public String id;
        public String name;
    }
}
