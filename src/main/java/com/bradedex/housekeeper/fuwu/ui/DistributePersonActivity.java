/*
 * Shows the owners of one house as a single-choice list and returns the chosen owner. initView
 * reads houseId, builds the list and requests the owners once, filling the adapter on code 200.
 * Tapping a row's check area marks only that owner as checked. The forward action then returns the
 * first checked owner's id, name and phone with RESULT_OK. The check state lives on the OwnersBean
 * items themselves, and the adapter redraws the tick icon from it.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fuwu.entity.GetOwnerEntity;
import com.bradedex.housekeeper.fuwu.net.ApiService;
import com.bradedex.housekeeper.fuwu.net.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

public class DistributePersonActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private PersonAdapter personAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_distribute_person;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // If no owner is checked, the loop ends without setting a result and the screen stays
        // open.
        for (GetOwnerEntity.OwnersBean ownersBean : personAdapter.getData()) {
            if (ownersBean.isCheck()) {
                Intent intent = new Intent();
                intent.putExtra("distUserId", ownersBean.getOwnerId());
                intent.putExtra("distUserName", ownersBean.getOwnerName());
                intent.putExtra("distUserPhone", ownersBean.getOwnerPhone());
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("派发");
        showBackwardView(true);
        showForwardView("确定", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        if (getIntent() == null) {
            return;
        }
        String houseId = getIntent().getStringExtra("houseId");
        // initRv must run before the request, so the adapter exists when the response arrives.
        initRv();
        RetrofitManager.getInstance()
                .get()
                .create(ApiService.class)
                .getowner(houseId)
                .observe(this, response -> {
                    if (response != null) {
                        if (response.data != null) {
                            // A code other than 200 shows a fixed message, while missing data
                            // shows the server's message.
                            if (response.code == 200) {
                                personAdapter.setNewData(response.data.getOwners());
                            } else {
                                ToastUtils.showShort("请求错误");
                            }
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                    } else {
                        ToastUtils.showShort("请求错误");
                    }
                });
    }

    private void initRv() {
        View vv = LayoutInflater.from(this).inflate(R.layout.layout_empty_recycler_view, null);

        personAdapter = new PersonAdapter(new ArrayList<>());
        personAdapter.setEmptyView(vv);

        personAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_check) {
                // Clearing every item first keeps at most one owner checked. For example, tapping
                // row 2 after row 0 leaves only row 2 ticked.
                for (GetOwnerEntity.OwnersBean ownersBean : personAdapter.getData()) {
                    ownersBean.setCheck(false);
                }
                personAdapter.getData().get(position).setCheck(true);
                // The whole list is refreshed because the previously checked row, wherever it is,
                // must redraw its icon.
                personAdapter.notifyDataSetChanged();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(personAdapter);
    }

    static class PersonAdapter extends BaseQuickAdapter<GetOwnerEntity.OwnersBean, BaseViewHolder> {

        public PersonAdapter(List<GetOwnerEntity.OwnersBean> data) {
            super(R.layout.item_distribute_person, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetOwnerEntity.OwnersBean item) {
            helper.addOnClickListener(R.id.ll_check);
            helper.setText(R.id.tv_person_name, item.getOwnerName());
            helper.setText(R.id.tv_person_phone, item.getOwnerPhone());
            // Both branches set the icon, so a reused row never keeps the previous item's tick.
            if (item.isCheck()) {
                helper.setImageResource(R.id.img_img, R.drawable.ic_yes);
            }
            else{
                helper.setImageResource(R.id.img_img,R.drawable.ic_no);
            }
        }
    }
}
