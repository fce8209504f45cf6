/*
 * Shows the consumables workbench: a grid of three entries, each of which opens its own screen
 * when tapped. It reuses the shared activity_work_bench layout and hides that layout's relative
 * header. initView fills the grid through initData, then installs the item-click handler, which
 * reads the adapter at tap time. Taps are routed by each item's display name, so the names built
 * in initData must match the case labels in initListener exactly. The user info is loaded in
 * initData and loaded again on every resume.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.WorkBenchAdapter;
import com.bradedex.housekeeper.environment.bean.WorkBenchBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;

public class ConsumableManagerActivity extends BaseActivity {


    @BindView(R.id.tx_project_switch)
    TextView txProjectSwitch;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.rv_commit_manager)
    GridView rvCommitManager;
    @BindView(R.id.tv_commit_manager)
    TextView tvCommitManager;
    /**
     * Loaded again in onResume, so a change made on another screen is picked up when the user
     * returns here.
     */
    private UserInfo userInfo;
    private List<WorkBenchBean> workBenchBeanList;
    private WorkBenchAdapter workBenchAdapter;
    private String projectid;

    private PopupWindow pop_micro;
    private String projectId;
    private int check_position1 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_bench;
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter, so the base class gets null.
        return null;
    }

    @Override
    protected void initView() {
        // initData creates workBenchAdapter, which the click handler set up by initListener reads
        // whenever an item is tapped.
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(ConsumableManagerActivity.this);
        String projectName = userInfo.getLeftOrgId();
        // Both branches give userInfo.getLeftOrgId(), so projectId always ends up equal to the
        // left org id.
        projectId = StringUtils.isEmpty(projectName)?userInfo.getLeftOrgId():projectName;
    }

    private void initData() {
        // The shared layout's relative header is not used by this screen.
        relative.setVisibility(View.GONE);
        setTitle("耗材管理");
        showBackwardViewIco(R.drawable.back_image);
        userInfo = CommonlyUtils.getUserInfo(ConsumableManagerActivity.this);
        workBenchAdapter = new WorkBenchAdapter(this);
        workBenchBeanList = new ArrayList<>();
        // Each name is both the label shown in the grid and the key the click switch matches on.
        WorkBenchBean workBenchBean = new WorkBenchBean("库存管理", R.drawable.icon_inventory_manager);
        WorkBenchBean workBenchBean1 = new WorkBenchBean("入库", R.drawable.icon_storage);
        WorkBenchBean workBenchBean2 = new WorkBenchBean("出入库记录", R.drawable.icon_record);
        workBenchBeanList.add(workBenchBean);
        workBenchBeanList.add(workBenchBean1);
        workBenchBeanList.add(workBenchBean2);
        // The grid shows items in list order: inventory, stock-in, then the in/out record.
        workBenchAdapter.setData(workBenchBeanList);
        rvCommitManager.setAdapter(workBenchAdapter);
    }

    private void initListener() {
        rvCommitManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = ((WorkBenchBean) workBenchAdapter.getItem(position)).getName();
                // A name with no matching case falls through the switch, and the tap does nothing.
                switch (name) {
                    case "库存管理":
                        CommonUtil.gotoActivity(ConsumableManagerActivity.this, ConsumableInventoryListActivity.class, false);
                        break;
                    case "入库":
                        CommonUtil.gotoActivity(ConsumableManagerActivity.this, StorageActivity.class, false);
                        break;
                    case "出入库记录":
                        CommonUtil.gotoActivity(ConsumableManagerActivity.this, OutPutRecordActivity.class, false);
                        break;
                }
            }
        });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // Closes the screen after the base class has handled the back action.
        finish();
    }
}
