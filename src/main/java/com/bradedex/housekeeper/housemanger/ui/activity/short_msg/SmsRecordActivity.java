/*
 * Shows a paged list of SMS records for the signed-in user's project, fetched through
 * SmsRecordPresent and drawn by an inline BaseQuickAdapter. onResume, pull-to-refresh and
 * load-more all go through loadData, which builds a sorted parameter map and hands it to the
 * presenter. The answer arrives in onSmsRecordBean, where the shared page field decides whether
 * the list is replaced or appended to. Tapping a row's check view opens SmsDetailsActivity for
 * that record, and onActivityResult then patches or removes that one row instead of reloading. The
 * activity is registered with EventBus from initView until onDestroy.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordModel;
import com.bradedex.housekeeper.housemanger.module.MessageEventBean;
import com.bradedex.housekeeper.housemanger.present.SmsRecordPresent;
import com.bradedex.housekeeper.housemanger.view.SmsRecordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * <p>文件名称：SmsRecordActivity.java</p>
 * <p>类说明：短信记录</p>
 */

public class SmsRecordActivity extends BaseActivity<SmsRecordView, SmsRecordPresent>
        implements SmsRecordView, OnRefreshListener, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartLayout;

    /**
     * Backs recyclerView. onActivityResult indexes into its data with the adapter position that
     * was handed to SmsDetailsActivity, so that position must still point at the same row when the
     * result comes back.
     */
    private BaseQuickAdapter<SmsRecordModel.ListDataBean, BaseViewHolder> adapter;
    /**
     * Taken from the launching intent's "token" extra, sent with every request and passed on to
     * SmsDetailsActivity.
     */
    private String token;
    /**
     * Page number, starting at 1. onSmsRecordBean reads it to choose between replacing and
     * appending, so it must be set before the matching request goes out.
     */
    private int page = 1;
    /**
     * Holds the what value of the last MessageEventBean received, or -1 until one arrives.
     */
    private int EvenWhat = -1;

    @Override
    public SmsRecordPresent initPresenter() {
        return new SmsRecordPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_record;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; the Event subscriber below only receives posts
        // while this registration holds.
        EventBus.getDefault().register(this);
        token = getIntent().getStringExtra("token");

        setTitle("短信记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showBackwardView("", true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        smartLayout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity itself implements both listener interfaces, so these gestures run onRefresh
        // and onLoadMore below.
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);

        adapter = new BaseQuickAdapter<SmsRecordModel.ListDataBean, BaseViewHolder>(R.layout.item_sms_record) {
            @Override
            protected void convert(final BaseViewHolder helper, final SmsRecordModel.ListDataBean item) {
                // Only the row at adapter position 0 shows fill_view; every later row hides it
                // with GONE.
                helper.itemView.findViewById(R.id.fill_view).setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
                TextView stateType = (TextView) helper.itemView.findViewById(R.id.state_type);
                stateMachine(stateType, item.getStatus());
                TextView time = (TextView) helper.itemView.findViewById(R.id.time);
                TextView dataTime = (TextView) helper.itemView.findViewById(R.id.data_time);
                TextView yearTime = (TextView) helper.itemView.findViewById(R.id.year_time);
                // A time in the form yyyy-MM-dd HH:mm is split across three views: hour and
                // minute, month and day, and year.
                if (!TextUtils.isEmpty(item.getTime())) {
                    Date date = null;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        date = format.parse(item.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A parse failure leaves date null, so an unparsable time is blanked the same
                    // way as an empty one. Blanking also clears text left over from a recycled
                    // view holder.
                    if (date != null) {
                        time.setText(new SimpleDateFormat("HH:mm").format(date));
                        dataTime.setText(new SimpleDateFormat("MM-dd").format(date));
                        yearTime.setText(new SimpleDateFormat("yyyy").format(date));
                    } else {
                        time.setText("");
                        dataTime.setText("");
                        yearTime.setText("");
                    }
                } else {
                    time.setText("");
                    dataTime.setText("");
                    yearTime.setText("");
                }
                ((TextView) helper.itemView.findViewById(R.id.houses)).setText("共" + item.getNum() + "户");
                ((TextView) helper.itemView.findViewById(R.id.content)).setText(item.getContent());
                ((TextView) helper.itemView.findViewById(R.id.check_view)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SmsRecordActivity.this, SmsDetailsActivity.class);
                        intent.putExtra("token", token);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("position", helper.getAdapterPosition());
                        intent.putExtra("Actiontype", "SmsRecordActivity");
                        startActivityForResult(intent, 68);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs on the main thread. It only records the event's what value and does not reload the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventBean eventBean) {
        EvenWhat = eventBean.getWhat();
    }

    /**
     * Reloads on every resume, including the first one after initView. It resets page to 1 so the
     * response replaces the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        loadData(page);
    }

    /**
     * The TreeMap iterates its keys in sorted order: pageInfo, projectId, token, userId. projectId
     * comes from the stored user's getLeftOrgId, and pageInfo comes from
     * CommonlyUtils.pageInfo(page). The presenter delivers the resulting list through
     * onSmsRecordBean.
     */
    private void loadData(int page) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", token);
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo.getLeftOrgId();
        String userId = userInfo.getUserId();
        map.put("projectId", leftOrgId);
        map.put("userId", userId);
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        presenter.getSmsRecord(map);
    }

    /**
     * Sets the badge's label, background and text colour for status codes 12 to 18 and 26. Any
     * other code matches no case, so the view keeps the label and style it already had.
     */
    private void stateMachine(TextView stateType, String status) {
        switch (status) {
            case "12":
                stateType.setText("草稿");
                stateType.setBackgroundResource(R.drawable.state_yellow_bg);
                stateType.setTextColor(getResources().getColor(R.color.head_bg1));
                break;
            case "13":
                stateType.setText("审核中");
                stateType.setBackgroundResource(R.drawable.state_red_bg);
                stateType.setTextColor(getResources().getColor(R.color.A106));
                break;
            case "14":
                stateType.setText("未通过");
                stateType.setBackgroundResource(R.drawable.state_light_blue_bg);
                stateType.setTextColor(getResources().getColor(R.color.home_title));
                break;
            case "15":
                stateType.setText("待发送");
                stateType.setBackgroundResource(R.drawable.state_blue_bg);
                stateType.setTextColor(getResources().getColor(R.color.progress_surroundings));
                break;
            case "16":
                stateType.setText("发送中");
                stateType.setBackgroundResource(R.drawable.state_green_bg);
                stateType.setTextColor(getResources().getColor(R.color.home_anquan));
                break;
            case "17":
                stateType.setText("已发送");
                stateType.setBackgroundResource(R.drawable.state_light_blue_bg);
                stateType.setTextColor(getResources().getColor(R.color.home_anquan));
                break;
            case "18":
                stateType.setText("部分失败");
                stateType.setBackgroundResource(R.drawable.state_pink_bg);
                stateType.setTextColor(getResources().getColor(R.color.progress_service));
                break;
            case "26":
                stateType.setText("发送失败");
                stateType.setBackgroundResource(R.drawable.state_pink_bg);
                stateType.setTextColor(getResources().getColor(R.color.progress_service));
                break;
        }
    }

    /**
     * Calls finish after the base handling, so the back icon always closes this screen.
     */
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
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
     * Page 1 replaces the whole list and any later page appends. For example, after two load-mores
     * page is 3 and that page's items go to the end.
     */
    @Override
    public void onSmsRecordBean(SmsRecordModel smsRecordModel) {
        if (page == 1) {
            adapter.setNewData(smsRecordModel.getListData());
        } else {
            adapter.addData(smsRecordModel.getListData());
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * finishRefresh(1000) closes the indicator after a fixed delay, whenever the request actually
     * returns. page is reset before loading so the response replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        smartLayout.finishRefresh(1000);
        page = 1;
        loadData(page);
    }

    /**
     * Because of the pre-increment, page already holds the new number when the response arrives.
     * For example, from page 1 it requests page 2 and onSmsRecordBean appends it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        smartLayout.finishLoadMore(1000);
        loadData(++page);
    }

    /**
     * Acts only on result code 67. The returned position selects the row and type chooses the
     * change: 1 removes the row; 2, 3 and 6 set its status code and name and redraw only that row;
     * 4 and 5 leave it as is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 67) {
            int position = data.getIntExtra("position", -1);
            String type = data.getStringExtra("type");
            // Returns early for type "0" and for a missing position, so neither is ever patched
            // here.
            if ("0".equals(type) || position < 0) {
                return;
            }
            // Fetched before the switch, so position must lie within the adapter's current data.
            SmsRecordModel.ListDataBean listDataBean = adapter.getData().get(position);
            // update the returned item according to the result type
            switch (type) {
                case "1":
                    adapter.remove(position);
                    break;
                case "2":
                    listDataBean.setStatus("13");
                    listDataBean.setStatusName("审核中");
                    adapter.notifyItemChanged(position);
                    break;
                case "3":
                    listDataBean.setStatus("12");
                    listDataBean.setStatusName("草稿");
                    adapter.notifyItemChanged(position);
                    break;
                case "4":
                    break;
                case "5":
                    break;
                case "6":
                    listDataBean.setStatus("17");
                    listDataBean.setStatusName("已发送");
                    adapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    /**
     * Removes the EventBus registration made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
