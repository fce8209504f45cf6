/*
 * Wraps a list of house entries, each holding id, name, owner name and owner phone as public
 * Strings.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class HouseEntity {
    public List<ListObjBean> listObj;

    /**
     * Only the entry class is Serializable, so single entries can be serialized but a whole
     * HouseEntity cannot.
     */
    public static class ListObjBean implements Serializable {
        public String id;
        public String name;
        public String ownerName;
        public String ownerPhone;
    }
}
