/*
 * Declares the meter debug roles: reading status, switching on, switching off and taking a
 * reading, each with its own success and error callback on the View.
 */
package com.bradedex.housekeeper.ammeter.contract;

import com.bradedex.housekeeper.ammeter.bean.AmmeterStatusBean;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 电表校正
 */
public interface AmmeterDebugContract {

    interface View extends BaseView {

        void getStatusNext(AmmeterStatusBean ammeterStatusBean);

        /**
         * getOnNext, getOffNext and readingNext carry no data; only the status request delivers a
         * bean, an AmmeterStatusBean.
         */
        void getOnNext();

        void getOffNext();

        void readingNext();

        void getStatusError(String msg);

        void getOnError(String msg);

        void getOffError(String msg);

        void readingError(String msg);
    }

    interface Presenter {
        /**
         * Only getStatus returns an RxJava Disposable, in both Presenter and Model, so the caller
         * can dispose of the status request before its result arrives.
         */
        Disposable getStatus(Map<String, String> params);

        void getOn(Map<String, String> params);

        void getOff(Map<String, String> params);

        void reading(Map<String, String> params);
    }

    interface Model {
        Disposable getStatus(Map<String, String> params, BaseModelCallBack modelCallBack);

        void getOn(Map<String, String> params, BaseModelCallBack modelCallBack);

        void getOff(Map<String, String> params, BaseModelCallBack modelCallBack);

        void reading(Map<String, String> params, BaseModelCallBack modelCallBack);
    }
}
