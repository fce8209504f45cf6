/*
 * The detail of one lawsuit task, opened from the lawsuit history list and from the manager's task
 * list with the task id (and node id) as strings: the house, its owner, the arrears, the node the
 * task stands at and its state, from the server's lawsuit history detail.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailBean;
import com.bradedex.housekeeper.manager.bean.LawsuitDetailFlowBean;
import com.bradedex.housekeeper.manager.constract.LawsuitDetailContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.LawsuitDetailPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawsuitHistoryDetailActivity extends BaseActivity<LawsuitDetailContract.View, LawsuitDetailPresenter>
        implements LawsuitDetailContract.View {
    /**
     * Extra naming the opener: 45312 from the manager's task list, 45568 from the history list.
     */
    public static final String MODE = "mode";

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.node)
    TextView node;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.time)
    TextView time;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lawsuit_history_detail;
    }

    @Override
    public LawsuitDetailPresenter initPresenter() {
        return new LawsuitDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("诉讼详情");
        showBackwardViewIco(R.drawable.back_image);
        Map<String, String> map = new HashMap<>();
        map.put("taskId", getIntent().getStringExtra("taskId"));
        String nodeId = getIntent().getStringExtra("nodeId");
        if (nodeId != null) {
            map.put("nodeId", nodeId);
        }
        presenter.getLawsuitDetail(HttpUtils.generateRequestBody(map));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onLawsuitDetail(LawsuitDetailBean data) {
        if (data == null) {
            return;
        }
        address.setText(data.getHousesName());
        location.setText(String.format("%s %s", data.getRegionalOrganizationName(), data.getProjectOrganizationName()));
        name.setText(String.format("%s %s", data.getProprietorName(), data.getProprietorContactNumber()));
        money.setText(String.format("欠费金额：¥%.2f", data.getArrearsAmount()));
        node.setText("当前节点：" + data.getNodeName());
        state.setText("状态：" + data.getTaskStateName());
        time.setText(String.format("%s ~ %s", data.getStartTime(), data.getEndTime() == null ? "" : data.getEndTime()));
    }

    @Override
    public void onLawsuitDetailError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLawsuitDetailFlow(List<LawsuitDetailFlowBean> data) {
    }

    @Override
    public void onLawsuitDetailFlowError(String msg) {
    }
}
