/*
 * Shows the signed-in user's verified bank cards and lets them delete a card after confirmation,
 * mark one as default, or open the add-card screen. Every change is a signed POST. On success the
 * list is not edited locally; instead initData refetches the whole list and redraws it, so the
 * server decides which cards exist and which is default. initData runs from onResume, so the list
 * also loads on first show and after returning from adding a card. A progress dialog opens at each
 * request's start and closes only when the list request finishes or a request fails.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.BankCardBean;
import com.bradedex.housekeeper.housemanger.bean.EmptyBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalAppCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

/**
 * 认证银行卡列表
 */

public class MyBankCardListActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private TextView tvAdd;
    /**
     * Backing list handed to the adapter. initData refills it in place with clear and addAll, so
     * the adapter keeps reading the same object.
     */
    private List<BankCardBean> list = new ArrayList<>();
    BaseQuickAdapter adapter;
    private LoadingLayout loadLayout;


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initView picks up cards added in AddBankCardActivity when
        // this screen comes back to the front.
        initData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void onBackward(View paramView) {
        super.onBackward(paramView);
        // finish() runs after the base handling so the back icon always leaves this screen.
        finish();
    }

    @Override
    protected void initView() {
        setTitle("认证银行卡");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);

        recyclerView = findViewById(R.id.recyclerView);
        tvAdd = findViewById(R.id.tv_add);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        // 加载中
        loadLayout.setStatus(4);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BaseQuickAdapter<BankCardBean, BaseViewHolder>(R.layout.item_bank_card, list) {
            @Override
            protected void convert(BaseViewHolder helper, final BankCardBean item) {
                TextView tvBankCard = helper.itemView.findViewById(R.id.tv_bank_card);
                TextView tvBankName = helper.itemView.findViewById(R.id.tv_bank_name);
                TextView tvUserName = helper.itemView.findViewById(R.id.tv_user_name);
                TextView tvTel = helper.itemView.findViewById(R.id.tv_tel);
                ImageView imgChoose = helper.itemView.findViewById(R.id.img_choose);
                TextView tvChoose = helper.itemView.findViewById(R.id.tv_choose);
                TextView tvDelete = helper.itemView.findViewById(R.id.tv_delete);

                tvBankCard.setText(item.getPayeeConfuseAcc());
                tvBankName.setText(item.getPayeeBankName());
                tvUserName.setText(item.getPayeeName());
                tvTel.setText(item.getPayeePhone());

                // The check icon mirrors the server's isDefault flag. Tapping it does not toggle
                // the icon locally; the icon changes only after setDefault's refetch.
                if (item.isIsDefault()) {
                    imgChoose.setImageResource(R.mipmap.ic_choose);
                } else {
                    imgChoose.setImageResource(R.mipmap.ic_no_choose);
                }


                //删除
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.getInstance().showAlertDialogChoose(MyBankCardListActivity.this, "是否确认删除该银行卡？", "是的，我要删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the button code from showAlertDialogChoose. BTN_1 (-1)
                                // is the left button and only closes the dialog. BTN_2 (-2) is the
                                // right button labelled for deletion, which closes the dialog and
                                // then sends the delete request.
                                switch (which) {
                                    case DialogUtils.BTN_1:
                                        dialog.dismiss();
                                        break;
                                    case DialogUtils.BTN_2:
                                        dialog.dismiss();
                                        deleteBankCard(item.getId());
                                        break;
                                }
                            }
                        });
                    }
                });

                //选择
                tvChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The text and the icon both call setDefault with this card's id, even
                        // when the card is already the default.
                        setDefault(item.getId());
                    }
                });

                imgChoose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDefault(item.getId());
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.bank_card_empty_view, null);
        // When a load leaves the list empty, the adapter shows this view instead of rows.
        adapter.setEmptyView(emptyView);


        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBankCardListActivity.this, AddBankCardActivity.class);
                startActivity(intent);
            }
        });


    }

    public void deleteBankCard(String id) {
        showDialog();
        // A TreeMap keeps keys sorted, and the same map is both signed into the header and sent as
        // form params; here the order is id, userId. Any new param must be put into the map before
        // getAppSign so the signature covers it.
        SortedMap<String, String> immutableParams = new TreeMap<>();
        immutableParams.put("userId", userInfo.getUserId());
        immutableParams.put("id", id);
        ((PostRequest) OkGo.post(UrlConfig.getBuilding() + "userInfoController/delUserBankInfo")
                .headers("signature", UiUtils.getAppSign(immutableParams))
                .params(immutableParams)).execute(new GlobalAppCallBack<EmptyBean>(mContext, EmptyBean.class, false) {
            @Override
            public void onSuccess(EmptyBean listEmptyBean) {
                // The progress dialog from showDialog stays up here; initData shows it again, and
                // its callbacks close it after the reload.
                initData();
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                dimissDialog();
            }
        });
    }

    public void setDefault(String id) {
        showDialog();
        SortedMap<String, String> immutableParams = new TreeMap<>();
        immutableParams.put("userId", userInfo.getUserId());
        immutableParams.put("id", id);
        // Sending isDefault "1" for this id asks the server to make it the default card. The
        // sorted keys here are id, isDefault, userId.
        immutableParams.put("isDefault", "1");

        ((PostRequest) OkGo.post(UrlConfig.getBuilding() + "userInfoController/saveUserBankInfo")
                .headers("signature", UiUtils.getAppSign(immutableParams))
                .params(immutableParams)).execute(new GlobalAppCallBack<EmptyBean>(mContext, EmptyBean.class, false) {
            @Override
            public void onSuccess(EmptyBean listEmptyBean) {
                initData();
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                // A failure closes the progress dialog without reloading, so the list keeps its
                // previous contents.
                dimissDialog();
            }
        });
    }

    public void initData() {
        showDialog();
        SortedMap<String, String> immutableParams = new TreeMap<>();
        immutableParams.put("userId", userInfo.getUserId());
        ((PostRequest) OkGo.post(UrlConfig.getBuilding() + "userInfoController/getUserBankInfoList")
                .headers("signature", UiUtils.getAppSign(immutableParams))
                .params(immutableParams)).execute(new GlobalAppCallBack<List<BankCardBean>>(mContext, BankCardBean.class, true) {
            @Override
            public void onSuccess(List<BankCardBean> listEmptyBean) {
                // An empty response clears the list, which makes the adapter show the empty view.
                list.clear();
                list.addAll(listEmptyBean);
                adapter.notifyDataSetChanged();
                // 加载成功
                loadLayout.setStatus(0);
                dimissDialog();
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                // 加载失败
                loadLayout.setStatus(2);
                // On failure the list keeps its previous rows; only the status view and the
                // progress dialog change.
                dimissDialog();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used: all requests are made directly from this activity.
        return null;
    }
}
