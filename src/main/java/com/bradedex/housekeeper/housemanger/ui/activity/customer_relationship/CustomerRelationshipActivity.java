/*
 * Lists the buildings of the user's current project, lets the user filter them by building number,
 * and opens a detail screen for a tapped building. Each onResume clears the list and runs a chain
 * of requests: getAppOauth collects the user fields, getMapPoint posts them signed by createSign
 * to get an openId, getTokenData trades the openId and projectId for a session token, and only
 * then does getMap ask the presenter for a page. Results come back through onOwnerInfoList, which
 * appends them into listBeans, the list the adapter renders. The token stays in sessionid for
 * later searches and refreshes, and is also saved through AppKeyConfig, where HouseListActivity
 * reads it.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.customer_relationship;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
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

public class CustomerRelationshipActivity extends BaseActivity<OwnerInfoView, OwnerInfoPresent> implements OwnerInfoView,
        OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnLoadMoreListener {
    /**
     * Renders listBeans directly, so clearing or appending to listBeans changes what the adapter
     * shows after the next notify.
     */
    BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder> adapter;
    TextView tv_new_visit;
    RecyclerView RecyclerView_list;
    TextView tx_verification_search;
    TextView tx_project_switch;
    ImageView image_back;
    SmartRefreshLayout smart_layout;
    LoadingLayout loadLayout;
    EditText ed_tx_verification_search;
    private String projectId;
    /**
     * Session token from getTokenData. It stays null until that request succeeds, and every getMap
     * call sends it as the token entry.
     */
    private String sessionid;
    /**
     * Page number sent through CommonlyUtils.pageInfo; it is reset to 1 whenever the list is
     * cleared for a fresh query.
     */
    private int page = 1;//显示第几页 默认第一
    /**
     * Building-number filter. onResume and onRefresh never reset it, so after a search a
     * pull-to-refresh or a return to this screen repeats that same filter.
     */
    private String key = "";//搜索
    private UserInfo userInfo;
    private List<BuildingListBean.BuildListBean> listBeans = new ArrayList<>();

    @Override
    public OwnerInfoPresent initPresenter() {
        return new OwnerInfoPresent(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_customer_relationship;
    }

    @Override
    protected void initView() {
        setTitleVisibility(false);
        userInfo = CommonlyUtils.getUserInfo(this);
        projectId = userInfo.getLeftOrgId();

        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        tv_new_visit = (TextView) findViewById(R.id.tv_new_visit);
        RecyclerView_list = (RecyclerView) findViewById(R.id.RecyclerView_list);
        tx_verification_search = (TextView) findViewById(R.id.tx_verification_search);
        ed_tx_verification_search = (EditText) findViewById(R.id.ed_tx_verification_search);
        tx_project_switch = (TextView) findViewById(R.id.tx_project_switch);
        image_back = (ImageView) findViewById(R.id.image_back);
        tv_new_visit.setOnClickListener(this);
        tx_verification_search.setOnClickListener(this);
        ed_tx_verification_search.setOnClickListener(this);
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        RecyclerView_list.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        smart_layout.setOnRefreshListener(this);
        // Scroll paging is switched off, so the list is refilled from page 1 by resume, refresh,
        // search and reload.
        smart_layout.setEnableLoadMore(false);
        image_back.setOnClickListener(this);
        tx_project_switch.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // User info is reread on every resume so that a project picked in the switch screen takes
        // effect: the label shows the new leftOrgName, and projectId becomes its leftOrgId before
        // the token is fetched again.
        userInfo = CommonlyUtils.getUserInfo(this);
        tx_project_switch.setText(userInfo.getLeftOrgName());
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        // The list is reset to page 1 and emptied before the token chain starts, so the chain's
        // final response fills an empty list.
        page = 1;
        listBeans.clear();
        adapter.notifyDataSetChanged();
        getAppOauth();
    }

    /**
     * 客户关系的列表
     */
    public void getMap(int pageNo, String buildNo) {
        Log.e("ggggg", String.valueOf(projectId));
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", projectId);
        map.put("pageInfoVo", CommonlyUtils.pageInfo(pageNo));
        map.put("token", sessionid);
        map.put("buildNo", buildNo);
        presenter.getCheckList(map);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tx_verification_search) {
            // The input is trimmed. A blank box only shows a toast and leaves key, page and the
            // list unchanged.
            key = ed_tx_verification_search.getText().toString().trim();
            if (StringUtils.isEmpty(key)) {
                ToastUtils.showShort("请输入要查询的楼栋号");
                return;
            }
            // A new search restarts from page 1 on an emptied list, using the current sessionid.
            page = 1;
            listBeans.clear();
            adapter.notifyDataSetChanged();
            getMap(page, key);
        } else if (view.getId() == R.id.image_back) {
            finish();
        } else if (view.getId() == R.id.tx_project_switch) {//切换项目
            // Opens the main app's project switch screen by explicit class name; the chosen
            // project is picked up in onResume when this screen comes back.
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
            } else ToastUtils.showShort(R.string.net_error);
        } else if (view.getId() == R.id.tv_new_visit) {
            startActivity(new Intent(this, NewInterviewActivity.class));
        }
    }

    public void initAdapter() {
        // Each row shows only the building name, in the item_owner_list row layout.
        adapter = new BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder>(R.layout.item_owner_list, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, BuildingListBean.BuildListBean item) {
                TextView textView = (TextView) helper.itemView.findViewById(R.id.tv_name);
                textView.setText(item.getBuildName());
            }
        };
        RecyclerView_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onArrearsListBeanList(List<ArrearsListBean.BuildListBean> list) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The guard keeps an empty list from being indexed; the building id is passed to
        // InterviewDetailActivity under the extra "id".
        if (listBeans.size() > 0) {
            Intent intent = new Intent(this, InterviewDetailActivity.class);
            intent.putExtra("id", listBeans.get(position).getBuildId());
            startActivity(intent);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh animation after 1000 ms, whether or not the request has returned.
        smart_layout.finishRefresh(1000);
        listBeans.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        // Reuses the stored sessionid and key, so a refresh does not fetch a new token.
        getMap(page, key);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * 网络重连提示
     */
    @Override
    public void onReload(View v) {
        // With no connection this only shows a toast. Because of this early return, state below
        // always evaluates to 4.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        int state = NetWorksUtils.isConnected(this) ? 4 : 3;
        loadLayout.setStatus(state);
        // Unlike onRefresh, reload runs the whole token chain again through getAppOauth, and it
        // does not reset page.
        listBeans.clear();
        adapter.notifyDataSetChanged();
        getAppOauth();
    }

    /**
     * 平台授权，成功后用openId换取楼盘管家token
     */
    private void getAppOauth() {
        // With no connection a dialog is shown and nothing is requested, so the list stays as
        // empty as onResume left it.
        if (NetWorksUtils.isConnected(this)) {
            SortedMap<String, String> map = new TreeMap<String, String>();
            /**
             * 用户userId
             * 用户session
             * appKey
             */
            map.put("userId", userInfo.getUserId());
            map.put("sessionId", userInfo.getSessionid());
            map.put("appKey", "YOUR_APP_KEY");
            // The same sorted entries are both signed in createSign and sent as form params.
            getMapPoint(map);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("网络请求失败，请检查网络再试")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Posts the user fields to the platformOauth endpoint with signature and uid headers, and
     * passes the openId from a reply that carries data on to getTokenData. A null parse or missing
     * data shows a toast, parse exceptions are only logged, and network errors go to the default
     * handler, so in each of these cases the chain stops and the list stays empty.
     */
    public void getMapPoint(SortedMap<String, String> map) {
        OkGo.<String>post(UrlConfig.getAppUrl() + "Appinterface/platformOauth")
                .headers("signature", createSign(map))
                .headers("uid", userInfo.getUserId())
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getMapPoint", s);
                            OpenIdBean root = GsonUtils.parseFromJson(s, OpenIdBean.class);
                            if (root != null) {

                                if (root.getData() != null) {
                                    String openid = root.getData().getOpenId();
                                    getTokenData(openid);

                                } else {
                                    www.jinke.com.library.utils.ToastUtils.show(CustomerRelationshipActivity.this, "未获得授权");
                                }
                            } else {
                                www.jinke.com.library.utils.ToastUtils.show(CustomerRelationshipActivity.this, "未获得授权");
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


    /**
     * Copies the entries into a fresh TreeMap and derives the signing key as an MD5 of the user
     * name, the MD5 of the password and a fixed suffix. MD5Util.createSign then signs the map with
     * that key in UTF-8.
     */
    private String createSign(SortedMap<String, String> params) {
        SortedMap<String, String> map = new TreeMap<>();
        for (Map.Entry<String, String> en :
                params.entrySet()) {
            map.put(en.getKey(), en.getValue());
        }
        String pw = Encrypt.md5(userInfo.getUserName() + Encrypt.md5(userInfo.getPassWord()) + "YOUR_SIGN_SALT");//用户名+密码 加密key

        return MD5Util.createSign(pw, "UTF-8", map);
    }

    /**
     * 楼盘管家token
     */
    private void getTokenData(String openId) {
        PostRequest post = OkGo.post(UrlConfig.getBuilding() + "appController/getToken");
        post.params("openId", openId);
        post.params("projectId", projectId);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    SessionBean root = GsonUtils.parseFromJson(s, SessionBean.class);
                    if (root != null) {
                        if (root.getData() != null) {
                            sessionid = root.getData().getSessionId();
                            AppKeyConfig.putBuildingKey(CustomerRelationshipActivity.this, sessionid);
                            getMap(page, key);

                        } else {
                            www.jinke.com.library.utils.ToastUtils.show(CustomerRelationshipActivity.this, "未获得授权");
                        }
                    } else {
                        www.jinke.com.library.utils.ToastUtils.show(CustomerRelationshipActivity.this, "未获得授权");
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                    www.jinke.com.library.utils.ToastUtils.show(CustomerRelationshipActivity.this, "未获得授权");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    public void onOwnerInfoList(List<BuildingListBean.BuildListBean> list) {
        // A first-page reply replaces the list and later pages are appended. The
        // status becomes 0 when there are rows and 1 when there are none.
        if (page == 1) {
            listBeans.clear();
        }
        listBeans.addAll(list);
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(listBeans.size() > 0 ? 0 : 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page and appends its rows for the same key.
        smart_layout.finishLoadMore(1000);
        page++;
        getMap(page, key);
    }


}
