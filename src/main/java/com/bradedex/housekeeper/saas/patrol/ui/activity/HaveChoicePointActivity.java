/*
 * Shows a list of points in one of two modes chosen by the FROM_WHICH_PAGE extra. For the two
 * audit detail screens it shows chosen points, requested by plan_id through getPlanPoints. For the
 * two fill-in screens it shows missed points, requested by task_id through getLouPoints. Both
 * callbacks append to the same listData and adapter. The mode flags are set before loadData
 * because they pick both the map key and the presenter method.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.HaveChoicePointBean;
import com.bradedex.housekeeper.saas.patrol.precenter.HaveChoicePointPresenter;
import com.bradedex.housekeeper.saas.patrol.ui.adapter.HaveChoicePointAdapter;
import com.bradedex.housekeeper.saas.patrol.view.IHaveChoicePointView;
import com.bradedex.housekeeper.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.Config.AppKeyConfig;

/**
 * 已选点位
 */
public class HaveChoicePointActivity extends BaseActivity<IHaveChoicePointView, HaveChoicePointPresenter> implements IHaveChoicePointView {
    @BindView(R.id.listView)
    ListView listView;

    private HaveChoicePointAdapter adapter;

    private String planId;
    private String taskId;

    private List<HaveChoicePointBean.ItemData> listData = new ArrayList<>();

    // 判断是已选点位界面 还是 漏检点位界面
    private boolean isHaveChoicePoint = false, isLessPoint = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_have_choice_point;
    }

    @Override
    public HaveChoicePointPresenter initPresenter() {
        return new HaveChoicePointPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView(R.string.empty, true);
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();

        // Only one of these extras is used, depending on the mode chosen below.
        planId = getIntent().getStringExtra("plan_id");
        taskId = getIntent().getStringExtra("task_id");

        String fromPage = getIntent().getStringExtra(Common.FROM_WHICH_PAGE);

        // 已办审核详情、待审核详情 跳转过来的已选点位
        // 已办详情，待办详情 跳转过来的漏检点位界面
        isHaveChoicePoint = WaitCheckDetailActivity.class.getSimpleName().equals(fromPage)
                || AlreadyDoneAuDetailActivity.class.getSimpleName().equals(fromPage);

        isLessPoint = WaitFillInActivity.class.getSimpleName().equals(fromPage)
                || AlreadyFillInDetailActivity.class.getSimpleName().equals(fromPage);

        // If fromPage matches neither pair of screens, both flags stay false, no title is set and
        // loadData sends no request.
        if (isHaveChoicePoint) {
            // 已选点位页面
            setTitle("已选点位");
        } else if (isLessPoint) {
            // 漏检点位页面
            setTitle("漏检点位详情");
        }

        initAdapter();
        loadData();
    }

    private void initAdapter() {
        adapter = new HaveChoicePointAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void getPlanPoints(HaveChoicePointBean data) {
        if (data != null) {
            listData.addAll(data.getListData());
            adapter.setListData(listData);
        }
        showCommonLoadingLayout(listData.size() > 0 ? 0 : 1);
    }

    @Override
    public void getLouPoints(HaveChoicePointBean data) {
        if (data != null) {
            listData.addAll(data.getListData());
            adapter.setListData(listData);
        }
        showCommonLoadingLayout(listData.size() > 0 ? 0 : 1);
    }

    @Override
    public void onFailed(String msg, String type) {
        showCommonLoadingLayout(listData.size() > 0 ? 0 : 2);
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        // The map key follows the mode, so a chosen-point request never carries taskId and a
        // missed-point request never carries planId.
        if (isHaveChoicePoint) {
            // 请求已选点位
            map.put("planId", planId);
        } else if (isLessPoint) {
            // 请求漏检点位
            map.put("taskId", taskId);
        }
        map.put("thirdParty", "0");
        if (isHaveChoicePoint) {
            presenter.getPlanPoints(map);
        } else if (isLessPoint) {
            presenter.getLouPoints(map);
        }
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    public void clickReLoading() {
        page = 1;
        showCommonLoadingLayout(3);
        loadData();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }
}
