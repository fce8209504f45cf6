/*
 * Maps six numeric codes to a bracketed key, a document file name and a relative document path.
 * getUrl adds UrlConfig.getReport() in front of the path on every call, so the base is read each
 * time and never stored in the constant.
 */
package com.bradedex.housekeeper.report.ui.activity;

import www.bradedex.com.library.Config.UrlConfig;

public enum DataMaintenanceUnitEnum {
    DATA_MAINTENANCE_COORDINATE_UPDATE(1,"[cooperateWithMaintenanceUrg]","关于配合维修的敦促函.doc","doc/view/关于配合维修的敦促函.doc"),
    DATA_MAINTENANCE_PERFORM_REPAIRS(2,"[warrantyObligationsNotification]","履行保修义务通知函.doc","doc/view/履行保修义务通知函.doc"),
    DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE(3,"[openFillUpdateNotification]","启用第三方补位维修告知函.doc","doc/view/启用第三方补位维修告知函.doc"),

    DATA_MAINTENANCE_COMPLETE_UPDATE(4,"[completeUpdateUrg]","完成维修告知函.docx","doc/view/完成维修告知函.docx"),
    DATA_MAINTENANCE_EXTERNAL_WITHHOLD(5,"[fillUpdateWithholdUrg]","第三方补位维修扣款函.doc","doc/view/第三方补位维修扣款函.doc"),
    DATA_MAINTENANCE_EXTERNAL_UPDATE(6,"[fillRectifyAndReformNotification]","第三方补位整改通知函.doc","doc/view/第三方补位整改通知函.doc")
    ;
    /**
     * Codes run from 1 to 6 in declaration order. No method here looks up a constant by its code.
     */
    private final Integer code;
    private final String value;
    private final String fileName;
    private final String url;


    DataMaintenanceUnitEnum(Integer code,String value,String fileName,String url) {
        this.code = code;
        this.value = value;
        this.fileName = fileName;
        this.url = url;
    }

    public Integer getCode() {
        return code;
    }
    public String getFileName() {
        return fileName;
    }

    /**
     * The stored url is relative (doc/view/ plus the file name), so it is only usable with the
     * base prefix added here.
     */
    public String getUrl() {
        return UrlConfig.getReport()+url;
    }

    public String getValue() {
        return value;
    }
}
