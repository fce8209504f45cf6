/*
 * Shows sign boards in a paged, pull-to-refresh list that can be filtered by classification, usage
 * status and overtime status, and sends each row to a detail screen chosen by its status. initView
 * builds the adapter and asks the presenter for the classifications. onResume and every filter
 * choice call refreshData, which resets page to 1 and queries through querySignBoardList. The
 * presenter answers through queryclassifications, refreshSignBoardList or error, and
 * refreshSignBoardList advances page so the next load-more request fetches the following page. The
 * three filter tabs share one FilterPopup, and clickFilter records which tab opened it so that a
 * choice updates the matching position field.
 */
package ui;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import bean.SignBoardBean;
import bean.SignBoardClassificationBean;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvp.presenter.SignBoardManagerPresenter;
import mvp.view.SignBoardManagerView;

import widget.FilterPopup;

import www.bradedex.com.library.utils.CommonlyUtils;

public class SignBoardManagerActivity extends BaseActivity<SignBoardManagerView, SignBoardManagerPresenter> implements SignBoardManagerView {
    @BindView(R.id.tv_filter_left)
    TextView tv_filter_left;
    @BindView(R.id.tv_filter_center)
    TextView tv_filter_center;
    @BindView(R.id.tv_filter_right)
    TextView tv_filter_right;
    @BindView(R.id.v_45_top)
    View v_45_top;
    @BindView(R.id.srl_signboard)
    SwipeRefreshLayout srl_signboard;
    @BindView(R.id.rv_signboard)
    RecyclerView rv_signboard;
    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;
    private BaseQuickAdapter<SignBoardBean, BaseViewHolder> signBoardAdapter;
    /**
     * The index of each label is sent as the status code: positions 1 to 4 go out as "1" to "4",
     * the same codes convert reads from boardStatus. Position 0 means no status filter.
     */
    private String[] statusFilter = new String[]{"全部", "待绑定", "空闲", "在用", "报废"};
    /**
     * querySignBoardList turns positions 1 to 3 into the overTimeStatus codes "11", "22" and "33".
     * Position 0 sends no warning filter.
     */
    private String[] warningFilter = new String[]{"全部", "预警提醒", "超时", "正常"};
    private FilterPopup filterPopup;
    private List<SignBoardClassificationBean> classifications;
    /**
     * Holds "全部" at index 0, then the names in the order of classifications, so index i above 0
     * matches classifications.get(i - 1). It stays null until the presenter answers, which is why
     * the left tab checks it before opening.
     */
    private List<String> classificationStrs;
    private int classificationCheckPosition;
    private int statusCheckPosition;
    private int warningCheckPosition;
    /**
     * Stays 0 until a popup has been opened, then holds 1, 2 or 3 for the left, center or right
     * tab.
     */
    private int clickFilter = 0;
    /**
     * The next page to request: reset to 1 on every refresh and incremented after each successful
     * result.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public SignBoardManagerPresenter initPresenter() {
        return new SignBoardManagerPresenter();
    }

    @Override
    protected void initView() {
        setTitle("限时服务");
        showBackwardView(true);
        srl_signboard.setColorSchemeResources(R.color.main_color);

        signBoardAdapter = new BaseQuickAdapter<SignBoardBean, BaseViewHolder>(R.layout.layout_signboard_rv_item){

            @Override
            protected void convert(BaseViewHolder helper, SignBoardBean item) {
                helper.setText(R.id.tv_name,item.setBoardClassName+"-"+item.setBoardName)
                        .setText(R.id.tv_serial_num,"编号："+item.boardCode)
                        .setText(R.id.tv_storage_time,"入库时间："+item.createTime);

                // Rows are recycled, so the old listener is cleared first. Otherwise a scrapped
                // board (status 4, which sets no listener) would keep the previous row's
                // destination.
                helper.itemView.setOnClickListener(null);
                switch (item.boardStatus){
                    case 1://待绑定
                        helper.setText(R.id.tv_status,"待绑定")
                                .setBackgroundRes(R.id.tv_status, R.drawable.gra_2090ff_0c59d1_left_50_radius);
                        helper.itemView.setOnClickListener(view -> SignBoardDetailUnboundActivity.toSignBoardDetailUnbound(SignBoardManagerActivity.this, item.id));
                        break;
                    case 2://空闲
                        helper.setText(R.id.tv_status,"空闲")
                                .setBackgroundRes(R.id.tv_status, R.drawable.gra_92cd6f_6caf4f_left_50_radius);
                        helper.itemView.setOnClickListener(view -> SignBoardDetailIdleActivity.toSignBoardDetailIdle(SignBoardManagerActivity.this, item.id));
                        break;
                    case 3://在用
                        helper.setText(R.id.tv_status,"在用")
                                .setBackgroundRes(R.id.tv_status, R.drawable.gra_ef7088_d71439_left_50_radius);
                        helper.itemView.setOnClickListener(view -> SignBoardDetailInUseActivity.toSignBoardDetailInUse(SignBoardManagerActivity.this, item.id));
                        break;
                    case 4://报废
                        helper.setText(R.id.tv_status,"报废")
                                .setBackgroundRes(R.id.tv_status, R.drawable.gra_c1c1c1_left_50_radius);
                        break;
                }

                //overTimeStatus(11:预警, 22:超时, 33:正常)

                helper.setGone(R.id.tv_warning,item.overTimeStatus!=33);

                // Only codes 11 and 22 set the badge text and background. For 33 the setGone call
                // above passes false, and it passes true for every other code.
                switch (item.overTimeStatus){
                    case 11:
                        helper.setText(R.id.tv_warning,"预警")
                                .setBackgroundRes(R.id.tv_warning,R.drawable.shape_f5b151_bg_2_radius);

                        break;
                    case 22:
                        helper.setText(R.id.tv_warning,"超时")
                                .setBackgroundRes(R.id.tv_warning, R.drawable.shape_main_color_bg_2_radius);
                        break;
                }

                // The record button opens the processing history for every status, scrapped boards
                // included.
                helper.getView(R.id.tv_record).setOnClickListener(view ->
                        SignBoardProcessingRecordActivity.toSignBoardProcessingRecord(SignBoardManagerActivity.this, item.id));
            }

        };

        rv_signboard.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = LayoutInflater.from(SignBoardManagerActivity.this).
                inflate(R.layout.layout_signboard_list_empty, rv_signboard, false);
        // The empty view carries its own create button, which opens the same screen as
        // bt_create_signboard.
        emptyView.findViewById(R.id.bt_empty_create).setOnClickListener(view -> startActivity(new Intent(SignBoardManagerActivity.this, CreateSignBoardActivity.class)));
        signBoardAdapter.setEmptyView(emptyView);
        rv_signboard.setAdapter(signBoardAdapter);

        // The loading indicator shown here is hidden by queryclassifications or error. The board
        // list itself is first loaded by onResume.
        showLoading();
        presenter.querySignBoardClassificationList();
        srl_signboard.setOnRefreshListener(() -> {
            // Load-more is switched off during a pull refresh so a scroll can't ask for another
            // page while page 1 is reloading. refreshSignBoardList switches it back on by
            // comparing against total.
            signBoardAdapter.setEnableLoadMore(false);
            page = 1;
            querySignBoardList();
        });

        signBoardAdapter.setOnLoadMoreListener(() -> {
            // Swiping is disabled while a page is appended, and refreshSignBoardList or error enables
            // it again, so the two loads never overlap on the same page counter.
            srl_signboard.setEnabled(false);

            querySignBoardList();

        }, rv_signboard);
    }

    private void querySignBoardList() {
        // Example: classification position 3 sends classifications.get(2).boardClassId, status
        // position 2 sends "2", and warning position 2 sends "22". Position 0 of any filter sends
        // null. The org id comes from the stored user info.
        presenter.querySignBoardList(classificationCheckPosition==0?null:classifications.get(classificationCheckPosition-1).boardClassId,CommonlyUtils.getUserInfo(SignBoardManagerActivity.this).getLeftOrgId(),
                statusCheckPosition==0?null:""+statusCheckPosition,warningCheckPosition==0?null:(warningCheckPosition==1?"11":(warningCheckPosition==2?"22":"33")),page,pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so boards created or changed in the screens
        // opened from here show up.
        refreshData();
    }

    protected void refreshData(){
        page = 1;
        srl_signboard.setRefreshing(true);
        querySignBoardList();
    }

    @OnClick({R.id.tv_filter_left, R.id.tv_filter_center, R.id.tv_filter_right, R.id.bt_create_signboard, R.id.bt_qr})
    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.tv_filter_left:
                if(classificationStrs!=null){
                    showFilterPop(classificationStrs,1);
                }
                break;
            case R.id.tv_filter_center:
                showFilterPop(Arrays.asList(statusFilter),2);
                break;
            case R.id.tv_filter_right:
                showFilterPop(Arrays.asList(warningFilter),3);
                break;
            case R.id.bt_create_signboard:
                startActivity(new Intent(SignBoardManagerActivity.this, CreateSignBoardActivity.class));
                break;
            case R.id.bt_qr:
                startActivity(new Intent(this, QRForSignBoardActivity.class));
                break;
        }
    }

    /**
     * The popup is built once with its selection listener. Later calls only swap its list of
     * labels, then open, close or keep it depending on which tab was tapped.
     */
    public void showFilterPop(List<String> filters,int click) {
        if (filterPopup == null) {
            filterPopup = new FilterPopup(this).setFilters(filters).setOnFilterClickLisnter(position -> {
                        // The listener reads clickFilter when a choice is made, not the click
                        // value of the first call, because the same popup serves all three tabs
                        // and clickFilter is updated at the end of every call.
                        switch (clickFilter){
                            case 1:
                                if(position == 0){
                                    tv_filter_left.setText("分类");
                                }else {
                                    // Names longer than six characters are cut, e.g. "ABCDEFGH" is
                                    // shown as "ABCDEF...".
                                    tv_filter_left.setText(classificationStrs.get(position).length()>6?(classificationStrs.get(position).substring(0,6)+"..."):classificationStrs.get(position));
                                }
                                classificationCheckPosition = position;
                                break;
                            case 2:
                                if(position == 0){
                                    tv_filter_center.setText("使用状态");
                                }else {
                                    tv_filter_center.setText(statusFilter[position]);
                                }
                                statusCheckPosition = position;
                                break;
                            case 3:
                                if(position == 0){
                                    tv_filter_right.setText("超时状态");
                                }else {
                                    tv_filter_right.setText(warningFilter[position]);
                                }
                                warningCheckPosition = position;
                                break;
                        }
                        // Any choice, including "全部", reloads from page 1 with the updated
                        // positions.
                        refreshData();
                    }
            );
        } else {
            filterPopup.setFilters(filters);
        }

        // Tapping the tab that opened the popup closes it. Tapping a different tab while it is
        // open keeps it open with the new list, and the listener then applies to that tab.
        if (filterPopup.isShowing()) {
            if(clickFilter ==click){
                filterPopup.dismiss();
            }
        } else {
            filterPopup.showAsDropDown(v_45_top);
        }
        clickFilter = click;
    }

