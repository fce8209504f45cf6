/*
 * Shows a grid with two fixed work-bench entries and the name of the user's current organisation,
 * and opens the matching management screen when an entry is tapped. initView first fills the grid
 * data and then wires the listeners. onResume reads the stored user info again each time the
 * fragment comes back to the foreground, so a project chosen on RegisterFirmActivity shows in the
 * header text. Tapping the header opens that selection screen only when the network is connected;
 * otherwise a short error toast appears.
 */
package com.bradedex.housekeeper.environment.ui.supplier.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.WorkBenchAllAdapter;
import com.bradedex.housekeeper.environment.bean.WorkBenchBean;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.ConsumableManagerActivity;
import com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity.EquipmentManagerActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.NetWorksUtils;

public class WorkBenchAllFragment extends BaseFragmentV4  {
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


    private PopupWindow pop_micro;
    private int check_position1 = 0;
    /**
     * Loaded from CommonlyUtils both in initData and in every onResume; the later read replaces
     * the earlier one.
     */
    private UserInfo userInfo;

    private String projectId;
    private String projectid;
    /**
     * Holds the same items as workBenchBeanList; the item click handler reads entries back through
     * this adapter by position.
     */
    private WorkBenchAllAdapter WorkBenchAllAdapter;
    private List<WorkBenchBean> workBenchBeanList;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again here, not only in initData, so that an organisation changed on another screen
        // is shown when the user returns.
        userInfo = CommonlyUtils.getUserInfo(mActivity);

        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;

        txProjectSwitch.setText(userInfo.getLeftOrgName());

    }
    private void initData() {
        userInfo = CommonlyUtils.getUserInfo(mActivity);
        txProjectSwitch.setText(userInfo.getLeftOrgName());

        WorkBenchAllAdapter = new WorkBenchAllAdapter(mActivity);
        workBenchBeanList = new ArrayList<>();

        // The label strings also act as keys: the item click handler switches on getName(), so
        // renaming one here without changing its matching case leaves that tile doing nothing.
        WorkBenchBean workBenchBean = new WorkBenchBean("耗材管理", R.drawable.icon_consumable_manager);
        WorkBenchBean workBenchBean1 = new WorkBenchBean("设备管理", R.drawable.icon_equipment_manager);

        workBenchBeanList.add(workBenchBean);
        workBenchBeanList.add(workBenchBean1);

        WorkBenchAllAdapter.setData(workBenchBeanList);
        rvCommitManager.setAdapter(WorkBenchAllAdapter);
    }

    private void initListener() {
        txProjectSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same firmSelect "1" and flag "4" extras that MessageActivity uses for
                // its header, so both screens open the selection screen the same way.
                if (NetWorksUtils.isConnected(mActivity)) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, RegisterFirmActivity.class);
                    intent.putExtra("firmSelect", "1");
                    intent.putExtra("flag", "4");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(R.string.net_error);
                }

            }
        });


        // Looks up the tapped position in the adapter and dispatches on the entry's name. A name
        // that matches neither case falls through without navigating. Both screens are opened with
        // false as the third argument.
        rvCommitManager.setOnItemClickListener((adapterView, view, i, l) -> {
            String name = ((WorkBenchBean) WorkBenchAllAdapter.getItem(i)).getName();
            switch (name) {
                case "耗材管理":
                    CommonUtil.gotoActivity(mActivity, ConsumableManagerActivity.class, false);
                    break;
                case "设备管理":
                    CommonUtil.gotoActivity(mActivity, EquipmentManagerActivity.class, false);
                    break;
            }
        });
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_bench;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
