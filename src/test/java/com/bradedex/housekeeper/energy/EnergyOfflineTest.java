package com.bradedex.housekeeper.energy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.energy.bean.HttpSubmitTaskParam;
import com.bradedex.housekeeper.energy.bean.MeterListBean;
import com.bradedex.housekeeper.energy.service.EnergyMeterTaskService;
import com.bradedex.housekeeper.energy.ui.EnergyMainActivity;
import com.bradedex.housekeeper.energy.ui.EnergyReadMeterActivity;
import com.bradedex.housekeeper.energy.ui.EnergyTaskActivity;
import com.bradedex.housekeeper.energy.util.MMKVUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Meter reading without a network: EnergyMeterTaskService keeps the task lists, a reading made
 * offline is queued, and NetChangeBroadcast (registered by the energy home) replays the queue,
 * photo first, when the network comes back; what the server refuses stays queued.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyOfflineTest extends AppTestSupport {

    static List<HttpSubmitTaskParam> queue() {
        String json = (String) MMKVUtil.getInstance().decodeByKey("submit_meter_list", "");
        List<HttpSubmitTaskParam> list = new Gson().fromJson(json, new TypeToken<List<HttpSubmitTaskParam>>() {
        }.getType());
        return list == null ? new java.util.ArrayList<>() : list;
    }

    @Test
    public void anOfflineReadingIsQueuedAndReplayedWhenTheNetworkReturns() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EnergyJobsTest.signIn(context, "P003");
        ServiceController<EnergyMeterTaskService> service =
                Robolectric.buildService(EnergyMeterTaskService.class).create().startCommand(0, 1);
        waitFor(() -> ((String) MMKVUtil.getInstance().decodeByKey("electric_meter_task", "")).contains("EM-CH-101"));
        service.destroy();

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);

        EnergyMainActivity home = EnergyJobsTest.start(menuIntent("3-8"), EnergyMainActivity.class);
        EnergyJobsTest.tap(home.findViewById(R.id.tv_electric_meter_task));
        EnergyTaskActivity tasks = EnergyJobsTest.start(shadowOf(home).getNextStartedActivity(), EnergyTaskActivity.class);
        assertEquals("所有电表(2)", EnergyJobsTest.text(tasks, R.id.tv_all_meter));
        ExpandableListView list = tasks.findViewById(R.id.el_meter_list);
        list.expandGroup(0);
        EnergyJobsTest.tapMeter(list, "EM-CH-101");
        EnergyReadMeterActivity reader = EnergyJobsTest.start(shadowOf(tasks).getNextStartedActivity(), EnergyReadMeterActivity.class);

        // offline every reading counts as abnormal and needs its explanation
        assertEquals(View.VISIBLE, reader.findViewById(R.id.ll_exception).getVisibility());
        ((EditText) reader.findViewById(R.id.et_this_num)).setText("62");
        EnergyJobsTest.addPhoto(reader, EnergyJobsTest.photo(context, "offline-dial.png"));
        EnergyJobsTest.tap(reader.findViewById(R.id.tv_confirm));
        assertEquals("请输入电表读数异常说明", ShadowToast.getTextOfLatestToast());
        ((EditText) reader.findViewById(R.id.et_exception)).setText("无网络，现场抄表");
        EnergyJobsTest.tap(reader.findViewById(R.id.tv_confirm));
        assertTrue(reader.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());

        List<HttpSubmitTaskParam> queued = queue();
        assertEquals(1, queued.size());
        assertEquals("8002", queued.get(0).getId());
        assertTrue(queued.get(0).getPhotoUrl().endsWith("offline-dial.png"));
        MeterListBean cached = new Gson().fromJson(
                (String) MMKVUtil.getInstance().decodeByKey("electric_meter_task", ""), MeterListBean.class);
        assertEquals(1, cached.getDetails().get(0).getChildren().get(0).getIsWorkMeter());

        // a queued reading of a meter the server doesn't know is refused and stays queued
        HttpSubmitTaskParam unknown = new Gson().fromJson(new Gson().toJson(queued.get(0)), HttpSubmitTaskParam.class);
        unknown.setId("9999");
        unknown.setPhotoUrl("http://127.0.0.1/none.png");
        queued.add(0, unknown);
        MMKVUtil.getInstance().encode("submit_meter_list", new Gson().toJson(queued));

        shadowOf(manager).setActiveNetworkInfo(online);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> queue().size() == 1);
        assertEquals("9999", queue().get(0).getId());
        List<JsonObject> readings = server.store().find("energyReadings", r -> "8002".equals(r.get("meterId").getAsString()));
        assertEquals(1, readings.size());
        assertEquals("62", readings.get(0).get("nowDeviceNumber").getAsString());
        assertEquals("1", readings.get(0).get("isAbnormal").getAsString());
        assertEquals("无网络，现场抄表", readings.get(0).get("abnormalExplainSys").getAsString());
        assertTrue(readings.get(0).get("photoUrl").getAsString().startsWith("http"));
    }
}
