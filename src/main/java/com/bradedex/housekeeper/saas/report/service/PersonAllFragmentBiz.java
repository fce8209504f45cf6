/*
 * Contract for the getSelfHistoryList request on sorted parameters, answered through a
 * PersonAllFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.PersonAllFragmentListener;

import java.util.SortedMap;

public interface PersonAllFragmentBiz {
    void getSelfHistoryList(SortedMap<String, String> params, PersonAllFragmentListener listener);
}
