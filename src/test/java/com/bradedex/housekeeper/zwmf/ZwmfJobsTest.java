package com.bradedex.housekeeper.zwmf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.zwmf.req.dao.XjTask;
import com.bradedex.housekeeper.zwmf.ui.index.OperationIndexActivity;
import com.bradedex.housekeeper.zwmf.ui.index.ZwmfOfflineManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The equipment-operations and depot jobs (P08), opened from the workbench by menu codes 2-19
 * (operations), 2-20 (depot) and 2-21 (staff) and run against the server stand-in (ZwmfEndpoints)
 * with the seed user 10001 on project P001.
 */
@RunWith(RobolectricTestRunner.class)
public class ZwmfJobsTest extends AppTestSupport {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setMobile(user.get("mobile").getAsString());
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId(info.getUserId());
        CommonlyUtils.saveSession(context, session);
    }

    @After
    public void online() {
        ZwmfOfflineManager.getInstance().setOffline(false);
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void operationsHomeCountsSyncsTheOfflineStoreAndListsMessages() throws Exception {
        Intent opened = menuIntent("2-19");
        assertEquals(OperationIndexActivity.class.getName(), opened.getComponent().getClassName());
        OperationIndexActivity home = Robolectric.buildActivity(OperationIndexActivity.class, opened).setup().get();
        TextView inProgress = home.findViewById(R.id.count0);
        waitFor(() -> "1".equals(inProgress.getText().toString()));
        // the sync keeps the project's open tasks in MyApplication.db for offline work
        waitFor(() -> {
            try {
                return MyApplication.db.selector(XjTask.class).where("projectId", "=", "P001").count() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        RecyclerView messages = home.findViewById(R.id.recyclerView);
        waitFor(() -> laidOut(messages.getRootView(), R.id.recyclerView).getAdapter().getItemCount() == 2);
    }
}
