/*
 * Connects the list screen to MessageListModel. getData starts the fetch with this presenter as
 * the callback target. The model's results then come back through getDataNext or getDataError and
 * are passed on to the attached view, if any.
 */
package com.bradedex.housekeeper.shortMessage.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;
import com.bradedex.housekeeper.shortMessage.constract.MessageListConstract;
import com.bradedex.housekeeper.shortMessage.model.MessageListModel;

import java.util.SortedMap;

public class MessageListPresenter  extends BasePresenter<MessageListConstract.View>
        implements MessageListConstract.Presenter{
    private MessageListModel messageListModel;
    public MessageListPresenter(Context context){
        this.messageListModel = new MessageListModel(context);
    }

    public void getData(SortedMap<String, String> params){
        messageListModel.getDataList(params, this);
    }

    @Override
    public void getDataNext(messageListBean bean) {
        // Results arriving while mView is null are discarded.
        if(mView != null){
            mView.getDataNext(bean);
        }
    }

    @Override
    public void getDataError(String code, String message) {
        if(mView != null){
            // The presenter's getDataError forwards to the view method named getDataErro.
            mView.getDataErro(code, message);
        }
    }
}
