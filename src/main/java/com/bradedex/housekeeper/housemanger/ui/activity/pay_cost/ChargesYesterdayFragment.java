/*
 * Shows the building charge list: each building row carries a nested list of houses with the
 * amount due, and tapping a house opens ArrearsDetailActivity. getMap builds the query and hands
 * it to the presenter, which returns rows through onArrearsListBeanList. That callback replaces or
 * appends rows in the list that the adapter shares, depending on page. A separate chain gets a
 * fresh token: getAppOauth calls getMapPoint, which sends a signed request for an openId.
 * getTokenData then swaps that openId for a session id, stores it as the building key that getMap
 * sends, and queries again.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.blankj.utilcode.util.StringUtils;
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
import www.jinke.com.library.base.BaseFragmentV4;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * Acts as the presenter's view, so request results come back through the OwnerInfoView callbacks
 * below rather than as return values.
 */
public class ChargesYesterdayFragment extends BaseFragmentV4<OwnerInfoView, OwnerInfoPresent> implements OwnerInfoView, BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener, OnRefreshListener {
    private LoadingLayout loadLayout;
    private RecyclerView rv_wifi_list;
    private UserInfo userInfo;
    private String projectId;
    private String sessionid;

    private SmartRefreshLayout smart_layout;
    /**
     * Backs the outer adapter by reference, so rows change only by mutating this list and then
     * calling notifyDataSetChanged; reassigning it would leave the adapter showing the old list.
     */
    List<ArrearsListBean.BuildListBean> list = new ArrayList<>();
    BaseQuickAdapter<ArrearsListBean.BuildListBean, BaseViewHolder> adapter;
    /**
     * Page number sent with each query. While it is 1, incoming results replace the list instead
     * of being appended.
     */
    private int page = 1;
    private String key = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charges_today;
    }

    @Override
    public void onResume() {
        // Reloads from page 1 on every resume, so the list is current after returning from the
        // detail screen. adapter must already exist here, so initView has to run before the first
        // onResume.
        super.onResume();
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getMap(page);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        smart_layout = view.findViewById(R.id.smart_layout);
        loadLayout = view.findViewById(R.id.loadLayout);
        rv_wifi_list = view.findViewById(R.id.rv_wifi_list);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        smart_layout.autoLoadMore();
        rv_wifi_list.setLayoutManager(new LinearLayoutManager(getActivity()));
//       加载缓存数据
        userInfo = CommonlyUtils.getUserInfo(getActivity());
        String residencecode = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(residencecode) ? userInfo.getLeftOrgId() : residencecode;
        // Must come after rv_wifi_list is looked up, since initAdapter attaches the adapter to it.
        initAdapter();
        smart_layout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * The TreeMap keeps the keys in alphabetical order. The token is the stored building key,
     * which getTokenData overwrites after a successful token exchange.
     */
    public void getMap(int page) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("PageInfoVo", CommonlyUtils.pageInfo(page));
        map.put("token", AppKeyConfig.getBuildingKey(getActivity()));
        map.put("projectId", projectId);
        map.put("userName", userInfo.getMobile());
        map.put("isDay", "0");
        presenter.getChargeList(map);
    }

    public void initAdapter() {
        // Binds one building per row. Each bind gives the row's inner RecyclerView a new layout
        // manager and a new adapter over that building's house list.
        adapter = new BaseQuickAdapter<ArrearsListBean.BuildListBean, BaseViewHolder>(R.layout.item_arrears_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, final ArrearsListBean.BuildListBean item) {
                TextView tv_building = helper.itemView.findViewById(R.id.tv_building);
                tv_building.setText(item.getBuildName());
                RecyclerView list_view = helper.itemView.findViewById(R.id.list_view);
                list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
                final BaseQuickAdapter<ArrearsListBean.BuildListBean.HouseListBean, BaseViewHolder> itemAdapter = new BaseQuickAdapter<ArrearsListBean.BuildListBean.HouseListBean, BaseViewHolder>(R.layout.item_arrears_content_list, item.getHouseList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ArrearsListBean.BuildListBean.HouseListBean item) {
                        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
                        TextView tv_content = helper.itemView.findViewById(R.id.tv_content);
                        tv_name.setText(item.getHouseName());
                        // Prefixes the amount as returned, e.g. payMoney 120.5 shows as "¥120.5".
                        tv_content.setText("¥" + item.getPayMoney());
                    }
                };
                list_view.setAdapter(itemAdapter);
                // item here is the enclosing building, captured through the final convert
                // parameter; item1 is the tapped house from the inner adapter.
                itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ArrearsListBean.BuildListBean.HouseListBean item1 = itemAdapter.getItem(position);
                        Intent mIntent = new Intent(getActivity(), ArrearsDetailActivity.class);
                        mIntent.putExtra("tradeNo", item1.getTradeNo());
                        mIntent.putExtra("buildName", item.getBuildName());
                        // Reads the price by position from the same house list the inner adapter
                        // was built on.
                        mIntent.putExtra("totalprice", item.getHouseList().get(position).getPayMoney());
                        startActivity(mIntent);
                    }
                });

            }
        };
        rv_wifi_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    /**
     * Required by OwnerInfoView; this screen gets its data through onArrearsListBeanList instead.
     */
    @Override
    public void onOwnerInfoList(List<BuildingListBean.BuildListBean> list) {

    }

    @Override
    public OwnerInfoPresent initPresenter() {
        return new OwnerInfoPresent(getActivity());
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }


    /**
     * Taps on the building row itself do nothing; only taps on the inner house rows open details.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops the refresh spinner after 1000 ms, whether or not the request has finished by
        // then.
        smart_layout.finishRefresh(1000);
        list.clear();
        page = 1;
        getMap(page);
    }

    @Override
    public void onReload(View v) {
        // When offline, shows a toast and returns early, leaving the current rows in place.
        if (!NetWorksUtils.isConnected(getActivity())) {
            Toast.makeText(getActivity(), getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(getActivity()) ? 4 : 3);
        // Clears the rows and re-requests the current page rather than page 1.
        list.clear();
        getMap(page);
    }

    @Override
    public void onArrearsListBeanList(List<ArrearsListBean.BuildListBean> commenList) {
        // Example: on page 1, a response with 3 buildings leaves exactly 3 rows. On a later page
        // they would be added to the existing rows.
        if (page == 1) {
            list.clear();
        }
        list.addAll(commenList);
        adapter.notifyDataSetChanged();
        // Sets status 0 when any rows remain and status 1 when the list ends up empty.
        if (list.size() > 0) {
            loadLayout.setStatus(0);
        } else {
            loadLayout.setStatus(1);
        }
    }

    /**
     * Sends the stored user and session ids to getMapPoint when connected. When offline, it shows
     * an alert whose only button closes the dialog.
     */
    private void getAppOauth() {
        boolean netWorksConnected = NetWorksUtils.isConnected(getActivity());
        if (netWorksConnected) {
            SortedMap<String, String> map = new TreeMap<>();
            map.put("userId", userInfo.getUserId());
            map.put("sessionId", userInfo.getSessionid());
            map.put("appKey", "YOUR_APP_KEY");
            getMapPoint(map);
        } else {
            new android.app.AlertDialog.Builder(getActivity())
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
     * The signature header is computed from the same map that is sent as form parameters, so both
     * must stay identical.
     */
    public void getMapPoint(SortedMap<String, String> map) {
        OkGo.post(UrlConfig.getAppUrl() + "Appinterface/platformOauth")
                .headers("signature", createSign(map))
                .headers("uid", userInfo.getUserId())
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            Log.e("getMapPoint", body);
                            // A missing bean or missing data both show the same "not authorized"
                            // toast. Only a present openId goes on to the token exchange.
                            OpenIdBean openIdBean = GsonUtils.parseFromJson(body, OpenIdBean.class);
                            if (openIdBean!=null){
                                if (openIdBean.getData()!=null){
                                    String openId = openIdBean.getData().getOpenId();
                                    getTokenData(openId);
                                }else {
                                    ToastUtils.show(getActivity(),"未获得授权");
                                }

                            }else {
                                ToastUtils.show(getActivity(),"未获得授权");
                            }
                        } catch (Exception e) {
                            // Parse failures are only logged; the user sees nothing.
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network errors go to the callback's default handling, with no toast or
                        // status change on this screen.
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Swaps the openId for a session id scoped to projectId.
     */
    private void getTokenData(String openId) {
        OkGo.post(UrlConfig.getBuilding()+"appController/getToken")
                .params("openId",openId)
                .params("projectId",projectId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            SessionBean sessionBean = GsonUtils.parseFromJson(body, SessionBean.class);
                            // If the body has no bean or no data, nothing is stored and no new
                            // query is made.
                            if (sessionBean!=null&&sessionBean.getData()!=null){
                                sessionid = sessionBean.getData().getSessionId();
                                // Persisting the session id first means the getMap call that
                                // follows sends it as its token.
                                AppKeyConfig.putBuildingKey(getActivity(),sessionid);
                                getMap(page);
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

    private String createSign(SortedMap<String, String> signParams) {
        // Copies the entries into a fresh sorted map, so the parameters keep their key order.
        SortedMap<String, String> map = new TreeMap();
        for (Map.Entry<String, String> entry : signParams.entrySet()) {
            String value = (String) entry.getValue();
            map.put((String) entry.getKey(), value);
        }
        //生成MD5签名
        String sign = MD5Util.createSign(Encrypt.md5(userInfo.getUserName() + Encrypt.md5(userInfo.getPassWord()) + "SIGN_SALT_PLACEHOLDER"), "UTF-8", map);
        return sign;
    }
}
