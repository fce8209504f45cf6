/*
 * Contract for the getSelfHistoryList request on sorted parameters, answered through a
 * PersonTodayFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.PersonTodayFragmentListener;

import java.util.SortedMap;

public interface PersonTodayFragmentBiz {

    void getSelfHistoryList(SortedMap<String, String> params, PersonTodayFragmentListener listener);
}
