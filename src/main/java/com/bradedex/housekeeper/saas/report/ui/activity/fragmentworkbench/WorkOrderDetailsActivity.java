/*
 * A work order's detail: project, type, location, room, time, description, recording (played by a tap) and photos
 * of the row handed in as "listObjBean" (a RectifiedBean.ListObjBean), then the order as the
 * server holds it (getProcessDetail: who filed it, its room and description). Opened from the
 * report search's pages, and with "isGrab" from the work-order pool (WorkOrderPoolActivity),
 * where "tv_grab_single" takes the order (grabSingle): it then leaves the pool. Written from
 * WorkOrderDetailsActivity_ViewBinding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;
import com.bradedex.housekeeper.saas.report.bean.ProcessDetailBean;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.service.impl.CheckDetailsActivityImpl;
import com.bradedex.housekeeper.saas.report.service.impl.FoundProblemActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.CheckDetailsActivityListener;
import com.bradedex.housekeeper.saas.report.service.listener.FoundProblemActivityListener;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class WorkOrderDetailsActivity extends BaseActivity implements CheckDetailsActivityListener, FoundProblemActivityListener {

    TextView tv_work_order_project;
    TextView tv_word_order_type;
    TextView tx_work_order_location;
    TextView tv_work_order_room_number;
    TextView tv_work_order_userName;
    TextView tv_work_order_time;
    TextView tv_work_order_des;
    RelativeLayout voiceLayout;
    View voiceTime;
    TextView tv_audio_len;
    MyGridView gv_work_order_pic;

    private RectifiedBean.ListObjBean order;
    private String audio;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_order_details;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        order = (RectifiedBean.ListObjBean) getIntent().getSerializableExtra("listObjBean");
        findViewById(R.id.tv_grab_single).setVisibility(getIntent().getBooleanExtra("isGrab", false) ? View.VISIBLE : View.GONE);
        if (order == null) {
            ToastUtils.showShort(this, "数据为空");
            return;
        }
        tv_work_order_project.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        tv_word_order_type.setText(TextUtils.isEmpty(order.getSceneName()) ? "暂无" : order.getSceneName());
        tx_work_order_location.setText(TextUtils.isEmpty(order.getAreaName()) ? "暂无" : order.getAreaName());
        tv_work_order_room_number.setText(order.getRoomNum());
        tv_work_order_userName.setText(order.getSuperviseName());
        tv_work_order_time.setText(order.getSuperviseTime());
        tv_work_order_des.setText(order.getDescribe());
        showAudio(order.getAudioaddress(), order.getAudiolen());
        final List<String> photos = TextUtils.isEmpty(order.getImgaddress()) ? new ArrayList<String>()
                : Arrays.asList(order.getImgaddress().split("\\|"));
        gv_work_order_pic.setAdapter(new ArrayAdapter<String>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(WorkOrderDetailsActivity.this).load(getItem(position)).placeholder(R.drawable.icon_main_jk_icon).into(image);
                return image;
            }
        });
        gv_work_order_pic.setOnItemClickListener((parent, view, position, id) -> ImagePagerActivity.startActivity(this, photos, position));
        SortedMap<String, String> map = request();
        map.put("processId", order.getId());
        new CheckDetailsActivityImpl(this).getProcessDetail(map, this);
    }

    private SortedMap<String, String> request() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        return map;
    }

    private void showAudio(String path, String length) {
        audio = path;
        voiceLayout.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
        tv_audio_len.setText(TextUtils.isEmpty(length) ? "" : length + "″");
    }

    @Override
    public void getProcessDetailonNext(ProcessDetailBean data) {
        ProcessDetailBean.ObjBean obj = data.getObj();
        tv_work_order_userName.setText(obj.getHandUserName());
        tv_work_order_room_number.setText(obj.getRoomNum());
        tv_work_order_des.setText(obj.getSuperviseDescribe());
        showAudio(obj.getAudioAdd(), obj.getAudioAddLen());
    }

    @Override
    public void getProcessDetailonError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void getProcessDetailonNext(NodeDetailBean data) {
    }

    @Override
    public void grabSingleonNext() {
        ToastUtils.showShort(this, "抢单成功");
        finish();
    }

    @Override
    public void grabSingleonError(String code, String message) {
        findViewById(R.id.tv_grab_single).setEnabled(true);
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_work_order_back:
                finish();
                break;
            case R.id.voiceTime:
                RadioUtil.openRadio(this, voiceTime, audio, null);
                break;
            case R.id.tv_grab_single:
                view.setEnabled(false);
                SortedMap<String, String> map = request();
                map.put("processId", order.getId());
                new FoundProblemActivityImpl(this).grabSingle(map, this);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RadioUtil.closeRadio(this, voiceTime);
    }
}
