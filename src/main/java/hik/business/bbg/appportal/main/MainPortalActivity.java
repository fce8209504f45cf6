/*
 * Main screen with a bottom tab bar. The tabs come from the asset config's home-page list, or one
 * built-in home tab if that list is empty, followed by a fixed "mine" tab. initData fills three
 * parallel lists (tab items, fragment classes, tags) that stay aligned by position, and initView
 * turns them into tab views. Clicking a tab maps the view id back to that position, and
 * changeFragment creates or reveals the matching fragment. Module data loads on a worker thread
 * behind a progress dialog. A broadcast receiver returns the user to login, and a double back
 * press exits.
 */
package hik.business.bbg.appportal.main;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import hik.business.bbg.appportal.APPPortalApplication;
import hik.business.bbg.appportal.config.APPPortalConfig;
import hik.business.bbg.appportal.config.AssetConfig;
import hik.business.bbg.appportal.entry.HomeLoadListener;
import hik.business.bbg.appportal.event.EventManager;
import hik.business.bbg.appportal.event.MessageBadgeListener;
import hik.business.bbg.appportal.home.HomeAssemblyFragment;
import hik.business.bbg.appportal.home.HomeFragment;
import hik.business.bbg.appportal.implentry.home.HomeLoaderManager;
import hik.business.bbg.appportal.implentry.home.ReLoadListener;
import hik.business.bbg.appportal.login.LoginActivity;
import hik.business.bbg.appportal.main.tab.TabItem;
import hik.business.bbg.appportal.main.tab.TabItemManager;
import hik.business.bbg.appportal.mine.MineFragment;
import hik.business.bbg.appportal.utils.AppUtil;
import hik.business.bbg.appportal.utils.CheckPermission;
import hik.business.bbg.appportal.utils.LogUtil;
import hik.business.bbg.appportal.utils.MenuUtils;
import hik.business.bbg.appportal.utils.MenuUtilsConfigDecorator;
import hik.business.bbg.appportal.widget.ProgressDialog;
import hik.business.bbg.appportal.xbj.XbjUtils;
import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.pephone.R;
import hik.common.hi.framework.manager.HiMenuManager;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity
 */
public class MainPortalActivity extends AppCompatActivity implements View.OnClickListener {
    APPPortalConfig config;
    LinearLayout layoutMainTab;
    FragmentManager fragmentManager;
    Fragment currentFragment = null;
    // 消息广播Receiver
    private BroadcastReceiver mBroadcastReceiver;
    private MessageBadgeListener mTabMessageBadgeListener;
    private List<TabItem> tabItemList;
    private List<Class<? extends Fragment>> fragmentClassList;
    private List<Fragment> fragmentList;
    private List<String> fragmentTag;
    /**
     * Time of the last back-press prompt. Starting at 0 makes the first press always show the
     * prompt.
     */
    private long mExitTime = 0;
    private Dialog mProgressDialog;

