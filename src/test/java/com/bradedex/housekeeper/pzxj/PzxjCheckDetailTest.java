package com.bradedex.housekeeper.pzxj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.pzxj.activity.CompleteExaminationDetailActivity;
import com.bradedex.housekeeper.pzxj.activity.ExaminationDetailActivity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A check item of an inspection by classification (ExaminationDetailActivity, with the extras the
 * classification list hands it; PzxjJobsTest goes there through the list): a photo older than five
 * days is refused and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PzxjCheckDetailTest extends AppTestSupport {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        CommonlyUtils.saveUserInfo(context, info);
    }

    /** What the classification list sends for a check item of task 501. */
    private static Intent open(Class<? extends Activity> screen, int itemId, String name) {
        WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean item = new WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean();
        item.setCheckItemId(itemId);
        item.setCheckItemName(name);
        item.setPollingType(1);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bean", item)
                .putExtra("workProjectTaskId", 501).putExtra("workProjectTaskName", "12月第一周巡检")
                .putExtra("workProjectName", "一期园区品质巡检").putExtra("categoryName", "环境卫生")
                .putExtra("thirdProjectId", "T-P001");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The camera hands back this photo, taken daysAgo days ago; then the grid's add tile is tapped. */
    private void takePhoto(Activity screen, String name, int daysAgo) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000);
        PictureSelector.setPickedMedia(Collections.singletonList(new LocalMedia(file.getAbsolutePath(), 0, 0, "image/jpeg")));
        GridView grid = screen.findViewById(R.id.rv_file);
        int last = grid.getAdapter().getCount() - 1;
        grid.getAdapter().getView(last, null, grid).findViewById(R.id.iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPhotoOlderThanFiveDaysIsRefusedAndNothingIsSent() throws Exception {
        ExaminationDetailActivity detail = Robolectric.buildActivity(ExaminationDetailActivity.class,
                open(ExaminationDetailActivity.class, 9003, "灭火器检查")).setup().get();
        waitFor(() -> "灭火器压力正常、在有效期内".equals(text(detail, R.id.tv_checkContent)));
        // other tests of the run may have sent work for this item: none is added here
        int held = server.store().find(stubserver.PzxjEndpoints.WORKS, w -> w.get("checkItemId").getAsInt() == 9003).size();
        ((EditText) detail.findViewById(R.id.et_content)).setText("压力正常");
        takePhoto(detail, "old.jpg", 6);

        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("选择的所有照片均已超过5天，请重新选择",
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, ((GridView) detail.findViewById(R.id.rv_file)).getAdapter().getCount());
        // the commit guard's last tap is one for the JVM: an earlier test's tap must not swallow this one
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bradedex.housekeeper.report.utils.BtnClickUtils.class, "lastClickTime", 0L);
        detail.findViewById(R.id.tv_commit_check_dteail_fragment).performClick();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertEquals(held, server.store().find(stubserver.PzxjEndpoints.WORKS, w -> w.get("checkItemId").getAsInt() == 9003).size());
    }

    /** Twelve inspectors have checked the item: the history tab shows ten, and the other two at the list's end. */
    @Test
    public void theHistoryTabLoadsTheNextPageOfInspectorsAtTheListsEnd() {
        for (int i = 1; i <= 12; i++) {
            JsonObject work = new JsonObject();
            work.addProperty("workProjectTaskId", 0);   // of no task: the item's detail stays as the seed has it
            work.addProperty("checkItemId", 9001);
            work.addProperty("checkUserId", "U" + (100 + i));
            work.addProperty("createTime", "2024-12-01 09:00:00");
            server.store().insert(stubserver.PzxjEndpoints.WORKS, work);
        }
        ExaminationDetailActivity detail = Robolectric.buildActivity(ExaminationDetailActivity.class,
                open(ExaminationDetailActivity.class, 9001, "大堂地面清洁")).setup().get();
        waitFor(() -> "12".equals(text(detail, R.id.tv_num)));
        detail.findViewById(R.id.ll_fillIn).performClick();
        waitFor(() -> detail.findViewById(R.id.rv_history) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_history)).getAdapter() != null);
        RecyclerView history = detail.findViewById(R.id.rv_history);
        assertEquals(10, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) history.getAdapter()).getData().size());
        // the list laid out to its end binds the load-more row, which asks for the next page half a second later
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        history.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) history.getAdapter()).getData().size() == 12);
        server.store().remove(stubserver.PzxjEndpoints.WORKS, w -> w.get("workProjectTaskId").getAsInt() == 0 && w.get("checkItemId").getAsInt() == 9001);
    }
}
