/*
 * Creates an urge: it loads actions, report reasons, relationship conditions and people, then
 * submits either a HttpAddUrgeBean or a HttpAddUrgeOldBean. Every Presenter method has a Model
 * twin that also takes a BaseModelCallBack. The View has a Next and an Error method for each
 * request, except submitOld, which reports success through submitOldNext and has no error method
 * of its own.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.ConditionBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeActionBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportReasonBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeOldBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface UrgeNewAddConstract {
    interface View extends BaseView {

        void getActionListNext(List<UrgeActionBean> list);

        void getActionListError(String msg);


        void getContentListNext(List<UrgeReportReasonBean> list);

        void getContentListError(String msg);

        void getRelationShiplNext(List<ConditionBean> bean);

        void getRelationShipError(String msg);

        void getPersonNext(List<PersonBean> bean);

        void getPersonError(String msg);

        void submitNext(UrgeDetailBean id);

        void submitError(String msg);

        void submitOldNext(String msg);
    }

    interface Presenter {
        /**
         * The isRefresh flag also appears in the Model signature, so the Model sees it along with
         * the map.
         */
        void getActionList(Map<String, RequestBody> map,boolean isRefresh);

        void getContent(Map<String, RequestBody> map);

        void getRelationShip(Map<String, RequestBody> map);

        /**
         * Takes only a project id string, unlike the map-based lookups around it.
         */
        void getPerson(String projectId);

        void submit(HttpAddUrgeBean json);

        void submitOld(HttpAddUrgeOldBean json);
    }

    interface Model {
        /**
         * Takes the callback first and the map second, the reverse of every other Model method in
         * this contract.
         */
        void getActionList(BaseModelCallBack modelCallBack, Map<String, RequestBody> map,boolean isRefresh);

        void getContent(Map<String, RequestBody> map, BaseModelCallBack modelCallBack);

        void getRelationShip(Map<String, RequestBody> map, BaseModelCallBack modelCallBack);

        void getPerson(String projectId, BaseModelCallBack modelCallBack);

        void submit(HttpAddUrgeBean json, BaseModelCallBack modelCallBack);

        void submitOld(HttpAddUrgeOldBean json, BaseModelCallBack modelCallBack);
    }
}
