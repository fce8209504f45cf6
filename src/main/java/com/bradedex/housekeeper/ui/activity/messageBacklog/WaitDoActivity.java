/*
 * Shows a to-do dashboard where each row carries a badge with the number of pending items in one
 * business area, and a click on the row opens that area's list. Every onResume starts independent
 * asynchronous requests. Environment counts come from a direct OkGo POST, tapping counts from
 * LoadData, and the fitment, operations, people-message, authority and patrol counts come from the
 * presenter, which answers through the IWaitDoView callbacks below. The patrol count needs a
 * stored token: when none is stored, getAppOauth, getMapPointNext, getToken and onSuccess run in
 * that order to obtain one, and then getMap runs. The token is cleared in onDestroy, so each new
 * instance of the screen fetches it again.
 */
package com.bradedex.housekeeper.ui.activity.messageBacklog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.development.activity.CommissionerProjectAgentActivity;
import com.bradedex.housekeeper.development.activity.PrincipalProjectAgentActivity;
import com.bradedex.housekeeper.environment.bean.ResultBean;
import com.bradedex.housekeeper.environment.ui.demander.MainActivity;
import com.bradedex.housekeeper.exam.ui.ExamWaitDoListActivity;
import com.bradedex.housekeeper.fitment.bean.FitmentListBeans;
import com.bradedex.housekeeper.fitment.bean.HttpFitmentListBean;
import com.bradedex.housekeeper.fitment.ui.FitmentTodoActivity;
import com.bradedex.housekeeper.fitment.util.LogUtil;
import com.bradedex.housekeeper.fuwu.ui.FuWuReviewActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleHttpLoadingListener;
import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreTodoActivity;
import com.bradedex.housekeeper.presenter.WaitDoPresenter;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.bean.TokenBean;
import com.bradedex.housekeeper.ui.activity.msg.ToDoListActivity;
import com.bradedex.housekeeper.ui.activity.people.PeopleMessageListActivity;
import com.bradedex.housekeeper.ui.activity.tapping.TappingWaitActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.IWaitDoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.PreferencesUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * Implements IWaitDoView so the presenter can push each count back here. The badges are
 * independent, so callbacks may arrive in any order.
 */
public class WaitDoActivity extends BaseActivity<IWaitDoView, WaitDoPresenter> implements IWaitDoView {
    /**
     * Intent extra key for the notice count, passed as a string. Only the exact value "0" hides
     * that badge.
     */
    public static final String NOTICE_WAIT_NUM = "NoticeWaitNum";
    TextView tvPatrolNum;
    TextView tvReportWaitNum;
    TextView tvNoticeWaitNum;
    TextView tv_environmentWaitNum;
    TextView tv_monitoringWaitNum;
    TextView tv_manoeuvreNum;
    TextView tv_fitmentNum;
    TextView tv_tappingNum;
    TextView tv_peopleNum;
    TextView tv_projectNum;
    TextView tv_fuwuNum;
    RelativeLayout rl_project;

