/*
 * Shows the housekeeper's income detail as a list grouped by month. initView reads the mobile
 * number from the login record under "workBench", requests the data with presenter.incomeDetail,
 * and attaches an adapter that starts empty. The presenter answers through getIncomeDetail, which
 * flattens the months into header and entry sections and hands them to the adapter. Errors only
 * show a toast.
 */
package com.bradedex.housekeeper.fee.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.fee.adapter.IncomeDetailSectionAdapter;
import com.bradedex.housekeeper.fee.entity.FreeHomeEntity;
import com.bradedex.housekeeper.fee.entity.GetUrlEntity;
import com.bradedex.housekeeper.fee.entity.IncomeDetailEntity;
import com.bradedex.housekeeper.fee.entity.IncomeSection;
import com.bradedex.housekeeper.fee.entity.OrderDetailEntity;
import com.bradedex.housekeeper.fee.iview.ManagerFeeView;
import com.bradedex.housekeeper.fee.net.HttpResult;
import com.bradedex.housekeeper.fee.presenter.ManagerFeePresenter;
import com.bradedex.housekeeper.fee.utils.ShowToast;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

public class IncomeDetailActivity extends BaseActivity<ManagerFeeView, ManagerFeePresenter>
        implements ManagerFeeView {

    @BindView(R.id.rv)
    RecyclerView rv;
    private IncomeDetailSectionAdapter incomeDetailAdapter;

    @Override
    public ManagerFeePresenter initPresenter() {
        return new ManagerFeePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_income_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("收入明细");
        showBackwardView(true);
        LoginInfo userInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        // getIncomeDetail uses incomeDetailAdapter, which is assigned on the next line, so the
        // reply must arrive after this method returns.
        presenter.incomeDetail(userInfo.getMobile());
        incomeDetailAdapter = new IncomeDetailSectionAdapter(new ArrayList<>());
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(incomeDetailAdapter);
    }

    @Override
    public void getIncomeQuerySuccess(FreeHomeEntity freeHomeEntity) {

    }

    @Override
    public void getUrl(HttpResult<GetUrlEntity> result) {

    }

    @Override
    public void getIncomeDetail(HttpResult<IncomeDetailEntity> result) {
        // An empty month list leaves the adapter untouched, so rows already on screen stay.
        if (result.getData().getList().size() > 0) {
            List<IncomeSection> list = new ArrayList<>();
            for (int i = 0; i < result.getData().getList().size(); i++) {
                // Each month adds one header section, built with true and the month, followed by
                // one section per entry. For example, two months with 3 and 0 entries give 5 rows:
                // a header, 3 entries, then a second header.
                list.add(new IncomeSection(true, result.getData().getList().get(i).getMonth()));
                if (result.getData().getList().get(i).getMonthDetailList().size() >0){
                    for (int j = 0;j < result.getData().getList().get(i).getMonthDetailList().size();j++){
                        list.add(new IncomeSection(result.getData().getList().get(i).getMonthDetailList().get(j)));
                    }
                }
            }
            incomeDetailAdapter.setNewData(list);
        }

    }

    @Override
    public void orderDetail(HttpResult<OrderDetailEntity> orderDetailEntityHttpResult) {

    }

    @Override
    public void withdrawSuccess(HttpResult httpResult) {

    }

    @Override
    public void onError(String errCode, String message) {
        // Errors of any code show only the message; the list keeps its current rows.
        ShowToast.showToast(this, message);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
