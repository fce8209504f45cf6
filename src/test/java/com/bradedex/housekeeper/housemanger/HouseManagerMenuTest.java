package com.bradedex.housekeeper.housemanger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.housemanger.ui.activity.HousingManagerActivity1;
import com.bradedex.housekeeper.housemanger.ui.activity.attendance.EmployeesAttendanceActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.IdIndexActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanIdCardActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.StaffRecordListActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The workbench opens the house-manager modules (3-0, 2-4) with their second-level entries. */
@RunWith(RobolectricTestRunner.class)
public class HouseManagerMenuTest extends AppTestSupport {

    static LoginInfo.AppListBean.ChildListBeanX menuEntry(String plateCode) throws Exception {
        JsonObject seed;
        try (InputStream in = HouseManagerMenuTest.class.getClassLoader().getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject workBench = new JsonObject();
        workBench.add("appList", seed.getAsJsonArray("users").get(0).getAsJsonObject().get("appList"));
        for (LoginInfo.AppListBean group : new Gson().fromJson(workBench, LoginInfo.class).getAppList()) {
            for (LoginInfo.AppListBean.ChildListBeanX entry : group.getChildList()) {
                if (plateCode.equals(entry.getPlateCode())) {
                    return entry;
                }
            }
        }
        throw new AssertionError("no menu entry " + plateCode);
    }

    @Test
    public void menuCode30OpensTheHouseManagerWithItsEntries() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(host, menuEntry("3-0")));

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(HousingManagerActivity1.class.getName(), intent.getComponent().getClassName());
        List<?> entries = (List<?>) intent.getSerializableExtra("list");
        assertEquals(4, entries.size());
        Robolectric.buildActivity(HousingManagerActivity1.class, intent).setup();
    }

    @Test
    public void menuCode232ShowsStaffSignInAndRecordsByTheirWords() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(host, menuEntry("2-32")));
        IdIndexActivity index = Robolectric.buildActivity(IdIndexActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        View root = index.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        String[][] entries = {{"员工签到/签退", ScanIdCardActivity.class.getName()}, {"考勤记录", StaffRecordListActivity.class.getName()}};
        for (String[] entry : entries) {
            TextView word = index.findViewById(entry[0].startsWith("员工") ? R.id.item0 : R.id.item1);
            assertEquals(entry[0], word.getText().toString());
            assertTrue(word.getHeight() > 0);
            word.performClick();
            assertEquals(entry[1], shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuCode24OpensAttendanceWithItsEntries() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(host, menuEntry("2-4")));

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(EmployeesAttendanceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, ((List<?>) intent.getSerializableExtra("list")).size());
        Robolectric.buildActivity(EmployeesAttendanceActivity.class, intent).setup();
    }
}
