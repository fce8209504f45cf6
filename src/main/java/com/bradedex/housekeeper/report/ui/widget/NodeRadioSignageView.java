/*
 * A composite view that inflates a layout with a title, a grid of single-choice items, a scan area
 * and a vertical list of signboards, and wires them together. Callers call setContext before
 * initData, which fills the title and grid; setSignageRecyclerViewData fills the signboard list.
 * Tapping a grid item checks only that item, unless setAction(false) blocked taps, and then
 * notifies CheckChangeInterface. Tapping a signboard whose status is "3" fetches its detail,
 * writes the fresh status back into the list and may open a detail screen, while scan taps go to
 * OnScanClickInterFace.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.SignBoardBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.report.adapter.ReportRadioAdapter;
import com.bradedex.housekeeper.report.adapter.ReportSIgnageAdapter;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.ReportRadioBean;
import com.bradedex.housekeeper.report.model.ReportSignageBean;
import com.bradedex.housekeeper.report.utils.BtnClickUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.utils.SpannableStringUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import net.LimitedTimeServiceApi;

import ui.SignBoardDetailInUseActivity;

import utils.Apphelper;

import www.bradedex.com.library.widget.ProgressDialog;

//带有广告牌的自定义控件
public class NodeRadioSignageView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.id_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.scan_layout)
    LinearLayout scanLayout;
    @BindView(R.id.signage_recyclerView)
    RecyclerView signageRecyclerView;
    @BindView(R.id.signage_layout)
    LinearLayout signageLayout;
    private ReportRadioAdapter adapter;
    /**
     * Span count of the grid; initData replaces it with the item count, so 3 items give 3 columns
     * and all items sit in one row.
     */
    private int rowCount = 2;
    /**
     * Set only by setContext and read by initData for the title span and its color, so it stays
     * null until setContext runs.
     */
    private Context mContext;
    private String matterId;//事项ID
    private NodeActionBean bean;
    private boolean isMust;//事项是否必做
    private ReportSIgnageAdapter signageAdapter;
    /**
     * Gates onItemClick and is copied into every ReportRadioBean by setAction.
     */
    private boolean isAction = true;//是否可操作
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Copies the flag into the beans present now and redraws the whole grid; with no data only the
     * flag is stored, and beans set later by initData or setData are not touched by this call.
     */
    public void setAction(boolean action) {
        isAction = action;
        if (adapter != null && !ListUtils.isEmpty(adapter.getData())) {
            for (ReportRadioBean bean : adapter.getData()) {
                bean.setAction(isAction);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden section takes no space.
     */
    public void setSignageLayoutVisibility(boolean signageLayoutVisibility) {
        if (signageLayoutVisibility) {
            this.signageLayout.setVisibility(VISIBLE);
        } else {
            this.signageLayout.setVisibility(GONE);
        }

    }

    public NodeRadioSignageView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NodeRadioSignageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeRadioSignageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        // With a null parent the root's layout_ attributes are not applied; the tree gets default
        // FrameLayout params when addView attaches it at the end.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_radio_signage, null);
        // Fields are bound against the inflated tree, because it is not yet a child of this view.
        ButterKnife.bind(this, view);
        // If binding left the grid null, the rest of setup is skipped and nothing is attached;
        // both adapters then stay null, which the other methods check for.
        if (recyclerView == null) {
            return;
        }
        // Keeps the grid out of nested scrolling, so an enclosing scroll parent does the
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), rowCount));
        adapter = new ReportRadioAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // This view is the listener; see onItemClick for the single-choice rule.
        adapter.setOnItemClickListener(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        signageRecyclerView.setLayoutManager(linearLayoutManager);
        signageRecyclerView.setNestedScrollingEnabled(false);

        signageAdapter = new ReportSIgnageAdapter(getContext());
        signageRecyclerView.setAdapter(signageAdapter);

        signageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final ReportSignageBean.DataBean.ListBean item = (ReportSignageBean.DataBean.ListBean) adapter.getData().get(position);
                // Rapid repeat taps return early, so one tap cannot start several requests and
                // dialogs.
                if (BtnClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Only items with status "3" react; any other status ignores the tap.
                if (item.boardStatus.equals("3")) {
                    //查看广告牌详情
                    ProgressDialog progressDialog = new ProgressDialog(getContext());
                    progressDialog.show();
                    // The subscription is held until the request ends or the view is detached.
                    compositeDisposable.add(LimitedTimeServiceApi.getInstance().getService().querySignBoardDetail(item.id)
                            .compose(Apphelper.rxObI2M())
                            .subscribe(result -> {
                                if (result.isSuccess()) {
                                    SignBoardBean bean = (SignBoardBean) result.data;
                                    // The status from the server is turned into a string, stored
                                    // in the list item and the list redrawn, so a changed status
                                    // shows even when no screen opens.
                                    item.boardStatus = bean.boardStatus + "";
                                    signageAdapter.notifyDataSetChanged();
                                    if (bean.boardStatus == 3) {//入列状态
                                        // The detail screen opens only when the refreshed status
                                        // is still 3, given the board id and 1.
                                        SignBoardDetailInUseActivity.toSignBoardDetailInUse(getContext(), bean.id, 1);
                                    }
                                } else {
                                    // An unsuccessful result shows the server's errmsg; the dialog
                                    // is dismissed after either branch.
                                    ToastUtil.toast(getContext(), result.errmsg);
                                }
                                progressDialog.dismiss();
                            }, e -> {
                                // On a failed request the trace is logged, a fixed message shown
                                // and the dialog dismissed, so it never stays on screen.
                                e.printStackTrace();
                                ToastUtil.toast(getContext(), "请求失败，请稍后重试");
                                progressDialog.dismiss();
                            }));
                }
            }
        });

        scanLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if (onScanClickInterFace != null) {
                    onScanClickInterFace.OnScanClick();
                }
            }
        });
        // The inflated tree is attached only after every list and listener is wired.
        addView(view);

    }


    @Override
    protected void onDetachedFromWindow() {
        compositeDisposable.clear();
        super.onDetachedFromWindow();
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * 设置一行显示的按钮个数
     *
     * @param count
     */
    private void setRowCount(int count) {
        // Replacing the layout manager rebuilds the grid with the new span count.
        this.rowCount = count;
        if (null != recyclerView) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), rowCount));
        }
    }

    public void setBean(NodeActionBean bean) {
        this.bean = bean;
    }

    public NodeActionBean getBean() {
        return bean;
    }

    /**
     * 绑定数据
     *
     * @param list
     */
    public void setSignageRecyclerViewData(List<ReportSignageBean.DataBean.ListBean> list) {
        // Before initView has created the adapter, the list is dropped.
        if (null == signageAdapter)
            return;
        signageAdapter.setNewData(list);
    }

    /**
     * 绑定数据
     *
     * @param title
     * @param items
     */
    public void initData(String title, List<ReportRadioBean> items,boolean isMust, String matterId) {
        // Needs setContext first: the span builder and ContextCompat.getColor use mContext, not
        // getContext().
        this.isMust = isMust;
        SpannableStringUtils.Builder spannableBuilder = SpannableStringUtils.getBuilder(mContext, title);
        // Required items get " *" appended in purple after the title.
        if (this.isMust) {
            spannableBuilder.append(" *").setForegroundColor(ContextCompat.getColor(mContext, R.color.purple));
        }
        if (null != titleTv) {
            titleTv.setText(spannableBuilder.create());
        }

        // A null or empty list leaves the old items and column count in place; otherwise columns
        // equal the item count.
        if (null != adapter && !ListUtils.isEmpty(items)) {
            setRowCount(items.size());
            adapter.setNewData(items);
        }
        this.matterId = matterId;
    }

    /**
     * Unlike initData, keeps the current column count and title, and passes an empty or null list
     * straight to the adapter.
     */
    public void setData(List<ReportRadioBean> items) {
        if (null != adapter) {
            adapter.setNewData(items);
        }
    }

    /**
     * 获取选中数据
     *
     * @return
     */
    public ReportRadioBean getChoseBean() {

        if (null == adapter) {
            return null;
        }

        // Returns the first checked item, or null when none is checked; onItemClick and
        // setCheckStatus normally leave at most one checked.
        for (ReportRadioBean bean : adapter.getData()) {
            if (bean.isCheckStaus()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 手动设置选中项
     *
     * @param title
     */
    public void setCheckStatus(String title) {

        if (null == adapter) {
            return;
        }

        for (int i = 0; i < adapter.getData().size(); i++) {
            // Checks by exact title match: with titles A, B, C, "B" gives false, true, false; a
            // title no item has clears all, and duplicate titles would all be checked.
            adapter.getData().get(i).setCheckStaus(adapter.getData().get(i).getTitle().equals(title));
            adapter.notifyItemChanged(i);
        }

        // Fires even if the selection did not change, and is not gated by isAction, so code can
        // set a choice while taps are blocked.
        if (null != checkChangeInterface) {
            checkChangeInterface.CheckChange();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // While disabled, taps neither change the selection nor notify.
        if(!isAction)return;
        // Tapping index 1 of 3 leaves only index 1 checked; tapping a checked item keeps it
        // checked, so a choice cannot be cleared by tapping.
        for (int position = 0; position < adapter.getData().size(); position++) {
            ((ReportRadioBean) adapter.getData().get(position)).setCheckStaus(position == i);
            adapter.notifyItemChanged(position);
        }

        if (null != checkChangeInterface) {
            checkChangeInterface.CheckChange();
        }
    }

    private OnScanClickInterFace onScanClickInterFace;

    public void setOnScanClickInterfaceListener(OnScanClickInterFace onScanClickInterFace) {
        this.onScanClickInterFace = onScanClickInterFace;
    }

    public interface OnScanClickInterFace {
        void OnScanClick();
    }

    /**
     * Null until the signboard adapter exists.
     */
    public List<ReportSignageBean.DataBean.ListBean> getSignboardList() {
        if (null == signageAdapter)
            return null;
        return signageAdapter.getData();
    }


    public interface CheckChangeInterface {
        void CheckChange();
    }

    /**
     * Public, so it can also be set without setCheckChangeListener.
     */
    public CheckChangeInterface checkChangeInterface;

    public void setCheckChangeListener(CheckChangeInterface checkChangeInterface) {
        this.checkChangeInterface = checkChangeInterface;
    }

    /**
     * The host must forward its own onActivityResult here; only RESULT_OK with request 10008 is
     * handled, by logging the "signBeans" extra.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10008) {
                MLog.e(data.getStringExtra("signBeans"));
            }
        }
    }
}
