/*
 * Shows a car-address screen with its title bar hidden and a project label set from the stored
 * user's left organisation, which is re-read on every resume. Tapping the project label opens the
 * firm-selection screen in the main housekeeper package, and the back icon closes the screen. The
 * authorisation chain runs in order: getAppOauth checks connectivity and builds the request map,
 * getMapPoint posts it with a signature from createSign to get an openId, and getTokenData
 * exchanges that openId and the current projectId for a session id. That session id is kept in
 * sessionid and saved through AppKeyConfig as the building key, so projectId must be set by
 * onResume before the chain runs.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.car;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.CarAddressModel;
import com.bradedex.housekeeper.housemanger.bean.OpenIdBean;
import com.bradedex.housekeeper.housemanger.bean.SessionBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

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
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class CarAddressDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_project, tv_search;
    private ImageView image_back;
    private UserInfo userInfo;
    /**
     * projectId is refreshed in onResume and sent with the token request; sessionid starts empty
     * and changes only when getTokenData gets back a session id.
     */
    private String projectId, sessionid = "";
    private RecyclerView mRecyclerView;
    /**
     * Reset to 1 on each resume, together with clearing listBeans, so paging starts over whenever
     * the screen comes back to the front.
     */
    private int page;
    private RelativeLayout layout_titlebar;
    private List<CarAddressModel.GarageListBean.StallListBean> listBeans = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_car_address_detail;
    }


    /**
     * Reads the user info again each time, so a change to the stored user's organisation made
     * while this screen was hidden shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(this);
        // This local projectId shadows the field; the field itself is assigned two lines below.
        String projectId = userInfo.getLeftOrgId();
        tv_project.setText(userInfo.getLeftOrgName());
        // Both branches yield getLeftOrgId(), so the field always ends up equal to the stored left
        // org id, empty or not.
        this.projectId = StringUtils.isEmpty(projectId) ? userInfo.getLeftOrgId() : projectId;
        page = 1;
        listBeans.clear();
    }

    @Override
    public void onClick(View v) {
        // Opening the picker needs a network connection; offline, only a short network-error toast
        // is shown.
        if (v.getId() == R.id.tv_project) {
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                // Targets the activity by explicit package and class name and passes firmSelect
                // "1" and flag "4" as string extras.
                intent.setClassName("com.bradedex.housekeeper",
                        "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
            } else {
                ToastUtils.showShort(R.string.net_error);
            }
        } else if (v.getId() == R.id.image_back) {
            finish();
        } else if (v.getId() == R.id.tv_search) {
        }
    }

    @Override
    protected void initView() {
        layout_titlebar = (RelativeLayout) findViewById(R.id.layout_titlebar);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_project = (TextView) findViewById(R.id.tv_project);
        image_back = (ImageView) findViewById(R.id.image_back);
        image_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_project.setOnClickListener(this);
        // Hides the title bar layout when the views are bound; nothing else in this class shows it
        // again.
        layout_titlebar.setVisibility(View.GONE);
    }

    /**
     * Proceeds only when connected; offline, a modal dialog asks the user to check the network and
     * retry, and its OK button only dismisses it. The TreeMap keeps userId, sessionId and appKey
     * sorted by key, which is the order createSign receives them in.
     */
    private void getAppOauth() {
        if (NetWorksUtils.isConnected(this)) {
            SortedMap<String, String> sortedMap = new TreeMap<>();
            sortedMap.put("userId", userInfo.getUserId());
            sortedMap.put("sessionId", userInfo.getSessionid());
            sortedMap.put("appKey", "YOUR_APP_KEY");
            getMapPoint(sortedMap);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("网络请求失败，请检查网络再试")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * The same map is sent as form parameters and used to build the signature header, and uid
     * repeats the user id. A parsed response with non-null data passes its openId to getTokenData;
     * a null bean or null data shows a "not authorised" toast. Parse exceptions are only logged,
     * so the user sees nothing in that case.
     */
    public void getMapPoint(SortedMap<String, String> sortedMap) {
        OkGo.<String>post(UrlConfig.getAppUrl() + "Appinterface/platformOauth")
                .headers("signature", createSign(sortedMap))
                .headers("uid", userInfo.getUserId())
                .params(sortedMap)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getMapPoint", s);
                            OpenIdBean mapBean = GsonUtils.parseFromJson(s, OpenIdBean.class);
                            if (null != mapBean) {
                                if (mapBean.getData() != null) {
                                    String openId = mapBean.getData().getOpenId();
                                    getTokenData(openId);
                                } else {
                                    www.jinke.com.library.utils.ToastUtils.show(CarAddressDetailActivity.this, "未获得授权");
                                }
                            } else {
                                www.jinke.com.library.utils.ToastUtils.show(CarAddressDetailActivity.this, "未获得授权");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    // Uses StringCallback's default error handling; no toast is shown here and the
                    // chain stops.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Copies the entries into a new TreeMap so the keys are in ascending order whatever map type
     * is passed in. The signing key is md5(userName + md5(password) + a fixed suffix), and
     * MD5Util.createSign combines that key, the UTF-8 charset and the sorted pairs into the header
     * value.
     */
    private String createSign(SortedMap<String, String> map) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iterator.next();
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        String privateKey = Encrypt.md5(userInfo.getUserName() + Encrypt.md5(userInfo.getPassWord()) + "YOUR_SIGN_SALT");
        String sign = MD5Util.createSign(privateKey, "UTF-8", sortedMap);
        return sign;
    }

    /**
     * Sends the openId with the projectId set in onResume. On a usable response the session id is
     * kept in sessionid and stored as the building key. A null bean or null data is ignored
     * without any message, and exceptions are only logged.
     */
    private void getTokenData(String openId) {
        OkGo.<String>post(UrlConfig.getBuilding() + "appController/getToken")
                .params("openId", openId)
                .params("projectId", projectId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            SessionBean sessionBean = GsonUtils.parseFromJson(s, SessionBean.class);
                            if (null != sessionBean) {
                                if (sessionBean.getData() != null) {
                                    sessionid = sessionBean.getData().getSessionId();
                                    AppKeyConfig.putBuildingKey(CarAddressDetailActivity.this, sessionid);
                                }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * True on API 21 (Lollipop) and later.
     */
    private boolean supportsViewElevation() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private void getData() {
    }

    /**
     * Supplies no presenter; this screen makes its requests directly through OkGo.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
