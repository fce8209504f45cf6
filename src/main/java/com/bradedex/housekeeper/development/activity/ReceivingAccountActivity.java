/*
 * Lists the current user's receiving accounts in pages of ten and lets the user add or edit one,
 * or pick one when the screen is opened with canCheck. invoke starts the screen for a result;
 * initView builds the request map with the stored userId, the adapter and the selection dialog;
 * every onResume reloads page one through the presenter, whose getSuccess callback fills or
 * extends the list. onResume and the load-more listener share map and pageNum, and getSuccess
 * reads pageNum to decide between replacing and appending. Confirming in SelectAccountDialog calls
 * select, which returns the account under "data" with RESULT_OK and closes the screen.
 */
package com.bradedex.housekeeper.development.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.development.adapter.ReceivingAccountAdapter;
import com.bradedex.housekeeper.development.entity.AccountEntity;
import com.bradedex.housekeeper.development.iview.ReceivingAccountView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.ReceivingAccountPresenter;
import com.bradedex.housekeeper.development.weight.SelectAccountDialog;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.ItemOffsetDecoration;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.RequestBody;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 收款账号页面
 */
public class ReceivingAccountActivity extends BaseActivity<ReceivingAccountView, ReceivingAccountPresenter> implements ReceivingAccountView, SelectAccountDialog.SelectCallback {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_confirm)
    AppCompatTextView tvConfirm;

    private ReceivingAccountAdapter accountAdapter;

    private final int pageSize = 10; //每页条数
    /**
     * pageNum counts from 1. totalPage holds the server's total record count from
     * getPageInfo().getTotal(), and the load-more check compares it with pageNum * pageSize.
     */
    private int pageNum = 1;         //当前第几页
    private int totalPage = 0;       //总条数

    /**
     * Read from the "canCheck" extra; when false, tapping a row does nothing and only adding or
     * editing is possible.
     */
    private boolean canCheck = false;
    private SelectAccountDialog selectAccountDialog;
    /**
     * Fields sent with every list request: userId is written once in initView, while pageSize and
     * pageNum are overwritten before each call.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_receiving_account;
    }

    /**
     * 启动当前界面
     */
    public static void invoke(Activity activity, boolean canCheck) {
        Intent intent = new Intent(activity, ReceivingAccountActivity.class);
        intent.putExtra("canCheck", canCheck);
        // Request code 100; the caller receives the chosen account in its result only when select
        // runs.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public ReceivingAccountPresenter initPresenter() {
        return new ReceivingAccountPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_back_black);
        setTitleBarBgColor(R.color.white);
        setTitle("收款账号");
        setTitleColor(ContextCompat.getColor(this, R.color.black));
        hindTitleLine();
        // Everything below, including the adapter and the dialog, is set up only when an intent is
        // present.
        if (getIntent() == null) return;

        //获取用户信息
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        String userId = loginInfo.getUserId();
        map.put("userId", String.valueOf(userId));

        selectAccountDialog = new SelectAccountDialog(this);
        selectAccountDialog.setSelectCallback(this);

        this.canCheck = getIntent().getBooleanExtra("canCheck", false);
        accountAdapter = new ReceivingAccountAdapter(new ArrayList<>());

        // Row taps (R.id.ll) open the confirm dialog only in selection mode; R.id.ll_edit opens
        // the editor in mode 1 with that entity, while the add button uses mode 0.
        accountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll) {
                if (canCheck) {
                    showSelectDialog(accountAdapter.getItem(position));
                }
            } else if (view.getId() == R.id.ll_edit) {
                //编辑
                EditReceivingAccountActivity.invoke(ReceivingAccountActivity.this, 1, accountAdapter.getItem(position));
            }
        });


        // Runs 500 ms later on rv's queue. Example with pageSize 10 and total 25: after page 2, 20
        // < 25, so page 3 is requested; after page 3, 30 >= 25, so the next trigger calls
        // loadMoreEnd.
        accountAdapter.setOnLoadMoreListener(() -> rv.postDelayed(() -> {
            if (pageNum * pageSize >= totalPage) {
                accountAdapter.loadMoreEnd();
            } else {
                pageNum++;
                map.put("pageSize", String.valueOf(pageSize));
                map.put("pageNum", String.valueOf(pageNum));
                Map<String, RequestBody> params = generateRequestBody(map);
                presenter.getAllAccountInfo(params);
            }
        }, 500L), rv);
        // Stops load more from firing when the first page does not fill the screen.
        accountAdapter.disableLoadMoreIfNotFullPage();

        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new ItemOffsetDecoration(ConvertUtils.dp2px(15f), 0, ConvertUtils.dp2px(15f), 0));
        rv.setAdapter(accountAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes getSuccess replace the list, so returning from the editor
        // shows added or changed accounts.
        pageNum = 1;
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        Map<String, RequestBody> params = generateRequestBody(map);
        presenter.getAllAccountInfo(params);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        this.finish();
    }

    @Override
    public void getSuccess(HttpResult<List<AccountEntity>> result) {
        // The total is refreshed on every response, so the load-more check always uses the latest
        // count.
        totalPage = result.getPageInfo().getTotal();
        if (pageNum == 1) {
            // Page 1 replaces the data and later pages append; loadMoreComplete lets the next
            // scroll trigger another load.
            accountAdapter.setNewData(result.getData());
        } else {
            accountAdapter.addData(result.getData());
        }
        accountAdapter.loadMoreComplete();
    }

    @Override
    public void addSuccess(Object o) {

    }

    @Override
    public void editSuccess(Object o) {

    }

    @Override
    public void addProjectAccount(HttpResult result) {

    }

    @Override
    public void onError(String code, String msg) {
        if (pageNum > 1) {
            pageNum--;
            accountAdapter.loadMoreFail();
        }
    }

    @Override
    public void select(AccountEntity accountEntity) {
        Intent intent = new Intent();
        intent.putExtra("data", accountEntity);
        setResult(RESULT_OK, intent);
        ActivityUtils.finishActivity(ReceivingAccountActivity.this);
    }

    /**
     * 显示选择dialog
     */
    private void showSelectDialog(AccountEntity accountEntity) {
        if (selectAccountDialog != null) {
            if (!selectAccountDialog.isShowing()) {
                selectAccountDialog.setAccountEntity(accountEntity);
                selectAccountDialog.setCanceledOnTouchOutside(false);
                selectAccountDialog.show();
                // The size comes from the display once the dialog is shown; for example, a
                // 1080×1920 display gives a width of 972 and a height of 768.
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = Objects.requireNonNull(selectAccountDialog.getWindow()).getAttributes();
                p.height = (int) (d.getHeight() * 0.40);
                p.width = (int) (d.getWidth() * 0.9);
                selectAccountDialog.getWindow().setAttributes(p);
            }
        }
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        //添加账号
        EditReceivingAccountActivity.invoke(ReceivingAccountActivity.this, 0, new AccountEntity());
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // finished activity.
        if (selectAccountDialog != null) {
            selectAccountDialog.dismiss();
        }
        super.onDestroy();
    }
}
