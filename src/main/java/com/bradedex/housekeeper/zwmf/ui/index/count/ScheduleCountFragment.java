/*
 * Shows schedule task statistics for either a calendar month or a week. getData sends the chosen
 * period to the server, stores the reply in mData and calls fillView. fillView writes five totals,
 * then builds either a Monday-first month grid of per-day count badges or a week list of tasks.
 * The fields type, mMonth, mWeek and timeIndex hold the shared state: the month and week pickers
 * change them and call getData again, and pull-to-refresh and refresh() repeat the request
 * unchanged. Tapping a month day that has badges fetches that day's tasks through getDetail and
 * opens a bottom dialog whose tabs switch one shared task list.
 */
package com.bradedex.housekeeper.zwmf.ui.index.count;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseFragmentV4;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment.FragmentAdapter;
import com.bradedex.housekeeper.housemanger.util.DateUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.report.model.TabFragmentTitleItem;
import com.bradedex.housekeeper.report.ui.dialog.PickerDialog;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.ScheStasticsBean;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class ScheduleCountFragment extends BaseFragmentV4 {

    @BindView(R.id.month)
    View mMonthView;

    @BindView(R.id.wrap1)
    LinearLayout mMonthWrapView;

    @BindView(R.id.week)
    RecyclerView mWeekRecyclerView;

    @BindView(R.id.showTime)
    TextView mShowTimeView;

    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;

    @BindView(R.id.weekLoading)
    LoadingLayout mWeekLoadingLayout;

    @BindView(R.id.scrollView)
    SmartRefreshLayout scrollView;

    /**
     * Last reply that had a non-null count; fillView reads only this field, and a reply without
     * counts leaves the previous one in place.
     */
    private ScheStasticsBean mData;

    /**
     * First day of the shown month; every writer sets DAY_OF_MONTH to 1, and both the grid offset
     * and the per-cell date arithmetic in fillView depend on that.
     */
    private Calendar mMonth;
    /**
     * Any day inside the shown week; getData derives the request bounds from DateUtil week start
     * and end around it.
     */
    private Calendar mWeek;

    /**
     * 0 按月 1 按周
     */
    private int type = 0;
    /**
     * Index into timeList of the last chosen week, so the week picker reopens on it; 100 is the
     * week current when the list was built.
     */
    private int timeIndex = 0;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Reload retries with whatever mode and period are current, not with the initial month.
        mLoadingLayout.setOnReloadListener(v -> {
            getData();
        });
        // Starts on the 1st of the current month, matching the invariant kept for mMonth.
        mMonth = Calendar.getInstance();
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        mWeek = Calendar.getInstance();
        // The header shows the month because type starts at 0.
        mShowTimeView.setText(DateUtil.dateToStr(mMonth.getTime(), "yyyy/MM"));
        // Only pull-to-refresh is used; there is no paging.
        scrollView.setEnableLoadMore(false);
        scrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Status 4 is set before the first request, the same step both pickers take before each
        // reload.
        mLoadingLayout.setStatus(4);
        getData();
    }

    private void getData() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ScheStasticsBean>() {
            @Override
            public void onNext(ScheStasticsBean response) {
                // Replies can arrive after the fragment has been detached; the views are then not
                // usable, so the reply is dropped without touching them.
                if (!isAdded()) {
                    return;
                }
                // Stops the pull-to-refresh spinner in both callbacks, otherwise a pull would
                // leave it running.
                scrollView.finishRefresh();
                // A reply without counts is shown with the same status 3 as a network error, and
                // mData and the grid keep the previous content.
                if (null == response || null == response.getCount()) {
                    mLoadingLayout.setStatus(3);
                    return;
                }
                mLoadingLayout.setStatus(0);
                mData = response;
                fillView();
            }

            @Override
            public void onError(String code, String msg) {
                if (!isAdded()) {
                    return;
                }
                scrollView.finishRefresh();
                ToastUtil.toast(mActivity, msg);
                mLoadingLayout.setStatus(3);
            }
        };

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        // The server's period code is offset by one from the field: month mode (type 0) sends 1
        // and week mode (type 1) sends 2.
        map.put("type", String.valueOf(type == 0 ? 1 : 2));
        // Bounds come from mMonth in month mode and from mWeek in week mode, so only the field for
        // the current mode matters here.
        if (type == 0) {
            map.put("startTime", DateUtil.dateToStrLong(DateUtil.getMonthStart(mMonth.getTime())));
            map.put("endTime", DateUtil.dateToStrLong(DateUtil.getMonthEnd(mMonth.getTime())));
        } else {
            map.put("startTime", DateUtil.dateToStrLong(DateUtil.getWeekStart(mWeek.getTime())));
            map.put("endTime", DateUtil.dateToStrLong(DateUtil.getWeekEnd(mWeek.getTime())));
        }
        map.put("projectId", CommonlyUtils.getProjectIds(mActivity));
        ZWMFHttpMethods.getInstance().scheduleStastics(new ZWMFProgressSubscriber(subscriberOnNextListener, mActivity), map);
    }

    private void fillView() {
        // The five totals are always written, in both modes; null values go through
        // UiUtils.handleNullValue first.
        View view = getView();
        ((TextView) view.findViewById(R.id.count0)).setText(UiUtils.handleNullValue(mData.getCount().getTaskCount()));
        ((TextView) view.findViewById(R.id.count1)).setText(UiUtils.handleNullValue(mData.getCount().getProceed()));
        ((TextView) view.findViewById(R.id.count2)).setText(UiUtils.handleNullValue(mData.getCount().getNotStarted()));
        ((TextView) view.findViewById(R.id.count3)).setText(UiUtils.handleNullValue(mData.getCount().getCompleted()));
        ((TextView) view.findViewById(R.id.count4)).setText(UiUtils.handleNullValue(mData.getCount().getOverTimed()));

        if (type == 0) {
            mWeekLoadingLayout.setVisibility(View.GONE);
            mMonthView.setVisibility(View.VISIBLE);
            // Calendar numbers Sunday as 1 and Monday as 2, so the grid is Monday-first:
            // monthStart is the number of blank cells before day 1, 6 when the 1st is a Sunday and
            // DAY_OF_WEEK minus 2 otherwise.
            int week = mMonth.get(Calendar.DAY_OF_WEEK);
            int monthStart;
            if (week == 1) {
                monthStart = 6;
            } else {
                monthStart = week - 1 - 1;
            }
            // Example: a 31-day month whose 1st is a Wednesday (DAY_OF_WEEK 4) gives monthStart 2,
            // count 33 and max = ceil(33 / 7.0) = 5 rows.
            int count = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH) + monthStart;
            int max = (int) Math.ceil(count / 7.0);
            // Rows from the previous fill are dropped, so a refresh or a new month does not stack
            // grids.
            mMonthWrapView.removeAllViews();
            for (int i = 0; i < max; i++) {
                // Each inflated row supplies seven day cells, addressed by j as getChildAt(j).
                View inflate = mActivity.getLayoutInflater().inflate(R.layout.zwmf_sche_count_fragment_month, null);
                mMonthWrapView.addView(inflate);
                LinearLayout linearLayout = inflate.findViewById(R.id.monthwrap);
                for (int j = 0; j < 7; j++) {
                    int index = i * 7 + j;
                    // Cells before day 1 or after the last day keep their inflated look and get no
                    // number, badges or click handler.
                    if (index < monthStart || index >= count) {
                        continue;
                    }
                    // With monthStart 2, index 2 becomes day 1 and index 32 becomes day 31.
                    int day = index - monthStart + 1;
                    LinearLayout itemView = (LinearLayout) linearLayout.getChildAt(j);
                    ((TextView) itemView.getChildAt(0)).setText(String.valueOf(day));
                    // The cell date is built from the 1st of mMonth plus day - 1 and formatted as
                    // yyyy-MM-dd, the form compared against each list entry's time.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(mMonth.getTime());
                    calendar.add(Calendar.DAY_OF_MONTH, day - 1);
                    String time = DateUtil.dateToStr(calendar.getTime(), "yyyy-MM-dd");
                    // Linear scan over the list; only the first entry with a matching time is
                    // used, then the loop breaks.
                    if (null != mData.getList()) {
                        for (int c = 0; c < mData.getList().size(); c++) {
                            ScheStasticsBean.ListDTO listDTO = mData.getList().get(c);
                            if (Objects.equals(listDTO.getTime(), time)) {
                                // One badge per state with a count above zero, added in this
                                // order; the last argument selects the colour in addMonthItem.
                                addMonthItem(itemView, listDTO.getCompleted() != null ? listDTO.getCompleted() : 0, 3);
                                addMonthItem(itemView, listDTO.getNotStarted() != null ? listDTO.getNotStarted() : 0, 2);
                                addMonthItem(itemView, listDTO.getProceed() != null ? listDTO.getProceed() : 0, 0);
                                addMonthItem(itemView, listDTO.getOverTimed() != null ? listDTO.getOverTimed() : 0, 1);
                                // Child 0 is the day label, so more than one child means at least
                                // one badge; days with no tasks get no click handler.
                                if (itemView.getChildCount() > 1) {
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            getDetail(listDTO);
                                        }
                                    });
                                }
                                break;
                            }
                        }
                    }
                    // The day label is highlighted only on days that received at least one badge.
                    if (itemView.getChildCount() > 1) {
                        itemView.getChildAt(0).setBackgroundResource(R.drawable.zwmf_month_day_bg);
                    }
                }
            }
        } else {
            // Week mode hides the month grid and shows the week area instead.
            mWeekLoadingLayout.setVisibility(View.VISIBLE);
            mMonthView.setVisibility(View.GONE);
            mWeekRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            // Copies the list so that a null list is handled as an empty one below.
            List<ScheStasticsBean.ListDTO> datas = new ArrayList<>();
            if (null != mData.getList()) {
                datas.addAll(mData.getList());
            }
            if (datas.isEmpty()) {
                // An empty week shows status 1 in the week area with its reload button hidden,
                // while the outer loading layout already shows status 0.
                mWeekLoadingLayout.setStatus(1);
                mWeekLoadingLayout.getNoDataReloadBtn().setVisibility(View.GONE);
                return;
            }
            mWeekLoadingLayout.setStatus(0);
            // A new adapter is created on every fetch, so rows always reflect the latest mData.
            BaseQuickAdapter adapter = new BaseQuickAdapter<ScheStasticsBean.ListDTO, BaseViewHolder>(R.layout.zwmf_sche_count_fragment_week, datas) {
                @Override
                public void convert(BaseViewHolder helper, ScheStasticsBean.ListDTO item) {
                    // Reformats the day string from yyyy-MM-dd to MM.dd for the row header.
                    helper.setText(R.id.time, DateUtil.format(item.getTime(), "yyyy-MM-dd", "MM.dd"));
                    LinearLayout wrap = helper.getView(R.id.wrap);
                    wrap.removeAllViews();
                    // Tasks of all four states are appended into one column in this order, each
                    // coloured by its own status in addItem.
                    addItem(wrap, item.getCompletedTasks());
                    addItem(wrap, item.getNotStartedTasks());
                    addItem(wrap, item.getProceedTasks());
                    addItem(wrap, item.getOverTimedTasks());
                }
            };
            mWeekRecyclerView.setAdapter(adapter);
        }
    }

    private void getDetail(ScheStasticsBean.ListDTO dto) {
        // The progress dialog opened here is closed in both callbacks, but only while the fragment
        // is still added.
        showDialog();
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<ScheStasticsBean>() {
            @Override
            public void onNext(ScheStasticsBean response) {
                if (!isAdded()) {
                    return;
                }
                dimissDialog();
                // Only the first entry of the reply's list is shown; a null or empty list gives a
                // toast and no dialog.
                if (null == response.getList() || response.getList().isEmpty()) {
                    showToast("未查询到信息");
                    return;
                }
                showDetail(response.getList().get(0));
            }

            @Override
            public void onError(String code, String msg) {
                if (!isAdded()) {
                    return;
                }
                dimissDialog();
                ToastUtil.toast(mActivity, msg);
            }
        };

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        // Queries the single day using the same yyyy-MM-dd time string that the tapped entry
        // carried.
        map.put("date", dto.getTime());
        map.put("projectId", CommonlyUtils.getProjectIds(mActivity));
        ZWMFHttpMethods.getInstance().scheduleStasticsList(new ZWMFProgressSubscriber(subscriberOnNextListener, mActivity), map);
    }

    private void showDetail(ScheStasticsBean.ListDTO dto) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.zmwf_detail_dialog, null);
        Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        SmartTabLayout tabLayout = view.findViewById(R.id.review_tab);
        // Tab order fixes the positions used below: 0 in progress, 1 overdue, 2 completed, 3 not
        // started. Only the title of each item is read in this method.
        List<TabFragmentTitleItem> tab = new ArrayList<>();
        tab.add(new TabFragmentTitleItem("进行中", "0"));
        tab.add(new TabFragmentTitleItem("已超期", "4"));
        tab.add(new TabFragmentTitleItem("已完成", "3"));
        tab.add(new TabFragmentTitleItem("待开始", "2"));
        // Each tab shows its title and the matching count from dto; a null count is shown as 0.
        tabLayout.setCustomTabView((container, position, adapter) -> {
            final View inflate = LayoutInflater.from(mActivity)
                    .inflate(R.layout.custom_tab_review_v, container, false);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            tv_title.setText(tab.get(position).title);
            TextView tv_num = inflate.findViewById(R.id.tv_num);
            if (position == 0) {
                tv_num.setText(dto.getProceed() != null ? String.valueOf(dto.getProceed()) : "0");
            } else if (position == 1) {
                tv_num.setText(dto.getOverTimed() != null ? String.valueOf(dto.getOverTimed()) : "0");
            } else if (position == 2) {
                tv_num.setText(dto.getCompleted() != null ? String.valueOf(dto.getCompleted()) : "0");
            } else if (position == 3) {
                tv_num.setText(dto.getNotStarted() != null ? String.valueOf(dto.getNotStarted()) : "0");
            }
            return inflate;
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // taskList is the one list the adapter shows; every tab switch clears and refills this
        // same object in place, so it must not be replaced.
        List<ScheStasticsBean.ListDTO.CompletedTasksDTO> taskList = new ArrayList<>();
        // The dialog opens on the first tab, in tab order, that has tasks; if all four lists are
        // null or empty, the list stays empty and tab 0 is selected.
        int selectPosition = 0;
        if (null != dto.getProceedTasks() && !dto.getProceedTasks().isEmpty()) {
            selectPosition = 0;
            taskList.addAll(dto.getProceedTasks());
        } else if (null != dto.getOverTimedTasks() && !dto.getOverTimedTasks().isEmpty()) {
            selectPosition = 1;
            taskList.addAll(dto.getOverTimedTasks());
        } else if (null != dto.getCompletedTasks() && !dto.getCompletedTasks().isEmpty()) {
            selectPosition = 2;
            taskList.addAll(dto.getCompletedTasks());
        } else if (null != dto.getNotStartedTasks() && !dto.getNotStartedTasks().isEmpty()) {
            selectPosition = 3;
            taskList.addAll(dto.getNotStartedTasks());
        }
        BaseQuickAdapter adapter = new BaseQuickAdapter<ScheStasticsBean.ListDTO.CompletedTasksDTO, BaseViewHolder>(R.layout.zmwf_detail_dialog_item, taskList) {
            @Override
            public void convert(BaseViewHolder helper, ScheStasticsBean.ListDTO.CompletedTasksDTO item) {
                helper.setText(R.id.title, item.getName());
                // Status codes 0 to 3 map to in progress, overdue, not started and completed; any
                // other value leaves the label untouched.
                if (item.getStatus() == 0) {
                    helper.setText(R.id.status, "进行中");
                } else if (item.getStatus() == 1) {
                    helper.setText(R.id.status, "已超期");
                } else if (item.getStatus() == 2) {
                    helper.setText(R.id.status, "待开始");
                } else if (item.getStatus() == 3) {
                    helper.setText(R.id.status, "已完成");
                }
                // Row index without header rows; the start and end views are toggled by whether
                // the row is first or last in taskList.
                int i = helper.getLayoutPosition() - getHeaderLayoutCount();
                helper.setGone(R.id.start, i == 0);
                helper.setGone(R.id.end, i == taskList.size() - 1);
            }
        };
        recyclerView.setAdapter(adapter);
        ViewPager mViewPager = view.findViewById(R.id.viewPager);
        // The pages are empty SpaceFragments: the pager only drives the tabs, and the tasks are
        // shown in the RecyclerView outside it.
        ArrayList<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < tab.size(); i++) {
            pages.add(new SpaceFragment());
        }
        mViewPager.setAdapter(new FragmentAdapter(getFragmentManager(), pages));
        // All four placeholder pages are kept alive, so they are not torn down while switching
        // tabs.
        mViewPager.setOffscreenPageLimit(tab.size());
        tabLayout.setViewPager(mViewPager);
        // Selecting before the listener is attached avoids a refill on open, because taskList was
        // already filled for selectPosition above.
        mViewPager.setCurrentItem(selectPosition);
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Unlike the initial choice, a null or empty category here just leaves the list
                // empty.
                taskList.clear();
                if (position == 0) {
                    if (null != dto.getProceedTasks()) {
                        taskList.addAll(dto.getProceedTasks());
                    }
                } else if (position == 1) {
                    if (null != dto.getOverTimedTasks()) {
                        taskList.addAll(dto.getOverTimedTasks());
                    }
                } else if (position == 2) {
                    if (null != dto.getCompletedTasks()) {
                        taskList.addAll(dto.getCompletedTasks());
                    }
                } else if (position == 3) {
                    if (null != dto.getNotStartedTasks()) {
                        taskList.addAll(dto.getNotStartedTasks());
                    }
                }
                // Redraws the list after the in-place refill; the start and end toggles are
                // recomputed against the new size.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        dialog.setContentView(view);
        // Only the close icon dismisses the dialog; touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Anchors the dialog to the bottom at full width and content height, with the slide
        // animation from R.style.dialogstyle.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        window.getDecorView().setPadding(DisplayUtil.dip2px(mActivity, 0), 0, DisplayUtil.dip2px(mActivity, 0), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Adds one count badge under a day cell; counts below 1 add nothing, which keeps getChildCount
     * at 1 for days without tasks. Types 0 to 3 stand for in progress, overdue, not started and
     * completed, with the same colours addItem uses for task statuses 0 to 3.
     */
    private void addMonthItem(LinearLayout itemView, int commplte, int type) {
        if (commplte < 1) {
            return;
        }
        View month = mActivity.getLayoutInflater().inflate(R.layout.zwmf_sche_count_fragment_month_item, null);
        itemView.addView(month);
        ((TextView) month.findViewById(R.id.count)).setText(String.valueOf(commplte));
        CardView flag = month.findViewById(R.id.flag);
        if (type == 0) {
            flag.setCardBackgroundColor(0xFFFFAD5A);
        } else if (type == 1) {
            flag.setCardBackgroundColor(0xFFF25248);
        } else if (type == 2) {
            flag.setCardBackgroundColor(0xFF57C293);
        } else if (type == 3) {
            flag.setCardBackgroundColor(0xFF2E9DFF);
        }
    }

    /**
     * Appends one row per task, showing its name and time, to wrap; a null list adds nothing. The
     * flag colour follows the same status 0 to 3 mapping as addMonthItem's type.
     */
    private void addItem(LinearLayout wrap, List<ScheStasticsBean.ListDTO.CompletedTasksDTO> list) {
        if (null != list) {
            for (int j = 0; j < list.size(); j++) {
                ScheStasticsBean.ListDTO.CompletedTasksDTO completedTasksDTO = list.get(j);
                View week = mActivity.getLayoutInflater().inflate(R.layout.zwmf_sche_count_fragment_week_item, null);
                wrap.addView(week);
                ((TextView) week.findViewById(R.id.title)).setText(UiUtils.handleNullValue(completedTasksDTO.getName()));
                ((TextView) week.findViewById(R.id.time)).setText(UiUtils.handleNullValue(completedTasksDTO.getDateTime()));
                CardView flag = week.findViewById(R.id.flag);
                if (completedTasksDTO.getStatus() == 0) {
                    flag.setCardBackgroundColor(0xFFFFAD5A);
                } else if (completedTasksDTO.getStatus() == 1) {
                    flag.setCardBackgroundColor(0xFFF25248);
                } else if (completedTasksDTO.getStatus() == 2) {
                    flag.setCardBackgroundColor(0xFF57C293);
                } else if (completedTasksDTO.getStatus() == 3) {
                    flag.setCardBackgroundColor(0xFF2E9DFF);
                }
            }
        }
    }

    @OnClick({R.id.monthBtn, R.id.weekBtn})
    public void onClick(View view) {
        // Ignores rapid repeat taps so that two pickers cannot be opened at once.
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.monthBtn:
                this.showDateDialog();
                break;
            case R.id.weekBtn:
                this.showWeekDialog();
                break;
        }
    }

    /**
     * Labels for the week picker, built once on first use and reused on every later open.
     */
    ArrayList<String> timeList = new ArrayList<>();

    private void showWeekDialog() {
        if (timeList.isEmpty()) {
            // 200 weeks, where index i lies (i - 100) weeks from the day the list is built; index
            // 100 is the current week and index 98 covers the week 14 days earlier.
            for (int i = 0; i < 200; i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, (i - 100) * 7);
                timeList.add(String.format("%s ~ %s", DateUtil.dateToStr(DateUtil.getWeekStart(calendar.getTime()), "yyyy/MM/dd"),
                        DateUtil.dateToStr(DateUtil.getWeekEnd(calendar.getTime()), "yyyy/MM/dd")));
            }
            // Set only when the list is first built, so later opens start from the last chosen
            // week instead.
            timeIndex = 100;
        }
        DialogUtils.showPickerDialog(mActivity, timeList, timeIndex, index -> {
            this.timeIndex = index;
            // mWeek is rebuilt from today with the same offset formula that produced the label, so
            // the shown label and the requested week line up.
            mWeek = Calendar.getInstance();
            mWeek.add(Calendar.DATE, (index - 100) * 7);
            // Choosing a week switches to week mode; the month field keeps its value for a later
            // switch back.
            type = 1;
            mShowTimeView.setText(timeList.get(index));
            mLoadingLayout.setStatus(4);
            getData();
        });
    }

    public void showDateDialog() {
        // The picker library reads these static defaults when the Builder runs, so they are set
        // before every build.
        initDefaultPicker();
        TimePicker pickerView = new TimePicker.Builder(mActivity, 3, new TimePicker.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(TimePicker timePicker, Date date) {
                type = 0;
                mMonth.setTime(date);
                // Whatever day the picker returns, mMonth is moved to the 1st to keep the
                // invariant fillView needs.
                mMonth.set(Calendar.DAY_OF_MONTH, 1);
                mShowTimeView.setText(DateUtil.dateToStr(mMonth.getTime(), "yyyy/MM"));
                mLoadingLayout.setStatus(4);
                getData();
            }
        }).setSelectedDate(mMonth.getTimeInMillis()).create();

        ((PickerDialog) pickerView.dialog()).getTitleView().setText("请选择");
        //显示
        pickerView.show();
    }

    private void initDefaultPicker() {

        // These are process-wide static fields of the picker library, so they affect every picker
        // it creates afterwards, not only this one.
        PickerView.sDefaultVisibleItemCount = 5;
        PickerView.sDefaultItemSize = 40;
        PickerView.sDefaultIsCirculation = false;

        PickerView.sOutTextSize = 15;
        PickerView.sCenterTextSize = 15;
        PickerView.sCenterColor = Color.RED;
        PickerView.sOutColor = Color.GRAY;

        int padding = org.jaaksi.pickerview.util.Util.dip2px(mActivity, 12);
        BasePicker.sDefaultPaddingRect = new Rect(padding, padding, padding, padding);
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;
        BasePicker.sDefaultCanceledOnTouchOutside = false;
        // Makes the library create PickerDialog instances, which the cast to PickerDialog in
        // showDateDialog relies on.
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {

            @Override
            public IPickerDialog create(Context context) {
                return new PickerDialog();
            }
        };

        // A zero line width hides the centre divider lines; their colour and margins are still
        // set.
        DefaultCenterDecoration.sDefaultLineWidth = 0;
        DefaultCenterDecoration.sDefaultLineColor = Color.RED;
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(org.jaaksi.pickerview.util.Util.dip2px(mActivity, 10),
                -org.jaaksi.pickerview.util.Util.dip2px(mActivity, 2),
                org.jaaksi.pickerview.util.Util.dip2px(mActivity, 10),
                -org.jaaksi.pickerview.util.Util.dip2px(mActivity, 2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zwmf_sche_count_fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the fragment calls ZWMFHttpMethods directly.
        return null;
    }

    public void refresh() {
        // Ignored when the fragment is not attached, since scrollView is then not usable.
        if (!isAdded()) {
            return;
        }
        // Triggers the refresh listener set in initView, which calls getData for the current mode
        // and period.
        scrollView.autoRefresh();
    }
}
