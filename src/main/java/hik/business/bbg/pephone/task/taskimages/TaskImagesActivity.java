/*
 * Shows the pictures of one sub-task in a four-column grid with pull-to-refresh, paging and a
 * status filter, and opens a detail or apply screen when a picture is tapped. The sub-task comes
 * in as a parcelable extra. Every load calls the presenter's getTaskPage with the shared mPage,
 * PAGE_NUM and mStatus, and the result comes back through onGetTaskSuccess or onGetTaskFail.
 * Refresh, a filter change and an OK result from the apply screen all set mPage to 1, so the
 * success callback replaces the list instead of appending to it. Status changes that arrive over
 * EventBus or through onViewSuccess update single cells in place.
 */
package hik.business.bbg.pephone.task.taskimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.SubTaskListBean;
import hik.business.bbg.pephone.bean.TaskImageBean;
import hik.business.bbg.pephone.commonlib.widget.loading.SwipeMenuRecyclerLoadMoreView;
import hik.business.bbg.pephone.commonlib.widget.popup.AppCompatPopupWindow;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.task.taskapply.TaskApplyActivity;
import hik.business.bbg.pephone.task.taskdetail.TaskDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 任务图片列表
 */
public class TaskImagesActivity extends MVPBaseActivity<TaskImagesContract.View, TaskImagesPresenter> implements TaskImagesContract.View {

    /**
     * Intent extra key under which the caller must put the SubTaskListBean; without it onCreate
     * stops early.
     */
    public static final String KEY_SUB_TASK_BEAN =  "KEY_SUB_TASK_BEAN";

    /**
     * EventBus tag whose String payload is the uuid of a picture that should now show as checked
     * (status 3).
     */
    public static final String EVENT_BUS_TASK_IMAGE_REFRESH = "EVENT_BUS_TASK_IMAGE_REFRESH";

    /**
     * Request code for TaskApplyActivity; a reload happens only when this code comes back together
     * with RESULT_OK.
     */
    private static final int REQ_SCAN = 102;
    // 筛选标签对应的状态：全部、未查看、已查看
    private int mStatusArray[] =new int[]{2,4,3};
    /**
     * Labels in the same order as mStatusArray, so one tag position indexes both arrays.
     */
    private String mStatusTags[];
    private TextView tvCount;
    private SubTaskListBean mSubTaskBean;

    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRecyclerView swipeMenuRecyclerView;
    private SwipeMenuRecyclerLoadMoreView loadmoreView;
    private ImageRecyclerAdapter mAdapter;
    private List<TaskImageBean> mAllData = new ArrayList<>();

    private static final int PAGE_NUM=30;
    /**
     * One-based page index. Load-more increments it before the request, and onGetTaskFail rolls it
     * back.
     */
    private int mPage=1;
    /**
     * Starts at 2, the "all" filter, which matches tag 0 being preselected in the popup.
     */
    private int mStatus = 2;
    /**
     * Total reported by the last response; it is passed on to the detail screen.
     */
    private int mTotal;

    private OnItemClickListener swipeItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            TaskImageBean bean = mAdapter.getItem(position);
            if (bean!=null) {

                // A picture with no URL is never opened; only a toast is shown.
                if (stringEmpty(bean.getPicUrl())) {
                    toastShort(R.string.bbg_pephone_task_image_invalid);
                    return;
                }

                // Checked pictures open the detail screen. Unchecked ones open the apply screen
                // for a result, so the list reloads when it returns OK. Any other status does
                // nothing.
                switch (bean.getHandlerStatus()) {
                    case 3:// 查看
                        Intent it = new Intent(mActivity, TaskDetailActivity.class);
                        it.putExtra("KEY_SUB_TASK_PIC_UUID", bean.getUuid());
                        it.putExtra("KET_SUB_TASK_UUID", mSubTaskBean.getUuid());
                        it.putExtra("KEY_TOTAL", mTotal);
                        // The position is converted to one-based for the detail screen: tapping
                        // the third cell passes 3.
                        it.putExtra("KEY_CURRENT_INDEX", position+1);
                        goTo(it);
                        break;
                    case 4:// 未查看
                        Intent it1 = new Intent(mActivity, TaskApplyActivity.class);
                        it1.putExtra("key_image_path", bean.getPicUrl());
                        it1.putExtra("KEY_PIC_UUID", bean.getUuid());
                        it1.putExtra("KEY_SUB_TASK_UUID", mSubTaskBean.getUuid());

                        goForResult(it1, REQ_SCAN);
                        break;
                    default:break;
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_pephone_taskimages_activity);
        // Registration comes before the null-bean early return, so the unregister in onDestroy
        // always has a matching register.
        EventBus.getDefault().register(this);
        mStatusTags = new String[]{getString(R.string.bbg_pephone_all), getString(R.string.bbg_pephone_status_unchecked), getString(R.string.bbg_pephone_status_checked)};

        // If the extra is missing, an error is shown and no views, listeners or loads are set up.
        mSubTaskBean = getIntent().getParcelableExtra(KEY_SUB_TASK_BEAN);
        if (mSubTaskBean==null) {
            toastError("SubTaskListBean为空");
            return;
        }

        initHeadView(mSubTaskBean.getName());
        tvTitle.setTextSize(16);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.bbg_pephone_selector_bg_filter);
        ivRight.setOnClickListener(onClickListener);
        tvCount = $(R.id.tvCount);

