/*
 * Builds a supplier home screen on a TabActivity: three tabs, each showing its own activity
 * through an Intent, with indicator views inflated from a shared layout. onCreate sets the layout
 * and status bar colour, then calls init. init registers the tabs, selects the first one and
 * installs a tab-change listener that forwards to tabChanged. A static isExit flag with a
 * two-second Timer supports a press-twice gesture that sends the user to the home screen. The
 * lifecycle overrides only call through to the superclass.
 */
package com.bradedex.housekeeper.environment.ui.supplier;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.ui.supplier.messageactivity.MessageActivity;
import com.bradedex.housekeeper.environment.ui.supplier.userinfoactivity.UserinfoActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.WorkBenchAllActivity;
import com.bradedex.housekeeper.utils.StatusBarUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 主界面
 */
public class SupplierIndexActivity extends TabActivity implements View.OnClickListener {
    private TabHost tabhost;
    private TabHost.TabSpec first;
    private TabHost.TabSpec second;
    private TabHost.TabSpec third;
    private Boolean isfinish = false;
    /**
     * Static, so it is shared across instances; it is set true on the first press and reset by a
     * Timer task two seconds later.
     */
    private static Boolean isExit = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_index);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.activity_main_text_color1);
        init();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onClick(View v) {

    }

    private void init() {
        tabhost = getTabHost();
        //将一个tab分为3个部分
        first = tabhost.newTabSpec("1");
        second = tabhost.newTabSpec("2");
        third = tabhost.newTabSpec("3");
        first.setIndicator(createContent("工作台", R.drawable.main_tab_1));
        second.setIndicator(createContent("消息", R.drawable.main_tab_2));
        third.setIndicator(createContent("个人中心", R.drawable.main_tab_3));
        //导航页宫格的跳转页面
        first.setContent(new Intent(this, WorkBenchAllActivity.class));
        //添加动态页面第二个标签跳转到的页面
        second.setContent(new Intent(this, MessageActivity.class));
        third.setContent(new Intent(this, UserinfoActivity.class));
        // Any exception while adding the tabs or selecting the first is swallowed, leaving the
        // host with whatever tabs were added before the failure.
        try {
            tabhost.addTab(first);
            tabhost.addTab(second);
            tabhost.addTab(third);
            tabhost.setCurrentTab(0);

        } catch (Exception e) {

        }
        // Installed after setCurrentTab(0), so the initial selection never reaches tabChanged.
        tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                tabChanged(tabId);
            }
        });

    }

    private View createContent(String text, int imgId) {
        // Inflated with a null parent and attachToRoot false, so the view comes back detached and
        // setIndicator can place it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tabwidget, null, false);
        TextView name = (TextView) view.findViewById(R.id.tv_name);
        ImageView img = (ImageView) view.findViewById(R.id.img_name);
        name.setText(text);
        img.setBackgroundResource(imgId);
        return view;
    }

    private void tabChanged(String tag) {
        if (tag.equals("1")) {
            tabhost.setCurrentTabByTag("1");
        } else if (tag.equals("2")) {
            tabhost.setCurrentTabByTag("2");
        } else if (tag.equals("3")) {
            tabhost.setCurrentTabByTag("3");
        }

    }

    /**
     * The first call shows a toast and arms isExit. A second call within two seconds launches the
     * home-screen intent and leaves this activity running. The Timer task runs on a background
     * thread and only resets the flag.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, getString(R.string.activity_main_text_drop_out), Toast.LENGTH_SHORT).show();
            Timer tExit = null;
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_MAIN);  //隐式跳转
            intent.addCategory(Intent.CATEGORY_HOME);  //打开桌面
            startActivity(intent);
        }
    }

    protected void myToast(String txt) {
        Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
    }

}
