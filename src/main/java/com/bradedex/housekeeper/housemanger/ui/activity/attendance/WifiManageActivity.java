/*
 * Lists the Wi-Fi entries of the user's current project page by page, and lets the user delete one
 * or open the add screen. Each visible time the screen reloads from page 1 using the project from
 * the stored user info. The presenter sends pages back through onWifiList, which appends them to
 * the one list the adapter shows. Pull-to-refresh clears that list and starts again at page 1,
 * while load-more asks for the next page and appends. Deletion bypasses the presenter and posts
 * directly with OkGo, signing the request, then reloads through onResume.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.bradedex.housekeeper.housemanger.bean.FaceBean;
import com.bradedex.housekeeper.housemanger.bean.WifiListBean;
import com.bradedex.housekeeper.housemanger.present.WifiListPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.WifiListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.SharedPreferencesUtils;

public class WifiManageActivity extends BaseActivity<WifiListView, WifiListPresent>
        implements WifiListView, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnLoadMoreListener {

    /**
     * Built on the shared list below, so every change to that list must be followed by a notify
     * call before the rows change on screen.
     */
    BaseQuickAdapter<WifiListBean.ListDataBean, BaseViewHolder> adapter;
    private TextView et_project_name;
    private RecyclerView rv_wifi_list;
    private SmartRefreshLayout smart_layout;
    private LoadingLayout loadLayout;
    /**
     * Holds all loaded pages in order; page 1 replaces it, and each later page is appended.
     */
    List<WifiListBean.ListDataBean> list = new ArrayList<>();
    private String projectId;
    private UserInfo userInfo;
    /**
     * Next page to request, reset to 1 on resume and refresh and raised by one on each load-more;
     * after two load-mores it is 3.
     */
    private int page = 1;
    private String key = "";

    @Override
    public WifiListPresent initPresenter() {
        return new WifiListPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wifi_manage;
    }

    @Override
    protected void initView() {
        setTitle("Wi-Fi管理");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showForwardView("新增", true);
        showForwardViewColor(Color.parseColor("#D71438"));
        et_project_name = (TextView) findViewById(R.id.et_project_name);
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        rv_wifi_list = (RecyclerView) findViewById(R.id.rv_wifi_list);


        et_project_name.setOnClickListener(this);
        et_project_name.setFocusable(false);
        smart_layout.autoLoadMore();
        rv_wifi_list.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        smart_layout.setOnRefreshListener(this);

        smart_layout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // User info is re-read here rather than once in initView, so a project picked on the
        // switch screen is used when this screen comes back.
        userInfo = CommonlyUtils.getUserInfo(this);
        et_project_name.setText(userInfo.getLeftOrgName());
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        page = 1;
        list.clear();
        // The list is emptied before the request, so page 1 never lands on top of old rows.
        getMap(page);
    }

    /**
     * Builds a key-sorted parameter map of the project and page, then hands it to the presenter
     * along with the user's id and password; the presenter's result comes back via onWifiList.
     */
    public void getMap(int page) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", projectId);
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        presenter.getCheckList(map, userInfo.getUserId(), userInfo.getPassWord());
        Log.e("kkkkkk", "uid=" + userInfo.getUserId());

    }


    public void initAdapter() {
        adapter = new BaseQuickAdapter<WifiListBean.ListDataBean, BaseViewHolder>(R.layout.item_wifi_list, list) {
            @Override
            protected void convert(final BaseViewHolder helper, WifiListBean.ListDataBean item) {
                final TextView tx_wifi_name = (TextView) helper.itemView.findViewById(R.id.tx_wifi_name);
                ImageView iv_wifi_delete = (ImageView) helper.itemView.findViewById(R.id.iv_wifi_delete);
                tx_wifi_name.setText(item.getWifiName());
                iv_wifi_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row index is read when the icon is tapped, not when the row was
                        // bound, so the ID matches the row's position at that moment even after
                        // earlier rows moved.
                        String wifiId = list.get(helper.getAdapterPosition()).getWifiId() + "";
                        delete(wifiId);
                    }
                });
                Log.e("mmmm", helper.getAdapterPosition() + "=====" + helper.getLayoutPosition() + "====" + helper.getItemId());

            }

        };
        rv_wifi_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        startActivity(new Intent(this, CreatWifiActivity.class));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_project_name) {
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                // Opens the project switch screen by explicit package and class name with the
                // "firmSelect" and "flag" extras; only reached when the network is up.
                intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
            } else {
                ToastUtils.showShort(R.string.net_error);
            }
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
    public void onRefresh(RefreshLayout refreshlayout) {
        // The indicator is closed after a fixed 1000 ms, independent of when the response arrives.
        smart_layout.finishRefresh(1000);
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMap(page);
    }

    @Override
    public void onReload(View v) {
        //没有网络返回
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The network was already checked just above, so this always picks 4 here.
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        // Unlike refresh, page is not reset, so the current page number is fetched again into an
        // empty list.
        list.clear();
        getMap(page);
    }

    @Override
    public void onWifiList(List<WifiListBean.ListDataBean> list) {
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        Log.e("loadLayout", this.list.size() + "");
        // Status 0 is set when any row is loaded, 1 when the combined list is still empty.
        loadLayout.setStatus(this.list.size() > 0 ? 0 : 1);
    }


    /**
     * Copies the parameters into a TreeMap so they are in key order, then signs them with a key
     * built from the stored user name, the MD5 of the password and a fixed suffix, all hashed
     * again with MD5. The result goes in the "signature" header of the delete request.
     */
    private String createSign(Map<String, String> params, String userPassword) {
        SortedMap<String, String> sortedMap = new TreeMap();
        Set<Map.Entry<String, String>> entrys = params.entrySet();
        for (Map.Entry entry : entrys) {
            sortedMap.put((String) entry.getKey(), (String) entry.getValue());
        }
        String resultSign = Encrypt.md5(SharedPreferencesUtils.init(this).getString("userName") + Encrypt.md5(userPassword) + "jkwycruise");
        String signResult = MD5Util.createSign(resultSign, "UTF-8", sortedMap);
        Log.e("keysss", signResult);
        return signResult;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Each load-more asks for the following page; the results are appended by onWifiList
        // without clearing.
        smart_layout.finishLoadMore(1000);
        page += 1;
        getMap(page);
    }

    /**
     * Posts the Wi-Fi ID to the remove endpoint with the user id and signature headers; the reply
     * is parsed as a FaceBean.
     */
    private void delete(String wifiId) {
        Log.e("wifiId",wifiId);
        Map<String, String> params = new HashMap<>();
        params.put("wifiId", wifiId);

        PostRequest postRequest = (PostRequest) OkGo.<String>post(UrlConfig.getAppUrl() + "Appinterface/removePwifi/").headers("uid", userInfo.getUserId())
                .headers("signature", createSign(params, userInfo.getPassWord()))
                .params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("removePwifi", "removePwifi=" + s);
                    FaceBean bean = GsonUtils.parseFromJson(s, FaceBean.class);
                    // The server's message is shown and the list reloaded only when a body parses
                    // and carries an error code; otherwise nothing visible happens.
                    if (bean != null && bean.getErrcode() != null) {
                        www.jinke.com.library.utils.ToastUtils.show(WifiManageActivity.this, bean.getErrmsg());

                        onResume();
                    }
                } catch (Exception e) {
                    Log.e("removePwifi", "removePwifi error", e);
                    www.jinke.com.library.utils.ToastUtils.show(WifiManageActivity.this, "删除失败");
                    // On a parse failure the list is still reloaded, so the screen shows what the
                    // server now holds.
                    onResume();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request shows a network toast and leaves the list as it was.
                www.jinke.com.library.utils.ToastUtils.show(WifiManageActivity.this, "请检查网络");
            }
        });
    }

}
