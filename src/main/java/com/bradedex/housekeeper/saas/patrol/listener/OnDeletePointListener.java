/*
 * Answer of deleting a patrol point.
 */
package com.bradedex.housekeeper.saas.patrol.listener;

import com.bradedex.housekeeper.saas.patrol.bean.EmptyBean;

public interface OnDeletePointListener {
    void onDeleteSuccess(EmptyBean emptyBean);

    void onError(String title, String message);
}
