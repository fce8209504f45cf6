package com.bradedex.housekeeper.service.listener;

import com.bradedex.housekeeper.bean.UserPushBean;

/**
 * Results of UsersFragmentImpl.userPush; userPushNext only ever receives a non-null UserPushBean.
 */
public interface userPushListener {

    void userPushNext(UserPushBean userPushBean);

    void userPushError(String code, String msg);

}
