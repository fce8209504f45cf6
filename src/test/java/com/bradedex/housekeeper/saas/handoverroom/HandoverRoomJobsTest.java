package com.bradedex.housekeeper.saas.handoverroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.handoverroom.ui.activity.BeganHandoverRoomActivity;
import com.bradedex.housekeeper.saas.handoverroom.ui.activity.EndHandoverRoomActivity;
import com.bradedex.housekeeper.saas.handoverroom.ui.activity.EquipmentConfigListActivity;
import com.bradedex.housekeeper.saas.handoverroom.ui.activity.EquipmentConfigurationActivity;
import com.bradedex.housekeeper.saas.handoverroom.ui.activity.HandoverRoomActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The handover room from the workbench entry 2-18, against the server stand-in: the
 * device configured (project, then its device) and activated, a handover begun and ended (an item
 * left unconfirmed is refused first) and held; then the rules of the handovers.
 */
@RunWith(RobolectricTestRunner.class)
public class HandoverRoomJobsTest extends AppTestSupport {

    private String userId;

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        userId = user.get("userId").getAsString();
        SessionInfo session = new SessionInfo();
        session.setUserId(userId);
        session.setSessionId(server.store().openSession(user));
        session.setUserName("admin");
        CommonlyUtils.saveSession(context, session);
        server.store().remove("saasHandoverConfigs", r -> true);
        server.store().remove("saasHandovers", r -> true);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a row of the choice list that the configuration screen opened, by its name. */
    private static void pick(EquipmentConfigurationActivity config, int row, String name) {
        click(config, row);
        ShadowActivity.IntentForResult open = shadowOf(config).getNextStartedActivityForResult();
        EquipmentConfigListActivity list = Robolectric.buildActivity(EquipmentConfigListActivity.class, open.intent).setup().get();
        ListView rows = list.findViewById(R.id.equipment_config_list);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        int found = -1;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            TextView item = rows.getAdapter().getView(i, null, rows).findViewById(R.id.hand_room_selection_value);
            if (name.equals(item.getText().toString())) {
                found = i;
            }
        }
        rows.performItemClick(null, found, found);
        shadowOf(config).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    private List<JsonObject> handovers() {
        return server.store().find("saasHandovers", h -> true);
    }

    private BeganHandoverRoomActivity beginPage() {
        BeganHandoverRoomActivity began = Robolectric.buildActivity(BeganHandoverRoomActivity.class).setup().get();
        waitFor(() -> !text(began, R.id.handover_room_sequence).isEmpty());
        return began;
    }

    @Test
    public void aHandoverBeginsAndEndsOnTheConfiguredDevice() {
        Intent home = menuIntent("2-18");
        assertEquals(HandoverRoomActivity.class.getName(), home.getComponent().getClassName());
        ActivityController<HandoverRoomActivity> controller = Robolectric.buildActivity(HandoverRoomActivity.class, home).setup();
        HandoverRoomActivity room = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        click(room, R.id.bean_handover_room_activity);
        assertEquals("请先配置并激活设备", ShadowToast.getTextOfLatestToast());

        click(room, R.id.equipment_configuration_activity);
        EquipmentConfigurationActivity config = Robolectric.buildActivity(EquipmentConfigurationActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        click(config, R.id.configuration_equipment_layout);
        assertEquals("请先选择项目", ShadowToast.getTextOfLatestToast());
        pick(config, R.id.configuration_project_layout, "金桂园");
        pick(config, R.id.configuration_equipment_layout, "金桂园监控室交接终端");
        click(config, R.id.configuration_project_sure);
        waitFor(config::isFinishing);

        controller.pause().resume();
        // the screen's own answer to getConfig (asked on resume) must be in before activation is tapped
        waitFor(() -> {
            com.bradedex.housekeeper.saas.handoverroom.bean.HandoverBean held = org.robolectric.util.ReflectionHelpers.getField(room, "config");
            return held != null && held.getDeviceSerial() != null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        click(room, R.id.equipment_activation_activity);
        waitFor(() -> room.findViewById(R.id.bean_handover_room_activity_hint).getVisibility() != android.view.View.VISIBLE);
        click(room, R.id.bean_handover_room_activity);
        assertEquals(BeganHandoverRoomActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());

        BeganHandoverRoomActivity began = beginPage();
        assertEquals("今日第1班", text(began, R.id.handover_room_sequence));
        click(began, R.id.began_handover_room);
        waitFor(began::isFinishing);
        Intent endIntent = shadowOf(began).getNextStartedActivity();
        EndHandoverRoomActivity end = Robolectric.buildActivity(EndHandoverRoomActivity.class, endIntent).setup().get();
        ListView items = end.findViewById(R.id.end_handover_room_list);
        assertEquals(3, items.getAdapter().getCount());
        items.setItemChecked(0, true);
        items.setItemChecked(2, true);
        click(end, R.id.finish_handover_room);
        assertEquals("请确认交接事项：对讲机与钥匙齐全", ShadowToast.getTextOfLatestToast());
        items.setItemChecked(1, true);
        click(end, R.id.finish_handover_room);
        waitFor(end::isFinishing);
        JsonObject held = handovers().get(0);
        assertEquals("HD001", held.get("deviceSerial").getAsString());
        assertTrue(!held.get("endTime").getAsString().isEmpty());
        assertEquals(3, held.getAsJsonArray("checkedItems").size());
    }

    @Test
    public void aHandoverWaitsForTheOpenOneAndTheNextIsNumberedOn() {
        JsonObject config = new JsonObject();
        config.addProperty("userId", userId);
        config.addProperty("projectId", "P001");
        config.addProperty("projectName", "金桂园");
        config.addProperty("deviceSerial", "HD001");
        config.addProperty("deviceName", "金桂园监控室交接终端");
        config.addProperty("activated", true);
        server.store().insert("saasHandoverConfigs", config);

        BeganHandoverRoomActivity first = beginPage();
        click(first, R.id.began_handover_room);
        waitFor(first::isFinishing);
        BeganHandoverRoomActivity second = beginPage();
        assertEquals("今日第2班", text(second, R.id.handover_room_sequence));
        click(second, R.id.began_handover_room);
        waitFor(() -> "上一班的交接尚未结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, handovers().size());
    }
}
