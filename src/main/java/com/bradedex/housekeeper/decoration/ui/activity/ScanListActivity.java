/*
 * Shows the list of inspection items for either a patrol or a facade patrol, chosen by the isOut
 * extra. initView reads that mode, sets the title bar and asks the presenter for data. The
 * presenter answers through onGetDataSuccess, which rebuilds the list and toggles between content
 * and the failure layout. Row taps and the start button both go back to presenter.checkPoint with
 * the remembered position, and results returned under REQUEST_CODE are handed to
 * presenter.parseIntentResult. onRestart reloads the data each time the screen comes back to the
 * front.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.decoration.adapter.ScanListAdapter;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.decoration.contract.ScanListContract;
import com.bradedex.housekeeper.decoration.presenter.ScanListPresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.StringUtils;

import java.net.URLEncoder;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.PreferencesUtils;
import www.jinke.com.library.widget.NavigationView;

//扫一扫
public class ScanListActivity extends BaseActivity<ScanListContract.DataView, ScanListPresenter> implements ScanListContract.DataView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.titleBar)
    NavigationView titleBar;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.common_loading_fail_layout)
    View common_loading_fail_layout;

    //当前点击位置是第几个，方便点击查看后进行改变
    private int clickPosition;
    //数据
    private PartoIndexBean partoIndexBean;
    /**
     * Only results carrying this request code and RESULT_OK are passed on in onActivityResult.
     */
    public static final int REQUEST_CODE = 17;
    //判断是巡查还是外立面巡查  0为巡查，非0为外立面
    private int isOut;
    private ScanListAdapter scanListAdapter;

    private UserInfo userInfo;

    @Override
    protected void initView() {

        // Read once here; addNewPlan stops with a toast if this is still null.
        userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());

        Intent intent = this.getIntent();
        // A missing intent or a missing extra both fall back to 0, the plain patrol mode.
        if (intent != null) {
            if (intent.hasExtra("isOut")) {
                isOut = intent.getIntExtra("isOut", 0);
            } else {
                isOut = 0;
            }
        } else {
            isOut = 0;
        }


        // Only the non-zero mode shows the add-plan button in the title bar.
        if (isOut == 0) {
            titleBar.setTitle(getResources().getString(R.string.zx_zxxc));
        } else {
            titleBar.setTitle(getResources().getString(R.string.zx_wlmxc));
            //添加计划添加
            titleBar.setSaveColor(getResources().getColor(R.color.red_d714));
            titleBar.setSaveVISIBLE(View.VISIBLE);
            titleBar.setSave(getResources().getString(R.string.add_new_plan));
            //点击回调监听
            titleBar.setOnNavigationSave(new NavigationView.OnNacigationSaveCallback() {
                @Override
                public void onSaveBackClick() {

                    addNewPlan();

                }
            });
        }
        //点击回调监听
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                ScanListActivity.this.finish();
            }
        });
        //初始化数据
        presenter.initNetData(isOut);
    }

    /**
     * Joins the roles saved under "workBench" into comma lists of codes and names, builds a page
     * address from the user's fields and those lists, then opens AddNewPlanActivity.
     */
    private void addNewPlan() {

        //跳到添加计划界面
        LoginInfo info = GsonUtils.parseFromJson(PreferencesUtils.getString(ScanListActivity.this, "workBench"), LoginInfo.class);

        String roleCodes = "";
        String commitNames = "";

        // For roles [A, B, C] the codes become "A,B,C,", trimmed below to "A,B,C"; a single role
        // gives "A" with no comma; no roles leaves both strings empty.
        if (info != null && info.getRoles() != null) {
            if (info.getRoles().size() == 1) {
                roleCodes += info.getRoles().get(0).getRoleCode();
                commitNames += info.getRoles().get(0).getRoleName();
            } else if (info.getRoles().size() > 1) {
                roleCodes = info.getRoles().get(0).getRoleCode() + ",";
                commitNames = info.getRoles().get(0).getRoleName() + ",";
                for (int i = 1; i < info.getRoles().size(); i++) {
                    roleCodes = roleCodes + info.getRoles().get(i).getRoleCode() + ",";
                    commitNames = commitNames + info.getRoles().get(i).getRoleName() + ",";
                }
            }
            //最后一个都有","去除末尾的
            if (roleCodes.endsWith(",")) {
                roleCodes = roleCodes.substring(0, roleCodes.length() - 1);
            }
            //最后一个都有","去除末尾的
            if (commitNames.endsWith(",")) {
                commitNames = commitNames.substring(0, commitNames.length() - 1);
            }
        }

        String url = "";
        if (userInfo == null) {
            onShowToast("获取用户信息失败");
            return;
        }
        // Each value goes through URLEncoder as UTF-8, and any exception leaves url empty, so the
        // check below shows a toast and stops.
        try {
            url = Constant.decorationWeb + "addCheckPlan.html?projectId=" + URLEncoder.encode(userInfo.getLeftOrgId(), "UTF-8") + "&patrolUserId="
                    + URLEncoder.encode(userInfo.getUserId(), "UTF-8") + "&patrolUserName=" + URLEncoder.encode(userInfo.getUserName(), "UTF-8")
                    + "&projectName=" + URLEncoder.encode(userInfo.getLeftOrgName(), "UTF-8") + "&patrolPhone=" + URLEncoder.encode(userInfo.getMobile(), "UTF-8")
                    + "&handleState=" + URLEncoder.encode(commitNames, "UTF-8") + "&role=" + URLEncoder.encode(roleCodes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (StringUtils.isEmpty(url)) {
            onShowToast("获取链接为空");
            return;
        }

        startActivity(new Intent(ScanListActivity.this, AddNewPlanActivity.class));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads with the same mode whenever the activity comes back, so changes made on the next
        // screen appear in the list.
        presenter.getData(isOut);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_list;
    }

    @Override
    public ScanListPresenter initPresenter() {
        return new ScanListPresenter();
    }

    /**
     * Called by the presenter with new data; a new adapter and layout manager are built on every
     * call, replacing any earlier ones.
     */
    @Override
    public void onGetDataSuccess(PartoIndexBean partoIndexBean) {

        this.partoIndexBean = partoIndexBean;
        //创建适配器
        scanListAdapter = new ScanListAdapter(this, partoIndexBean, isOut);
        //初始化布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        recycler_view.setLayoutManager(linearLayoutManager);
        //设置适配器
        recycler_view.setAdapter(scanListAdapter);
        //添加item点击监听事件
        scanListAdapter.setListener(new ScanListAdapter.chooseListener() {
            @Override
            public void onChoose(int position) {

                clickPosition = position;
                // Type 0 marks a row tap; the start button sends type 1 with the same position and
                // data.
                presenter.checkPoint(0, clickPosition, ScanListActivity.this.partoIndexBean, ScanListActivity.this);
            }
        });

        //显示和隐藏界面
        if (partoIndexBean != null && partoIndexBean.getPartolList() != null && partoIndexBean.getPartolList().size() > 0) {
            rl_content.setVisibility(View.VISIBLE);
            common_loading_fail_layout.setVisibility(View.GONE);
        } else {
            rl_content.setVisibility(View.GONE);
            common_loading_fail_layout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tv_start})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // partoIndexBean is still null if this is pressed before the first load has
                // finished.
                presenter.checkPoint(1, clickPosition, partoIndexBean, this);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            presenter.parseIntentResult(isOut, ScanListActivity.this, data, partoIndexBean);
        }
    }

}
