/*
 * Shows a tabbed pool of tickets with one ReportPollFragment per flow status, plus a slide-in
 * filter panel (llFilter) whose rows come from the presenter. initView starts
 * presenter.startUpData, and onMatterStatusListNext turns the returned statuses into tab titles,
 * fragments, the ViewPager adapter and the tab strip. The first press of the forward button
 * fetches filter rows once; onFilterListNext decorates them and hands them to ReportFindAdapter.
 * Picker activities report back through onActivityResult under request codes 10002–10004. Those
 * results write into both the adapter rows and the outside room/person fields, which
 * getSerializableMap and filter() then turn into query maps pushed to every fragment.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportFindAdapter;
import com.bradedex.housekeeper.report.contract.TicketPollContract;
import com.bradedex.housekeeper.report.model.FilterBean;
import com.bradedex.housekeeper.report.model.MatterTypeBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.TabFragmentTitleItem;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.presenter.TicketPollPersenter;
import com.bradedex.housekeeper.report.ui.fragment.ReportPollFragment;
import com.bradedex.housekeeper.report.ui.popup.CalenderPopup;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;
import com.bradedex.housekeeper.report.utils.KeyboardUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.EmptyUtils;

/**
 * Serves as the presenter's DataView and as the LoadingLayout reload listener, so load success,
 * load failure and retry all come back into this class.
 */
