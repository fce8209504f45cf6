/*
 * Runs the LED release screen's two network calls: loading the devices of a project and publishing
 * a message to chosen devices. Each call shows the loading indicator and sends a signed GET built
 * from a sorted parameter map. On either outcome it hands the result or error to the attached
 * LedReleaseView and hides the indicator. Neither method sends anything when no view is attached.
 */
package com.bradedex.housekeeper.led.presenter;

import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.led.bean.ChooseLedBean;
import com.bradedex.housekeeper.led.bean.PushBean;
import com.bradedex.housekeeper.led.net.GlobalAppCallBack;
import com.bradedex.housekeeper.led.view.LedReleaseView;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.bradedex.com.library.Config.UrlConfig;

public class LedReleasePresenter extends BasePresenter<LedReleaseView> {

    private BaseActivity context;

    public LedReleasePresenter(BaseActivity context) {
        this.context = context;
    }

    /**
     * Sends only projectId, in a TreeMap so that keys stay sorted, which is the map type both the
     * signature and the parameters are built from.
     */
    public void getLedDevice(String projectId){
        SortedMap<String, String> param = new TreeMap<>();
        param.put("projectId", projectId);

        // The whole request sits inside the view check, so calling this before a view is attached
        // silently sends nothing.
        if(mView!=null){
            mView.showLoading();
            OkGo.get(UrlConfig.getBuilding() + "ledController/getLedDevice")
                    .headers("signature", UiUtils.getAppSign(param))
                    .params(param)
                    .execute(new GlobalAppCallBack(context,ChooseLedBean.class,true) {

                        @Override
                        public void onSuccess(Object o) {
                            // The true flag given to the callback goes with a list result here;
                            // for example, a project with three devices gives getLedDeviceNext a
                            // three-element list.
                            List<ChooseLedBean> data = (List<ChooseLedBean>) o;
                            if(mView!=null){
                                mView.getLedDeviceNext(data);
                                mView.hideLoading();
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            if(mView!=null){
                                mView.onError();
                                mView.hideLoading();
                            }
                        }
                    });
        }
    }

    /**
     * param is signed and sent as given; the activity fills projectId, title, content, username
     * and equipmentId before calling.
     */
    public void  submit(SortedMap<String, String> param){
        if(mView!=null){
            mView.showLoading();
            OkGo.get(UrlConfig.getBuilding() + "ledController/publishLedMessage")
                    .headers("signature", UiUtils.getAppSign(param))
                    .params(param)
                    .execute(new GlobalAppCallBack(context,PushBean.class,false) {

                        @Override
                        public void onSuccess(Object o) {
                            // With false the callback result is a single PushBean rather than a
                            // list.
                            PushBean data = (PushBean) o;
                            if(mView!=null){
                                mView.publishLedMessageNext(data);
                                mView.hideLoading();
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMsg) {
                            // Unlike getLedDevice, this passes the callback's error message on, so
                            // the view can show it to the user.
                            if(mView!=null){
                                mView.onSubmitError(errorMsg);
                                mView.hideLoading();
                            }
                        }
                    });
        }
    }
}
