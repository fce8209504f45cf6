/*
 * Shows a paged list of message-sending tasks with pull-to-refresh and load-more. getMap builds
 * each request and hands it to the presenter, which calls back onSmsRecordBean with one page of
 * items and then onCompleted, or onError if the request fails. The fields page and lastPage are
 * shared state: the refresh and load-more handlers move page before they request, and onError
 * moves it back to lastPage. The adapter's convert fills each row, formatting the creation time
 * and mapping the task status through stateMachine, and each row's check view opens the detail
 * screen.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;
import com.bradedex.housekeeper.housemanger.present.new_sms.SmsRecordNewPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.SmsRecordNewView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * Acts as the presenter's view and as the listener for both the refresh layout and the loading
 * layout, so every callback reads and updates the same page state.
 */
public class SmsRecordNewActivity extends BaseActivity<SmsRecordNewView, SmsRecordNewPresent> implements SmsRecordNewView, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {

    /**
     * Read once from the "token" extra and sent with every request.
     */
    private String token;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout smartLayout;
    private LoadingLayout loadLayout;
    /**
     * Page number of the latest request, starting at 1; a value of 1 means the response replaces
     * the list instead of being appended to it.
     */
    private int page = 1;
    /**
     * Page held before the last refresh or load-more, which onError restores. Example: on page 3,
     * load-more sets lastPage to 3 and page to 4; if that request fails, page goes back to 3.
     */
    private int lastPage = 1;
    private BaseQuickAdapter<SmsRecordNewModel.ItemsDTO, BaseViewHolder> adapter;

    @Override
    public SmsRecordNewPresent initPresenter() {
        return new SmsRecordNewPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_record_new;
    }