    @Override
    public void queryclassifications(List<SignBoardClassificationBean> classifications) {
        // Rebuilds the label list from scratch, so a repeated answer replaces rather than appends.
        // Index 0 is always "全部".
        hideLoading();
        this.classifications = classifications;
        classificationStrs = new ArrayList<>();
        classificationStrs.add("全部");
        for (SignBoardClassificationBean classification :classifications){
            classificationStrs.add(classification.boardClassName);
        }
    }

    @Override
    public void refreshSignBoardList(List<SignBoardBean> signBoards,int total) {
        srl_signboard.setEnabled(true);
        srl_signboard.setRefreshing(false);
        signBoardAdapter.loadMoreComplete();
        // An empty first page clears the data so the adapter shows its empty view, and the bottom
        // bar is hidden.
        if(page == 1 && signBoards.isEmpty()){
            signBoardAdapter.setEnableLoadMore(false);
            signBoardAdapter.setNewData(null);
            cl_bottom.setVisibility(View.GONE);
            return;
        }

        cl_bottom.setVisibility(View.VISIBLE);
        if(page == 1){
            signBoardAdapter.setNewData(signBoards);
        }else {
            signBoardAdapter.addData(signBoards);
        }
        // page now points at the page after the one just shown.
        page++;

        // Example: total 23, pageSize 10. After the third load the adapter holds 23 items, equal
        // to total, so load-more is switched off.
        if(signBoardAdapter.getData().size()==total){
            signBoardAdapter.setEnableLoadMore(false);
        }else {
            signBoardAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void error(String msg) {
        // Stops the refresh spinner and the initial loading indicator, then shows the message.
        srl_signboard.setRefreshing(false);
        srl_signboard.setEnabled(true);
        signBoardAdapter.loadMoreFail();
        hideLoading();
        onShowToast(msg);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_signboard_list;
    }
}
