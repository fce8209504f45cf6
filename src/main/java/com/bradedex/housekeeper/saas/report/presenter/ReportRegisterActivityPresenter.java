/*
 * Presenter of the report register screens (VirtualReportActivity, ReportRegistActivity):
 * initLocation keeps the phone's last fix (lontitude, latitude, address) in the report
 * preferences, which the submit reads; upLoadData sends the report form through
 * ReportRegisterActivityImpl and hands the answer, or a message, to the view.
 */
package com.bradedex.housekeeper.saas.report.presenter;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.BackUpsInfo;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.saas.report.service.ReportRegisterActivityBiz;
import com.bradedex.housekeeper.saas.report.service.impl.ReportRegisterActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.ReportRegistActivityListener;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.bradedex.housekeeper.saas.report.view.ReportRegistActivityView;
import com.lidroid.xutils.http.RequestParams;

public class ReportRegisterActivityPresenter extends BasePresenter<ReportRegistActivityView> implements ReportRegistActivityListener {
    private final Context context;
    private final ReportRegisterActivityBiz biz;
    private LocationClient locationClient;

    public ReportRegisterActivityPresenter(Context context) {
        this.context = context;
        this.biz = new ReportRegisterActivityImpl(context);
    }

    public void initLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(context);
            locationClient.setLocOption(new LocationService(context).getDefaultLocationClientOptionOnce());
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location != null) {
                        SharedPreferencesUtils.init(context)
                                .put("lontitude", String.valueOf(location.getLongitude()))
                                .put("latitude", String.valueOf(location.getLatitude()))
                                .put("address", location.getAddrStr() == null ? "" : location.getAddrStr());
                    }
                }
            });
        }
        locationClient.start();
    }

    public void upLoadData(RequestParams params, BackUpsInfo backUpsInfo) {
        if (mView != null) {
            mView.showLoading();
        }
        biz.upLoadData(params, backUpsInfo, this);
    }

    @Override
    public void showMessage(String message) {
        if (mView != null) {
            mView.hideLoading();
            mView.showMessage(message);
        }
    }

    @Override
    public void upLoadDataResult(String result) {
        if (mView != null) {
            mView.hideLoading();
            mView.upLoadDataResult(result);
        }
    }
}
