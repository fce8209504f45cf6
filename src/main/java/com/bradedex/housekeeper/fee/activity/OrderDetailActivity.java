/*
 * Lists promoted orders page by page, filtered by the status tab the user picks. initView or a tab
 * click sets tkStatus, resets page to 1 and asks the presenter. The answer comes back in
 * orderDetail, which replaces the list for page 1 and appends for later pages. Scrolling to the
 * end fires the adapter's load-more listener, which either requests the next page or marks the
 * end, using the total from the last answer. page, tkStatus and totalPage are shared by these
 * paths, so every request carries the current tab's status.
 */
package com.bradedex.housekeeper.fee.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.fee.adapter.OrderDetailAdapter;
import com.bradedex.housekeeper.fee.entity.FreeHomeEntity;
import com.bradedex.housekeeper.fee.entity.GetUrlEntity;
import com.bradedex.housekeeper.fee.entity.IncomeDetailEntity;
import com.bradedex.housekeeper.fee.entity.OrderDetailEntity;
import com.bradedex.housekeeper.fee.iview.ManagerFeeView;
import com.bradedex.housekeeper.fee.net.HttpResult;
import com.bradedex.housekeeper.fee.presenter.ManagerFeePresenter;
import com.bradedex.housekeeper.fee.utils.ShowToast;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

public class OrderDetailActivity extends BaseActivity<ManagerFeeView, ManagerFeePresenter> implements ManagerFeeView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_all_order)
    AppCompatTextView tvAllOrder;
    @BindView(R.id.tv_tkStatus_12)
    AppCompatTextView tvTkStatus12;
    @BindView(R.id.tv_tkStatus_13)
    AppCompatTextView tvTkStatus13;
    @BindView(R.id.tv_tkStatus_14)
    AppCompatTextView tvTkStatus14;
    @BindView(R.id.tv_tkStatus_3)
    AppCompatTextView tvTkStatus3;
    private String phone;
    private OrderDetailAdapter detailAdapter;
    /**
     * Status filter sent with each request: empty for the all-orders tab, otherwise one of the
     * fixed codes set in onViewClicked.
     */
    private String tkStatus;
    /**
     * 1-based page of the last request; orderDetail uses it to choose between replacing and
     * appending.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Total from the latest answer. It is compared against size * page, so it counts items, not
     * pages.
     */
    private int totalPage = 0;

    @Override
    public ManagerFeePresenter initPresenter() {
        return new ManagerFeePresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("推广订单明细");
        showBackwardView(true);
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        phone = loginInfo.getMobile();
        // Starts on the all-orders tab with a fresh first page.
        checkTab(-1);
        tkStatus = "";
        page = 1;
        totalPage = 0;
        presenter.orderDetail(phone, tkStatus, String.valueOf(page), String.valueOf(size));
        detailAdapter = new OrderDetailAdapter(new ArrayList<>());
        // Load more runs after a 500 ms delay. With a total of 25 and a size of 10: after page 1,
        // 10 < 25 requests page 2. After page 2, 20 < 25 requests page 3. After page 3, 30 >= 25
        // ends loading.
        detailAdapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            if (size * page >= totalPage) {
                //数据全部加载完毕
                detailAdapter.loadMoreEnd();
            } else {
                page++;
                presenter.orderDetail(phone, tkStatus, String.valueOf(page), String.valueOf(size));

            }
        }, 500), rv);
        detailAdapter.disableLoadMoreIfNotFullPage();
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(detailAdapter);
    }

    @Override
    public void getIncomeDetail(HttpResult<IncomeDetailEntity> result) {
        //不需要
    }

    @Override
    public void getIncomeQuerySuccess(FreeHomeEntity entity) {
        //不需要
    }

    @Override
    public void orderDetail(HttpResult<OrderDetailEntity> result) {
        // Updated on every answer, so the load-more check follows the total of the current filter.
        totalPage = result.getPageInfo().getTotal();
        if (page == 1) {
            if (result.getData().getList().size() > 0) {
                detailAdapter.setNewData(result.getData().getList());
            } else {
                // An empty first page clears any rows left over from the previous tab.
                detailAdapter.setNewData(null);
            }
        } else {
            detailAdapter.addData(result.getData().getList());
        }
        // Called for every answer so the adapter allows the next load-more trigger.
        detailAdapter.loadMoreComplete();
    }

    @Override
    public void getUrl(HttpResult<GetUrlEntity> result) {
        //不需要
    }

    @Override
    public void withdrawSuccess(HttpResult result) {
        //不需要
    }

    @Override
    public void onError(String code, String message) {
        // Shows the message; a failed load-more steps page back and lets the adapter retry.
        ShowToast.showToast(this, message);
        if (page > 1) {
            page--;
            detailAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @OnClick({R.id.tv_all_order, R.id.tv_tkStatus_12, R.id.tv_tkStatus_14, R.id.tv_tkStatus_3, R.id.tv_tkStatus_13})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_order:
                checkTab(-1);
                tkStatus = "";
                break;
            case R.id.tv_tkStatus_12:
                checkTab(0);
                tkStatus = "12";
                break;
            case R.id.tv_tkStatus_14:
                checkTab(1);
                tkStatus = "14";
                break;
            case R.id.tv_tkStatus_3:
                checkTab(2);
                tkStatus = "3";
                break;
            case R.id.tv_tkStatus_13:
                checkTab(3);
                tkStatus = "13";
                break;
            default:
                break;
        }
        // Every click, even on the tab already selected, restarts from page 1, so the answer
        // replaces the list instead of appending to it.
        page = 1;
        presenter.orderDetail(phone, tkStatus, String.valueOf(page), String.valueOf(size));
    }

    /**
     * 选中tab
     */
    private void checkTab(int position) {
        // Resets all tabs first, so only the chosen one stays highlighted.
        clean();
        switch (position) {
            // The all-orders tab changes only its text colour, while the status tabs also get a
            // filled background. Positions 0, 1, 2 and 3 correspond to statuses 12, 14, 3 and 13,
            // as set in onViewClicked.
            case -1:
                tvAllOrder.setTextColor(ContextCompat.getColor(this, R.color.them_jk_red));
                break;
            case 0:
                tvTkStatus12.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_all));
                tvTkStatus12.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 1:
                tvTkStatus14.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_all));
                tvTkStatus14.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 2:
                tvTkStatus3.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_all));
                tvTkStatus3.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 3:
                tvTkStatus13.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_all));
                tvTkStatus13.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            default:
                break;
        }
    }

    /**
     * Returns all five tabs to their unselected look: white backgrounds on the status tabs and
     * grey text everywhere.
     */
    private void clean() {
        tvTkStatus12.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_all));
        tvTkStatus14.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_all));
        tvTkStatus3.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_all));
        tvTkStatus13.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_all));
        tvAllOrder.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tvTkStatus12.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tvTkStatus14.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tvTkStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        tvTkStatus13.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
    }

    @Override
    protected void onBackward(View v) {
        // finish is called after the base handling so the back control closes this screen.
        super.onBackward(v);
        finish();
    }
}
