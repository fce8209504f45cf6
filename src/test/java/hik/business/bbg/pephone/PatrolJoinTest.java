package hik.business.bbg.pephone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.ui.activity.MonitoringActivity;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.video.play.PlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The housekeeper app's way into the patrol module: the workbench's cloud monitoring (1-14) signs
 * the module in at the platform stand-in (PatrolSDKManager.sdkInit) and opens its three entries;
 * the menu container's refusals.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PatrolJoinTest extends AppTestSupport {

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setUserName("admin");
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setSessionId(server.store().openSession(user));
        CommonlyUtils.saveSession(context, session);
        info.setSessionid(session.getSessionId());
        CommonlyUtils.saveUserInfo(context, info);
        HiServiceManager.getInstance().clear();
    }

    private static void shoot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void cloudMonitoringSignsInAndOpensRandomPatrolPlanPatrolAndCheck() throws Exception {
        ReflectionHelpers.setStaticField(PatrolSDKManager.class, "initFinish", false);
        Intent intent = menuIntent("1-14");
        assertEquals(MonitoringActivity.class.getName(), intent.getComponent().getClassName());
        MonitoringActivity monitoring = Robolectric.buildActivity(MonitoringActivity.class, intent).setup().get();
        RecyclerView menu = monitoring.findViewById(com.bradedex.housekeeper.R.id.rv_monitoring);
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 720, 1280);
        assertEquals(3, menu.getChildCount());
        waitFor(() -> PatrolSDKManager.getInstance().initFinish());
        shoot(monitoring, "monitoring");

        menu.getChildAt(0).performClick();
        assertEquals(PlayActivity.class.getName(),
                shadowOf(monitoring).getNextStartedActivity().getComponent().getClassName());
        menu.getChildAt(1).performClick();
        Intent plan = shadowOf(monitoring).getNextStartedActivity();
        assertEquals("pephone_image", plan.getStringExtra(MenuContainerActivity.MENU_KEY));
        menu.getChildAt(2).performClick();
        Intent check = shadowOf(monitoring).getNextStartedActivity();
        assertEquals("pephone_audit", check.getStringExtra(MenuContainerActivity.MENU_KEY));
        // the container shows the audit list
        MenuContainerActivity audit = Robolectric.buildActivity(MenuContainerActivity.class, check).setup().get();
        RecyclerView audits = audit.findViewById(hik.business.bbg.pephone.R.id.list_view);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitFor(() -> audits.getAdapter() != null && audits.getAdapter().getItemCount() >= 2);
        shoot(audit, "pephone_audit");
        assertTrue(audit.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof hik.business.bbg.pephone.video.audit.list.AuditListFragment);
    }

    @Test
    public void theMenuContainerAndTheRandomPatrolRefuseAnUnknownKeyAndAnUninitialisedModule() {
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), MenuContainerActivity.class)
                .putExtra(MenuContainerActivity.MENU_KEY, "pephone_nothing");
        Activity none = Robolectric.buildActivity(MenuContainerActivity.class, unknown).setup().get();
        assertTrue(none.isFinishing());

        ReflectionHelpers.setStaticField(PatrolSDKManager.class, "initFinish", false);
        Intent image = new Intent(RuntimeEnvironment.getApplication(), MenuContainerActivity.class)
                .putExtra(MenuContainerActivity.MENU_KEY, "pephone_image");
        Activity closed = Robolectric.buildActivity(MenuContainerActivity.class, image).setup().get();
        assertTrue(closed.isFinishing());
        assertEquals("SDK未初始化", ShadowToast.getTextOfLatestToast());
        // before the platform login, the random patrol opens nothing
        PatrolSDKManager.getInstance().startRandomPatrol(none);
        assertNull(shadowOf(none).getNextStartedActivity());
    }
}
