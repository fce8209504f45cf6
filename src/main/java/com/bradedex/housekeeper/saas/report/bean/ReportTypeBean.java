/*
 * The report types of the register screen.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class ReportTypeBean {
    private List<ItemData> listObj;

    public List<ItemData> getListObj() {
        return listObj;
    }

    public static class ItemData {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

}
