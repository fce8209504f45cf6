/*
 * Serializable owner id, name and phone, all strings.
 */
package com.bradedex.housekeeper.report.model;

import java.io.Serializable;

public class OwnerBean implements Serializable {
    public String ownerId;
    public String ownerName;
    public String ownerPhone;
}
