/*
 * Receives the room tree as a RoomTreeBean, or an error code and message.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.saas.report.bean.RoomTreeBean;

public interface RoomTreeView {
    void getHouseNext(RoomTreeBean baseEntry);

    void getHouseError(String code, String message);
}
