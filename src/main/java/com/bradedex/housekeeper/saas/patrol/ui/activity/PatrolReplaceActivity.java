/*
 * Replaces a patrol point's tag with the Bluetooth card reader (opened by the reader link for
 * "label_activity" 3): the point is picked from the project's points (the name line), the new tag
 * is the one the reader reads (broadcast "www.bradedex.com.ble.info" with "UID"), with a remark.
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
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;
import com.bradedex.housekeeper.saas.patrol.precenter.PatrolReplacePresenter;
import com.bradedex.housekeeper.saas.patrol.view.PatrolReplaceView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.utils.CommonlyUtils;

public class PatrolReplaceActivity extends BaseActivity<PatrolReplaceView, PatrolReplacePresenter> implements PatrolReplaceView {
    @BindView(R.id.equipment_hint_1)
    TextView equipmentHint1;
    @BindView(R.id.equipment_hint_2)
    TextView equipmentHint2;
    @BindView(R.id.patrol_point_name)
    EditText patrolPointName;
    @BindView(R.id.patrol_point_remark)
    EditText patrolPointRemark;
    @BindView(R.id.patrol_point_input_delete)
    ImageView patrolPointInputDelete;
    @BindView(R.id.patrol_point_project_name)
    TextView patrolPointProjectName;

    private static final int PICK_POINT = 1;
    private PointListBean oldPoint;
    String pointId = "";

    private final BroadcastReceiver readerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pointId = intent.getStringExtra("UID") == null ? "" : intent.getStringExtra("UID");
            equipmentHint2.setText("新巡更点ID：" + pointId);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_replace;
    }

    @Override
    public PatrolReplacePresenter initPresenter() {
        return new PatrolReplacePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("替换点位");
        showBackwardView(R.string.empty, true);
        patrolPointProjectName.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        equipmentHint1.setText("请先选择要替换的点位，再将新的巡更点靠近读卡器");
        patrolPointName.setFocusable(false);
        IntentFilter filter = new IntentFilter("www.bradedex.com.ble.info");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(readerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(readerReceiver, filter);
        }
    }

    @OnClick({R.id.patrol_point_name, R.id.patrol_add_save})
    public void buttonOnClock(View view) {
        if (view.getId() == R.id.patrol_point_name) {
            startActivityForResult(new Intent(this, PointListActivity.class), PICK_POINT);
        } else if (oldPoint == null) {
            ToastUtil.toast(this, "请选择要替换的点位");
        } else if (TextUtils.isEmpty(pointId)) {
            ToastUtil.toast(this, "请先用读卡器读取新的巡更点");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", AppKeyConfig.getPatrolKey(this));
            map.put("oldPoint", oldPoint.getPointId());
            map.put("newPoint", pointId);
            map.put("remark", patrolPointRemark.getText().toString().trim());
            presenter.patrolReplace(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_POINT && resultCode == RESULT_OK && data != null) {
            oldPoint = (PointListBean) data.getSerializableExtra("date");
            patrolPointName.setText(oldPoint.getPointName());
        }
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(readerReceiver);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void onError(String s) {
        dimissDialog();
        ToastUtil.toast(this, s);
    }

    @Override
    public void replacePointSuccess() {
        dimissDialog();
        ToastUtil.singleToast(this, "点位替换成功");
        startActivity(new Intent(this, PatrolManageActivity.class));
        finish();
    }
}
