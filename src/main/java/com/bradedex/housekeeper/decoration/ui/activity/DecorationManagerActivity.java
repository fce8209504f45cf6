/*
 * Shows a workbench of module tiles, received in the launching intent, and routes a tap on each
 * tile to a screen or action. initView splits the entries by plate code into two four-column grids
 * that share one tile layout and one click rule. click dispatches on the plate code: some routes
 * first ask for storage permission or Bluetooth, and one goes through the presenter, which answers
 * through onIndoorPatrolList or onIndoorPatrolListError. The Bluetooth route uses request code
 * 1313, started in initBluetooth and handled in onActivityResult.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.decoration.bean.DecorationManageBean;
import com.bradedex.housekeeper.decoration.contract.DecorationManageContract;
import com.bradedex.housekeeper.decoration.presenter.DecorationManagePresenter;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.fitment.bean.AllIndoorPatrolListBean;
import com.bradedex.housekeeper.fitment.ui.FitmentRoundListActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentStatisticsActivity;
import com.bradedex.housekeeper.fitment.ui.FitmentTodoActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolLinkActivity;
import com.bradedex.housekeeper.ui.activity.tapping.TappingRequestActivity;
import com.bradedex.housekeeper.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.widget.NavigationView;

/**
 *  描述：装修管理列表页
 */
public class DecorationManagerActivity extends BaseActivity<DecorationManageContract.DataView, DecorationManagePresenter> implements DecorationManageContract.DataView {

    /**
     * Replaced as a whole on each successful onGetDataSuccess; a null result leaves the previous
     * contents in place.
     */
    private List<DecorationManageBean> decorationManageBeans;

    private FitmentXjListAdapter fitmentXjListAdapter;
    private FitmentElseListAdapter fitmentElseListAdapter;

    /**
     * Preferences key under which onIndoorPatrolList stores the JSON of the patrol list, inside
     * the "indoor_list" file.
     */
    private static final String ALL_INDOOR_PATROL_LIST = "all_indoor_patrol_list";

