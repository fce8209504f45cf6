package hik.business.bbg.pephone.offline;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.problem.problemlist.ProblemCenterListAdapter;
import hik.business.bbg.pephone.problem.problemlist.ProblemListFragment;
import hik.business.bbg.pephone.capture.problems.PatrolItemsActivity;
import hik.business.bbg.pephone.detail.list.DetailRecordListFragment;
import hik.business.bbg.pephone.detail.videospot.VideoSpotPatrolDetailActivity;
import hik.business.bbg.pephone.offline.search.OfflineSearchResultFragment;
import hik.business.bbg.pephone.offline.submit.OfflineSubmitActivity;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.search.entitysearch.DistrictTreeFragment;
import hik.business.bbg.pephone.search.entitysearch.EntitySearchFragment;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.isms.upmservice.UPMDataSource;
import hik.common.isms.upmservice.UPMDataSourceInjection;
import hik.hui.searchbar.HuiBaseSearchBar;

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
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's offline (spot) inspection. The entity search (the "pephone_offline"
 * menu screen) lists the shops under the user's organisation; a shop opens the inspection form,
 * whose pictures, patrol item, reformer and copy-to go to the PES server stand-in, after the
 * platform login that PatrolSDKManager.sdkInit makes.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineInspectionJobTest extends AppTestSupport {

    @Before
    public void logIn() {
        HiServiceManager.getInstance().clear();
        {
            // The host the module runs in, created as PatrolSDKManager.sdkInit creates it, on this
            // test's application (the records' presenter starts the record screens from it).
            HiFrameworkApplication app = new HiFrameworkApplication();
            try {
                Method attach = Application.class.getDeclaredMethod("attach", Context.class);
                attach.setAccessible(true);
                attach.invoke(app, new ContextWrapper(RuntimeEnvironment.getApplication()));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            app.onCreate();
        }
        JsonObject admin = server.store().userByName("admin");
        AtomicReference<String> result = new AtomicReference<>();
        UPMDataSourceInjection.provideDataSourceFactory().login(admin.get("userId").getAsString(), "admin",
                server.store().openIdFor(admin, "hik"), "127.0.0.1", String.valueOf(server.port()),
                new UPMDataSource.UPMLoginCallback() {
                    @Override
                    public void onSuccess(String ticket, int threshold) {
                        result.set("");
                    }

                    @Override
                    public void onError(int code, String msg, boolean verify, int threshold, long times) {
                        result.set(msg);
                    }

                    @Override
                    public void onModifyPassword(int code, String msg, String id) {
                        result.set(msg);
                    }
                });
        waitFor(() -> result.get() != null);
        assertEquals("", result.get());
        assertNotNull(HiCoreServerClient.getInstance().getAccountInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Opens the entity search and taps the shop of this name: the inspection form it starts. */
    private static OfflineSubmitActivity openShop(String name) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EntitySearchFragment search = new EntitySearchFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        RecyclerView shops = search.getView().findViewById(R.id.swipeMenuRecyclerView);
        // the user's root organisation, then its shops (no position: the phone's location is off)
        waitFor(() -> shops.getAdapter().getItemCount() >= 2);
        layOut(shops);
        View row = null;
        for (int i = 0; i < shops.getChildCount(); i++) {
            TextView tvName = shops.getChildAt(i).findViewById(R.id.tvName);
            if (tvName != null && name.equals(tvName.getText().toString())) {
                row = shops.getChildAt(i);
            }
        }
        assertNotNull(name, row);
        row.performClick();
        Intent form = shadowOf(host).getNextStartedActivity();
        assertEquals(OfflineSubmitActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(OfflineSubmitActivity.class, form).setup().get();
    }

    /** Adds a picture from the album (the add tile, then "从相册选择"). */
    private static void addAlbumPicture(OfflineSubmitActivity form) throws Exception {
        RecyclerView images = form.findViewById(R.id.imageRecyclerView);
        layOut(images);
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.iv).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The dialog telling the inspection was sent, while it shows. */
    private static android.app.Dialog successDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.hui_dialog_title);
            if (dialog.isShowing() && title != null && "考评提交成功".equals(title.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aShopIsInspectedWithAPictureAndAScoredItemAndNeedsReformingByItsReformer() throws Exception {
        OfflineSubmitActivity form = openShop("星河湾小区");
        TextView reformer = form.findViewById(R.id.tvReformer);
        // the shop's default reformer, and the rest of its people are copied
        waitFor(() -> "张三".equals(reformer.getText().toString()));
        assertEquals("李四", ((TextView) form.findViewById(R.id.tvCopyTo)).getText().toString());

        // a form with no picture is refused before anything is sent
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请添加现场照片", ShadowToast.getTextOfLatestToast());

        addAlbumPicture(form);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择考评项", ShadowToast.getTextOfLatestToast());

        // a patrol item from the type tree, scored 5
        form.findViewById(R.id.rlProblems).performClick();
        Intent items = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(PatrolItemsActivity.class.getName(), items.getComponent().getClassName());
        shadowOf(form).receiveResult(items, Activity.RESULT_OK,
                new Intent().putExtra("intent_type_id", "type-env-floor").putExtra("intent_type_path", "地面卫生"));
        RecyclerView chosen = form.findViewById(R.id.problemRecyclerView);
        assertEquals(1, chosen.getAdapter().getItemCount());
        assertEquals("已选1项", ((TextView) form.findViewById(R.id.tvProblems)).getText().toString());
        layOut(chosen);
        TextView score = chosen.getChildAt(0).findViewById(R.id.stepper_rounder_rect_can_edit_content);
        score.setText("5");

        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> !server.store().find("pesSpotPatrols", p -> true).isEmpty());
        JsonObject patrol = server.store().find("pesSpotPatrols", p -> true).get(0);
        assertEquals("org-xhw", patrol.get("orgUuid").getAsString());
        assertEquals("user-zhangsan", patrol.get("handler").getAsString());
        assertEquals(1, patrol.get("isReform").getAsInt());
        assertEquals("user-lisi", patrol.getAsJsonArray("ccUserUuid").get(0).getAsString());
        JsonObject item = patrol.getAsJsonArray("problems").get(0).getAsJsonObject();
        assertEquals("type-env-floor", item.get("uuid").getAsString());
        assertEquals(-5, item.get("score").getAsInt());
        // the picture sent is one the server holds
        String url = patrol.getAsJsonArray("pictureDetail").get(0).getAsString();
        assertNotNull(server.store().findById("pesUploads", url));
        // the inspection that needs reforming is a work order of the problem centre
        List<JsonObject> orders = server.store().find("pesProblems",
                p -> p.has("sourceName") && "现场巡查".equals(p.get("sourceName").getAsString()));
        assertEquals(1, orders.size());
        assertEquals("user-zhangsan", orders.get(0).get("reformUserUuid").getAsString());
        // the problem centre lists it among the problems being reformed, with its marks and reformer
        AppCompatActivity centreHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProblemListFragment centre = new ProblemListFragment();
        centreHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        ProblemCenterListAdapter rows = (ProblemCenterListAdapter) ((com.yanzhenjie.recyclerview.SwipeRecyclerView)
                centre.getView().findViewById(R.id.recyclerView)).getOriginAdapter();
        waitFor(() -> rows.getDataList().stream().anyMatch(p -> "spotPatrol".equals(p.getSourceType())));
        Problem order = rows.getDataList().stream().filter(p -> "spotPatrol".equals(p.getSourceType())).findFirst().get();
        assertEquals(95, order.getScore());
        assertEquals("张三", order.getReformerName());
        // the patrol records list it and open its record (source spotPatrol) with its reformer
        DetailRecordListFragment records = new DetailRecordListFragment();
        centreHost.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, records).commitNow();
        RecyclerView recordList = records.getView().findViewById(R.id.swipeMenuRecyclerView);
        waitFor(() -> recordList.getAdapter().getItemCount() >= 5);
        layOut(recordList);
        for (int i = 0; i < recordList.getChildCount(); i++) {
            if (withText(recordList.getChildAt(i), "星河湾小区") != null) {
                recordList.getChildAt(i).performClick();
            }
        }
        Activity record = Robolectric.buildActivity(VideoSpotPatrolDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> "张三".contentEquals(((TextView) record.findViewById(R.id.tvReformer)).getText()));
        // its item by the name of the type picked in the picker's tree
        RecyclerView recordItems = record.findViewById(R.id.problemRecyclerView);
        layOut(recordItems);
        assertEquals("地面卫生", ((TextView) recordItems.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // and the people the inspection copied
        assertEquals("李四", ((TextView) record.findViewById(R.id.tvCopyTo)).getText().toString());
        waitFor(() -> successDialog() != null);
        // "继续考评" empties the form for the next record of the same shop
        successDialog().findViewById(R.id.hui_dialog_left).performClick();
        assertEquals(0, chosen.getAdapter().getItemCount());
        assertEquals("", reformer.getText().toString());
    }

    @Test
    public void theTitleOpensTheDistrictTreeOverTheShops() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EntitySearchFragment search = new EntitySearchFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        RecyclerView shops = search.getView().findViewById(R.id.swipeMenuRecyclerView);
        // the shops follow the root organisation, which the tree starts from
        waitFor(() -> shops.getAdapter().getItemCount() >= 2);
        TextView title = search.getView().findViewById(R.id.tvTitle);
        title.performClick();
        idleMainLooper();
        assertEquals("选择区域", title.getText().toString());
        assertTrue(search.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof DistrictTreeFragment);
        assertTrue(search.getChildFragmentManager().findFragmentById(R.id.fragment_container).isVisible());
    }

    @Test
    public void aSearchTypedAgainAfterClearingTheBarShowsItsShops() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EntitySearchFragment search = new EntitySearchFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        RecyclerView shops = search.getView().findViewById(R.id.swipeMenuRecyclerView);
        waitFor(() -> shops.getAdapter().getItemCount() >= 2);
        search.getView().findViewById(R.id.viewSearch).performClick();
        idleMainLooper();
        SearchDisplayFragment overlay = null;
        for (Fragment f : search.getChildFragmentManager().getFragments()) {
            if (f instanceof SearchDisplayFragment) {
                overlay = (SearchDisplayFragment) f;
            }
        }
        assertNotNull(overlay);
        // a first letter typed and taken back before any search, then the name searched
        EditText bar = ((HuiBaseSearchBar) overlay.getView().findViewById(R.id.viewSearch)).getEditText();
        bar.setText("星");
        bar.setText("");
        idleMainLooper();
        bar.setText("星河");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleMainLooper();
        Fragment results = null;
        for (Fragment f : overlay.getChildFragmentManager().getFragments()) {
            if (f instanceof OfflineSearchResultFragment) {
                results = f;
            }
        }
        assertNotNull(results);
        assertTrue(results.isVisible());
        RecyclerView found = results.getView().findViewById(R.id.swipeMenuRecyclerView);
        waitFor(() -> found.getAdapter().getItemCount() >= 1);
        layOut(found);
        assertNotNull(withText(found, "星河湾小区"));
    }

    @Test
    public void withoutReformingNoReformerIsAskedAndNoWorkOrderIsMade() throws Exception {
        OfflineSubmitActivity form = openShop("绿景苑");
        TextView reformer = form.findViewById(R.id.tvReformer);
        waitFor(() -> "王五".equals(reformer.getText().toString()));
        form.findViewById(R.id.tvNegative).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.rlReformer).getVisibility());
        addAlbumPicture(form);
        form.findViewById(R.id.rlProblems).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("intent_type_id", "type-safe").putExtra("intent_type_path", "安全"));
        form.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> !server.store().find("pesSpotPatrols", p -> "org-ljy".equals(p.get("orgUuid").getAsString())).isEmpty());
        JsonObject patrol = server.store().find("pesSpotPatrols", p -> "org-ljy".equals(p.get("orgUuid").getAsString())).get(0);
        assertEquals(0, patrol.get("isReform").getAsInt());
        assertTrue(server.store().find("pesProblems", p -> "org-ljy".equals(p.has("orgUuid") ? p.get("orgUuid").getAsString() : "")
                && p.has("sourceName") && "现场巡查".equals(p.get("sourceName").getAsString())).isEmpty());
    }
}
