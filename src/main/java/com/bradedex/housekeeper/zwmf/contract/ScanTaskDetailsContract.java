/*
 * Declares the scan task detail callbacks: getData receives pool detail data and getRuleSuccess
 * rule content. Image uploads report by int position through upImgNext or upImgError, and
 * xunjianSubmit reports success or a code and message on error.
 */
package com.bradedex.housekeeper.zwmf.contract;

import com.bradedex.housekeeper.zwmf.req.XunJianSubmitReq;
import java.util.Map;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.zwmf.bean.PoilDetailBean;
import com.bradedex.housekeeper.zwmf.bean.Submit1Bean;

public class ScanTaskDetailsContract {
    public interface DataView extends BaseView {
        void upImgNext(String imgUrl, final int position);
        void xunjianSubmit(Submit1Bean submitBean);
        void xunjianSubmitError(String code, String msg);
        void upImgError(String imgZipPath, int position);
        void getRuleSuccess(String content);
        void getData(PoilDetailBean.DataBean bean);
        void onError();
    }

    public interface Persenter  {


        void getData(Map<String, String> map);
        void upImage(final String path, final int pos);
        void xunjianSubmit(XunJianSubmitReq req);
        void getRule();
    }

    public interface Model {
    }
}