    /**
     * Module entries taken from the "list" extra; initView splits them between the two grids.
     */
    private List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> childListBeans;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_decoration_manage;
    }


    @Override
    public DecorationManagePresenter initPresenter() {
        return new DecorationManagePresenter();
    }

    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.rv_fitment_xj)
    RecyclerView rvFitmentXj;
    @BindView(R.id.rv_fitment_else)
    RecyclerView rvFitmentElse;

    @Override
    protected void initView() {
        // The loop below reads every entry's plate code, so the launcher must supply this list
        // under "list".
        childListBeans= (List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean>) getIntent().getSerializableExtra("list");
        LogUtils.e(childListBeans);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnNavigationCallback(() -> finish());

        decorationManageBeans = new ArrayList<>();

        // Entries with codes 2-8-0, 2-8-1 or 2-8-2 go to the first grid and all others to the
        // second, each in its original order. For example, [2-8-3, 2-8-0, 2-8-5] gives first
        // [2-8-0] and second [2-8-3, 2-8-5].
        List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> xjList=new ArrayList<>();
        List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> elseList=new ArrayList<>();
        for (LoginInfo.AppListBean.ChildListBeanX.ChildListBean bean:childListBeans) {
            if (bean.getPlateCode().equals("2-8-0")||bean.getPlateCode()
                    .equals("2-8-1")||bean.getPlateCode().equals("2-8-2")){
                xjList.add(bean);
            }else{
                elseList.add(bean);
            }
        }
        fitmentXjListAdapter = new FitmentXjListAdapter(xjList);
        // Fires only for the tile layout that convert registers as clickable. The entry is looked
        // up by position, and a null entry or an empty plate code does nothing.
        fitmentXjListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_workbench_inspection_layout) {
                LoginInfo.AppListBean.ChildListBeanX.ChildListBean childListBean = fitmentXjListAdapter.getItem(position);
                if (childListBean != null) {
                    if (!TextUtils.isEmpty(childListBean.getPlateCode())) {
                        click(childListBean.getPlateCode());
                    }
                }
            }
        });
        // Four tiles per row.
        rvFitmentXj.setLayoutManager(new GridLayoutManager(this, 4));
        rvFitmentXj.setAdapter(fitmentXjListAdapter);


        fitmentElseListAdapter = new FitmentElseListAdapter(elseList);
        // Same rule as the first grid, so a code behaves the same whichever grid shows it.
        fitmentElseListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_workbench_inspection_layout) {
                LoginInfo.AppListBean.ChildListBeanX.ChildListBean childListBean = fitmentElseListAdapter.getItem(position);
                if (childListBean != null) {
                    if (!TextUtils.isEmpty(childListBean.getPlateCode())) {
                        click(childListBean.getPlateCode());
                    }
                }
            }
        });
        rvFitmentElse.setLayoutManager(new GridLayoutManager(this, 4));
        rvFitmentElse.setAdapter(fitmentElseListAdapter);
        // the patrol plans, positions and rules are stored for the inspections (and offline use)
        presenter.initNetData();

    }


    @Override
    public void onGetDataSuccess(List<DecorationManageBean> data) {
        // A null result is ignored rather than clearing the list.
        if (data != null) {
            decorationManageBeans.clear();
            decorationManageBeans.addAll(data);
        }
    }

    @Override
    public void onGetUrlDataSuccess() {
    }


    /**
     * 点击工作台模块
     *
     * @param plateCode plateCode
     */
    private void click(String plateCode) {
        // Codes with no case, including empty ones filtered out by the callers, fall to default
        // and do nothing.
        switch (plateCode) {
            // Both storage permissions are requested together, and the subscriber gets one
            // combined result. Only when both are granted does the presenter fetch the patrol
            // list; the answer comes back through onIndoorPatrolList or onIndoorPatrolListError.
            case "2-8-0":
                //申请SD卡读取权限
                RxPermissions rxPermissionsCamera = new RxPermissions(this);
                rxPermissionsCamera.request(Manifest.permission
                        .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                presenter.getIndoorPatrolList(this);
                            } else {
                                ToastUtil.showShort("当前需要存储权限才能继续，请开启权限后再试");
                            }
                        });
                break;
            // Same permission gate, then opens ScanListActivity with isOut set to 1.
            case "2-8-1":
                //申请SD卡读取权限
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission
                        .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(this, ScanListActivity.class);
                                intent.putExtra("isOut", 1);
                                startActivity(intent);
                            } else {
                                ToastUtil.showShort("当前需要存储权限才能继续，请开启权限后再试");
                            }
                        });
                break;
            case "2-8-2":
                startActivity(new Intent(this, OutLineDataActivity.class));
                break;
            case "2-8-3":
                CommonUtil.gotoActivity(this, FitmentStatisticsActivity.class, false);
                break;
            case "2-8-4":
                // Passes 3 and this activity to the presenter, which handles the navigation.
                presenter.goWebActivity(3, this);
                break;
            case "2-8-5":
                startActivity(new Intent(this, FitmentTodoActivity.class));
                break;
            // Either asks the user to turn Bluetooth on or opens PatrolLinkActivity at once.
            case "2-8-6"://连接设备
                initBluetooth();
                break;
            case "2-8-7":
                startActivity(new Intent(this, TappingRequestActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 检测蓝牙是否打开，并弹出提示框，让用户打开蓝牙
     */
    private void initBluetooth() {
        // A null default adapter means the device has no Bluetooth hardware.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            ToastUtils.showShort("没有检测到蓝牙模块");
        } else {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                //动态打开蓝牙
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The result comes back to onActivityResult under this same request code, 1313.
                startActivityForResult(intent, 1313);
            } else {
                // Bluetooth is already on, so this opens the link screen directly, with type
                // "decorate" among its extras.
                Intent intent = new Intent(this, PatrolLinkActivity.class);
                intent.putExtra("label_activity", 2);
                intent.putExtra("type", "decorate");
                intent.putExtra("showRight", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * 保存室内巡查列表后进入巡查列表页
     *
     * @param bean
     */
    @Override
    public void onIndoorPatrolList(AllIndoorPatrolListBean bean) {
        // A null bean does nothing: no storage and no navigation.
        if (bean != null) {
            hideLoading();
            LogUtils.e(bean.toString());

            // The whole bean is written to preferences as Gson JSON. commit writes synchronously
            // and returns whether the write succeeded, so FitmentRoundListActivity opens only
            // after the list is stored.
            SharedPreferences preferences = getSharedPreferences("indoor_list", MODE_PRIVATE);
            Gson gson = new Gson();
            String patrolListBeanStr = gson.toJson(bean);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(ALL_INDOOR_PATROL_LIST, patrolListBeanStr);
            boolean save = edit.commit();
            if (save) {
                startActivity(new Intent(this, FitmentRoundListActivity.class));
            }
        }
    }


    @Override
    public void onIndoorPatrolListError() {
        // Nothing is written to preferences on failure; the list screen still opens.
        hideLoading();
        startActivity(new Intent(this, FitmentRoundListActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Bluetooth enable request, 1313, is handled here; other request codes pass
        // through after the super call.
        if (requestCode == 1313) {
            if (resultCode == RESULT_OK) {
                // Bluetooth state is checked again, and only an enabled adapter leads to the link
                // screen.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                } else {
                    Intent intent = new Intent(this, PatrolLinkActivity.class);
                    intent.putExtra("label_activity", 2);
                    intent.putExtra("type", "decorate");
                    intent.putExtra("showRight", 1);
                    startActivity(intent);
                }
            } else if (resultCode == RESULT_CANCELED) {
                ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
            }
        }
    }

    /**
     * Binds a tile's icon and name for the first grid. Registering the layout as a child click
     * target is what lets the grid's item-child listener fire.
     */
    static class FitmentXjListAdapter extends BaseQuickAdapter<LoginInfo.AppListBean.ChildListBeanX.ChildListBean, BaseViewHolder> {

        public FitmentXjListAdapter(List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> data) {
            super(R.layout.item_workbench_fitment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LoginInfo.AppListBean.ChildListBeanX.ChildListBean item) {
            helper.addOnClickListener(R.id.item_workbench_inspection_layout);
            // Glide loads the icon only when the image URL is non-empty; otherwise the image view
            // is left as it is.
            if (!TextUtils.isEmpty(item.getImg())) {
                Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.item_workbench_image));
            }
            helper.setText(R.id.item_workbench_text, item.getNameX());
        }
    }

    /**
     * Binds the second grid with the same tile layout and the same fields as FitmentXjListAdapter.
     */
    static class FitmentElseListAdapter extends BaseQuickAdapter<LoginInfo.AppListBean.ChildListBeanX.ChildListBean, BaseViewHolder> {

        public FitmentElseListAdapter(List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> data) {
            super(R.layout.item_workbench_fitment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LoginInfo.AppListBean.ChildListBeanX.ChildListBean item) {
            helper.addOnClickListener(R.id.item_workbench_inspection_layout);
            if (!TextUtils.isEmpty(item.getImg())) {
                Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.item_workbench_image));
            }
            helper.setText(R.id.item_workbench_text, item.getNameX());
        }
    }
}
