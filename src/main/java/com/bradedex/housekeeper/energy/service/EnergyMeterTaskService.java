/*
 * Keeps an offline copy of the electric (category 1) and water (category 2) task lists. When
 * started, it schedules a repeating timer task that fetches both lists one after the other and
 * stores only the data part of each reply as JSON in MMKV, under the keys EnergyTaskListPresenter
 * reads when offline. Requests block on the timer's own thread, and onDestroy cancels the timer.
 */
package com.bradedex.housekeeper.energy.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.energy.bean.MeterListBean;
import com.bradedex.housekeeper.energy.util.MMKVUtil;
import com.bradedex.housekeeper.patrol.http.HttpResult;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

import www.bradedex.com.library.Config.UrlConfig;

/*
 * 电表水表任务列表离线数据存储
 * */
public class EnergyMeterTaskService extends Service {

    /**
     * One Timer per service instance; its single background thread runs every fetch, so the
     * blocking execute() calls stay off the main thread. Each onStartCommand adds another
     * repeating task to this same timer.
     */
    private final Timer timer = new Timer();

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The first run has no delay; after that it repeats every 3 * 60 * 1000 = 180000 ms. The
        // electric list is always fetched before the water list.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getMeterTaskData(1);
                getMeterTaskData(2);
            }
        }, 0, 3 * 60 * 1000);

        return super.onStartCommand(intent, flags, startId);
    }

    private void getMeterTaskData(int meterType) {
        try {
            // execute() is synchronous, and the project id comes from the stored user info at the
            // moment each request is sent.
            Response response = OkGo.post(UrlConfig.getEnergyConsume() + "api/meter/getTaskListByProject")
                    .params("category", meterType)
                    .params("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId())
                    .execute();
            // A failed response or a missing body leaves the previous cache as it was.
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    String jsonData = response.body().string();
                    Gson gson = new Gson();
                    HttpResult<MeterListBean> result = gson.fromJson(jsonData, new TypeToken<HttpResult<MeterListBean>>() {
                    }.getType());
                    // Only the data field is saved, so the cache holds plain MeterListBean JSON,
                    // which matches the TypeToken the presenter parses offline.
                    jsonData = new Gson().toJson(result.getData());
                    Log.i("energy_offline===>", jsonData);

                    // Any type other than 1 is saved under the water key.
                    if (meterType == 1) {
                        MMKVUtil.getInstance().encode("electric_meter_task", jsonData);
                    } else {
                        MMKVUtil.getInstance().encode("water_meter_task", jsonData);
                    }
                    Log.i("energy_offline===>", (meterType == 1 ? "电" : "水") + "仪表任务信息完成");
                }
            } else if (response.body() != null) {
                response.body().close();
            }
        } catch (Exception e) {

            // Any exception from the network, the parse or a null result is logged and swallowed,
            // so the next timer run simply tries again.
            Log.i("energy_offline===>", e.getMessage());

            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops future runs; a run already in progress still finishes.
        timer.cancel();
    }
}
