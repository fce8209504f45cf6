/*
 * Runs a filter screen whose choices are passed to ChargesListActivity: a start and end date, a
 * house name search text, one building and one payment type. Each onResume resets the building and
 * payment selections, rebuilds the three payment choices and starts a chain of three POST
 * requests. A signed authorization call yields an openId. The openId and project id then yield a
 * session id, which is stored through AppKeyConfig and sent as the token when the building list
 * for the category grid is fetched. Each step starts only from the success callback of the one
 * before, so a failure ends the chain with a toast or a log entry.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.owner;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.adtech.sys.util.Encrypt;
import com.adtech.sys.util.MD5Util;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.BuildingBean;
import com.bradedex.housekeeper.housemanger.bean.OpenIdBean;
import com.bradedex.housekeeper.housemanger.bean.SelectBean;
import com.bradedex.housekeeper.housemanger.bean.SessionBean;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.ChargesListActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.adapter.SelectPayTypeAdapter;
import com.bradedex.housekeeper.housemanger.ui.adapter.SelectPuItemAdapter;
import com.bradedex.housekeeper.housemanger.ui.widget.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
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
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.bean.PageInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widget.StringDialogCallback;

/**
 * discription： 生日提醒
 */
public class BirthdayReminderFragment extends BaseFragmentV4 implements View.OnClickListener {
    private TextView startTime, endTime, complish, tx_Reset;
    /**
     * Last date picked in either dialog; the month is kept zero-based, as the picker delivers it.
     */
    private int mYear, mMonth, mDay;//选中的年、月、日
    /**
     * time holds the last formatted date; buildId and payType are set to empty in onResume and on
     * reset, and set to a value only by grid taps.
     */
    private String time,buildId, payType,houseName;
    private MyGridView category, paytype;
    private SelectPuItemAdapter categoryAdapter;
    private SelectPayTypeAdapter payTypeAdapter;
    private UserInfo userInfo;
    /**
     * sessionid is the value returned by the token request; projectId is read from the user info
     * on each resume and sent with the token and building requests.
     */
    private String sessionid, projectId;
    private EditText sponsor, ed_house_search;
    /**
     * Backing list of the building grid; getBuilding replaces this reference with the server list,
     * so once it loads, the tap handler and reset work on that list.
     */
    private List<BuildingBean.DataBean.BuildListBean> buildListBeanList = new ArrayList<>();
    /**
     * Payment choices for the second grid, rebuilt in every onResume.
     */
    private List<SelectBean> selectBeanList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_birthday_reminder;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        startTime = (TextView) view.findViewById(R.id.pu_startTime);
        tx_Reset=(TextView) view.findViewById(R.id.tx_Reset);
        endTime = (TextView) view.findViewById(R.id.pu_endTime);
        category = (MyGridView) view.findViewById(R.id.category);
        paytype = (MyGridView) view.findViewById(R.id.paytype);
        complish = (TextView) view.findViewById(R.id.complish);
        ed_house_search = (EditText) view.findViewById(R.id.ed_house_search);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        complish.setOnClickListener(this);
        tx_Reset.setOnClickListener(this);
        // Both adapters start over the empty lists; their later contents are pushed in through
        // setData.
        categoryAdapter = new SelectPuItemAdapter(getActivity(), buildListBeanList);
        category.setAdapter(categoryAdapter);
        payTypeAdapter = new SelectPayTypeAdapter(getActivity(), selectBeanList);
        paytype.setAdapter(payTypeAdapter);
        category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the tapped item is marked, so at most one building
                // is selected; setData then redraws the grid.
                for (BuildingBean.DataBean.BuildListBean f : buildListBeanList) {
                    f.setSelect(false);
                }
                //将当前选中的position位置的内容Select设置为true，
                // 这里不要直接用holder.Select=true，因为你都已经刷新了，Select不一定是true，这个必须根据你的点击灵活变通
                buildListBeanList.get(position).setSelect(true);
                //刷新适配器
                categoryAdapter.setData(buildListBeanList);
                // The chosen building's id is kept for the confirm button's intent.
                buildId = buildListBeanList.get(position).getBuildId();
            }
        });
        paytype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (SelectBean f : selectBeanList) {
                    f.setSelect(false);
                }
                // Same single-selection rule as the building grid: clear all, then mark the tapped
                // item.
                selectBeanList.get(position).setSelect(true);
                payTypeAdapter.setData(selectBeanList);
                // Grid position becomes the code sent as payType: the first choice gives "2", the
                // second "1", the third "3". Other positions leave payType unchanged, and the list
                // only ever holds three items.
                if (position == 0) {
                    payType = "2";
                } else if (position == 1) {
                    payType = "1";
                } else if (position == 2) {
                    payType = "3";
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is reloaded on every resume, so the project id and credentials follow the user
        // currently stored.
        userInfo = CommonlyUtils.getUserInfo(getActivity());
        String projectIds = userInfo.getLeftOrgId();
        projectId=StringUtils.isEmpty(projectIds)? userInfo.getLeftOrgId():projectIds;
        // Clearing before re-adding keeps the payment grid at three entries instead of growing on
        // each resume.
        buildListBeanList.clear();
        selectBeanList.clear();
        // Only the grid selections are reset here; the date fields and search text keep what they
        // show.
        buildId="";
        payType="";
        SelectBean selectBean2 = new SelectBean();
        selectBean2.setName("支付宝");
        selectBeanList.add(selectBean2);
        SelectBean selectBean3 = new SelectBean();
        selectBean3.setName("微信");
        selectBeanList.add(selectBean3);
        SelectBean selectBean4 = new SelectBean();
        selectBean4.setName("其他");
        selectBeanList.add(selectBean4);
        // Starts the request chain that ends in getBuilding.
        getAppOauth();
    }

    /**
     * 选择时间
     */
    public void selecterTime(TextView txTime) {
        // The dialog always opens on today's date, not on the date already shown in txTime.
        Calendar cal = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                String monthstr, daystr;
                // Picker months are zero-based, so one is added; month index 2 and day 7 become
                // "03" and "07", giving text in yyyy-MM-dd form.
                monthstr = mMonth + 1 < 10 ? "0" + String.valueOf(mMonth + 1) : String.valueOf(mMonth + 1);
                daystr = mDay < 10 ? "0" + String.valueOf(mDay) : String.valueOf(mDay);
                time = mYear + "-" + monthstr + "-" + daystr;
                // One method serves both fields, and the TextView passed in decides where the date
                // appears; time is overwritten by whichever picker ran last.
                txTime.setText(time);
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pu_startTime) {
            selecterTime(startTime);
        } else if (v.getId() == R.id.pu_endTime) {
            selecterTime(endTime);
        } else if (v.getId() == R.id.complish) {
            // Dates are sent as the trimmed text shown in the two fields; buildId and payType are
            // sent as they stand, empty if nothing was tapped.
            Intent intent = new Intent(getActivity(), ChargesListActivity.class);
            intent.putExtra("startTime", startTime.getText().toString().trim());
            intent.putExtra("endTime", endTime.getText().toString().trim());
            intent.putExtra("houseName",ed_house_search.getText().toString().trim());
            intent.putExtra("payType", payType);
            intent.putExtra("buildId", buildId);
            startActivity(intent);
        }else if(v.getId()==R.id.tx_Reset){
            /**重置*/
            startTime.setText("");
            endTime.setText("");
            ed_house_search.setText("");
            //遍历集合重新设置Select，默认为false
            for (int i = 0; i < buildListBeanList.size(); i++) {
                buildListBeanList.get(i).setSelect(false);
            }
            categoryAdapter.setData(buildListBeanList);
            categoryAdapter.notifyDataSetChanged();
            for (int i = 0; i < selectBeanList.size(); i++) {
                selectBeanList.get(i).setSelect(false);
            }
            payTypeAdapter.setData(selectBeanList);
            payTypeAdapter.notifyDataSetChanged();
            buildId="";
            payType="";
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the requests below are made directly from the fragment.
        return null;
    }

    /**
     * Builds the JSON paging object sent as PageInfoVo: the given page, ascending order and a page
     * size of 999, so page 1 can carry up to 999 buildings in one reply.
     */
    private String pageInfo(int pages) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setCurrentPage(pages);
        pageInfo.setOrder("asc");
        pageInfo.setPageSize(999);
        Gson gson = new Gson();
        return gson.toJson(pageInfo);
    }

    private void getBuilding() {
        Log.e("aaaaaa","projectId"+projectId+",PageInfoVo="+pageInfo(1));
        // The token parameter reads the key that getTokenData stores just before calling this
        // method, so this request must run after that store.
        PostRequest request = OkGo.<String>post(UrlConfig.getBuilding() + "BuildingOwner/findBuildingList/")
                .headers("signature", "")
                .params("projectId", projectId)
                .params("token", AppKeyConfig.getBuildingKey(getActivity()))
                .params("PageInfoVo", pageInfo(1));
        request.cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(getActivity(), "正在获取房屋中") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("housePaying", s);
                            // Only a non-null building list replaces the grid contents. When data
                            // is present but its list is null, the grid stays as it was and no
                            // toast is shown. Parse exceptions are only logged.
                            BuildingBean buildingBean = GsonUtils.parseFromJson(s, BuildingBean.class);
                            if (buildingBean != null) {
                                if (buildingBean.getData() != null) {
                                    if (buildingBean.getData().getBuildList() != null) {
                                        buildListBeanList = buildingBean.getData().getBuildList();
                                        categoryAdapter.setData(buildListBeanList);
                                    }
                                } else {
                                    ToastUtils.show(getActivity(), "未能获取到楼栋信息");
                                }
                            } else {
                                ToastUtils.show(getActivity(), "未能获取到楼栋信息");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Shown after the dialog callback's own error handling has run.
                        ToastUtils.show(getActivity(), "网络错误");
                    }
                });
    }

    private void getAppOauth() {
        // Connectivity is checked before any request; when offline, only the dialog appears and
        // the chain does not start.
        if (NetWorksUtils.isConnected(getActivity())) {
            // A TreeMap keeps the keys sorted by name, and createSign receives them in that order.
            SortedMap<String, String> params = new TreeMap<String, String>();
            params.put("userId", userInfo.getUserId());
            params.put("sessionId", userInfo.getSessionid());
            // The same three entries are sent as form parameters and signed for the signature
            // header.
            params.put("appKey", "YOUR_APP_KEY");
            getMapPoint(params);
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("网络请求失败，请检查网络再试")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }

    public void getMapPoint(SortedMap<String, String> params) {
        // The signature header is computed from the same parameters sent in the body, and uid
        // carries the user id alongside it.
        PostRequest request = OkGo.<String>post(UrlConfig.getAppUrl() + "Appinterface/platformOauth")
                .headers("signature", createSign(params))
                .headers("uid", userInfo.getUserId())
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getMapPoint", s);
                    OpenIdBean openIdBean = GsonUtils.parseFromJson(s, OpenIdBean.class);
                    if (openIdBean != null) {
                        if (openIdBean.getData() != null) {
                            String openId = openIdBean.getData().getOpenId();
                            //网络获取楼栋号
                            getTokenData(openId);
                        } else {
                            ToastUtils.show(getActivity(), "未获得授权");
                        }

                    } else {
                        ToastUtils.show(getActivity(), "未获得授权");
                    }
                } catch (Exception e) {
                    // A parse exception is reported to the user the same way as a missing
                    // authorization.
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                    ToastUtils.show(getActivity(), "未获得授权");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.show(getActivity(), "网络错误");
            }
        });
    }

    private void getTokenData(String openid) {
        // Unlike the authorization call, this request carries no signature header, only the openId
        // and the project id.
        PostRequest request = OkGo.<String>post(UrlConfig.getBuilding() + "appController/getToken")
                .params("openId", openid)
                .params("projectId", projectId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getTokenData", s);
                    SessionBean sessionBean = GsonUtils.parseFromJson(s, SessionBean.class);
                    if (sessionBean != null) {
                        if (sessionBean.getData() != null) {
                            // A reply without data ends the chain here with a toast, so
                            // getBuilding never runs.
                            sessionid = sessionBean.getData().getSessionId();
                            // Stored before getBuilding is called, because that method reads this
                            // value back as its token.
                            AppKeyConfig.putBuildingKey(getActivity(), sessionid);
                            getBuilding();
                        } else {
                            ToastUtils.show(getActivity(), "未能获取到楼栋信息");
                        }
                    } else {
                        ToastUtils.show(getActivity(), "未能获取到楼栋信息");
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                    ToastUtils.show(getActivity(), "未能获取到楼栋信息");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.show(getActivity(), "网络错误");
            }
        });
    }

    private String createSign(SortedMap<String, String> params) {
        // The entries are copied into a new sorted map, so signing works on its own map with keys
        // in ascending order.
        SortedMap<String, String> signParams = new TreeMap<>();
        Iterator<Map.Entry<String, String>> iterators = params.entrySet().iterator();
        while (iterators.hasNext()) {
            Map.Entry<String, String> keyValues = iterators.next();
            signParams.put(keyValues.getKey(), keyValues.getValue());
        }
        // The signing key is the MD5 of the user name, the MD5 of the password and a fixed salt
        // text joined together. It goes with the sorted params and the UTF-8 charset name to
        // MD5Util.createSign, whose result becomes the header value.
        String signKey = Encrypt.md5(userInfo.getUserName() + Encrypt.md5(userInfo.getPassWord()) + "YOUR_SIGN_SALT");
        String sign = MD5Util.createSign(signKey, "UTF-8", signParams);
        return sign;
    }

}
