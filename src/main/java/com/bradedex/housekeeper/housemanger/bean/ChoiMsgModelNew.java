/* ChoiMsgModelNew: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiMsgModelNew implements Serializable {
    private List<ItemsDTO> items;
    private int total;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ItemsDTO implements Serializable {
        private String content;
        private String id;
        private String name;
        private List<VariableSettingsDTO> variableSettings;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<VariableSettingsDTO> getVariableSettings() {
            return variableSettings;
        }

        public void setVariableSettings(List<VariableSettingsDTO> variableSettings) {
            this.variableSettings = variableSettings;
        }

        public static class VariableSettingsDTO implements Serializable {
            private String label;
            private String name;
            private Integer valueMaxLimit;
            private Integer valueMinLimit;
            private String valueType;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getValueMaxLimit() {
                return valueMaxLimit;
            }

            public void setValueMaxLimit(Integer valueMaxLimit) {
                this.valueMaxLimit = valueMaxLimit;
            }

            public Integer getValueMinLimit() {
                return valueMinLimit;
            }

            public void setValueMinLimit(Integer valueMinLimit) {
                this.valueMinLimit = valueMinLimit;
            }

            public String getValueType() {
                return valueType;
            }

            public void setValueType(String valueType) {
                this.valueType = valueType;
            }
        }
    }
}
