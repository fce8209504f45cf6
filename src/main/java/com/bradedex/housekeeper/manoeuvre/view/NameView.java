/*
 * Callbacks delivering an HttpNameBean on success, or an error code and message.
 */
package com.bradedex.housekeeper.manoeuvre.view;

import com.bradedex.housekeeper.manoeuvre.bean.HttpNameBean;

public interface NameView {

    void getNameDataonNext(HttpNameBean bean) ;
    void getNameDataOnError(String errorCode, String message);
}
