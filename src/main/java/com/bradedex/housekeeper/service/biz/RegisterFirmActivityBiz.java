/*
 * The organisation/project list (RegisterFirmActivity) and the "often used project" record.
 */
package com.bradedex.housekeeper.service.biz;

import com.bradedex.housekeeper.service.listener.RegisterFirmActivityListener;

import java.util.SortedMap;

public interface RegisterFirmActivityBiz {
    void getXMList(SortedMap<String, String> map, RegisterFirmActivityListener listener);

    void setOftenProject(SortedMap<String, String> map, RegisterFirmActivityListener listener);
}
