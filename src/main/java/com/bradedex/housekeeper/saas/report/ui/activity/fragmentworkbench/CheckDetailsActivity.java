/*
 * A work order of report handling (opened from the wait-rectified and colleagues' pages with the
 * row's WaitRectifiedBean.ListObjBean under "listObjBean"): its type, area, time, description or
 * recording and photos from the row, then the order's detail from the server (getProcessDetail:
 * room, report type, who filed it). "查看流程节点" opens the order's process (RectProcessActivity).
 * The actions below take the order's next step, each on its page of fragmentdeal over the actions:
 * finish (FinishFragment), delay (DelayFragment), dispatch (ReportFragment) and apply
 * (SeriousFragment). Written from CheckDetailsActivity_ViewBinding and CheckDetailsActivityView.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.ProcessDetailBean;
import com.bradedex.housekeeper.saas.report.bean.WaitRectifiedBean;
import com.bradedex.housekeeper.saas.report.service.impl.CheckDetailsActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.CheckDetailsActivityListener;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal.DelayFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal.FinishFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal.ProcessStepFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal.ReportFragment;
import com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal.SeriousFragment;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.CheckDetailsActivityView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class CheckDetailsActivity extends BaseActivity implements CheckDetailsActivityView, CheckDetailsActivityListener,
        NavigationView.OnNacigationTitleCallback {

    RelativeLayout rootView;
    LoadingLayout loadLayout;
    NavigationView title;
    TextView project;
    TextView tv_reportType;
    TextView type;
    TextView area;
    TextView time;
    MyGridView myGridView;
    TextView tv_check_details_problem;
    TextView sponsor;
    TextView callPhone;
    RelativeLayout viewProcessNode;
    RelativeLayout voiceLayout;
    View voiceAnim;
    TextView voiceTime;
    RadioGroup checkDetailsGroup;
    RadioButton finish;
    RadioButton checkDetailsYanshi;
    RadioButton checkDetailsPaifa;
    RadioButton checkDetailsShenqing;
    TextView tv_check_details_room;
    RelativeLayout rl_roomArea;

    private WaitRectifiedBean.ListObjBean order;
    private ProcessDetailBean.ObjBean detail = new ProcessDetailBean.ObjBean();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_details;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        title.setTitle("工单详情");
        title.setOnNavigationCallback(this);
        order = (WaitRectifiedBean.ListObjBean) getIntent().getSerializableExtra("listObjBean");
        if (order == null) {
            ToastUtils.showShort(this, "数据为空");
            return;
        }
        project.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        type.setText(TextUtils.isEmpty(order.getSceneName()) ? "暂无" : order.getSceneName());
        area.setText(TextUtils.isEmpty(order.getAreaName()) ? "暂无" : order.getAreaName());
        time.setText(order.getSuperviseTime());
        tv_check_details_problem.setText(order.getDescribe());
        if (!TextUtils.isEmpty(order.getAudioaddress())) {
            voiceLayout.setVisibility(View.VISIBLE);
            voiceTime.setText(order.getAudiolen() + "″");
            voiceLayout.setOnClickListener(v -> RadioUtil.openRadio(this, voiceAnim, order.getAudioaddress(), null));
        }
        final List<String> photos = TextUtils.isEmpty(order.getImg_address()) ? new ArrayList<String>()
                : Arrays.asList(order.getImg_address().split("\\|"));
        myGridView.setAdapter(new ArrayAdapter<String>(this, 0, photos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                image.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(CheckDetailsActivity.this).load(getItem(position)).placeholder(R.drawable.icon_main_jk_icon).into(image);
                return image;
            }
        });
        myGridView.setOnItemClickListener((parent, view, position, id) -> ImagePagerActivity.startActivity(this, photos, position));
        viewProcessNode.setOnClickListener(v -> startActivity(new Intent(this, RectProcessActivity.class)
                .putExtra("waitBean", order).putExtra("objBeanDetail", detail)));
        checkDetailsGroup.setOnCheckedChangeListener((group, checkedId) -> {
            ProcessStepFragment step = checkedId == R.id.finish ? new FinishFragment()
                    : checkedId == R.id.checkDetails_yanshi ? new DelayFragment()
                    : checkedId == R.id.checkDetails_paifa ? new ReportFragment() : new SeriousFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.check_details_step, ProcessStepFragment.of(step, order.getId())).commitNowAllowingStateLoss();
        });
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        map.put("processId", order.getId());
        new CheckDetailsActivityImpl(this).getProcessDetail(map, this);
    }

    @Override
    public void getProcessDetailonNext(ProcessDetailBean data) {
        getProcessDetailOnNext(data);
    }

    @Override
    public void getProcessDetailonError(String code, String msg) {
        getProcessDetailOnError(code, msg);
    }

    @Override
    public void getProcessDetailOnNext(ProcessDetailBean data) {
        if (data == null || data.getObj() == null) {
            return;
        }
        detail = data.getObj();
        tv_reportType.setText(detail.getReportTypeId());
        sponsor.setText(detail.getHandUserName());
        rl_roomArea.setVisibility(TextUtils.isEmpty(detail.getRoomNum()) ? View.GONE : View.VISIBLE);
        tv_check_details_room.setText(detail.getRoomNum());
    }

    @Override
    public void getProcessDetailOnError(String code, String message) {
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
