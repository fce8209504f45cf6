/*
 * One entry of the service-code usage-status dictionary: the label shown (name) and the status
 * value sent back to findByStatus (value).
 */
package com.bradedex.housekeeper.fuwu.entity;

public class CodeStatusDictEntity {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
