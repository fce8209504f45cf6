/*
 * A work order's found-problem node: the report as it was found (type, area, who found it and
 * when, the description, recording and photos: the row handed in as "listObjBean", a
 * RectifiedBean.ListObjBean, then the node from the server, getNodeDetail of node "<id>-0").
 * Opened from the work-order pool with "isGrab": its button grabs the order (grabSingle), which
 * then leaves the pool for the user's wait-rectified page. Written from
 * FoundProblemActivity_ViewBinding and FoundProblemActivityView.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.processnode;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;
import com.bradedex.housekeeper.saas.report.bean.RectifiedBean;
import com.bradedex.housekeeper.saas.report.service.impl.FoundProblemActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.FoundProblemActivityListener;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.FoundProblemActivityView;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class FoundProblemActivity extends BaseActivity implements FoundProblemActivityView, FoundProblemActivityListener,
        NavigationView.OnNacigationTitleCallback {

    NavigationView titleBar;
    RelativeLayout rootView;
    TextView callPhone;
    TextView tx_deal_people;
    TextView tx_deal_person;
    TextView tv_check_details_project;
    TextView tv_check_details_type;
    TextView tv_check_details_area;
    TextView tv_check_details_Signed;
    TextView tv_check_details_problem;
    RelativeLayout voiceLayout;
    View voiceAnim;
    TextView voiceTime;
    TextView grabSingleButton;
    RelativeLayout grabSingleBg;
    MyGridView myGridView;

    private RectifiedBean.ListObjBean order;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_found_problem;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("发现问题");
        titleBar.setOnNavigationCallback(this);
        order = (RectifiedBean.ListObjBean) getIntent().getSerializableExtra("listObjBean");
        if (order == null) {
            ToastUtils.showShort(this, "数据为空");
            return;
        }
        grabSingleBg.setVisibility(getIntent().getBooleanExtra("isGrab", false) ? View.VISIBLE : View.GONE);
        tv_check_details_project.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        tv_check_details_type.setText(TextUtils.isEmpty(order.getSceneName()) ? "暂无" : order.getSceneName());
        tv_check_details_area.setText(TextUtils.isEmpty(order.getAreaName()) ? "暂无" : order.getAreaName());
        tv_check_details_Signed.setText(order.getSuperviseTime());
        tv_check_details_problem.setText(order.getDescribe());
        tx_deal_people.setText(order.getSuperviseName());
        if (!TextUtils.isEmpty(order.getAudioaddress())) {
            voiceLayout.setVisibility(View.VISIBLE);
            voiceTime.setText(order.getAudiolen() + "″");
            voiceLayout.setOnClickListener(v -> RadioUtil.openRadio(this, voiceAnim, order.getAudioaddress(), null));
        }
        final List<String> photos = TextUtils.isEmpty(order.getImgaddress()) ? new ArrayList<String>()
                : Arrays.asList(order.getImgaddress().split("\\|"));
        myGridView.setAdapter(new ArrayAdapter<String>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                image.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(FoundProblemActivity.this).load(getItem(position)).placeholder(R.drawable.icon_main_jk_icon).into(image);
                return image;
            }
        });
        myGridView.setOnItemClickListener((parent, view, position, id) -> ImagePagerActivity.startActivity(this, photos, position));
        grabSingleButton.setOnClickListener(v -> {
            SortedMap<String, String> map = request();
            map.put("processId", order.getId());
            grabSingleButton.setEnabled(false);
            new FoundProblemActivityImpl(this).grabSingle(map, this);
        });
        SortedMap<String, String> map = request();
        map.put("nodeId", order.getId() + "-0");
        new FoundProblemActivityImpl(this).getProcessDetail(map, this);
    }

    private SortedMap<String, String> request() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        return map;
    }

    @Override
    public void getProcessDetailonNext(NodeDetailBean data) {
        NodeDetailBean.ObjBean node = data.getObj();
        tx_deal_people.setText(node.getHandUserName());
        tv_check_details_Signed.setText(node.getTime());
        tv_check_details_problem.setText(node.getDescribe());
    }

    @Override
    public void getProcessDetailonError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void grabSingleonNext() {
        ToastUtils.showShort(this, "抢单成功");
        finish();
    }

    @Override
    public void grabSingleonError(String code, String message) {
        grabSingleButton.setEnabled(true);
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RadioUtil.closeRadio(this, voiceAnim);
    }
}
