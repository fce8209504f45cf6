/*
 * Lists the buildings of the user's current project and opens an owner list for the tapped
 * building. Each onResume reloads the stored user info, resets the page and the list, and starts a
 * two-step authorization. getAppOauth sends a signed request that returns an openId, and
 * getTokenData trades that openId plus projectId for a session id. Only then does getMap ask the
 * presenter for the building list, which comes back in onOwnerInfoList. A failed parse in either
 * step goes to onAuthFailed, and onReload repeats either the whole chain or only the list request,
 * depending on whether a session id is held.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.bean.ArrearsListBean;
import com.bradedex.housekeeper.housemanger.bean.BuildingListBean;
import com.bradedex.housekeeper.housemanger.bean.OpenIdBean;
import com.bradedex.housekeeper.housemanger.bean.SessionBean;
import com.bradedex.housekeeper.housemanger.present.OwnerInfoPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.OwnerInfoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.ToastUtils;

public class ProjectListActivity extends BaseActivity<OwnerInfoView, OwnerInfoPresent> implements OwnerInfoView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tx_project_switch)
    TextView txProjectSwitch;
    @BindView(R.id.ed_search_input)
    TextView edSearchInput;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.button_forward)
    TextView buttonForward;
    @BindView(R.id.relative)
    RelativeLayout relative;
    Unbinder unbinder;
    /**
     * Project sent with both the token request and the list request. It is set from the user's
     * left org id on each onResume.
     */
    private String projectId;
    BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder> adapter;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.button_forwards)
    TextView buttonForwards;
    @BindView(R.id.line)
    View line;
    /**
     * Session id from getTokenData, also sent as the list request's token. onReload checks whether
     * it is empty to decide what to redo.
     */
    private String sessionid;
    /**
     * Page number passed to CommonlyUtils.pageInfo. It is reset to 1 on each onResume and not
     * changed anywhere else here.
     */
    private int page = 1;
    /**
     * Read again in every onResume. getAppOauth and createSign use its id, session, name and
     * password.
     */
    private UserInfo userInfo;


    @Override
    public OwnerInfoPresent initPresenter() {
        return new OwnerInfoPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on each return, for example after the project switch
        // screen, so a changed project reloads its buildings.
        userInfo = CommonlyUtils.getUserInfo(this);
        String orgId = userInfo.getLeftOrgId();
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        this.projectId = StringUtils.isEmpty(orgId) ? userInfo.getLeftOrgId() : orgId;
        page = 1;
        // Clears the old rows before the chain starts, so buildings of a previous project are not
        // shown while the new list loads. adapter must already exist from initView.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getAppOauth();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_list;
    }

    @Override
    protected void initView() {
        // Binding happens here, and onDestroy unbinds it when it is set.
        unbinder = ButterKnife.bind(this);
        edSearchInput.setHint("请输入姓名电话或房间号");
        // The search text view cannot take focus, so no keyboard opens here. Searching starts from
        // the searchLayout click instead.
        edSearchInput.setFocusableInTouchMode(false);
        edSearchInput.setFocusable(false);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        adapter.setOnItemClickListener(this);
    }

    /**
     * The TreeMap orders the keys by natural string order. This is called only from getTokenData
     * after sessionid is set, or from onReload when sessionid is non-empty.
     */
    public void getMap(int page) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", projectId);
        map.put("PageInfoVo", CommonlyUtils.pageInfo(page));
        map.put("token", sessionid);
        presenter.getCheckList(map);
    }

    public void initAdapter() {
        adapter = new BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder>(R.layout.list_item_manager_project) {

            @Override
            protected void convert(BaseViewHolder helper, BuildingListBean.BuildListBean item) {
                TextView name = helper.itemView.findViewById(R.id.tv_name);
                name.setText(item.getBuildName());
            }
        };
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, OwnerListActivity.class);
        // Passes the tapped building's id as the string extra "id". Concatenating with "" also
        // turns a numeric id into text.
        intent.putExtra("id", "" + ((BuildingListBean.BuildListBean) adapter.getItem(position)).getBuildId());
        startActivity(intent);
    }

    @OnClick({R.id.back, R.id.tx_project_switch, R.id.searchLayout, R.id.button_forwards})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The project switch screen is opened by class name, and only when the network is up.
            // When it closes, onResume reloads with the possibly new project.
            case R.id.tx_project_switch:
                if (NetWorksUtils.isConnected(this)) {
                    Intent intent = new Intent();
                    intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                    intent.putExtra("firmSelect", "1");
                    intent.putExtra("flag", "4");
                    startActivity(intent);

                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.net_error);
                }
                break;
            case R.id.searchLayout:
                SearchOwnerActivity.startActivity(this, projectId);
                break;
            case R.id.button_forwards:
                Log.i("jk", "生日提醒");
                startActivity(new Intent(this, BirthdayReminderActivity.class));
                break;
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onReload(View v) {
        // Without network only a toast is shown and the load status stays as it is. With network
        // the status becomes 4 before the retry.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        // An empty session id means authorization never finished, so the whole chain restarts.
        // Otherwise only the current page is requested again.
        if (StringUtils.isEmpty(sessionid)) getAppOauth();
        else getMap(page);
    }

    @Override
    public void onOwnerInfoList(List<BuildingListBean.BuildListBean> buildListBeans) {
        adapter.setNewData(buildListBeans);
        // Status 0 when the new list has rows and 1 when it is empty, the same status 1 that
        // onAuthFailed sets.
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void onArrearsListBeanList(List<ArrearsListBean.BuildListBean> list) {

    }

    @Override
    public void onClick(View view) {

    }


    private void getAppOauth() {
        // Without network a dialog is shown and nothing is requested, so the list stays as cleared
        // in onResume.
        if (NetWorksUtils.isConnected(this)) {
            //设置参数
            SortedMap<String, String> map1 = new TreeMap<>();
            // These three pairs are both the request body and the signature input, so the same map
            // must be used for both.
            map1.put("userId", userInfo.getUserId());
            map1.put("sessionId", userInfo.getSessionid());
            map1.put("appKey", "YOUR_APP_KEY");
            getMapPoint(map1);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("网络请求失败，请检查网络再试")
                    .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).show();
        }

    }

    public void getMapPoint(SortedMap<String, String> map) {
        // The signature header is computed from the same map that is sent as params, and uid
        // carries the user id. A response without data goes to onAuthFailed, and a good one
        // continues with getTokenData.
        OkGo.<String>post(UrlConfig.getAppUrl() + "Appinterface/platformOauth")
                .headers("signature", createSign(map)).
                headers("uid", userInfo.getUserId()).
                params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            OpenIdBean openIdBean = GsonUtils.parseFromJson(s, OpenIdBean.class);
                            if (openIdBean != null) {
                                if (openIdBean.getData() != null) {
                                    String openId = openIdBean.getData().getOpenId();
                                    getTokenData(openId);
                                } else onAuthFailed();
                            } else onAuthFailed();
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                            onAuthFailed();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void getTokenData(String openId) {
        // Uses a different base URL from getMapPoint. The returned session id is handed to
        // AppKeyConfig.putBuildingKey and then the first list page is requested.
        OkGo.<String>post(UrlConfig.getBuilding() + "appController/getToken")
                .params("openId", openId)
                .params("projectId", projectId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            SessionBean sessionBean = GsonUtils.parseFromJson(s, SessionBean.class);
                            if (sessionBean != null) {
                                if (sessionBean.getData() != null) {
                                    sessionid = sessionBean.getData().getSessionId();
                                    AppKeyConfig.putBuildingKey(ProjectListActivity.this, sessionid);
                                    getMap(page);
                                } else onAuthFailed();
                            } else onAuthFailed();
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                            onAuthFailed();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    private void onAuthFailed() {
        // Shows a toast and sets status 1, leaving sessionid as it was, so a later onReload
        // restarts authorization if no session was obtained.
        ToastUtils.show(ProjectListActivity.this, "未获得授权");
        loadLayout.setStatus(1);
    }

    /**
     * 生成签名
     *
     * @param data 待 生成签名的内容
     * @return 加密之后的 md5
     */
    private String createSign(SortedMap<String, String> data) {
        // Copies the entries into a new TreeMap, which keeps the input's key order. The key is the
        // md5 of the user name, the md5 of the password and a salt constant, and
        // MD5Util.createSign receives it with the sorted pairs and the UTF-8 charset name.
        SortedMap<String, String> sortMap = new TreeMap<>();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            sortMap.put(entry.getKey(), entry.getValue());
        }
        return MD5Util.createSign(Encrypt.md5(userInfo.getUserName() + Encrypt.md5(userInfo.getPassWord()) + "YOUR_SIGN_SALT"), "UTF-8", sortMap);
    }
}
