/* AdResponse: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdResponse implements Serializable {
    private String backgroundUrl;
    private String high;
    private String width;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
