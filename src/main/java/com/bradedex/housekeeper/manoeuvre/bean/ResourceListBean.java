/*
 * A resource recorded on a drill step: type ("1" picture, "2" video, "3" audio, "4" text), its URL or its text content.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.io.Serializable;

public class ResourceListBean implements Serializable {

    private String resourceType;
    private String resourceUrl;
    private String content;

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
