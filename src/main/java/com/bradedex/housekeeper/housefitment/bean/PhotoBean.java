/*
 * A cell of a photo grid: a local path or URL, or the add-photo cell.
 */
package com.bradedex.housekeeper.housefitment.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoBean implements Serializable {
    public PhotoBean() {
    }

    public PhotoBean(String path, boolean add, boolean canDelete) {
        this.path = path;
        this.add = add;
        this.canDelete = canDelete;
    }

    private String path;
    private boolean add;
    private boolean canDelete;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
