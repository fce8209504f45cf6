package com.bradedex.housekeeper.environment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

import static org.robolectric.Shadows.shadowOf;

/** Signs the seed user in as the login leaves it (user, project, the saved menu tree). */
public abstract class EnvironmentTestSupport extends AppTestSupport {
    protected Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
        PreferencesUtils.putString(context, "workBench", user.toString());
    }

    /** The admin's first-level menu entry with this code, as the login hands it to the workbench. */
    protected static LoginInfo.AppListBean.ChildListBeanX menuEntry(String code) {
        JsonObject admin = server.store().userByName("admin");
        for (JsonElement group : admin.getAsJsonArray("appList")) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("childList")) {
                if (code.equals(entry.getAsJsonObject().get("plateCode").getAsString())) {
                    return new Gson().fromJson(entry, LoginInfo.AppListBean.ChildListBeanX.class);
                }
            }
        }
        throw new AssertionError("the seed user has no menu entry " + code);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lays a list out and returns the row view at this position. */
    protected static View row(AbsListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}
