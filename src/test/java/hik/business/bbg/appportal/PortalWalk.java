package hik.business.bbg.appportal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import hik.business.bbg.appportal.guide.SplashActivity;
import hik.business.bbg.appportal.login.LoginActivity;
import hik.business.bbg.appportal.login.LoginSettingActivity;
import hik.business.bbg.appportal.main.MainPortalActivity;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.pephone.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The portal's start: runs SplashActivity under Robolectric with APPPortalApplication, the host
 * setting (this machine's server stand-in), the login with the seed account (admin / Admin1234)
 * and the main portal, printing each screen and saving a PNG of it to target/screenshots/
 * (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = APPPortalApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class PortalWalk extends PortalTestSupport {
    private static final File SHOTS = new File("target/screenshots");

    @Test
    public void walk() throws IOException {
        System.out.println("server stand-in: " + System.getProperty(SERVER));
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "IS_FIRST_START", false);
        SharedPreferencesUtil.putValue(RuntimeEnvironment.getApplication(), "ADDRESS", "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot("portal-1-splash", splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Activity setting = Robolectric.buildActivity(LoginSettingActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        shot("portal-2-host-setting", setting);
        setting.findViewById(R.id.setting_save_btn).performClick();

        Intent next = shadowOf(setting).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.user_name_et)).setText("admin");
        ((EditText) login.findViewById(R.id.password_et)).setText("Admin1234");
        shot("portal-3-login", login);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity main = Robolectric.buildActivity(MainPortalActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shot("portal-4-main", main);
        main.findViewById(R.id.bbg_appportal_main_tab + 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot("portal-5-mine", main);
    }

    private static void shot(String name, Activity activity) throws IOException {
        View view = activity.getWindow().getDecorView();
        SHOTS.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(SHOTS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + ": " + activity.getClass().getSimpleName() + " -> " + file.getAbsolutePath());
    }
}
