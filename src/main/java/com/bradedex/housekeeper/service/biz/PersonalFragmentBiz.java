/*
 * The requests of the personal statistics page: the user's own figures and what the user started.
 */
package com.bradedex.housekeeper.service.biz;

import com.bradedex.housekeeper.service.listener.PersonalFragmentListener;

import java.util.SortedMap;

public interface PersonalFragmentBiz {
    void getStatisticsgr(SortedMap<String, String> map, PersonalFragmentListener listener);

    void getIndStaSponIns(SortedMap<String, String> map, PersonalFragmentListener listener);
}
