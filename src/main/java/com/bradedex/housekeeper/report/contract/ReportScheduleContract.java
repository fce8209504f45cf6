/*
 * Declares the message-list contract. Model.getMessageList takes a string map of request
 * parameters and the Persenter to call back with either message rows or an error code and message.
 * DataView mirrors both.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.report.model.MessageListBean;

import java.util.List;
import java.util.Map;

public class ReportScheduleContract {
    public interface Model{
        void getMessageList(Map<String,String>map, Persenter persenter);
    }
    public interface Persenter{
        void getMessageListNext(List<MessageListBean.RowsBean>list);

        void getMessageListError(String code, String error);
    }
    public interface DataView extends BaseView{
        void getMessageListNext(List<MessageListBean.RowsBean>list);

        void getMessageListError(String code, String error);
    }
}
