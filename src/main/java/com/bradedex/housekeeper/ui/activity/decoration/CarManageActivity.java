/*
 * Drives a screen with two modes picked by the "type" intent extra. With "PatrolAddActivity" it is
 * a room or building picker: houseList fetches entries into houseList, initAdapter2 shows them,
 * and a tap posts a HouseEvent on EventBus and closes the screen. Otherwise it is a parking and
 * car list backed by listBeans and adapter. Each onResume resets paging and runs a chain:
 * getAppOauth, then getMapPoint (signed by createSign), then getTokenData, which stores sessionid
 * and calls getMap. initView must run before onResume, because onResume writes to
 * tx_project_switch.
 */
package com.bradedex.housekeeper.ui.activity.decoration;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.bean.CarListModel;
import com.bradedex.housekeeper.housemanger.bean.HouseEvent;
import com.bradedex.housekeeper.housemanger.bean.HouseListBean;
import com.bradedex.housekeeper.housemanger.bean.OpenIdBean;
import com.bradedex.housekeeper.housemanger.bean.SessionBean;
import com.bradedex.housekeeper.housemanger.present.CarManagePresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.widget.StringDialogCallback;

/**
 * 车辆界面
 */

public class CarManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Reloaded in onResume. Supplies the project id, the user and session ids for the oauth call,
     * and the user name and password that feed the request signature.
     */
    private UserInfo userInfo;
    LoadingLayout loadLayout;
    /**
     * sessionid is set only by a successful getTokenData response. projectId always comes from the
     * user's left org id.
     */
    private String sessionid, projectId;
    RecyclerView verification_list;
    /**
     * adapter shows listBeans in car mode. adapter2 shows houseList and is rebuilt by initAdapter2
     * every time a room or building list arrives.
     */
    BaseQuickAdapter<CarListModel.CarListBean, BaseViewHolder> adapter;
    BaseQuickAdapter<HouseListBean.DataBean.ListBean, BaseViewHolder> adapter2;
    TextView tx_verification_search, tx_project_switch, roomno, buildno;
    EditText ed_tx_verification_search;
    ImageView image_back;
    SmartRefreshLayout smart_layout;
    View roomline, buildline;

    /**
     * Chooses the mode in initView and in the search click. Any value other than
     * "PatrolAddActivity", including a missing extra, gives car mode.
     */
    private String type;
    /**
     * page goes back to 1 on resume and on a new search. key keeps the last searched text, so the
     * token step's getMap reuses it after the screen resumes.
     */
    private int page = 1;
    private String key = "";
    private List<CarListModel.CarListBean> listBeans = new ArrayList<>();
    /**
     * Tracks which picker tab is active. onItemClick reads it to decide whether the posted event
     * carries building fields.
     */
    private boolean isroom = true;
    /**
     * The room response replaces this reference instead of filling it, which is why adapter2 is
     * always built anew after a load.
     */
    private List<HouseListBean.DataBean.ListBean> houseList = new ArrayList<>();

    @Override
    public CarManagePresent initPresenter() {
        return new CarManagePresent();
    }

    @Override
    protected void initView() {
        // Read before any view wiring, because the branch below and onClick both depend on it.
        type = getIntent().getStringExtra("type");
        setTitle("选择安装位置");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        setTitleVisibility(false);
        userInfo = CommonlyUtils.getUserInfo(this);
        projectId = userInfo.getLeftOrgId();
        verification_list = findViewById(R.id.verification_list);
        tx_verification_search = findViewById(R.id.tx_verification_search);
        ed_tx_verification_search = findViewById(R.id.ed_tx_verification_search);
        tx_project_switch = findViewById(R.id.tx_project_switch);
        roomno = findViewById(R.id.roomno);
        buildno = findViewById(R.id.buildno);
        roomline = findViewById(R.id.roomline);
        buildline = findViewById(R.id.buildline);
        image_back = findViewById(R.id.image_back);
        tx_verification_search.setOnClickListener(this);
        verification_list.setLayoutManager(new LinearLayoutManager(this));
        roomno.setOnClickListener(this);
        buildno.setOnClickListener(this);
        image_back.setOnClickListener(this);
        // Picker mode hides the project switch and loads rooms at once. smart_layout is looked up
        // only in the car branch, so it stays null in picker mode.
        if (TextUtils.equals(type, "PatrolAddActivity")) {
            tx_project_switch.setVisibility(View.GONE);
            ed_tx_verification_search.setHint("请输入房号");
            houseList(true);
        } else {
            smart_layout = findViewById(R.id.smart_layout);
            smart_layout.autoLoadMore();
            tx_project_switch.setOnClickListener(this);
            initAdapter();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a project chosen in the screen opened by
        // tx_project_switch is picked up when the user returns.
        userInfo = CommonlyUtils.getUserInfo(this);
        tx_project_switch.setText(userInfo.getLeftOrgName());


        String projectIds = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(projectIds) ? userInfo.getLeftOrgId() : projectIds;
        // Paging is reset before the auth chain starts, so the getMap at the end of getTokenData
        // begins from page 1 with an empty list.
        page = 1;
        listBeans.clear();
        getAppOauth();
    }

    /**
     * Collects the car search parameters in a key-sorted map: the project, the search text as
     * stallNo, CommonlyUtils.pageInfo for the page, and the session token from getTokenData.
     */
    public void getMap(int page, String key) {
        SortedMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("projectId", projectId);
        treeMap.put("stallNo", key);
        treeMap.put("pageInfo", CommonlyUtils.pageInfo(page));
        treeMap.put("token", sessionid);
    }

    @Override
    public void onClick(View view) {
        // In picker mode the search button switches back to the room tab and reloads rooms, with
        // the box text as the house number filter. In car mode it starts a fresh first-page search
        // with the trimmed text.
        if (view.getId() == R.id.tx_verification_search) {
            if (TextUtils.equals(type, "PatrolAddActivity")) {
                isroom = true;
                buildno.setTextColor(getResources().getColor(R.color.color_848484));
                roomno.setTextColor(getResources().getColor(R.color.black));
                houseList(true);
                roomline.setVisibility(View.VISIBLE);
                buildline.setVisibility(View.GONE);
                houseList(true);
            } else {
                key = ed_tx_verification_search.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and returns before page or
                // listBeans are touched.
                if (StringUtils.isEmpty(key)) {
                    ToastUtils.showShort("请输入要查询的车位号/车牌号/类型");
                    return;
                }
                page = 1;
                listBeans.clear();
                getMap(page, key);
            }
        } else if (view.getId() == R.id.image_back) {
            finish();
        } else if (view.getId() == R.id.buildno) {
            buildno.setTextColor(getResources().getColor(R.color.black));
            roomno.setTextColor(getResources().getColor(R.color.color_848484));
            buildline.setVisibility(View.VISIBLE);
            roomline.setVisibility(View.GONE);
            isroom = false;
            houseList(false);
        } else if (view.getId() == R.id.roomno) {
            // Mirrors the building tab: it restores the room styling and reloads rooms, using
            // whatever text is currently in the search box as the filter.
            isroom = true;
            buildno.setTextColor(getResources().getColor(R.color.color_848484));
            roomno.setTextColor(getResources().getColor(R.color.black));
            houseList(true);
            roomline.setVisibility(View.VISIBLE);
            buildline.setVisibility(View.GONE);
        } else if (view.getId() == R.id.tx_project_switch) {
            // Opens the project selection activity by class name only when online. The extras
            // "firmSelect"=1 and "flag"=4 are passed as given.
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
            } else {
                ToastUtils.showShort(R.string.net_error);
            }

        }

    }

    public void initAdapter() {
        // The adapter holds the listBeans reference, so the clear() calls in onResume and onClick
        // empty the same list it displays.
        adapter = new BaseQuickAdapter<CarListModel.CarListBean, BaseViewHolder>(R.layout.item_car_manage, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final CarListModel.CarListBean item) {
                TextView tv_car_no = ((TextView) helper.itemView.findViewById(R.id.tv_car_no));
                TextView tv_name = (TextView) helper.itemView.findViewById(R.id.tv_name);
                TextView tv_lack = (TextView) helper.itemView.findViewById(R.id.tv_lack);
                TextView tv_lack2 = (TextView) helper.itemView.findViewById(R.id.tv_lack2);
                ImageView iv_phone = (ImageView) helper.itemView.findViewById(R.id.iv_phone);
                // An empty or null car number is shown as an empty string, not as "null".
                tv_car_no.setText(TextUtils.isEmpty(item.getCarNo()) ? "" : item.getCarNo());
                // The phone is appended only when an owner name exists. For example, name "A" with
                // phone "138" shows "A138", while an empty name shows nothing even if a phone is
                // present.
                tv_name.setText(TextUtils.isEmpty(item.getOwnerName()) ? "" : item.getOwnerName() + (TextUtils.isEmpty(item.getOwnerPhone()) ? "" : item.getOwnerPhone()));
                // Only the codes cq, yz and lt set a label. Any other code leaves tv_lack with
                // whatever text the recycled row already had.
                if (!TextUtils.isEmpty(item.getUserType())) {
                    switch (item.getUserType()) {
                        case "cq":
                            tv_lack.setText("产权");
                            break;

                        case "yz":
                            tv_lack.setText("月租");
                            break;
                        case "lt":
                            tv_lack.setText("临停");
                            break;
                    }
                }
                // isPay codes 1, 2 and 3 map to labels. Only code 2 (unpaid) is drawn in red, and
                // other codes leave the view unchanged.
                if (!TextUtils.isEmpty(item.getIsPay())) {
                    switch (item.getIsPay()) {
                        case "1":
                            tv_lack2.setText("支付");
                            tv_lack2.setTextColor(Color.parseColor("#212121"));
                            break;
                        case "2":
                            tv_lack2.setText("未支付");
                            tv_lack2.setTextColor(Color.parseColor("#D71438"));
                            break;
                        case "3":
                            tv_lack2.setText("欠费");
                            tv_lack2.setTextColor(Color.parseColor("#212121"));
                            break;
                    }
                }


                // The dial target is the owner phone taken from the row's item.
                iv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getOwnerPhone()));
                        // ACTION_CALL needs the CALL_PHONE runtime permission. Without it the code
                        // shows a toast and returns without asking for the permission, so
                        // startActivity is only reached once it is granted.
                        if (ActivityCompat.checkSelfPermission(CarManageActivity.this, Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            www.jinke.com.library.utils.ToastUtils.show(CarManageActivity.this, "请到系统设置里打开本应用的电话权限");
                            return;
                        }
                        startActivity(intent);

                    }
                });
            }
        };
        verification_list.setAdapter(adapter);
        // The activity handles item taps for this adapter too, through the same onItemClick used
        // by the picker.
        adapter.setOnItemClickListener(this);
    }

    /**
     * The final isroom parameter is captured by convert and decides whether rows show house names
     * or building names. A new adapter is built so that it binds to the current houseList
     * reference.
     */
    public void initAdapter2(final boolean isroom) {
        adapter2 = new BaseQuickAdapter<HouseListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_house, houseList) {
            @Override
            protected void convert(BaseViewHolder helper, final HouseListBean.DataBean.ListBean item) {
                TextView tv_house = ((TextView) helper.itemView.findViewById(R.id.tv_house));
                if (isroom) {
                    tv_house.setText("房间号：" + item.getHouseName());
                } else {
                    tv_house.setText("楼栋号：" + item.getBuildName());

                }
            }
        };
        verification_list.setAdapter(adapter2);
        adapter2.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Position i indexes houseList directly. A room pick sends the house id, the house name
        // and true; a building pick also sends the build id and build name, with false. The screen
        // closes right after posting.
        if (isroom) {
            EventBus.getDefault().post(new HouseEvent(houseList.get(i).getHouseId(),
                    houseList.get(i).getHouseName(), true));
        } else {
            EventBus.getDefault().post(new HouseEvent(houseList.get(i).getHouseId(),
                    houseList.get(i).getHouseName(), false, houseList.get(i).getBuildId(),
                    houseList.get(i).getBuildName()
            ));
        }
        finish();
    }

    @Override
    protected void onBackward(View view) {
        // The base back handling runs first, then the activity is closed explicitly.
        super.onBackward(view);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_car_manage;
    }

    /**
     * 开放平台openId
     */
    private void getAppOauth() {
        // First step of the token chain. When offline it shows a dialog and stops, so sessionid
        // stays as it was and no car request is made.
        if (NetWorksUtils.isConnected(this)) {
            //OpenId
            SortedMap<String, String> map = new TreeMap<String, String>();
            map.put("userId", userInfo.getUserId());
            map.put("sessionId", userInfo.getSessionid());
            map.put("appKey", "APP_KEY_PLACEHOLDER");
            getMapPoint(map);
        } else {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("网络请求失败，请检查网络再试")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    public void getMapPoint(SortedMap<String, String> map) {
        // The same map is sent both as form parameters and as the input for the "signature"
        // header, so the server can recompute the signature from the fields it receives. The uid
        // header repeats the user id.
        OkGo.<String>post(UrlConfig.getAppUrl() + "Appinterface/platformOauth").headers("signature", createSign(map)).headers("uid", userInfo.getUserId()).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            OpenIdBean openIdBean = GsonUtils.parseFromJson(s, OpenIdBean.class);
                            // A missing body or data object shows "not authorized" and ends the
                            // chain. Parse or runtime exceptions are only logged, so the chain
                            // also stops silently.
                            if (openIdBean != null) {
                                if (openIdBean.getData() != null) {
                                    String openId = openIdBean.getData().getOpenId();
                                    getTokenData(openId);
                                } else {
                                    www.jinke.com.library.utils.ToastUtils.show(CarManageActivity.this, "未获得授权");
                                }
                            } else {
                                www.jinke.com.library.utils.ToastUtils.show(CarManageActivity.this, "未获得授权");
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
     * 签名
     */
    private String createSign(SortedMap<String, String> map) {
        // The entries are copied into a new sorted map, so the signing helper gets string-typed
        // entries in key order.
        SortedMap<String, String> treeMap = new TreeMap<String, String>();
        for (Map.Entry entry : map.entrySet()) {
            treeMap.put((String) entry.getKey(), (String) entry.getValue());
        }
        // The signing key is the MD5 of user name + MD5(password) + a fixed suffix.
        // MD5Util.createSign then combines that key with the sorted parameters using UTF-8.
        String sign = MD5Util.createSign(Encrypt.md5(userInfo.getUserName() + Encrypt.md5(userInfo.getPassWord()) + "SIGN_SALT_PLACEHOLDER"), "UTF-8", treeMap);
        return sign;
    }

    private void getTokenData(String openId) {
        // Exchanges the openId and the current project for a session id. The result is saved
        // through AppKeyConfig, and getMap is then called with the current page and key.
        OkGo.<String>post(UrlConfig.getBuilding() + "appController/getToken")
                .params("openId", openId)
                .params("projectId", projectId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            SessionBean openIdBean = GsonUtils.parseFromJson(s, SessionBean.class);
                            // A null body or missing data stops the chain with no message, leaving
                            // sessionid unchanged.
                            if (openIdBean != null) {
                                if (openIdBean.getData() != null) {
                                    sessionid = openIdBean.getData().getSessionId();
                                    AppKeyConfig.putBuildingKey(CarManageActivity.this, sessionid);
                                    getMap(page, key);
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

    /**
     * 获取房间或楼栋列表
     */
    private void houseList(final boolean isRoom) {
        // The list is cleared first, so the building branch appends into an empty list. The room
        // branch later swaps in the parsed list instead.
        houseList.clear();
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
        if (isRoom) {
            // The house filter is the trimmed search box text, and an empty box sends an empty
            // filter. StringDialogCallback shows a loading message while the request runs.
            OkGo.<String>post(Constant.decoration + "fitmentPointController/choiceHouse/")
                    .params("projectId", projectId)
                    .params("houseNo", ed_tx_verification_search.getText().toString().trim()).cacheMode(CacheMode.NO_CACHE)
                    .execute(new StringDialogCallback(this, "正在数据获取中") {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                Log.e("choiceHouse", s);
                                HouseListBean houseListBean = GsonUtils.parseFromJson(s, HouseListBean.class);
                                if (houseListBean != null) {
                                    if (houseListBean.getData() != null) {
                                        if (houseListBean.getData().getList() != null) {
                                            // Replacing the reference disconnects any existing
                                            // adapter2 from this list, so initAdapter2(true) must
                                            // follow to show the new rows.
                                            houseList = houseListBean.getData().getList();
                                            Log.e("ssss", houseList.size() + "");
                                            initAdapter2(true);
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                            }

                        }


                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            www.jinke.com.library.utils.ToastUtils.show(CarManageActivity.this, "网络错误");
                        }
                    });
        } else {
            // Building lookup sends the trimmed box text as buildNo, together with a fixed temp=1
            // parameter.
            OkGo.<String>post(Constant.decoration + "fitmentPartolControllrt/getBuildInfo")
                    .params("projectId", projectId)
                    .params("temp", "1")
                    .params("buildNo", ed_tx_verification_search.getText().toString().trim()).cacheMode(CacheMode.NO_CACHE)
                    .execute(new StringDialogCallback(this, "正在数据获取中") {

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                Log.e("buildinfo", s);
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(s);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The "data" field is read as an array. Each element is parsed one
                                // by one into the same ListBean type used for rooms, so
                                // onItemClick can read build fields from it.
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    HouseListBean.DataBean.ListBean listBean = GsonUtils.parseFromJson(jsonArray.opt(i).toString().trim(), HouseListBean.DataBean.ListBean.class);
                                    houseList.add(listBean);
                                }
                                // Called after the loop, so the adapter binds to the filled list
                                // in a single pass. An exception thrown inside the loop skips this
                                // call and only logs.
                                initAdapter2(false);
                            } catch (Exception e) {
                                Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                            }

                        }


                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Besides the base error handling, a generic network error toast is
                            // shown. The list stays cleared from the start of the call.
                            super.onError(call, response, e);
                            www.jinke.com.library.utils.ToastUtils.show(CarManageActivity.this, "网络错误");
                        }
                    });
        }
    }
}
