/*
 * A supplier of a project.
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.io.Serializable;

public class SupplierInfoVoListBean implements Serializable {
    private String supplierId;
    private String supplierName;

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