public class TicketPollActivity extends BaseActivity<TicketPollContract.DataView, TicketPollPersenter> implements TicketPollContract.DataView, LoadingLayout.OnReloadListener {
    @BindView(R.id.warning_tab)
    SmartTabLayout warningTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_related)
    TextView tvRelated;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.room_tv)
    TextView roomTv;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.close_tv)
    TextView closeTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.room_layout)
    RelativeLayout roomLayout;
    @BindView(R.id.person_layout)
    RelativeLayout personLayout;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * One fragment per tab, in the same order as titleLists. It is rebuilt each time the status
     * list arrives, and both sure_tv and filter() iterate it, casting every entry to
     * ReportPollFragment.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();

    /**
     * Holds "", "related" or "mine". The two chips are mutually exclusive, and an empty value
     * means no relatedToMe key is sent.
     */
    private String relatedToMe = "";

    private List<TabFragmentTitleItem> titleLists = new ArrayList<>();
    /**
     * Set to 0 before showDatePop for the start field and to 1 for the end field. The popup
     * callback reads it only at selection time, so one popup serves both fields.
     */
    private int chooseDateType;
    private ReportFindAdapter adapter;
    private CalenderPopup calenderPopup;
    /**
     * roomId holds three comma-joined parts, with a single space standing in for any missing part,
     * and is split by index 0 to 2 in filter() and getSerializableMap. personId holds the valueId
     * of the picked person, or "" when none is picked.
     */
    private String roomId, personId;
    /**
     * Stays null until the first successful filter fetch, and onForward uses its emptiness to
     * decide between fetching and toggling the panel.
     */
    private List<FilterBean.RowsBean> filterBeans;
    /**
     * Set only when a picker is launched from room_layout or person_layout. onActivityResult
     * updates roomTv/personTv and roomId/personId only while this is true, so picks made from an
     * adapter row touch just that row.
     */
    private boolean isOutSide = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ticket_poll;
    }

    @Override
    public TicketPollPersenter initPresenter() {
        return new TicketPollPersenter(this);
    }

    /**
     * Sets up the title bar, puts the loading layout into status 4 and starts the status request,
     * then wires the filter adapter. The adapter callbacks reuse the same request codes as the
     * outside views but leave isOutSide untouched.
     */
    @Override
    protected void initView() {
        setTitle("工单池");
        showBackwardView("", true);
        showForwardView("筛选", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        // The result arrives asynchronously in onMatterStatusListNext or onMatterStatusListError.
        presenter.startUpData();
        recylerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportFindAdapter(this);
        recylerview.setAdapter(adapter);
        adapter.bindToRecyclerView(recylerview);
        // Nested scrolling is disabled so the filter list scrolls together with the enclosing
        // scrollView instead of on its own.
        recylerview.setNestedScrollingEnabled(false);
        adapter.setOnSelectInterfaceListener(new ReportFindAdapter.onSelectInterFace() {
            @Override
            public void search(int position) {
                FilterBean.RowsBean item = adapter.getItem(position);
                ReportFindSearchActivity.startActivity(TicketPollActivity.this, item.title, "1", 10003);
            }

            @Override
            public void select(int position) {
                Intent intent = new Intent(TicketPollActivity.this, ReportSelectRoomActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 10002);
            }

            @Override
            public void selectDuty(int position) {
                //选择责任单位
                ReportTypeSearchActivity.startActivity(TicketPollActivity.this, 3, "0", "", 10004);
            }


            // Flips the row between expanded and collapsed, then redraws the whole list.
            @Override
            public void shrink(int position) {
                adapter.getItem(position).shrinkStatus = !adapter.getItem(position).shrinkStatus;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void notifyItem() {
                //报事类型选中书面类时显示金鸿通跟进，同时报事分类选中地产时显示函件筛选项
                boolean isVipFilter = false;
                List<FilterBean.RowsBean.TagsBean> selectMatterTypeBeans = adapter.getData().get(0).tags;
                for (FilterBean.RowsBean.TagsBean selectMatterTypeBean : selectMatterTypeBeans) {
                    if (selectMatterTypeBean.isChoose && selectMatterTypeBean.tagName.equals("书面类")) {
                        isVipFilter = true;
                    }
                }
                boolean isLivingFilter = false;
                List<FilterBean.RowsBean.TagsBean> selectMatterClassifyBeans = adapter.getData().get(1).tags;
                for (FilterBean.RowsBean.TagsBean selectMatterClassifyBean : selectMatterClassifyBeans) {
                    if (selectMatterClassifyBean.isChoose && selectMatterClassifyBean.tagName.equals("地产")) {
                        isLivingFilter = true;
                    }
                }
                // The follow-up row's visibility depends on the type tag alone.
                if (isVipFilter) {
                    for (FilterBean.RowsBean rowsBean : adapter.getData()) {
                        if (rowsBean.title.equals("金鸿通跟进")) {
                            rowsBean.isHide = false;
                        }
                    }
                } else {
                    for (FilterBean.RowsBean rowsBean : adapter.getData()) {
                        if (rowsBean.title.equals("金鸿通跟进")) {
                            rowsBean.isHide = true;
                        }
                    }
                }
                // The letter rows need both tags chosen at once.
                if (isVipFilter && isLivingFilter) {
                    for (FilterBean.RowsBean rowsBean : adapter.getData()) {
                        if (rowsBean.title.equals("函件查询") || rowsBean.title.equals("函件状态")) {
                            rowsBean.isHide = false;
                        }
                    }
                }else{
                    for (FilterBean.RowsBean rowsBean : adapter.getData()) {
                        if (rowsBean.title.equals("函件查询") || rowsBean.title.equals("函件状态")) {
                            rowsBean.isHide = true;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * On the first press, with no rows loaded, this only requests them, and the panel is toggled
     * later in onFilterListNext. If that request fails, filterBeans stays empty, so the next press
     * retries. Once rows exist, each press just toggles the panel.
     */
    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        if (ListUtils.isEmpty(filterBeans)) {
            presenter.getFilterData();
        } else {
            if (llFilter.getVisibility() == View.VISIBLE) {
                llFilter.setVisibility(View.GONE);
            } else {
                llFilter.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty status list sets status 1 and stops, leaving the previous tabs in place. Otherwise
     * status 0 is set and the titles and fragments are rebuilt from scratch. Each fragment
     * receives its flowCode under the argument key "id".
     */
    @Override
    public void onMatterStatusListNext(List<MatterTypeBean> matterTypeBeans) {
        if (ListUtils.isEmpty(matterTypeBeans)) {
            loadLayout.setStatus(1);
            return;
        }
        loadLayout.setStatus(0);
        titleLists.clear();
        for (MatterTypeBean result : matterTypeBeans) {
            TabFragmentTitleItem item = new TabFragmentTitleItem(result.flowName, result.flowCode);
            titleLists.add(item);
        }
        fragmentArrayList.clear();
        // The loop variable shadows the titleLists field, so inside the loop the name refers to a
        // single item.
        for (TabFragmentTitleItem titleLists : titleLists) {
            Fragment fragment = new ReportPollFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", titleLists.id);
            fragment.setArguments(bundle);
            fragmentArrayList.add(fragment);
        }
        FragmentManager fm = getSupportFragmentManager();
        // A fresh adapter is created on every load. It keeps references to fragmentArrayList and
        // titleLists rather than copies.
        ViewPagerAdapter newsCategoryAdapter = new ViewPagerAdapter(fm);
        newsCategoryAdapter.setmFragments(fragmentArrayList, titleLists);
        viewPager.setAdapter(newsCategoryAdapter);
        // The limit equals the tab count, which keeps every page created instead of dropping those
        // far from the current one.
        viewPager.setOffscreenPageLimit(titleLists.size());
        warningTab.setViewPager(viewPager);
    }

    @Override
    public void onMatterStatusListError(String errorType, String errorMsg) {
        // Error status. onReload later moves back to status 4 and repeats the request.
        loadLayout.setStatus(3);
    }

    /**
     * Stores the list itself in filterBeans and also passes it to the adapter, so the field and
     * the adapter's data refer to the same rows. This method runs only after the fetch triggered
     * by onForward.
     */
    @Override
    public void onFilterListNext(List<FilterBean.RowsBean> body) {
        filterBeans = body;
        for (FilterBean.RowsBean rowsBean : body) {
            // Prepends a checked "全部" entry to queryType 4 rows. The reverse/append/reverse
            // sequence puts the new entry first and keeps the others in order: [A,B] becomes
            // [B,A], then [B,A,全部], then [全部,A,B].
            if (rowsBean.queryType == 4) {
                Collections.reverse(rowsBean.valueList);
                NodeActionBean.ValueListBean valueListBean = new NodeActionBean.ValueListBean();
                valueListBean.name = "全部";
                valueListBean.isChecked = true;
                rowsBean.valueList.add(valueListBean);
                Collections.reverse(rowsBean.valueList);
            }
            // Uses the same trick to prepend an unchecked "非VIP" entry with no valueId. When that
            // entry is checked, getSerializableMap sends the literal 999 for it.
            if (rowsBean.title.equals("VIP等级")) {
                Collections.reverse(rowsBean.valueList);
                NodeActionBean.ValueListBean valueListBean = new NodeActionBean.ValueListBean();
                valueListBean.name = "非VIP";
                valueListBean.isChecked = false;
                rowsBean.valueList.add(valueListBean);
                Collections.reverse(rowsBean.valueList);
            }
        }
        adapter.setNewData(body);
        for (FilterBean.RowsBean rowsBean : adapter.getData()) {
            // Letter rows and the follow-up row start hidden, and notifyItem reveals them once the
            // required tags are chosen.
            if (rowsBean.title.equals("函件查询") || rowsBean.title.equals("函件状态") || rowsBean.title.equals("金鸿通跟进")) {
                rowsBean.isHide = true;
            }
            // Copies any room or person already picked through the outside views into the matching
            // rows, so the panel reflects selections made before its rows were loaded.
            if (rowsBean.title.equals("房屋查询")) {
                rowsBean.valueId = roomId;
                rowsBean.name = roomTv.getText().toString();
            }
            if (rowsBean.title.equals("责任人及手机号")) {
                rowsBean.valueId = personId;
                rowsBean.name = personTv.getText().toString();
            }

        }
        adapter.notifyDataSetChanged();


        // The toggle happens here because the forward press that triggered the fetch did not
        // toggle the panel itself.
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.GONE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFilterListError(String errorType, String errorMsg) {
        // Only a toast is shown. filterBeans stays null, so the next forward press fetches again.
        onShowToast(errorMsg);
    }

    @Override
    public void onReload(View v) {
        loadLayout.setStatus(4);
        // Status 4 is set again while the status list is re-requested.
        presenter.startUpData();
    }

    @OnClick({R.id.img_close, R.id.close_tv, R.id.tv_mine, R.id.room_layout, R.id.end_time, R.id.person_layout, R.id.tv_related, R.id.start_time, R.id.sure_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                llFilter.setVisibility(View.GONE);
                break;
            case R.id.close_tv:
                // Resets every row: tags unchosen, values unchecked, and name and valueId emptied.
                // The "全部" entries that start out checked end up unchecked here. All rows are
                // unhidden first, then the letter rows and the follow-up row are hidden again,
                // which matches the initial state set in onFilterListNext.
                for (FilterBean.RowsBean bean : adapter.getData()) {
                    if (!ListUtils.isEmpty(bean.tags)) {
                        for (FilterBean.RowsBean.TagsBean tag : bean.tags) {
                            tag.isChoose = false;
                        }
                    }
                    if (!ListUtils.isEmpty(bean.valueList)) {
                        for (NodeActionBean.ValueListBean value : bean.valueList) {
                            value.isChecked = false;
                        }
                    }
                    bean.name = "";
                    bean.valueId = "";
                    bean.isHide = false;
                }
                for (FilterBean.RowsBean rowsBean : adapter.getData()) {
                    if (rowsBean.title.equals("函件查询") || rowsBean.title.equals("函件状态")) {
                        rowsBean.isHide = true;
                    }
                }
                for (FilterBean.RowsBean rowsBean : adapter.getData()) {
                    if (rowsBean.title.equals("金鸿通跟进")) {
                        rowsBean.isHide = true;
                    }
                }
                adapter.notifyDataSetChanged();
                // Also clears the outside fields and both chips. Nothing is pushed to the
                // fragments until sure_tv is pressed.
                startTime.setText("");
                endTime.setText("");
                edSearchInput.setText("");
                relatedToMe = "";
                roomTv.setText("楼栋及房间号");
                roomId = "";
                personTv.setText("责任人及手机号");
                personId = "";

                tvRelated.setBackgroundResource(R.drawable.circle20_grayf9);
                tvRelated.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                tvMine.setBackgroundResource(R.drawable.circle20_grayf9);
                tvMine.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                break;
            case R.id.start_time://开始时间
                // The keyboard is hidden and the panel scrolled to the top so that startTime, the
                // anchor for both date fields, is on screen when the popup drops down.
                KeyboardUtils.hideSoftInput(this);
                scrollView.scrollTo(0, 0);
                chooseDateType = 0;
                showDatePop();
                break;
            case R.id.end_time://结束时间
                KeyboardUtils.hideSoftInput(this);
                scrollView.scrollTo(0, 0);
                chooseDateType = 1;
                showDatePop();
                break;
            case R.id.tv_related://与我有关
                // Tapping the active chip clears it. Tapping the inactive one selects it and greys
                // out the other chip, so at most one is ever set.
                if (relatedToMe.equals("related")) {
                    tvRelated.setBackgroundResource(R.drawable.circle20_grayf9);
                    tvRelated.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                    relatedToMe = "";
                } else {
                    tvRelated.setBackgroundResource(R.drawable.circle20_red);
                    tvRelated.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    relatedToMe = "related";
                    tvMine.setBackgroundResource(R.drawable.circle20_grayf9);
                    tvMine.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                }
                break;
            case R.id.tv_mine://我发起的
                if (relatedToMe.equals("mine")) {
                    tvMine.setBackgroundResource(R.drawable.circle20_grayf9);
                    tvMine.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                    relatedToMe = "";
                } else {
                    tvMine.setBackgroundResource(R.drawable.circle20_red);
                    tvMine.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    relatedToMe = "mine";
                    tvRelated.setBackgroundResource(R.drawable.circle20_grayf9);
                    tvRelated.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                }
                break;
            case R.id.room_layout:
                //房间选择
                isOutSide = true;
                Intent intent = new Intent(this, ReportSelectRoomActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 10002);
                break;
            case R.id.person_layout:
                //责任人及手机号
                isOutSide = true;
                // Passes the title that the 10003 handler matches to find the person row.
                ReportFindSearchActivity.startActivity(this, "责任人及手机号", "1", 10003);
                break;
            case R.id.sure_tv:
                // Closes the panel, then calls getSerializableMap once per fragment, so each
                // fragment receives its own freshly built map. There is a 10 ms sleep on the
                // calling thread between fragments.
                llFilter.setVisibility(View.GONE);
                for (Fragment fragment : fragmentArrayList) {
                    ((ReportPollFragment) fragment).filter(getSerializableMap());
                    SystemClock.sleep(10);
                }
                break;
        }
    }

    /**
     * Creates the popup lazily on first use and reuses it afterwards. The chosen date string is
     * written to the field verbatim, and hide() does nothing.
     */
    private void showDatePop() {
        if (calenderPopup == null) {
            calenderPopup = new CalenderPopup(this);
            calenderPopup.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {

                @Override
                public void dataSelect(String data) {
                    if (chooseDateType == 0) {
                        startTime.setText(data);
                    } else {
                        endTime.setText(data);
                    }
                }

                @Override
                public void hide() {
                }
            });

        }
        calenderPopup.showAsDropDown(startTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick handler after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled picker leaves every field and row unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002://房屋查询
                    // Each extra is a two-part comma string. Part 1 goes into the *Name variables
                    // and into valueId, and part 0 goes into the displayed path joined by ">>".
                    // Example: houseType "A,x", buildId "B,y", houseId empty gives display "A>>B"
                    // and valueId "x,y, ".
                    String houseType = data.getStringExtra("houseType");
                    String buildId = data.getStringExtra("buildId");
                    String houseId = data.getStringExtra("houseId");
                    // Missing parts default to a single space rather than "" because String.split
                    // drops trailing empty strings. "x,y, " still splits into three parts, and the
                    // later index-2 read finds " ", which trims to empty and is skipped.
                    String houseName = " ";
                    String buildName = " ";
                    String houseTypeName = " ";
                    if (!TextUtils.isEmpty(houseType)) {
                        if (!TextUtils.isEmpty(houseType)) {
                            houseTypeName = houseType.split(",")[1];
                            houseType = houseType.split(",")[0];
                        }
                        if (!TextUtils.isEmpty(buildId)) {
                            buildName = buildId.split(",")[1];
                            buildId = buildId.split(",")[0];
                        }
                        if (!TextUtils.isEmpty(houseId)) {
                            houseName = houseId.split(",")[1];
                            houseId = houseId.split(",")[0];
                        }
                        if (!TextUtils.isEmpty(buildId)) {
                            houseType = houseType + ">>" + buildId;
                        }
                        if (!TextUtils.isEmpty(houseId)) {
                            houseType = houseType + ">>" + houseId;
                        }
                        if (isOutSide) {
                            roomId = houseTypeName + "," + buildName + "," + houseName;
                            roomTv.setText(houseType);
                            isOutSide = false;
                        }

                        // Also fills the 房屋查询 row so the panel and the outside field agree, then
                        // filter() pushes the room to the tabs if the panel is closed.
                        for (FilterBean.RowsBean rowsBean : adapter.getData()) {
                            if (rowsBean.title.equals("房屋查询")) {
                                rowsBean.valueId = houseTypeName+","+buildName+","+houseName;
                                rowsBean.name = houseType;
                            }
                        }
                    } else {
                        // An empty houseType means the selection was cleared, so both the outside
                        // field (for an outside pick) and the row are reset.
                        if (isOutSide) {
                            roomId = "";
                            roomTv.setText("楼栋及房间号");
                            isOutSide = false;
                        }

                        for (FilterBean.RowsBean rowsBean : adapter.getData()) {
                            if (rowsBean.title.equals("房屋查询")) {
                                rowsBean.valueId = "";
                                rowsBean.name = "";
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    filter();
                    break;
                case 10003://责任人及手机号
                    // A null bean means the picker returned without a choice and the matched row
                    // is cleared. The title selects which row is updated: the outside view passes
                    // "责任人及手机号", while the adapter's search callback passes the row's own title.
                    NodeActionBean.ValueListBean bean = (NodeActionBean.ValueListBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    String title = data.getStringExtra("title");
                    if (bean != null) {
                        if (isOutSide) {
                            personTv.setText(bean.name);
                            personId = bean.valueId;
                        }
                        for (FilterBean.RowsBean rowsBean : adapter.getData()) {
                            if (rowsBean.title.equals(title)) {
                                rowsBean.valueId = bean.valueId;
                                rowsBean.name = bean.name;
                            }
                        }
                    } else {
                        if (isOutSide) {
                            personTv.setText("责任人及手机号");
                            personId = "";

                        }
                        for (FilterBean.RowsBean rowsBean : adapter.getData()) {
                            if (rowsBean.title.equals(title)) {
                                rowsBean.valueId = "";
                                rowsBean.name = "";
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    filter();
                    break;
                case 10004: //责任单位
                    // Writes into the 责任单位 row only and does not call filter(). The value takes
                    // effect on the next sure_tv press through getSerializableMap, which sends the
                    // name.
                    TypeListBean.RowsBean rowsBean = (TypeListBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    for (FilterBean.RowsBean Bean : adapter.getData()) {
                        if (Bean.title.equals("责任单位")) {
                            Bean.valueId = rowsBean.valueId;
                            Bean.name = rowsBean.name;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Runs only while the panel is hidden, and builds a reduced map from personId and roomId alone
     * rather than from the whole panel. Example: roomId "x,y, " with personId "p" gives
     * dutyUserId=p, houseType=x and buildId=y. The houseId part trims to empty and is skipped.
     */
    public void filter() {
        if (llFilter.getVisibility() == View.GONE) {
            for (Fragment fragment : fragmentArrayList) {
                ReportPollFragment fragment1 = (ReportPollFragment) fragment;

                Map<String, String> maps = new HashMap<>();
                if (!TextUtils.isEmpty(personId)) {
                    maps.put("dutyUserId", personId);
                }
                if (!TextUtils.isEmpty(roomId)) {
                    String houseType = roomId.split(",")[0];
                    if (!EmptyUtil.isEmpty(houseType.trim())) {
                        maps.put("houseType", houseType.trim());
                    }
                    String buidlName = roomId.split(",")[1];
                    if (!TextUtils.isEmpty(buidlName.trim())) {
                        maps.put("buildId", buidlName.trim());
                    }
                    String houseName = roomId.split(",")[2];
                    if (!EmptyUtils.isEmpty(houseName.trim())) {
                        maps.put("houseId", houseName.trim());
                    }
                }
                SystemClock.sleep(10);
                fragment1.filter(maps);
            }
        }
    }

    /**
     * Builds the full query map from the panel: date texts, the trimmed and uppercased search text
     * as matterId, the chip, then each adapter row chosen by its title. Multi-value rows join
     * their chosen entries with commas and drop the trailing one, so "A,B," becomes "A,B". A row
     * with nothing chosen adds no key at all.
     */
    public Map<String, String> getSerializableMap() {
        Map<String, String> maps = new HashMap<>();
        if (!TextUtils.isEmpty(startTime.getText().toString().trim())) {
            maps.put("startTime", startTime.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(endTime.getText().toString().trim())) {
            maps.put("endTime", endTime.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(edSearchInput.getText().toString().trim().toUpperCase())) {
            maps.put("matterId", edSearchInput.getText().toString().trim().toUpperCase());
        }
        if (!TextUtils.isEmpty(relatedToMe)) {
            maps.put("relatedToMe", relatedToMe);
        }
        // With no rows loaded, the map falls back to the outside room and person fields.
        if (!ListUtils.isEmpty(adapter.getData())) {
            for (FilterBean.RowsBean bean : adapter.getData()) {
                if (bean.title.equals("报事类型")) {
                    StringBuilder ids = new StringBuilder();
                    for (FilterBean.RowsBean.TagsBean matterTypeBean : bean.tags) {
                        if (matterTypeBean.isChoose) {
                            ids.append(matterTypeBean.tagName);
                            ids.append(",");
                        }
                    }
                    // TextUtils.isEmpty accepts the StringBuilder as a CharSequence, so this
                    // checks whether anything was appended.
                    if (!TextUtils.isEmpty(ids)) {
                        maps.put("type", ids.toString().substring(0, ids.toString().length() - 1));
                    }
                }
                if (bean.title.equals("报事分类")) {
                    StringBuilder ids = new StringBuilder();
                    for (FilterBean.RowsBean.TagsBean matterClassifyBean : bean.tags) {
                        if (matterClassifyBean.isChoose) {
                            ids.append(matterClassifyBean.tagName);
                            ids.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        maps.put("classify", ids.toString().substring(0, ids.toString().length() - 1));
                    }

                }
                if (bean.title.equals("专业版块")) {
                    StringBuilder ids = new StringBuilder();
                    for (FilterBean.RowsBean.TagsBean professionalBean : bean.tags) {
                        if (professionalBean.isChoose) {
                            ids.append(professionalBean.tagName);
                            ids.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        maps.put("professional", ids.toString().substring(0, ids.toString().length() - 1));
                    }
                }
                if (bean.title.equals("VIP等级")) {
                    StringBuilder ids = new StringBuilder();
                    for (NodeActionBean.ValueListBean valueListBean : bean.valueList) {
                        if (valueListBean.isChecked) {
                            // A checked entry without a valueId, such as the prepended "非VIP"
                            // entry, is sent as 999.
                            if(!TextUtils.isEmpty(valueListBean.valueId)){
                                ids.append(valueListBean.valueId);
                                ids.append(",");
                            }else{
                                ids.append("999");
                                ids.append(",");
                            }

                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        maps.put("vipLevel", ids.toString().substring(0, ids.toString().length() - 1));
                    }
                }
                // The unit is sent by name, not by valueId.
                if (bean.title.equals("责任单位") && !TextUtils.isEmpty(bean.name)) {
                    maps.put("duty", bean.name);
                }
                if (bean.title.equals("报事位置")) {
                    StringBuilder ids = new StringBuilder();
                    for (NodeActionBean.ValueListBean valueListBean : bean.valueList) {
                        if (valueListBean.isChecked) {
                            ids.append(valueListBean.valueId);
                            ids.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        maps.put("fitrange", ids.toString().substring(0, ids.toString().length() - 1));
                    }
                }
                if (bean.title.equals("超时状态")) {
                    StringBuilder ids = new StringBuilder();
                    for (NodeActionBean.ValueListBean valueListBean : bean.valueList) {
                        if (valueListBean.isChecked) {
                            ids.append(valueListBean.valueId);
                            ids.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        maps.put("timeStatus", ids.toString().substring(0, ids.toString().length() - 1));
                    }
                }
                if (bean.title.equals("是否有偿")) {
                    StringBuilder ids = new StringBuilder();
                    for (NodeActionBean.ValueListBean valueListBean : bean.valueList) {
                        if (valueListBean.isChecked) {
                            ids.append(valueListBean.valueId);
                            ids.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        maps.put("isPaid", ids.toString().substring(0, ids.toString().length() - 1));
                    }
                }
                // Besides adding the key, this syncs personId and personTv from the row, so a
                // later filter() call with the panel closed uses the panel's latest pick.
                if (bean.title.equals("责任人及手机号")) {
                    if (!TextUtils.isEmpty(bean.valueId)) {
                        maps.put("dutyUserId", bean.valueId);
                        personId = bean.valueId;
                        personTv.setText(bean.name);
                    } else {
                        personId = "";
                        personTv.setText("责任人及手机号");
                    }
                }
                // Splits the row's valueId the same way filter() splits roomId, and copies valueId
                // and name back into roomId and roomTv.
                if (bean.title.equals("房屋查询")) {
                    if (!TextUtils.isEmpty(bean.valueId)) {
                        String houseType = bean.valueId.split(",")[0];
                        if (!EmptyUtil.isEmpty(houseType.trim())) {
                            maps.put("houseType", houseType.trim());
                        }
                        String buidlName = bean.valueId.split(",")[1];
                        if (!TextUtils.isEmpty(buidlName.trim())) {
                            maps.put("buildId", buidlName.trim());
                        }
                        String houseName = bean.valueId.split(",")[2];
                        if (!EmptyUtils.isEmpty(houseName.trim())) {
                            maps.put("houseId", houseName.trim());
                        }
                        roomId = bean.valueId;
                        roomTv.setText(bean.name);
                    } else {
                        roomId = "";
                        roomTv.setText("楼栋及房间号");
                    }


                }
                // The letter and follow-up rows are read only while shown. This one is
                // single-valued, so when several entries are checked, the last one with a non-empty
                // valueId wins.
                if (bean.title.equals("函件查询") && !bean.isHide) {
                    String letterType = "";
                    for (NodeActionBean.ValueListBean valueListBean : bean.valueList) {
                        if (valueListBean.isChecked && !TextUtils.isEmpty(valueListBean.valueId)) {
                            letterType = valueListBean.valueId;
                        }
                    }
                    if (!TextUtils.isEmpty(letterType)) {
                        maps.put("lettersType", letterType);
                    }
                }
                if (bean.title.equals("函件状态") && !bean.isHide) {
                    StringBuilder ids = new StringBuilder();
                    for (NodeActionBean.ValueListBean valueListBean : bean.valueList) {
                        if (valueListBean.isChecked) {
                            ids.append(valueListBean.valueId);
                            ids.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        maps.put("lettersStatus", ids.toString().substring(0, ids.toString().length() - 1));
                    }
                }
                if (bean.title.equals("金鸿通跟进") && !bean.isHide) {
                    StringBuilder ids = new StringBuilder();
                    for (NodeActionBean.ValueListBean valueListBean : bean.valueList) {
                        if (valueListBean.isChecked) {
                            ids.append(valueListBean.valueId);
                            ids.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(ids)) {
                        maps.put("isEstateFollowUp", ids.toString().substring(0, ids.toString().length() - 1));
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(roomId)) {
                String houseType = roomId.split(",")[0];
                if (!EmptyUtil.isEmpty(houseType.trim())) {
                    maps.put("houseType", houseType.trim());
                }
                String buidlName = roomId.split(",")[1];
                if (!TextUtils.isEmpty(buidlName.trim())) {
                    maps.put("buildId", buidlName.trim());
                }
                String houseName = roomId.split(",")[2];
                if (!EmptyUtils.isEmpty(houseName.trim())) {
                    maps.put("houseId", houseName.trim());
                }
            }
            if (!TextUtils.isEmpty(personId)) {
                maps.put("dutyUserId", personId);
            }
        }

        return maps;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen after the base class's back handling.
        finish();
    }

    /**
     * Serves the fragments and tab titles from lists the activity owns. Titles come only from the
     * two-argument setter, and the one-argument setter leaves the previous title list in place.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private List<TabFragmentTitleItem> mPageTitleList;

        public List<Fragment> getmFragments() {
            return mFragments;
        }

        public void setmFragments(List<Fragment> mFragments, List<TabFragmentTitleItem> mPageTitleList) {
            this.mFragments = mFragments;
            this.mPageTitleList = mPageTitleList;
        }

        public void setmFragments(List<Fragment> mFragments) {
            this.mFragments = mFragments;
        }

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // When no list has been set, getCount returns 0, so the pager never asks for an item.
            if (mFragments == null) {
                return null;
            } else {
                return mFragments.get(arg0);
            }

        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title list at the same position as the fragment list, so the two lists
            // must stay the same length and order.
            return mPageTitleList.get(position).title;
        }
    }
}
