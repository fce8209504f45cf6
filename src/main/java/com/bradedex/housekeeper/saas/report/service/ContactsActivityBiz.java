/*
 * Contract for loading user list data from sorted parameters, answered through a
 * ContactsActivityListener.
 */
package com.bradedex.housekeeper.saas.report.service;

import com.bradedex.housekeeper.saas.report.service.listener.ContactsActivityListener;

import java.util.SortedMap;

public interface ContactsActivityBiz {
    void getUserListData(SortedMap<String, String> params, ContactsActivityListener listener);
}
