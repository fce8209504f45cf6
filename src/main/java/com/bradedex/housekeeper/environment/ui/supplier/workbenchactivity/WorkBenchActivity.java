/*
 * Shows a supplier workbench: a grid of five fixed entries and a label with the current project
 * name. initData builds the entries and fills the grid. initListener links the project label to
 * the project-selection screen and links each grid entry to its screen by matching the entry's
 * label text. onResume reloads the stored user, so the label shows any project chosen on the
 * selection screen once the user returns.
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

public class WorkBenchActivity extends BaseActivity {
    /**
     * Set from the user's left org id on every onResume.
     */
    private String projectId;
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

    private String projectid;

    private WorkBenchAdapter workBenchAdapter;
    /**
     * The list order is the order shown in the grid. Clicks are resolved by label, not by
     * position, so reordering entries does not change where each one leads.
     */
    private List<WorkBenchBean> workBenchBeanList;

    /**
     * Cached user record; replaced on every onResume.
     */
    private UserInfo userInfo;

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
        return null;
    }

    @Override
    protected void initView() {
        initData();
        initListener();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the user again each time the activity comes back to the foreground, so a project
        // picked in RegisterFirmActivity appears without a restart.
        userInfo = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        txProjectSwitch.setText(userInfo.getLeftOrgName());
    }

    private void initData() {
        userInfo = CommonlyUtils.getUserInfo(this);
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        workBenchAdapter = new WorkBenchAdapter(this);
        workBenchBeanList = new ArrayList<>();

        // Each label also serves as a dispatch key. It must match a case in the item-click switch
        // exactly, or tapping the tile does nothing.
        WorkBenchBean workBenchBean = new WorkBenchBean("入库", R.drawable.icon_storage);
        WorkBenchBean workBenchBean2 = new WorkBenchBean("出库", R.drawable.icon_putstorage);
        WorkBenchBean workBenchBean3 = new WorkBenchBean("设备归还", R.drawable.icon_return);
        WorkBenchBean workBenchBean4 = new WorkBenchBean("报修", R.drawable.icon_repairs);
        WorkBenchBean workBenchBean5 = new WorkBenchBean("出入库记录", R.drawable.icon_record);

        workBenchBeanList.add(workBenchBean);
        workBenchBeanList.add(workBenchBean2);
        workBenchBeanList.add(workBenchBean3);
        workBenchBeanList.add(workBenchBean4);
        workBenchBeanList.add(workBenchBean5);

        workBenchAdapter.setData(workBenchBeanList);
        rvCommitManager.setAdapter(workBenchAdapter);
    }

    private void initListener() {
        txProjectSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection screen opens only when there is a network connection; otherwise a
                // short net_error toast is shown.
                if (NetWorksUtils.isConnected(WorkBenchActivity.this)) {
                    Intent intentChoose = new Intent();
                    intentChoose.setClass(WorkBenchActivity.this, RegisterFirmActivity.class);
                    // Both extras are passed as strings: firmSelect "1" and flag "4".
                    intentChoose.putExtra("firmSelect", "1");
                    intentChoose.putExtra("flag", "4");
                    startActivity(intentChoose);
                } else {
                    ToastUtils.showShort(R.string.net_error);
                }
            }
        });

        rvCommitManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns Object, so this cast depends on the adapter holding only
                // WorkBenchBean items.
                WorkBenchBean item1 = (WorkBenchBean) workBenchAdapter.getItem(position);
                String name = item1.getName();
                // Dispatches on the label text. For example, tapping the tile labelled 出库 opens
                // Equipment_InventoryActivity, and an unknown label falls to the empty default.
                switch (name) {
                    case "出库":
                        CommonUtil.gotoActivity(WorkBenchActivity.this, Equipment_InventoryActivity.class, false);
                        break;
                    case "入库":
                        CommonUtil.gotoActivity(WorkBenchActivity.this, StorageActivity.class, false);
                        break;
                    case "设备归还":
                        CommonUtil.gotoActivity(WorkBenchActivity.this, EquipmenUnreturnedActivity.class, false);
                        break;
                    case "报修":
                        CommonUtil.gotoActivity(WorkBenchActivity.this, RepairsActivity.class, false);
                        break;
                    case "出入库记录":
                        CommonUtil.gotoActivity(WorkBenchActivity.this, OutPutRecordActivity.class, false);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private int check_position1 = 0;
    private PopupWindow pop_micro;

}
