/*
 * The node where a work order's handling started, its grab (opened from its process,
 * RectProcessActivity, with "nodeId" and the order's "processId"): who took it and when, the work
 * order's number and what was noted (getNodeDetail through DealProblemActivityImpl). Written from
 * StartProgressActivity_ViewBinding and DealProblemActivityListener.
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

public class StartProgressActivity extends BaseActivity implements DealProblemActivityListener, NavigationView.OnNacigationTitleCallback {

    LinearLayout rootView;
    NavigationView titleBar;
    LinearLayout displayView;
    PhotoView enlarge;
    TextView dealpeople;
    TextView callPhone;
    TextView tv_checkdetails_Signed;
    TextView tv_checkdetails_end;
    TextView tv_checkdetails_problem;
    RelativeLayout voiceLayout;
    MyGridView myGridView;
    View voiceAnim;
    TextView voiceTime;
    RelativeLayout endLayout;
    TextView tv_work_order;
    TextView tv_replyWord;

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
        titleBar.setTitle("开始处理");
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
        dealpeople.setText(node.getHandUserName());
        tv_checkdetails_Signed.setText(node.getTime());
        tv_checkdetails_problem.setText(node.getDescribe());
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
