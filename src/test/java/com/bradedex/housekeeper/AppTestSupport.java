package com.bradedex.housekeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import www.jinke.com.library.db.LoginInfo;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in on a free port and points the app's one server setting (the system
 * property housekeeper.server) at it. Some clients read the address once, when their class is
 * loaded, so the server keeps one port per Robolectric sandbox (class loader), started afresh for each
 * test class; each test class points the setting at its sandbox's server.
 */
public abstract class AppTestSupport {
    protected static final String SERVER = "housekeeper.server";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        } else {
            // each test class starts from the seed, whatever the classes before it stored
            int port = server.port();
            server.stop();
            server = StubServer.start(port);
        }
        // the property is one for the JVM, the server one a sandbox: point it at this sandbox's server
        System.setProperty(SERVER, "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * ButterKnife 9 blocks every click until a click's View.post runs; a view clicked outside a
     * window keeps that post forever, and in one JVM the block would carry into the next test.
     */
    @Before
    public void enableButterKnifeClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * MyTimeUtils.isFirstCheck lets one click through every 2 s for the whole process: a click that the
     * test before made a moment ago would swallow this test's first one.
     */
    @Before
    public void freshClickInterval() {
        ReflectionHelpers.setStaticField(com.bradedex.housekeeper.utils.MyTimeUtils.class, "mLastClickTime", 0L);
    }

    /**
     * Screens of earlier tests are never destroyed, so they stay subscribed to the default EventBus
     * and would answer this test's events (a scan reaching an old screen that starts its own reading).
     */
    @Before
    public void freshEventBus() {
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    /**
     * Runs what the test left on the main looper: ButterKnife's click debouncing re-enables clicks
     * from there, and Robolectric drops the looper's messages between tests. Answers to requests
     * the test left running are waited for, so they land in this test and not in the next one's start.
     */
    @After
    public void finishLeftWork() throws InterruptedException {
        long end = System.currentTimeMillis() + 1000;
        do {
            idleMainLooper();
            Thread.sleep(20);
        } while (!server.quietFor(100) && System.currentTimeMillis() < end);
        idleMainLooper();
    }

    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What a tap on the seed user's workbench entry of this code starts (IndexFragment.openModule). */
    protected static Intent menuIntent(String code) {
        for (JsonElement group : server.store().userByName("admin").getAsJsonArray("appList")) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("childList")) {
                if (code.equals(entry.getAsJsonObject().get("plateCode").getAsString())) {
                    Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
                    IndexFragment.openModule(workbench, new Gson().fromJson(entry, LoginInfo.AppListBean.ChildListBeanX.class));
                    return shadowOf(workbench).getNextStartedActivity();
                }
            }
        }
        throw new AssertionError("no menu entry " + code);
    }
}
