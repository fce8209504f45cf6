package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class PackingBean implements Serializable {
    private UpgradeBean bean;
    private int type;
    private boolean checked;

    public UpgradeBean getBean() {
        return bean;
    }

    public void setBean(UpgradeBean bean) {
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
