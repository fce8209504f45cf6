/*
 * Declares the contract for a room search. getRoomList takes the RoomBean.RowsBean the request is
 * made for, plus query parameters. Persenter and DataView receive that same row back with the
 * result, which pairs each response with its request.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.RoomBean;

import java.util.Map;

public class ReporRoomSearchContract {
    public interface Model {
        void getRoomList(RoomBean.RowsBean rowsBean, Map<String, String> params, ReporRoomSearchContract.Persenter persenter);
    }

    public interface DataView extends BaseView {
        void onRoomListNext(RoomBean.RowsBean rowsBean, RoomBean bean);

        void onRoomListError( String code, String msg);
    }

    public interface Persenter {
        void onRoomListNext(RoomBean.RowsBean rowsBean, RoomBean bean);

        void onRoomListError( String code, String msg);
    }
}
