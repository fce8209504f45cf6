/*
 * Shows the detail page for one payment order: initView reads the order's house, trade number,
 * building name and total price from the launching Intent and binds the views. OnArrearsDetailsBean
 * is the callback here that fills the page: it sets the pay time, pay channel, order number and
 * posting time, then replaces the detail rows in `list`. That list is shared by reference with the
 * RecyclerView adapter, so rows change by mutating it and calling notifyDataSetChanged. onResume
 * resets the page counter, empties the list and hands the trade number to the presenter each time
 * the screen shows. Presenter errors arrive in onError.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ArrearsDetailsBean;
import com.bradedex.housekeeper.housemanger.bean.HttpMemberResult;
import com.bradedex.housekeeper.housemanger.bean.HttpUrgeResult;
import com.bradedex.housekeeper.housemanger.bean.JudgePayTypeBean;
import com.bradedex.housekeeper.housemanger.bean.LackOfDetailBeam;
import com.bradedex.housekeeper.housemanger.bean.ManagerUrgeMessageBean;
import com.bradedex.housekeeper.housemanger.bean.NewSeePrepaidDetail;
import com.bradedex.housekeeper.housemanger.new_http.HousingResult;
import com.bradedex.housekeeper.housemanger.present.LackOfDetailPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.LackOfDetailView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.LoginHitDialog;
import www.jinke.com.library.utils.ToastUtils;

public class ArrearsDetailActivity extends BaseActivity<LackOfDetailView, LackOfDetailPresent> implements LackOfDetailView , OnRefreshListener {

    private UserInfo userInfo;
    /**
     * Built in initAdapter over the same `list` instance, so it only sees rows added to that list.
     */
    BaseQuickAdapter<ArrearsDetailsBean.DataBean.DetailBean, BaseViewHolder> adapter;
    private TextView tv_house, tv_total_price, tv_phone, tv_pay_type, tv_owner_name, tx_pay_order_number;
    private String houseId;
    private RecyclerView rv_list;
    private LoadingLayout loadLayout;
    /**
     * Backing store for the adapter; it is cleared in onResume and appended to in
     * OnArrearsDetailsBean, so it must stay the same object.
     */
    List<ArrearsDetailsBean.DataBean.DetailBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Shared formatter behind getDateToString; it prints year-month-day hour:minute:second in the
     * device's default time zone.
     */
    public SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String channel;
    String tradeNo;
    String buildName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_arrears_detail;
    }

    @Override
    protected void initView() {
        setTitle("欠费明细");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // The Intent keys "id", "tradeNo", "buildName", "totalprice" and "house" are what callers
        // must supply; a missing extra comes back as null.
        houseId = getIntent().getStringExtra("id");
        tradeNo = getIntent().getStringExtra("tradeNo");
        buildName = getIntent().getStringExtra("buildName");
        tv_house = (TextView) findViewById(R.id.tv_house);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_owner_name = (TextView) findViewById(R.id.tv_owner_name);
        tx_pay_order_number = (TextView) findViewById(R.id.tx_pay_order_number);
        String totalPrice = getIntent().getStringExtra("totalprice");
        // String concatenation turns a missing "totalprice" extra into the text "¥null".
        tv_total_price.setText("¥"+totalPrice);
        tv_house.setText(getIntent().getStringExtra("house"));
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // Must run after rv_list is looked up and given its layout manager, because initAdapter
        // attaches the adapter to it.
        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(this);
        // onResume also runs right after the first initView, so the list starts empty before any
        // result is appended.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getMap(page);
        // The request carries the trade number read in initView plus a fixed type value.
        Map<String,String> map = new HashMap<>();
        map.put("tradeNo",tradeNo);
        map.put("type","1");
        presenter.getMapPoint(map);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    public void getMap(int i) {
        // TreeMap keeps its entries ordered by key, here "houseId" before "token".
        SortedMap<String, String> secrect = new TreeMap();
        secrect.put("houseId", houseId);
        secrect.put("token", AppKeyConfig.getBuildingKey(ArrearsDetailActivity.this));

    }

    public void initAdapter() {
        // Each row shows the item name and its amount with a ¥ prefix, e.g. a money value of 12.5
        // is shown as ¥12.5.
        adapter = new BaseQuickAdapter<ArrearsDetailsBean.DataBean.DetailBean, BaseViewHolder>(R.layout.item_arrears_deatils, list) {
            @Override
            protected void convert(BaseViewHolder helper, ArrearsDetailsBean.DataBean.DetailBean item) {
                TextView title = (TextView) helper.itemView.findViewById(R.id.tx_details_title);
                TextView money = (TextView) helper.itemView.findViewById(R.id.tx_details_money);
                TextView time = (TextView) helper.itemView.findViewById(R.id.tx_details_time);
                title.setText(item.getName());
                money.setText("¥" + item.getMoney());
            }
        };
        rv_list.setAdapter(adapter);
    }

    @Override
    public LackOfDetailPresent initPresenter() {
        return new LackOfDetailPresent();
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
    public void onLackDetailList(List<LackOfDetailBeam.DetailListBean> datas) {

    }

    @Override
    public void OnArrearsDetailsBean(ArrearsDetailsBean data) {
        ArrearsDetailsBean.DataBean Bestdata = data.getData();
        // Converts seconds to milliseconds by string concatenation, e.g. "5" becomes "5000"; a
        // value that does not parse as a long throws, the catch swallows it and the field keeps
        // its old text.
        try {
            if (!StringUtils.isEmpty(Bestdata.getPayTime())){
                // the time comes in seconds; append "000" for milliseconds
                tv_owner_name.setText(getDateToString(Long.valueOf(Bestdata.getPayTime()+"000")));
            }
         } catch (Exception e){

        }

        Log.e("ffff","getPayTime="+Bestdata.getPayTime()+",getPrepayTime="+Bestdata.getPrepayTime());
        // Only the exact value "1" shows the WeChat label; anything else, including an empty or
        // null pay type, shows the Alipay label.
        if (!TextUtils.isEmpty(data.getData().getPayType()) && TextUtils.equals(data.getData().getPayType(), "1")){
            tv_pay_type.setText("微信");
        }else {
            tv_pay_type.setText("支付宝");
        }
        // Replaces the "house" extra shown in initView with the "buildName" extra.
        tv_house.setText(buildName);
        tx_pay_order_number.setText(Bestdata.getTradeNo());
        try {
            // A prepay time of "0" shows the "being posted" label, an empty one leaves the field
            // unchanged, and any other value is converted from seconds as for the pay time.
            if (TextUtils.equals(Bestdata.getPrepayTime(), "0")){
                tv_phone.setText("下账中");
            }else if (!StringUtils.isEmpty(Bestdata.getPrepayTime())){
                tv_phone.setText(getDateToString(Long.valueOf(Bestdata.getPrepayTime()+"000")));
            }
        } catch (Exception e){

        }

        // Replaces what is already listed, so repeated results do not duplicate rows; the status
        // becomes 0 when there are rows and 1 when there are none.
        list.clear();
        list.addAll(data.getData().getDetail());
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(list.size() > 0 ? 0 : 1);
    }

    @Override
    public void bindPrepaidDetail(NewSeePrepaidDetail status) {

    }

    @Override
    public void onOwnerInfo(HousingResult<LackOfDetailBeam> result) {

    }

    @Override
    public void onCheckNewSeeNext(boolean status) {

    }

    @Override
    public void getMessageList(List<ManagerUrgeMessageBean> datas) {

    }

    @Override
    public void getMemberList(List<HttpMemberResult.DataBean> data) {

    }

    @Override
    public void getPermission(boolean b) {

    }

    @Override
    public void getUrgeList(HttpUrgeResult data) {

    }

    @Override
    public void getUrgeListError() {

    }

    @Override
    public void getJudgePayType(JudgePayTypeBean data) {

    }

    @Override
    public void onError(String errorCode, String exception) {
        // Always shows the message; code "1005" is also passed to LoginHitDialog.errorState, and
        // an exception from either call is caught and dropped.
        try {
            ToastUtils.show(ArrearsDetailActivity.this,exception);
            if (TextUtils.equals("1005", errorCode)){
                LoginHitDialog.errorState(ArrearsDetailActivity.this, errorCode);
            }
        }catch (Exception e){
            String errorM = e.getLocalizedMessage();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    /**
     * Expects epoch milliseconds, which is why callers first append "000" to the second values.
     */
    private String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);

    }
}