    @Override
    protected void initView() {
        token = getIntent().getStringExtra("token");
        setTitle("短信记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showBackwardView("", true);
        mRecyclerView = findViewById(R.id.recycler_view);
        smartLayout = findViewById(R.id.smart_layout);
        loadLayout = findViewById(R.id.loadLayout);
        // Status 4 is set before any response arrives; onResume checks for it to tell the first
        // load apart from later returns to the screen.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        adapter = new BaseQuickAdapter<SmsRecordNewModel.ItemsDTO, BaseViewHolder>(R.layout.item_sms_record_new) {
            @Override
            protected void convert(BaseViewHolder holder, SmsRecordNewModel.ItemsDTO item) {
                // Only the row at position 0 shows the fill view, and recycled holders at other
                // positions are set back to GONE.
                holder.itemView.findViewById(R.id.fill_view).setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
                stateMachine(holder.itemView.findViewById(R.id.state_type), item.getTaskStatus());
                TextView time = holder.itemView.findViewById(R.id.time);
                TextView data_time = holder.itemView.findViewById(R.id.data_time);
                TextView year_time = holder.itemView.findViewById(R.id.year_time);
                if (!TextUtils.isEmpty(item.getCreatedAt())) {
                    // createdAt is parsed with the pattern yyyy-MM-dd HH:mm:ss, then split so that
                    // hour:minute, month-day and year each go to their own view.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = formatter.parse(item.getCreatedAt());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    time.setText(new SimpleDateFormat("HH:mm").format(date));
                    data_time.setText(new SimpleDateFormat("MM-dd").format(date));
                    year_time.setText(new SimpleDateFormat("yyyy").format(date));
                } else {
                    // The views are cleared explicitly because holders are recycled and would
                    // otherwise keep another row's time.
                    time.setText("");
                    data_time.setText("");
                    year_time.setText("");
                }

                TextView houses = holder.itemView.findViewById(R.id.houses);
                // The send count is shown between the two fixed strings, so a count of 12 appears
                // as 共12户.
                houses.setText("共" + item.getSendCount() + "户");

                TextView content = holder.itemView.findViewById(R.id.content);
                content.setText(item.getTaskContent());

                TextView check_view = holder.itemView.findViewById(R.id.check_view);
                check_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentHistory = new Intent(SmsRecordNewActivity.this, SmsDetailsNewActivity.class);
                        intentHistory.putExtra("data", item);
                        // Opens the detail screen for this row's item with request code 68.
                        startActivityForResult(intentHistory, 68);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once a response has changed the status away from 4, returning to the screen runs a
        // visible refresh that goes through onRefresh and restarts at page 1; before that, it
        // requests the current page directly.
        if (loadLayout.getStatus() != 4) {
            smartLayout.autoRefresh();
        } else {
            getMap(page);
        }
    }

    private void getMap(int pageNum) {
        // Parameters are held in a TreeMap, so they stay in key order; the size of 20 is the page
        // size that onSmsRecordBean compares against.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", token);
        map.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("current", pageNum + "");
        map.put("size", "20");
        presenter.getSmsRecord(map, mContext);
    }

    /**
     * Maps a task status code to its label, background and text colour through the switch; a code
     * that matches no case leaves the view's current text unchanged.
     */
    public static void stateMachine(TextView stateView, String status) {
        Resources res = stateView.getContext().getResources();
        switch (status) {//状态(已创建、已取消、待审核、审核不通过、已审核、发送中、发送成功、部分成功、发送失败)
            case "CREATED":
                stateView.setText("已创建");
                stateView.setBackgroundResource(R.drawable.state_blue_bg);
                stateView.setTextColor(res.getColor(R.color.progress_surroundings));
                break;
            case "CANCEL":
                stateView.setText("已取消");
                stateView.setBackgroundResource(R.drawable.state_yellow_bg);
                stateView.setTextColor(res.getColor(R.color.head_bg1));
                break;
            case "AUDITING":
                stateView.setText("待审核");
                stateView.setBackgroundResource(R.drawable.state_red_bg);
                stateView.setTextColor(res.getColor(R.color.A106));
                break;
            case "REJECTED":
                stateView.setText("审核不通过");
                stateView.setBackgroundResource(R.drawable.state_light_blue_bg);
                stateView.setTextColor(res.getColor(R.color.home_title));
                break;
            case "AUDITED":
                stateView.setText("待发送");
                stateView.setBackgroundResource(R.drawable.state_blue_bg);
                stateView.setTextColor(res.getColor(R.color.progress_surroundings));
                break;
            case "SENDING":
                stateView.setText("发送中");
                stateView.setBackgroundResource(R.drawable.state_green_bg);
                stateView.setTextColor(res.getColor(R.color.home_anquan));
                break;
            case "SUCCESS":
                stateView.setText("发送成功");
                stateView.setBackgroundResource(R.drawable.state_light_blue_bg);
                stateView.setTextColor(res.getColor(R.color.home_anquan));
                break;
            case "PART_FAILED":
                stateView.setText("部分成功");
                stateView.setBackgroundResource(R.drawable.state_pink_bg);
                stateView.setTextColor(res.getColor(R.color.progress_service));
                break;
            case "FAILED":
                stateView.setText("发送失败");
                stateView.setBackgroundResource(R.drawable.state_pink_bg);
                stateView.setTextColor(res.getColor(R.color.progress_service));
                break;
            default:
                stateView.setBackgroundColor(Color.TRANSPARENT);
                stateView.setTextColor(0xffE9013B);
                break;
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        this.finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSmsRecordBean(SmsRecordNewModel smsRecordBean) {
        // The first page replaces the list, using an empty list when items is null; later pages
        // are appended, and a null items on a later page adds nothing.
        if (page == 1) {
            if (smsRecordBean.getItems() != null)
                adapter.setNewData(smsRecordBean.getItems());
            else
                adapter.setNewData(new ArrayList<>());
        } else {
            if (smsRecordBean.getItems() != null)
                adapter.addData(smsRecordBean.getItems());
        }
        // A page with fewer items than the page size of 20 stops further load-more.
        if (smsRecordBean.getItems() == null || smsRecordBean.getItems().size() < 20) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
        // Status 0 when the list has rows, 1 when it is empty.
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void onCompleted() {
        // page shows which gesture started the request, so only that gesture's indicator is
        // stopped.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
    }

    @Override
    public void onError() {
        // Both indicators are stopped because either gesture may have started the failed request.
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        page = lastPage;
        // Status 2 is shown only when no rows exist, so rows that are already loaded stay visible
        // after a failure.
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Saves the current page so that onError can restore it if the refresh fails.
        lastPage = page;
        page = 1;
        getMap(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: from page 2 this saves 2 and requests page 3.
        lastPage = page;
        page = page + 1;
        getMap(page);
    }

    @Override
    public void onReload(View view) {
        // Unlike refresh, this does not update lastPage, so a failure here restores whatever page
        // was saved before.
        page = 1;
        getMap(page);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 67) {
            int position = data.getIntExtra("position", -1);
            if ("0".equals(data.getStringExtra("type"))) {

            }
        }
    }
}
