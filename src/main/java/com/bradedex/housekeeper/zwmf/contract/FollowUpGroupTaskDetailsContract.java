/*
 * Declares the follow-up group task detail callbacks. Rule content, scanned-equipment data, image
 * uploads and xunjianSubmit each report back here. Submit failures carry a code and message, and
 * other failures go to onError without detail.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.zwmf.req.XunJianSubmitReq;
import java.util.List;
import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.ScanCodeEquipmentListBean;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;

public class FollowUpGroupTaskDetailsContract {
    public interface DataView extends BaseView {
        /**
         * Both image callbacks come in overloads with two or three trailing ints, and the argument
         * count picks the method, so an implementer must handle both forms.
         */
        void onImgError(String imgZipPath, int position);
        void onImgError(String imgZipPath, int position,int no);
        void upImgNext(String imgUrl, int num, int no);
        void upImgNext(String imgUrl, final int position);
        void getRuleSuccess(String content);
        void getData(ScanCodeEquipmentListBean.DataBean bean);
        void xunjianSubmitError(String code, String msg);
        void xunjianSubmit(Submit1Bean bean);
        void onError();
    }

    public interface Persenter {


        void getData(Map<String, String> map);
        void getRule();
        void upImage(String image, int index, int imageIndex);
        void upImage(String image, int index);
        void xunjianSubmit(List<XunJianSubmitReq> map);
    }

    public interface Model {
    }
}
