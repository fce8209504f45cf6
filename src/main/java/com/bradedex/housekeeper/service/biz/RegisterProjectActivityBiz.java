/*
 * The organisation/project list (RegisterProjectActivity) and the "often used project" record.
 */
package com.bradedex.housekeeper.service.biz;

import com.bradedex.housekeeper.service.listener.RegisterProjectActivityListener;

import java.util.SortedMap;

public interface RegisterProjectActivityBiz {
    void getXMList(SortedMap<String, String> map, RegisterProjectActivityListener listener);

    void setOftenProject(SortedMap<String, String> map, RegisterProjectActivityListener listener);
}
