/*
 * Runs in one of two modes, chosen by the "type" intent extra. With "PatrolAddActivity" it is a
 * house picker: the search field queries houses for the current project, adapter2 shows the
 * results, and tapping one posts a HouseEvent with the house id and name on the default EventBus
 * and closes the screen. Otherwise it is a car list inside a refresh layout, shown by adapter,
 * with a search by stall number, plate or type. On every resume it runs getAppOauth, then
 * getMapPoint, then getTokenData, and only after a session token arrives does getTokenData call
 * getMap with the current page and key. projectId, page, key and sessionid are shared fields that
 * these steps read in that order.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.car;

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
import com.bradedex.housekeeper.housemanger.R;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.widget.StringDialogCallback;

public class CarManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    RecyclerView verification_list;
    TextView tx_verification_search;
    ImageView image_back;
    EditText ed_tx_verification_search;
    TextView tx_project_switch;
    private UserInfo userInfo;
    /**
     * type selects the mode; sessionid stays null until getTokenData succeeds, and getMap uses it
     * as the token.
     */
    private String projectId, sessionid, type;
    /**
     * Restarts at 1 on each resume and each car search.
     */
    private int page = 1;
    /**
     * Starts empty, so the query made right after authorisation carries an empty stall number
     * until the user searches.
     */
    private String key = "";
    SmartRefreshLayout smart_layout;
    /**
     * Renders listBeans in car mode and is bound once in initAdapter.
     */
    BaseQuickAdapter<CarListModel.CarListBean, BaseViewHolder> adapter;
    /**
     * Renders houseList in picker mode and is rebuilt each time a new house list arrives.
     */
    BaseQuickAdapter<HouseListBean.DataBean.ListBean, BaseViewHolder> adapter2;

    private List<CarListModel.CarListBean> listBeans = new ArrayList<>();
    /**
     * houseList() replaces this list with a new one instead of refilling it, which is why adapter2
     * is rebuilt there.
     */
    private List<HouseListBean.DataBean.ListBean> houseList = new ArrayList<>();
    LoadingLayout loadLayout;

    @Override
    public CarManagePresent initPresenter() {
        return new CarManagePresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_car_manage;
    }

    @Override
    protected void initView() {
        // Read first because it decides which listeners and which adapter are set up below; a
        // missing extra gives null, which TextUtils.equals treats as not equal, so the screen
        // falls into car mode.
        type = getIntent().getStringExtra("type");
        setTitle("车辆管理");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        setTitleVisibility(false);
        userInfo = CommonlyUtils.getUserInfo(this);
        // Set here so the house query started from initView in picker mode already has a project.
        projectId = userInfo.getLeftOrgId();
        verification_list = (RecyclerView) findViewById(R.id.verification_list);
        tx_verification_search = (TextView) findViewById(R.id.tx_verification_search);
        ed_tx_verification_search = (EditText) findViewById(R.id.ed_tx_verification_search);
        tx_project_switch = (TextView) findViewById(R.id.tx_project_switch);
        image_back = (ImageView) findViewById(R.id.image_back);
        tx_verification_search.setOnClickListener(this);
        verification_list.setLayoutManager(new LinearLayoutManager(this));
        // Picker mode hides the project switch and never attaches its click listener, so the
        // project cannot be changed from this screen.
        if (TextUtils.equals(type, "PatrolAddActivity")) {
            tx_project_switch.setVisibility(View.GONE);
            image_back.setOnClickListener(this);
            ed_tx_verification_search.setHint("请输入房号");
            houseList();
        } else {
            //刷新加载
            smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
            smart_layout.autoLoadMore();
            image_back.setOnClickListener(this);
            tx_project_switch.setOnClickListener(this);
            // Car mode binds adapter to listBeans right away, so the list view has an adapter
            // before any data arrives.
            initAdapter();
        }

    }

    /**
     * Runs the authorisation chain each time the screen returns, in both modes. tx_project_switch
     * is updated even while it is hidden in picker mode, so initView must already have bound it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(this);
        tx_project_switch.setText(userInfo.getLeftOrgName());
        String projectId = userInfo.getLeftOrgId();
        // Both branches yield getLeftOrgId(), so the field always ends up equal to the stored left
        // org id.
        this.projectId = StringUtils.isEmpty(projectId) ? userInfo.getLeftOrgId() : projectId;
        page = 1;
        listBeans.clear();
        getAppOauth();

    }

    /**
     * Builds the sorted car-list query: the current project, the search key as stallNo, the page
     * encoded by CommonlyUtils.pageInfo and the session token from getTokenData. It is called once
     * the token arrives and again on each car search.
     */
    public void getMap(int page, String key) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("projectId", projectId);
        sortedMap.put("stallNo", key);
        sortedMap.put("pageInfo", CommonlyUtils.pageInfo(page));
        sortedMap.put("token", sessionid);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_verification_search) {
            // Picker mode searches by the house number typed in the field; an empty field is sent
            // as it is.
            if (TextUtils.equals(type, "PatrolAddActivity")) {
                houseList();
            } else {
                // Car mode refuses an empty key with a toast asking for a stall number, plate
                // number or type; otherwise it restarts from page 1 with a cleared list.
                key = ed_tx_verification_search.getText().toString().trim();
                if (StringUtils.isEmpty(key)) {
                    ToastUtils.showShort("请输入要查询的车位号/车牌号/类型");
                    return;
                }
                page = 1;
                listBeans.clear();
                getMap(page, key);
            }
        } else if (v.getId() == R.id.image_back) {
            finish();
        } else if (v.getId() == R.id.tx_project_switch) {
            // Opening the firm picker needs a network connection; offline, only a short
            // network-error toast is shown.
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                intent.setClassName("com.bradedex.housekeeper",
                        "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
            } else {
                ToastUtils.showShort(R.string.net_error);
            }
        }
    }

    

    /**
     * Binds each car row. The adapter wraps listBeans directly, so clearing that list empties what
     * it shows once it is notified.
     */
    public void initAdapter() {
        adapter = new BaseQuickAdapter<CarListModel.CarListBean, BaseViewHolder>(R.layout.item_car_manage, listBeans) {
            @Override
            protected void convert(BaseViewHolder holder, CarListModel.CarListBean item) {
                TextView txCarNumber = holder.itemView.findViewById(R.id.tv_car_num);
                TextView txOwner = holder.itemView.findViewById(R.id.tv_name);
                TextView label = holder.itemView.findViewById(R.id.tv_lack);
                TextView iscost = holder.itemView.findViewById(R.id.tv_lack2);
                ImageView ivMobile = holder.itemView.findViewById(R.id.iv_phone);
                txCarNumber.setText(TextUtils.isEmpty(item.getCarNo()) ? "" : item.getCarNo());
                // The phone is appended straight onto the owner name, and only when a name exists:
                // name "A" with phone "123" shows "A123", while an empty name shows nothing even
                // if a phone is present.
                String name = TextUtils.isEmpty(item.getOwnerName()) ? "" : item.getOwnerName() + (TextUtils.isEmpty(item.getOwnerPhone()) ? "" : item.getOwnerPhone());
                txOwner.setText(name);
                // Both labels are cleared first because rows are recycled; without this, an
                // unknown userType or isPay would keep the previous row's text.
                label.setText("");
                iscost.setText("");
                if (!TextUtils.isEmpty(item.getUserType())) {
                    String carType = item.getUserType();
                    // Codes yz, lt and cq show the labels monthly rent, temporary parking and
                    // ownership; any other code leaves the label blank.
                    switch (carType) {
                        case "yz":
                            label.setText("月租");
                            break;
                        case "lt":
                            label.setText("临停");
                            break;
                        case "cq":
                            label.setText("产权");
                            break;

                    }
                }
                if (!TextUtils.isEmpty(item.getIsPay())) {
                    String isPay = item.getIsPay();
                    // isPay "1" shows paid and "3" shows arrears in dark text, and "2" shows
                    // unpaid in red.
                    switch (isPay) {
                        case "1":
                            iscost.setText("支付");
                            iscost.setTextColor(Color.parseColor("#212121"));
                            break;
                        case "2":
                            iscost.setText("未支付");
                            iscost.setTextColor(Color.parseColor("#D71438"));
                            break;
                        case "3":
                            iscost.setText("欠费");
                            iscost.setTextColor(Color.parseColor("#212121"));
                            break;
                    }
                }
                // Captured per row so each phone icon dials its own row's number.
                final String phone = item.getOwnerPhone();
                ivMobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        // ACTION_CALL needs the CALL_PHONE permission. If it is not granted, a
                        // toast tells the user to enable it in system settings and no call is
                        // started; no runtime request is made here.
                        if (ActivityCompat.checkSelfPermission(CarManageActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            www.jinke.com.library.utils.ToastUtils.show(CarManageActivity.this, "请到系统设置里打开本应用的电话权限");
                            return;
                        }
                        startActivity(intent);
                    }
                });

            }
        };
        verification_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Creates a new adapter over the current houseList reference and sets it on the RecyclerView
     * in place of any earlier one; item taps then go to onItemClick.
     */
    public void initAdapter2() {
        adapter2 = new BaseQuickAdapter<HouseListBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_house, houseList) {
            @Override
            protected void convert(BaseViewHolder holder, HouseListBean.DataBean.ListBean item) {
                TextView txHouseName = holder.itemView.findViewById(R.id.tv_house);
                txHouseName.setText(item.getHouseName());
            }
        };
        verification_list.setAdapter(adapter2);
        adapter2.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the house list do anything; taps on the car list return here.
        if (adapter != adapter2) {
            return;
        }
        // position indexes houseList, the same list given to adapter2, so the event carries the
        // tapped house's id and name to any EventBus subscriber.
        EventBus.getDefault().post(new HouseEvent(houseList.get(position).getHouseId(),houseList.get(position).getHouseName()));
        finish();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen after the base class has handled the back view.
        finish();
    }

    /**
     * Proceeds only when connected; offline, a modal dialog asks the user to check the network and
     * retry. The TreeMap keeps userId, sessionId and appKey sorted by key for createSign.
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
     * The map is sent as form parameters and also signed into the signature header, with uid
     * repeating the user id. Non-null data passes its openId to getTokenData; a null bean or null
     * data shows a "not authorised" toast, and parse exceptions are only logged.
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
     * Copies the entries into a new TreeMap for ascending key order. The signing key is
     * md5(userName + md5(password) + a fixed suffix), and MD5Util.createSign combines it with
     * UTF-8 and the sorted pairs.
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
     * Exchanges the openId and the current projectId for a session id, stores it in sessionid and
     * as the building key, then starts the car query through getMap with the current page and key.
     * A null bean, null data or a parse exception each show a "failed to get data" toast.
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
                                    AppKeyConfig.putBuildingKey(CarManageActivity.this, sessionid);
                                    getMap(page, key);
                                } else {
                                    www.jinke.com.library.utils.ToastUtils.show(CarManageActivity.this, "获取数据失败");
                                }
                            } else {
                                www.jinke.com.library.utils.ToastUtils.show(CarManageActivity.this, "获取数据失败");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                            www.jinke.com.library.utils.ToastUtils.show(CarManageActivity.this, "获取数据失败");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Clears the shown houses first and notifies adapter2 if it exists, so old results disappear
     * while the request runs. It posts the project id and the trimmed search text as houseNo with
     * caching turned off, and StringDialogCallback shows a loading dialog.
     */
    private void houseList(){
        houseList.clear();
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
        OkGo.<String>post(Constant.decoration+"fitmentPointController/choiceHouse/")
                .params("projectId", projectId)
                .params("houseNo", ed_tx_verification_search.getText().toString().trim())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在数据获取中") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("choiceHouse", s);
                            HouseListBean bean = GsonUtils.parseFromJson(s, HouseListBean.class);
                            if (null != bean) {
                                if (bean.getData() != null) {
                                    if (bean.getData().getList() != null) {
                                        // The field is reassigned to the parsed list rather than
                                        // refilled, so the old adapter2 no longer holds it and
                                        // initAdapter2 must build a new one. A null list leaves
                                        // the screen empty after the earlier clear.
                                        houseList = bean.getData().getList();
                                        Log.e("ssss", houseList.size() + "");
                                        initAdapter2();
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
                        // After the default handling, shows a "network error" toast.
                        www.jinke.com.library.utils.ToastUtils.show(CarManageActivity.this, "网络错误");
                    }
                });
    }

}
