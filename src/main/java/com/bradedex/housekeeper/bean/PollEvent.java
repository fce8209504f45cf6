/*
 * Wraps a single SerializableMap behind a getter and setter so one object can carry it; it stays
 * null until set.
 */
package com.bradedex.housekeeper.bean;

import com.bradedex.housekeeper.report.model.SerializableMap;

public class PollEvent {

    private SerializableMap serializableMap;

    public SerializableMap getSerializableMap() {
        return serializableMap;
    }

    public void setSerializableMap(SerializableMap serializableMap) {
        this.serializableMap = serializableMap;
    }
}
