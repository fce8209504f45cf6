/*
 * Shows a paged list of the buildings in the logged-in user's current project, with
 * pull-to-refresh, load-more and a status layout for loading and empty states. Each resume resets
 * the list to page 1. If no session token is held yet, it first runs a two-step authorization: a
 * signed POST to platformOauth returns an openId, and getToken exchanges that openId for a session
 * id. The session id is kept and sent with every list request made through the presenter. Rows
 * arrive in onOwnerInfoList, which appends them to the shared list and re-enables touch. Tapping a
 * row either hands the building back to OwnerInquiryActivity as a result or opens the detail
 * screen.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.owner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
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
import com.bradedex.housekeeper.housemanger.ui.activity.new_see.OwnerSearchActivity;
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
import java.util.Iterator;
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

public class OwnerInfoFragment extends BaseFragmentV4<OwnerInfoView, OwnerInfoPresent>
        implements OwnerInfoView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {
    //页面框架
    private SmartRefreshLayout smart_layout;
    /**
     * Status codes set in this class: 4 at start and on reload, 0 when the list has rows, 1 when
     * it is empty or a request failed, and 3 only in the reload expression.
     */
    private LoadingLayout loadLayout;
    private RecyclerView rv_wifi_list;

    /**
     * Backing data of the adapter, which holds this same reference, so each change here followed
     * by notifyDataSetChanged shows on screen. onItemClick indexes into it by adapter position.
     */
    List<BuildingListBean.BuildListBean> list = new ArrayList<BuildingListBean.BuildListBean>();
    BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder> adapter;
    /**
     * 1-based page index turned into the PageInfoVo value by CommonlyUtils.pageInfo. It is reset
     * to 1 on resume and refresh and grows by one on each load-more.
     */
    private int page = 1;

    private String key = "";

    private UserInfo userInfo;
    private String projectId;
    /**
     * Stays empty until getTokenData succeeds. While it is empty, onResume runs authorization
     * instead of the list request and onLoadMore does nothing.
     */
    private String sessionid;

    public static OwnerInfoFragment newInstance() {
        Bundle args = new Bundle();
        OwnerInfoFragment fragment = new OwnerInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_info;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        smart_layout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_layout);
        loadLayout = (LoadingLayout) rootView.findViewById(R.id.loadLayout);
        rv_wifi_list = (RecyclerView) rootView.findViewById(R.id.rv_wifi_list);

        //init状态
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        smart_layout.autoLoadMore();

        rv_wifi_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The search bar opens OwnerSearchActivity rather than filtering this list in place.
        rootView.findViewById(R.id.lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OwnerSearchActivity.class);
                startActivity(intent);
            }
        });
        initAdapter();
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

        // User info is read again on every resume, so a project changed while this screen was
        // hidden is used for the next requests.
        userInfo = CommonlyUtils.getUserInfo(getActivity());
        String leftOrgId = userInfo.getLeftOrgId();
        if (StringUtils.isEmpty(leftOrgId)) {
            projectId = userInfo.getLeftOrgId();
        } else {
            projectId = leftOrgId;
        }

        //加载完成前屏蔽列表触摸
        rv_wifi_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Starting from an empty list at page 1 keeps a resume from appending page 1 a second time
        // after rows already shown.
        page = 1;
        list.clear();

        // The session id survives in the field across resumes, so only the first resume, or one
        // after a failed authorization, goes through getAppOauth.
        if (TextUtils.isEmpty(sessionid)) {
            getAppOauth();
        } else {
            getMap(page);
        }
    }

    /**
     * Builds the list request in a sorted map with projectId, the paging value for the given page
     * and the session token as "token". onOwnerInfoList is the view callback that appends the
     * resulting rows.
     */
    public void getMap(int pageGetList) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", projectId);
        map.put("PageInfoVo", CommonlyUtils.pageInfo(pageGetList));
        map.put("token", sessionid);
        presenter.getCheckList(map);
    }

    public void initAdapter() {
        // Each row shows only the building name, and it is bound from the shared list.
        adapter = new BaseQuickAdapter<BuildingListBean.BuildListBean, BaseViewHolder>(R.layout.item_owner_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, BuildingListBean.BuildListBean item) {
                TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
                tv_name.setText(item.getBuildName());
            }
        };
        rv_wifi_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public OwnerInfoPresent initPresenter() {
        return new OwnerInfoPresent(getActivity());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In room-choosing mode, the tapped row's project and building names and ids go onto the
        // activity's launching intent, which is returned with RESULT_OK before the activity
        // finishes. The cast requires the host to be OwnerInquiryActivity.
        if (getActivity() != null && ((OwnerInquiryActivity) getActivity()).isChooseRoom) {
            Intent intent = getActivity().getIntent();
            intent.putExtra("projectName", list.get(position).getProjectName());
            intent.putExtra("projectId", list.get(position).getProjectId());
            intent.putExtra("houseName", list.get(position).getBuildName());
            intent.putExtra("houseId", list.get(position).getBuildId());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (list.size()>0&&position < list.size()) {
            Intent intent = new Intent(getActivity(), OwnerInfoDetailActivity.class);
            // The detail screen gets the building id as a string under "id" and the building name
            // under the key "projectName".
            intent.putExtra("id", "" + list.get(position).getBuildId());
            intent.putExtra("projectName",list.get(position).getBuildName());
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
        // finishRefresh(1000) closes the header after 1000 ms, whatever the request's outcome.
        smart_layout.finishRefresh(1000);
        // Clearing before the request makes the new page 1 replace the old rows, because
        // onOwnerInfoList only appends.
        list.clear();
        page = 1;
        getMap(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Without a session id the footer still closes, but page is not advanced, so no page is
        // skipped before authorization completes.
        smart_layout.finishLoadMore(1000);
        if (TextUtils.isEmpty(sessionid)) {
            return;
        }
        // The page advances before the request: after page 1 is shown, one pull asks for page 2
        // and its rows are appended below.
        page = page + 1;
        getMap(page);
    }

    @Override
    public void onReload(View v) {
        // When offline, only a toast is shown and the list and status are left as they were.
        if (!NetWorksUtils.isConnected(getActivity())) {
            Toast.makeText(getActivity(), getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Connectivity was just confirmed above, so in practice this sets status 4, the same one
        // used for the first load.
        loadLayout.setStatus(NetWorksUtils.isConnected(this.getActivity()) ? 4 : 3);
        list.clear();
        getMap(page);
    }

    @Override
    public void onOwnerInfoList(List<BuildingListBean.BuildListBean> bean) {
        // Appends rather than replaces, which relies on each caller clearing the list first
        // whenever it wants page 1 alone.
        list.addAll(bean);
        adapter.notifyDataSetChanged();
        // For example, an empty first page leaves size 0 and status 1, while any rows give status
        // 0.
        loadLayout.setStatus(list.size() > 0 ? 0 : 1);
        // Returning false lets touches reach the list again, lifting the block set in onResume.
        rv_wifi_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Step one of authorization. It needs userInfo, which onResume sets before calling here.
     */
    private void getAppOauth() {
        if (NetWorksUtils.isConnected(getActivity())) {

            SortedMap<String, String> map = new TreeMap<>();
            // The same map is signed by createSign and sent as the form parameters, so the
            // signature covers exactly these three values.
            map.put("userId", userInfo.getUserId());    //指定用户ID
            map.put("sessionId", userInfo.getSessionid());     //会话ID
            map.put("appKey", "YOUR_APP_KEY");        //申请的AppKey

            getMapPoint(map);

        } else {
            // When offline, only this dialog appears; the status and the touch block set in
            // onResume stay as they were.
            new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("网络请求失败，请检查网络再试").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    public void getMapPoint(SortedMap<String, String> map) {
        PostRequest request = OkGo.post(UrlConfig.getAppUrl() + "Appinterface/platformOauth");
        // The signature header is derived from the parameters and the user's credentials, and uid
        // repeats the user id.
        request.headers("signature", createSign(map));
        request.headers("uid", userInfo.getUserId());
        request.params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                try {
                    OpenIdBean bean = GsonUtils.parseFromJson(s, OpenIdBean.class);

                    // A null bean or null data only shows a toast, without onLoadFailed, so the
                    // status and touch block stay unchanged.
                    if (bean != null) {
                        if (bean.getData() != null) {

                            String openId = bean.getData().getOpenId();
                            getTokenData(openId);

                        } else {
                            ToastUtils.show(getActivity(), "未获得授权");
                        }
                    } else {
                        ToastUtils.show(getActivity(), "未获得授权");
                    }

                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                    // A parse failure is logged and then routed through the shared failure path.
                    onLoadFailed("未获得授权");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onLoadFailed("网络请求失败，请检查网络再试");
            }
        });
    }

    /**
     * Shared failure path: toast, status 1, and removal of the touch listener so the list responds
     * again.
     */
    private void onLoadFailed(String msg) {
        ToastUtils.show(getActivity(), msg);
        loadLayout.setStatus(1);
        rv_wifi_list.setOnTouchListener(null);
    }

    /**
     * Step two: trades the openId and current projectId for a session id that later list requests
     * send as their token.
     */
    private void getTokenData(String openId) {
        PostRequest request = OkGo.post(UrlConfig.getBuilding() + "appController/getToken");
        request.params("openId", openId);
        request.params("projectId", projectId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    SessionBean bean = GsonUtils.parseFromJson(s, SessionBean.class);

                    if (bean != null && bean.getData() != null) {
                        sessionid = bean.getData().getSessionId();
                        // The session id is both stored through AppKeyConfig and kept in the
                        // field, and then the current page is fetched, closing the authorization
                        // chain.
                        AppKeyConfig.putBuildingKey(getActivity(), sessionid);
                        getMap(page);

                    } else {
                        onLoadFailed("未获得授权");
                    }

                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                    onLoadFailed("未获得授权");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onLoadFailed("网络请求失败，请检查网络再试");
            }
        });
    }

    /**
     * Copies the parameters into a new key-sorted map, then signs them with MD5Util.createSign in
     * UTF-8. The signing key is the MD5 of the user name, the MD5 of the password and a fixed
     * salt, joined in that order.
     */
    private String createSign(SortedMap<String, String> packageParams) {
        SortedMap newParams = new TreeMap();

        //复制参数到新的SortedMap
        Iterator it = packageParams.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            String v = (String) entry.getValue();
            newParams.put(k, v);
        }
        String user = userInfo.getUserName();
        String pass = Encrypt.md5(userInfo.getPassWord());

        return MD5Util.createSign(Encrypt.md5(user + pass + "YOUR_SIGN_SALT"), "UTF-8", newParams);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onArrearsListBeanList(List<ArrearsListBean.BuildListBean> bean) {

    }
}
