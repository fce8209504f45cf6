/*
 * Implements MessageActivityBiz. Each request goes through a different HTTP helper, and each
 * callback is translated into the matching pair of MessageListener methods. getMessageList uses
 * HttpMethods3 with a ReportConfig sign, and getAppTaskSignData uses HttpMethods with a
 * MyApplication sign. The birthday and urge lists go through ManagerHttpMethods without a sign,
 * and getDataList uses the short-message HttpMethods. Each family brings its own
 * SubscriberOnNextListener and ProgressSubscriber classes from a separate package, which is why
 * several type names are written fully qualified.
 */
package com.bradedex.housekeeper.saas.report.service;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.AppHandleInfo;
import com.bradedex.housekeeper.manager.bean.BirthdayMessgaeBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;
import com.bradedex.housekeeper.manager.http.ManagerHttpMethods;
import com.bradedex.housekeeper.saas.report.bean.MessageBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.HttpMethods3;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.service.listener.MessageListener;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;

import java.util.Map;
import java.util.SortedMap;

import okhttp3.RequestBody;

public class MessageActivityImpl implements MessageActivityBiz {

    /**
     * Context given to each of the five ProgressSubscriber instances created in this class, and
     * held for the life of this object.
     */
    private Context context;

    public MessageActivityImpl(Context context) {
        this.context = context;
    }

    /**
     * 获取消息数据
     *
     * @param params
     * @param listener
     */

    @Override
    public void getMessageList(SortedMap<String, String> params, MessageListener listener) {
        // Both outcomes pass straight through, so a null MessageBean still reaches
        // getMessageListonNext. The birthday, urge and data-list callbacks drop null results
        // instead.
        SubscriberOnNextListener<MessageBean> onNextListener = new SubscriberOnNextListener<MessageBean>() {
            @Override
            public void onNext(MessageBean messageBean) {
                listener.getMessageListonNext(messageBean);

            }

            @Override
            public void onError(String code, String message) {
                listener.getMessageListonError(code, message);
            }
        };
        ProgressSubscriber<MessageBean> progressSubscriber = new ProgressSubscriber<>(onNextListener, context, false);

        // Signed with ReportConfig.createSign over the same params handed to HttpMethods3, while
        // getAppTaskSignData uses MyApplication.createSign.
        String sign2 = ReportConfig.createSign(params);
        HttpMethods3.getInstance().getMsgToRemindList(progressSubscriber, params, sign2);

    }

    /**
     * 获取生日消息
     * @param params
     * @param listener
     */
    @Override
    public void getBirthdayMessageList(Map<String, RequestBody> params, MessageListener listener) {
        // Fully qualified because this callback type comes from the fitment package, not from the
        // report package imported above.
        com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener<HttpResultPageBean<BirthdayMessgaeBean>> onNextListener = new com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener<HttpResultPageBean<BirthdayMessgaeBean>>() {
            @Override
            public void onNext(HttpResultPageBean<BirthdayMessgaeBean> birthdayMessgaeBean) {
                // A null page result is swallowed, so neither listener method runs and the caller
                // hears nothing for this response.
                if (birthdayMessgaeBean == null) {
                    return;
                }
                listener.getBirthdayMessageListonNext(birthdayMessgaeBean);
            }

            @Override
            public void onError(String code, String message) {
                listener.getBirthdayMessageListonError(code, message);

            }
        };
        // The manager-package subscriber takes only the listener and Context with no flag, and no
        // sign is computed for this request.
        com.bradedex.housekeeper.manager.http.ProgressSubscriber<HttpResultPageBean<BirthdayMessgaeBean>> subscriber = new com.bradedex.housekeeper.manager.http.ProgressSubscriber<>(onNextListener, context);
        ManagerHttpMethods.getInstance().getBirthdayMessage(subscriber, params);
    }

    /**
     * 获取催促消息
     * @param params
     * @param listener
     */
    @Override
    public void getUrgeMessageList(Map<String, RequestBody> params, MessageListener listener) {
        com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener<HttpResultPageBean<UrgeMessageBean>> onNextListener = new com.bradedex.housekeeper.fitment.http.progress.SubscriberOnNextListener<HttpResultPageBean<UrgeMessageBean>>() {
            @Override
            public void onNext(HttpResultPageBean<UrgeMessageBean> urgeMessageBeans) {
                // As with the birthday list, a null page result ends here without calling either
                // listener method.
                if (urgeMessageBeans == null) {
                    return;
                }
                listener.getUrgeMessageListonNext(urgeMessageBeans);
            }

            @Override
            public void onError(String code, String message) {
                listener.getUrgeMessageListonError(code, message);

            }
        };
        com.bradedex.housekeeper.manager.http.ProgressSubscriber<HttpResultPageBean<UrgeMessageBean>> subscriber = new com.bradedex.housekeeper.manager.http.ProgressSubscriber<>(onNextListener, context);
        ManagerHttpMethods.getInstance();
        // urgeMessage is invoked on the class itself, whereas getBirthdayMessage above is called
        // on the instance returned by getInstance.
        ManagerHttpMethods.urgeMessage(subscriber, params);
    }
    @Override
    public void getAppTaskSignData(SortedMap<String, String> params, final MessageListener listener) {
        // Only the failure path reaches the listener; a successful AppHandleInfo ends in the empty
        // onNext.
        SubscriberOnNextListener<AppHandleInfo> subscriberOnNextListener = new SubscriberOnNextListener<AppHandleInfo>() {
            @Override
            public void onNext(AppHandleInfo appHandleInfo) {}

            @Override
            public void onError(String code, String message) {
                listener.getAppTaskSignDataonError(code, message);
            }
        };
        // The third argument is true here, whereas getMessageList passes false.
        ProgressSubscriber<AppHandleInfo> subscriber=new ProgressSubscriber<>(subscriberOnNextListener,context,true);
        // Signed with MyApplication.createSign rather than the ReportConfig helper used by
        // getMessageList.
        String sign = MyApplication.createSign(params);
        HttpMethods.getInstance().getAppTaskSignData(subscriber,params,sign);
    }

    @Override
    public void getDataList(SortedMap<String, String> params, MessageListener listener) {
        // Listener and subscriber come from the base http.progress package, a third family beside
        // the report and fitment classes used above.
        com.bradedex.housekeeper.http.progress.SubscriberOnNextListener<messageListBean> listenerSubscriberOnNextListener=new com.bradedex.housekeeper.http.progress.SubscriberOnNextListener<messageListBean>() {
            @Override
            public void onNext(messageListBean bean) {
                // A null bean is dropped, so getDataNext is only ever called with a non-null
                // value.
                if (bean==null){
                    return;
                }
                listener.getDataNext(bean);
            }

            @Override
            public void onError(String code, String message) {
                listener.getDataError(code,message);
            }
        };
        // No sign is passed; the short-message HttpMethods receives only the subscriber and the
        // raw params.
        com.bradedex.housekeeper.shortMessage.http.HttpMethods.getInstance().getMessageListData(new com.bradedex.housekeeper.http.progress.ProgressSubscriber<messageListBean>(listenerSubscriberOnNextListener,context),params);
    }
}
