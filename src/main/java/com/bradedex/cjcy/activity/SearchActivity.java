/*
 * Lets the user search by keyword or by a time range and company, keeps up to ten recent keywords
 * in local storage, and opens the result screen that matches the launch type. A keyword comes
 * either from the keyboard's search action or from a tapped history label. Both paths store it
 * through saveSearchHistory and then call getSearchList, which picks the target from the
 * ACTIVITY_TYPE extra. The filter panel is a separate path: two time pickers and a company popup
 * fill three text views, and the confirm button checks them before opening
 * InformationListActivity. History lives in SpSaveListUtils and is mirrored into mLabelBeans for
 * the label adapter.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bradedex.cjcy.adapter.SearchLabelAdapter;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.CompanyListBean;
import com.bradedex.cjcy.bean.SearchLabelBean;
import com.bradedex.cjcy.pop.CompanyPop;
import com.bradedex.cjcy.pop.PopUitls;
import com.bradedex.cjcy.utils.InputCheckUtil;
import com.bradedex.cjcy.utils.SoftInputUtils;
import com.bradedex.cjcy.utils.SpSaveListUtils;
import com.bradedex.cjcy.widget.FlowLayoutManager;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description 描述  搜索的界面
 */
public class SearchActivity extends BaseActivity implements PopUitls.OnSureClickListener {
    /** 搜索界面的类型 */
    public static String ACTIVITY_TYPE = "ACTIVITY_TYPE";
    /** 首页搜索 */
    public static int HOME_TYPE = 1;
    /** 附件搜索 */
    public static int ACCESSORY_TYPE = 2;
    @BindView(R.id.rlv_history)
    RecyclerView rlvHistory;
    @BindView(R.id.rllt_root)
    RelativeLayout rlltRoot;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.customtitle_title)
    TextView customtitleTitle;
    @BindView(R.id.iv_time_select)
    ImageView ivTimeSelect;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Filter panel, shown by iv_time_select and hidden again by cancel, confirm or a tap on
     * rllt_bg.
     */
    @BindView(R.id.llyt_time_select)
    LinearLayout llytTimeSelect;
    /** 历史搜索 的 bean */
    private List<SearchLabelBean> mLabelBeans = new ArrayList<>();
    /** 历史搜索的 adapter */
    private SearchLabelAdapter mLabelAdapter;
    /** 数据储存的 工具类 */
    private SpSaveListUtils mSpUtils;
    /** 本地存储历史搜索的 tag */
    private String mSpTag = "history";
    /** 时间 选择 */
    private TimePickerView mPvTime, mPvEndTime;
    /**
     * Reassigned from the "id" extra right before each use, so this initial empty value is never
     * passed on.
     */
    private String mProjectId = "";

    /**
     * 跳转界面  type 1 首页   2 附件
     *
     * @param activity
     * @param type
     * @param id       项目ID
     */
    public static void toActivity(Activity activity, int type, String id) {
        // The type decides what a keyword search opens: 1 goes to InformationListActivity, 2 to
        // AccessoryActivity, and any other value opens nothing. Because of the "" + id
        // concatenation a null id is stored as the string "null", so the extra is never null when
        // started through here.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(ACTIVITY_TYPE, type);
        intent.putExtra("id", "" + id);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    /**
     * 获取当前界面的 类型
     *
     * @return
     */
    private int getIntentType() {
        // Defaults to 0 when the extra is missing. That matches neither HOME_TYPE nor
        // ACCESSORY_TYPE, so getSearchList then starts nothing.
        return getIntent().getIntExtra(ACTIVITY_TYPE, 0);
    }

    @Override
    protected void initializationLayout(Bundle bundle) {
        // The same tag names the store and is also the key for the list inside it.
        mSpUtils = new SpSaveListUtils(this, mSpTag);
        InputCheckUtil.filterEmoji(edtSearch, this);
        customtitleTitle.setText("搜索");
        // PopUitls is a shared instance fetched with getInstance. The text and listener set here
        // are what showPopWindow displays later and what routes the confirm tap to onSureClick.
        PopUitls.getInstance(this).initPopWindow("确认删除历史记录？", R.drawable.pop_layout_background);
        PopUitls.getInstance(this).setOnSureClickListener(this);
    }

    @Override
    protected void initializationData() {
        // Both pickers are built here, before any tap on the time fields can call show on them.
        // initSearchHistory must run before getHistorySearch, because the latter writes into
        // mLabelAdapter, which stays null until it is created.
        initTimeSelect();
        initTimeSelectEnd();
        initSearchEditText();
        initSearchHistory();
        getHistorySearch();
        CompanyPop.getInstance(mActivity).initProjectPeriods();
        // The company picked in the popup lands in tvCompany, which the confirm button reads
        // later.
        CompanyPop.getInstance(mActivity).setOnCheckCauseListener(new CompanyPop.OnProjectPeriodsListener() {
            @Override
            public void onProjectPeriods(CompanyListBean bean) {
                tvCompany.setText(bean.getCompany());
            }
        });
    }


    /**
     * 搜索 框 的 点击事件
     */
    private void initSearchEditText() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed (returns true). Other actions return
                // false so the EditText keeps its default handling. Input that is empty after
                // trimming only shows a toast and stores nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(v.getText().toString().trim())) {
                        Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        String keyword = v.getText().toString().trim();
                        // The trimmed text is stored, so " tea " and "tea" count as the same
                        // history entry.
                        saveSearchHistory(v.getText().toString().trim());
                        SoftInputUtils.hideSoftInput(SearchActivity.this);
                        getSearchList(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 根据点击 历史搜索的名称进行获取数据
     *
     * @param name
     */
    private void getSearchList(String name) {
        // The id is read fresh from the intent each time. HOME_TYPE passes the keyword, the
        // project id and the constant 2; ACCESSORY_TYPE passes only the keyword.
        mProjectId = getIntent().getStringExtra("id");
        int type = getIntentType();
        if (type == HOME_TYPE) {
            InformationListActivity.toActivity(this, name, mProjectId, 2);
        } else if (type == ACCESSORY_TYPE) {
            AccessoryActivity.toActivity(this, name);
        }
    }

    /**
     * 保存历史搜索名字
     *
     * @param value
     */
    private void saveSearchHistory(String value) {
        // 获取已经存在的历史搜索
        List<String> strings = mSpUtils.getDataList(mSpTag);
        // 先进行判空
        if (strings == null) {
            strings = new ArrayList<>();
        }
        // 当前历史搜索里面存在当然搜索的值得话，那么就直接 return  不通，则进行下一步
        for (int i = 0; i < strings.size(); i++) {
            // An existing keyword returns here without being reordered. For example, searching "b"
            // with history [a, b, c] leaves it as [a, b, c] rather than moving b to the front.
            if (value.equals(strings.get(i))) {
                return;
            }
        }

        // 当历史搜索的个数达到10的时候，需要把最后面的删除，只保留 9个 再加当前搜索的，刚好是10个 这样就固定10位数
        if (strings.size() >= 10) {
            strings.remove(strings.size() - 1);
        }

        // 用来临时 储存 历史搜索的 关键字
        List<String> tempStrings = new ArrayList<>();
        // 进行 数据的第一个 添加 进去 因为 要把当前新进行 搜索的关键字 放在第一个
        tempStrings.add(value);
        // 然后再进行 之前的数据 全部进行 收集起来
        tempStrings.addAll(strings);

        // 保存数据 这样 的固定 只有 10 条 数据 而且还不会存在 冗余数据
        mSpUtils.setDataList(mSpTag, tempStrings);
        getHistorySearch();
    }

    /**
     * 初始化搜索的历史记录
     */
    private void initSearchHistory() {
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager(this);
        rlvHistory.setLayoutManager(flowLayoutManager);
        mLabelAdapter = new SearchLabelAdapter(this);
        rlvHistory.setAdapter(mLabelAdapter);
        // 历史记录的 点击事件
        mLabelAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SearchLabelBean>() {
            @Override
            public void onItemClick(View view, int position, SearchLabelBean data) {
                // Tapping a label calls saveSearchHistory again, which returns early because the
                // name is already stored, so the history order stays unchanged. The name is then
                // put into the search box and searched.
                String searchName = data.getSearch_name();
                saveSearchHistory(searchName);
                SoftInputUtils.hideSoftInput(SearchActivity.this);
                edtSearch.setText(data.getSearch_name());
                getSearchList(data.getSearch_name());
            }

            @Override
            public void onItemLongClick(View view, int position, SearchLabelBean data) {

            }
        });
    }

    /**
     * 获取本地 历史搜索记录
     */
    private void getHistorySearch() {
        // 获取本地的 历史搜索记录
        List<String> strings = mSpUtils.getDataList(mSpTag);
        // A null or empty stored list clears the adapter instead. mLabelBeans is cleared before
        // refilling so repeated calls do not duplicate labels.
        if (strings != null && strings.size() > 0) {
            mLabelBeans.clear();
            for (int i = 0; i < strings.size(); i++) {
                SearchLabelBean searchLabelBean = new SearchLabelBean();
                searchLabelBean.setSearch_name(strings.get(i));
                mLabelBeans.add(searchLabelBean);
            }
            // 刷新集合数据 显示在界面上
            mLabelAdapter.refreshList(mLabelBeans);
        } else {
            mLabelAdapter.clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked through
        // SearchActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onSureClick() {
        // Storage is wiped only when labels were loaded, so with no history the confirm does
        // nothing. Reloading afterwards finds an empty list and clears the adapter.
        if (mLabelBeans.size() > 0) {
            mSpUtils.clearList(mSpTag);
            getHistorySearch();
        }
    }

    @OnClick({R.id.iv_delete, R.id.iv_time_select, R.id.tv_back, R.id.tv_cancel,
            R.id.tv_confirm, R.id.tv_start_time, R.id.tv_company, R.id.tv_end_time, R.id.rllt_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // 弹出来 确认删除的弹框 记录
                PopUitls.getInstance(SearchActivity.this).showPopWindow(rlltRoot);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_time_select:
                // Hides the keyboard so it does not cover the panel as it opens.
                hideTheSoftKeyboard();
                llytTimeSelect.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                // Cancel resets all three filters and hides the panel, exactly as the rllt_bg
                // branch does.
                tvStartTime.setText("");
                tvEndTime.setText("");
                tvCompany.setText("");
                llytTimeSelect.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                String company = tvCompany.getText().toString().trim();
                // At least one filter is required, and start and end must be given together.
                // Company alone, or both times without a company, passes. Example: a start time
                // with an empty end shows the end-time toast and opens nothing.
                if (StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime) && StringUtils.isEmpty(company)) {
                    ToastUtil.toast(mActivity, "请选择搜索条件");
                    return;
                } else if (!StringUtils.isEmpty(startTime) && StringUtils.isEmpty(endTime)) {
                    ToastUtil.toast(mActivity, "请选择结束时间");
                    return;
                } else if (StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                    ToastUtil.toast(mActivity, "请选择开始时间");
                    return;
                }
                llytTimeSelect.setVisibility(View.GONE);
                mProjectId = getIntent().getStringExtra("id");
                // The fields are cleared after launching, so the panel is empty if the user comes
                // back.
                InformationListActivity.toActivity(mActivity, mProjectId, startTime, endTime, company);
                tvStartTime.setText("");
                tvEndTime.setText("");
                tvCompany.setText("");
                break;
            case R.id.tv_company:
                CompanyPop.getInstance(mActivity).showSelectSexPop(rlltRoot);
                break;
            case R.id.tv_start_time:
                mPvTime.show();
                break;
            case R.id.tv_end_time:
                mPvEndTime.show();
                break;
            case R.id.rllt_bg:
                tvStartTime.setText("");
                tvEndTime.setText("");
                tvCompany.setText("");
                llytTimeSelect.setVisibility(View.GONE);
                break;
        }
    }

    private void initTimeSelect() {
        //时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTime.setText(fmortData(date));
            }
        });
        // The flags show year, month, day, hour and minute and hide seconds. This matches the
        // minute-precision pattern used in fmortData.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});//type:控制时间格式的显示
        mPvTime = timePickerBuilder.build();
    }

    private void initTimeSelectEnd() {
        //时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTime.setText(fmortData(date));
            }
        });
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});//type:控制时间格式的显示
        mPvEndTime = timePickerBuilder.build();
    }

    private String fmortData(Date date) {
        // Produces zero-padded 16-character text in the pattern above. A new formatter is made on
        // each call, using the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf.format(date);
        return time;
    }
}
