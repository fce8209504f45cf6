/*
 * Shows the equipment-management workbench: a label with the user's current project name and a
 * grid of entry tiles. The grid currently holds one "库存管理" tile, which opens
 * Equipment_InventoryActivity. initView calls initData, which sets the title, hides relative,
 * loads UserInfo and fills the grid adapter, and then calls initListener. Tapping the project
 * label opens RegisterFirmActivity with firmSelect "1" and flag "4" when a network is connected,
 * and shows an error toast otherwise. onResume reloads the user info every time the screen is
 * shown, so the label always shows the latest leftOrgName.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.content.Intent;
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
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.WorkBenchAdapter;
import com.bradedex.housekeeper.environment.bean.WorkBenchBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.NetWorksUtils;

//设备管理
public class EquipmentManagerActivity extends BaseActivity {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tx_project_switch)
    TextView txProjectSwitch;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.rv_commit_manager)
    GridView rvCommitManager;
    @BindView(R.id.tv_commit_manager)
    TextView tvCommitManager;
    private WorkBenchAdapter workBenchAdapter;
    private UserInfo userInfo;
    private PopupWindow pop_micro;

    private int check_position1 = 0;
    private List<WorkBenchBean> workBenchBeanList;

    //项目 projectId
    private String projectId;
    private String projectid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_bench;
    }

    @Override
    protected void initView() {
        // The label and grid are filled before any listener is attached.
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after initView on first show, so the user info is read twice at startup.
        userInfo = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo.getLeftOrgId();
        // projectId takes the user's leftOrgId.
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        txProjectSwitch.setText(userInfo.getLeftOrgName());
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initData() {
        setTitle("设备管理");
        showBackwardViewIco(R.drawable.back_image);
        relative.setVisibility(View.GONE);
        userInfo = CommonlyUtils.getUserInfo(this);
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        workBenchAdapter = new WorkBenchAdapter(this);
        workBenchBeanList = new ArrayList<>();
        // To add a tile, add a bean here and a case with the same name in the switch in
        // initListener.
        workBenchBeanList.add(new WorkBenchBean("库存管理", R.drawable.icon_inventory_manager));
        workBenchAdapter.setData(workBenchBeanList);
        rvCommitManager.setAdapter(workBenchAdapter);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void initListener() {
        txProjectSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the project switch screen is not opened and only a toast is
                // shown.
                if (NetWorksUtils.isConnected(EquipmentManagerActivity.this)) {
                    Intent intent = new Intent();
                    intent.setClass(EquipmentManagerActivity.this, RegisterFirmActivity.class);
                    intent.putExtra("firmSelect", "1");
                    intent.putExtra("flag", "4");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(R.string.net_error);
                }
            }
        });
        rvCommitManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches on the tile's displayed name, so each case label must exactly match
                // the name given to its WorkBenchBean; unknown names do nothing.
                String text_position = ((WorkBenchBean) workBenchAdapter.getItem(position)).getName();
                switch (text_position) {
                    case "库存管理":
                        CommonUtil.gotoActivity(EquipmentManagerActivity.this, Equipment_InventoryActivity.class, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
