package com.bradedex.housekeeper.energy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.ui.ScanActivity;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;
import com.bradedex.housekeeper.energy.ui.AddMeterActivity;
import com.bradedex.housekeeper.energy.ui.EnergyMainActivity;
import com.bradedex.housekeeper.energy.ui.EnergyReadMeterActivity;
import com.bradedex.housekeeper.energy.ui.EnergyTaskActivity;
import com.bradedex.housekeeper.energy.ui.EnergyTaskChildActivity;
import com.bradedex.housekeeper.energy.ui.ImageAdapter;
import com.bradedex.housekeeper.energy.ui.ParentMeterActivity;
import com.bradedex.housekeeper.energy.ui.ReadMeterActivity;
import com.bradedex.housekeeper.housefitment.bean.PhotoBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import www.jinke.com.library.db.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The energy jobs from the workbench entry 3-8, against the server stand-in: the task lists and
 * their sub-trees, reading a meter with its dial photo, adding a meter under a parent.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyJobsTest extends AppTestSupport {

    private Context context;

    /**
     * The seed user, project manager and housekeeper, signed in to the project. The task lists
     * are looked at in P001; meters are read and added in P002 and read offline in P003, so no test
     * changes another's lists.
     */
    static void signIn(Context context, String project) {
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setMobile(user.get("mobile").getAsString());
        info.setRoleCode("1001,1002");
        info.setLeftOrgId(project);
        info.setLeftOrgName("P001".equals(project) ? "金桂园" : "P002".equals(project) ? "银杏苑" : "翠湖湾");
        CommonlyUtils.saveUserInfo(context, info);
    }

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        signIn(context, "P001");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        assertNotNull("a screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list laid out on a phone-sized screen, so its rows exist as views. */
    static <V extends View> V laidOut(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A tap on a bound view; ButterKnife takes the next tap once the main looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the meter name of the list row that shows the meter code. */
    static void tapMeter(ExpandableListView list, String code) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_meter_name);
            if (name.getText().toString().contains("(" + code + ")")) {
                name.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + code);
    }

    static EnergyMainActivity home() {
        EnergyMainActivity home = start(menuIntent("3-8"), EnergyMainActivity.class);
        waitFor(() -> home.findViewById(R.id.tv_add_water_meter).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.tv_add_electric_meter).getVisibility() == View.VISIBLE);
        return home;
    }

    /** Scans the code from the home screen's read button with the camera stand-in. */
    static void scan(EnergyMainActivity home, int button, String code) {
        tap(home.findViewById(button));
        Intent intent = shadowOf(home).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("housekeeper.scan.code", code);
        try {
            ScanActivity scanner = start(intent, ScanActivity.class);
            waitFor(scanner::isFinishing);
        } finally {
            System.clearProperty("housekeeper.scan.code");
        }
    }

    /** A dial photo as TakePhotoActivity hands it back. */
    static Intent photo(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().putExtra("path", file.getAbsolutePath());
    }

    static void addPhoto(EnergyReadMeterActivity reader, Intent photo) {
        RecyclerView photos = laidOut((RecyclerView) reader.findViewById(R.id.rv_meter_photo));
        photos.getChildAt(0).findViewById(R.id.iv_item).performClick();
        Intent camera = shadowOf(reader).getNextStartedActivity();
        shadowOf(reader).receiveResult(camera, Activity.RESULT_OK, photo);
    }

    @Test
    public void taskListsShowTheCategorysTreesAndOpenASubTree() {
        EnergyMainActivity home = home();
        tap(home.findViewById(R.id.tv_electric_meter_task));
        EnergyTaskActivity tasks = start(shadowOf(home).getNextStartedActivity(), EnergyTaskActivity.class);
        waitFor(() -> text(tasks, R.id.tv_all_meter).equals("所有电表(6)"));
        assertEquals("未抄表(6)", text(tasks, R.id.tv_need_do_meter));
        assertEquals("2026-12-01至2026-12-31", text(tasks, R.id.tv_time));
        ExpandableListView list = tasks.findViewById(R.id.el_meter_list);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());

        // the second-level meter with meters below it opens its own sub-tree
        list.expandGroup(0);
        laidOut(list);
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent sub = shadowOf(tasks).getNextStartedActivity();
        assertEquals("EM-1B-001", ((MeterTaskBean) sub.getSerializableExtra("task_list")).getDeviceCode());
        EnergyTaskChildActivity child = start(sub, EnergyTaskChildActivity.class);
        ExpandableListView subList = child.findViewById(R.id.el_meter_list);
        assertEquals(2, subList.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(View.GONE, child.findViewById(R.id.ll_type).getVisibility());

        // a meter whose last period has no reading is refused; one that has is opened for reading
        tapMeter(subList, "EM-1B-102");
        assertEquals("上期未抄表，请补录上一期抄表数据", ShadowToast.getTextOfLatestToast());
        tapMeter(subList, "EM-1B-101");
        Intent read = shadowOf(child).getNextStartedActivity();
        assertEquals(EnergyReadMeterActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("EM-1B-101", ((MeterTaskBean) read.getSerializableExtra("meter_info")).getDeviceCode());
    }

    @Test
    public void aScannedMeterIsReadWithItsValueAndDialPhoto() throws Exception {
        signIn(context, "P002");
        EnergyMainActivity home = home();
        scan(home, R.id.tv_read_electric_meter, "EM-YX-101");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        EnergyReadMeterActivity reader = start(shadowOf(home).getNextStartedActivity(), EnergyReadMeterActivity.class);
        EditText number = reader.findViewById(R.id.et_this_num);

        // below the last reading (400) is refused, and so is a reading without the dial photo
        number.setText("399");
        tap(reader.findViewById(R.id.tv_confirm));
        assertEquals("当前读数不能小于上次抄表读数", ShadowToast.getTextOfLatestToast());
        number.setText("450.5");
        tap(reader.findViewById(R.id.tv_confirm));
        assertEquals("表盘照片还未拍照", ShadowToast.getTextOfLatestToast());

        addPhoto(reader, photo(context, "dial.png"));
        Dialog upload = ShadowDialog.getLatestDialog();
        waitFor(() -> !upload.isShowing());
        tap(reader.findViewById(R.id.tv_confirm));
        waitFor(reader::isFinishing);
        assertEquals("抄表成功", ShadowToast.getTextOfLatestToast());

        List<JsonObject> readings = server.store().find("energyReadings", r -> "7002".equals(r.get("meterId").getAsString()));
        assertEquals(1, readings.size());
        assertEquals("450.5", readings.get(0).get("nowDeviceNumber").getAsString());
        assertTrue(readings.get(0).get("photoUrl").getAsString().startsWith("http"));

        // the same meter scanned again is already read in this period
        scan(home, R.id.tv_read_electric_meter, "EM-YX-101");
        waitFor(() -> "该表已抄表！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDialPhotoDeletedBeforeSubmittingIsNotSent() throws Exception {
        signIn(context, "P003");
        MeterTaskBean meter = new com.google.gson.Gson().fromJson(
                "{\"id\":\"8002\",\"deviceCode\":\"EM-CH-101\",\"lastDeviceNumber\":\"50\"}", MeterTaskBean.class);
        Intent read = new Intent(context, EnergyReadMeterActivity.class).putExtra("meter_info", meter);
        EnergyReadMeterActivity reader = Robolectric.buildActivity(EnergyReadMeterActivity.class, read).setup().get();
        ((EditText) reader.findViewById(R.id.et_this_num)).setText("60");

        // the first photo is uploaded and then deleted in the grid; the second one is kept
        addPhoto(reader, photo(context, "first-dial.png"));
        Dialog first = ShadowDialog.getLatestDialog();
        waitFor(() -> !first.isShowing());
        RecyclerView photos = laidOut((RecyclerView) reader.findViewById(R.id.rv_meter_photo));
        photos.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        addPhoto(reader, photo(context, "second-dial.png"));
        Dialog second = ShadowDialog.getLatestDialog();
        waitFor(() -> !second.isShowing());
        tap(reader.findViewById(R.id.tv_confirm));
        waitFor(reader::isFinishing);

        List<JsonObject> readings = server.store().find("energyReadings", r -> "8002".equals(r.get("meterId").getAsString()));
        assertEquals(1, readings.size());
        String sent = readings.get(0).get("photoUrl").getAsString();
        assertTrue(sent, sent.startsWith("http") && !sent.contains(","));
        assertTrue(sent, sent.endsWith("/second-dial.png"));
    }

    @Test
    public void reconfirmingAPickerWithoutATapKeepsItsChoice() {
        Intent electric = new Intent(context, AddMeterActivity.class).putExtra("meterModel", AddMeterActivity.MeterModel.ELECTRIC_METER.getId());
        AddMeterActivity form = Robolectric.buildActivity(AddMeterActivity.class, electric).setup().get();
        assertEquals("天启智能表", text(form, R.id.meter_type));
        for (int i = 0; i < 2; i++) {
            tap(form.findViewById(R.id.meter_type));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitSelect));
        }
        assertEquals("天启智能表", text(form, R.id.meter_type));

        tap(form.findViewById(R.id.property));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rclAmmeterselect) != null);
        RecyclerView natures = laidOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rclAmmeterselect));
        natures.getChildAt(0).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitSelect));
        String nature = text(form, R.id.property);
        assertTrue(nature.length() > 0);
        tap(form.findViewById(R.id.property));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rclAmmeterselect) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.submitSelect));
        assertEquals(nature, text(form, R.id.property));
    }

    @Test
    public void scanIsCheckedAgainstTheButtonAndTheProject() {
        EnergyMainActivity home = home();
        scan(home, R.id.tv_read_electric_meter, "WM-1B-001");
        waitFor(() -> "当前扫描的仪表非电表".equals(ShadowToast.getTextOfLatestToast()));
        scan(home, R.id.tv_read_water_meter, "EM-YX-001");
        waitFor(() -> "当前项目不存在该表！".equals(ShadowToast.getTextOfLatestToast()));
        scan(home, R.id.tv_read_water_meter, "XX-404");
        waitFor(() -> "未找到该仪表".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aScannedSmartMeterIsAddedUnderThePickedParent() {
        signIn(context, "P002");
        EnergyMainActivity home = home();
        tap(home.findViewById(R.id.tv_add_electric_meter));
        AddMeterActivity form = start(shadowOf(home).getNextStartedActivity(), AddMeterActivity.class);
        assertEquals("天启智能表", text(form, R.id.meter_type));
        ((EditText) form.findViewById(R.id.name)).setText("银杏苑2栋");

        // an unknown smart-meter code is refused and cleared; a known one fills CT, PT and reading
        scanInto(form, "TQ-9999");
        waitFor(() -> "该表计编号无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(form, R.id.serialNumber));
        scanInto(form, "TQ-0001");
        waitFor(() -> "12.5".equals(text(form, R.id.reading)));
        assertEquals("1", text(form, R.id.ctNumber));

        tap(form.findViewById(R.id.submit));
        assertEquals("请选择上级表", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.parentMeter));
        Intent pick = shadowOf(form).getNextStartedActivity();
        ParentMeterActivity parents = start(pick, ParentMeterActivity.class);
        RecyclerView list = parents.findViewById(R.id.rv_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        laidOut(list).getChildAt(0).performClick();
        assertEquals("银杏苑总表(EM-YX-001)", ((TextView) list.getChildAt(0).findViewById(R.id.tx_name)).getText().toString());
        tap(parents.findViewById(R.id.submit));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(parents).getResultIntent());
        assertEquals("银杏苑总表(EM-YX-001)", text(form, R.id.parentMeter));

        tap(form.findViewById(R.id.submit));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> added = server.store().find("energyMeters", m -> "TQ-0001".equals(m.get("deviceCode").getAsString()));
        assertEquals(1, added.size());
        assertEquals("7001", added.get(0).get("pid").getAsString());
        assertEquals("12.5", added.get(0).get("lastDeviceNumber").getAsString());
    }

    @Test
    public void meterPhotosAreCollectedFromTheGallery() throws Exception {
        // ReadMeterActivity has no opener in the tree: it is started as is
        ReadMeterActivity photos = Robolectric.setupActivity(ReadMeterActivity.class);
        RecyclerView list = photos.findViewById(R.id.recyclerView);
        String picture = photo(context, "meter-photo.png").getStringExtra("path");
        PictureSelector.setPickedMedia(Collections.singletonList(new LocalMedia(picture, 0, 0, "image/png")));
        try {
            // without the camera and storage permissions the gallery is not opened
            laidOut(list).getChildAt(0).findViewById(R.id.img).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.takeAlbum).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请打开文件和拍照权限再使用该功能，否则无法使用", ShadowToast.getTextOfLatestToast());
            assertEquals(1, list.getAdapter().getItemCount());

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            laidOut(list).getChildAt(0).findViewById(R.id.img).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.takeAlbum).performClick();
            waitFor(() -> list.getAdapter().getItemCount() == 2);
        } finally {
            PictureSelector.setPickedMedia(null);
        }
        PhotoBean uploaded = ((ImageAdapter) list.getAdapter()).getData().get(0);
        assertTrue(uploaded.getPath().startsWith("http"));
        assertTrue(((ImageAdapter) list.getAdapter()).getData().get(1).isAdd());
    }

    /** Types the text into the field one key at a time, as a keyboard does. */
    static String type(EditText field, String keys) {
        field.setText("");
        for (char key : keys.toCharArray()) {
            field.getText().insert(field.getSelectionEnd() < 0 ? field.length() : field.getSelectionEnd(), String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void readingsAreKeptToPlainNumbersWithTwoDecimals() {
        // the add form's initial reading and a water meter's pipe flow take two decimals at most,
        // a leading point becomes "0." and a leading 0 takes only a point
        Intent water = new Intent(context, AddMeterActivity.class).putExtra("meterModel", AddMeterActivity.MeterModel.WATER_METER.getId());
        AddMeterActivity form = Robolectric.buildActivity(AddMeterActivity.class, water).setup().get();
        assertEquals("12.34", type(form.findViewById(R.id.reading), "12.345"));
        assertEquals("0.5", type(form.findViewById(R.id.reading), ".5"));
        assertEquals("0", type(form.findViewById(R.id.reading), "05"));
        assertEquals("3.5", type(form.findViewById(R.id.ptNumber), "3a.5"));

        // the reading screen keeps six digits before the point and two after it
        MeterTaskBean meter = new com.google.gson.Gson().fromJson(
                "{\"id\":\"5004\",\"deviceCode\":\"EM-1B-101\",\"lastDeviceNumber\":\"320\"}", MeterTaskBean.class);
        Intent read = new Intent(context, EnergyReadMeterActivity.class).putExtra("meter_info", meter);
        EnergyReadMeterActivity reader = Robolectric.buildActivity(EnergyReadMeterActivity.class, read).setup().get();
        assertEquals("123456", type(reader.findViewById(R.id.et_this_num), "1234567"));
        assertEquals("1.23", type(reader.findViewById(R.id.et_this_num), "1.239"));
    }

    /** The add form's scan icon: its scanner screen reads the code with the camera stand-in. */
    static void scanInto(AddMeterActivity form, String code) {
        tap(form.findViewById(R.id.iv_scan));
        Intent scan = shadowOf(form).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("housekeeper.scan.code", code);
        try {
            com.bradedex.housekeeper.energy.ui.ScanActivity scanner =
                    start(scan, com.bradedex.housekeeper.energy.ui.ScanActivity.class);
            waitFor(scanner::isFinishing);
            shadowOf(form).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        } finally {
            System.clearProperty("housekeeper.scan.code");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
