/*
 * The organisation/project list (RegisterProjectDetailedActivity) and the "often used project" record.
 */
package com.bradedex.housekeeper.service.biz;

import com.bradedex.housekeeper.service.listener.RegisterProjectDetailedActivityListener;

import java.util.SortedMap;

public interface RegisterProjectDetailedActivityBiz {
    void getXMList(SortedMap<String, String> map, RegisterProjectDetailedActivityListener listener);

    void setOftenProject(SortedMap<String, String> map, RegisterProjectDetailedActivityListener listener);
}
