/*
 * Contract for the updateReadStatus request on sorted parameters, answered through a
 * NewsActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.NewsActivityListener;

import java.util.SortedMap;

public interface NewsActivityBiz {
    void updateReadStatus(SortedMap<String, String> params, NewsActivityListener listener);

}
