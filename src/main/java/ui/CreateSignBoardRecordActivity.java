/*
 * Shows a paged list of sign board creation records filtered by a start and an end date, both
 * defaulting to today. Each refresh (on resume, after picking a date, or on pull-to-refresh)
 * resets page to 1 and asks the presenter for that page, while load-more asks for the current
 * page. The presenter answers through refreshSignBoardCreateRecordList, which replaces or appends
 * the data, advances page and decides whether more can load, or through error. Pull-to-refresh and
 * load-more each disable the other until a response arrives.
 */
package ui;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import bean.SignBoardRecordBean;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;

import java.util.List;

import mvp.presenter.SignBoardRecordPresenter;
import mvp.view.SignBoardRecordView;

import utils.DateUtil;

import www.jinke.com.library.widget.CalenderPopup;

public class CreateSignBoardRecordActivity extends BaseActivity<SignBoardRecordView, SignBoardRecordPresenter> implements SignBoardRecordView {

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.srl_record)
    SwipeRefreshLayout srl_record;
    @BindView(R.id.rv_record)
    RecyclerView rv_record;

    private CalenderPopup calenderPopup;

    /**
     * Remembers which date field opened the popup last, so a second tap on the same field closes
     * it, while a tap on the other field leaves it open and retargets it.
     */
    private boolean isClickStartTime;

    /**
     * page is the next page to request, counted from 1; it only advances after a successful
     * response.
     */
    private int page = 1;
    private int pageSize = 10;

    private BaseQuickAdapter<SignBoardRecordBean, BaseViewHolder> recordAdapter;

    @Override
    public SignBoardRecordPresenter initPresenter() {
        return new SignBoardRecordPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_create_signboard_record_list;
    }

    @Override
    protected void initView() {
        setTitle("创建记录");
        showBackwardView(true);
        tv_start_time.setText(DateUtil.getCurrentDate());
        tv_end_time.setText(DateUtil.getCurrentDate());
        tv_start_time.setOnClickListener(v->{
            selectData(true, (TextView) v);
        });
        tv_end_time.setOnClickListener(v->{
            selectData(false, (TextView) v);
        });
        srl_record.setColorSchemeResources(R.color.main_color);
        recordAdapter = new BaseQuickAdapter<SignBoardRecordBean, BaseViewHolder>(R.layout.layout_create_signboard_record_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, SignBoardRecordBean item) {
                helper.setText(R.id.tv_signboard_name,item.setBoardName)
                        .setText(R.id.tv_signboard_num,"创建数量："+item.optParam1)
                        .setText(R.id.tv_operator,item.optorName)
                        .setText(R.id.tv_create_time,item.optTime);
            }
        };
        rv_record.setLayoutManager(new LinearLayoutManager(this));
        rv_record.setAdapter(recordAdapter);
        // Load-more is switched off during a pull refresh so the list does not ask for a further
        // page while page 1 is reloading.
        srl_record.setOnRefreshListener(()->{
            recordAdapter.setEnableLoadMore(false);
            page = 1;
            querySignBoardCreateRecordList();
        });
        recordAdapter.setOnLoadMoreListener(()->{
            // Likewise, pull-to-refresh is disabled while a further page loads;
            // refreshSignBoardCreateRecordList or error turns it back on.
            srl_record.setEnabled(false);
            querySignBoardCreateRecordList();
        },rv_record);
    }

    /**
     * Called from onResume, so returning to this screen always reloads from page 1.
     */
    protected void refreshData() {
        page = 1;
        srl_record.setRefreshing(true);
        querySignBoardCreateRecordList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    private void querySignBoardCreateRecordList(){
        presenter.querySignBoardCreateRecordList(tv_start_time.getText().toString(),tv_end_time.getText().toString(),page,pageSize);
    }

    private void selectData(boolean isClickStartTime, TextView tv){
        setViewStatus(tv_start_time,isClickStartTime);
        setViewStatus(tv_end_time,!isClickStartTime);
        if (calenderPopup == null) {
            calenderPopup = new CalenderPopup(this);
        }
        // The listener is replaced on every call so the chosen date goes to the field just tapped,
        // even though the popup instance is reused.
        calenderPopup.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {
            @Override
            public void dataSelect(String str) {
                if (str != null) {
                    tv.setText(str);
                    setViewStatus(tv,false);
                    refreshData();
                }
            }
            @Override
            public void hide() {
                setViewStatus(tv,false);
            }
        });
        // If the popup is open and the same field is tapped again it closes; a tap on the other
        // field keeps it open with the new listener; if it is closed it opens below v_line.
        if (calenderPopup.isShowing()){
            if (this.isClickStartTime==isClickStartTime){
                calenderPopup.dismiss();
            }
        }else {
            calenderPopup.showAsDropDown(v_line);
        }
        this.isClickStartTime = isClickStartTime;
    }

    private void setViewStatus(TextView view, boolean isSelect){
        view.setTextColor(ContextCompat.getColor(this,isSelect?R.color.main_color:R.color.color_333333));
        view.setBackgroundResource(isSelect?R.drawable.shape_main_color_stroke_4_radius:R.drawable.shape_d1d1d1_stroke_4_radius);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    @Override
    public void refreshSignBoardCreateRecordList(List<SignBoardRecordBean> signBoardItems, int total) {
        srl_record.setEnabled(true);
        srl_record.setRefreshing(false);
        recordAdapter.loadMoreComplete();
        // An empty first page clears the list and stops load-more.
        if (page == 1 && signBoardItems.isEmpty()) {
            recordAdapter.setEnableLoadMore(false);
            recordAdapter.setNewData(null);
            return;
        }
        if (page == 1) {
            recordAdapter.setNewData(signBoardItems);
        } else {
            recordAdapter.addData(signBoardItems);
        }
        ++page;
        // Example: with pageSize 10 and total 23, pages 1, 2 and 3 leave 10, 20 and 23 items; only
        // after page 3 does the size equal total, so load-more is turned off.
        if (recordAdapter.getData().size() == total) {
            recordAdapter.setEnableLoadMore(false);
        } else {
            recordAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void error(String msg) {
        // Stops the spinner and shows the message; page is unchanged, so the next request asks for
        // the same page.
        srl_record.setEnabled(true);
        srl_record.setRefreshing(false);
        recordAdapter.loadMoreFail();
        hideLoading();
        onShowToast(msg);
    }
}
