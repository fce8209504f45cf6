/*
 * The department list of a project, for the register screen's department picker.
 */
package com.bradedex.housekeeper.service.biz;

import com.bradedex.housekeeper.service.listener.RegisterDepartmentActivityListener;

import java.util.SortedMap;

public interface RegisterDepartmentActivityBiz {
    void getCJContentData(SortedMap<String, String> map, RegisterDepartmentActivityListener listener);
}
