/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class GetWayBean implements Serializable {
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        /** The picker's text for this item. */
        public String getPickerViewText() {
            return text;
        }
    }
}
