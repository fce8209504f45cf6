package com.bradedex.housekeeper.ui.fragment.activitymain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.bean.MsgBean2;
import com.bradedex.housekeeper.development.activity.ProjectMessageActivity;
import com.bradedex.housekeeper.development.entity.MessageEntity;
import com.bradedex.housekeeper.development.iview.MessageView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.MessagePresenter;
import com.bradedex.housekeeper.environment.ui.message.EnvironmentPushMessageListActivity;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.present.new_sms.SmsManagementNewPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.short_msg.SmsGroupAuditActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.audit.SmsGroupAuditNewActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.saas.report.bean.NoticeReadBean;
import com.bradedex.housekeeper.saas.report.bean.ToDoListBean2;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.ReportDealActivity;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.bradedex.housekeeper.ui.activity.messageBacklog.WaitDoActivity;
import com.bradedex.housekeeper.shortMessage.ui.ShortMessageListActivity;
import com.bradedex.housekeeper.ui.activity.msg.MessageNewSmsActivity;
import com.bradedex.housekeeper.ui.activity.msg.MessageToRemindActivity;
import com.bradedex.housekeeper.ui.activity.msg.MessageToRemindNewActivity;
import com.bradedex.housekeeper.ui.activity.msg.TaskMessageRemindActivity;
import com.bradedex.housekeeper.ui.activity.msg.NoticeActivity;
import com.bradedex.housekeeper.ui.activity.msg.fee.FeeMessageActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipMessageActivity;
import com.bradedex.housekeeper.utils.TencentCountUtil;
import com.bradedex.housekeeper.utils.TokenBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.L;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.PreferencesUtils;

public class MessageManagerFragment extends BaseFragmentV4<MessageView, MessagePresenter> implements MessageView {


