package com.bradedex.housekeeper.manager;

import com.bradedex.housekeeper.manager.ui.OwnerListActivity;
import com.bradedex.housekeeper.manager.ui.AddCarActivity;
import com.bradedex.housekeeper.manager.ui.AddPetActivity;
import com.bradedex.housekeeper.manager.ui.EditUserInfoActivity;
import com.bradedex.housekeeper.manager.ui.CarListActivity;
import android.widget.ImageView;
import com.bradedex.housekeeper.manager.ui.ProjectListActivity;
import android.widget.TextView;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.bean.UrgeNewDetailBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.ui.OwnerDetailActivity;
import com.bradedex.housekeeper.manager.ui.SearchOwnerActivity;
import com.bradedex.housekeeper.manager.ui.VipSerViceHistoryActivity;
import com.bradedex.housekeeper.manager.ui.VipServiceAddActivity;
import com.bradedex.housekeeper.manager.ui.VipServiceDetailActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeNewListActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipMyClientActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhusx.core.adapter._BaseRecyclerAdapter;

import android.app.Activity;
import android.view.View;

import com.bradedex.housekeeper.manager.ui.MamberDetailActivity;
import com.bradedex.housekeeper.manager.ui.MemberListActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipAllocationActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipAuditDetailActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipAuditListActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner search, the dunning task list and the VIP customers list, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OwnerAndVipListTest extends AppTestSupport {

    @Before
    public void signIn() {
        ManagerMenuTest.signInAt("P001", "金桂园");
    }

    @Test
    public void ownerSearchFindsByNameAndOpensTheOwner() {
        SearchOwnerActivity search = Robolectric.buildActivity(SearchOwnerActivity.class,
                new Intent().putExtra("projectId", "P001")).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();

        search.findViewById(R.id.tx_search_btn).performClick();   // nothing typed: nothing asked
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(adapter.getData().isEmpty());

        ((EditText) search.findViewById(R.id.ed_search_input)).setText("李");
        search.findViewById(R.id.tx_search_btn).performClick();
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("李娜", ((OwnerBean) adapter.getData().get(0)).getProprietorName());

        search.onItemClick(adapter, null, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(OwnerDetailActivity.class.getName(), detail.getComponent().getClassName());
        OwnerDetailActivity owner = Robolectric.buildActivity(OwnerDetailActivity.class, detail).setup().get();
        waitFor(() -> "李娜".equals(((TextView) owner.findViewById(R.id.name)).getText().toString()));
    }

    /** The owner's info screen, turned (recreated) while edited, still sends the owner with what was typed. */
    @Test
    public void anOwnersInfoEditedAcrossARotationIsSent() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OwnerDetailActivity.startActivity(host, "P001-B1-101", "501", "O501", true, false);
        OwnerDetailActivity owner = Robolectric.buildActivity(OwnerDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> "李娜".equals(((TextView) owner.findViewById(R.id.name)).getText().toString()));
        owner.findViewById(R.id.rl_userinfo).performClick();
        org.robolectric.android.controller.ActivityController<EditUserInfoActivity> info =
                Robolectric.buildActivity(EditUserInfoActivity.class, shadowOf(owner).getNextStartedActivity()).setup();
        ((EditText) info.get().findViewById(R.id.phone)).setText("13900009999");
        info.recreate();   // a rotation
        info.get().findViewById(R.id.submit).performClick();
        waitFor(() -> server.store().find("manager_owner_edit", e -> "13900009999".equals(stubserver.Store.text(e, "contactNumber"))).size() == 1);
        assertEquals("李娜", stubserver.Store.text(server.store().find("manager_owner_edit", null).get(0), "proprietorName"));
    }

    @Test
    public void aBuildingOfTheProjectListsItsOwners() {
        ProjectListActivity buildings = Robolectric.buildActivity(ProjectListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) buildings.findViewById(R.id.recycler)).getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        buildings.onItemClick(adapter, null, 0);
        OwnerListActivity owners = Robolectric.buildActivity(OwnerListActivity.class, shadowOf(buildings).getNextStartedActivity()).setup().get();
        RecyclerView list = owners.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);   // 1栋's two owners
    }

    @Test
    public void aHouseholdMemberIsAddedThroughItsForm() {
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        MemberListActivity.onstartActivity(owner, "501", "O501", "P001-B1-101", "501");
        MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class, shadowOf(owner).getNextStartedActivity()).setup().get();
        members.findViewById(R.id.add).performClick();
        MamberDetailActivity form = Robolectric.buildActivity(MamberDetailActivity.class, shadowOf(members).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("李小春");
        pickFirst(form, R.id.rl_relation);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit).performClick();
        assertEquals("请选择职业", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickFirst(form, R.id.rl_occupation);
        ((EditText) form.findViewById(R.id.phone)).setText("13900001111");
        int before = server.store().find("manager_member", null).size();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> server.store().find("manager_member", null).size() == before + 1);
        assertEquals("配偶", stubserver.Store.text(server.store().find("manager_member", null).get(before), "relationTypeName"));
    }

    @Test
    public void aMemberIsRemovedByTheWordUnderItsIcon() {
        com.google.gson.JsonObject member = new com.google.gson.JsonObject();
        member.addProperty("housesCode", "P001-B1-101");
        member.addProperty("proprietorName", "李小春");
        member.addProperty("relationTypeName", "配偶");
        member.addProperty("proprietorType", 2);
        server.store().insert("manager_member", member);
        member.addProperty("proprietorId", stubserver.Store.text(member, "id"));   // as the server keeps a member it adds
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        MemberListActivity.onstartActivity(owner, "501", "O501", "P001-B1-101", "501");
        MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class, shadowOf(owner).getNextStartedActivity()).setup().get();
        RecyclerView rows = members.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);   // the member (the owner has no row of its own)
        int before = server.store().find("manager_member", null).size();
        touchWord(members, rows, 0, "删除");
        waitFor(() -> server.store().find("manager_member", null).size() == before - 1);
    }

    /** A pet edited without choosing its type again, on a screen turned meanwhile, keeps the type it has. */
    @Test
    public void aPetEditedWithoutChoosingItsTypeAgainKeepsIt() {
        com.google.gson.JsonObject pet = new com.google.gson.JsonObject();
        pet.addProperty("housesCode", "P001-B1-101");
        pet.addProperty("petName", "旺财");
        pet.addProperty("petTypeId", "2");
        pet.addProperty("petTypeName", "猫");
        server.store().insert("manager_pet", pet);
        pet.addProperty("petId", stubserver.Store.text(pet, "id"));   // as the server keeps a pet it adds
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        MemberListActivity.onstartActivity(owner, "501", "O501", "P001-B1-101", "501");
        MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class, shadowOf(owner).getNextStartedActivity()).setup().get();
        members.findViewById(R.id.pet).performClick();
        RecyclerView rows = members.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        touch(members, rows.getChildAt(0).findViewById(R.id.sendMessage));   // 编辑
        AddPetActivity form = Robolectric.buildActivity(AddPetActivity.class, shadowOf(members).getNextStartedActivity()).setup().recreate().get();   // turned, as on a rotation
        ((EditText) form.findViewById(R.id.phone)).setText("旺财二号");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> "旺财二号".equals(stubserver.Store.text(server.store().findById("manager_pet", stubserver.Store.text(pet, "id")), "petName")));
        assertEquals("2", stubserver.Store.text(server.store().findById("manager_pet", stubserver.Store.text(pet, "id")), "petTypeId"));
    }

    @Test
    public void aCarIsOpenedAndDeletedByTheColouredControlsOnItsPlatesRow() {
        com.google.gson.JsonObject car = new com.google.gson.JsonObject();
        car.addProperty("housesCode", "P001-B1-101");
        car.addProperty("licensePlate", "沪A12345");
        server.store().insert("manager_car", car);
        car.addProperty("carId", stubserver.Store.text(car, "id"));   // as the server keeps a car it adds
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        CarListActivity.startActivity(owner, "P001-B1-101", "1栋1单元101", "501", true);
        CarListActivity cars = Robolectric.buildActivity(CarListActivity.class, shadowOf(owner).getNextStartedActivity()).setup().get();
        RecyclerView rows = cars.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layOut(cars);
        View plate = rows.getChildAt(0).findViewById(R.id.name);
        for (int control : new int[]{R.id.sendMessage, R.id.call}) {   // open and delete: a picture a finger can find beside the plate
            ImageView icon = rows.getChildAt(0).findViewById(control);
            assertTrue(icon.getDrawable() != null && icon.getHeight() >= 40 * icon.getResources().getDisplayMetrics().density);
            assertTrue(icon.getTop() < plate.getBottom() && plate.getTop() < icon.getBottom());
        }
        touch(cars, rows.getChildAt(0).findViewById(R.id.sendMessage));
        assertEquals(AddCarActivity.class.getName(), shadowOf(cars).getNextStartedActivity().getComponent().getClassName());
        int before = server.store().find("manager_car", null).size();
        touch(cars, rows.getChildAt(0).findViewById(R.id.call));
        waitFor(() -> server.store().find("manager_car", null).size() == before - 1 && rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aCarListThatFailedToLoadOffersToLoadItAgain() {
        com.google.gson.JsonObject car = new com.google.gson.JsonObject();
        car.addProperty("housesCode", "P001-B1-102");
        car.addProperty("licensePlate", "沪B54321");
        server.store().insert("manager_car", car);
        car.addProperty("carId", stubserver.Store.text(car, "id"));   // as the server keeps a car it adds
        String path = "/manager/app/other/houses/P001-B1-102";
        server.post(path, r -> stubserver.Answer.json(502, "{}"));   // the server fails to answer
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        CarListActivity.startActivity(owner, "P001-B1-102", "1栋1单元102", "502", false);
        CarListActivity cars = Robolectric.buildActivity(CarListActivity.class, shadowOf(owner).getNextStartedActivity()).setup().get();
        com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout load = cars.findViewById(R.id.loadLayout);
        try {
            waitFor(() -> "数据异常".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(server, "exact")).remove("POST " + path);
        }
        assertEquals(2, load.getStatus());   // the error page, not the loading one
        layOut(cars);
        java.util.ArrayList<View> retry = new java.util.ArrayList<>();
        load.findViewsWithText(retry, "重新加载", View.FIND_VIEWS_WITH_TEXT);
        retry.removeIf(button -> !button.isShown());
        touch(cars, retry.get(0));
        RecyclerView rows = cars.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && load.getStatus() == 0);
    }

    private static void layOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        android.util.DisplayMetrics size = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, size.widthPixels, size.heightPixels);
    }

    /** A finger on the word of a row, as the laid-out window hit-tests it. */
    private static void touchWord(Activity screen, RecyclerView rows, int row, String word) {
        layOut(screen);
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        rows.getChildAt(row).findViewsWithText(words, word, View.FIND_VIEWS_WITH_TEXT);
        touch(screen, words.get(0));
    }

    /** A finger on the middle of a view, as the laid-out window hit-tests it. */
    private static void touch(Activity screen, View target) {
        View root = screen.getWindow().getDecorView();
        layOut(screen);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the first choice of the bottom list that the form's row opens. */
    private static void pickFirst(Activity form, int row) {
        form.findViewById(row).performClick();
        RecyclerView[] choices = new RecyclerView[1];
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (choices[0] = ShadowDialog.getLatestDialog().findViewById(R.id.recycler)) != null && choices[0].getAdapter().getItemCount() > 0);
        choices[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        choices[0].layout(0, 0, 1080, 900);
        choices[0].getChildAt(0).performClick();
    }

    @Test
    public void anAuditedVipApplicationOpensItsDetailFromItsRow() {
        www.jinke.com.library.db.UserInfo user = com.bradedex.housekeeper.utils.CommonlyUtils.getUserInfo(org.robolectric.RuntimeEnvironment.getApplication());
        user.setRoleCode("1589767368055781");   // an area manager audits VIP applications
        com.bradedex.housekeeper.utils.CommonlyUtils.saveUserInfo(org.robolectric.RuntimeEnvironment.getApplication(), user);
        VipAuditListActivity audits = Robolectric.buildActivity(VipAuditListActivity.class).setup().get();
        RecyclerView list = audits.findViewById(R.id.recyclerView);
        waitFor(() -> ((_BaseRecyclerAdapter<?>) list.getAdapter()).getListData().size() == 1);   // the one waiting
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();   // passed in the app: 同意 with a note
        com.bradedex.housekeeper.ui.activity.vip.VipAuditActivity audit = Robolectric.buildActivity(com.bradedex.housekeeper.ui.activity.vip.VipAuditActivity.class,
                shadowOf(audits).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> ((TextView) audit.findViewById(R.id.tv_cause)).length() > 0);
        ((android.widget.RadioButton) audit.findViewById(R.id.radio_1)).setChecked(true);
        ((EditText) audit.findViewById(R.id.edit_note)).setText("按时缴费属实");
        audit.findViewById(R.id.tv_submit).performClick();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        confirm.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        confirm.layout(0, 0, confirm.getMeasuredWidth(), confirm.getMeasuredHeight());
        java.util.ArrayList<View> sure = new java.util.ArrayList<>();
        confirm.findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        waitFor(() -> "提交成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        audits.findViewById(R.id.tv_audited).performClick();
        waitFor(() -> ((_BaseRecyclerAdapter<?>) list.getAdapter()).getListData().size() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Intent detail = null;
        for (int row = 0; row < 2 && (detail == null || !"VA1".equals(detail.getStringExtra("id"))); row++) {
            list.getChildAt(row).performClick();
            detail = shadowOf(audits).getNextStartedActivityForResult().intent;
        }
        assertEquals(VipAuditDetailActivity.class.getName(), detail.getComponent().getClassName());
        VipAuditDetailActivity screen = Robolectric.buildActivity(VipAuditDetailActivity.class, detail).setup().get();
        RecyclerView record = screen.findViewById(R.id.recyclerView1);
        // the record rows are bound as soon as they are in, whichever answer comes first
        waitFor(() -> record.getAdapter().getItemCount() == 1);
        record.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        record.layout(0, 0, 1080, record.getMeasuredHeight());   // the result's row, with the application's card
        assertEquals("金卡", ((TextView) record.getChildAt(0).findViewById(R.id.vipType)).getText().toString());
        assertEquals("已通过", ((TextView) screen.findViewById(R.id.tv_statue)).getText().toString());
    }

    /** The first shown view of the window with this text, tapped after the window is laid out. */
    private static void tapText(View root, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown() || !text.contentEquals(((TextView) v).getText()));
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aVipServiceGivenToTheOwnerIsListedAndOpensItsDetail() throws Exception {
        VipAllocationActivity allocation = Robolectric.buildActivity(VipAllocationActivity.class,
                new Intent().putExtra("id", "VC1").putExtra("isSave", false)).setup().get();
        waitFor(() -> "王管家".equals(((TextView) allocation.findViewById(R.id.tv_principal)).getText().toString()));
        allocation.findViewById(R.id.tv_detail).performClick();   // 李娜's owner page
        OwnerDetailActivity owner = Robolectric.buildActivity(OwnerDetailActivity.class, shadowOf(allocation).getNextStartedActivity()).setup().get();
        waitFor(() -> owner.findViewById(R.id.rlVip).getVisibility() == View.VISIBLE);
        owner.findViewById(R.id.rlVip).performClick();   // 添加VIP服务
        VipServiceAddActivity add = Robolectric.buildActivity(VipServiceAddActivity.class, shadowOf(owner).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.submit).performClick();
        assertEquals("请选择服务时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();   // ButterKnife lets the next click through
        add.findViewById(R.id.time).performClick();
        tapText(add.getWindow().getDecorView(), "确定");   // the picker's time
        ((EditText) add.findViewById(R.id.Location)).setText("业主家中");
        ((EditText) add.findViewById(R.id.content)).setText("送生日蛋糕");
        ((EditText) add.findViewById(R.id.feedback)).setText("业主很满意");
        java.io.File picture = java.io.File.createTempFile("vip", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        add.setPhotoData(picture.getPath());   // what the camera hands back
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.photoRecyclerView)).getAdapter().getItemCount() == 1);
        add.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "满意");   // the evaluation
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");   // 确认提交?
        waitFor(() -> "提交成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        VipSerViceHistoryActivity history = Robolectric.buildActivity(VipSerViceHistoryActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        VipServiceDetailActivity detail = Robolectric.buildActivity(VipServiceDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        waitFor(() -> "送生日蛋糕".equals(((TextView) detail.findViewById(R.id.content)).getText().toString()));
        assertEquals("业主家中", ((TextView) detail.findViewById(R.id.Location)).getText().toString());
        assertEquals("自评：满意", ((TextView) detail.findViewById(R.id.button_forward)).getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.photoRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theAlbumButtonOfThePhotoDialogOpensTheGallery() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OwnerBean owner = new OwnerBean();
        owner.setProprietorName("李娜");
        VipServiceAddActivity add = Robolectric.buildActivity(VipServiceAddActivity.class, new Intent().putExtra("bean", owner)).setup().get();
        add.findViewById(R.id.rlTakeResource).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(add).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void dunningListShowsTheHandlersTasksLongestInArrearsFirst() {
        UrgeNewListActivity urges = Robolectric.buildActivity(UrgeNewListActivity.class).setup().get();
        RecyclerView list = urges.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);   // 金桂园's two tasks, not 银杏苑's
        assertEquals("1栋1单元102", ((UrgeNewDetailBean) adapter.getData().get(0)).getHousesName());
        assertEquals("0", ((UrgeNewDetailBean) adapter.getData().get(0)).getHaveDun().getPhone());
    }

    @Test
    public void vipClientsOfTheProjectNarrowedByHouse() {
        VipMyClientActivity clients = Robolectric.buildActivity(VipMyClientActivity.class).setup().get();
        RecyclerView list = clients.findViewById(R.id.recyclerView);
        _BaseRecyclerAdapter<?> adapter = (_BaseRecyclerAdapter<?>) list.getAdapter();
        waitFor(() -> adapter.getListData().size() == 2);   // 金桂园's two VIP customers, not 银杏苑's
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());   // drawn, not only held

        list.getChildAt(0).performClick();   // the customer's principals
        VipAllocationActivity allocation = Robolectric.buildActivity(VipAllocationActivity.class, shadowOf(clients).getNextStartedActivity()).setup().get();
        waitFor(() -> "王管家".equals(((TextView) allocation.findViewById(R.id.tv_principal)).getText().toString()));

        ((EditText) clients.findViewById(R.id.edit_message)).setText("2栋");
        clients.findViewById(R.id.tv_search).performClick();
        waitFor(() -> adapter.getListData().size() == 1);
    }

    /** A member keeps the labels confirmed with 确定; a label ticked in a dialog then closed without it is not sent. */
    @Test
    public void aMembersLabelsAreTheOnesConfirmedInTheLabelDialog() {
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        MemberListActivity.onstartActivity(owner, "501", "O501", "P001-B1-101", "501");
        MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class, shadowOf(owner).getNextStartedActivity()).setup().get();
        members.findViewById(R.id.add).performClick();
        MamberDetailActivity form = Robolectric.buildActivity(MamberDetailActivity.class, shadowOf(members).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("李小秋");
        pickFirst(form, R.id.rl_relation);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickFirst(form, R.id.rl_occupation);
        ((EditText) form.findViewById(R.id.phone)).setText("13900002222");
        tickLabel(form, 0, true);    // 书法, then 确定
        tickLabel(form, 1, false);   // 广场舞, then the dialog is closed without 确定
        int before = server.store().find("manager_member", null).size();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> server.store().find("manager_member", null).size() == before + 1);
        com.google.gson.JsonArray labels = server.store().find("manager_member", null).get(before).getAsJsonArray("labelList");
        assertEquals(1, labels.size());
        assertEquals("书法", stubserver.Store.text(labels.get(0).getAsJsonObject(), "labelName"));
    }

    private static void tickLabel(Activity form, int position, boolean confirm) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.editLabel).performClick();
        RecyclerView[] labels = new RecyclerView[1];
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (labels[0] = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerviews)) != null
                && labels[0].getAdapter() != null && labels[0].getAdapter().getItemCount() > position);
        labels[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        labels[0].layout(0, 0, 1080, 900);
        labels[0].getChildAt(position).findViewById(R.id.lable).performClick();
        if (confirm) {
            ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        } else {
            ShadowDialog.getLatestDialog().dismiss();
        }
    }
}
