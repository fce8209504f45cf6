/*
 * Wraps a list of owner entries, each a Serializable holder of owner id, name and phone as public
 * Strings; the list is null until assigned.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class OwnerEntity {
    public List<ListDataBean> listData;

    public static class ListDataBean implements Serializable {
        public String ownerId;
        public String ownerName;
        public String ownerPhone;
    }
}
