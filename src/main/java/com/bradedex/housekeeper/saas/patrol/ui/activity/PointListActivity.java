/*
 * Picks one of the project's patrol points (for the point whose tag is replaced): tapping a point
 * returns it as the "date" extra. "type" (1 adding, 0 replacing) comes from the opener.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;
import com.bradedex.housekeeper.saas.patrol.bean.TimeOutTaskListBean;
import com.bradedex.housekeeper.saas.patrol.precenter.PatrolManagePresenter;
import com.bradedex.housekeeper.saas.patrol.view.PatrolManageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.utils.CommonlyUtils;

public class PointListActivity extends BaseActivity<PatrolManageView, PatrolManagePresenter> implements PatrolManageView {
    @BindView(R.id.point_list)
    ListView pointList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_point_list;
    }

    @Override
    public PatrolManagePresenter initPresenter() {
        return new PatrolManagePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("选择点位");
        showBackwardView(R.string.empty, true);
        Map<String, String> map = new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(this));
        map.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("thirdParty", "0");
        presenter.getPointList(map);
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    public void onRefreshData(final List<PointListBean> list) {
        pointList.setAdapter(new ArrayAdapter<PointListBean>(this, R.layout.item_saas_pick_point, R.id.tv_pointName, list.toArray(new PointListBean[0])) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((android.widget.TextView) view.findViewById(R.id.tv_pointName)).setText(list.get(position).getPointName());
                return view;
            }
        });
        pointList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("date", list.get(position)));
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage() {
        ToastUtil.toast(this, "点位获取失败");
    }

    @Override
    public void getTimeOutTask(List<TimeOutTaskListBean> list) {
    }

    @Override
    public void onDeletePoint() {
    }
}
