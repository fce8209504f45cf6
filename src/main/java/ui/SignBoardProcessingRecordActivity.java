/*
 * Shows a paged, filterable history of the operations done on one sign board. The board id arrives
 * as the "optBusId" extra. initView wires a swipe-to-refresh layout, a load-more adapter and a
 * filter popup, then calls refreshData for the first page. Every load goes through
 * querySignBoardRecordList to the presenter, which answers through
 * refreshSignBoardCreateRecordList or error. The shared page counter moves forward only when a
 * result arrives, and the selected filter position is both the operation type sent to the server
 * and a switch for showing images.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bean.SignBoardRecordBean;
import bean.UploadDatasBean;

import butterknife.BindView;

import cn.forward.androids.utils.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvp.presenter.SignBoardRecordPresenter;
import mvp.view.SignBoardRecordView;

import utils.RoundedCornersCenterCrop;

import widget.FilterPopup;

import www.jinke.com.library.ui.ImagePagerActivity;

/**
 * 标识牌处理记录
 */
public class SignBoardProcessingRecordActivity extends BaseActivity<SignBoardRecordView, SignBoardRecordPresenter> implements SignBoardRecordView {

    @BindView(R.id.v_processing_type)
    View v_processing_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.srl_record)
    SwipeRefreshLayout srl_record;
    @BindView(R.id.rv_record)
    RecyclerView rv_record;
    private BaseQuickAdapter<SignBoardRecordBean, BaseViewHolder> recordAdapter;
    /**
     * page is the next page to request: it starts at 1, is reset to 1 on refresh or filter change,
     * and is incremented only after a successful response.
     */
    private int page = 1, pageSize = 10;
    /**
     * Positions 1 to 6 match the operation type codes the adapter switches on; position 0 is the
     * unfiltered entry.
     */
    private String[] statusFilter = {"全部", "创建编码", "绑定标识牌", "出库", "报废", "归还", "变更完成时间"};
    private FilterPopup filterPopup;
    /**
     * Selected filter position, where 0 means no filter; it is sent as the type query and also
     * read by the adapter, which hides images when it is 1.
     */
    private int optType;
    private String optBusId;

    /**
     * signBoardId becomes optBusId, which limits every query to that board.
     */
    public static void toSignBoardProcessingRecord(Context context, String signBoardId) {
        Intent intent = new Intent(context, SignBoardProcessingRecordActivity.class);
        intent.putExtra("optBusId", signBoardId);
        context.startActivity(intent);
    }

    @Override
    public SignBoardRecordPresenter initPresenter() {
        return new SignBoardRecordPresenter();
    }

    @Override
    protected void initView() {
        setTitle("处理记录");
        showBackwardView(true);
        optBusId = getIntent().getStringExtra("optBusId");
        v_processing_type.setOnClickListener(v -> showFilterPop());
        srl_record.setColorSchemeResources(R.color.main_color);
        // Each row's text is built from the record's own optType, while image visibility uses the
        // activity's filter optType.
        recordAdapter = new BaseQuickAdapter<SignBoardRecordBean, BaseViewHolder>(R.layout.layout_signboard_processing_record_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, SignBoardRecordBean bean) {
                String content = "";
                String status = bean.optBusName;
                int optType = bean.optType;
                String statusMsg = "";
                // A type code outside 1 to 6 leaves content and statusMsg empty, so only a
                // postCode suffix, if any, is shown.
                switch (optType) {
                    case 1:
                        content = bean.optorName + "创建了标识牌编码";
                        break;
                    case 2:
                        content = bean.optorName + "绑定了标识牌";
                        break;
                    case 3:
                        // For type 3, an empty or null planReturnTime falls back to optParam2.
                        statusMsg = "计划完成时间：" + (TextUtils.isEmpty(bean.planReturnTime) ? bean.optParam2 : bean.planReturnTime);
                        content = bean.optorName + "出库了标识牌";
                        break;
                    case 4:
                        content = bean.optorName + "报废了标识牌";
                        break;
                    case 5:
                        statusMsg = "归还状态：" + bean.optParam1;
                        content = bean.optorName + "归还了标识牌";
                        break;
                    case 6:
                        content = bean.optorName + "将修改标识牌完成时间由" + bean.optParam2 + "改为" + bean.optParam3;
                        break;
                }
                // A non-empty postCode is appended to the text for every type.
                if (!TextUtils.isEmpty(bean.postCode)) {
                    content = content + ",关联报事:" + bean.postCode;
                }

                // image visibility depends on the activity's selected filter type, not the item's type
                helper.setText(R.id.tv_status, status)
                        .setText(R.id.tv_create_time, bean.optTime)
                        .setGone(R.id.tv_status_msg, bean.optType == 3 || bean.optType == 5)
                        .setText(R.id.tv_status_msg, statusMsg)
                        .setText(R.id.tv_content, content)
                        .setGone(R.id.iv_img, SignBoardProcessingRecordActivity.this.optType != 1 && !bean.uploadDatas.isEmpty())
                        .setGone(R.id.imageView12, bean.uploadDatas.size() > 1 && SignBoardProcessingRecordActivity.this.optType != 1)
                        .setGone(R.id.tv_img_size, bean.uploadDatas.size() > 1 && SignBoardProcessingRecordActivity.this.optType != 1)
                        .setText(R.id.tv_img_size, "+" + bean.uploadDatas.size());
                // Only the first upload is previewed, while the label shows the total: with three
                // uploads the first image is loaded and "+3" is displayed.
                ImageView imageView = helper.getView(R.id.iv_img);
                if (!bean.uploadDatas.isEmpty()) {
                    Glide.with(imageView).load(bean.uploadDatas.get(0).dataUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersCenterCrop(Util.dp2px(imageView.getContext(), 4.0F)))).into(imageView);
                }
                // A click opens a pager over all upload URLs, starting at the first.
                imageView.setOnClickListener(v -> {
                    List<String> list = new ArrayList<>();
                    for (UploadDatasBean datasBean : bean.uploadDatas) {
                        list.add(datasBean.dataUrl);
                    }
                    ImagePagerActivity.startActivity(v.getContext(), list, 0);
                });
            }
        };
        rv_record.setLayoutManager(new LinearLayoutManager(this));
        rv_record.setAdapter(recordAdapter);
        // Load-more is turned off during a pull refresh so a later page cannot be appended while
        // page 1 reloads; page is reset before the query.
        srl_record.setOnRefreshListener(() -> {
            recordAdapter.setEnableLoadMore(false);
            page = 1;
            querySignBoardRecordList();
        });
        // Pull-to-refresh is disabled while a further page loads and is enabled again when any
        // page result or error arrives.
        recordAdapter.setOnLoadMoreListener(() -> {
            srl_record.setEnabled(false);
            querySignBoardRecordList();
        }, rv_record);
        refreshData();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    private void querySignBoardRecordList() {
        // Filter 0 sends a null type so every type is returned; other positions are sent as their
        // decimal string, e.g. position 3 becomes "3".
        presenter.querySignBoardRecordList(optType == 0 ? null : optType + "", optBusId, page, pageSize);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_signboard_processing_record;
    }

    /**
     * The spinner is set by hand because setting refreshing in code does not call the refresh
     * listener.
     */
    protected void refreshData() {
        page = 1;
        srl_record.setRefreshing(true);
        querySignBoardRecordList();
    }

    /**
     * The popup is built once and reused; each call toggles it, anchored below v_line.
     */
    public void showFilterPop() {
        if (filterPopup == null) {
            // Picking an entry relabels the header (position 0 restores the default label), stores
            // the position as optType and reloads from page 1.
            filterPopup = new FilterPopup(this).setFilters(Arrays.asList(statusFilter)).setOnFilterClickLisnter(position -> {
                if (position == 0) {
                    tv_type.setText("处理类型");
                } else {
                    tv_type.setText(statusFilter[position]);
                }
                this.optType = position;
                refreshData();
            });
        }
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            filterPopup.showAsDropDown(v_line);
        }
    }

    @Override
    public void refreshSignBoardCreateRecordList(List<SignBoardRecordBean> list, int count) {
        srl_record.setEnabled(true);
        srl_record.setRefreshing(false);
        recordAdapter.loadMoreComplete();
        if (page == 1 && list.isEmpty()) {
            recordAdapter.setEnableLoadMore(false);
            recordAdapter.setNewData(null);
            return;
        }
        if (page == 1) {
            recordAdapter.setNewData(list);
        } else {
            recordAdapter.addData(list);
        }
        page++;
        if (recordAdapter.getData().size() == count) {
            recordAdapter.setEnableLoadMore(false);
        } else {
            recordAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void error(String msg) {
        srl_record.setEnabled(true);
        srl_record.setRefreshing(false);
        recordAdapter.loadMoreFail();
        hideLoading();
        onShowToast(msg);
    }

}
