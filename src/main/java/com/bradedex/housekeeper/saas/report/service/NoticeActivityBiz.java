/*
 * Contract for loading the notice list and sending task sign data, both on sorted parameters and
 * one NoticeListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.NoticeListener;

import java.util.SortedMap;

public interface NoticeActivityBiz {
    void getNoticeList(SortedMap<String, String> params, NoticeListener listener);

    void getAppTaskSignData(SortedMap<String, String> params, NoticeListener listener);

}
