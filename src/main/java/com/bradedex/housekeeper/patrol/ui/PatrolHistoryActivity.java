/*
 * Shows a paged list of patrol history records that can be filtered by point type, date, level and
 * an all/mine switch. The filter fields hold the current choices, and initParamMap turns them,
 * together with the user info map, into request parameters. Every filter change goes through
 * initData, which resets to page 1 and asks the presenter again. Scrolling to the end increments
 * mPage and requests the next page, and loadMoreData adds those records to the adapter. Filter
 * headers are restyled through setCheckStyle whenever a filter is set or cleared.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.patrol.adapter.PatrolHistoryAdapter;
import com.bradedex.housekeeper.patrol.bean.LabelBean;
import com.bradedex.housekeeper.patrol.bean.PatrolHistoryBean;
import com.bradedex.housekeeper.patrol.bean.PointLevelBean;
import com.bradedex.housekeeper.patrol.constract.PatrolHistoryContract;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.patrol.presenter.PatrolHistoryPresenter;
import com.bradedex.housekeeper.patrol.weight.LevelFilterPopup;
import com.bradedex.housekeeper.report.ui.popup.CalenderPopup;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：巡更历史页面
 */
public class PatrolHistoryActivity extends BaseActivity<PatrolHistoryContract.View,
        PatrolHistoryPresenter> implements PatrolHistoryContract.View{

    /**
     * Request parameter keys used by initParamMap; page_no and page_size are written there as
     * literals instead.
     */
    private static final String DATE = "date";
    private static final String CATEGORYID = "categoryId";
    private static final String DOTLEVELID = "dotLevelId";
    private static final String ISAPPOINT = "isAppoint";
    /**
     * Sent as page_size and also used as the paging threshold: a page with fewer than 12 records
     * is treated as the last one.
     */
    private final static int SIZE = 12;

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_type_layout)
    RelativeLayout rlTypeLayout;
    @BindView(R.id.rl_time_layout)
    RelativeLayout rlTimeLayout;
    @BindView(R.id.rl_level_layout)
    RelativeLayout rlLevelLayout;
    @BindView(R.id.iv_level_mark)
    ImageView ivLevelMark;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type_mark)
    ImageView ivTypeMark;

    @BindView(R.id.v_all)
    View vALl;
    @BindView(R.id.v_mine)
    View vMine;




    private PatrolHistoryAdapter mHistoryAdapter;
    private CalenderPopup calenderPopup;
    private LevelFilterPopup levelFilterPopup;
    /**
     * Filter values sent in every request; reset puts them back to the empty string, and the
     * category and level ids hold comma-joined lists such as "3,7".
     */
    private String mDate = "";
    private String mCategoryId = "";
    private String mDotLevelId = "";
    /**
     * Value of isAppoint: 1 while rl_all is chosen and 2 while rl_mine is chosen; reset leaves it
     * unchanged.
     */
    private int mIsAppoint = 1;
    /**
     * Sent as page_no; initData sets it back to 1 and load-more increments it before the request
     * is built.
     */
    private int mPage = 1;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_history;
    }

    @Override
    public PatrolHistoryPresenter initPresenter() {
        return new PatrolHistoryPresenter(this);
    }

    @Override
    protected void onBackward(View view) {
        finish();

    }

    @Override
    protected void initView() {
        setTitle("巡更历史");
        showBackwardViewIco(R.drawable.back_image);
        mHistoryAdapter = new PatrolHistoryAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvHistory.setLayoutManager(manager);
        rvHistory.setAdapter(mHistoryAdapter);
        loadLayout.setEmptyBtnText("重置");
        // Only the no-data reload button reacts: it clears every filter except the all/mine choice
        // and then loads page 1 again.
        loadLayout.setOnReloadListener((v) -> {
            if (v.getId()==R.id.no_data_reload_btn){
                reset();
                initData();
            }

        });
        // The popup is created before the level list is requested because getLevelListSuccess
        // drops the labels when the popup is null.
        initPopLevel();
        initData();
        presenter.getLevelList();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before initParamMap runs so the request carries the next page, e.g.
                // page_no goes from "1" to "2" on the first load-more.
                mPage++;
               presenter.getPatrolHistory(initParamMap(),1);
            }
        });
    }

    /**
     * Clears the time, type and level filters, their header styles and the popup's selection, but
     * does not reload; callers follow it with initData.
     */
    private void reset(){
        tvTime.setText("时间");
        mDotLevelId = "";
        mDate = "";
        mCategoryId = "";
        //颜色恢复
        setCheckStyle(tvType,ivTypeMark,false);
        setCheckStyle(tvLevel,ivLevelMark,false);
        if (levelFilterPopup!=null){
            levelFilterPopup.clearSelect();
        }




    }

    private void  initPopLevel(){
        if (levelFilterPopup == null){
            levelFilterPopup = new LevelFilterPopup(this);
            //取消监听
            levelFilterPopup.setOnDismissListener(() -> {
                // unbind nulls these fields, so a dismissal that arrives after the bindings are
                // cleared must not touch them.
                if (tvLevel == null || ivLevelMark == null){
                    return;
                }
                // Sets the header style from the stored level filter, which undoes the highlight
                // applied on click when no level was chosen.
                boolean hasSelect = !StringUtil.isEmpty(mDotLevelId);
                setCheckStyle(tvLevel,ivLevelMark,hasSelect);
            });
            //设置确认筛选条件监听
            levelFilterPopup.setSureListener((labls) -> {
             //1.拼合层级id
                mDotLevelId = "";
                // Joins the chosen ids with commas, e.g. ["3", "7"] gives "3,7"; an empty
                // selection leaves mDotLevelId empty, so an empty dotLevelId is sent.
                for (int i = 0; i < labls.size(); i++) {
                    mDotLevelId += labls.get(i);
                    if (i!=labls.size()-1){
                        mDotLevelId += ",";

                    }
                }
                //刷新界面
                initData();
            });

        }
    }

    /**
     * Every filter change calls this, so a new filter must call it too: it shows the loading
     * dialog, sets the layout to status 4, resets mPage to 1 and requests the first page.
     */
    private void initData() {
        showLoading();
        loadLayout.setStatus(4);
        mPage = 1;
        presenter.getPatrolHistory(initParamMap(),3);
    }

    /**
     *  拼接参数
     */
    private Map<String, String> initParamMap() {
        // Starts from a copy of the user info map, so putting the filter keys never changes the
        // shared map itself.
        Map<String, String> params = new HashMap<>(ServiceGenerator.getUserInfoMap());
        String categoryId = mCategoryId;
        String time = mDate;
        String levelId = mDotLevelId;
        int pageSize = SIZE;
        int pageNo = mPage;
        int isAppoint = mIsAppoint;

        params.put(CATEGORYID,categoryId);
        params.put(DATE,time);
        params.put(DOTLEVELID,levelId);
        // Numbers are sent as strings, e.g. the third page gives page_no "3" and page_size "12".
        params.put("page_no",pageNo+"");
        params.put("page_size",pageSize+"");
        params.put(ISAPPOINT,isAppoint+"");
        return params;
    }

    /**
     *  设置筛选条件的颜色
     */
    private void setCheckStyle(TextView textview,ImageView imageview,boolean hasSelect){
        // A selected filter gets the highlight text color and the red bar icon; an unselected one
        // goes back to the default color and the triangle icon.
        if (hasSelect){
            textview.setTextColor(Color.parseColor("#D71438"));
            imageview.setBackgroundResource(R.mipmap.icon_health_bar_red);
        }else {
            textview.setTextColor(Color.parseColor("#333333"));
            imageview.setBackgroundResource(R.mipmap.icon_report_triangle);

        }

    }
    /**
     * One handler for all five filter headers; the view binding routes their clicks here.
     */
    @OnClick({R.id.rl_level_layout,R.id.rl_type_layout,R.id.rl_time_layout,R.id.rl_all,R.id.rl_mine})
    public void onViewClicked(View view){
        switch (view.getId()){


            // The level header is highlighted as soon as it is tapped; when the popup is
            // dismissed, its listener sets the lasting style from mDotLevelId.
            case R.id.rl_level_layout:
                //筛选条件红色
                tvLevel.setTextColor(Color.parseColor("#D71438"));
                ivLevelMark.setBackgroundResource(R.mipmap.icon_health_bar_red);
                showLevelPop();

                break;
            case R.id.rl_type_layout:
                // Opens the type chooser with the current comma-joined type ids; its result comes
                // back to onActivityResult under request code 5398.
                Intent intent = new Intent(this,ChooseClassifyActivity.class);
                intent.putExtra("select_mode","multi_mode");
                intent.putExtra("from_activity","PatrolHistoryActivity");
                intent.putExtra("point_type_id",mCategoryId);
                startActivityForResult(intent,5398);
                break;
            case R.id.rl_time_layout:
                showDatePop();
                break;

            case R.id.rl_all:
                // Tapping the tab that is already active does nothing, which avoids a needless
                // reload; otherwise the mode flips, the indicator views swap and page 1 is
                // reloaded.
                if (mIsAppoint == 1){
                    return;
                }
                mIsAppoint = 1;
                vALl.setVisibility(View.VISIBLE);
                vMine.setVisibility(View.INVISIBLE);
                initData();
                break;
            case R.id.rl_mine:
                // Same guard as for rl_all, this time for value 2.
                if (mIsAppoint == 2){
                    return;
                }
                mIsAppoint = 2;
                vALl.setVisibility(View.INVISIBLE);
                vMine.setVisibility(View.VISIBLE);
                initData();
                break;
                default:
                    break;

        }

    }

    /**
     *  点位类型选择页面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the type chooser counts; a cancelled chooser keeps the
        // previous type filter.
        if (requestCode == 5398&& resultCode==RESULT_OK){
            List<String> id_list = data.getStringArrayListExtra("select_classify_list");
            StringBuilder builder = new StringBuilder();
            // A missing list yields an empty id string, which clears the type filter and resets
            // its header style; a list such as ["a", "b"] becomes "a,b".
            if (id_list!=null){
                for (int i = 0; i < id_list.size(); i++) {
                    builder.append(id_list.get(i));
                        if (i!=id_list.size()-1){
                            builder.append(",");
                        }
                }
            }
            //最终拼接的id
            mCategoryId = builder.toString();
            //筛选类型
            boolean hasType = !StringUtil.isEmpty(mCategoryId);
            setCheckStyle(tvType,ivTypeMark,hasType);
            initData();
        }

    }

    /**
     *  筛选时间
     */
    private void showDatePop() {
        // The calendar popup and its listener are created once and reused; each chosen date
        // updates the label and mDate and reloads page 1.
        if (calenderPopup == null){
            calenderPopup = new CalenderPopup(this);
            calenderPopup.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {
                @Override
                public void dataSelect(String time) {
                    tvTime.setText(time);
                    mDate = time;
                    initData();

                }

                @Override
                public void hide() {

                }
            });
        }
        calenderPopup.showAsDropDown(rlTimeLayout);

    }

    /**
     *  显示筛选层级

     */
    private void showLevelPop() {
        // Acts as a toggle: a tap while the popup is showing closes it instead of opening it
        // again.
        if (levelFilterPopup == null){
            return;
        }
        if (levelFilterPopup.isShowing()){
            levelFilterPopup.dismiss();
            return;
        }
        levelFilterPopup.showAsDropDown(rlLevelLayout);
    }
    /**
     *  获取历史轨迹成功
     */

    @Override
    public void getPatrolHistorySuccess(List<PatrolHistoryBean> historyList) {
        dimissDialog();
        // A null or empty result leaves the adapter untouched and puts the layout in status 1, the
        // same status the error callback uses.
        if (historyList == null || historyList.size() == 0){
            loadLayout.setStatus(1);
            return;
        }
        loadLayout.setStatus(0);
        mHistoryAdapter.setData(historyList);
          // Exactly 12 records keep load-more enabled, so the next request may come back empty;
          // fewer than 12 mark the end of the list.
          if (historyList.size()<SIZE){
              refreshLayout.setNoMoreData(true);
          }else {
              refreshLayout.setNoMoreData(false);
          }

    }

    @Override
    public void loadMoreData(List<PatrolHistoryBean> historyList) {
        mHistoryAdapter.loadMoreDate(historyList);
        // The footer is stopped after every load-more result, but only a null or short page turns
        // paging off; a full page leaves it open.
        refreshLayout.finishLoadMore();
        if (historyList == null || historyList.size() < SIZE)
            refreshLayout.setNoMoreData(true);
    }

    /**
     *  历史轨迹获取失败
     */
    @Override
    public void getPatrolHistoryError(String s) {
        dimissDialog();
        // Stops any running load-more, disables further paging and then shows the message with the
        // layout in status 1.
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(true);
        loadLayout.setStatus(1);
        loadLayout.setErrorText(s);

    }



    /**
     *  筛选层级成功
     */

    @Override
    public void getLevelListSuccess(List<PointLevelBean> beanList) {
        // With no levels the popup keeps whatever filters it already had.
        if (beanList == null || beanList.size() == 0){
            return;
        }

        List<LabelBean> labels = new ArrayList<>();
        // Each level becomes an unselected label that carries the level's id and uses its
        // dotLevelName as the title.
        for (PointLevelBean pointLevelBean :
                beanList) {
            LabelBean labelBean = new LabelBean();
            labelBean.setId(pointLevelBean.getId());
            labelBean.setTitle(pointLevelBean.getDotLevelName());
            labelBean.setSelect(false);
            labels.add(labelBean);
        }
        if (levelFilterPopup!=null){
            levelFilterPopup.setFilters(labels);
        }
    }


    /**
     *  筛选层级失败
     */
    @Override
    public void getLevelListError(String s) {
        // Only a toast is shown; the level popup keeps its previous filters.
        ToastUtil.toast(this,s);

    }
}
