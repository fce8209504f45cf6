/*
 * The access token of the call-recording phone service.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class PhoneTokenBean {
    private String access_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

}