    /**
     * Filled by the patrol-count callback and forwarded to PatrolBacklogActivity. It stays null
     * until that callback has run.
     */
    private String roleTemp;
    private UserInfo userInfo;
    /**
     * Starts empty, so clicking the project row does nothing until getAuthority has delivered a
     * filtered list.
     */
    private List<String> authorities = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wait_do;
    }

    @Override
    public WaitDoPresenter initPresenter() {
        return new WaitDoPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("待办事项");
        showBackwardView(R.string.empty, true);
        // Read once here and reused by the environment, patrol, token and monitoring code paths.
        userInfo = CommonlyUtils.getUserInfo(this);

        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();

        tvPatrolNum = (TextView) findViewById(R.id.tv_patrolNum);
        tvReportWaitNum = (TextView) findViewById(R.id.tv_reportWaitNum);
        tvNoticeWaitNum = (TextView) findViewById(R.id.tv_noticeWaitNum);
        tv_environmentWaitNum = (TextView) findViewById(R.id.tv_environmentWaitNum);
        tv_monitoringWaitNum = (TextView) findViewById(R.id.tv_monitoringWaitNum);
        tv_manoeuvreNum = (TextView) findViewById(R.id.tv_manoeuvreNum);
        tv_fitmentNum = (TextView) findViewById(R.id.tv_fitmentNum);
        tv_tappingNum = (TextView) findViewById(R.id.tv_tappingNum);
        tv_peopleNum = (TextView) findViewById(R.id.tv_peopleNum);
        tv_fuwuNum = (TextView) findViewById(R.id.tv_fuwu_num);
        rl_project = (RelativeLayout)findViewById(R.id.rl_project);

        String noticeWaitNum = getIntent().getStringExtra(NOTICE_WAIT_NUM);
        // A missing extra is not equal to "0", so the badge stays visible and gets null text.
        if (TextUtils.equals("0", noticeWaitNum)) {
            tvNoticeWaitNum.setVisibility(View.INVISIBLE);
        } else {
            tvNoticeWaitNum.setVisibility(View.VISIBLE);
            tvNoticeWaitNum.setText(noticeWaitNum);
        }
    }

    /**
     * 装修待办
     */
    private void getFitmentNums() {
        // Asks for one page of "unaudited" fitment items for the current project, filtered by the
        // user's roles. countTotal is set so the reply carries totalItems, which getFitmentNum
        // shows.
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        String mProject = userInfo.getLeftOrgId();
        HttpFitmentListBean.PageRequestBean pageRequestBean = new HttpFitmentListBean.PageRequestBean();
        pageRequestBean.setPageNo(page);
        pageRequestBean.setPageSize(10);
        pageRequestBean.setCountTotal(true);
        HttpFitmentListBean fitmentListBean = new HttpFitmentListBean();
        fitmentListBean.setPageRequest(pageRequestBean);
        fitmentListBean.setPid(mProject);
        List<String> statusList = new ArrayList<>();
        statusList.add("unaudited");
        fitmentListBean.setStatusList(statusList);
        // Role codes are stored comma-separated. For example, "12,34" becomes ["12","34"].
        // Arrays.asList returns a fixed-size list.
        String[] roleStr = userInfo.getRoleCode().split(",");
        List<String> roles = Arrays.asList(roleStr);
        fitmentListBean.setRoleIds(roles);
        LogUtil.showLog(new Gson().toJson(fitmentListBean));
        presenter.getFitmentNum(fitmentListBean);
    }

    //获取运营待办数
    private void getManoeuvreDataNum() {
        // Requests status-0 tasks assigned to the current user, first page, limit 20. The count
        // comes back as a string through getManoeuvreDataonNext.
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        HttpTaskBean bean = new HttpTaskBean();
        HttpTaskBean.DataBean data = new HttpTaskBean.DataBean();
        data.setStatus(0);
        data.setHandleUserId(userInfo.getUserId());
        Log.i("wjx", data.getHandleUserId() + "useid");
        bean.setLimit(20);
        bean.setPage(1);
        bean.setData(data);
        presenter.getData(bean);
    }

    /**
     * 获取环境待办
     */
    private void getEnvironmentNum() {
        // Takes the roles from the JSON stored under the "workBench" preference and re-serialises
        // them as the "roles" form parameter.
        LoginInfo loginInfos = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        Gson gson = new Gson();
        String lJson = gson.toJson(loginInfos.getRoles());
        PostRequest request = OkGo.post(Constant.environment + "appController/project/getMessageCount")
                .params("userid", userInfo.getUserId()).params("pid", userInfo.getLeftOrgId())
                .params("pid", userInfo.getLeftOrgId())
                .params("roles", lJson);
        // NO_CACHE makes every resume show a count from the server rather than a cached reply.
        request.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("wjx", s);
                    ResultBean resultBean = GsonUtils.parseFromJson(s, ResultBean.class);
                    // The count travels in the msg field. An empty value or "0" hides the badge,
                    // and any other text is shown as it is.
                    if (TextUtils.isEmpty(resultBean.getMsg())) {
                        tv_environmentWaitNum.setVisibility(View.INVISIBLE);
                    } else {
                        if (TextUtils.equals("0", resultBean.getMsg())) {
                            tv_environmentWaitNum.setVisibility(View.INVISIBLE);
                        } else {
                            tv_environmentWaitNum.setVisibility(View.VISIBLE);
                            tv_environmentWaitNum.setText(resultBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("wjx", e.getLocalizedMessage());
                dimissDialog();
                ToastUtils.show(WaitDoActivity.this, "网络错误");
            }
        });
    }

    @OnClick({R.id.rl_patrol, R.id.rl_reportWait, R.id.rl_noticeWait, R.id.rl_environmentWait, R.id.rl_monitoringWait, R.id.rl_manoeuvre,
            R.id.rl_fitment, R.id.rl_tapping, R.id.rl_people, R.id.rl_project, R.id.rl_fuwu, R.id.rl_examWait})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle = new Bundle();
        // Each case opens the list for the clicked row. The same method serves every id bound in
        // WaitDoActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.rl_fuwu://服务回访
                intent = new Intent(this, FuWuReviewActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_project:
                // Only the first remaining authority decides the target. "区域负责人" opens the
                // principal screen and "拓展专员" opens the commissioner screen. Any other value, or
                // an empty list, does nothing.
                if (authorities != null && authorities.size() > 0) {
                    if (TextUtils.equals(authorities.get(0), "区域负责人")) {
                        PrincipalProjectAgentActivity.invoke(this, 1);
                    } else if (TextUtils.equals(authorities.get(0), "拓展专员")) {
                        CommissionerProjectAgentActivity.invoke(this, 1);
                    }
                }

                break;
            case R.id.rl_patrol:
                intent = new Intent(this, PatrolBacklogActivity.class);
                // The extra is null if the patrol count has not yet arrived.
                intent.putExtra("roleTemp", roleTemp);
                startActivity(intent);
                break;
            case R.id.rl_reportWait:
                ToastUtil.toast(this, getString(R.string.un_realized));
                break;
            case R.id.rl_noticeWait:
                intent = new Intent(this, ToDoListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_environmentWait:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_monitoringWait:
                String phone = userInfo.getMobile();
                bundle.putString("phone", phone);
                break;
            case R.id.rl_manoeuvre:
                intent = new Intent(this, ManoeuvreTodoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_tapping:
                intent = new Intent(this, TappingWaitActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_fitment:
                intent = new Intent(this, FitmentTodoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_people:
                intent = new Intent(this, PeopleMessageListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_examWait:
                intent = new Intent(this, ExamWaitDoListActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void checkAuthority() {
        // Builds a comma-separated list of the user's role codes to ask which authorities they
        // hold. For example, [12, 34] becomes "12,34" once brackets and spaces are removed.
        // Long.valueOf throws on a role code that is not numeric, and that aborts onResume at this
        // point.
        LoginInfo loginInfos = com.bradedex.housekeeper.saas.report.util.GsonUtils.parseFromJson(PreferencesUtils
                .getString(this, "workBench"), LoginInfo.class);
        List<Long> roleCodes = new ArrayList<>();
        for (LoginInfo.RolesBean rolesBean : loginInfos.getRoles()) {
            roleCodes.add(Long.valueOf(rolesBean.getRoleCode()));
        }
        String ids = roleCodes.toString().replace("[", "").replace("]", "").replace(" ", "");
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        // The presenter receives the ids as a multipart part rather than as a plain query value.
        Map<String, RequestBody> requestBodyMap = generateRequestBody(params);
        presenter.getAuthority(requestBodyMap);
    }

    /**
     * 生成multipart的request body
     */
    public static Map<String, RequestBody> generateRequestBody(Map<String, String> params) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : params.keySet()) {
            RequestBody body =
                    RequestBody.create(MediaType.parse("multipart/form-data"), params.get(key) == null ? "" : params.get
                            (key));
            requestBodyMap.put(key, body);
        }
        return requestBodyMap;
    }

    @Override
    public void getPatrolNum(int count, String roleTemp) {
        // A null or empty roleTemp is stored as "" so it is never null once this runs.
        this.roleTemp = TextUtils.isEmpty(roleTemp) ? "" : roleTemp;
        tvPatrolNum.setText(count + "");
        tvPatrolNum.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        // Apart from onFailed, this is the only callback that changes the common layout state set
        // in onResume.
        showCommonLoadingLayout(0);
    }


    // 获取运营待办数 回调
    @Override
    public void getManoeuvreDataonNext(String results) {
        Log.i("wjx", "获取待办数量成功" + results);
        // Null, empty or "0" hide the badge. The text is set in every case, so a null result shows
        // as "null" text on a hidden view.
        if (TextUtils.isEmpty(results) || "0".equals(results)) {
            tv_manoeuvreNum.setVisibility(View.INVISIBLE);
        } else {
            tv_manoeuvreNum.setVisibility(View.VISIBLE);
        }
        tv_manoeuvreNum.setText(results + "");
    }

    @Override
    public void onFailed(String code, String msg) {
        // Any presenter failure, whichever request it came from, switches the common layout using
        // the server's message.
        showCommonLoadingLayout(2, msg);
    }

    @Override
    public void getMapPointNext(OpenIdBean openIdBean) {
        // Second step of the token chain: the openId from getMapPoint is exchanged for a patrol
        // token for the current project.
        if (openIdBean != null) {
            Map<String, String> params = new HashMap<>();
            params.put("openId", openIdBean.getOpenId());
            params.put("projectId", userInfo.getLeftOrgId());
            params.put("thirdParty", "0");
            presenter.getToken(params);
        }

    }

    @Override
    public void onSuccess(TokenBean tokenBean) {
        // Last step of the token chain: the token is stored, then getMap can request the patrol
        // count.
        if (tokenBean != null) {
            AppKeyConfig.putPatrolKey(this, tokenBean.getToken());
            getMap();
        }

    }

    @Override
    public void getFitmentNum(FitmentListBeans result) {
        try {
            // A count below 1 hides the badge, and a positive count is shown. Any exception, such
            // as a null result, is swallowed and leaves the badge unchanged.
            if (!TextUtils.isEmpty(result.getTotalItems() + "") && !"0".equals(result.getTotalItems())) {
                if (Integer.valueOf(result.getTotalItems()) < 1) {
                    tv_fitmentNum.setVisibility(View.INVISIBLE);
                    return;
                }
                tv_fitmentNum.setVisibility(View.VISIBLE);
                tv_fitmentNum.setText(result.getTotalItems() + "");
            } else {
                tv_fitmentNum.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getPeopleMsgCount(int count) {
        // Zero or a negative count hides the badge.
        if (count > 0) {
            tv_peopleNum.setVisibility(View.VISIBLE);
            tv_peopleNum.setText(count + "");
        } else {
            tv_peopleNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getAuthority(List<String> authorities) {
        LogUtils.e(authorities);
        List<String> temp = new ArrayList<>();
        // Entries equal to "推介人" are dropped. The project row is shown only if something else
        // remains, and the filtered list replaces the field read by onViewClicked.
        for (String authority : authorities) {
            if (!TextUtils.equals(authority, "推介人")) {
                temp.add(authority);
            }
        }
        if (temp.size() == 0) {
            rl_project.setVisibility(View.INVISIBLE);
        } else {
            rl_project.setVisibility(View.VISIBLE);
        }
        this.authorities = temp;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The common layout is set first and then every request starts. None of them waits for
        // another, except the patrol token chain.
        showCommonLoadingLayout(3);
        getEnvironmentNum();
        getManoeuvreDataNum();
        getFitmentNums();
        getTappingNums();
        getMsgCount();
        // Without a stored patrol token, getAppOauth obtains one before the count. A token left
        // from an earlier resume of this instance is reused.
        if (TextUtils.isEmpty(AppKeyConfig.getPatrolKey(this))) {
            getAppOauth();
        } else {
            getMap();
        }
        // Runs on every resume, so the project row's visibility follows the latest authority
        // reply.
        checkAuthority();
    }

    private void getMsgCount() {
        presenter.getMsgCount();

    }

    private void getTappingNums() {
        // The tapping count arrives as an Integer. A value greater than 0 is shown as text, and
        // anything else hides the badge.
        LoadData loadData = new LoadData(LoadData.Api.tappingCount, this);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<Integer>() {
            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<Integer> result) {
                if (result.getData() > 0) {
                    tv_tappingNum.setText(String.valueOf(result.getData()));
                    tv_tappingNum.setVisibility(View.VISIBLE);
                } else {
                    tv_tappingNum.setVisibility(View.INVISIBLE);
                }
            }
        });
        loadData._refreshData();
    }

    private void getMap() {
        // TreeMap keeps the parameters ordered by key when the presenter receives them. The token
        // must already be stored, either from an earlier resume or from onSuccess.
        SortedMap<String, String> params = new TreeMap<String, String>();
        params.put("token", AppKeyConfig.getPatrolKey(this));
        params.put("userId", userInfo.getUserId());
        params.put("projectId", userInfo.getLeftOrgId());
        params.put("roleIds", userInfo.getRoleCode());
        params.put("thirdParty", "0");
        presenter.getPatrolNum(params);
    }

    //获取巡更appKey
    private void getAppOauth() {
        // When offline, only a dialog is shown and no token is requested, so the patrol badge is
        // not refreshed on this resume.
        if (NetWorksUtils.isConnected(this)) {
            SortedMap<String, String> params = new TreeMap<>();
            params.put("userId", MyApplication.getUserId_2());
            params.put("sessionId", MyApplication.getSessionId());
            params.put("appKey", "YOUR_APP_KEY");
            presenter.getMapPoint(params);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(getString(R.string.net_error))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the stored token makes the next instance of this screen run the token chain
        // again.
        AppKeyConfig.putPatrolKey(this, "");
    }
}
