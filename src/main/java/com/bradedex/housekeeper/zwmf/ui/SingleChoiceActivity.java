/*
 * Shows a one-choice list whose title and data depend on an integer type passed in by one of the
 * static startActivity helpers, and hands the picked item back to the caller as the activity
 * result. initView reads the extras and asks the presenter for data with type and maintainerId;
 * the presenter answers through getDepotList or onError. Tapping a row clears every other row's
 * choose flag and sets the tapped one, so at most one item is chosen at a time. The confirm button
 * returns that SingleChoiceBean with RESULT_OK and finishes.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.zwmf.adapter.SingleChoiceAdapter;
import com.bradedex.housekeeper.zwmf.bean.SingleChoiceBean;
import com.bradedex.housekeeper.zwmf.contract.SingleChoiceContract;
import com.bradedex.housekeeper.zwmf.presenter.SingleChoicePresenter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Iterator;
import java.util.List;

/**
 * 单选页面
 */

public class SingleChoiceActivity extends BaseActivity<SingleChoiceContract.DataView, SingleChoicePresenter> implements SingleChoiceContract.DataView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Created in initView and the only store of the current items and their choose flags; the
     * click listener, onClick and getDepotList all work on its data.
     */
    SingleChoiceAdapter adapter;
    //确定按钮需要的参数
    public static final String ZWMF_TYPE_RESULT_DATA = "ZWMF_TYPE_RESULT_DATA";
    public static final String TYPE = "TYPE";
    public static final String REQUESTCODE = "REQUESTCODE";
    /**
     * Chooses the title in initView and is sent with every presenter request; it is 0 when the
     * extra is missing.
     */
    private int type;
    /**
     * Stays null unless the caller used an overload that passes it, and is forwarded to the
     * presenter as it is.
     */
    private String maintainerId;
    /**
     * Stays 0 unless the five-argument overload set it; only getDepotList reads it, where the
     * value 1 turns on filtering.
     */
    private int depotType;

    @Override
    public SingleChoicePresenter initPresenter() {
        return new SingleChoicePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_single_choice;
    }

    /**
     * The request code is stored as an extra and also passed to startActivityForResult, so the
     * caller gets it back in onActivityResult; no maintainerId or depotType extra is set here.
     */
    public static void startActivity(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, SingleChoiceActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(REQUESTCODE, requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * @param type         类型
     * @param maintainerId 维保商id
     */
    public static void startActivity(Activity context, int type, int requestCode, String maintainerId) {
        Intent intent = new Intent(context, SingleChoiceActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(REQUESTCODE, requestCode);
        intent.putExtra("maintainerId", maintainerId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the four-argument overload plus depotType, which getDepotList compares with 1 to
     * drop the "全部" entry.
     */
    public static void startActivity(Activity context, int type, int requestCode, String maintainerId, int depotType) {
        Intent intent = new Intent(context, SingleChoiceActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(REQUESTCODE, requestCode);
        intent.putExtra("depotType", depotType);
        intent.putExtra("maintainerId", maintainerId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        // The keys "maintainerId" and "depotType" are written as literals both here and in the
        // start helpers, so both sides must change together.
        type = getIntent().getIntExtra(TYPE, 0);
        if (getIntent().hasExtra("maintainerId")) {
            maintainerId = getIntent().getStringExtra("maintainerId");
        }
        if (getIntent().hasExtra("depotType")) {
            depotType = getIntent().getIntExtra("depotType", 0);
        }
        // Types 0 to 3 each get a title; any other value leaves the title unset but still loads
        // data.
        switch (type) {
            case 0:
                setTitle("仓库选择");
                break;
            case 1:
                setTitle("设备厂商");
                break;
            case 2:
                setTitle("维保商");
                break;
            case 3:
                setTitle("维保负责人");
                break;
            default:
                break;
        }
        // The layout starts in status 4 before the first request; getDepotList later sets 0 and
        // onError sets 3.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getData(type, maintainerId);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SingleChoiceAdapter(this);
        recyclerView.setAdapter(adapter);
        // Every flag is cleared before the tapped item is set, which keeps the single-choice rule.
        // The full notifyDataSetChanged redraws the old and new selection together. tvConfirm is
        // only enabled here, so its starting state comes from the layout.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (SingleChoiceBean _bean : adapter.getAllData()) {
                    _bean.setChoose(false);
                }
                adapter.getItem(position).setChoose(true);
                adapter.notifyDataSetChanged();
                tvConfirm.setEnabled(true);
            }
        });
        // Runs last because getDepotList writes into adapter, which must already exist.
        presenter.getData(type, maintainerId);
    }

    @Override
    protected void onBackward(View b) {
        super.onBackward(b);
        finish();
    }

    /**
     * Scans all items and keeps the last one whose choose flag is set; the click listener allows
     * at most one. With nothing chosen it shows a toast and the screen stays open.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick() {
        SingleChoiceBean singleChoiceBean = null;
        for (SingleChoiceBean _bean : adapter.getAllData()) {
            if (_bean.isChoose()) {
                singleChoiceBean = _bean;
            }
        }

        if (null == singleChoiceBean) {
            onShowToast("请选择后再确定");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ZWMF_TYPE_RESULT_DATA, singleChoiceBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * When depotType is 1, items named exactly "全部" are removed through the iterator, which
     * changes the passed list in place; for example [全部, A, B] becomes [A, B]. The adapter's old
     * items are then replaced, which also discards any earlier choice.
     */
    @Override
    public void getDepotList(List<SingleChoiceBean> data) {
        Log.e("zq", depotType + "------");
        if (depotType == 1) {
            Iterator<SingleChoiceBean> iterator = data.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getName().equals("全部")) {
                    iterator.remove();
                }
            }
        }
        adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
        loadingLayout.setStatus(0);
    }

    /**
     * The reload listener set in initView repeats the same request from this state.
     */
    @Override
    public void onError() {
        loadingLayout.setStatus(3);

    }
}
