/*
 * The registration request of the register screen.
 */
package com.bradedex.housekeeper.service.biz;

import com.bradedex.housekeeper.service.listener.RegisterActivityListener;

import java.util.SortedMap;

public interface RegisterActivityBiz {
    void getRegisterData(SortedMap<String, String> map, RegisterActivityListener listener);
}
