package com.bradedex.housekeeper.environment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.ui.supplier.SupplierIndex2Activity;
import com.bradedex.housekeeper.environment.ui.supplier.SupplierIndexActivity;
import com.bradedex.housekeeper.environment.ui.supplier.messageactivity.MessageActivity;
import com.bradedex.housekeeper.environment.ui.supplier.userinfoactivity.UserinfoActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.ConsumableInventoryListActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.ConsumableInventorySearchActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.WorkBenchAllActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.ConsumableManagerActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.EXwarehouseActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.EquipmentManagerActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.StorageActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.Equipment_EX_warehouseActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.Equipment_InventoryActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The supplier's home, opened from the workbench menu (2-22 tabbed, 2-23 with radio tabs): its
 * workbench leads to the consumable stock, and a stock-out goes to the server for approval.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierJobsTest extends EnvironmentTestSupport {

    @Test
    public void tabbedHomeOpensFromItsMenuCode() {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("2-22")));
        SupplierIndexActivity home = startNext(workbench, SupplierIndexActivity.class);
        // Robolectric stands in for TabHost (ShadowTabHost keeps the tabs as specs and draws no tab
        // strip or content, hence the blank screen): each tab has its word and its screen
        ShadowTabHost tabs = Shadow.extract(home.getTabHost());
        String[] words = {"工作台", "消息", "个人中心"};
        Class<?>[] screens = {WorkBenchAllActivity.class, MessageActivity.class, UserinfoActivity.class};
        for (int i = 0; i < 3; i++) {
            ShadowTabHost.ShadowTabSpec tab = Shadow.extract(tabs.getSpecByTag(String.valueOf(i + 1)));
            assertEquals(words[i], text(tab.getIndicatorAsView(), R.id.tv_name));
            assertEquals(screens[i].getName(), tab.getContentAsIntent().getComponent().getClassName());
        }
        // the first tab is current, and its screen shows the workbench tiles
        ShadowTabHost.ShadowTabSpec current = Shadow.extract(tabs.getCurrentTabSpec());
        WorkBenchAllActivity first = Robolectric.buildActivity(WorkBenchAllActivity.class, current.getContentAsIntent()).setup().get();
        GridView tiles = first.findViewById(R.id.rv_commit_manager);
        assertTrue(tiles.getAdapter().getCount() > 0);
    }

    @Test
    public void consumableStockOutFromTheWorkbenchIsSentForApproval() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("2-23")));
        SupplierIndex2Activity home = startNext(workbench, SupplierIndex2Activity.class);
        GridView tiles = home.findViewById(R.id.rv_commit_manager);
        assertEquals("耗材管理", text(row(tiles, 0), R.id.item_workbench_text));
        tiles.performItemClick(row(tiles, 0), 0, 0);
        ConsumableManagerActivity manager = startNext(home, ConsumableManagerActivity.class);
        GridView managerTiles = manager.findViewById(R.id.rv_commit_manager);
        managerTiles.performItemClick(row(managerTiles, 0), 0, 0);   // 库存管理
        ConsumableInventoryListActivity stock = startNext(manager, ConsumableInventoryListActivity.class);
        ListView list = stock.findViewById(R.id.output_listivew);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("大号垃圾袋", text(row(list, 0), R.id.name));

        int before = server.store().find("envInout", null).size();
        list.performItemClick(row(list, 0), 0, 0);
        stock.findViewById(R.id.submit).performClick();
        EXwarehouseActivity out = startNext(stock, EXwarehouseActivity.class);
        java.lang.reflect.Field date = EXwarehouseActivity.class.getDeclaredField("selectDate");
        date.setAccessible(true);
        date.set(out, new Date(System.currentTimeMillis() - 60000));
        ((TextView) out.findViewById(R.id.text_post)).setText("保洁岗");
        ((TextView) out.findViewById(R.id.text_num)).setText("60");   // more than the bags in stock
        assertEquals("", text(out.getWindow().getDecorView(), R.id.text_num));
        assertEquals("当前所选耗材/设备的库存数量，领用数量不得大于库存数量。", ShadowToast.getTextOfLatestToast());

        ((TextView) out.findViewById(R.id.text_num)).setText("5");
        out.findViewById(R.id.submit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store().find("envInout", null).size() == before + 1);
        JsonObject record = server.store().find("envInout", null).get(before);
        assertEquals("出库", record.get("operatorType").getAsString());
        assertEquals("审核中", record.get("status").getAsString());
        assertEquals(record.get("beforeNumber").getAsInt() - 5, record.get("afterNumber").getAsInt());
        List<JsonObject> messages = server.store().find("envMessages", m -> m.get("inoutId").getAsString().equals(record.get("id").getAsString()));
        assertEquals("hcck", messages.get(0).get("operator").getAsString());
        waitFor(() -> "出库操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void equipmentStockOutOpensFromTheDevicesActionSheet() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("2-23")));
        SupplierIndex2Activity home = startNext(workbench, SupplierIndex2Activity.class);
        GridView tiles = home.findViewById(R.id.rv_commit_manager);
        assertEquals("设备管理", text(row(tiles, 1), R.id.item_workbench_text));
        tiles.performItemClick(row(tiles, 1), 1, 0);
        EquipmentManagerActivity manager = startNext(home, EquipmentManagerActivity.class);
        GridView managerTiles = manager.findViewById(R.id.rv_commit_manager);
        managerTiles.performItemClick(row(managerTiles, 0), 0, 0);   // 库存管理
        Equipment_InventoryActivity stock = startNext(manager, Equipment_InventoryActivity.class);
        ListView list = stock.findViewById(R.id.output_listivew);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // the device's 管理 opens its action sheet; its first action is the stock-out
        row(list, 0).findViewById(R.id.manager).performClick();
        GridView actions = ShadowDialog.getLatestDialog().findViewById(R.id.grid_dialog);
        actions.performItemClick(row(actions, 0), 0, 0);
        Equipment_EX_warehouseActivity out = startNext(stock, Equipment_EX_warehouseActivity.class);
        out.findViewById(R.id.submit).performClick();
        assertEquals("请填写领用岗位", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        int before = server.store().find("envInout", null).size();
        ((TextView) out.findViewById(R.id.post)).setText("保洁岗");
        out.findViewById(R.id.submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store().find("envInout", null).size() == before + 1);
        assertEquals("出库", server.store().find("envInout", null).get(before).get("operatorType").getAsString());
    }

    @Test
    public void consumableStockInTakesItsNameFromThePickerBesideTheNameField() throws Exception {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("2-23")));
        SupplierIndex2Activity home = startNext(workbench, SupplierIndex2Activity.class);
        GridView tiles = home.findViewById(R.id.rv_commit_manager);
        tiles.performItemClick(row(tiles, 0), 0, 0);   // 耗材管理
        ConsumableManagerActivity manager = startNext(home, ConsumableManagerActivity.class);
        GridView managerTiles = manager.findViewById(R.id.rv_commit_manager);
        assertEquals("入库", text(row(managerTiles, 1), R.id.item_workbench_text));
        managerTiles.performItemClick(row(managerTiles, 1), 1, 0);
        StorageActivity form = startNext(manager, StorageActivity.class);
        View screen = form.getWindow().getDecorView();
        laidOut(screen);
        // the name row's picker is a finger's size beside the name field, and wants the category first
        View pickName = form.findViewById(R.id.rl_name);
        float finger = 40 * form.getResources().getDisplayMetrics().density;
        assertTrue(pickName.isShown() && pickName.getWidth() >= finger && pickName.getHeight() >= finger);
        pickName.performClick();
        assertEquals("请先选择分类", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.text_class).performClick();
        waitFor(() -> shownText(screen, "确定") != null);
        shownText(screen, "确定").performClick();
        assertEquals("清洁耗材/垃圾袋", text(screen, R.id.text_class));
        shadowOf(Looper.getMainLooper()).idle();
        pickName.performClick();
        waitFor(() -> shownText(screen, "确定") != null);
        shownText(screen, "确定").performClick();
        assertEquals("大号垃圾袋", text(screen, R.id.text_name));
        assertEquals("80x100", text(screen, R.id.text_specification));
        ((TextView) form.findViewById(R.id.text_brand)).setText("蓝月亮");
        ((TextView) form.findViewById(R.id.text_price)).setText("12.5");
        ((TextView) form.findViewById(R.id.text_num)).setText("20");

        int before = server.store().find("envInout", null).size();
        View submit = form.findViewById(R.id.submit);
        laidOut(screen);
        assertTrue(submit.isShown() && submit.getHeight() >= finger);
        // the button takes one tap a second: tap until the stock-in is sent
        waitFor(() -> {
            if (server.store().find("envInout", null).size() > before) {
                return true;
            }
            if (submit.isEnabled()) {
                submit.performClick();
            }
            return false;
        });
        JsonObject record = server.store().find("envInout", null).get(before);
        assertEquals("入库", record.get("operatorType").getAsString());
        waitFor(() -> "入库操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // the tests share the server: the stock-out test counts the seed's one stock
        String stockId = record.getAsJsonObject("stock").get("id").getAsString();
        server.store().remove("envMessages", m -> record.get("id").getAsString().equals(m.get("inoutId").getAsString()));
        server.store().remove("envInout", r -> record.get("id").getAsString().equals(r.get("id").getAsString()));
        server.store().remove("envStocks", r -> stockId.equals(r.get("id").getAsString()));
    }

    /** Lays the window out at the start command's size. */
    private static void laidOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
    }

    /** A shown text view under root whose text starts with this, or null. */
    private static TextView shownText(View root, String start) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(start)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView t = shownText(((android.view.ViewGroup) root).getChildAt(i), start);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void tappingTheSearchHistoryHeaderKeepsTheHistoryShown() {
        ConsumableInventoryListActivity stock = Robolectric.buildActivity(ConsumableInventoryListActivity.class).setup().get();
        stock.findViewById(R.id.button_forward).performClick();
        ConsumableInventorySearchActivity search = startNext(stock, ConsumableInventorySearchActivity.class);
        ListView history = search.findViewById(R.id.search_listivew);
        history.performItemClick(row(history, 0), 0, 0);   // the header above the saved keywords
        assertEquals(View.VISIBLE, history.getVisibility());
    }

    @Test
    public void aStockOutQuantityTooLongForANumberIsClearedWithoutACrash() {
        ConsumableInventoryListActivity stock = Robolectric.buildActivity(ConsumableInventoryListActivity.class).setup().get();
        ListView list = stock.findViewById(R.id.output_listivew);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(row(list, 0), 0, 0);
        stock.findViewById(R.id.submit).performClick();
        EXwarehouseActivity out = startNext(stock, EXwarehouseActivity.class);
        ((TextView) out.findViewById(R.id.text_num)).setText("99999999999");
        assertEquals("", text(out.getWindow().getDecorView(), R.id.text_num));
    }
}
