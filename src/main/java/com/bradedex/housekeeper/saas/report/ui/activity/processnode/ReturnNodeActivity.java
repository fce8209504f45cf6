/*
 * A node that takes a step back in a work order's process, the recall of a delay (opened from its
 * process, RectProcessActivity, with "nodeId" and the order's "processId"): who took it back and
 * when, the work order's number and what was taken back (getNodeDetail through
 * DealProblemActivityImpl). Written from ReturnNodeActivity_ViewBinding and
 * DealProblemActivityListener.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.processnode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;
import com.bradedex.housekeeper.saas.report.service.impl.DealProblemActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.DealProblemActivityListener;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class ReturnNodeActivity extends BaseActivity implements DealProblemActivityListener, NavigationView.OnNacigationTitleCallback {

    LinearLayout rootView;
    NavigationView titleBar;
    LinearLayout displayView;
    PhotoView enlarge;
    TextView deal_people;
    TextView callPhone;
    TextView tv_check_details_Signed;
    TextView tv_check_details_end;
    TextView tv_check_details_problem;
    RelativeLayout voiceLayout;
    MyGridView myGridView;
    View voiceAnim;
    TextView voiceTime;
    RelativeLayout endLayout;
    TextView tv_work_order;
    TextView tv_play_record;
    View view_end;
    RelativeLayout rl_record;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_process_node;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("退回");
        titleBar.setOnNavigationCallback(this);
        endLayout.setVisibility(View.GONE);
        findViewById(R.id.rl_replyWordArea).setVisibility(View.GONE);
        findViewById(R.id.resultLayout).setVisibility(View.GONE);
        tv_work_order.setText(getIntent().getStringExtra("processId"));
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        map.put("nodeId", String.valueOf(getIntent().getStringExtra("nodeId")));
        new DealProblemActivityImpl(this).getProcessDetail(map, this);
    }

    @Override
    public void getProcessDetailonNext(NodeDetailBean data) {
        NodeDetailBean.ObjBean node = data.getObj();
        titleBar.setTitle(node.getNodeName());
        deal_people.setText(node.getHandUserName());
        tv_check_details_Signed.setText(node.getTime());
        tv_check_details_problem.setText(node.getDescribe());
    }

    @Override
    public void getProcessDetailonError(String code, String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
