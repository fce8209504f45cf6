/*
 * The address of a task's H5 report page (api/app/task/share/url).
 */
package com.bradedex.housekeeper.jzxj.bean;

public class UrlBean {
    private String result;

    public String getResult() {
        return result;
    }
}
