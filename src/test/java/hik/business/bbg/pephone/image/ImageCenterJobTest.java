package hik.business.bbg.pephone.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.image.imageapply.ImageCenterApplyActivity;
import hik.business.bbg.pephone.commonlib.widget.imageview.HandWriteView;
import hik.business.ebg.video.EBGVideoTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's image centre: the picture grid filtered by capture dates and a
 * camera name (ImageCenterFragment, as MenuContainerActivity hosts it for "pephone_image"), and an
 * event reported on a picture (ImageCenterApplyActivity), against the PES server stand-in after
 * the platform login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageCenterJobTest extends AppTestSupport {

    @Before
    public void logIn() throws Exception {
        HiServiceManager.getInstance().clear();
        EBGVideoTest.logIn();
    }

    private static void pickDays(View root, int fromDay, int toDay) {
        root.findViewById(R.id.tvDate).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        ((DatePicker) range.findViewById(R.id.startPicker)).updateDate(2026, 11, fromDay);
        ((DatePicker) range.findViewById(R.id.endPicker)).updateDate(2026, 11, toDay);
        range.findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void picturesOfTheChosenDaysAndCameraTurnIntoAnEvent() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageCenterFragment grid = new ImageCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        View root = grid.getView();
        SwipeRefreshLayout refresh = root.findViewById(R.id.swipeRefreshLayout);
        RecyclerView pictures = root.findViewById(R.id.swipeMenuRecyclerView);
        TextView count = root.findViewById(R.id.tvCount);
        // today: the seed's pictures are older
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("共0张", count.getText().toString());

        pickDays(root, 14, 15);
        assertEquals("2026-12-14 至 2026-12-15", ((TextView) root.findViewById(R.id.tvDate)).getText().toString());
        waitFor(() -> "共4张".equals(count.getText().toString()));

        root.findViewById(R.id.tvSearch).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EditText key = root.findViewById(R.id.edtSearch);
        key.setText("大堂");
        key.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor(() -> "共2张".equals(count.getText().toString()));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        host.getWindow().getDecorView().draw(new Canvas(bmp));
        File png = new File("target/screenshots/pephone_image_center.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // newest first: the 12-15 lobby picture
        pictures.measure(720, 1280);
        pictures.layout(0, 0, 720, 1280);
        pictures.getChildAt(0).performClick();
        Intent apply = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageCenterApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("pic-1", apply.getStringExtra(ImageCenterApplyActivity.KEY_PIC_UUID));

        Activity event = Robolectric.buildActivity(ImageCenterApplyActivity.class, apply).setup().get();
        HandWriteView picture = event.findViewById(R.id.iv);
        waitFor(() -> picture.getLastBitmap() != null);
        waitFor(() -> server.store().findById("pesPictures", "pic-1").get("pictureStatus").getAsInt() == 2);
        // the problem is missing
        event.findViewById(R.id.tvPostilApply).performClick();
        assertEquals("请输入整改问题", ShadowToast.getTextOfLatestToast());
        ((EditText) event.findViewById(R.id.edt)).setText("大堂地面有积水");
        event.findViewById(R.id.tvPostilApply).performClick();
        waitFor(event::isFinishing);

        List<JsonObject> events = server.store().find("pesEvents", e -> "pic-1".equals(e.get("pictureUuid").getAsString()));
        assertEquals(1, events.size());
        assertEquals("大堂地面有积水", events.get(0).get("comment").getAsString());
        assertEquals(ImageCenterApplyActivity.DEFAULT_EVENT_UUID, events.get(0).get("reportTypeId").getAsString());
        assertTrue(events.get(0).get("pictureUrl").getAsString().length() > 0);
        // the reported picture leaves the grid
        waitFor(() -> "共1张".equals(count.getText().toString()));
    }

    @Test
    public void scenesChosenTogetherFilterTheGridAndNoneIsRefused() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageCenterFragment grid = new ImageCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        View root = grid.getView();
        TextView count = root.findViewById(R.id.tvCount);
        waitFor(() -> !((SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        pickDays(root, 14, 15);
        waitFor(() -> "共4张".equals(count.getText().toString()));

        TextView scene = root.findViewById(R.id.tvScene);
        scene.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup tags = popup.findViewById(R.id.tagFlowLayout);
        // all scenes, lobby, garage, gate: leaving none chosen is refused
        tags.getChildAt(0).performClick();
        popup.findViewById(R.id.tvBottomRight).performClick();
        assertEquals("请至少选择一个场景", ShadowToast.getTextOfLatestToast());
        tags.getChildAt(2).performClick();
        tags.getChildAt(3).performClick();
        popup.findViewById(R.id.tvBottomRight).performClick();
        assertEquals("已选2个场景", scene.getText().toString());
        // the garage and the gate pictures of those days
        waitFor(() -> "共2张".equals(count.getText().toString()));
    }

    @Test
    public void clearingTheCameraNameShowsTheDaysPicturesAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageCenterFragment grid = new ImageCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        View root = grid.getView();
        TextView count = root.findViewById(R.id.tvCount);
        waitFor(() -> !((SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        pickDays(root, 14, 15);
        waitFor(() -> "共4张".equals(count.getText().toString()));
        root.findViewById(R.id.tvSearch).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EditText key = root.findViewById(R.id.edtSearch);
        key.setText("大堂");
        key.onEditorAction(EditorInfo.IME_ACTION_GO);
        waitFor(() -> "共2张".equals(count.getText().toString()));
        // the search field's clear control
        ((EditText) root.findViewById(R.id.vSearchKey)).setText("");
        waitFor(() -> "共4张".equals(count.getText().toString()));
    }

    @Test
    public void aTurnedGridKeepsItsDaysAndScenes() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ImageCenterFragment grid = new ImageCenterFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        View root = grid.getView();
        waitFor(() -> !((SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        pickDays(root, 14, 15);
        waitFor(() -> "共4张".equals(((TextView) root.findViewById(R.id.tvCount)).getText().toString()));
        root.findViewById(R.id.tvScene).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup tags = popup.findViewById(R.id.tagFlowLayout);
        tags.getChildAt(2).performClick();
        tags.getChildAt(3).performClick();
        popup.findViewById(R.id.tvBottomRight).performClick();
        waitFor(() -> "共2张".equals(((TextView) root.findViewById(R.id.tvCount)).getText().toString()));
        // the host keeps the restored grid, which builds its view again
        host.recreate();
        View turned = grid.getView();
        waitFor(() -> !((SwipeRefreshLayout) turned.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals("2026-12-14 至 2026-12-15", ((TextView) turned.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("已选2个场景", ((TextView) turned.findViewById(R.id.tvScene)).getText().toString());
        assertEquals("共2张", ((TextView) turned.findViewById(R.id.tvCount)).getText().toString());
    }

    @Test
    public void aPictureNoLongerHeldIsReported() {
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), ImageCenterApplyActivity.class)
                .putExtra(ImageCenterApplyActivity.KEY_PIC_UUID, "pic-none");
        Robolectric.buildActivity(ImageCenterApplyActivity.class, unknown).setup();
        waitFor(() -> "图片不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
