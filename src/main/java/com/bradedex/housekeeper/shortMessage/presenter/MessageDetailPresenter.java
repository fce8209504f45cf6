/*
 * Connects the detail screen to MessageDetailModel. getData starts the fetch and passes this
 * presenter as the model's callback target. The model then ends the exchange through getDataNext
 * or getDataError, which forward to the attached view.
 */
package com.bradedex.housekeeper.shortMessage.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.shortMessage.bean.MessageDetailBean;
import com.bradedex.housekeeper.shortMessage.constract.MessageDetailConstract;
import com.bradedex.housekeeper.shortMessage.model.MessageDetailModel;

import java.util.SortedMap;

public class MessageDetailPresenter extends BasePresenter<MessageDetailConstract.View>
        implements MessageDetailConstract.Presenter {
    private MessageDetailModel messageDetailModel;
    public MessageDetailPresenter(Context context){
        this.messageDetailModel = new MessageDetailModel(context);
    }

    public void getData(SortedMap<String, String> params){
        messageDetailModel.getData(params, this);
    }

    @Override
    public void getDataNext(MessageDetailBean bean) {
        // mView comes from BasePresenter; when it is null, the bean is discarded rather than
        // delivered.
        if(mView != null){
            mView.getDataNext(bean);
        }
    }

    @Override
    public void getDataError(String code, String message) {
        // The same null check applies to errors, which are then dropped without a toast.
        if(mView != null){
            mView.getDataError(code,message);
        }
    }
}
