/*
 * Declares the view callbacks for a paid report: signature upload, payment URL, payment status,
 * payment methods and paid info. Each comes as a success and error pair. Model and Persenter
 * declare no methods, so the contract only fixes what the view must handle.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.bean.PaidBean;
import com.bradedex.housekeeper.report.model.PayMethodBean;

import java.util.List;

public class PaidReportContract {
    public interface Model {

    }

    public interface DataView extends BaseView {
        void uploadSignatureNext(String url);

        void uploadSignatureError(String code, String msg);

        /**
         * Success returns the URL together with the order id and payment type it was created for.
         */
        void getPayUrlNext(String url, String orderId, String payType);

        void getPayUrlError(String code, String msg);

        void getPayStatusNext(Integer payType);

        void getPayStatusError(String code, String msg);

        void getPayMethodNext(List<PayMethodBean> data);

        void getPayMethodError(String code, String msg);

        void onPaidInfo(PaidBean paidBean);

        void onPaidInfoError(String code, String msg);
    }

    public interface Persenter {

    }
}
