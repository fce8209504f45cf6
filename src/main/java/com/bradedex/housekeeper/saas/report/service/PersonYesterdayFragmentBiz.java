/*
 * Contract for getSelfHistoryList on sorted parameters, the same method as its siblings but
 * answering PersonYesterdayFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.PersonYesterdayFragmentListener;

import java.util.SortedMap;

public interface PersonYesterdayFragmentBiz {
    void getSelfHistoryList(SortedMap<String, String> params, PersonYesterdayFragmentListener listener);
}
