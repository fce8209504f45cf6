/*
 * The requests of the "mine" tab: logout, the push switch and the open id (platform authorisation).
 */
package com.bradedex.housekeeper.service.biz;

import com.bradedex.housekeeper.service.listener.UsersFragmentListener;
import com.bradedex.housekeeper.service.listener.userPushListener;

import java.util.SortedMap;

public interface UsersFragmentBiz {
    void getLoginOut(SortedMap<String, String> map, UsersFragmentListener listener);

    void userPush(SortedMap<String, String> map, userPushListener listener);

    void getMapPoint(SortedMap<String, String> map, UsersFragmentListener listener);
}
