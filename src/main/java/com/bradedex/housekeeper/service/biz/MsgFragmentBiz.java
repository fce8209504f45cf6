/*
 * The requests of the message page: the message list, the to-do / done counts, marking read.
 */
package com.bradedex.housekeeper.service.biz;

import com.bradedex.housekeeper.service.listener.MsgFragmentListener;

import java.util.SortedMap;

public interface MsgFragmentBiz {
    void requestMsgList(SortedMap<String, String> map, MsgFragmentListener listener);

    void requestMsgData(SortedMap<String, String> map, MsgFragmentListener listener);

    void updateReadStatus(SortedMap<String, String> map, int pos, MsgFragmentListener listener);
}
