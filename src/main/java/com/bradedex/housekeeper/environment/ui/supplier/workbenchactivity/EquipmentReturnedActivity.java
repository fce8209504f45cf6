/*
 * Shows a paged, filterable list of returned-equipment records fetched from the server, and opens
 * a record's detail screen when a row is tapped. initView creates the adapter and fills the filter
 * options, then initData sets projectId and sends the first request, and only after that are the
 * listeners attached. Every reload path sets currentpage back to 1 before calling request_Data:
 * the button, the failure layout, pull-to-refresh, a filter choice and a successful detail result.
 * Load-more instead increments currentpage. request_Data posts currentpage, size, projectId and
 * status, and its callback replaces the adapter's data on page 1 or appends to it on later pages.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.EquipmenAdapter;
import com.bradedex.housekeeper.environment.adapter.ListViewAdapter;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
import com.bradedex.housekeeper.environment.bean.OutPutBean;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

public class EquipmentReturnedActivity extends BaseActivity {

    @BindView(R.id.tx_project_switch)
    TextView txProjectSwitch;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.environment_listivew)
    ListView environment_listivew;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.tv_button)
    TextView tv_button;

    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;

    /**
     * Created in initView before the first request, because the response callback reads and writes
     * it.
     */
    private EquipmenAdapter adapter;
    /**
     * Scratch buffer for a single response: request_Data clears it, and the callback fills it with
     * only that page's rows before handing it to the adapter.
     */
    private List<OutPutBean.DataBean.InoutBean> list = new ArrayList<>();
    /**
     * One-based page index sent to the server; every reset path sets it to 1.
     */
    private int currentpage = 1;
    /**
     * Page size sent with each request.
     */
    private int size = 10;
    private String projectId;
    private PopupWindow pop_micro;
    private int check_position1 = 0;

    /**
     * Filter choices shown in the popup, each a label paired with the id name that becomes status;
     * the first entry's id name is empty.
     */
    private ArrayList<OperatorBean> disabledList = new ArrayList<>();

    /**
     * Sent as the status parameter; an empty value is the same one that pull-to-refresh restores.
     */
    private String status = "";

    /**
     * Matched in onActivityResult so that only results from the detail screen trigger a reload.
     */
    private int requestcode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已还记录");
        showBackwardViewIco(R.drawable.back_image);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment_returned;
    }

    private void initListener() {
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentpage = 1;
                request_Data();
            }
        });
        rl_loadingFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentpage = 1;
                request_Data();
            }
        });

        environment_listivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Bundle b = new Bundle();
                // The cast requires the adapter's items to implement Serializable, otherwise the
                // tap throws ClassCastException.
                b.putSerializable("bean", (Serializable) adapter.getItem(position));
                b.putBoolean("isunreturn", false);
                CommonUtil.gotoActivityWithDataForResult(EquipmentReturnedActivity.this, EquipmentUnreturnDetailActivity.class, b, requestcode, false);
            }
        });

        txProjectSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopuwindow();
            }
        });
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Stops the load-more animation after a fixed 1000 ms delay, whether or not the
                // request has finished.
                smart_layout.finishLoadMore(1000);
                currentpage++;
                request_Data();
            }
        });
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smart_layout.finishRefresh(1000);
                // Pull-to-refresh also drops any filter chosen in the popup, so page 1 is fetched
                // unfiltered.
                status = "";
                check_position1 = 0;
                currentpage = 1;
                request_Data();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the detail screen returns RESULT_OK; a cancelled detail
        // screen leaves the list as it is.
        if (requestCode == requestcode && resultCode == RESULT_OK) {
            currentpage = 1;
            request_Data();
        }
    }

    @Override
    protected void initView() {
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        adapter = new EquipmenAdapter(this, false);
        environment_listivew.setAdapter(adapter);

        // Order matters: the popup index i maps straight to disabledList.get(i), so index 0
        // selects the empty status.
        disabledList.add(new OperatorBean("不限", ""));
        disabledList.add(new OperatorBean("待审核", "dsh"));
        disabledList.add(new OperatorBean("审核通过", "shtg"));
        disabledList.add(new OperatorBean("审核不通过", "shbtg"));
        // initData fires the request first, and the listeners are wired afterwards.
        initData();
        initListener();
    }

    private void initData() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        String orgid = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(orgid) ? userInfo.getLeftOrgId() : orgid;
        request_Data();
    }

    private void request_Data() {
        // Clearing here means the callback's list holds only the page just fetched, which
        // addDataBottom then appends to the rows already shown.
        if (list != null)
            list.clear();
        UserInfo userInfo = CommonlyUtils.getUserInfo(EquipmentReturnedActivity.this);
        // Switches the shared loading layout to state 3 until the callback picks state 0, 1 or 2.
        showCommonLoadingLayout(3);
        OkGo.<String>post(Constant.environment + "appController/supplier/inoutList")
                .params("type", "yes")
                .params("userid", userInfo.getUserId())
                .params("currentpage", currentpage)
                .params("size", size)
                .params("pid", projectId)
                .params("ctype", "yes")
                .params("operator", "sbgh")
                .params("status", status)
                .cacheMode(CacheMode.NO_CACHE)
                .params("isrevert", "yes")
                .execute(new StringCallback() {
                    @Override

                    public void onSuccess(String response, Call call, okhttp3.Response response11) {
                        try {
                            Log.e("wjx", response);
                            OutPutBean outPutBean = GsonUtils.parseFromJson(response, OutPutBean.class);
                            // Only the first data element's inout rows are used; any null or empty
                            // level leaves list empty and drops into the no-data branch.
                            if (outPutBean.getData() != null && outPutBean.getData().size() > 0 && outPutBean.getData().get(0) != null && outPutBean.getData().get(0).getInout() != null) {
                                list.addAll(outPutBean.getData().get(0).getInout());
                            }
                            // An empty page on page 1 clears the adapter. On a later page the
                            // adapter keeps its rows, and only the toast appears.
                            if (list.size() < 1) {
                                if (currentpage <= 1) adapter.setData(list);
                                ToastUtil.toast(EquipmentReturnedActivity.this, "暂无更多数据");
                                // The state is chosen from what the adapter already shows: 0 if it
                                // still has rows, otherwise 1. For example, an empty page 3 after
                                // 20 rows gives 0.
                                showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                                return;
                            }
                            if (currentpage <= 1) {
                                adapter.setData(list);
                            } else {
                                // The count is captured before appending so that the list scrolls
                                // to the first new row. For example, with 10 rows shown, page 2 is
                                // appended and the selection moves to index 10.
                                int position = adapter.getCount();
                                adapter.addDataBottom(list);
                                environment_listivew.setSelection(position);
                            }
                            showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                        } catch (Exception e) {
                            // Parse failures or an unexpected response shape land here and show
                            // state 2 with Common.errorStr.
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(EquipmentReturnedActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        // Dismisses any dialog the base class may show, then switches to the
                        // failure state, whose layout retries from page 1 when tapped.
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(EquipmentReturnedActivity.this, "网络错误");

                    }
                });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * A new PopupWindow is inflated on every tap and anchored below txProjectSwitch.
     */
    private void showPopuwindow() {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        pop_micro = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0x0000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        pop_micro.setBackgroundDrawable(dw);
        // 设置SelectPicPopupWindow弹出窗体可点击
        pop_micro.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(txProjectSwitch);

        ListView lv_pop = (ListView) contentView.findViewById(R.id.lv_pop);
        // Receives the last chosen index so that the list can reflect the current filter.
        final ListViewAdapter listViewAdapter = new ListViewAdapter(EquipmentReturnedActivity.this, disabledList, check_position1);
        lv_pop.setAdapter(listViewAdapter);
        listViewAdapter.notifyDataSetChanged();
        lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                check_position1 = i;
                // Stores the chosen option's id name as the status filter and reloads from page 1.
                // For example, i = 2 sends "shtg".
                status = disabledList.get(i).getIdname();
                pop_micro.dismiss();
                currentpage = 1;
                request_Data();
            }
        });
    }

}
