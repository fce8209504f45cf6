/*
 * Callbacks for the user delete outcome; success carries a TestInfo, and failure a code and
 * message.
 */
package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.TestInfo;

public interface MemberDetailActivityListener {

    void getUserDeleteNext(TestInfo info);

    void getUserDeleteError(String code, String msg);

}
