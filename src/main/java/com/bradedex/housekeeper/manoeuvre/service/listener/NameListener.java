/*
 * Callback pair delivering a fetched name list or a failure reason and message.
 */
package com.bradedex.housekeeper.manoeuvre.service.listener;

import com.bradedex.housekeeper.manoeuvre.bean.HttpNameBean;

public interface NameListener {
    void getNameList(HttpNameBean info);
    void getNameListError(String reason,String msg);
}
