/*
 * Requests of the colleagues' work-order list: the reports the colleagues follow, and the
 * signing data of a work order (ColleaguesFragmentImpl does them against the report system).
 */
package com.bradedex.housekeeper.service.biz;

import com.bradedex.housekeeper.saas.report.service.listener.ColleaguesFragmentListener;

import java.util.SortedMap;

public interface ColleagesFragmentBiz {
    void getWaitList(SortedMap<String, String> map, ColleaguesFragmentListener listener);

    void getAppTaskSignData(SortedMap<String, String> map, ColleaguesFragmentListener listener);
}
