/*
 * Contract for the five requests of the message screen, all answered through one MessageListener.
 * Three take a SortedMap of string parameters. The birthday and urge message lists take a map of
 * OkHttp RequestBody parts instead.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.MessageListener;

import java.util.Map;
import java.util.SortedMap;

import okhttp3.RequestBody;

public interface MessageActivityBiz {
    void getAppTaskSignData(SortedMap<String, String> params, MessageListener listener);

    void getMessageList(SortedMap<String, String> paramsSubmit, MessageListener listener);

    void getBirthdayMessageList(Map<String, RequestBody> params, MessageListener listener);

    void getUrgeMessageList(Map<String, RequestBody> params, MessageListener listener);

    void getDataList(SortedMap<String, String> params, MessageListener listener);

}
