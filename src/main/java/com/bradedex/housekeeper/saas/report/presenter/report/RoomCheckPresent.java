/*
 * Fetches house information for an IRoomCheckView. getHouseMsg signs the sorted parameters with
 * ReportConfig.createSign and sends them through the HttpMethods singleton, using a
 * ProgressSubscriber built from the stored Context. The listener forwards a success to
 * onHouseMsgBean. A failure goes to the no-argument onError, so the view gets neither the code nor
 * the message.
 */
package com.bradedex.housekeeper.saas.report.presenter.report;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.HouseMsgBean;
import com.bradedex.housekeeper.saas.report.config.ReportConfig;
import com.bradedex.housekeeper.saas.report.http.HttpMethods;
import com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.view.repot.IRoomCheckView;

import java.util.SortedMap;

public class RoomCheckPresent extends BasePresenter<IRoomCheckView>{
    Context mContext;
    public RoomCheckPresent(Context context)
    {
        this.mContext=context;
    }
    /**
     * 获取房屋信息
     * @param params
     */
    public void getHouseMsg(SortedMap<String, String> params)
    {
        // Skips the request entirely when no view is attached.
        if (mView==null)
        {
            return;
        }
        SubscriberOnNextListener<HouseMsgBean> onNextListener=new SubscriberOnNextListener<HouseMsgBean>() {
            @Override
            public void onNext(HouseMsgBean houseMsgBean) {
                // Checked again on the callback because the view may have detached during the
                // request.
                if (mView == null) {
                    return;
                }
                mView.onHouseMsgBean(houseMsgBean);
            }

            @Override
            public void onError(String code, String message) {
                // Error text is toasted before the view check, with a fixed placeholder when
                // message is empty.
                ToastUtils.showShort( StringUtils.isEmpty(message)?"暂无数据":message);
                if (mView == null) {
                    return;
                }
                mView.onError();
            }
        };
        ProgressSubscriber<HouseMsgBean> progressSubscriber=new ProgressSubscriber<>(onNextListener,mContext,false);
        // Sign computed from the same params map that is passed to getHouseMsg on the next line.
        String sign = ReportConfig.createSign(params);
        HttpMethods.getInstance().getHouseMsg(progressSubscriber,params,sign);
    }
}
