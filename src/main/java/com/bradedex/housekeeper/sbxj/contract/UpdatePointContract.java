/*
 * Edits and creates inspection points. The presenter loads point data and category data, fetches a
 * people list, updates a patrol point, and adds or edits a point built as a PointInfoBean. The
 * model answers through the presenter's callbacks, and the view gets separate success and error
 * callbacks for categories and updates.
 */
package com.bradedex.housekeeper.sbxj.contract;

import com.bradedex.housekeeper.patrol.bean.PointInfoBean;
import com.bradedex.housekeeper.sbxj.base.BaseIView;
import com.bradedex.housekeeper.sbxj.bean.UpdatePointBean;

import java.util.Map;

public interface UpdatePointContract {
    interface IModel {
        void getUpdatePoint(Map<String, String> parmas, UpdatePointContract.IPresenter iPresenter) ;
        void getCategoryData(Map<String, String> parmas, IPresenter iPresenter);

        /**
         * Unlike the other model methods, this one takes no presenter, so the contract declares no
         * way for it to return a people list.
         */
        void getPeopleList(Map<String, String> parmas);

        void updatePatrolPoint(Map<String, String> parmas, IPresenter iPresenter);

        void addNewPoint(PointInfoBean bean, IPresenter iPresenter);

        void editNewPoint(PointInfoBean updateBean, IPresenter iPresenter);
    }

    interface IIView extends BaseIView
    {
        void  onFail(String errorCode, String errorMessage) ;
        void onUpdatePoint(  UpdatePointBean updatePointBean) ;
        void getCategoryDataSuccess(PointInfoBean categoryData);

        void getCategoryDataError(String s, String s1);

        void updatePointError(String s, String s1);

        void editNewPointSuccess();

        void addNewPointSuccess();
    }

    interface IPresenter {

        void  getUpdatePoint( Map<String, String> parmas) ;
        void  onFail(String errorCode, String errorMessage) ;
        void onUpdatePoint(  UpdatePointBean updatePointBean) ;
        void getCategoryData(Map<String, String> parmas);

        void getCategoryDataSuccess(PointInfoBean t);

        void getCategoryDataError(String s, String s1);

        void getPeopleList(Map<String, String> parmas);

        void updatePatrolPoint(Map<String, String> parmas);

        /**
         * The presenter has a single updatePoint taking a PointInfoBean and an autoCheck flag,
         * while the model has separate addNewPoint and editNewPoint. This contract does not fix
         * which of the two is chosen.
         */
        void updatePoint(PointInfoBean t, boolean autoCheck);

        /**
         * Update failures arrive here as a code and a message and reach the view as
         * updatePointError, separately from the general onFail.
         */
        void updatePointError(String code, String error);

        void addNewPointSuccess();

        void editNewPointSuccess();
    }
}