        swipeRefreshLayout = $(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPage=1;
            mPresenter.getTaskPage(mPage, PAGE_NUM, mSubTaskBean.getUuid(),mStatus);
        });

        swipeMenuRecyclerView = $(R.id.swipeMenuRecyclerView);
        swipeMenuRecyclerView.setLayoutManager(new GridLayoutManager(mActivity,4,GridLayoutManager.VERTICAL,false));

        loadmoreView = new SwipeMenuRecyclerLoadMoreView(mActivity);
        swipeMenuRecyclerView.setLoadMoreView(loadmoreView);// 设置加载更多对象
        swipeMenuRecyclerView.addFooterView(loadmoreView);// 添加为Footer。
        // The pre-increment makes the request ask for the next page, for example page 2 after the
        // first load.
        swipeMenuRecyclerView.setLoadMoreListener(() -> mPresenter.getTaskPage(++mPage,PAGE_NUM,mSubTaskBean.getUuid(),mStatus));
        swipeMenuRecyclerView.setOnItemClickListener(swipeItemClickListener);

        mAdapter = new ImageRecyclerAdapter(this);
        swipeMenuRecyclerView.setAdapter(mAdapter);

        // The first load shows the refresh spinner, which onGetTaskSuccess or onGetTaskFail turns
        // off.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getTaskPage(mPage, PAGE_NUM, mSubTaskBean.getUuid(), mStatus);

    }

    @Subscriber(tag = EVENT_BUS_TASK_IMAGE_REFRESH)
    public void onImageRefresh(String uuid) {
        // Only the first item with a matching uuid is set to status 3 and rebound. If the picture
        // is not in the loaded list, nothing happens.
        List<TaskImageBean> tmp = new ArrayList<>(mAdapter.getDataList());
        int index=-1;
        for(int i=0;i<tmp.size();i++) {
            TaskImageBean bean = tmp.get(i);
            if(uuid.equals(bean.getUuid())) {
                index = i;
                bean.setHandlerStatus(3);
                break;
            }
        }

        if (index!=-1) {
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed return from any screen leaves the list unchanged.
        if (resultCode!=Activity.RESULT_OK) {
            return;
        }

        if (requestCode==REQ_SCAN) {
            swipeRefreshLayout.setRefreshing(true);
            mPage=1;
            mPresenter.getTaskPage(mPage, PAGE_NUM, mSubTaskBean.getUuid(), mStatus);
        }

    }

    @Override
    public void onGetTaskSuccess(List<TaskImageBean> data, boolean hasMoreData, int totalCount) {
        // The total is stored even when data is null, though the list and count label then stay as
        // they were; a later page still ends the load-more.
        mTotal = totalCount;
        swipeRefreshLayout.setRefreshing(false);
        if (data ==null) {
            if (mPage > 1) {
                swipeMenuRecyclerView.loadMoreFinish(false, hasMoreData);
            }
            return;
        }
        // Page 1 means an initial load, refresh, filter change or apply result, so the data
        // replaces the adapter contents; later pages are appended.
        if (mPage == 1) {
            mAllData.clear();
            mAllData.addAll(data);
            mAdapter.reset(data);
            // With no further pages, removing the load-more view stops the list from asking for
            // more.
            if (!hasMoreData) {
                swipeMenuRecyclerView.setLoadMoreView(null);// 关闭自动加载功能，去掉loadmore
            } else {
                swipeMenuRecyclerView.setLoadMoreView(loadmoreView);// 先关闭再打开，才能重新计算布局
            }
            // The first argument tells the recycler view whether this page came back empty.
            swipeMenuRecyclerView.loadMoreFinish((data.isEmpty()), hasMoreData);
        } else {
            mAdapter.addAll(data);
            swipeMenuRecyclerView.loadMoreFinish(false, hasMoreData);
        }

        // The label is formatted with the server total and then the number of items now loaded.
        tvCount.setText(getString(R.string.bbg_pephone_picture_count, totalCount, mAdapter.getItemCount()));
    }

    @Override
    public void onGetTaskFail(String error) {
        swipeRefreshLayout.setRefreshing(false);
        // This undoes the load-more pre-increment: if page 3 fails, mPage returns to 2 and the
        // next scroll asks for page 3 again. Page 1 is never lowered.
        if (mPage > 1) {
            mPage--;
        }
        // hasMore is passed as true so the user can trigger load-more again after the error.
        swipeMenuRecyclerView.loadMoreFinish(mAdapter.getItemCount() == 0, true);
        toastError(error);
    }

    @Override
    public void onViewSuccess(int position, String uuid) {
        TaskImageBean bean = mAdapter.getItem(position);
        // Comparing the uuid guards against the list having been reloaded since the request, which
        // could put another picture at this position.
        if (bean!=null && bean.getUuid().equals(uuid)) {
            bean.setHandlerStatus(3);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onViewFail(String error) {

    }

    private PopupWindow popupWindow;
    private TagFlowLayout tagFlowLayout;
    private TagFlowAdapter mTagFlowAdapter;

    private View.OnClickListener onClickListener = view -> {
        if (view == ivRight) {
            // The icon's selected state flips on every click, keeping it in step with the popup
            // showing or being dismissed.
            ivRight.setSelected(!ivRight.isSelected());
            // The popup is built on the first click and reused, so the chosen tag stays selected
            // between openings.
            if (popupWindow == null) {
                View contentView = LayoutInflater.from(mActivity).inflate(R.layout.bbg_pephone_task_image_popup, null);
                contentView.findViewById(R.id.llButton).setVisibility(View.GONE);
                tagFlowLayout = contentView.findViewById(R.id.tagFlowLayout);
                mTagFlowAdapter = new TagFlowAdapter(Arrays.asList(mStatusTags),mActivity);
                tagFlowLayout.setOnTagClickListener((view12, position, parent) -> {
                    Log.i(TAG, "OnTagClick:position=" + position);
                    // Tag positions map through mStatusArray: 0 to 2, 1 to 4, 2 to 3.
                    if (position > -1 && position <= mStatusArray.length) {
                        mStatus = mStatusArray[position];
                    }
                    mPage = 1;
                    swipeRefreshLayout.setRefreshing(true);
                    mPresenter.getTaskPage(mPage, PAGE_NUM, mSubTaskBean.getUuid(), mStatus);
                    // performClick re-enters this listener, which flips the icon back and
                    // dismisses the popup that is showing.
                    ivRight.performClick();
                    return false;
                });

                tagFlowLayout.setAdapter(mTagFlowAdapter);
                // Tag 0 is preselected to match the initial mStatus of 2, and a maximum of one
                // selection makes the tags single-choice.
                mTagFlowAdapter.setSelectedList(new int[]{0});
                tagFlowLayout.setMaxSelectCount(1);
                popupWindow = new AppCompatPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // The popup drops down under the toolbar.
                popupWindow.showAsDropDown(toolBar);
            }
        }
    };

    /**
     * Supplies one inflated label view per filter string for the TagFlowLayout in the popup.
     */
    static class TagFlowAdapter extends TagAdapter<String> {
        private Context mContext;
        TagFlowAdapter(List<String> datas ,Context context) {
            super(datas);
            mContext = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bbg_pephone_task_image_popup_item, parent,false);
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(s);
            return view;
        }

    }
}
