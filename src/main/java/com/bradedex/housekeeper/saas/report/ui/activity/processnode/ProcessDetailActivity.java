/*
 * The detail of a step taken on a work order, its finish, dispatch or application (opened from
 * its process, RectProcessActivity, with "nodeId" and the order's "processId"): who took the step
 * and when, what was written or recorded and the step as its result (getProcessDetail, the node),
 * beside the report it answers (getWorkDetail, the order). Written from
 * ProcessDetailActivity_ViewBinding and ProcessDetailActivityView.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.processnode;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.NodeDetailBean;
import com.bradedex.housekeeper.saas.report.bean.NodeElseBean;
import com.bradedex.housekeeper.saas.report.bean.WorkBean;
import com.bradedex.housekeeper.saas.report.service.impl.ProcessDetailActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.ProcessDetailActivityListener;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.ProcessDetailActivityView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class ProcessDetailActivity extends BaseActivity implements ProcessDetailActivityView, ProcessDetailActivityListener,
        NavigationView.OnNacigationTitleCallback {

    LinearLayout rootView;
    NavigationView titleBar;
    TextView dealpeople;
    TextView callPhone;
    TextView tv_checkdetails_Signed;
    RelativeLayout rlDealdetail;
    RelativeLayout voiceLayout;
    View voiceAnim;
    TextView voiceTime;
    TextView tv_checkdetails_problem;
    TextView tv_replyWord;
    RelativeLayout resultLayout;
    TextView result;
    RelativeLayout rl_replyWordArea;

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
        titleBar.setTitle("处理详情");
        titleBar.setOnNavigationCallback(this);
        findViewById(R.id.endLayout).setVisibility(View.GONE);
        ((View) findViewById(R.id.tv_work_order).getParent()).setVisibility(View.GONE);
        ProcessDetailActivityImpl biz = new ProcessDetailActivityImpl(this);
        biz.getProcessDetail(params("nodeId"), this);
        biz.getWorkDetail(params("processId"), this);
    }

    private SortedMap<String, String> params(String key) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        map.put(key, String.valueOf(getIntent().getStringExtra(key)));
        return map;
    }

    @Override
    public void getProcessDetailonNext(NodeElseBean data) {
        if (data.getObj() == null || data.getObj().isEmpty()) {
            return;
        }
        NodeDetailBean.ObjBean node = data.getObj().get(0);
        titleBar.setTitle(node.getNodeName());
        dealpeople.setText(node.getHandUserName());
        tv_checkdetails_Signed.setText(node.getTime());
        tv_checkdetails_problem.setText(node.getDescribe());
        result.setText(node.getNodeName());
        if (!TextUtils.isEmpty(node.getAudioAdd())) {
            voiceLayout.setVisibility(View.VISIBLE);
            voiceLayout.setOnClickListener(v -> RadioUtil.openRadio(this, voiceAnim, node.getAudioAdd(), null));
        }
    }

    @Override
    public void getProcessDetailonError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void getWorkDetailonNext(WorkBean.ObjBean data) {
        tv_replyWord.setText(data.getSuperviseDescribe());
    }

    @Override
    public void getWorkDetailonError(String code, String message) {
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
