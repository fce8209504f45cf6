package com.bradedex.housekeeper.exam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.cameralibrary.BradeDexCameraView;
import com.bradedex.housekeeper.AppTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.robolectric.Shadows.shadowOf;

/** The exam tests' common steps: the signed-in seed user, and reading and tapping list rows. */
public abstract class ExamTestSupport extends AppTestSupport {

    /** The seed user admin, as the login stores him; the exam server knows him by his mobile. */
    static final String STAFF_NO = "13900000001";

    @Before
    public void signIn() {
        signInAs("10001", "admin", "王管家", STAFF_NO);
    }

    static void signInAs(String userId, String userName, String name, String mobile) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setUserName(userName);
        user.setName(name);
        user.setMobile(mobile);
        CommonlyUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen of the given type that from opened (other screens it opened are passed over). */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = take(from, type);
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " did not open " + type.getSimpleName());
        }
        return start(type, intent);
    }

    /** True once from has opened a screen of the given type (not yet started by startNext). */
    static boolean opened(Activity from, Class<?> type) {
        drain(from);
        for (Intent i : started.get(from)) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static final Map<Activity, List<Intent>> started = new HashMap<>();

    private static void drain(Activity from) {
        List<Intent> list = started.computeIfAbsent(from, k -> new ArrayList<>());
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            list.add(next);
        }
    }

    private static Intent take(Activity from, Class<?> type) {
        drain(from);
        List<Intent> list = started.get(from);
        for (Intent i : list) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                list.remove(i);
                return i;
            }
        }
        return null;
    }

    /** Lays the list out so its rows exist, and returns how many rows it shows. */
    static int layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    /** The items the list's adapter holds. */
    static int items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** Lets the screen's pending requests answer (for steps a user takes after looking at the screen). */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The camera view shows the photo it took and the user confirms it with "确定". */
    static void takePhoto(BradeDexCameraView camera) {
        camera.showPicture(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888), false);
        ArrayList<View> confirm = new ArrayList<>();
        camera.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
