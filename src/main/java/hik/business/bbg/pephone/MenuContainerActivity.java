/*
 * Hosts one menu's fragment full screen. The menu key arrives as an intent extra, MenuDelegate
 * turns it into a fragment, and the fragment replaces the activity's content view. The activity
 * closes at once if no fragment matches the key or PatrolSDKManager reports that initialization
 * has not finished. The back key goes first to statistics fragments that can intercept it.
 */
package hik.business.bbg.pephone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.blankj.utilcode.util.ToastUtils;

import hik.business.bbg.pephone.commonlib.base.BaseActivity;
import hik.business.bbg.pephone.statistics.BaseStatisticsFragment;
import hik.business.bbg.pephone.statistics.BaseStatisticsTaskFragment;
import hik.business.bbg.pephone.statistics.videotask.container.VideoTaskContainerFragment;

public class MenuContainerActivity extends BaseActivity {

    public static final String MENU_KEY = "MENU_KEY";

    private Fragment fragment;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the one
     * MenuDelegate receives.
     */
    public static void startActivity(Context context, String menuKey) {
        Intent intent = new Intent(context, MenuContainerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MENU_KEY, menuKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String menuKey = getIntent().getStringExtra(MENU_KEY);
        // The fragment is looked up before the SDK check, so an unknown key is reported through
        // toastError rather than the SDK toast.
        fragment = new MenuDelegate().getMenuFragment(menuKey);
        if (fragment == null) {
            toastError("getMenuFragment = null");
            finish();
            return;
        }
        if (!PatrolSDKManager.getInstance().initFinish()) {
            ToastUtils.showShort("SDK未初始化");
            finish();
            return;
        }
        // Puts the fragment into android.R.id.content, so no layout is inflated. On recreation
        // this runs again and replaces any fragment the manager restored.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A statistics fragment's interceptKeyBack is asked only for the back key, and consumes
        // it when it returns true. Otherwise default handling runs.
        if (fragment != null && fragment instanceof BaseStatisticsFragment) {
            boolean interceptKeyBack = keyCode == KeyEvent.KEYCODE_BACK
                    && ((BaseStatisticsFragment) fragment).interceptKeyBack();
            return interceptKeyBack || super.onKeyDown(keyCode, event);
        } else if (fragment != null && fragment instanceof BaseStatisticsTaskFragment) {
            boolean interceptKeyBack = keyCode == KeyEvent.KEYCODE_BACK
                    && ((VideoTaskContainerFragment) fragment).interceptKeyBack();
            return interceptKeyBack || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
