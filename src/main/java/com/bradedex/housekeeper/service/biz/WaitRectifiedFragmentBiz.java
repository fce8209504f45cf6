/*
 * Requests of the list of reports waiting to be rectified and the signing data of a work order
 * (WaitRectifiedFragmentImpl does them against the report system).
 */
package com.bradedex.housekeeper.service.biz;

import com.bradedex.housekeeper.saas.report.service.listener.WaitRectifiedFragmentListener;

import java.util.SortedMap;

public interface WaitRectifiedFragmentBiz {
    void getWaitList(SortedMap<String, String> paramsMap, WaitRectifiedFragmentListener listener);

    void getAppTaskSignData(SortedMap<String, String> paramsMap, WaitRectifiedFragmentListener listener);
}
