/*
 * The look-up criteria as a map that can travel in a Bundle (extra "serializableMap").
 */
package com.bradedex.housekeeper.report.model;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
