/*
 * A delay node of a work order (opened from its process, RectProcessActivity, with "nodeId"): who
 * asked for the delay and when, the day asked for and the reason (getProcessDetail of
 * DelayProgressActivityImpl). While the delay waits for its audit (state 0) its asker can take it
 * back ("撤回", recall): the page then shows it recalled. Written from
 * DelayProgressActivity_ViewBinding and DelayProgressActivityView.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.processnode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.StartDelayBean;
import com.bradedex.housekeeper.saas.report.bean.NodeDelayBean;
import com.bradedex.housekeeper.saas.report.service.impl.DelayProgressActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.DelayProgressActivityViewListener;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.DelayProgressActivityView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class DelayProgressActivity extends BaseActivity implements DelayProgressActivityView, DelayProgressActivityViewListener,
        NavigationView.OnNacigationTitleCallback {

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
    TextView tv_replyWord;
    RelativeLayout endLayout;
    TextView tv_cancelPush;
    ImageView iv_isCancel;

    private final DelayProgressActivityImpl biz = new DelayProgressActivityImpl(this);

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
        titleBar.setTitle("延时申请");
        titleBar.setOnNavigationCallback(this);
        findViewById(R.id.rl_replyWordArea).setVisibility(View.GONE);
        ((View) findViewById(R.id.tv_work_order).getParent()).setVisibility(View.GONE);
        findViewById(R.id.resultLayout).setVisibility(View.GONE);
        tv_cancelPush.setOnClickListener(v -> biz.recall(params(), this));
        biz.getProcessDetail(params(), this);
    }

    private SortedMap<String, String> params() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        map.put("nodeId", String.valueOf(getIntent().getStringExtra("nodeId")));
        return map;
    }

    @Override
    public void getProcessDetailonNext(NodeDelayBean data) {
        getProcessDetailOnNext(data);
    }

    @Override
    public void getProcessDetailonError(String code, String msg) {
        getProcessDetailOnError(code, msg);
    }

    @Override
    public void onDelayDetailsBean(NodeDelayBean data) {
        getProcessDetailOnNext(data);
    }

    @Override
    public void onStartDelayBean(StartDelayBean msg) {
        tv_checkdetails_end.setText(msg.getDelayTime());
    }

    @Override
    public void getProcessDetailOnNext(NodeDelayBean node) {
        dealpeople.setText(node.getHandUserName());
        tv_checkdetails_Signed.setText(node.getTime());
        tv_checkdetails_end.setText(node.getDelayTime());
        tv_checkdetails_problem.setText(node.getReason());
        tv_cancelPush.setVisibility("0".equals(node.getState()) ? View.VISIBLE : View.GONE);
        iv_isCancel.setVisibility("2".equals(node.getState()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getProcessDetailOnError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void reCall() {
        ToastUtils.showShort(this, "已撤回");
        biz.getProcessDetail(params(), this);
    }

    @Override
    public void reCallError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
