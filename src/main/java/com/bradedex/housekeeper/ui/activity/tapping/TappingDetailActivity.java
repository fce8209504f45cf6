/*
 * Shows one request's details, loaded by the "id" intent extra, and lets the user cancel it while
 * it is still pending. initView asks the presenter for the data, and the presenter answers through
 * initData, which fills the header fields, builds the process timeline and decides whether the
 * cancel area appears. A cancel click opens TappingCancelDialog, whose callback sends the id and
 * the dialog's data to the presenter; cancelSuccess then returns RESULT_OK so the opening list can
 * reload.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.TappingDetailEntity;
import com.bradedex.housekeeper.presenter.TappingDetailPresenter;
import com.bradedex.housekeeper.ui.widget.TappingCancelDialog;
import com.bradedex.housekeeper.view.TappingDetailView;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.interfaces.ICallBack;
import com.zhusx.core.utils._Span;

import www.jinke.com.library.utils.ToastUtils;

public class TappingDetailActivity extends BaseActivity<TappingDetailView, TappingDetailPresenter> implements TappingDetailView {
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_no)
    TextView tvNo;

    @BindView(R.id.tv_requestDate)
    TextView tvRequestDate;

    @BindView(R.id.tv_note)
    TextView tvNote;

    @BindView(R.id.tv_houseName)
    TextView tvHouseName;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.ll_cancel)
    ViewGroup layoutCancel;

    /**
     * Request id from the launching intent, kept so the cancel callback sends the same id that
     * loaded the details.
     */
    private String id;

    @Override
    public TappingDetailPresenter initPresenter() {
        return new TappingDetailPresenter(TappingDetailActivity.this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tapping_detail;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        setTitle("申请记录");
        showBackwardView("", true);
        presenter.getDetailData(id);
    }

    @Override
    public void cancelSuccess(String msg) {
        ToastUtils.show(TappingDetailActivity.this, msg);
        // RESULT_OK tells the caller to refresh; the history list starts this screen with request
        // code 11 and reloads on this result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void initData(TappingDetailEntity entity) {
        tvStatus.setText(entity.statusInfo);
        tvNo.setText(entity.requisitionNumber);
        tvRequestDate.setText(entity.createTime);
        tvNote.setText(entity.remark);
        tvHouseName.setText(entity.houseInfo);
        tvName.setText(entity.userInfo);
        tvDate.setText(entity.visitDate);
        recyclerView.setAdapter(new _BaseRecyclerAdapter<TappingDetailEntity.ProcessListBean>(R.layout.item_tapping_date, entity.processList) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, TappingDetailEntity.ProcessListBean bean) {
                // Entries holding the "nbsp;" marker are two parts joined by it, shown as two
                // lines of one message.
                if (bean.processInfo.contains("nbsp;")) {
                    String[] split = bean.processInfo.split("nbsp;");
                    // Only positions 1 and 2 are handled; with no default branch, a marked entry
                    // at any other position gets no message text from this method.
                    switch (position) {
                        case 2:
                            // Example: a second part "收费金额:100" matches; substring(5) skips the
                            // first five characters, leaving "100", which is appended after a
                            // fixed label and styled red. Otherwise the marker is simply replaced
                            // by a newline.
                            if(split[1].startsWith("收费金额")){
                                ((TextView) holder.getView(R.id.tv_message)).setText(_Span.newSpan(split[0]).append("\n").append("收费金额:").append(split[1].substring(5)).setTextColor(Color.RED).build());
                            }else{
                                ((TextView) holder.getView(R.id.tv_message)).setText(bean.processInfo.replace("nbsp;", "\n"));
                            }
                            break;
                        case 1:
                            ((TextView) holder.getView(R.id.tv_message)).setText(_Span.newSpan(split[0]).setTextColor(Color.RED).append("\n").append(split[1]).build());
                            break;
                    }
                } else {
                    ((TextView) holder.getView(R.id.tv_message)).setText(bean.processInfo);
                }
                ((TextView) holder.getView(R.id.tv_date)).setText(bean.processDate.replace(" ", "\n"));
            }
        });

        // Stays -1 when statusInfo matches no label; String.valueOf turns a null statusInfo into
        // "null", so null also ends at -1 instead of throwing.
        int status = -1;

        switch (String.valueOf(entity.statusInfo)) {
            case "待处理":
                status = 0;
                break;
            case "处理中":
                status = 1;
                break;
            case "待评价":
                status = 2;
                break;
            case "已取消":
                status = 3;
                break;
            case "待回访":
                status = 4;
                break;
            case "已完结":
                status = 5;
                break;
        }
        // Only the pending state (0) shows the cancel area; this method never hides it, so other
        // states keep the visibility the layout gives it.
        if (status == 0) {
            layoutCancel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                break;
            case R.id.tv_cancel:
                TappingCancelDialog dialog = new TappingCancelDialog(TappingDetailActivity.this);
                dialog._setOnCallBackListener(new ICallBack() {
                    @Override
                    public void callBack(int position, Object data) {
                        // String.valueOf turns null dialog data into the text "null"; the outcome
                        // arrives through cancelSuccess.
                        presenter.cancel(id, String.valueOf(data));
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from a child started with request code 22 is passed up to this screen's
        // caller before closing.
        if (requestCode == 22 & resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }
}
