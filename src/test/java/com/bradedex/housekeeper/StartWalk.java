package com.bradedex.housekeeper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bradedex.housekeeper.ui.activity.LoginActivity;
import com.bradedex.housekeeper.ui.activity.MainsActivity;
import com.bradedex.housekeeper.ui.activity.StartupPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the server stand-in, runs the launcher with the real
 * MyApplication and walks as a user does — accept the agreement, log in with the seed user, reach
 * the main screen — printing each screen and saving a PNG of it to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartWalk extends AppTestSupport {
    private static final File SHOTS = new File("target/screenshots");

    @Test
    public void walk() throws IOException {
        System.out.println("server stand-in: " + System.getProperty(SERVER));
        StartupPageActivity splash = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        shot("1-startup", "StartupPageActivity", splash.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog agreement = ShadowDialog.getLatestDialog();
        shot("2-agreement", "AgreementDialog", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.tv_agreement_ok).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText("admin");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        shot("3-login", "LoginActivity", login.getWindow().getDecorView());
        login.findViewById(R.id.activity_login_button_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity main = Robolectric.buildActivity(MainsActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shot("4-main", "MainsActivity", main.getWindow().getDecorView());
    }

    private static void shot(String name, String screen, View view) throws IOException {
        SHOTS.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(SHOTS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + ": " + screen + " -> " + file.getAbsolutePath());
    }
}
