package com.bradedex.housekeeper.sbxj;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.ViewGroup;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBCheckSubmitBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBStartCheckBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBCheckItemBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.service.DownloadDataService;
import com.bradedex.housekeeper.sbxj.service.PushOfflineDataService;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.sbxj.view.ClockModeActivity;
import com.bradedex.housekeeper.sbxj.view.OfflineActivity;
import com.bradedex.housekeeper.sbxj.view.PointCheckActivity;
import com.bradedex.housekeeper.sbxj.view.SbxjMainActivity;
import com.bradedex.housekeeper.sbxj.view.TakePhotoActivity;
import com.dk.bleNfc.BleNfcDeviceService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The equipment inspection's device jobs: clocking in at a point by NFC or Bluetooth reader, the camera, the offline upload. */
@RunWith(RobolectricTestRunner.class)
public class SbxjDeviceJobsTest extends AppTestSupport {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setLeftOrgId("P001");
        // what the login keeps and every request of the module sends (a missing one refuses the request)
        info.setName("王管家");
        info.setMobile("13900000001");
        info.setRoleCode("1001,1002");
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId("10001");
        CommonlyUtils.saveSession(context, session);
    }

    private static Intent tag(String hex) {
        byte[] id = new byte[hex.length() / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, id);
    }

    private ClockModeActivity clockIn(int mode) {
        BleNfcDeviceService reader = Robolectric.buildService(BleNfcDeviceService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, BleNfcDeviceService.class), reader.onBind(null));
        Intent open = new Intent(context, ClockModeActivity.class).putExtra("point_id", "04778899").putExtra("clockInModel", mode);
        return Robolectric.buildActivity(ClockModeActivity.class, open).setup().get();
    }

    @Test
    public void phoneNfcClockInTellsTheWrongTagFromThePointsOwn() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ClockModeActivity wrong = clockIn(0x101F);
        shadowOf(NfcAdapter.getDefaultAdapter(wrong)).setEnabled(true);
        wrong.findViewById(R.id.submit).performClick();
        wrong.onNewIntent(tag("04112233"));
        ShadowActivity shadow = shadowOf(wrong);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(false, shadow.getResultIntent().getBooleanExtra(ClockModeActivity.verification_status, true));

        ClockModeActivity right = clockIn(0x101F);
        right.onNewIntent(tag("04778899"));
        assertTrue(shadowOf(right).getResultIntent().getBooleanExtra(ClockModeActivity.verification_status, false));
    }

    @Test
    public void bluetoothReaderClockInReadsTheCardOnThePoint() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ClockModeActivity clock = clockIn(0x100F);
        System.setProperty("housekeeper.blenfc.card", "04778899");
        try {
            clock.findViewById(R.id.submit).performClick();
            long end = System.currentTimeMillis() + 10000;
            while (!clock.isFinishing() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(20);
            }
        } finally {
            System.clearProperty("housekeeper.blenfc.card");
        }
        assertTrue(shadowOf(clock).getResultIntent().getBooleanExtra(ClockModeActivity.verification_status, false));
    }

    @Test
    public void cameraReturnsTheSavedPhoto() throws Exception {
        File picture = new File(context.getCacheDir(), "pump.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("housekeeper.camera.picture", picture.getPath());   // what the camera stand-in sees
        Intent open = new Intent(context, TakePhotoActivity.class).putExtra(TakePhotoActivity.MODE, TakePhotoActivity.MODE_CAPTURE_ONLY);
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, open).setup().get();
        ViewGroup view = camera.findViewById(R.id.cameraView);
        ViewGroup captureBar = ReflectionHelpers.getField(view, "captureBar");
        ViewGroup confirmBar = ReflectionHelpers.getField(view, "confirmBar");
        captureBar.getChildAt(1).performClick();   // the shutter
        shadowOf(Looper.getMainLooper()).idle();
        confirmBar.getChildAt(1).performClick();   // 确定
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("housekeeper.camera.picture");
        Intent result = shadowOf(camera).getResultIntent();
        assertTrue(result.getBooleanExtra("take_photo", false));
        assertTrue(new File(result.getStringExtra("path")).length() > 0);
    }

    private static boolean hasTask(DaoHelper dao, String taskId) {
        List<?> tasks = dao.queryAll(DBTaskBean.class);
        return tasks != null && tasks.stream().anyMatch(t -> taskId.equals(((DBTaskBean) t).getTaskId()));
    }

    @Test
    public void theModuleKeepsTheTasksOfflineAndUploadsATaskStartedOffline() throws Exception {
        SbxjMainActivity menu = Robolectric.buildActivity(SbxjMainActivity.class, menuIntent("1-10")).setup().get();
        Intent download = shadowOf(menu).getNextStartedService();
        assertEquals(DownloadDataService.class.getName(), download.getComponent().getClassName());
        DaoHelper dao = new DaoHelper(context);
        org.robolectric.android.controller.ServiceController<DownloadDataService> downloads =
                Robolectric.buildService(DownloadDataService.class, download).create().startCommand(0, 1);
        // every 2 minutes, the first at once: task 9001 with its points, devices and check items
        waitFor(() -> hasTask(dao, "9001") && dao.queryAll(DBCheckItemBean.class) != null && dao.queryAll(DBCheckItemBean.class).size() >= 3);
        downloads.destroy();

        JsonObject waiting = new JsonObject();   // 9001 not started on the server, whatever other tests did
        waiting.addProperty("execState", 1);
        server.store().update("sbxj_task", server.store().find("sbxj_task", t -> "9001".equals(stubserver.Store.text(t, "taskId"))).get(0).get("id").getAsString(), waiting);
        DBStartCheckBean start = new DBStartCheckBean();   // a task started while offline
        start.setUserId("10001");
        start.setProjectId("P001");
        start.setTaskId("9001");
        start.setInspectionStartTime("2026-12-18 08:30:00");
        dao.insert(DBStartCheckBean.class, start);
        // the upload runs when the module opens online; here it runs again for the record kept offline
        PushOfflineDataService push = Robolectric.buildService(PushOfflineDataService.class).create().get();
        ReflectionHelpers.callInstanceMethod(push, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()));
        DBStartCheckBean kept =
                (DBStartCheckBean) dao.queryAll(DBStartCheckBean.class).get(0);
        assertEquals("1", kept.getUploadStatus());
        JsonObject task = server.store().find("sbxj_task", t -> "9001".equals(stubserver.Store.text(t, "taskId"))).get(0);
        assertEquals("2026-12-18 08:30:00", stubserver.Store.text(task, "inspectionStartTime"));
    }

    private static DBCheckSubmitBean keptCheck(String deviceId, String moduleId, String devicemoduleId, String results) {
        DBCheckSubmitBean check = new DBCheckSubmitBean();   // a device check saved while offline
        check.setUserId("10001");
        check.setProjectId("P001");
        check.setTaskId("9001");
        check.setPointId("101");
        check.setSubjectId("1");
        check.setDeviceId(deviceId);
        check.setModuleId(moduleId);
        check.setDevicemoduleId(devicemoduleId);
        check.setRemark("运行正常");
        check.setDeviceImage("http://127.0.0.1/pump.png");
        check.setResults(results);
        return check;
    }

    @Test
    public void offlineUploadKeepsACheckWhoseItemPhotoDoesNotUpload() throws Exception {
        Robolectric.buildActivity(SbxjMainActivity.class, menuIntent("1-10")).setup();   // the local tables
        DaoHelper dao = new DaoHelper(context);
        DBPointBean point = new DBPointBean();
        point.setUserId("10001");
        point.setProjectId("P001");
        point.setTaskId("9001");
        point.setPointId("101");
        point.setPointName("1号楼消防泵房");
        File photo = new File(context.getCacheDir(), "gauge.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        DBCheckSubmitBean check = keptCheck("501", "601", "701", "[{\"itemId\":\"801\",\"result\":\"0.6\",\"files\":\"" + photo.getPath() + "\"}]");
        List<com.google.gson.JsonObject> sent = server.store().find("sbxj_check", c -> true);
        String upload = "/housefix/file/uploadImages";
        Object route = ((java.util.Map<?, ?>) ReflectionHelpers.getField(server, "exact")).get("POST " + upload);
        server.post(upload, r -> stubserver.Answer.json(503, "{}"));   // the photo does not upload
        dao.insert(DBPointBean.class, point);
        dao.insert(DBCheckSubmitBean.class, check);
        try {
            OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class).setup().get();
            waitFor(() -> ((android.support.v7.widget.RecyclerView) offline.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
            offline.findViewById(R.id.tv_right_title).performClick();   // 全部上传
            waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(!"1".equals(((DBCheckSubmitBean) dao.queryById(DBCheckSubmitBean.class, check.getId())).getUploadStatus()));
            assertTrue(server.store().find("sbxj_check", c -> !sent.contains(c)).isEmpty());
        } finally {
            server.post(upload, ReflectionHelpers.getField(route, "handler"));
            server.store().remove("sbxj_check", c -> !sent.contains(c));   // the other tests' task 9001 has no check kept
            dao.delete(DBCheckSubmitBean.class, check);
            dao.delete(DBPointBean.class, point);
        }
    }

    @Test
    public void backgroundPushSendsACheckAgainAfterTheServerFailedToAnswer() {
        Robolectric.buildActivity(SbxjMainActivity.class, menuIntent("1-10")).setup();   // the local tables
        DaoHelper dao = new DaoHelper(context);
        DBCheckSubmitBean check = keptCheck("502", "602", "702", "[{\"itemId\":\"803\",\"result\":\"正常\",\"files\":\"\"}]");
        dao.insert(DBCheckSubmitBean.class, check);
        List<com.google.gson.JsonObject> sent = server.store().find("sbxj_check", c -> true);
        String submit = "/SbxjUrl/api/point/submit";
        Object route = ((java.util.Map<?, ?>) ReflectionHelpers.getField(server, "exact")).get("POST " + submit);
        PushOfflineDataService push = Robolectric.buildService(PushOfflineDataService.class).create().get();
        server.post(submit, r -> stubserver.Answer.json(502, "{}"));   // the server fails to answer once
        try {
            ReflectionHelpers.callInstanceMethod(push, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()));
            server.post(submit, ReflectionHelpers.getField(route, "handler"));
            ReflectionHelpers.callInstanceMethod(push, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()));
            assertEquals("1", ((DBCheckSubmitBean) dao.queryById(DBCheckSubmitBean.class, check.getId())).getUploadStatus());
        } finally {
            server.post(submit, ReflectionHelpers.getField(route, "handler"));
            server.store().remove("sbxj_check", c -> !sent.contains(c));   // the other tests' task 9001 has no check kept
            dao.delete(DBCheckSubmitBean.class, check);
        }
    }

    @Test
    public void offlineCheckOfADeviceNotKeptOnThePhoneEndsItsLoadingWithAFailure() {
        Robolectric.buildActivity(SbxjMainActivity.class, menuIntent("1-10")).setup();
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        try {
            Intent open = new Intent(context, PointCheckActivity.class).putExtra("task_id", "9001").putExtra("point_id", "101")
                    .putExtra("deviceId", "502").putExtra("moduleId", "602").putExtra("devicemoduleId", "799").putExtra("subject_id", "1")
                    .putExtra("associationType", "1").putExtra("moduleName", "泵体");
            Robolectric.buildActivity(PointCheckActivity.class, open).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());
            assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        } finally {
            shadowOf(manager).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void checkFormAsksForTheDevicePhotoAndOffersAReportForAnAbnormalValue() throws Exception {
        // the module's menu makes the local store's tables that the form reads
        Robolectric.buildActivity(SbxjMainActivity.class, menuIntent("1-10")).setup();
        Intent open = new Intent(context, PointCheckActivity.class).putExtra("task_id", "9001").putExtra("point_id", "101")
                .putExtra("deviceId", "502").putExtra("moduleId", "602").putExtra("devicemoduleId", "702").putExtra("subject_id", "1")
                .putExtra("associationType", "1").putExtra("moduleName", "泵体");
        PointCheckActivity form = Robolectric.buildActivity(PointCheckActivity.class, open).setup().get();
        assertEquals("泵体", ((android.widget.TextView) form.findViewById(R.id.tv_device_name)).getText().toString());
        // the device's check item from the server, then the remarks
        android.view.ViewGroup items = form.findViewById(R.id.ll_container);
        waitFor(() -> items.getChildCount() == 2);

        form.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请上传设备照片", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.iv_add_image).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(TakePhotoActivity.MODE_CAPTURE_ONLY, camera.getIntExtra(TakePhotoActivity.MODE, 0));

        // with the photo, a finding in the text and a remark, the save asks for a report
        File picture = new File(context.getCacheDir(), "pump.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("take_photo", true).putExtra("path", picture.getPath()));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // 文件上传中..
        ((android.widget.EditText) items.getChildAt(0).findViewById(R.id.et_item_view)).setText("有异响");
        ((android.widget.EditText) items.getChildAt(1).findViewById(R.id.et_remark)).setText("稳压泵异响");
        form.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine) != null);
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        android.view.View window = prompt.getWindow().getDecorView();
        window.measure(android.view.View.MeasureSpec.makeMeasureSpec(810, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        window.layout(0, 0, 810, window.getMeasuredHeight());
        android.widget.TextView report = prompt.findViewById(R.id.tv_determine);
        assertEquals("去报事", report.getText().toString());
        assertTrue(report.getHeight() > 0 && window.getMeasuredHeight() < 1920);
    }

    @Test
    public void checkFormTakesADecimalReadingOfJustADotAndGoesOnToTheNextItem() throws Exception {
        Robolectric.buildActivity(SbxjMainActivity.class, menuIntent("1-10")).setup();
        Intent open = new Intent(context, PointCheckActivity.class).putExtra("task_id", "9001").putExtra("point_id", "101")
                .putExtra("deviceId", "501").putExtra("moduleId", "601").putExtra("devicemoduleId", "701").putExtra("subject_id", "1")
                .putExtra("associationType", "1").putExtra("moduleName", "泵体");
        PointCheckActivity form = Robolectric.buildActivity(PointCheckActivity.class, open).setup().get();
        android.view.ViewGroup items = form.findViewById(R.id.ll_container);
        waitFor(() -> items.getChildCount() == 3);   // 运行压力 (a decimal), 外观, the remarks
        File picture = new File(context.getCacheDir(), "pump.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        form.findViewById(R.id.iv_add_image).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("take_photo", true).putExtra("path", picture.getPath()));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // 文件上传中..
        ((android.widget.EditText) items.getChildAt(0).findViewById(R.id.et_item_view)).setText(".");
        ((android.widget.EditText) items.getChildAt(2).findViewById(R.id.et_remark)).setText("压力表待查");
        form.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // the reading is taken as typed, and the save stops at 外观, which is not picked yet
        assertEquals("外观未必填项", ShadowToast.getTextOfLatestToast());
    }

    /** A check saved and then left before the server answers is still marked sent, so 离线上传 does not send it again. */
    @Test
    public void checkLeftBeforeTheServerAnswersIsStillMarkedSent() throws Exception {
        Robolectric.buildActivity(SbxjMainActivity.class, menuIntent("1-10")).setup();
        Intent open = new Intent(context, PointCheckActivity.class).putExtra("task_id", "9001").putExtra("point_id", "101")
                .putExtra("deviceId", "502").putExtra("moduleId", "602").putExtra("devicemoduleId", "702").putExtra("subject_id", "1")
                .putExtra("associationType", "1").putExtra("moduleName", "泵体");
        org.robolectric.android.controller.ActivityController<PointCheckActivity> screen =
                Robolectric.buildActivity(PointCheckActivity.class, open).setup();
        PointCheckActivity form = screen.get();
        android.view.ViewGroup items = form.findViewById(R.id.ll_container);
        waitFor(() -> items.getChildCount() == 2);
        File picture = new File(context.getCacheDir(), "pump.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        form.findViewById(R.id.iv_add_image).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("take_photo", true).putExtra("path", picture.getPath()));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // 文件上传中..
        ((android.widget.EditText) items.getChildAt(0).findViewById(R.id.et_item_view)).setText("正常");
        ((android.widget.EditText) items.getChildAt(1).findViewById(R.id.et_remark)).setText("运行正常");
        java.util.concurrent.CountDownLatch leaving = new java.util.concurrent.CountDownLatch(1);
        SBXJConfig.workHandler.post(() -> {   // the save's work waits until the user has left
            try {
                leaving.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        List<com.google.gson.JsonObject> sent = server.store().find("sbxj_check", c -> true);
        DaoHelper dao = new DaoHelper(context);
        try {
            form.findViewById(R.id.tv_save).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            screen.pause().stop().destroy();
            leaving.countDown();
            waitFor(() -> {
                List<?> kept = dao.queryAll(DBCheckSubmitBean.class);
                return kept != null && kept.size() == 1 && "1".equals(((DBCheckSubmitBean) kept.get(0)).getUploadStatus());
            });
        } finally {
            leaving.countDown();
            server.store().remove("sbxj_check", c -> !sent.contains(c));   // the other tests' task 9001 has no check kept
            List<?> kept = dao.queryAll(DBCheckSubmitBean.class);
            for (Object check : kept == null ? java.util.Collections.emptyList() : kept) {
                dao.delete(DBCheckSubmitBean.class, (DBCheckSubmitBean) check);
            }
        }
    }

    @Test
    public void checkFormAsksAgainForADevicePhotoTheUserDeleted() throws Exception {
        Robolectric.buildActivity(SbxjMainActivity.class, menuIntent("1-10")).setup();
        Intent open = new Intent(context, PointCheckActivity.class).putExtra("task_id", "9001").putExtra("point_id", "101")
                .putExtra("deviceId", "502").putExtra("moduleId", "602").putExtra("devicemoduleId", "702").putExtra("subject_id", "1")
                .putExtra("associationType", "1").putExtra("moduleName", "泵体");
        PointCheckActivity form = Robolectric.buildActivity(PointCheckActivity.class, open).setup().get();
        android.view.ViewGroup items = form.findViewById(R.id.ll_container);
        waitFor(() -> items.getChildCount() == 2);
        File picture = new File(context.getCacheDir(), "pump.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        form.findViewById(R.id.iv_add_image).performClick();
        Intent camera = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("take_photo", true).putExtra("path", picture.getPath()));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // 文件上传中..
        // the photo taken, then deleted: the save asks for one again
        form.findViewById(R.id.iv_delete).performClick();
        ((android.widget.EditText) items.getChildAt(0).findViewById(R.id.et_item_view)).setText("正常");
        ((android.widget.EditText) items.getChildAt(1).findViewById(R.id.et_remark)).setText("运行正常");
        form.findViewById(R.id.tv_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请上传设备照片", ShadowToast.getTextOfLatestToast());
    }
}
