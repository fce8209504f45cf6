/*
 * Shows a vertical list of change records for the item whose id arrives in the "id" intent extra.
 * initView prepares the loading layout, the list and a per-row dialog, then asks the presenter for
 * data. The presenter answers through getData or onError, and each of these moves the loading
 * layout to a new status. Tapping reload sends the same id request again.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.ChangeHistoryAdapter;
import com.bradedex.housekeeper.zwmf.bean.ChangeHistoryBean;
import com.bradedex.housekeeper.zwmf.contract.ChangeHistoryContract;
import com.bradedex.housekeeper.zwmf.presenter.ChangeHistoryPresenter;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;

public class ChangeHistoryActivity extends BaseActivity<ChangeHistoryContract.DataView, ChangeHistoryPresenter> implements ChangeHistoryContract.DataView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    ChangeHistoryAdapter adapter;

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public ChangeHistoryPresenter initPresenter() {
        return new ChangeHistoryPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("更换历史");
        showBackwardViewIco(R.drawable.back_image);
        // Status 4 is set before the first request. getData later moves it to 0 and onError to 3.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The id is read again from the launching intent on every reload, so a reload
                // always repeats the first request.
                presenter.getData(getIntent().getStringExtra("id"));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ChangeHistoryAdapter(this);
        recyclerView.setAdapter(adapter);
        // A row callback passes only the position, so the record is taken from the adapter. The
        // row is then valid only while the adapter still holds that position.
        adapter.setChangeRecordInterFaceListener(new ChangeHistoryAdapter.ChangeRecordInterFace() {
            @Override
            public void changeRecord(int pos) {
                // The dialog shows the tapped record, and its button only dismisses the dialog, so
                // nothing is changed or reloaded.
                DialogUtils.getInstance().showChangeRecordDialog(ChangeHistoryActivity.this,adapter.getItem(pos)
                ,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
        // This runs after the adapter exists, because getData writes into adapter.
        presenter.getData(getIntent().getStringExtra("id"));
    }


    @Override
    public void getData(ChangeHistoryBean bean) {
        // The list is cleared before new rows are added, so a reload replaces the rows instead of
        // appending duplicates.
        adapter.clear();
        adapter.addAll(bean.getData());
        loadingLayout.setStatus(0);
    }

    @Override
    public void onError(String error_code, String msg) {
        // Only the server message is shown. The status change lets the user trigger onReload.
        onShowToast(msg);
        loadingLayout.setStatus(3);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_history;
    }
}
