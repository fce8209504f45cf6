/*
 * Shows a paged, pull-to-refresh list of projects and lets the user move any project to another
 * state from buttons on its row. initView wires the refresh, load-more and row-button listeners,
 * and onResume sends the first page request once, along with a request for the people shown in the
 * picker. Every list request reuses the shared map field, and pageNum decides whether
 * selectProjectByPar replaces or appends the adapter data. Row buttons either call
 * typeClickListener directly with a fixed type code or open a dialog or the people picker whose
 * callback calls it, and a successful updateState reloads page 1.
 */
package com.bradedex.housekeeper.development.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.development.activity.ProjectDetailActivity;
import com.bradedex.housekeeper.development.adapter.PrincipalProjectAgentAdapter;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.SelectExpandEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.iview.PrincipalProjectView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.PrincipalProjectPresenter;
import com.bradedex.housekeeper.development.weight.BaseFragment;
import com.bradedex.housekeeper.development.weight.EditBonusDialog;
import com.bradedex.housekeeper.development.weight.EditReasonDialog;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.ItemOffsetDecoration;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 我负责的项目
 */

public class PrincipalProjectAgentFragment extends BaseFragment<PrincipalProjectView, PrincipalProjectPresenter> implements PrincipalProjectView {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private PrincipalProjectAgentAdapter agentAdapter;
    private final int pageSize = 10;
    /**
     * One-based page last requested; selectProjectByPar replaces the list when it is 1 and appends
     * otherwise.
     */
    private int pageNum = 1;
    /**
     * Holds the total from the response's page info, which load-more compares with pageNum *
     * pageSize to decide whether more rows remain.
     */
    private int totalPage = 0;


    /**
     * Neither parameter nor stateId is reassigned in this class, so every list request sends the
     * same values for them.
     */
    private String parameter = "";
    private String stateId = "";
    /**
     * Shared request map: userId is put once in initView and the paging keys are overwritten
     * before each list request, so entries persist between calls.
     */
    private Map<String, String> map = new HashMap<>();
    private LoginInfo loginInfo;
    private UserInfo userInfo;

    /**
     * bonusDialog1 submits type 2 and bonusDialog2 submits type 6, each passing the entered text
     * as info.
     */
    private EditBonusDialog bonusDialog1;
    private EditBonusDialog bonusDialog2;
    /**
     * reasonDialog and finishDialog both submit type 10 with the entered reason.
     */
    private EditReasonDialog reasonDialog;

    private EditReasonDialog finishDialog;

