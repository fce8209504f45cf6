/*
 * The SaaS workbench home (menu 2-15): hosts the workbench page WorkBenchFragment, whose requests are
 * this package's WorkBenchFragmentBiz. The entries the server sends under 2-15 (the virtual report,
 * the paid return visits, ...) head the page as its top strip; they open through
 * IndexFragment.openModule like the rest of the menu.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.os.Bundle;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.ui.fragment.activitymain.WorkBenchFragment;
import com.google.gson.Gson;

import java.util.List;

import www.jinke.com.library.db.LoginInfo;

public class WorkBenchActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_saas_work_bench;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // the server's entries under 2-15 become the page's first group (same JSON shape)
        LoginInfo.AppListBean group = new LoginInfo.AppListBean();
        group.setNameX(getIntent().getStringExtra("title"));
        Object children = getIntent().getSerializableExtra("list");
        group.setChildList(new Gson().fromJson(new Gson().toJson(children == null ? new Object[0] : (List<?>) children),
                new com.google.gson.reflect.TypeToken<List<LoginInfo.AppListBean.ChildListBeanX>>() {
                }.getType()));
        Bundle arguments = new Bundle();
        arguments.putSerializable(WorkBenchFragment.GROUP, group);
        WorkBenchFragment page = new WorkBenchFragment();
        page.setArguments(arguments);
        getFragmentManager().beginTransaction().replace(R.id.work_bench_container, page).commitAllowingStateLoss();
    }
}
