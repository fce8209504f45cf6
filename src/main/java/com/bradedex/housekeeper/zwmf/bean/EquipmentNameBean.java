/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EquipmentNameBean implements Serializable {
    private List<SystemManagersBean> systemManagers;

    public List<SystemManagersBean> getSystemManagers() {
        return systemManagers;
    }

    public void setSystemManagers(List<SystemManagersBean> systemManagers) {
        this.systemManagers = systemManagers;
    }

    public static class SystemManagersBean implements Serializable {
        private boolean choose;
        private List<ChildrenBeanX> children;
        private String name;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ChildrenBeanX implements Serializable {
            private boolean choose;
            private List<ChildrenBean> children;
            private String name;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static class ChildrenBean implements Serializable {
                private String id;
                private String chooseText;
                private boolean choose;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getChooseText() {
                    return chooseText;
                }

                public void setChooseText(String chooseText) {
                    this.chooseText = chooseText;
                }

                public boolean isChoose() {
                    return choose;
                }

                public void setChoose(boolean choose) {
                    this.choose = choose;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
