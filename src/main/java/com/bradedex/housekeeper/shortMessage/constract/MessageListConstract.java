/*
 * Declares the three roles of the message-list screen. The Model fetches the list with sorted
 * parameters and calls back a Presenter, which relays the result to the View; the View's error
 * callback is named getDataErro.
 */
package com.bradedex.housekeeper.shortMessage.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;

import java.util.SortedMap;

public class MessageListConstract {
    public interface Presenter{
        void getDataNext(messageListBean bean);
        void getDataError(String code, String message);
    }
    public interface  View  extends BaseView {
        void getDataNext(messageListBean bean);
        void getDataErro(String code, String message);
    }
    public interface  Model{
        void getDataList(SortedMap<String, String> map, Presenter presenter);
    }
}
