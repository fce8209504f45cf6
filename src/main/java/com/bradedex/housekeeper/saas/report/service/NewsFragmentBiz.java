/*
 * Contract for loading message data and updating read status. The update variant also takes an int
 * position alongside the NewsFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.NewsFragmentListener;

import java.util.SortedMap;

public interface NewsFragmentBiz {
    void initMagData(SortedMap<String, String> params, NewsFragmentListener listener);

    void updateReadStatus(SortedMap<String, String> params, NewsFragmentListener listener, int position);
}
