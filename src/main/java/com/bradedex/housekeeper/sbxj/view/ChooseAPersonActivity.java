/*
 * Lets the user pick one or more people for a task and hands the picks back to the screen that
 * started it. initView reads the task id, the executor mode and an already chosen person from the
 * intent and configures the adapter with them. handleNet then asks the presenter for the
 * candidates, which arrive in onAssignTaskUserList and replace the adapter's data. Tapping the
 * title bar's end button returns the adapter's selection under CHOOSE with RESULT_OK, or shows a
 * toast and stays open when nothing is selected.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.adapter.ChooseAPersonAdapter;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.AssignTaskUserBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.AssignTaskUserContract;
import com.bradedex.housekeeper.sbxj.presenter.AssignTaskUserPresenter;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAPersonActivity extends BaseActivity<AssignTaskUserContract.IIView, AssignTaskUserPresenter> implements AssignTaskUserContract.IIView {

    private ChooseAPersonAdapter chooseAPersonAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nb_title_bar)
    NavigationBarView nb_title_bar;
    @BindView(R.id.common_loading_fail_layout)
    RelativeLayout rl_loadingFail;


    /**
     * Task id taken from the TASK_ID extra; it is the only request-specific value sent when the
     * candidate list is fetched.
     */
    private String taskId;

    public static final String CHOOSE = "choose";

    public static final String TASK_ID = "taskId";

    public static final String IS_MAIN_PERSON = "isMainPerson";

    /**
     * Person passed in under SELECTED_DATA; it may be null, since ChooseExecutiveActivity sends
     * null when no main executor has been picked yet.
     */
    private AssignTaskUserBean bean;

    public static final String SELECTED_DATA = "Selected";

    /**
     * Mode taken from the EXECUTOR extra; it defaults to 0 when absent, which leaves single choice
     * off because only 256 turns it on.
     */
    public  int executor;

    public static final String EXECUTOR = "executor";

    @Override
    protected void initView() {
        Intent intent = getIntent();
        taskId = intent.getStringExtra(TASK_ID);
        executor = intent.getIntExtra(EXECUTOR, 0);
        bean = (AssignTaskUserBean) intent.getSerializableExtra(SELECTED_DATA);
        boolean isMainPerson = intent.getBooleanExtra(IS_MAIN_PERSON, false);

        chooseAPersonAdapter = new ChooseAPersonAdapter(this);
        chooseAPersonAdapter.setSelectData(isMainPerson, bean);
        // 256 = 选择主要执行人，单选
        chooseAPersonAdapter.setSingleChoice(executor == 256);

        // 设置属性
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(chooseAPersonAdapter);
    }

    @Override
    protected void initData() {


        nb_title_bar.setListener(new NavigationBarView.IOnclickListener() {
            @Override
            public void onEndClick(View view) {
                // The selection is read from the adapter at click time, so it reflects exactly
                // what is ticked in the list.
                List<AssignTaskUserBean> selectData = chooseAPersonAdapter.getSelectedUser();
                if (selectData.size() == 0)
                    Toast.makeText(ChooseAPersonActivity.this, "请选择指派人员", Toast.LENGTH_SHORT).show();
                else {
                    // The launching intent is reused as the result, so the extras sent in (taskId,
                    // executor, Selected) travel back together with CHOOSE.
                    Intent intent = getIntent();
                    // The cast succeeds only when the list the adapter returns is Serializable,
                    // since putExtra needs a Serializable here.
                    intent.putExtra(CHOOSE, (Serializable) selectData);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void handleNet() {
        // The user info map is copied first and taskId added after it, so a taskId key in that map
        // would be replaced.
        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        map.put(TASK_ID, taskId);
        presenter.getAssignTaskUserList(map);
    }


    @Override
    protected AssignTaskUserPresenter createPresenter() {
        return new AssignTaskUserPresenter(this);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.activity_choose_a_person;
    }


    @Override
    public void onAssignTaskUserList(List<AssignTaskUserBean> taskList) {
        // Presenter callback with the candidate list; it replaces whatever the adapter held
        // before.
        chooseAPersonAdapter.setData(taskList);
    }

    @Override
    public void onFail(String code, String msg) {
        // Shows the failure message as a short toast and nothing else.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
