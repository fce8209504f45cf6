/*
 * Shows a paged list of stock-in and stock-out records that can be filtered by three drop-downs:
 * classify, operation and status. The code picked for each filter is kept in classifys, operations
 * and statuss. Tapping a filter header opens a PopupWindow of options, and picking one saves its
 * index and code, resets currentpage to 1 and calls request_Data. Pull-to-refresh clears all three
 * codes and goes back to page 1, while load-more moves currentpage up by one. Tapping a row opens
 * the record detail screen for a result, passing the row's item as "bean".
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.EquipmentListAdapter;
import com.bradedex.housekeeper.environment.adapter.ListViewAdapter;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;

import www.jinke.com.library.utils.ToastUtils;

public class EquipmentListActivity extends BaseActivity implements View.OnClickListener,
        EquipmentListAdapter.ClickListener {

    /**
     * A new popup is built on every showPopuwindow call, and the item listener dismisses the one
     * shown last.
     */
    private PopupWindow pop_micro;
    private EquipmentListAdapter adapter;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.operation)
    TextView operation;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.output_listivew)
    ListView outputListivew;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;

    /**
     * The row that ListViewAdapter highlights in the open popup, loaded from the matching saved
     * index before each popup is built.
     */
    private int check_position1 = 0;
    //弹窗的内容
    private ArrayList<OperatorBean> classifyList = new ArrayList<>();
    private ArrayList<OperatorBean> operationList = new ArrayList<>();
    private ArrayList<OperatorBean> statusList = new ArrayList<>();
    //筛选条件
    private String classifys = "";
    /**
     * An empty string means no filter, which matches the empty idname of each list's first "不限"
     * option.
     */
    private String operations = "";
    private String statuss = "";

    private int position = -1;
    /**
     * Starts at 1, and every path except load-more resets it to 1.
     */
    private int currentpage = 1;
    private int size = 10;
    /**
     * Request code passed when the detail screen is opened for a result.
     */
    private int requestcode = 1002;

    /**
     * Saved index per filter, copied into check_position1 when its popup reopens so the previous
     * choice stays highlighted; 0 is the "不限" entry.
     */
    private int classifyposition=0;
    private int operationposition=0;
    private int statusposition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initListener() {
        // The retry button and the load-fail layout both restart from page 1 with the current
        // filters kept.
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
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends the loading indicator after a 1000 ms delay, whatever happens in the
                // request.
                smart_layout.finishLoadMore(1000);
                // For example, two load-mores starting from page 1 leave currentpage at 3.
                currentpage++;
                request_Data();
            }
        });
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smart_layout.finishRefresh(1000);
                // Refresh drops all three filter codes, so the next request_Data call runs
                // unfiltered from page 1.
                classifys = "";
                statuss = "";
                operations = "";
                classifyposition=0;
                operationposition=0;
                statusposition=0;
                currentpage = 1;
                request_Data();
            }
        });
        //点击跳转到详情
        outputListivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The cast needs adapter items to be Serializable, and a non-Serializable item
                // throws ClassCastException here.
                bundle.putSerializable("bean", (Serializable) adapter.getItem(position));
                CommonUtil.gotoActivityWithDataForResult(EquipmentListActivity.this, Consumable_Record_DetailActivity.class, bundle, requestcode, false);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment_list;
    }

    @Override
    protected void initView() {
        setTitle("出入库记录表");
        showBackwardViewIco(R.drawable.back_image);
        // Listeners are attached before initData makes the first request_Data call.
        initListener();
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        initData();
    }

    private void initData() {
        // The activity is passed as both context and ClickListener, so the adapter's record and
        // managers callbacks land in this class.
        adapter = new EquipmentListAdapter(this, this);
        outputListivew.setAdapter(adapter);
        // Index 0 of every list is "不限" with an empty idname, meaning no filter; the idname of the
        // picked entry becomes the filter code, so picking "出库" at index 1 sets operations to
        // "ck".
        classifyList.add(new OperatorBean("不限", ""));
        classifyList.add(new OperatorBean("耗材", "no"));
        classifyList.add(new OperatorBean("设备", "yes"));
        operationList.add(new OperatorBean("不限", ""));
        operationList.add(new OperatorBean("出库", "ck"));
        operationList.add(new OperatorBean("入库", "rk"));
        statusList.add(new OperatorBean("不限", ""));
        statusList.add(new OperatorBean("待审核", "dsh"));
        statusList.add(new OperatorBean("审核通过", "shtg"));
        statusList.add(new OperatorBean("审核不通过", "shbtg"));
        request_Data();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    @OnClick({R.id.classify, R.id.operation, R.id.status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.classify:
                showPopuwindow(classifyList, 0);
                break;
            case R.id.operation:
                showPopuwindow(operationList, 1);
                break;
            case R.id.status:
                showPopuwindow(statusList, 2);
                break;
            default:
                break;
        }
    }

    /**
     * list supplies the options and positions selects which saved index and filter code this popup
     * reads and writes. Any other value leaves check_position1 as it was and changes no filter.
     */
    private void showPopuwindow(final ArrayList<OperatorBean> list, final int positions) {
        switch (positions) {
            case 0:
                check_position1 = classifyposition;
                break;
            case 1:
                check_position1 = operationposition;
                break;
            case 2:
                check_position1 = statusposition;
                break;
        }
        View contentview_micro = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        // Full screen width and only as tall as its content.
        pop_micro = new PopupWindow(contentview_micro, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置popwindow的背景
        pop_micro.setBackgroundDrawable(dw);
        pop_micro.setFocusable(true);
        // 设置popwindow出现和消失动画
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        // All three popups drop down below the operation header, whichever header was tapped.
        pop_micro.showAsDropDown(operation);
        ListView listView = (ListView) contentview_micro.findViewById(R.id.lv_pop);
        ListViewAdapter listViewAdapter = new ListViewAdapter(this, list, check_position1);
        listView.setAdapter(listViewAdapter);
        listViewAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping index 2 in the status popup sets statusposition to 2 and
                // statuss to "shtg".
                check_position1 = position;
                switch (positions) {
                    case 0:
                        classifyposition=position;
                        classifys = list.get(position).getIdname();
                        break;
                    case 1:
                        operationposition=position;
                        operations = list.get(position).getIdname();
                        break;
                    case 2:
                        statusposition=position;
                        statuss = list.get(position).getIdname();
                        break;
                }
                // Any filter change restarts from page 1 before the request and closes the popup.
                currentpage = 1;
                request_Data();
                pop_micro.dismiss();
            }
        });
    }

    @Override
    public void record(int position) {
        // Only shows a toast; the position is not used.
        ToastUtils.show(this,"处理记录");
    }

    @Override
    public void managers(int position) {
        ToastUtils.show(this,"设备管理");
    }

    @Override
    public void onItemClick(int position) {
        
    }

    private void request_Data() {
    }
}
