/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class ClassifyBean implements Serializable {
    private List<List<DataBean>> data;
    private boolean success;

    public List<List<DataBean>> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String text;
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /** The picker's text for this item. */
        public String getPickerViewText() {
            return text;
        }

        public static class ChildrenBean implements Serializable {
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
}
