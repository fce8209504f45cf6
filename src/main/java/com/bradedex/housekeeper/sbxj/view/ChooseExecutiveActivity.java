/*
 * Builds a task assignment from one main executor and optional secondary executors, then submits
 * it. Each of the two rows opens ChooseAPersonActivity, the main row with request code 4096 and
 * the secondary row with 4097. onActivityResult puts the returned list into the matching adapter,
 * so the two adapters hold the whole selection. The title bar's end button turns both lists into
 * JSON arrays of userId/userName pairs and sends them through the presenter. onSaveTaskAssign then
 * opens AssignTasksListActivity and closes this screen, while onFail only dismisses the progress
 * dialog and shows the message.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.sbxj.adapter.MainExecutorAdapter;
import com.bradedex.housekeeper.sbxj.adapter.SecondaryExecutorAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.PushAssignTaskContract;
import com.bradedex.housekeeper.sbxj.presenter.PushAssignTaskPresenter;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseExecutiveActivity extends BaseActivity<PushAssignTaskContract.IIView, PushAssignTaskPresenter> implements View.OnClickListener, NavigationBarView.IOnclickListener, PushAssignTaskContract.IIView {

    @BindView(R.id.nb_title_bar)
    protected NavigationBarView nb_title_bar;

    @BindView(R.id.rl_main_executive)
    RelativeLayout rl_main_executive;

    @BindView(R.id.rl_secondary_executor)
    RelativeLayout rl_secondary_executor;

    @BindView(R.id.me_recyclerView)
    RecyclerView me_recyclerView;

    @BindView(R.id.se_recyclerView)
    RecyclerView se_recyclerView;

    /**
     * Holds the chosen main executor; the picker runs in single choice for it, so only index 0 is
     * read when the picker is reopened.
     */
    private MainExecutorAdapter mainExecutorAdapter;

    private SecondaryExecutorAdapter secondaryExecutorAdapter;

    private String taskId;

    public static final String TASK_ID = "taskId";

    /**
     * Sent as EXECUTOR; ChooseAPersonActivity switches to single choice only for this value.
     */
    private static final int MAIN_EXECUTOR = 256;

    /**
     * Sent as EXECUTOR for secondaries; any value other than 256 leaves the picker in multiple
     * choice.
     */
    private static final int SECONDARY_EXECUTOR = 257;

    @Override
    protected void initView() {
        // 设置属性
        me_recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        se_recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
    }

    /**
     * The adapters are created here, and they must exist before any row click or activity result,
     * because onClick and onActivityResult read them.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        taskId = intent.getStringExtra(TASK_ID);

        rl_main_executive.setOnClickListener(this);
        rl_secondary_executor.setOnClickListener(this);


        mainExecutorAdapter = new MainExecutorAdapter(this);
        secondaryExecutorAdapter = new SecondaryExecutorAdapter(this);
        me_recyclerView.setAdapter(mainExecutorAdapter);
        se_recyclerView.setAdapter(secondaryExecutorAdapter);
    }

    /**
     * No request is made on entry; the only network call is the submission in onEndClick.
     */
    @Override
    protected void handleNet() {
    }

    @Override
    protected void regEvent() {
        super.regEvent();
        // Registers this activity for the title bar's end click, which runs onEndClick.
        nb_title_bar.setListener(this);
    }

    @Override
    protected PushAssignTaskPresenter createPresenter() {
        return new PushAssignTaskPresenter(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_choose_executive;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both branches pass taskId so the picker can load the candidates for this task.
        Bundle bundle = new Bundle();
        bundle.putString(ChooseAPersonActivity.TASK_ID, taskId);
        if (id == R.id.rl_main_executive) {
            // 选择主要执行人
            List<AssignTaskUserBean> selectData = mainExecutorAdapter.getData();
            bundle.putInt(ChooseAPersonActivity.EXECUTOR, MAIN_EXECUTOR);
            // Passes the current main executor so the picker can show it as chosen, or null on the
            // first visit.
            bundle.putSerializable(ChooseAPersonActivity.SELECTED_DATA,(selectData==null||selectData.size()<=0)?null:selectData.get(0));
            bundle.putBoolean(ChooseAPersonActivity.IS_MAIN_PERSON, false);
            openActivityForResult(ChooseAPersonActivity.class, bundle, 4096, null);
        } else {
            // 选择次要执行人
            List<AssignTaskUserBean> data = mainExecutorAdapter.getData();
            // Secondary selection is refused until a main executor exists, because that person is
            // handed to the picker as SELECTED_DATA with IS_MAIN_PERSON set to true.
            if (data == null || data.size() == 0)
                Toast.makeText(this, "请先选择主要负责人", Toast.LENGTH_SHORT).show();
            else {
                bundle.putInt(ChooseAPersonActivity.EXECUTOR, SECONDARY_EXECUTOR);
                bundle.putBoolean(ChooseAPersonActivity.IS_MAIN_PERSON, true);
                bundle.putSerializable(ChooseAPersonActivity.SELECTED_DATA, data.get(0));
                openActivityForResult(ChooseAPersonActivity.class, bundle, 4097, null);
            }
        }
    }

    @Override
    public void onEndClick(View view) {
        List<AssignTaskUserBean> mainData = mainExecutorAdapter.getData();
        List<AssignTaskUserBean> secondaryData = secondaryExecutorAdapter.getData();

        // A main executor is required; secondaries may be empty, in which case managers is sent as
        // [].
        if (mainData==null||mainData.size()==0)
            Toast.makeText(this,"请选择主要执行人",Toast.LENGTH_SHORT).show();
        else{
            // For example, one main bean with id "7" and userName "A" gives mainManagers
            // [{"userId":"7","userName":"A"}]; the key order inside each object follows HashMap
            // and may vary.
            List<Map<String,String>> data1 = new ArrayList<>();
            for (AssignTaskUserBean bean:mainData){
                Map<String,String> map1 = new HashMap<>();
                map1.put("userId",bean.getId());
                map1.put("userName",bean.getUserName());
                data1.add(map1);
            }

            List<Map<String,String>> data2 = new ArrayList<>();
            if (secondaryData!=null) {
                for (AssignTaskUserBean bean : secondaryData) {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("userId", bean.getId());
                    map1.put("userName", bean.getUserName());
                    data2.add(map1);
                }
            }
            // The user info is copied first, so taskId, mainManagers and managers replace any keys
            // of the same name.
            Map<String,String> map = new HashMap<>();
            map.putAll(SBXJConfig.getUserInfoMap());
            map.put("taskId",taskId);
            map.put("mainManagers",new Gson().toJson(data1));
            map.put("managers",new Gson().toJson(data2));

            // The dialog cannot be cancelled by the user and is dismissed only in onSaveTaskAssign
            // or onFail, so one of them must follow every submission.
            UIUtils.showLoadingProgressDialog(this,"指派中...",false);
            presenter.pushSaveTaskAssign(map);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and the earlier selection stays; every request code other
        // than 4096 updates the secondary list.
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the picker always returns an intent carrying CHOOSE, so data is not
            // null on this path.
            List<AssignTaskUserBean> result = (List<AssignTaskUserBean>) data.getSerializableExtra(ChooseAPersonActivity.CHOOSE);
            if (requestCode == 4096)
                mainExecutorAdapter.setData(result);
            else
                secondaryExecutorAdapter.setData(result);
        }
    }

    @Override
    public void onSaveTaskAssign() {
        UIUtils.cancelProgressDialog();
        // After a successful save, the assignment list opens and this screen closes.
        openActivity(AssignTasksListActivity.class,null,null);
        finish();
    }

    @Override
    public void onFail(String code, String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this,msg);
    }
}
