/*
 * Shows a paged, pull-to-refresh list of projects and lets the user move a project to another
 * state with buttons on each row. Requests go to the presenter as string maps that
 * generateRequestBody turns into request bodies. Results come back through the view callbacks,
 * which fill the adapter or, after a state change, reload page one. The shared map field carries
 * the list query through first load, refresh, load-more and reloads, while pageNum and totalPage
 * decide whether more rows remain. Row buttons either send a state update at once or open a dialog
 * or picker whose callback sends it.
 */
package com.bradedex.housekeeper.development.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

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

public class PrincipalSortProjectFragment extends BaseFragment<PrincipalProjectView, PrincipalProjectPresenter> implements PrincipalProjectView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private final int pageSize = 10;
    /**
     * Page number, starting at 1, of the last list request. Every reload resets it to 1 so that
     * selectProjectByPar replaces the list rather than appending to it.
     */
    private int pageNum = 1;
    /**
     * Holds getPageInfo().getTotal() from the last list response. It is compared with pageNum *
     * pageSize, which is the number of rows requested so far, not with a page count.
     */
    private int totalPage = 0;
    private LoginInfo loginInfo;
    private PrincipalProjectAgentAdapter agentAdapter;
    private String parameter = "";
    private String stateId = "";
    /**
     * Reused for every list request. userId is put once in initView, and the other keys are
     * overwritten before each call, so the entries persist between requests.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Stays null until the first successful onSelectExpand. Until then, the row button that opens
     * it does nothing.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * All four dialogs are created in initDialog, and each one's callback sends its own type code
     * through typeClickListener.
     */
    private EditBonusDialog bonusDialog1;
    private EditBonusDialog bonusDialog2;
    private EditReasonDialog reasonDialog;
    private EditReasonDialog finishDialog;
    private UserInfo userInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_project;
    }

    @Override
    public PrincipalProjectPresenter initPresenter() {
        return new PrincipalProjectPresenter(getActivity());
    }



    // data is loaded only on the first resume; later reloads come from refresh or state updates
    private boolean isFirst = true;
    @Override
    public void onResume() {
        super.onResume();
        // Sends the page-one list query and the selectExpand query that feeds the picker. Both
        // rely on loginInfo and userInfo having been set by initView before this first resume.
        if(isFirst){
            pageNum=1;
            map.put("parameter", parameter);
            map.put("stateId",stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> maps = generateRequestBody(map);
            presenter.selectProjectByPar(maps);


            Map<String,String> params = new HashMap<>();
            params.put("userId",String.valueOf(loginInfo.getUserId()));
            params.put("orgCode",userInfo.getLeftOrgId());
            params.put("stateId",stateId);
            Map<String,RequestBody> stringRequestBodyMap = generateRequestBody(params);
            presenter.selectExpand(stringRequestBodyMap);
            isFirst = false;
        }

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // initDialog runs before loginInfo is read below. This works because the dialog callbacks
        // read loginInfo only when they fire, not when they are created.
        initDialog();
        userInfo = CommonlyUtils.getUserInfo(getActivity());
        swipeRefreshLayout.setColorSchemeResources(R.color.them_jk_red);
        // Pull-to-refresh repeats the first-load requests, so the picker is also rebuilt from
        // fresh selectExpand data. The spinner is stopped in selectProjectByPar.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            pageNum=1;
            map.put("parameter", parameter);
            map.put("stateId",stateId);
            map.put("pageSize", String.valueOf(pageSize));
            map.put("pageNum", String.valueOf(pageNum));
            Map<String, RequestBody> maps = generateRequestBody(map);
            presenter.selectProjectByPar(maps);

            Map<String,String> params = new HashMap<>();
            params.put("userId",String.valueOf(loginInfo.getUserId()));
            params.put("orgCode",userInfo.getLeftOrgId());
            params.put("stateId",stateId);
            Map<String,RequestBody> stringRequestBodyMap = generateRequestBody(params);
            presenter.selectExpand(stringRequestBodyMap);
        });
        // loginInfo is parsed from the JSON saved under workBench in preferences. The userId key
        // added next stays in map for all later list queries.
        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(getActivity(), "workBench"), LoginInfo.class);
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        agentAdapter = new PrincipalProjectAgentAdapter(new ArrayList<>());
        // Each row button either sends a state update directly with empty info, or stores the
        // row's project id and shows a dialog or the picker. The isShowing checks stop repeated
        // taps from opening a dialog that is already showing.
        agentAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.ll:
                    ProjectDetailActivity.invoke(getActivity(), agentAdapter.getData().get(position).getId(), 2);
                    break;
                case R.id.tv_unopened:
                    typeClickListener(agentAdapter.getData().get(position).getId(),loginInfo.getName(),"",1);
                    break;
                case R.id.tv_signing:
                    if (bonusDialog2 != null && !bonusDialog2.isShowing()) {
                        bonusDialog2.setProjectId(agentAdapter.getData().get(position).getId());
                        bonusDialog2.show();
                    }
                    break;
                case R.id.tv_qia_tan_confirm:
                    typeClickListener(agentAdapter.getData().get(position).getId(),loginInfo.getName(),"",3);
                    break;
                case R.id.tv_qia_tan_orther:
                    if (pvCustomOptions != null) {
                        // Kept in a field because the picker callback has no row position. It
                        // reads projectId when the user confirms a choice.
                        this.projectId = agentAdapter.getData().get(position).getId();
                        pvCustomOptions.show();
                    }
                    break;
                case R.id.tv_signed:
                    typeClickListener(agentAdapter.getData().get(position).getId(),loginInfo.getName(),"",7);
                    break;
                case R.id.tv_yi_qia_tan_guan_zhu:
                    typeClickListener(agentAdapter.getData().get(position).getId(),loginInfo.getName(),"",9);
                    break;
                case R.id.tv_guan_zhu_dai_qian_yue:
                case R.id.tv_yi_qia_tan_dai_qian_yue:
                    typeClickListener(agentAdapter.getData().get(position).getId(),loginInfo.getName(),"",5);
                    break;
                case R.id.tv_guan_zhu_finish:
                case R.id.tv_yi_qia_tan_finish:
                    if (reasonDialog != null && !reasonDialog.isShowing()) {
                        reasonDialog.setProjectId(agentAdapter.getData().get(position).getId());
                        reasonDialog.show();
                    }
                    break;
                case R.id.tv_mo_di_confirm_finish:
                    if (bonusDialog1 != null && !bonusDialog1.isShowing()) {
                        bonusDialog1.setProjectId(agentAdapter.getData().get(position).getId());
                        bonusDialog1.show();
                    }
                    break;
                case R.id.tv_mo_di_finish:
                case R.id.tv_qia_tan_finish:
                    if (finishDialog != null && !finishDialog.isShowing()) {
                        finishDialog.setProjectId(agentAdapter.getData().get(position).getId());
                        finishDialog.show();
                    }
                    break;
            }
        });
        agentAdapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            // Example with a total of 23 and pageSize 10: at pageNum 1 and 2, 10 and 20 are below
            // 23, so the next page is fetched. At pageNum 3, 30 >= 23, so loading ends. The
            // request runs 500 ms after the load-more trigger.
            if (pageNum * pageSize >= totalPage) {
                agentAdapter.loadMoreEnd();
            } else {
                pageNum++;
                map.put("parameter", parameter);
                map.put("stateId",stateId);
                map.put("pageSize", String.valueOf(pageSize));
                map.put("pageNum", String.valueOf(pageNum));
                Map<String, RequestBody> maps = generateRequestBody(map);
                presenter.selectProjectByPar(maps);

            }
        }, 500), rv);
        // Keeps the load-more trigger from firing when the first page does not fill the screen.
        agentAdapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15), ConvertUtils.dp2px(7), ConvertUtils.dp2px(15), ConvertUtils.dp2px(7)));
        rv.setAdapter(agentAdapter);
    }

    private String projectId;
    /**
     * Builds one state-change request. type picks the transition, and info carries the dialog text
     * or the picked id, or is empty for the direct buttons. The response arrives in updateState.
     */
    private void typeClickListener(String projectId, String userName, String info, int type) {
        Map<String,String> map = new HashMap<>();
        map.put("userId",String.valueOf(loginInfo.getUserId()));
        map.put("userName",userName);
        map.put("projectId",projectId);
        map.put("info",info);
        map.put("type",String.valueOf(type));
        map.put("orgCode",String.valueOf(userInfo.getLeftOrgId()));
        Map<String, RequestBody> stringRequestBodyMap = generateRequestBody(map);
        presenter.updateState(stringRequestBodyMap);
    }

    @Override
    public void onError(String url, String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (agentAdapter.isLoading() && pageNum > 1) {
            pageNum--;
            agentAdapter.loadMoreFail();
        }
    }

    @Override
    public void updateState(HttpResult result) {
        // Any state-update response, whatever its result, reloads page one so the changed project
        // shows in its new state. The picker data is not queried again here.
        pageNum=1;
        map.put("parameter", parameter);
        map.put("stateId",stateId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> maps = generateRequestBody(map);
        presenter.selectProjectByPar(maps);
    }

    @Override
    public void projectSelectFinish(HttpResult<List<ProjectByParEntity>> result) {

    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> result) {

    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result) {
        // Stops the refresh spinner whichever path started the request.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        totalPage = result.getPageInfo().getTotal();
        // pageNum is 1 after first load, refresh or updateState, so those paths replace the list.
        // Only load-more appends. loadMoreComplete then re-arms the load-more trigger.
        if (pageNum == 1) {
            agentAdapter.setNewData(result.getData());
        } else {
            agentAdapter.addData(result.getData());
        }
        agentAdapter.loadMoreComplete();
    }

    @Override
    public void onSelectExpand(HttpResult<List<SelectExpandEntity>> result) {
        // Only an errcode of 200 builds the picker. Otherwise pvCustomOptions keeps its previous
        // picker, or null if there was none.
        if(result.getErrcode()==200){
            List<SelectExpandEntity>data=result.getData();
            initCustomOptionPicker(data);
        }
    }

    private void initCustomOptionPicker(List<SelectExpandEntity> data) {
        // options1 is the selected index. It maps back to data because the label list below is
        // built in the same order. The chosen entry's id is sent as info, with type 4, for the
        // project saved in projectId.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {

            SelectExpandEntity text = data.get(options1);
            typeClickListener(projectId,loginInfo.getName(),text.getId(),4);

        }).setLayoutRes(R.layout.popup_select_layout, v -> {
            //自定义布局中的控件初始化及事件处理
            AppCompatTextView tvFinish = (AppCompatTextView) v.findViewById(R.id.tv_finish);
            AppCompatTextView tvTitle = (AppCompatTextView) v.findViewById(R.id.tv_title);
            AppCompatTextView tv_cancel = (AppCompatTextView) v.findViewById(R.id.tv_cancel);
            tvTitle.setText("请选择人员");
            tvFinish.setOnClickListener(view -> {
                // returnData fires the selection callback above before the picker closes.
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            });
            tv_cancel.setOnClickListener(view -> {
               pvCustomOptions .dismiss();
            });
        }).setContentTextSize(20).setTextColorCenter(ContextCompat.getColor(getActivity(), R.color.them_jk_red))
                .isDialog(true);
        // Tapping outside does not close the picker, so only the two buttons dismiss it.
        pvCustomOptions = optionsPickerBuilder.setOutSideCancelable(false).build();
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {

            // Anchors the picker content at the bottom of the dialog, matching the window gravity
            // set below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            // Taking the width from the display metrics makes the dialog span the full screen
            // width.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dm.widthPixels;    //dialog宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;     //dialog高度
            // 设置动画
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            // 设置位置
            dialogWindow.setGravity(Gravity.BOTTOM);
            //设置成半透明
            dialogWindow.setDimAmount(0.5f);
            dialogWindow.setBackgroundDrawableResource(R.color.white);
            dialogWindow.setAttributes(lp);
        }
        // Labels are user names in data order. An empty data list gives an empty picker.
        List<String> list = new ArrayList<>();
        for (int k = 0; k < data.size(); k++) {
            list.add(data.get(k).getUserName());
        }
        pvCustomOptions.setPicker(list);
    }

    /**
     * Each dialog returns the project id set before show, together with the entered text.
     * typeClickListener then sends these with that dialog's type. The two reason dialogs differ
     * only in the title passed, and both send type 10.
     */
    private void initDialog() {
        bonusDialog1 = new EditBonusDialog(getActivity(), 1);
        bonusDialog2 = new EditBonusDialog(getActivity(), 2);
        reasonDialog = new EditReasonDialog(getActivity(),"暂不合作理由");
        finishDialog = new EditReasonDialog(getActivity(),"终止理由");
        bonusDialog1.setClickCallback((ids, text) -> typeClickListener(ids,loginInfo.getName(),text,2));
        bonusDialog2.setClickCallback((ids, text) -> typeClickListener(ids,loginInfo.getName(),text,6));
        reasonDialog.setClickCallback((ids,text)->typeClickListener(ids,loginInfo.getName(),text,10));
        finishDialog.setClickCallback((ids,text)->typeClickListener(ids,loginInfo.getName(),text,10));
    }


}
