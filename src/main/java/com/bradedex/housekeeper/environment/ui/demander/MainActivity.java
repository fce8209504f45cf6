/*
 * Shows a paged list of pending environment messages fetched from the server, filtered by an
 * operator code the user picks from a popup. request_Data is the single loader: it reads the
 * current user and saved roles, posts the page number, page size and filter, then either replaces
 * or appends adapter rows. Pull-to-refresh, load-more, the filter popup, the retry views, onResume
 * and results from detail screens all reset or advance currentpage before calling it. Tapping a
 * row opens an audit screen or one of two detail screens for a result.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.EnvironmentBacklogAdapter;
import com.bradedex.housekeeper.environment.adapter.ListViewAdapter;
import com.bradedex.housekeeper.environment.bean.EnvironmentBean;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
import com.bradedex.housekeeper.environment.ui.assessment.AssessmentAuditActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.PreferencesUtils;
import www.jinke.com.library.utils.ToastUtils;

public class MainActivity extends BaseActivity {

    @BindView(R.id.environment_listivew)
    ListView environment_listivew;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    private List<EnvironmentBean.DataBean> list = new ArrayList<>();
    /**
     * One-based page index sent as "currentpage"; every full reload resets it to 1 and only
     * load-more increments it.
     */
    private int currentpage = 1;
    /**
     * Page size sent with each request.
     */
    private int size = 20;
    private EnvironmentBacklogAdapter adapter; // 列表适配器
    private PopupWindow pop_micro;
    /**
     * Request code for every detail screen started from a row; onActivityResult reloads only when
     * it comes back with this code.
     */
    private int onRequestCode = 1001;
    /**
     * Filter choices shown in the popup, filled by initData.
     */
    private ArrayList<OperatorBean> operatorList = new ArrayList<>();
    /**
     * Filter code sent as "operator"; it changes only when a popup entry is picked and stays for
     * later pages and reloads.
     */
    private String operator = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    //设置监听器
    private void initListener() {
        // Both the text button and the loading-failure layout restart from page 1, so they act as
        // retry.
        status.setOnClickListener((v) -> {
            //选择类型
                showPopuwindow(operatorList);
        });
        tv_button.setOnClickListener((v) -> {
            currentpage = 1;
            request_Data();
        });
        rl_loadingFail.setOnClickListener((v) -> {
            currentpage = 1;
            request_Data();
        });
        // Assessment messages pass only their id to the audit screen, while other messages pass
        // the whole bean and are routed by stock catalog.
        environment_listivew.setOnItemClickListener((parent, view, position, id) -> {
            EnvironmentBean.DataBean item = adapter.getItem(position);
            if (item != null) {
                Bundle bundle = new Bundle();
                //评估类消息进入评估审核页面
                if (item.getMessageType().equals("评估")) {
                    bundle.putString("messageId", item.getId());
                    CommonUtil.gotoActivityWithDataForResult(this, AssessmentAuditActivity.class, bundle, onRequestCode, false);
                } else {
                    // A stock catalog matching neither case opens no screen.
                    bundle.putSerializable("bean",item);
                    // 根据类型跳转页面
                    switch (item.getStockCatalog()) {
                        case "耗材":
                            CommonUtil.gotoActivityWithDataForResult(this, EnvironmentBacklogDetailActivity.class, bundle, onRequestCode, false);
                            break;
                        case "设备":
                            CommonUtil.gotoActivityWithDataForResult(this, EnvironmentBacklogDetail_MVPActivity.class, bundle, onRequestCode, false);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished detail screen that returns RESULT_OK triggers a reload from page 1; cancelled
        // or other codes leave the list as it is.
        if (resultCode == RESULT_OK && requestCode == onRequestCode) {
            currentpage = 1;
            request_Data();
        }
    }

    @Override
    protected void initView() {
        // Loading and failure layouts are set up before the first showCommonLoadingLayout call in
        // request_Data.
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        setTitle("环境待办");
        showForwardView("已办记录", true);
        showBackwardViewIco(R.drawable.back_image);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        initListener();
        // The adapter is created here, and the row click listener reads it only when a row is
        // tapped.
        adapter = new EnvironmentBacklogAdapter(this,false);
        environment_listivew.setAdapter(adapter);
        // finishLoadMore(1000) ends the spinner after a fixed delay, not when the request
        // completes; the page then advances by one.
        smart_layout.setOnLoadMoreListener(refreshLayout -> {
            //底部加载更多
            smart_layout.finishLoadMore(1000);
            currentpage++;
            request_Data();
        });

        // Refresh resets to page 1 so the adapter data is replaced rather than appended.
        smart_layout.setOnRefreshListener((refreshLayout) -> {
            smart_layout.finishRefresh(1000);
            currentpage = 1;
            request_Data();
        });

        // The popup reads operatorList when it is opened, so filling it after the listeners is
        // enough.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 whenever the activity returns to the foreground, including
        // right after initView on first start.
        currentpage = 1;
        request_Data();
    }

    /**
     * Each entry pairs a display label with the code sent as the filter; the first entry's code is
     * empty, matching the initial operator value.
     */
    private void initData() {
        operatorList.add(new OperatorBean("全部", ""));
        operatorList.add(new OperatorBean("设备入库", "sbrk"));
        operatorList.add(new OperatorBean("设备出库", "sbck"));
        operatorList.add(new OperatorBean("设备归还", "sbgh"));
        operatorList.add(new OperatorBean("设备退库", "sbtk"));
        operatorList.add(new OperatorBean("报废", "bf"));
        operatorList.add(new OperatorBean("续租", "xz"));
        operatorList.add(new OperatorBean("耗材入库", "hcrk"));
        operatorList.add(new OperatorBean("耗材出库", "hcck"));
        operatorList.add(new OperatorBean("评估", "pg"));
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; the network call is made directly in request_Data.
        return null;
    }

    /**
     * 请求数据
     */
    private void request_Data() {
        UserInfo user = CommonlyUtils.getUserInfo(this);
        Log.i("wjx", user.getUserId() + "useid" + user.getLeftOrgId());
        // The loading layout is shown before the call and replaced in both callbacks.
        showCommonLoadingLayout(3);
        ////获取角色信息
        LoginInfo gsonUtils = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        // Roles from the saved "workBench" login info are sent as a JSON string parameter.
        Gson gson = new Gson();
        String roles = gson.toJson(gsonUtils.getRoles());
        Log.e("roles", roles);
        // The list is cleared on every request, so it holds only the page that arrives in
        // onSuccess.
        list.clear();
        OkGo.post(Constant.environment + "appController/project/messageList")
                .params("type", "no")
                .params("pid", user.getLeftOrgId())
                .params("userid", user.getUserId())
                .params("currentpage", currentpage)
                .params("operator", operator)
                .params("size", size)
                .params("roles", roles)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Log.e("wjx", data);
                            EnvironmentBean environmentBean = GsonUtils.parseFromJson(data, EnvironmentBean.class);
                            // Null or empty data adds nothing, which leads to the "no more data"
                            // toast below.
                            list.clear();
                            if (environmentBean.getData() != null && environmentBean.getData().size() > 0) {
                                list.addAll(environmentBean.getData());
                            }
                            if (list.size() < 1) {
                                ToastUtil.toast(MainActivity.this, "暂无更多数据");
                            }
                            // Page 1 replaces the adapter contents; later pages are appended and
                            // the list jumps to the first new row, e.g. with 20 rows shown, page 2
                            // is appended and the selection becomes index 20.
                            if (currentpage <= 1) {
                                adapter.setData(list);
                            } else {
                                int i = adapter.getCount();
                                adapter.addDataBottom(list);
                                environment_listivew.setSelection(i);
                            }
                            // Passes 0 when the adapter has any rows, otherwise 1.
                            showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);

                        } catch (Exception e) {
                            // Parsing or adapter failures end in the same failure layout as a
                            // network error, with a different toast.
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(MainActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        if (currentpage > 1) {
                            currentpage--;
                        }
                        // Unlike onSuccess, the error path also dismisses the dialog before
                        // showing the failure layout.
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(MainActivity.this, "网络错误");
                    }

                });
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // The forward action opens the done-records screen without expecting a result.
        CommonUtil.gotoActivity(this, EnvironmentDoneActivity.class, false);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * A new popup and adapter are built on every call; the list passed in is operatorList.
     */
    private void showPopuwindow(ArrayList<OperatorBean> list) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.popupwindow_is_micro, null);
        // 设置popwindow弹出窗体的宽：match_parent 高：warp_content
        pop_micro = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置popWindow的背景为空，防止控件的外其他地方点击无效，问题
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A transparent background drawable is set so touches outside the popup dismiss it.
        pop_micro.setBackgroundDrawable(dw);
        // 设置SelectPicPopupWindow弹出窗体可点击，即获取焦点
        pop_micro.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        // The popup is anchored below the status label.
        pop_micro.showAsDropDown(status);

        ListView lv_pop = view.findViewById(R.id.lv_pop);
        ListViewAdapter listViewAdapter = new ListViewAdapter(this, list, 0);
        lv_pop.setAdapter(listViewAdapter);
        listViewAdapter.notifyDataSetChanged();

        // Picking an entry stores its code as the filter, reloads from page 1 and closes the
        // popup.
        lv_pop.setOnItemClickListener((parent, view1, position, id) -> {
            operator = list.get(position).getIdname();
            currentpage = 1;
            request_Data();
            pop_micro.dismiss();
        });
    }
}
