/*
 * Fetches a page of publicity messages and picks the view callback that receives it from the state
 * argument. The state value is captured by the anonymous callback and read only when the response
 * arrives.
 */
package com.bradedex.housekeeper.manager.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PublicityListBean;
import com.bradedex.housekeeper.manager.constract.PublicityListContract;
import com.bradedex.housekeeper.manager.model.PublicityListModel;

import java.util.Map;

import okhttp3.RequestBody;

public class PublicityListPresenter extends BasePresenter<PublicityListContract.View> implements PublicityListContract.Presenter {

    private PublicityListModel model;

    public PublicityListPresenter(Context context) {
        model = new PublicityListModel(context);
    }

    @Override
    public void getPubMessageList(int state, Map<String, RequestBody> formData) {

        model.getPublicityMessageList(formData, new BaseModelCallBack<HttpResultPageBean<PublicityListBean>>() {
            @Override
            public void onSuccess(HttpResultPageBean<PublicityListBean> data) {

                if(mView!=null){
                    if(state ==1){
                        mView.onLoadMore(data);
                    }else {
                        mView.getPubMessageListSuccess(data);
                    }

                }
            }

            @Override
            public void onFailure(String message) {
                // Failures go to the same method whatever the state, so this callback can't tell a
                // failed load-more from a failed first load.
                if(mView!=null){
                    mView.getPubMessageListError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
