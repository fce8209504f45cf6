/*
 * List of building id and name pairs; only the inner ListDataBean is Serializable, not the outer
 * wrapper.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class TappingBuildingEntity {

    public List<ListDataBean> listData;

    public static class ListDataBean implements Serializable {
        public String buildId;
        public String buildName;

    }
}
