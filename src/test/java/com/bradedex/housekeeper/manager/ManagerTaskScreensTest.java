package com.bradedex.housekeeper.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.ui.PublicityListActivity;
import com.bradedex.housekeeper.manager.ui.WorkMessageListActivity;
import com.bradedex.housekeeper.manager.ui.repair.ManagerRepairListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionSelectListActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeOverViewActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipMessageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The manager menu's publicity, lawsuit, supervision, overview and per-house repair screens. */
@RunWith(RobolectricTestRunner.class)
public class ManagerTaskScreensTest extends AppTestSupport {

    @Before
    public void signIn() {
        ManagerMenuTest.signInAt("P001", "金桂园");
    }

    private static int rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void publicityAndWorkMessagesFromTheMessageHub() {
        VipMessageActivity hub = Robolectric.buildActivity(VipMessageActivity.class).setup().get();
        hub.findViewById(R.id.layout_publicity).performClick();
        PublicityListActivity publicity = open(PublicityListActivity.class, shadowOf(hub).getNextStartedActivity());
        waitFor(() -> rows(publicity, R.id.recyclerView) == 2);
        hub.findViewById(R.id.layout_activity).performClick();
        WorkMessageListActivity work = open(WorkMessageListActivity.class, shadowOf(hub).getNextStartedActivity());
        waitFor(() -> rows(work, R.id.rv) == 1);   // 金桂园's, not 银杏苑's
    }

    @Test
    public void lawsuitsOfTheHandlersProject() {
        LawsuitListActivity lawsuits = open(LawsuitListActivity.class, ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-1-1"));
        waitFor(() -> rows(lawsuits, R.id.recyclerView) == 1);
    }

    @Test
    public void supervisionListsTheProjectsDunningTasks() {
        SupervisionSelectListActivity select = open(SupervisionSelectListActivity.class,
                ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-4-0"));
        waitFor(() -> rows(select, R.id.recycler_view) == 2);
    }

    @Test
    public void dunningOverviewCountsTheProjectsTasks() {
        UrgeOverViewActivity overview = open(UrgeOverViewActivity.class, ManagerMenuTest.entry(ManagerMenuTest.openManagerMenu(), "2-13-1-3"));
        TextView managed = overview.findViewById(R.id.houseManager);
        waitFor(() -> "2".equals(managed.getText().toString()));
    }

    @Test
    public void repairsOfAHouseOpenFirstThenAll() {
        Activity owner = Robolectric.buildActivity(Activity.class).setup().get();
        ManagerRepairListActivity.startActivity(owner, "H0101");
        ManagerRepairListActivity repairs = open(ManagerRepairListActivity.class, shadowOf(owner).getNextStartedActivity());
        waitFor(() -> rows(repairs, R.id.recycler) == 1);
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife lets the next click through from there
        repairs.findViewById(R.id.pet).performClick();   // all of them
        waitFor(() -> rows(repairs, R.id.recycler) == 2);
    }
}
