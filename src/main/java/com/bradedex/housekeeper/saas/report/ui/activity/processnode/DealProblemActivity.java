/*
 * A process node of a work order (opened from its process, RectProcessActivity, with "nodeId"):
 * the node's name as title, who handled it and when, and its description, from the server's
 * getNodeDetail. Written from DealProblemActivity_ViewBinding and DealProblemActivityView.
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
import com.bradedex.housekeeper.saas.report.view.DealProblemActivityView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class DealProblemActivity extends BaseActivity implements DealProblemActivityView, DealProblemActivityListener,
        NavigationView.OnNacigationTitleCallback {

    LinearLayout rootView;
    NavigationView titleBar;
    LinearLayout displayView;
    PhotoView enlarge;
    TextView dealpeople;
    TextView callPhone;
    TextView tv_checkdetails_Signed;
    TextView tv_checkdetails_problem;
    TextView tv_replyWord;
    RelativeLayout voiceLayout;
    View voiceAnim;
    TextView voiceTime;
    MyGridView myGridView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_deal_problem;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("节点详情");
        titleBar.setOnNavigationCallback(this);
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
    public void getProcessDetailonError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
