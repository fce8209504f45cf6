/*
 * Lists the user's service tickets ten per page, filtered by a usage status chosen from a
 * dictionary the server sends, and lets the user hand out a ticket that has not yet been
 * distributed or apply for new ones. initView sets up the user, the API service, the list and the
 * status popup. After that, onResume, pull-to-refresh, a popup choice and load-more all go through
 * refreshData, which shares the status, page and total fields. Page 1 replaces the adapter's data,
 * later pages are appended, and the total from the last response decides whether load-more may ask
 * for another page. The forward button first asks the server whether applying is allowed, and only
 * then opens the application screen.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fuwu.entity.CodeStatusDictEntity;
import com.bradedex.housekeeper.fuwu.entity.ServiceTicketFindByStatusListEntity;
import com.bradedex.housekeeper.fuwu.net.ApiResponse;
import com.bradedex.housekeeper.fuwu.net.ApiService;
import com.bradedex.housekeeper.fuwu.net.RetrofitManager;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import www.jinke.com.library.db.UserInfo;

/*
 * 功能：服务兑换
 * */
public class FuWuExchangeActivity extends BaseActivity {


    /**
     * Shows the current status filter label; tapping it opens the status popup, and
     * pull-to-refresh resets its text.
     */
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.ll_apply_time)
    LinearLayout llApplyTime;
    @BindView(R.id.type_layout)
    RelativeLayout typeLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private UserInfo userInfo;
    private ApiService apiService;

    /**
     * Built once, after the status dictionary arrives; it stays null until then, so taps on typeTv
     * do nothing before that.
     */
    private CustomPopupView customPopupView;

    /**
     * Anchor view that the status popup is attached to.
     */
    @BindView(R.id.v)
    View v;

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // The forward button labelled in initView leads here.
        checkApplyService();
    }

    private void checkApplyService() {
        // Asks the server whether this user in their org may apply: true opens
        // ApplyServiceTicketActivity, false shows the server's message in a popup that slides in
        // from the left.
        apiService.checkApplyService(userInfo.getUserId(), userInfo.getLeftOrgId()).observe(this, new Observer<ApiResponse<Boolean>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<Boolean> response) {
                // Checks run in order: a null response gives a generic error toast, a null payload
                // shows the server message, and only when data is non-null is the code checked,
                // where anything but 200 gives the generic toast.
                if (response != null) {
                    if (response.data != null) {
                        if (response.code == 200) {
                            if (response.data) {
                                startActivity(new Intent(FuWuExchangeActivity.this, ApplyServiceTicketActivity.class));
                            } else {
                                new XPopup.Builder(FuWuExchangeActivity.this)
                                        .popupAnimation(PopupAnimation.TranslateFromLeft)
                                        .asCustom(new ToastMsgPopup(FuWuExchangeActivity.this, response.msg)).show();
                            }
                        } else {
                            ToastUtils.showShort("请求错误");
                        }
                    } else {
                        ToastUtils.showShort(response.msg);
                    }
                } else {
                    ToastUtils.showShort("请求错误");
                }
            }
        });

    }

    @Override
    protected void initView() {
        setTitle("服务兑换");
        showBackwardView(true);
        showForwardView("申请服务票", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        // userInfo and apiService must be set before initRv and initPopup run, and refreshData,
        // called from onResume, reads both.
        userInfo = CommonlyUtils.getUserInfo(FuWuExchangeActivity.this);
        apiService = RetrofitManager.getInstance().get().create(ApiService.class);
        initRv();
        initPopup();
    }

    private void initPopup() {
        // Fetches the status dictionary that fills the filter popup; the null guard below means
        // only the first successful response builds the popup.
        apiService.getCodeStatusDict().observe(this, new Observer<ApiResponse<List<CodeStatusDictEntity>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<CodeStatusDictEntity>> response) {
                if (response != null) {
                    if (response.data != null) {
                        if (response.code == 200) {
                            if (customPopupView == null) {
                                //创建自定义Popupwindow
                                customPopupView = (CustomPopupView) new XPopup.Builder(FuWuExchangeActivity.this)
                                        .atView(v) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                                        .asCustom(new CustomPopupView(FuWuExchangeActivity.this, response.data, entity -> {
                                            // Picking a status restarts paging at page 1, so the
                                            // adapter replaces its list instead of appending to
                                            // it.
                                            if (entity != null) {
                                                status = entity.getValue();
                                                page = 1;
                                                typeTv.setText(entity.getName());
                                                refreshData();
                                            }
                                        }));
                            }
                        } else {
                            ToastUtils.showShort("请求错误");
                        }
                    } else {
                        ToastUtils.showShort(response.msg);
                    }
                } else {
                    ToastUtils.showShort("请求错误");
                }
            }
        });
    }

    private void initRv() {
        // Inflated without a parent; the adapter shows this view whenever the list is empty.
        View contentView = LayoutInflater.from(FuWuExchangeActivity.this).inflate(R.layout.layout_empty_recycler_view, null);
        refresh.setColorSchemeResources(R.color.button_red);
        // Pull-to-refresh sets the status filter back to an empty string, restores the default
        // label and reloads page 1.
        refresh.setOnRefreshListener(() -> {
            typeTv.setText("使用状态");
            status = "";
            page = 1;
            refreshData();
        });
        exchangeAdapter = new ExchangeAdapter(new ArrayList<>());
        exchangeAdapter.setEmptyView(contentView);
        // Only the distribute button, registered in convert, is handled; it opens
        // DistributeActivity with the ticket's id.
        exchangeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ServiceTicketFindByStatusListEntity.ListBean listBean = exchangeAdapter.getItem(position);
            if (listBean == null) return;
            if (view.getId() == R.id.tv_btn_distribute) {
                Intent intent = new Intent(FuWuExchangeActivity.this, DistributeActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        });
        exchangeAdapter.setOnLoadMoreListener(() -> {
            // After 500 ms, the rows already covered are compared with total: with total 25, page
            // 2 gives 20 < 25 so page 3 is requested, and at page 3, 30 < 25 fails so load-more
            // ends.
            rv.postDelayed(() -> {
                if (page * 10 < total) {
                    page++;
                    refreshData();
                } else {
                    refresh.setRefreshing(false);
                    exchangeAdapter.loadMoreEnd();
                }
            }, 500);
        }, rv);
        rv.setLayoutManager(new LinearLayoutManager(FuWuExchangeActivity.this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(exchangeAdapter);
    }

    private ExchangeAdapter exchangeAdapter;
    /**
     * status is the current filter sent with every request, and an empty string is used until one
     * is chosen.
     */
    private String status = "";//使用状态
    /**
     * page is the last page requested, at 10 rows each; total is the row count from the latest
     * response, so before any response the check 1 * 10 < 0 fails.
     */
    private int page = 1, total = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fuwu_exchange;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, using the current
        // status.
        page = 1;
        refreshData();
    }

    private void refreshData() {
        // Shows the spinner unless a pull gesture already did; the observer below clears it
        // whatever the outcome.
        if (refresh != null && !refresh.isRefreshing()) {
            refresh.setRefreshing(true);
        }
        final int requestPage = page;
        apiService.findByStatus(status, userInfo.getUserId(), userInfo.getLeftOrgId(), page, 10)
                .observe(this, new Observer<ApiResponse<ServiceTicketFindByStatusListEntity>>() {
                    @Override
                    public void onChanged(@Nullable ApiResponse<ServiceTicketFindByStatusListEntity> response) {
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                        exchangeAdapter.loadMoreComplete();
                        if (requestPage != page) {
                            return;
                        }
                        if ((response == null || response.data == null || response.code != 200) && page > 1) {
                            page--;
                            exchangeAdapter.loadMoreFail();
                        }
                        if (response != null) {
                            if (response.data != null) {
                                if (response.code == 200) {
                                    // total is kept for the load-more check; page 1 replaces the
                                    // list and any later page is appended.
                                    total = response.data.getTotal();
                                    if (page == 1) {
                                        exchangeAdapter.setNewData(response.data.getList());
                                    } else {
                                        exchangeAdapter.addData(response.data.getList());
                                    }
                                } else {
                                    ToastUtils.showShort("请求错误");
                                }
                            } else {
                                ToastUtils.showShort(response.msg);
                            }
                        } else {
                            ToastUtils.showShort("请求错误");
                        }
                    }
                });
    }

    @OnClick(R.id.type_tv)
    public void onViewClicked() {
        // Null until the dictionary request has succeeded.
        if (customPopupView != null) {
            customPopupView.show();
        }
    }

    /**
     * Binds one ticket per row; the distribute button is registered as a child click so the
     * activity's item-child listener receives it.
     */
    static class ExchangeAdapter extends BaseQuickAdapter<ServiceTicketFindByStatusListEntity.ListBean, BaseViewHolder> {

        public ExchangeAdapter(@Nullable List<ServiceTicketFindByStatusListEntity.ListBean> data) {
            super(R.layout.item_service_ticket_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceTicketFindByStatusListEntity.ListBean item) {
            helper.addOnClickListener(R.id.tv_btn_distribute);
            // The times are passed as numbers, which DateFormat formats as milliseconds since the
            // epoch.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
            String startTimeFormat = format.format(item.getStartTime());
            String endTimeFormat = format.format(item.getEndTime());
            String distributeTimeFormat = "";
            // A distribute time of 0 counts as none and leaves the text empty.
            if (item.getDistributeTime() != 0) {
                distributeTimeFormat = format.format(item.getDistributeTime());
            }
            helper.setText(R.id.tv_effective_time, startTimeFormat + "-" + endTimeFormat);
            String takeEffectText = "";
            // takeEffect picks dark or grey text, ticketValid picks the ticket icon, canDistrict
            // shows the distribute button, and showDistributeLayout shows the distribute time and
            // phone.
            boolean takeEffect = true;
            // 票面图标：有效/无效
            boolean ticketValid = true;
            boolean canDistrict = false;
            boolean showDistributeLayout = true;
            // Status 0 shows the distribute button and hides the distribute details. Status 2
            // greys the text and shows the invalid icon. Status 3 hides the details. Status 4
            // keeps dark text but shows the invalid icon. Any other value leaves the label empty
            // with the defaults.
            switch (item.getCodeStatus()) {
                case 0:
                    takeEffectText = "未派发";
                    canDistrict = true;
                    showDistributeLayout = false;
                    break;
                case 1:
                    takeEffectText = "未使用";
                    break;
                case 2:
                    takeEffectText = "已使用";
                    takeEffect = false;
                    ticketValid = false;
                    break;
                case 3:
                    takeEffectText = "未生效";
                    showDistributeLayout = false;
                    break;
                case 4:
                    takeEffectText = "已失效";
                    ticketValid = false;
                    break;
            }
            helper.setText(R.id.tv_take_effect, "使用状态：" + takeEffectText);
            helper.setText(R.id.tv_exchange_num, "兑换号" + item.getCodeNumber());
            helper.setVisible(R.id.tv_btn_distribute, canDistrict);
            helper.setTextColor(R.id.tv_exchange_num, takeEffect ? ContextCompat.getColor(mContext, R.color.color_333333) : ContextCompat.getColor(mContext, R.color.color_999999));
            helper.setTextColor(R.id.tv_take_effect, takeEffect ? ContextCompat.getColor(mContext, R.color.color_333333) : ContextCompat.getColor(mContext, R.color.color_999999));
            helper.setTextColor(R.id.tv_effective_time, takeEffect ? ContextCompat.getColor(mContext, R.color.color_333333) : ContextCompat.getColor(mContext, R.color.color_999999));
            helper.setImageResource(R.id.img_ticket, ticketValid ? R.drawable.service_ticket_yes : R.drawable.service_ticket_no);
            if (showDistributeLayout) {
                helper.setText(R.id.tv_distribute_time, "派发时间：" + distributeTimeFormat);
                if (!TextUtils.isEmpty(item.getUserTel())) {
                    helper.setText(R.id.tv_phone, "手机号：" + item.getUserTel());
                } else {
                    helper.setText(R.id.tv_phone, "手机号：");
                }
                helper.setVisible(R.id.tv_phone, true);
                // When there is neither a distribute time nor a phone, setGone with false
                // collapses ll; otherwise ll is shown.
                if (TextUtils.isEmpty(distributeTimeFormat) && TextUtils.isEmpty(item.getUserTel())) {
                    helper.setGone(R.id.ll, false);
                } else {
                    helper.setGone(R.id.ll, true);
                }
            } else {
                // Rows without distribute details show a dash and hide the phone.
                helper.setText(R.id.tv_distribute_time, "-");
                helper.setVisible(R.id.tv_phone, false);
            }
            helper.setText(R.id.tv_project_name, item.getProjectName());
        }
    }
}
