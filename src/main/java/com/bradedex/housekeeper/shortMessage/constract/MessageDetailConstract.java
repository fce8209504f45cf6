/*
 * Declares the three roles of the message-detail screen. The Model fetches with sorted request
 * parameters and reports to a Presenter, which forwards the MessageDetailBean, or the error code
 * and message, to the View.
 */
package com.bradedex.housekeeper.shortMessage.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.shortMessage.bean.MessageDetailBean;

import java.util.SortedMap;

public class MessageDetailConstract {
    public  interface  Model{
        void getData(SortedMap<String, String> params, Presenter presenter);
    }

    public interface  Presenter{
        void getDataNext(MessageDetailBean params);
        void getDataError(String code, String message);
    }
    public interface  View  extends BaseView{
        void getDataNext(MessageDetailBean bean);
        void getDataError(String code, String message);
    }
}
