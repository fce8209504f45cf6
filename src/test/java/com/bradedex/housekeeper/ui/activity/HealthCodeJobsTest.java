package com.bradedex.housekeeper.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import www.bradedex.com.library.widget.ShareDialog;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;

import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.click;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.column;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.count;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.menuEntry;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Experience codes (workbench menu 3-5): make a code for the current project and share its
 * poster, the code list with its filters, my sales records; against the server stand-in
 * (PeopleEndpoints, healthy/share/...).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCodeJobsTest extends AppTestSupport {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setName("王管家");
        info.setMobile("13900000001");
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        www.jinke.com.library.utils.CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId("10001");
        session.setUserName("admin");
        www.jinke.com.library.utils.CommonlyUtils.saveSession(context, session);
        CommonlyUtils.bean = null;
    }

    private static int codes() {
        return server.store().find("people_healthy_codes", c -> "10001".equals(c.get("managerId").getAsString())).size();
    }

    @Test
    public void aCodeMadeForTheProjectShowsInTheListAndSalesOpenFromMyBusiness() {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("3-5")));
        HealthTryActivity codesScreen = startNext(workbench, HealthTryActivity.class);
        int before = codes();
        waitFor(() -> "000001".equals(((TextView) codesScreen.findViewById(R.id.tv_buyCode)).getText().toString()));

        click(codesScreen.findViewById(R.id.button_forward));
        HealthProjectSelectActivity select = startNext(codesScreen, HealthProjectSelectActivity.class);
        assertEquals("金桂园", ((TextView) select.findViewById(R.id.tv_projectName)).getText().toString());
        click(select.findViewById(R.id.tv_sure));
        HealthMakeCodeActivity make = startNext(select, HealthMakeCodeActivity.class);
        waitFor(() -> make.findViewById(R.id.rl_getHealthSuccess).getVisibility() == View.VISIBLE);
        assertEquals("000001", ((TextView) make.findViewById(R.id.tv_healthyCode)).getText().toString());
        assertEquals(before + 1, codes());

        // the new code (unused) shows in the list, which reloads on the made-code event
        waitFor(() -> count(codesScreen, R.id.rv_codeUse) == before + 1);
        RecyclerView rows = codesScreen.findViewById(R.id.rv_codeUse);
        assertTrue(column(rows, R.id.tv_codeUseStyle).get(0).contains("未使用"));
        // used codes only: none yet
        click(codesScreen.findViewById(R.id.rl_styleTitle));
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_haveUse));
        waitFor(() -> count(codesScreen, R.id.rv_codeUse) == 0);

        click(codesScreen.findViewById(R.id.iv_myBusiness));
        HealthMyAchievementActivity sales = startNext(codesScreen, HealthMyAchievementActivity.class);
        waitFor(() -> count(sales, R.id.rv_myAchievement) == 2);
        assertEquals("购买者：13700000001", column(sales.findViewById(R.id.rv_myAchievement), R.id.tv_buyPhone).get(0));
    }

    @Test
    public void savingThePosterOpensTheShareDialogAndClosesTheLoadingOne() {
        Intent open = new Intent(context, HealthMakeCodeActivity.class).putExtra("projectId", "P001").putExtra("projectName", "金桂园");
        HealthMakeCodeActivity make = Robolectric.buildActivity(HealthMakeCodeActivity.class, open).setup().get();
        waitFor(() -> make.findViewById(R.id.rl_getHealthSuccess).getVisibility() == View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(make.findViewById(R.id.tv_savePicture));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog loading = ReflectionHelpers.getField(make, "dialog");
        assertFalse(loading.isShowing());
    }

    @Test
    public void aProjectTheServerDoesNotKnowShowsTheFailedPage() {
        Intent open = new Intent(context, HealthMakeCodeActivity.class).putExtra("projectId", "P999").putExtra("projectName", "无");
        HealthMakeCodeActivity make = Robolectric.buildActivity(HealthMakeCodeActivity.class, open).setup().get();
        waitFor(() -> make.findViewById(R.id.rl_getHealthFailed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, make.findViewById(R.id.rl_getHealthSuccess).getVisibility());
    }
}
