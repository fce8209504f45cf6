/*
 * A workbench screen: a header showing the current organisation name and a two-tile grid for
 * consumable and equipment management. initView fills the grid and then attaches the click
 * listeners. Tapping the header opens RegisterFirmActivity when a network is available, and
 * tapping a tile opens the activity matched to that tile's label. onResume re-reads the stored
 * user info each time the screen returns to the front, so the header tracks whatever organisation
 * is saved at that moment.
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
import com.bradedex.housekeeper.environment.adapter.WorkBenchAllAdapter;
import com.bradedex.housekeeper.environment.bean.WorkBenchBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.NetWorksUtils;

public class WorkBenchAllActivity extends BaseActivity {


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
    private UserInfo userInfo;
    private String projectId, projectid;
    /**
     * Tile list in display order; the grid adapter is handed this list in initData.
     */
    private List<WorkBenchBean> workBenchBeanList;
    private WorkBenchAllAdapter WorkBenchAllAdapter;
    private PopupWindow pop_micro;
    private int check_position1 = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // initData creates the adapter that the item-click listener reads when a tile is tapped.
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, not only in initData, so the header reflects user info that
        // changed while another screen was open.
        userInfo = CommonlyUtils.getUserInfo(WorkBenchAllActivity.this);
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        txProjectSwitch.setText(userInfo.getLeftOrgName());

    }

    private void initData() {
        userInfo = CommonlyUtils.getUserInfo(WorkBenchAllActivity.this);
        // The label is also set here, so it is filled even before the first onResume runs.
        txProjectSwitch.setText(userInfo.getLeftOrgName());

        WorkBenchAllAdapter = new WorkBenchAllAdapter(WorkBenchAllActivity.this);
        workBenchBeanList = new ArrayList<>();
        // These label strings serve two purposes: they are the displayed text and the keys of the
        // switch in onItemClick. Renaming a tile here means changing the matching case label too,
        // or taps on it do nothing.
        WorkBenchBean consumableManager = new WorkBenchBean("耗材管理", R.drawable.icon_consumable_manager);
        WorkBenchBean equipmentManager = new WorkBenchBean("设备管理", R.drawable.icon_equipment_manager);

        workBenchBeanList.add(consumableManager);
        workBenchBeanList.add(equipmentManager);

        WorkBenchAllAdapter.setData(workBenchBeanList);
        rvCommitManager.setAdapter(WorkBenchAllAdapter);

    }

    private void initListener() {
        txProjectSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline, only a short error toast is shown and no screen is started.
                if (NetWorksUtils.isConnected(WorkBenchAllActivity.this)) {
                    //判断当前是否有网络,所需要得业务逻辑

                    Intent intent = new Intent();
                    intent.setClass(WorkBenchAllActivity.this, RegisterFirmActivity.class);
                    // Both extras are passed as strings, "1" and "4"; RegisterFirmActivity decides
                    // what they mean.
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

                // Grid positions follow list order: position 0 is the consumable tile and position
                // 1 is the equipment tile.
                WorkBenchBean workBenchBean = (WorkBenchBean) WorkBenchAllAdapter.getItem(position);
                String name = workBenchBean.getName();

                // A name matching neither case falls through without starting anything.
                switch (name) {
                    case "耗材管理":

                        CommonUtil.gotoActivity(WorkBenchAllActivity.this, ConsumableManagerActivity.class, false);
                        break;

                    case "设备管理":
                        CommonUtil.gotoActivity(WorkBenchAllActivity.this, EquipmentManagerActivity.class, false);

                        break;

                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_bench;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }
}
