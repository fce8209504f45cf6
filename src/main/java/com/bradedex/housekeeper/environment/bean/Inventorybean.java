/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class Inventorybean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<StocksBean> stocks;

        public List<StocksBean> getStocks() {
            return stocks;
        }

        public static class StocksBean implements Serializable {
            private String id;
            private int number;
            private String appPrice;
            private ResourceBean resource;
            private String fromType;
            private boolean isedit;
            private String rentStartTime;
            private String rentEndTime;
            private float price;
            private String createByName;
            private String outpost;
            private String pledgePost;
            private String postStartTime;
            private String postEndTime;
            private String postNumber;

            public String getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }

            public String getAppPrice() {
                return appPrice;
            }

            public ResourceBean getResource() {
                return resource;
            }

            public String getFromType() {
                return fromType;
            }

            public boolean isIsedit() {
                return isedit;
            }

            public void setIsedit(boolean isedit) {
                this.isedit = isedit;
            }

            public String getRentStartTime() {
                return rentStartTime;
            }

            public String getRentEndTime() {
                return rentEndTime;
            }

            public float getPrice() {
                return price;
            }

            public String getCreateByName() {
                return createByName;
            }

            public String getOutpost() {
                return outpost;
            }

            public String getPledgePost() {
                return pledgePost;
            }

            public String getPostStartTime() {
                return postStartTime;
            }

            public String getPostEndTime() {
                return postEndTime;
            }

            public String getPostNumber() {
                return postNumber;
            }

            public static class ResourceBean implements Serializable {
                private String name;
                private CatalogBean catalog;
                private SupplierBean supplier;
                private ProjectBean project;
                private String status;
                private String serialNumber;
                private String spec;
                private String brand;
                private String unit;
                private String appCompanyName;
                private String purpose;
                private String picUrl;
                private List<CoresBean> cores;

                public String getName() {
                    return name;
                }

                public CatalogBean getCatalog() {
                    return catalog;
                }

                public SupplierBean getSupplier() {
                    return supplier;
                }

                public ProjectBean getProject() {
                    return project;
                }

                public String getStatus() {
                    return status;
                }

                public String getSerialNumber() {
                    return serialNumber;
                }

                public String getSpec() {
                    return spec;
                }

                public String getBrand() {
                    return brand;
                }

                public String getUnit() {
                    return unit;
                }

                public String getAppCompanyName() {
                    return appCompanyName;
                }

                public String getPurpose() {
                    return purpose;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public List<CoresBean> getCores() {
                    return cores;
                }

                public static class CatalogBean implements Serializable {
                    private String catalogName;
                    private boolean equipment;
                    private CatalogBean parent;

                    public String getCatalogName() {
                        return catalogName;
                    }

                    public boolean isEquipment() {
                        return equipment;
                    }

                    public CatalogBean getParent() {
                        return parent;
                    }
                }

                public static class SupplierBean implements Serializable {
                    private String supplierName;

                    public String getSupplierName() {
                        return supplierName;
                    }
                }

                public static class ProjectBean implements Serializable {
                    private String orgName;

                    public String getOrgName() {
                        return orgName;
                    }
                }
            }
        }
    }
}
