/*
 * One action button of the report detail: its title and the action code it sends.
 */
package com.bradedex.housekeeper.report.model;

public class ReportDetailButtonBean {
    private String str;
    private String code;

    public ReportDetailButtonBean(String str, String code) {
        this.str = str;
        this.code = code;
    }

    public String getStr() {
        return str;
    }

    public String getCode() {
        return code;
    }
}