    @BindView(R.id.rl_msg_project_warning)
    RelativeLayout rl_msg_project_warning;
    @BindView(R.id.tv_msg_remind)
    TextView tv_msg_remind;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_project_remind)
    TextView tvProjectRemind;
    @BindView(R.id.tv_notice_num)
    TextView tv_notice_num;
    @BindView(R.id.tv_todo_num)
    TextView tv_todo_num;
    @BindView(R.id.rlCuifei)
    RelativeLayout rlCuifei;
    @BindView(R.id.tvCuifeiLine)
    TextView tvCuifeiLine;
    @BindView(R.id.imgCuifeiSwitch)
    ImageView imgCuifeiSwitch;
    @BindView(R.id.rl_msg_sms)
    RelativeLayout rl_msg_sms;
    @BindView(R.id.rl_msg_sms1)
    RelativeLayout rl_msg_sms1;
    private UserInfo userInfo;

    private String projectId;
    Integer status = 0;

    @Override
    public void onResume() {
        super.onResume();
        String roleCode = CommonlyUtils.getUserInfo(getActivity()).getRoleCode();
        Log.d("asdgsdgwsdgsdfg", "onResume: " + roleCode);
        String substring;
        if (roleCode.contains("1434607453879")) {
            substring = "1";
        } else {
            substring = "-1";
        }
        if (TextUtils.equals("1", substring)) {
            rl_msg_sms.setVisibility(View.VISIBLE);
            rl_msg_sms1.setVisibility(View.VISIBLE);
        } else {
            rl_msg_sms.setVisibility(View.GONE);
            rl_msg_sms1.setVisibility(View.GONE);
        }
        userInfo = CommonlyUtils.getUserInfo(getActivity());
        tvProject.setText(userInfo.getLeftOrgName());
        projectId = userInfo.getLeftOrgId();
        if (StringUtils.isEmpty(userInfo.getLeftOrgId())) {
            projectId = userInfo.getLeftOrgId();
        }
        noticeRead();
        getToDoList();
        tv_msg_remind.setText("0");
        getNewMsg();
        getShortMsg();
        getUrgeMsg();
        getBirthdayMessageListList();
        tvProjectRemind.setVisibility(View.GONE);
        tvProjectRemind.setText("0");
        getLeadingControl();
    }

    private void getBirthdayMessageListList() {
        ((PostRequest) OkGo.post(UrlConfig.getManager() + "app/birthday/message/count")
                .isMultipart(true)
                .params("housekeeperUserId", userInfo.getUserId())
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getNewMsgs", "getNewMsg=" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    int data = jsonObject.optInt("data");
                    int num = 0;
                    try {
                        if (!TextUtils.isEmpty(tv_msg_remind.getText().toString().trim())) {
                            num = Integer.valueOf(tv_msg_remind.getText().toString().trim());
                        }
                    } catch (Exception ignored) {

                    }
                    num += data;
                    Log.i("jk", num + "....");
                    tv_msg_remind.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                    tv_msg_remind.setText(num + "");
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void checkAuthority() {
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(getActivity(), "workBench"), LoginInfo.class);
        if (null != loginInfo && loginInfo.getRoles().size() != 0) {
            List<Long> userRole = new ArrayList<>();
            for (LoginInfo.RolesBean rolesBean : loginInfo.getRoles()) {
                userRole.add(Long.parseLong(rolesBean.getRoleCode()));
            }
            String ids = userRole.toString().replace("[", "").replace("]", "").replace(" ", "");
            Map<String, String> params = new HashMap<>();
            params.put("ids", ids);
            Map<String, RequestBody> requestBodyMap = generateRequestBody(params);
            presenter.getAuthority(requestBodyMap);
        } else {
            ToastUtil.toast(getActivity(), "获取权限失败");
        }
    }

    private void requestMsgList() {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("userId", MyApplication.getUserId_2());
        sortedMap.put("sessionId", MyApplication.getSessionId());
        sortedMap.put("pageInfo", com.bradedex.housekeeper.utils.CommonlyUtils.pageInfo(1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_manage;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // the reminder feeds of one kind each, under the reminder row (nothing else opens them)
        view.findViewById(R.id.rl_msg_remind_message).setOnClickListener(v -> MessageToRemindNewActivity.startActivity(getActivity(), 1));
        view.findViewById(R.id.rl_msg_remind_urge).setOnClickListener(v -> MessageToRemindNewActivity.startActivity(getActivity(), 2));
        view.findViewById(R.id.rl_msg_remind_birthday).setOnClickListener(v -> MessageToRemindNewActivity.startActivity(getActivity(), 3));
        view.findViewById(R.id.rl_msg_remind_patrol).setOnClickListener(v -> MessageNewSmsActivity.startActivity(getActivity(), 0));
        view.findViewById(R.id.rl_msg_remind_task).setOnClickListener(v -> TaskMessageRemindActivity.startActivity(getActivity()));
        view.findViewById(R.id.rl_msg_remind_sms).setOnClickListener(v -> startActivity(new Intent(getActivity(), ShortMessageListActivity.class)));
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter(getActivity());
    }

    @OnClick({R.id.rl_msg_to_do_list, R.id.rl_msg_announcement, R.id.rl_msg_work_warning, R.id.rl_msg_project_warning, R.id.rl_msg_charge, R.id.rl_msg_environment_warning1, R.id.rl_msg_sms, R.id.rl_msg_work_warning1, R.id.rl_msg_sms1, R.id.tv_project,R.id.rlCuifei,R.id.imgCuifeiSwitch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_msg_to_do_list:
                startActivity(new Intent(getActivity(), ReportDealActivity.class));
                TencentCountUtil.count(getActivity(), "fragment_msg_layout_problems_more");
                break;
            case R.id.rl_msg_charge:
                Intent intent = new Intent(getActivity(), WaitDoActivity.class);
                intent.putExtra("NoticeWaitNum", tv_todo_num.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_msg_announcement:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.rl_msg_rules:
                startActivity(new Intent(getActivity(), MessageToRemindActivity.class));
                break;
            case R.id.rl_msg_environment_warning1:
                startActivity(new Intent(getActivity(), EnvironmentPushMessageListActivity.class));


                break;
            case R.id.rl_msg_work_warning:
                startActivity(new Intent(getActivity(), VipMessageActivity.class));
                break;
            case R.id.rl_msg_work_warning1:
                startActivity(new Intent(getActivity(), FeeMessageActivity.class));
                break;
            case R.id.rl_msg_project_warning:
                startActivity(new Intent(getActivity(), ProjectMessageActivity.class));
                break;
            case R.id.tv_project:
                if (NetWorksUtils.isConnected(getActivity())) {
                    Intent intent1 = new Intent();
                    intent1.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                    intent1.putExtra("firmSelect", "1");
                    intent1.putExtra("flag", "4");
                    startActivity(intent1);
                } else {
                    ToastUtils.showShort(R.string.net_error);
                }

                break;
            case R.id.rl_msg_sms:
                new TokenBuilder.Builder()
                        .tokenUrl(UrlConfig.getSMS())
                        .key("YOUR_SMS_APP_KEY")
                        .loginSession(MyApplication.getSessionId())
                        .mContext(getActivity())
                        .putKey("sms_session")
                        .listener(new TokenBuilder.OnTokenListener() {
                            @Override
                            public void onToken(String token) {
                                Intent intent = new Intent(getActivity(), SmsGroupAuditActivity.class);
                                intent.putExtra("token", token);
                                startActivity(intent);
                            }

                            @Override
                            public void error() {

                            }
                        }).build().getAppOauth();

                break;
            case R.id.rl_msg_sms1:
                startActivity(new Intent(getActivity(), SmsGroupAuditNewActivity.class));
                break;
            case R.id.imgCuifeiSwitch:
                if (status == 0) {
                    //请求接口
                    setLeadingOnOff(1);
                } else {
                    setLeadingOnOff(0);
                }
                break;
        }
    }

    private void getToDoList() {
        tv_todo_num.setText("0");
        tv_todo_num.setVisibility(View.GONE);
        ((PostRequest) OkGo.post(UrlConfig.getBuilding() + "appController/getNoAudit/").params("pageInfo", CommonlyUtils.pageInfo(1)).params("projectId", projectId).params("thirdParty", "0"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getNoAudit", "getNoAudit=" + s);
                            ToDoListBean2 listBean = com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils.parseFromJson(s, ToDoListBean2.class);
                            if (listBean != null && listBean.getPageInfo() != null && listBean.getPageInfo().contains("total")) {
                                String substring = listBean.getPageInfo().substring(listBean.getPageInfo().indexOf("total") + 7, listBean.getPageInfo().indexOf("total") + 8);
                                Log.e("llll", substring);
                                if (TextUtils.equals(substring, "0")) {
                                    tv_todo_num.setVisibility(View.GONE);
                                } else {
                                    tv_todo_num.setVisibility(View.VISIBLE);
                                    tv_todo_num.setText(substring);
                                }
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }

    private void noticeRead() {
        ((PostRequest) OkGo.post(UrlConfig.getBuilding() + "appController/getNoReadTotal").params("userId", MyApplication.getUserId_2()).params("thirdParty", "0"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getNoReadTotal", s);
                            NoticeReadBean listBean = GsonUtils.parseFromJson(s, NoticeReadBean.class);
                            if (listBean != null && listBean.getData() != null) {
                                if (!TextUtils.equals(listBean.getData().getTotal(), "0")) {
                                    tv_notice_num.setVisibility(View.VISIBLE);
                                    tv_notice_num.setText(TextUtils.isEmpty(listBean.getData().getTotal()) ? "" : listBean.getData().getTotal());
                                } else {
                                    tv_notice_num.setVisibility(View.GONE);
                                }
                            } else {
                                tv_notice_num.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void getNewMsg() {
        ((PostRequest) OkGo.post(UrlConfig.getPatrolUrl() + "app/getPatrolPush/").params("projectId", projectId).params("roleName", userInfo.getRoles()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getNewMsg", "getNewMsg=" + s);
                            MsgBean2 listBean = com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils.parseFromJson(s, MsgBean2.class);
                            if (listBean != null && listBean.getPageInfo() != null && listBean.getPageInfo().contains("total")) {
                                String substring = listBean.getPageInfo().substring(listBean.getPageInfo().indexOf("total") + 7, listBean.getPageInfo().indexOf("total") + 8);
                                Log.e("llll", substring);
                                int num = 0;
                                int serviceNum = 0;
                                try {
                                    if (!TextUtils.isEmpty(tv_msg_remind.getText().toString().trim())) {
                                        num = Integer.valueOf(tv_msg_remind.getText().toString().trim());
                                        serviceNum = (Integer.valueOf(substring));
                                    }
                                } catch (Exception ignored) {

                                }
                                num = num + serviceNum;
                                tv_msg_remind.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                                tv_msg_remind.setText(num + "");
                            } else {
                                tv_msg_remind.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            if (tv_msg_remind != null) tv_msg_remind.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        tv_msg_remind.setText("");
    }

    private void getShortMsg() {
        Log.e("llll", userInfo.getUserId());
        TreeMap<String, String> sortedMap = new TreeMap<>();
        SmsManagementNewPresent.getCommonSmsParam(sortedMap, getActivity());
        ((GetRequest) OkGo.get(UrlConfig.getSmsNew() + "api/getMsgCount")
                .params(sortedMap)
                .headers("signature", SignHousing.createSign(sortedMap))
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getNewMsgs", "getNewMsg=" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    int data = jsonObject.optInt("data");
                    int num = 0;
                    try {
                        if (!TextUtils.isEmpty(tv_msg_remind.getText().toString().trim())) {
                            num = Integer.valueOf(tv_msg_remind.getText().toString().trim());
                        }
                    } catch (Exception ignored) {

                    }
                    num += data;
                    Log.i("jk", num + "....");
                    tv_msg_remind.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                    tv_msg_remind.setText(num + "");
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });

        ((PostRequest) OkGo.post(UrlConfig.getSMS() + "appController/getAuditMsgCount")
                .params("createUserId", userInfo.getUserId())
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getNewMsgs", "getNewMsg=" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    int data = jsonObject.optInt("data");
                    int num = 0;
                    try {
                        if (!TextUtils.isEmpty(tv_msg_remind.getText().toString().trim())) {
                            num = Integer.valueOf(tv_msg_remind.getText().toString().trim());
                        }
                    } catch (Exception ignored) {

                    }
                    num += data;
                    Log.i("jk", num + "....");
                    tv_msg_remind.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                    tv_msg_remind.setText(num + "");
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void getLeadingControl() {
        Log.e("eee", userInfo.getUserId());
        L.ee("MessageManagerFragment 请求链接：" + UrlConfig.getCuifeileading() + "leading/getControl");
        ((PostRequest) OkGo.post(UrlConfig.getCuifeileading() + "leading/getControl")
                .params("userId", userInfo.getUserId())
                .params("projectId", projectId)
                .isMultipart(true)
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("eee", "getLeadingControl=" + s);
                    JSONObject jb = new JSONObject(s);
                    Integer code = jb.getInt("code");
                    if (code.intValue() == 200) {
                        jb = jb.getJSONObject("data");
                        Integer exist = jb.getInt("exist");//是否存在权限 1存在 0不存在
                        Integer isChecked = jb.getInt("whether"); //催费开关状态
                        status = isChecked;
                        if (exist.intValue() == 1) {
//显示催费模块显示
                            hidenCuifei(true);
                            if (isChecked.intValue() == 1) {
                                imgCuifeiSwitch.setImageDrawable(getResources().getDrawable(R.drawable.ic_switch_yes));
                            } else {
                                imgCuifeiSwitch.setImageDrawable(getResources().getDrawable(R.drawable.ic_switch_no));
                            }
                        } else {
//不显示催费模块
                            hidenCuifei(false);
                        }
                    } else {
                        hidenCuifei(false);
                        String msg = jb.getString("msg");
                        showToast(msg);
                    }
                } catch (Exception e) {
                    hidenCuifei(false);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hidenCuifei(false);
            }
        });
    }

    private void hidenCuifei(Boolean hiden) {
        if (hiden) {
            if (rlCuifei != null) rlCuifei.setVisibility(View.VISIBLE);
            if (tvCuifeiLine != null) tvCuifeiLine.setVisibility(View.VISIBLE);
        } else {
            if (rlCuifei != null) rlCuifei.setVisibility(View.GONE);
            if (tvCuifeiLine != null) tvCuifeiLine.setVisibility(View.GONE);
        }
    }

    private void setLeadingOnOff(Integer status) {
        Log.e("eee", userInfo.getUserId());
        L.ee("请求链接：" + UrlConfig.getCuifeileading() + "leading/on-off");
        showDialog();
        ((PostRequest) OkGo.post(UrlConfig.getCuifeileading() + "leading/on-off")
                .params("userId", userInfo.getUserId())
                .params("projectId", projectId)
                .params("status", status.intValue())
                .isMultipart(true)
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dimissDialog();
                try {
                    Log.e("eee", "getLeadingControl=" + s);
                    JSONObject jb = new JSONObject(s);
                    Integer code = jb.getInt("code");
                    if (code.intValue() == 200) {
                        getLeadingControl();
                    } else {
                        String msg = jb.getString("msg");
                        showToast(msg);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dimissDialog();
            }
        });
    }

    private void getUrgeMsg() {

        Log.e("llll", userInfo.getUserId());
        ((PostRequest) OkGo.post(UrlConfig.getManager() + "app/dun/message/count")
                .params("housekeeperUserId", userInfo.getUserId())
                .isMultipart(true)
        ).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getNewMsgs", "getNewMsg=" + s);
                    JSONObject jsonObject = new JSONObject(s);
                    int data = jsonObject.optInt("data");
                    int num = 0;
                    try {
                        if (!TextUtils.isEmpty(tv_msg_remind.getText().toString().trim())) {
                            num = Integer.valueOf(tv_msg_remind.getText().toString().trim());
                        }
                    } catch (Exception ignored) {

                    }
                    num += data;
                    Log.i("jk", num + "....");
                    tv_msg_remind.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                    tv_msg_remind.setText(num + "");
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void pushRecordList(HttpResult<List<MessageEntity>> result) {

    }

    @Override
    public void pushRecordEdit(HttpResult result) {

    }

    @Override
    public void pushRecordSelectById(HttpResult<MessageEntity> result) {

    }

    @Override
    public void messageNum(HttpResult<Integer> result) {
        if (result.getErrcode() == 200) {
            if (result.getData() > 0) {
                tvProjectRemind.setVisibility(View.VISIBLE);
                tvProjectRemind.setText(String.valueOf(result.getData()));
            } else {
                tvProjectRemind.setVisibility(View.GONE);
                tvProjectRemind.setText("0");
            }
        } else {
            tvProjectRemind.setVisibility(View.GONE);
            tvProjectRemind.setText("0");
        }
    }

    @Override
    public void onError(String errCode, String errMsg) {
        ShowToast.showToast(getActivity(), errMsg);
    }

    @Override
    public void getAuthority(List<String> list) {
        if (null != list && list.size() > 0) {
            rl_msg_project_warning.setVisibility(View.VISIBLE);
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("userId", MyApplication.getUserId_2());
            Map<String, RequestBody> requestBodyMap = generateRequestBody(stringMap);
            presenter.onMessageNum(requestBodyMap);
        } else {
            rl_msg_project_warning.setVisibility(View.GONE);
        }
    }
}
