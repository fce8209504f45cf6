/*
 * Shows one menu fragment full-screen, chosen by the "menuKey" intent extra. onCreate first styles
 * the status bar from the key's entry in GuideRes.status_bar.fragmentMap, then inflates the
 * layout. initData asks HiMenuManager for the key's fragment, and initView either shows the
 * placeholder text or adds that fragment to layout_frame, unless one was restored there.
 */
package hik.business.bbg.appportal.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import hik.business.bbg.appportal.guide.GuideRes;
import hik.business.bbg.appportal.utils.LogUtil;
import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.pephone.R;
import hik.common.hi.framework.manager.HiMenuManager;

/**
 * Main页面切换Fragment填充内容的activity
 */
public class MainFragmentContentActivity extends AppCompatActivity implements View.OnClickListener {


    TextView developingText;
    FragmentManager fragmentManager;
    String menuKey;
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; the framework rejects it
        // once content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setWindowByKey();
        setContentView(R.layout.bbg_appportal_main_fragment_content_activity);
        initData();
        initView();
    }

    private void setWindowByKey() {
        menuKey = getIntent().getStringExtra("menuKey");
        LogUtil.d("key1 = " + menuKey);
        LogUtil.d("key2 = " + GuideRes.status_bar.fragmentMap.get(menuKey));
        // A key with no map entry gets the same light style as any value other than TRANSLATE or
        // DARK. Those two are compared with ==, so only the same constant objects match.
        if(GuideRes.status_bar.fragmentMap.get(menuKey)==null) {//默认白色背景，亮色模式状态栏
            StatusBarHelper.setStatusBarLightMode(this);
            setStatusBarLightBg();
        } else if (GuideRes.status_bar.fragmentMap.get(menuKey) == GuideRes.status_bar.TRANSLATE){//设置全透明状态栏
            // Unlike the other branches, no status bar colour is set here.
            StatusBarHelper.translucent(this);
        } else if (GuideRes.status_bar.fragmentMap.get(menuKey) == GuideRes.status_bar.DARK) {//设置暗色状态栏
            StatusBarHelper.setStatusBarDarkMode(this);
            setStatusBarDarkBg();
        } else {
            StatusBarHelper.setStatusBarLightMode(this);
            setStatusBarLightBg();
        }
    }

    //设置状态栏白色背景
    private void setStatusBarLightBg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds. Both calls exist from API 21, so older devices keep their default bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#FFFFFF"));
        }
    }

    //设置状态栏暗色背景
    private void setStatusBarDarkBg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#333333"));
        }
    }

    private void initData() {

        // Reads the same extra that setWindowByKey already stored, so the field keeps the same
        // key.
        menuKey = getIntent().getStringExtra("menuKey");
        fragmentManager = getSupportFragmentManager();
        // A null result, meaning no fragment is registered for this key, is what makes initView
        // show the placeholder text.
        fragment = HiMenuManager.getInstance().getMenuFragment(menuKey);

    }

    private void initView() {
        developingText = findViewById(R.id.developing_text);
        if (fragment == null) {
            developingText.setVisibility(View.VISIBLE);
        } else {
            fillFragment();
        }
    }

    private void fillFragment() {
        if (fragmentManager.findFragmentById(R.id.layout_frame) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The menu key doubles as the fragment's tag inside layout_frame.
        transaction.add(R.id.layout_frame, fragment, menuKey);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        view.getId();

    }


}
