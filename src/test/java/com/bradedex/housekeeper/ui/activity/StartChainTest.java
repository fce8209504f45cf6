package com.bradedex.housekeeper.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import www.jinke.com.library.db.SessionInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start chain: launcher, agreement, login, main screen with the server's menu. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest extends AppTestSupport {

    /** Starts the launcher and lets its two-second fade end. */
    private static StartupPageActivity launch() {
        StartupPageActivity splash = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void acceptingTheAgreementLeadsToLogin() {
        StartupPageActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_agreement_ok).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(!SharedPreferencesUtils.canShowAgreement(splash));
    }

    @Test
    public void decliningTheAgreementCloses() {
        StartupPageActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertNull(nextStarted(splash));
        assertTrue(SharedPreferencesUtils.canShowAgreement(splash));
    }

    private static LoginActivity login(String user, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.activity_login_button_login).performClick();
        // ButterKnife's click debouncing re-enables clicks from a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void seedUserReachesTheMainScreenWithTheServersMenu() {
        LoginActivity login = login("admin", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = nextStarted(login);
        assertEquals(MainsActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("admin", CommonlyUtils.getSessionInfo(login).getUserName());

        ActivityController<MainsActivity> controller = Robolectric.buildActivity(MainsActivity.class, main).setup();
        RecyclerView menu = controller.get().findViewById(R.id.recycler_view);
        assertTrue(menu.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aWorkbenchTapOpensTheModuleOfItsCode() {
        LoginActivity login = login("admin", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class, nextStarted(login)).setup().get();
        RecyclerView menu = main.findViewById(R.id.recycler_view);
        // The seed user's third group (经营管理) holds 房屋管家 (3-0) and 考试管理 (3-4).
        menu.scrollToPosition(2);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 4000);
        RecyclerView group = menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv);
        group.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent module = nextStarted(main);
        assertEquals("com.bradedex.housekeeper.ui.activity.exam.ExamManagerActivity", module.getComponent().getClassName());
        assertEquals(5, ((java.util.List<?>) module.getSerializableExtra("list")).size());
    }

    @Test
    public void theTopStripKeepsItsCellSizeAndTheCellsShowTheMenusIcons() {
        LoginActivity login = login("admin", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainsActivity main = Robolectric.buildActivity(MainsActivity.class, nextStarted(login)).setup().get();
        RecyclerView top = main.findViewById(R.id.rv_workbench_top);
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        top.layout(0, 0, 1080, top.getMeasuredHeight());
        View cell = top.getChildAt(0);
        // the cell's 80dp, so that the labels stand apart
        assertEquals(Math.round(80 * main.getResources().getDisplayMetrics().density), cell.getWidth());
        ImageView icon = cell.findViewById(R.id.item_workbench_image);
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        LoginActivity login = login("admin", "wrong");
        TextView error = login.findViewById(R.id.tv_error_tips_login);
        waitFor(() -> error.getText().length() > 0);
        assertNull(nextStarted(login));
    }

    @Test
    public void emptyUserNameIsRefused() {
        LoginActivity login = login("", "123456");
        TextView error = login.findViewById(R.id.tv_error_tips_login);
        assertEquals(login.getString(R.string.login_user_empty), error.getText().toString());
        assertNull(nextStarted(login));
    }

    @Test
    public void storedCredentialsLogInAtStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.saveShowAgreement(app, false);
        SessionInfo session = new SessionInfo();
        session.setUserName("admin");
        session.setPassword("123456");
        CommonlyUtils.saveSession(app, session);

        StartupPageActivity started = launch();
        waitFor(() -> shadowOf(started).peekNextStartedActivity() != null);
        assertEquals(MainsActivity.class.getName(), nextStarted(started).getComponent().getClassName());
        assertEquals("1001,1002,1589767368055781", CommonlyUtils.getUserInfo(app).getRoleCode());
        // The auto-login starts the main screen twice; the second start reaches the same screen.
        assertEquals(MainsActivity.class.getName(), nextStarted(started).getComponent().getClassName());
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(new ComponentName(app, MainsActivity.class), 0).launchMode);
    }
}
