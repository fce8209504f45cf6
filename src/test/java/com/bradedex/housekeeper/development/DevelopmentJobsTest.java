package com.bradedex.housekeeper.development;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.activity.DevelopmentHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The project development (referral) jobs, run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DevelopmentJobsTest extends AppTestSupport {

    private Context context;

    /** Signs a user in the way the login leaves it: user info and the "workBench" login info. */
    static void signIn(Context context, String userId, String name) {
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setName(name);
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金色家园");
        CommonlyUtils.saveUserInfo(context, info);
        JsonObject workBench = new JsonObject();
        workBench.addProperty("userId", userId);
        workBench.addProperty("name", name);
        PreferencesUtils.putString(context, "workBench", workBench.toString());
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        signIn(context, "10001", "王管家");
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of a list's rows once it is laid out on a phone-sized screen. */
    static List<String> listTexts(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return texts(rv);
    }

    static int rows(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The referrer's home lists their projects still under way and counts the paid bonuses. */
    @Test
    public void homeListsOwnProjectsAndBonusCount() {
        Activity activity = Robolectric.buildActivity(DevelopmentHomeActivity.class,
                new Intent(context, DevelopmentHomeActivity.class)).setup().get();
        waitFor(() -> rows(activity, R.id.rv) > 0 && "1".equals(((TextView) activity.findViewById(R.id.tv_count)).getText().toString()));
        assertEquals("5000", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        List<String> shown = listTexts(activity, R.id.rv);
        assertTrue(shown.toString(), shown.contains("湘江一号"));
        assertTrue(shown.toString(), !shown.contains("梅溪湖广场"));
    }
}
