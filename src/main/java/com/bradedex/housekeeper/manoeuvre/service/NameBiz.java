/*
 * Declares one call that loads a name list and reports it to a NameListener.
 */
package com.bradedex.housekeeper.manoeuvre.service;

import com.bradedex.housekeeper.manoeuvre.service.listener.NameListener;

import java.util.SortedMap;

public interface NameBiz {
    void getNameList(SortedMap<String, String> maps , NameListener nameListener);
}
