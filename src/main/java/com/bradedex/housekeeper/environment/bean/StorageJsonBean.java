/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;

public class StorageJsonBean implements Serializable {
    private ResourceBean resource;
    private String fromType;
    private String rentStartTime;
    private String rentEndTime;
    private String pledgePost;
    private String cores;
    private String id;
    private String price;
    private String number;
    private String note;

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setRentStartTime(String rentStartTime) {
        this.rentStartTime = rentStartTime;
    }

    public void setRentEndTime(String rentEndTime) {
        this.rentEndTime = rentEndTime;
    }

    public void setPledgePost(String pledgePost) {
        this.pledgePost = pledgePost;
    }

    public void setCores(String cores) {
        this.cores = cores;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public static class ResourceBean implements Serializable {
        private CatalogBean catalog;
        private String acronym;
        private String picUrl;
        private ProjectSBean project;
        private String name;
        private String brand;
        private String spec;
        private String purpose;
        private String unit;
        private String referencePrice;
        private String serialNumber;
        private String id;

        public CatalogBean getCatalog() {
            return catalog;
        }

        public void setCatalog(CatalogBean catalog) {
            this.catalog = catalog;
        }

        public void setAcronym(String acronym) {
            this.acronym = acronym;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProject(ProjectSBean project) {
            this.project = project;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setReferencePrice(String referencePrice) {
            this.referencePrice = referencePrice;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static class CatalogBean implements Serializable {
            private boolean equipment;
            private String id;

            public void setEquipment(boolean equipment) {
                this.equipment = equipment;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class ProjectSBean implements Serializable {
            private String orgId;

            public ProjectSBean(String orgId) {
                this.orgId = orgId;
            }

            public String getOrgId() {
                return orgId;
            }
        }
    }
}