    /**
     * Stays null until onSelectExpand gets errcode 200, so the tv_qia_tan_orther button does
     * nothing before then.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Limits the onResume load to the first resume; later reloads come from swipe, load-more or a
     * successful updateState.
     */
    private boolean isFirst = true;
    /**
     * True while a load-more list request is in flight, so a failure can restore pageNum.
     */
    private boolean loadingMore = false;
    /**
     * Row id captured when the picker opens, because the picker's select callback receives only
     * option indexes, not the row.
     */
    private String projectId;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initDialog();

        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        // Swipe refresh resets to page 1 and reloads both the project list and the picker's people
        // list.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNum = 1;
            map.put("parameter", parameter);
            map.put("stateId", stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = generateRequestBody(map);
            presenter.selectProjectByPar(map1);


            Map<String, String> map2 = new HashMap<>();
            map2.put("userId", String.valueOf(loginInfo.getUserId()));
            map2.put("orgCode", userInfo.getLeftOrgId());
            Map<String, RequestBody> map3 = generateRequestBody(map2);
            presenter.selectExpand(map3);
        });
        // The refresh listener and dialog callbacks read userInfo and loginInfo only when invoked,
        // so assigning them after registration is enough.
        userInfo = CommonlyUtils.getUserInfo(getActivity());
        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(getActivity(), "workBench"), LoginInfo.class);

        // userId is stored once here and is then carried by every later list request through the
        // shared map.
        map.put("userId", String.valueOf(loginInfo.getUserId()));


        agentAdapter = new PrincipalProjectAgentAdapter(new ArrayList<>());


        // Each row button maps to a type code for updateState: tv_unopened sends 1,
        // tv_qia_tan_confirm 3, the two dai_qian_yue buttons 5, tv_signed 7,
        // tv_yi_qia_tan_guan_zhu 9; buttons that need input open a dialog or the picker first.
        agentAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.ll:
                    ProjectDetailActivity.invoke(getActivity(), agentAdapter.getData().get(position).getId(), 2);
                    break;
                case R.id.tv_qia_tan_confirm:
                    typeClickListener(agentAdapter.getData().get(position).getId(), loginInfo.getName(), "", 3);
                    break;
                case R.id.tv_qia_tan_finish:
                case R.id.tv_mo_di_finish:
                    // The isShowing check stops a second tap from overwriting the project id of a
                    // dialog that is already open.
                    if (finishDialog != null) {
                        if (!finishDialog.isShowing()) {
                            finishDialog.setProjectId(agentAdapter.getData().get(position).getId());
                            finishDialog.show();
                        }
                    }
                    break;
                case R.id.tv_signed:
                    typeClickListener(agentAdapter.getData().get(position).getId(), loginInfo.getName(), "", 7);
                    break;
                case R.id.tv_signing:

                    if (bonusDialog2 != null) {
                        if (!bonusDialog2.isShowing()) {
                            bonusDialog2.setProjectId(agentAdapter.getData().get(position).getId());
                            bonusDialog2.show();
                        }
                    }
                    break;
                case R.id.tv_unopened:
                    typeClickListener(agentAdapter.getData().get(position).getId(), loginInfo.getName(), "", 1);
                    break;
                case R.id.tv_guan_zhu_dai_qian_yue:
                case R.id.tv_yi_qia_tan_dai_qian_yue:
                    typeClickListener(agentAdapter.getData().get(position).getId(), loginInfo.getName(), "", 5);
                    break;
                case R.id.tv_guan_zhu_finish:
                case R.id.tv_yi_qia_tan_finish:
                    if (reasonDialog != null) {
                        if (!reasonDialog.isShowing()) {
                            reasonDialog.setProjectId(agentAdapter.getData().get(position).getId());
                            reasonDialog.show();
                        }


                    }
                    break;
                case R.id.tv_yi_qia_tan_guan_zhu:
                    typeClickListener(agentAdapter.getData().get(position).getId(), loginInfo.getName(), "", 9);
                    break;
                case R.id.tv_qia_tan_orther:

                    if (pvCustomOptions != null) {
                        projectId = agentAdapter.getData().get(position).getId();
                        pvCustomOptions.show();
                    }

                    break;
                case R.id.tv_mo_di_confirm_finish:
                    if (bonusDialog1 != null) {
                        if (!bonusDialog1.isShowing()) {
                            bonusDialog1.setProjectId(agentAdapter.getData().get(position).getId());
                            bonusDialog1.show();
                        }
                    }
                    break;
            }
        });


        // Load-more runs after 500 ms; with pageSize 10 and a total of 25, page 2 gives 20 < 25 so
        // page 3 is requested, then 30 >= 25 ends loading.
        agentAdapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            if (pageNum * pageSize >= totalPage) {
                agentAdapter.loadMoreEnd();
            } else {
                pageNum = pageNum + 1;
                loadingMore = true;
                map.put("parameter", parameter);
                map.put("stateId", stateId);
                map.put("pageSize", String.valueOf(pageSize));
                map.put("pageNum", String.valueOf(pageNum));
                Map<String, RequestBody> map1 = generateRequestBody(map);
                presenter.selectProjectByPar(map1);
            }
        }, 500), rv);
        agentAdapter.disableLoadMoreIfNotFullPage();


        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        // Each row gets 15 dp horizontal and 7 dp vertical offsets.
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(7), ConvertUtils.dp2px(15), ConvertUtils.dp2px(7)));
        rv.setAdapter(agentAdapter);


    }


    /**
     * Each dialog callback receives the project id and the entered text, which typeClickListener
     * sends as projectId and info.
     */
    private void initDialog() {
        bonusDialog1 = new EditBonusDialog(getActivity(), 1);
        bonusDialog2 = new EditBonusDialog(getActivity(), 2);
        reasonDialog = new EditReasonDialog(getActivity(), "暂不合作理由");
        finishDialog = new EditReasonDialog(getActivity(), "终止理由");

        bonusDialog1.setClickCallback((s, s1) -> typeClickListener(s, loginInfo.getName(), s1, 2));

        bonusDialog2.setClickCallback((s, s1) -> typeClickListener(s, loginInfo.getName(), s1, 6));
        reasonDialog.setClickCallback((s, s1) -> typeClickListener(s, loginInfo.getName(), s1, 10));
        finishDialog.setClickCallback((s, s1) -> typeClickListener(s, loginInfo.getName(), s1, 10));
    }

    /**
     * Builds a fresh map rather than the shared one, so paging keys are not sent; reason is empty
     * for direct buttons, and assignorName is the logged-in user's name except from the picker,
     * where it is the chosen person's name.
     */
    private void typeClickListener(String id, String assignorName, String reason, int type) {
        Map<String, String> map1 = new HashMap<>();
        map1.put("userId", String.valueOf(loginInfo.getUserId()));
        map1.put("userName", assignorName);
        map1.put("projectId", id);
        map1.put("info", reason);
        map1.put("type", String.valueOf(type));
        map1.put("orgCode", String.valueOf(userInfo.getLeftOrgId()));
        Map<String, RequestBody> map2 = generateRequestBody(map1);

        presenter.updateState(map2);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume; isFirst is cleared at the end so returning to the
        // fragment does not reload.
        if (isFirst) {
            pageNum = 1;
            map.put("parameter", parameter);
            map.put("stateId", stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = generateRequestBody(map);
            presenter.selectProjectByPar(map1);
            Map<String, String> map2 = new HashMap<>();
            map2.put("userId", String.valueOf(loginInfo.getUserId()));
            map2.put("orgCode", userInfo.getLeftOrgId());
            Map<String, RequestBody> map3 = generateRequestBody(map2);
            presenter.selectExpand(map3);
            isFirst = false;
        }
    }


    @Override
    public PrincipalProjectPresenter initPresenter() {
        return new PrincipalProjectPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_project;
    }

    @Override
    public void projectSelectFinish(HttpResult<List<ProjectByParEntity>> t) {

    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> result) {

    }

    /**
     * Stops the refresh spinner, records the total, then replaces data on page 1 or appends for
     * later pages; loadMoreComplete lets the next load-more fire.
     */
    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingMore = false;
        totalPage = result.getPageInfo().getTotal();
        if (pageNum == 1) {

            agentAdapter.setNewData(result.getData());
        } else {
            agentAdapter.addData(result.getData());
        }
        agentAdapter.loadMoreComplete();
    }

    @Override
    public void onSelectExpand(HttpResult<List<SelectExpandEntity>> result) {
        // Only errcode 200 builds the picker; any other result leaves pvCustomOptions as it was.
        if (result.getErrcode() == 200) {
            initCustomOptionPicker(result.getData());
        }
    }

    @Override
    public void updateState(HttpResult result) {
        // On 200 reloads page 1 so the changed row shows its new state; 402 shows the server
        // message and other codes are ignored.
        if (result.getErrcode() == 200) {
            pageNum = 1;
            map.put("parameter", parameter);
            map.put("stateId", stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> map1 = generateRequestBody(map);
            presenter.selectProjectByPar(map1);
        } else if (result.getErrcode() == 402) {
            ShowToast.showToast(getActivity(), result.getErrmsg());
        }
    }

    @Override
    public void onError(String code, String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (loadingMore) {
            loadingMore = false;
            pageNum = pageNum - 1;
            agentAdapter.loadMoreFail();
        }
        // Only code 402 produces a toast; other errors are silent.
        if (TextUtils.equals("402", code)) {
            ShowToast.showToast(getActivity(), msg);
        }
    }

    /**
     * 弹出选择人员列表
     */


    private void initCustomOptionPicker(List<SelectExpandEntity> beans) {
        // options1 indexes beans directly, which works because names is built in the same order;
        // selection sends type 4 with the chosen person's name and id as info.
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            SelectExpandEntity entity = beans.get(options1);
            typeClickListener(projectId, entity.getUserName(), entity.getId(), 4);
        })
                .setLayoutRes(R.layout.popup_select_layout, v -> {
                    AppCompatTextView tvFinish = v.findViewById(R.id.tv_finish);
                    AppCompatTextView tv_select = v.findViewById(R.id.tv_select);
                    AppCompatTextView tvCancel = v.findViewById(R.id.tv_cancel);
                    tv_select.setText("请选择人员");
                    // returnData runs the select callback with the current choice before the
                    // picker is dismissed.
                    tvFinish.setOnClickListener(v1 -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    tvCancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
                })
                .setContentTextSize(20)
                .setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.them_jk_red))
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

        // In dialog mode the container is pinned to the bottom and the window spans the full
        // screen width, with a slide animation and 50% dim behind it.
        Dialog mDialog = pvCustomOptions.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dm.widthPixels;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5f);
            dialogWindow.setBackgroundDrawableResource(R.color.white);
            dialogWindow.setAttributes(lp);
        }


        // names keeps the order of beans, so a picked index maps back to the same entity.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            names.add(beans.get(i).getUserName());
        }
        pvCustomOptions.setPicker(names);
    }
}
