/*
 * A work order waiting for its handler's response (the order as "listObjBean", a
 * RectifiedBean.ListObjBean, like WorkOrderDetailsActivity's): project, type, location, room, who
 * filed it and when, description, recording (played by a tap) and photos. No bean or request holds
 * an appointment, a countdown, a reply or a phone, so those rows show none and the phone is hidden. "开始处理" opens the order's
 * grab node (StartProgressActivity with "nodeId" and "processId"), found among its process nodes
 * (getProcessNode through RectProcessActivityImpl). Nothing in the tree opens it: an in-flow screen
 * of report handling. Written from WaitingResponseActivity_ViewBinding.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;
import com.bradedex.housekeeper.saas.report.bean.ProcessNodeBean;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.service.impl.RectProcessActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.RectProcessActivityListener;
import com.bradedex.housekeeper.saas.report.ui.activity.processnode.StartProgressActivity;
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

public class WaitingResponseActivity extends BaseActivity implements RectProcessActivityListener {

    GridView gv_waiting_pic;
    TextView tv_waiting_userName;
    TextView tv_replyWord;
    LinearLayout ll_replyWord;
    TextView tv_waiting_project;
    TextView tv_waiting_room_number;
    TextView tv_waiting_type;
    TextView tv_waiting_location;
    TextView tv_waiting_time;
    TextView tv_waiting_des;
    TextView tv_waiting_appointment;
    TextView tv_waiting_countdown;
    RelativeLayout voiceLayout;
    View voiceTime;
    TextView tv_audio_len;

    private RectifiedBean.ListObjBean order;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_waiting_response;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        order = (RectifiedBean.ListObjBean) getIntent().getSerializableExtra("listObjBean");
        setTitle("等待响应");
        showBackwardView(true);
        ll_replyWord.setVisibility(View.GONE);
        // no bean holds the handler's phone
        findViewById(R.id.tv_waiting_response_phone).setVisibility(View.GONE);
        tv_waiting_appointment.setText("暂无");
        tv_waiting_countdown.setText("暂无");
        if (order == null) {
            ToastUtils.showShort(this, "数据为空");
            return;
        }
        tv_waiting_project.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        tv_waiting_type.setText(TextUtils.isEmpty(order.getSceneName()) ? "暂无" : order.getSceneName());
        tv_waiting_location.setText(TextUtils.isEmpty(order.getAreaName()) ? "暂无" : order.getAreaName());
        tv_waiting_room_number.setText(order.getRoomNum());
        tv_waiting_userName.setText(order.getSuperviseName());
        tv_waiting_time.setText(order.getSuperviseTime());
        tv_waiting_des.setText(order.getDescribe());
        voiceLayout.setVisibility(TextUtils.isEmpty(order.getAudioaddress()) ? View.GONE : View.VISIBLE);
        tv_audio_len.setText(TextUtils.isEmpty(order.getAudiolen()) ? "" : order.getAudiolen() + "″");
        final List<String> photos = TextUtils.isEmpty(order.getImgaddress()) ? new ArrayList<String>()
                : Arrays.asList(order.getImgaddress().split("\\|"));
        gv_waiting_pic.setAdapter(new ArrayAdapter<String>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(WaitingResponseActivity.this).load(getItem(position)).placeholder(R.drawable.icon_main_jk_icon).into(image);
                return image;
            }
        });
        gv_waiting_pic.setOnItemClickListener((parent, view, position, id) -> ImagePagerActivity.startActivity(this, photos, position));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.voiceLayout:
                RadioUtil.openRadio(this, voiceTime, order.getAudioaddress(), null);
                break;
            case R.id.tv_waiting_start_deal:
                if (order == null) {
                    break;
                }
                SortedMap<String, String> map = new TreeMap<>();
                map.put("sessionId", AppKeyConfig.getQualityKey(this));
                map.put("userId", MyApplication.getUserId_2());
                map.put("processId", order.getId());
                new RectProcessActivityImpl(this).getDetailsData(map, this);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void getDetailsDataonNext(ProcessNodeBean data) {
        if (data != null && data.getListObj() != null) {
            for (NodeDetailBean.ObjBean node : data.getListObj()) {
                if ("1".equals(node.getNodeType())) {
                    startActivity(new Intent(this, StartProgressActivity.class)
                            .putExtra("nodeId", node.getId()).putExtra("processId", order.getId()));
                    return;
                }
            }
        }
        ToastUtils.showShort(this, "工单尚未开始处理");
    }

    @Override
    public void getDetailsDataonError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RadioUtil.closeRadio(this, voiceTime);
    }
}
