/*
 * Contract for getSelfHistoryList on sorted parameters, the same method as its siblings but
 * answering PersonFilterFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.PersonFilterFragmentListener;

import java.util.SortedMap;

public interface PersonFilterFragmentBiz {
    void getSelfHistoryList(SortedMap<String, String> params, PersonFilterFragmentListener listener);
}
