/*
 * Shows one development project's detail: its state badge, basic fields, a type-info list and a
 * collapsible state-record history. Each time the screen resumes, it asks the presenter for the
 * project by id, and the getProjectById callback hands the data to setDataView. Tapping a history
 * item opens ReceivingAccountActivity. A picked account comes back through onActivityResult, goes
 * to addProjectAccount, and that callback fetches the project again. The projectId read in
 * initView is the shared key for every request, so initView must have run before any request is
 * sent.
 */
package com.bradedex.housekeeper.development.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.development.adapter.ProjectInfoAdapter;
import com.bradedex.housekeeper.development.adapter.ProjectStateRecordAdapter;
import com.bradedex.housekeeper.development.entity.AccountEntity;
import com.bradedex.housekeeper.development.entity.HomeTitleEntity;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.ProjectDetailEntity;
import com.bradedex.housekeeper.development.entity.SelectTypeEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.iview.DevelopmentHomeView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.DevelopmentHomePresenter;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ProjectDetailActivity extends BaseActivity<DevelopmentHomeView,DevelopmentHomePresenter> implements DevelopmentHomeView {


    @BindView(R.id.tv_type)
    AppCompatTextView tvType;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.tv_company)
    AppCompatTextView tvCompany;
    @BindView(R.id.tv_project)
    AppCompatTextView tvProject;
    @BindView(R.id.tv_tui_jie_name)
    AppCompatTextView tvTuiJieName;
    @BindView(R.id.tv_project_name)
    AppCompatTextView tvProjectName;
    @BindView(R.id.tv_contact_name)
    AppCompatTextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    AppCompatTextView tvContactPhone;
    @BindView(R.id.rv_project_info)
    RecyclerView rvProjectInfo;
    @BindView(R.id.tv_detail)
    AppCompatTextView tvDetail;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Project key from the "projectId" extra. It is sent as "id" when loading and as "projectId"
     * when attaching an account. It stays null if the activity had no intent.
     */
    private String projectId;
    /**
     * Mode flag taken from the "type" extra, defaulting to 1. It is only passed on to
     * ProjectStateRecordAdapter, which decides what it changes.
     */
    private int type = 1;

    /**
     * Starts the screen for a result, so the calling activity's onActivityResult runs with request
     * code 100 when this screen finishes.
     */
    public static void invoke(Activity mContext,String id,int type){
        Intent intent = new Intent(mContext, ProjectDetailActivity.class);
        intent.putExtra("projectId",id);
        intent.putExtra("type",type);
        mContext.startActivityForResult(intent,100);
    }

    @Override
    public DevelopmentHomePresenter initPresenter() {
        return new DevelopmentHomePresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_back_black);
        setTitleBarBgColor(R.color.white);
        setTitle("推介信息流程明细");
        setTitleColor(ContextCompat.getColor(this,R.color.black));
        hindTitleLine();
        // Without an intent the extras cannot be read, so projectId stays null and type keeps its
        // default of 1.
        if (getIntent() == null) return;
        projectId = getIntent().getStringExtra("projectId");
        type = getIntent().getIntExtra("type",1);
        rvDetail.setHasFixedSize(false);
        rvProjectInfo.setHasFixedSize(false);
        // Non-focusable lists don't take focus inside the NestedScrollView, so focus changes don't
        // move the scroll position to them.
        rvDetail.setFocusable(false);
        rvProjectInfo.setFocusable(false);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_detail;
    }

    /**
     * The fetch runs on every resume, not just the first. The data refreshes after returning from
     * the dialer or from an account pick.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The request body is rebuilt each time from a one-entry map holding the current
        // projectId.
        Map<String, String> map = new HashMap<>();
        map.put("id",projectId);
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        presenter.getProjectById(requestBodyMap);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onError(String errcode, String errMsg) {

    }

    /**
     * Called after an account has been attached. It reloads the project whatever the result code
     * is, so the history adapter is rebuilt and sees the new account info id.
     */
    @Override
    public void addProjectAccount(HttpResult result) {
        Map<String, String> map = new HashMap<>();
        map.put("id",projectId);
        Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
        presenter.getProjectById(requestBodyMap);
    }

    @Override
    public void getProjectById(HttpResult<ProjectDetailEntity> result) {
        // Only errcode 200 counts as success. Any other code leaves the views as they were, and
        // onError does nothing here.
        if (result.getErrcode() == 200){
            setDataView(result.getData());
        }
    }



    /**
     * Tracks whether rvDetail is currently shown. Because it starts false, the first tap on
     * tv_detail always takes the "show" branch.
     */
    private   boolean isShow = false;
    @OnClick({R.id.tv_contact_phone, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_phone:
                // A blank phone text opens nothing. ACTION_DIAL only opens the dialer with the
                // number filled in, so no call is placed from here.
                if (!TextUtils.isEmpty(tvContactPhone.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tvContactPhone.getText().toString());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.tv_detail:
                // Toggles the history list. Showing it scrolls toward its bottom, and hiding it
                // scrolls back toward its top, so the toggle link stays in view.
                if (!isShow){
                    rvDetail.setVisibility(View.VISIBLE);
                    isShow = true;
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    scrollView.scrollTo(0,rvDetail.getBottom());
                }else{
                    rvDetail.setVisibility(View.GONE);
                    isShow = false;
                    scrollView.fullScroll(View.FOCUS_UP);
                    scrollView.scrollTo(0,rvDetail.getTop());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 100 with RESULT_OK. The "data" extra is cast to AccountEntity,
        // and its id is sent with projectId to addProjectAccount.
        if (requestCode == 100 && Activity.RESULT_OK ==resultCode){
            AccountEntity entity = (AccountEntity) data.getSerializableExtra("data");
            LogUtils.e(entity.getId());
            Map<String, String> map = new HashMap<>();
            map.put("projectId",projectId);
            map.put("accountId",entity.getId());
            Map<String, RequestBody> requestBodyMap = generateRequestBody(map);
            presenter.addProjectAccount(requestBodyMap);
        }
    }

    /**
     * Fills every view from one detail response. Both adapters are created anew on each call, so
     * repeated loads replace the lists rather than add to them.
     */
    private void setDataView(ProjectDetailEntity data) {
        //    未开封：shape_fff6e9_type colors  color_F1A32C
        //    已驳回：shape_999999_type  colors  color_d3d3d3
        //    摸底中：shape_e4f1fd_type   colors  color_2090FF
        //    已洽谈：shape_d8f6ff_type     colors  color_14B3E3
        //    洽谈中：shape_ebebff_type    colors   color_5E5ED1
        //    签约中：shape_bef5f4_type    colors   color_13B5B1
        //    已签约：shape_d7f8e6_type   colors  color_009944
        //    持续关注：shape_e6f3fa_type    colors  color_55B2EB
        //    奖金已发：shape_e1faf2_type  colors  color_06AB74
        //    已终止：shape_eeeeee_type   colors  color_A7A6A6
        //    未提交：shape_ffecf0_type   colors  them_jk_red
        //    待签约：shape_bef5f4_type   colors  color_13B5B1
        if (!TextUtils.isEmpty(data.getStateName())) {
            switch (data.getStateName()) {
                case "未开封":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_fff6e9_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_F1A32C));
                    tvType.setText("未开封");
                    break;
                case "已驳回":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_999999_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_d3d3d3));
                    tvType.setText("已驳回");
                    break;
                case "摸底中":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_e4f1fd_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_2090FF));
                    tvType.setText("摸底中");
                    break;
                case "已洽谈":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_d8f6ff_type));
                    tvType.setText("已洽谈");
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_14B3E3));
                    break;
                case "洽谈中":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_ebebff_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_5E5ED1));
                    tvType.setText("洽谈中");
                    break;
                case "签约中":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_bef5f4_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_13B5B1));
                    tvType.setText("签约中");
                    break;
                case "已签约":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_d7f8e6_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_009944));
                    tvType.setText("已签约");
                    break;
                case "持续关注":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_e6f3fa_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_55B2EB));
                    tvType.setText("持续关注");
                    break;
                // This case shows a label that differs from the matched state name, unlike the
                // other cases.
                case "奖金已发":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_e1faf2_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_06AB74));
                    tvType.setText("已发奖金");
                    break;
                case "已终止":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_eeeeee_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_A7A6A6));
                    tvType.setText("已终止");
                    break;
                case "未提交":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_ffecf0_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.them_jk_red));
                    tvType.setText("未提交");
                    break;
                case "待签约":
                    tvType.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_bef5f4_type));
                    tvType.setTextColor(ContextCompat.getColor(this, R.color.color_13B5B1));
                    tvType.setText("待签约");
                    break;
            }
        }
        tvTime.setText(data.getCreateTime());
        tvCompany.setText(data.getProjectArea());
        tvProject.setText(data.getProjectName());
        tvTuiJieName.setText(data.getCreateName());
        tvProjectName.setText(data.getProjectDeveplomentName());
        tvContactName.setText(data.getKeyName());
        tvContactPhone.setText(data.getKeyPhone());
        // The type-info list is bound even when it is empty or null. What happens then depends on
        // ProjectInfoAdapter.
        ProjectInfoAdapter adapter = new ProjectInfoAdapter(data.getPrjectTypeInfoList());
        rvProjectInfo.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvProjectInfo.setAdapter(adapter);
        // The history list gets an adapter only when records exist. With no records, rvDetail
        // keeps any adapter left from an earlier load.
        if (data.getProjectStateRecordList() != null && data.getProjectStateRecordList().size() > 0) {
            // True when the project has no account info id yet. The adapter gets this along with
            // type, for example to decide whether account entry is offered.
            boolean isEmpty = TextUtils.isEmpty(data.getAccountInfoId());
            ProjectStateRecordAdapter allOrderAdapter = new ProjectStateRecordAdapter(this,data.getProjectStateRecordList(),isEmpty,type);
            rvDetail.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvDetail.setAdapter(allOrderAdapter);
            // Opening ReceivingAccountActivity from this activity sends its result back to this
            // activity's onActivityResult.
            allOrderAdapter.setOnItemClickListener((view, position) -> {
                LogUtils.e("店里点了");
                ReceivingAccountActivity.invoke(ProjectDetailActivity.this,true);
            });
        }
    }


    /**
     * The remaining DevelopmentHomeView callbacks do nothing here, because this screen only calls
     * getProjectById and addProjectAccount.
     */
    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> result) {

    }

    @Override
    public void submitProject(HttpResult result) {

    }

    @Override
    public void addEditProject(HttpResult result) {

    }

    @Override
    public void getTitleSuccess(HttpResult<HomeTitleEntity> result) {

    }

    @Override
    public void selectType(HttpResult<List<SelectTypeEntity>> result) {

    }

    @Override
    public void selectFinish(HttpResult<List<ProjectByParEntity>> result) {

    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result) {

    }
}
