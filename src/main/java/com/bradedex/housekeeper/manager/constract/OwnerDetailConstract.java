/*
 * Declares the requests behind an owner detail screen: the owner record, its members, counts, a
 * permission check, label types, labels, label saving, record counts and a charge check. The
 * Presenter mirrors each Model method without the callback, and each result returns to the View
 * through its own Next and Error pair. Most calls use untyped callbacks, but getRecordNum is typed
 * and takes a plain object map.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manager.bean.CountBean;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.LableTypeBean;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.bean.RecordNumBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpEditLableBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface OwnerDetailConstract {
    interface View extends BaseView{

        void getOwnerDetailNext(OwnerBean data);

        void getOwnerDetailError(String errorMsg);

        void getMemberListNext(List<MemberBean> data);

        void getMemberListError(String errorMsg);

        void getCountNext(CountBean data);

        void getCountError(String errorMsg);

        /**
         * Receives a boxed Boolean, so unboxing it directly throws if the value is null.
         */
        void getPermissionNext(Boolean data);

        void getPermissionError(String errorMsg);

        void submitLableNext();

        void submitLableError(String errorMsg);

        void getLabelTypeNext(List<LableTypeBean> data);

        void getLabelTypeError(String errorMsg);

        void getLabelNext(List<LableBean> data);

        void getLabellError(String errorMsg);

        void getRecordNumNext(List<RecordNumBean> result);

        void getRecordNumError(String errorMsg);

        /**
         * Also a boxed Boolean, so the same null handling applies.
         */
        void isChargeNext(Boolean data);

        void isChargeError(String errorMsg);
    }

    interface Model{
        /**
         * The first three Model calls are keyed by one id string, and the rest take parameter maps
         * or a request bean.
         */
        void getOwnerDetail(String id, BaseModelCallBack mModelCallBack);

        void getMemberList(String id, BaseModelCallBack mModelCallBack);

        void getCount(String id, BaseModelCallBack mModelCallBack);

        void getPermission(Map<String, RequestBody> params,BaseModelCallBack mModelCallBack);

        void submitLable(HttpEditLableBean bean, BaseModelCallBack mModelCallBack);

        void getLabelType(Map<String, RequestBody> params,BaseModelCallBack mModelCallBack);

        void getLable(Map<String, RequestBody> params,BaseModelCallBack mModelCallBack);

        /**
         * Takes a typed callback and a plain object map, unlike the request-body maps used by the
         * calls around it.
         */
        void getRecordNum(Map<String, Object> params, BaseModelCallBack<List<RecordNumBean>> baseModelCallBack);

        void isCharge(Map<String, RequestBody> params, BaseModelCallBack mModelCallBack);

    }

    interface Presenter{
        void getOwnerDetail(String id);

        void getMemberList(String id);

        void getCount(String id);

        void getPermission(Map<String, RequestBody> params);

        void submitLable(HttpEditLableBean bean);

        void getLabelType(Map<String, RequestBody> params);

        void getLable(Map<String, RequestBody> params);

        void getRecordNum(Map<String, Object> params);

        void isCharge(Map<String, RequestBody> params);
    }
}
