/*
 * Adds a patrol point with the Bluetooth card reader (opened by the reader link for
 * "label_activity" 2 once the reader is connected): the tag the reader reads (its broadcast
 * "www.bradedex.com.ble.info" with "UID") becomes the point's id; the name is typed or taken from
 * the project's points (the arrow), with a remark. The NFC line switches to the phone's NFC form.
 * From the decoration screens ("type" "decorate") the arrow picks the point's install position, a
 * room or building (CarManageActivity, answering with a HouseEvent).
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.bean.HouseEvent;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;
import com.bradedex.housekeeper.saas.patrol.precenter.AddPatrolPresenter;
import com.bradedex.housekeeper.saas.patrol.precenter.PatrolManagePresenter;
import com.bradedex.housekeeper.saas.patrol.view.AddPatrolView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class PatrolAddActivity extends BaseActivity<AddPatrolView, AddPatrolPresenter> implements AddPatrolView {
    @BindView(R.id.equipment_hint_1)
    TextView equipmentHint1;
    @BindView(R.id.equipment_hint_2)
    TextView equipmentHint2;
    @BindView(R.id.patrol_point_name)
    EditText patrolPointName;
    @BindView(R.id.patrol_point_remark)
    EditText patrolPointRemark;
    @BindView(R.id.patrol_point_project_name)
    TextView patrolPointProjectName;
    @BindView(R.id.patrol_point_name_text)
    TextView patrol_point_name_text;
    @BindView(R.id.patrol_point_input_delete)
    ImageView patrol_point_input_delete;
    @BindView(R.id.patrol_point_input_arrow)
    ImageView patrol_point_input_arrow;
    @BindView(R.id.tv_nfcWritePoint)
    TextView tv_nfcWritePoint;

    private static final int PICK_POINT = 1;
    private UserInfo userInfo;
    /** The tag the reader read last. */
    String pointId = "";

    private final BroadcastReceiver readerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pointId = intent.getStringExtra("UID") == null ? "" : intent.getStringExtra("UID");
            equipmentHint2.setText("巡更点ID：" + pointId);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_add;
    }

    @Override
    public AddPatrolPresenter initPresenter() {
        return new AddPatrolPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("新增点位");
        showBackwardView(R.string.empty, true);
        userInfo = CommonlyUtils.getUserInfo(this);
        patrolPointProjectName.setText(userInfo.getLeftOrgName());
        equipmentHint1.setText("请将巡更点靠近读卡器");
        // the point is added with the user's patrol token of the project, which a user coming
        // from the decoration menu has not got yet
        PatrolManagePresenter.fetchToken(this, userInfo.getLeftOrgId(), () -> { },
                () -> ToastUtil.toast(this, "巡更授权失败，请稍后重试"));
        IntentFilter filter = new IntentFilter("www.bradedex.com.ble.info");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(readerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(readerReceiver, filter);
        }
    }

    @OnClick({R.id.patrol_point_input_delete, R.id.patrol_point_input_arrow, R.id.tv_nfcWritePoint, R.id.patrol_add_save})
    public void buttonOnClock(View view) {
        switch (view.getId()) {
            case R.id.patrol_point_input_delete:
                patrolPointName.setText("");
                break;
            case R.id.patrol_point_input_arrow:
                if ("decorate".equals(getIntent().getStringExtra("type"))) {
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                    startActivity(new Intent(this, com.bradedex.housekeeper.ui.activity.decoration.CarManageActivity.class)
                            .putExtra("type", "PatrolAddActivity"));
                } else {
                    startActivityForResult(new Intent(this, PointListActivity.class), PICK_POINT);
                }
                break;
            case R.id.tv_nfcWritePoint:
                startActivity(new Intent(this, PatrolAddOrReplaceNFCPointActivity.class).putExtra("label_activity", 2));
                finish();
                break;
            case R.id.patrol_add_save:
                save();
                break;
        }
    }

    private void save() {
        String name = patrolPointName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toast(this, "请填写或者选择点位名");
        } else if (TextUtils.isEmpty(pointId)) {
            ToastUtil.toast(this, "请先用读卡器读取巡更点");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("id", pointId);
            map.put("projectId", userInfo.getLeftOrgId());
            map.put("pointName", name);
            map.put("remark", patrolPointRemark.getText().toString().trim());
            map.put("token", AppKeyConfig.getPatrolKey(this));
            presenter.addPoint(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_POINT && resultCode == RESULT_OK && data != null) {
            patrolPointName.setText(((PointListBean) data.getSerializableExtra("date")).getPointName());
        }
    }

    @Subscribe
    public void onInstallPosition(HouseEvent event) {
        patrolPointName.setText(event.isIsroom() ? event.getHouseName() : event.getBuildName());
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(readerReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void addPatrolSuccess() {
        dimissDialog();
        ToastUtil.singleToast(this, "点位添加成功");
        startActivity(new Intent(this, PatrolManageActivity.class));
        finish();
    }

    @Override
    public void onError(String e) {
        dimissDialog();
        ToastUtil.toast(this, e);
    }

    @Override
    public void showLoading() {
        showDialog();
    }
}
