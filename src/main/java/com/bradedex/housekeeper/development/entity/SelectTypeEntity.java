/*
 * A property type the referral form offers (projectDevelopment/selectType).
 */
package com.bradedex.housekeeper.development.entity;

public class SelectTypeEntity {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
