/*
 * A file the server stored (the answer of the upload endpoints): its path (the URL the app shows
 * and sends back) and the kind of resource ("photo", "video", ...) the app keeps beside it.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.io.Serializable;

public class ResourceBean implements Serializable {
    private String path;
    private String resourcetype;
    /** the address the upload answered, sent with the step */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getResourcetype() {
        return resourcetype;
    }

    public void setResourcetype(String resourcetype) {
        this.resourcetype = resourcetype;
    }
}
