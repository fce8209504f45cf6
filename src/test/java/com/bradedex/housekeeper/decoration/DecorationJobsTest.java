package com.bradedex.housekeeper.decoration;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.decoration.ui.activity.ScanListActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;

/** The decoration patrol jobs of the decoration menu (2-8-1 facade scan list), run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DecorationJobsTest extends AppTestSupport {

    /** Signs the seed user in the way the login leaves it: user info and the "workBench" login answer with the user's roles. */
    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
        JsonObject workBench = new JsonObject();
        workBench.add("appList", user.get("appList"));
        workBench.add("roles", user.get("roles"));
        PreferencesUtils.putString(context, "workBench", workBench.toString());
    }

    /** The texts of one view of every row, sorted. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        Collections.sort(texts);
        return texts;
    }

    @Test
    public void facadeScanListShowsTheProjectsPlansAndTheirProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanListActivity.class).putExtra("isOut", 1);
        ScanListActivity activity = Robolectric.buildActivity(ScanListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // P001's three facade plans (P002's stays out), one row a plan with its building, point and result.
        assertEquals(Arrays.asList("1栋", "1栋", "2栋"), column(list, R.id.tv_name_house));
        assertEquals(Arrays.asList("A1B2C3D4", "B1C2D3E4", "C1D2E3F4"), column(list, R.id.tv_num));
        assertEquals(Arrays.asList("不合格", "合格", "待巡检"), column(list, R.id.tv_inspection_results));
    }
}
