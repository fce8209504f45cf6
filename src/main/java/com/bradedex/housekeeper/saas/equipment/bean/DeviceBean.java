/*
 * A device of the stand book (ledger): its name and number, where it stands, who answers for it,
 * its warranty, maintenance and installation contracts, and its inspection items (inspectProject,
 * an HTML page).
 */
package com.bradedex.housekeeper.saas.equipment.bean;

public class DeviceBean {
    private String deviceId;
    private String projectId;
    private String administrativeAreas;
    private String equipmentNumber;
    private String equipmentName;
    private String installationLocation;
    private String personLiable;
    private String building;
    private String qualityAssurance;
    private String upTime;
    private String downTime;
    private String yearDate;
    private String manufacturer;
    private String placeOrigin;
    private String factoryNumber;
    private String dateProduction;
    private String qualityAssuranceDue;
    private String discardTimeLimit;
    private String activeTime;
    private String rejectionTime;
    private String state;
    private String koriyasuUnits;
    private String dateStartMaintenanceContract;
    private String dateEndMaintenanceContract;
    private String linkmanContacts;
    private String contactInformation;
    private String supplier;
    private String installationUnit;
    private String installationContractNo;
    private String installationContractDateStart;
    private String installationContractDateEnd;
    private String supplierState;
    private String inspectProject;

    public String getDeviceId() {
        return deviceId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getAdministrativeAreas() {
        return administrativeAreas;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getInstallationLocation() {
        return installationLocation;
    }

    public String getPersonLiable() {
        return personLiable;
    }

    public String getBuilding() {
        return building;
    }

    public String getQualityAssurance() {
        return qualityAssurance;
    }

    public String getUpTime() {
        return upTime;
    }

    public String getDownTime() {
        return downTime;
    }

    public String getYearDate() {
        return yearDate;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPlaceOrigin() {
        return placeOrigin;
    }

    public String getFactoryNumber() {
        return factoryNumber;
    }

    public String getDateProduction() {
        return dateProduction;
    }

    public String getQualityAssuranceDue() {
        return qualityAssuranceDue;
    }

    public String getDiscardTimeLimit() {
        return discardTimeLimit;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getRejectionTime() {
        return rejectionTime;
    }

    public String getState() {
        return state;
    }

    public String getKoriyasuUnits() {
        return koriyasuUnits;
    }

    public String getDateStartMaintenanceContract() {
        return dateStartMaintenanceContract;
    }

    public String getDateEndMaintenanceContract() {
        return dateEndMaintenanceContract;
    }

    public String getLinkmanContacts() {
        return linkmanContacts;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getInstallationUnit() {
        return installationUnit;
    }

    public String getInstallationContractNo() {
        return installationContractNo;
    }

    public String getInstallationContractDateStart() {
        return installationContractDateStart;
    }

    public String getInstallationContractDateEnd() {
        return installationContractDateEnd;
    }

    public String getSupplierState() {
        return supplierState;
    }

    public String getInspectProject() {
        return inspectProject;
    }

}
