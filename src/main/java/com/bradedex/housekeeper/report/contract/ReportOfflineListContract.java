/*
 * Declares offline-list callbacks, and only DataView has members. updateBtn receives a status, a
 * list position and the affected row; uploadError receives only the status and position.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.OfflineBean;

public class ReportOfflineListContract {
    public interface Persenter{

    }
    public interface DataView extends BaseView{
        void updateBtn(int status, int position, OfflineBean.OfflineRowBean rowsBean);

        void uploadError(int status, int position);

    }
    public interface Model{

    }
}
