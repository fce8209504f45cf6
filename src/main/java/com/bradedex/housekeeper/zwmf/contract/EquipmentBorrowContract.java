/*
 * Declares the borrow-and-receive callbacks: success carries no data, and failure passes the
 * equipment list text and the error reason.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.zwmf.req.BorrowAndReceiveReq;

import com.bradedex.housekeeper.base.BaseView;

public class EquipmentBorrowContract {
    public interface DataView extends BaseView {
        void borrowAndReceiveSuccess();
        void borrowAndReceiveError(String equipmentList, String errorReason);

    }
    public interface Persenter  {

        void submit(BorrowAndReceiveReq req);
    }
    public interface Model {
    }
}