    // 按返回键间隔
    private static final int EXIT_INTERVAL = 2000;
    private CheckPermission permissionUtil;
    private String[] permissions;
    private final static int REQUEST_EXTERNAL_STORAGE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
         StatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.bbg_appportal_main_portal_activity);

        LogUtil.d("savedInstanceState "+savedInstanceState );
        // A restored instance is closed instead of rebuilt. Returning here skips receiver
        // registration, which is why onDestroyBroadcastReceiver checks for null.
        if (savedInstanceState != null) {
            //activity被系统杀死后恢复创建时不重建页面
            finish();//只做提示，提示后关闭APP。
            Toast.makeText(this, "应用权限/状态已修改,请重新启动应用", Toast.LENGTH_SHORT).show();
            return;
        }

        initData(savedInstanceState);
        initView();
        initBroadCast();

        permissionUtil = new CheckPermission(this);
        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        permissionUtil.setPermissionGrantListener(() -> Log.e("TAG", "setPermissionGrantListener"));

        // Request code 101 brings the answer back through onRequestPermissionsResult, which passes
        // it to permissionUtil.
        permissionUtil.shouldShowPermissionRationale(REQUEST_EXTERNAL_STORAGE, permissions);


    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        onDestroyBroadcastReceiver();
        if (mTabMessageBadgeListener != null) {
            APPPortalApplication.getInstance().setMessageBadgeListener(null);
            mTabMessageBadgeListener = null;
        }
        permissionUtil = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.d("onSaveInstanceState "+outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is passed on to every fragment this activity has created so far,
        // since fragmentList holds only instantiated fragments.
        if(requestCode==REQUEST_EXTERNAL_STORAGE){
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }else{
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onRequestPermissionsResult(requestCode,  permissions, grantResults);
            }
        }


    }

    private void initData(Bundle savedInstanceState) {
        tabItemList = new ArrayList<>();
        fragmentClassList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        fragmentTag = new ArrayList<>();
        // Registering with the application routes badge updates from modules to
        // onReceiveMessageBadge.
        mTabMessageBadgeListener = (menuKey, badge) -> onReceiveMessageBadge(menuKey, badge);
        APPPortalApplication.getInstance().setMessageBadgeListener(mTabMessageBadgeListener);
        config = AssetConfig.getConfig();
        List<String> homePageContent = new ArrayList<String>();
        // An empty config yields a single built-in home tab.
        if(AssetConfig.isHomePageContentEmpty()){
            homePageContent.add("appportal-home");
        }else{
            homePageContent = AssetConfig.getConfig().getConfig().getHomePageContent();
        }
        // The order of homePageContent sets the tab order, and the "mine" tab is always added
        // last.
        for (int i = 0; i < homePageContent.size(); i++) {
            LogUtil.d("getHomePageContent:(" + i + ") " + homePageContent.get(i));
            if (homePageContent.get(i).equals("appportal-home")) {//配置中是否存在无界面自带首页标签
                addHomeTabItem();
            } else {//添加其他模块首页标签
                addModuleTabItem(homePageContent.get(i));
            }
        }
        //添加系统自带‘我的’标签
        addMineTabItem();

        //首页无界面的模块数据同步加载
        loadModuleSyncData();
        
        setModuleReLoadData();
    }

    /**
     * 重新加载首页模块数据
     */
    private void setModuleReLoadData() {
        HomeLoaderManager.getInstance().setReloadListener(new ReLoadListener() {
            public void reload(final HomeLoadListener listener) {
                showWaitingDialog("正在加载...");
                // Reloading runs off the UI thread. The dialog is dismissed through runOnUiThread
                // because views may only be touched on the UI thread.
                new Thread() {
                    @Override
                    public void run() {
                        listener.SyncLoadData();
                        runOnUiThread(()-> hideWaitingDialog());
                    }
                }.start();
            }
        });
    }

    /**
     * 首页模块数据同步加载
     */
    private void loadModuleSyncData() {
        LogUtil.d("loadModuleSyncData.........");
        final List<HomeLoadListener> list = HomeLoaderManager.getInstance().getHomeLoadListener();
        // With no listeners, no dialog is shown and no thread is started.
        if (list == null || list.isEmpty()) {
            LogUtil.d("getHomeLoadListener is null.");
            return;
        }
        showWaitingDialog("正在加载...");
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    ((HomeLoadListener) HomeLoaderManager.getInstance().getHomeLoadListener().get(i)).SyncLoadData();
                }
                runOnUiThread(()-> hideWaitingDialog());
            }
        }.start();
    }

    private void addHomeTabItem() {
        // Type 1 marks a built-in portal tab and type 2 a module tab; initView and
        // onReceiveMessageBadge branch on this value.
        TabItem tabItem = new TabItem(1);
        tabItem.portalItem.text = "首页";
        tabItem.portalItem.iconResId = R.drawable.bbg_appportal_selector_tab_home;
        // The id is the base id plus the tab's position. For example, the third tab gets base+2,
        // and onTabClick subtracts the same base to get 2 back.
        tabItem.layoutId = (R.id.bbg_appportal_main_tab + tabItemList.size());
        tabItemList.add(tabItem);
        // The home fragment class depends on XbjUtils.isNeed1903Layout.
        if(XbjUtils.isNeed1903Layout())
            fragmentClassList.add(HomeFragment.class);
        else
            fragmentClassList.add(HomeAssemblyFragment.class);
        fragmentTag.add("appportal-home");
    }

    private void addModuleTabItem(String menuKey) {
        String moduleName = MenuUtils.getModuleName(menuKey);
        // Returning before anything is added keeps the three lists aligned when a key cannot be
        // resolved.
        if (moduleName == null || moduleName.isEmpty()) //如果根据menuKey找不到moduleName则不显示
            return;
        TabItem tabItem = new TabItem(2);
        tabItem.moduleItem.menuKey = menuKey;
        tabItem.moduleItem.menuTabImage = MenuUtilsConfigDecorator.getMenuTabImage(menuKey);
        tabItem.layoutId = (R.id.bbg_appportal_main_tab + tabItemList.size());
        tabItemList.add(tabItem);
        // Only the class is kept. changeFragment later builds a fresh instance with newInstance,
        // which needs an accessible no-argument constructor.
        fragmentClassList.add(HiMenuManager.getInstance().getMenuFragment(tabItem.moduleItem.menuKey).getClass());
        fragmentTag.add(menuKey);
    }

    private void addMineTabItem() {
        TabItem tabItem = new TabItem(1);
        tabItem.portalItem.text = "我的";
        tabItem.portalItem.iconResId = R.drawable.bbg_appportal_selector_tab_mine;
        tabItem.layoutId = (R.id.bbg_appportal_main_tab + tabItemList.size());
        tabItemList.add(tabItem);
        fragmentClassList.add(MineFragment.class);
        fragmentTag.add("mine");
    }

    private void initView() {
        layoutMainTab = findViewById(R.id.layout_main_tab);
        for (int i = 0; i < tabItemList.size(); i++) {
            if (tabItemList.get(i).type == 1) {
                View inflate = TabItemManager.createPortalTabView(this, layoutMainTab, tabItemList.get(i));
                inflate.setOnClickListener(this);
                layoutMainTab.addView(inflate);
            } else {
                View inflate = TabItemManager.createModuleTabView(this, layoutMainTab, tabItemList.get(i));
                inflate.setOnClickListener(this);
                layoutMainTab.addView(inflate);
            }
        }
        fragmentManager = getSupportFragmentManager();
        // The first tab is opened and highlighted at startup.
        changeFragment(fragmentTag.get(0), 0);
        TabItemManager.setSelected(tabItemList.get(0), true);
    }

    /** 显示圆形进度对话框，其中msg为要显示的内容 */
    public void showWaitingDialog(String msg) {
        mProgressDialog = ProgressDialog.createWhiteDialog(this, msg);
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /** 关闭圆形进度对话框 */
    public void hideWaitingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 接收消息角标监听器事件
     *
     * @param menuKey 模块唯一标识
     * @param badge 角标数量
     */
    private void onReceiveMessageBadge(String menuKey, String badge) {
        // -1 means no module tab carries this key. Portal tabs (type 1) are never matched, so they
        // never show badges.
        int i = -1;
        //查找更新提示消息模块
        for (int j = 0; j < tabItemList.size(); j++) {
            if (tabItemList.get(j).type == 2 && menuKey.equals(tabItemList.get(j).moduleItem.menuKey)) {
                i = j;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        TabItemManager.updateModuleTabView(tabItemList.get(i), badge);
    }

    private void onTabClick(View view) {
        for (int i = 0; i < tabItemList.size(); i++) {
            TabItemManager.setSelected(tabItemList.get(i), false);
        }
        // Tab views are clickable with ids base+position, so a click on id base+1 opens position 1
        // and its tag.
        int index = view.getId() - R.id.bbg_appportal_main_tab;
        changeFragment(fragmentTag.get(index), index);
        TabItemManager.setSelected(tabItemList.get(index), true);
    }

    public void changeFragment(String fragmentTag, int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment already added under this tag is reused and shown instead of being created
        // again.
        Fragment targetFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (null == targetFragment) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            try {
                // The new instance is also recorded in fragmentList, so permission results reach
                // it.
                targetFragment = fragmentClassList.get(index).newInstance();
                fragmentList.add(targetFragment);
            } catch (Exception e) {
                e.printStackTrace();
            }
            transaction.add(R.id.layout_frame, targetFragment, fragmentTag);
        } else {
            // Clicking the tab that is already selected leaves the transaction empty.
            if (targetFragment != currentFragment) { //只在切换到其他Fragment时隐藏当前并显示目标
                transaction.hide(currentFragment);
                transaction.show(targetFragment);
            }
        }
        transaction.commit();
        // Tracks the visible fragment so the next switch knows which one to hide.
        currentFragment = targetFragment;
    }

    private void initBroadCast() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                receiveMessage(intent);
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        // The filter admits these two actions, but receiveMessage decides from the KEY_APP and
        // KEY_ACTION extras, not from the intent's action.
        intentFilter.addAction("MODIFY_PASSWORD");
        intentFilter.addAction("EXIT_BIC");

        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * 接收消息监听器事件
     *
     * @param intent 意图
     */
    private void receiveMessage(Intent intent) {

        // Broadcasts aimed at another package, or with no KEY_APP extra, are ignored.
        if (!AppUtil.getPackageName(this).equals(intent.getStringExtra("KEY_APP"))){
            return;
        }

        final String str = intent.getStringExtra("KEY_ACTION");
        if ("MODIFY_PASSWORD".equals(str)
                || "EXIT_BIC".equals(str)){
            // Both actions close the main screen and send the user back to login.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }

    }


    private void onDestroyBroadcastReceiver() {
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed here, so the default handling never closes the activity
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onKeyBackDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onKeyBackDown() {
        // Example: a press at t=10000 with mExitTime 0 shows the prompt and sets mExitTime to
        // 10000. A press at 11500 (1500 ms apart) exits, while one at 12500 (2500 ms) prompts
        // again.
        if ((System.currentTimeMillis() - mExitTime) > EXIT_INTERVAL) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // Other components are notified of the exit before the activity finishes.
            EventManager.sendPressBackExitNotification("success");
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        onTabClick(view);
    }

}
