/*
 * Callbacks for a LibDetailsInfo result or an error reported as a code and message.
 */
package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.LibDetailsInfo;

public interface LibDetailsActivityListener {

    void getDetailsDataonNext(LibDetailsInfo libDetailsInfo);

    void getDetailsDataonError(String code, String msg);

}
