/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class NameBean implements Serializable {
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String text;
        private AttributesBean attributes;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /** The picker's text for this item. */
        public String getPickerViewText() {
            return text;
        }

        public AttributesBean getAttributes() {
            return attributes;
        }

        public static class AttributesBean implements Serializable {
            private TemplateBean template;

            public TemplateBean getTemplate() {
                return template;
            }

            public static class TemplateBean implements Serializable {
                private String referencePrice;
                private String picUrl;
                private String pledgePost;
                private List<CoresBean> cores;
                private String acronym;
                private String spec;
                private String purpose;
                private String unit;

                public String getReferencePrice() {
                    return referencePrice;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public String getPledgePost() {
                    return pledgePost;
                }

                public List<CoresBean> getCores() {
                    return cores;
                }

                public String getAcronym() {
                    return acronym;
                }

                public String getSpec() {
                    return spec;
                }

                public String getPurpose() {
                    return purpose;
                }

                public String getUnit() {
                    return unit;
                }
            }
        }
    }
}
