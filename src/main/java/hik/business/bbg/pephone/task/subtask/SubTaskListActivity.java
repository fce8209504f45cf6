/*
 * Lists the sub-tasks passed in by the launching intent and keeps their progress current while the
 * screen is open. The list, title and subtitle come from intent extras in onCreate, and tapping a
 * row opens TaskImagesActivity with that row's bean. A task id posted on the event bus under the
 * refresh tag makes the presenter fetch that task's percent. The presenter's success callback then
 * passes the result to the adapter, so only the matching row is redrawn. Registration in onCreate
 * is paired with unregistration in onDestroy.
 */
package hik.business.bbg.pephone.task.subtask;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.gxlog.GLog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.SubTaskListBean;
import hik.business.bbg.pephone.commonlib.base.SubTitleBar;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.task.taskimages.TaskImagesActivity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SubTaskListActivity extends MVPBaseActivity<SubTaskListContract.View, SubTaskListPresenter> implements SubTaskListContract
        .View {
    /**
     * Tag under which a task id is posted on the event bus to trigger a progress refresh on this
     * screen.
     */
    public static final String EVENT_BUS_SUB_TASK_REFRESH = "EVENT_BUS_SUB_TASK_REFRESH";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_SUB_TITLE = "key_sub_title";
    public static final String KEY_SUB_LIST = "key_sub_list";
    private SubTaskAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_pephone_sub_task_list_activity);
        setTransparentStatusbar($(R.id.toolBar), ContextCompat.getColor(this, PatrolConstants.COLOR_TITLE_BAR));
        EventBus.getDefault().register(this);
        String title = getIntent().getStringExtra(KEY_TITLE);
        String subTitle = getIntent().getStringExtra(KEY_SUB_TITLE);
        ArrayList<SubTaskListBean> dataList = getIntent().getParcelableArrayListExtra(KEY_SUB_LIST);
        // A missing extra is treated as an empty list. The empty image and text below then show,
        // and the adapter starts with no rows.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        findViewById(R.id.ivEmpty).setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvEmpty).setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        SubTitleBar subTitleBar = new SubTitleBar();
        subTitleBar.init(this, title, subTitle);
        subTitleBar.tvTitle.setTypeface(subTitleBar.tvTitle.getTypeface(), Typeface.BOLD);
        subTitleBar.tvSubTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        SwipeRecyclerView recyclerView = (SwipeRecyclerView) $(R.id.swipeMenuRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The listener reads mAdapter only when a row is tapped, which can only happen after the
        // adapter is assigned and attached a few lines below.
        recyclerView.setOnItemClickListener((itemView, position) -> {
            SubTaskListBean subTaskListBean = mAdapter.getItem(position);
            Intent intent = new Intent(mActivity, TaskImagesActivity.class);
            intent.putExtra("KEY_SUB_TASK_BEAN", subTaskListBean);
            startActivity(intent);
        });
        mAdapter = new SubTaskAdapter(this);
        mAdapter.addAll(dataList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = EVENT_BUS_SUB_TASK_REFRESH)
    public void onImageRefresh(String taskId) {
        mPresenter.getSubTaskPercent(taskId);
    }

    @Override
    public void onGetPercentSuccess(String taskId, int percent, int status) {
        GLog.i(TAG, "onGetPercentSuccess: " + taskId + "," + percent + "," + status);
        // Guards against a result arriving before the adapter has been created.
        if (mAdapter != null) {
            mAdapter.update(taskId, percent, status);
        }
    }

    @Override
    public void onGetPercentFail(String s) {
        toastError(s);
    }
}
