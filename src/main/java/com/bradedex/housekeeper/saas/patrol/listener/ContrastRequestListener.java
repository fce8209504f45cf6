/*
 * Answer of the request for the projects' patrol completion compared.
 */
package com.bradedex.housekeeper.saas.patrol.listener;

import com.bradedex.housekeeper.saas.patrol.bean.ContrastDataBean;

import java.util.List;

public interface ContrastRequestListener {
    void onContrastSuccess(List<ContrastDataBean> list);

    void onError(String title, String message);
}
