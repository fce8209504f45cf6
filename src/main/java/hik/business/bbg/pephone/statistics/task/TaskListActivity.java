/*
 * Shows a list of statistics tasks supplied by the caller and returns the chosen task's uuid and
 * name as the activity result. Callers start it through the static startActivityForResult, which
 * packs the list and a search type into the intent. onCreate finds the views, wires the clicks,
 * builds the adapter and then loads the list. The search button opens StatisticsSearchActivity,
 * and whatever that activity returns with RESULT_OK is passed straight back to this activity's
 * caller.
 */
package hik.business.bbg.pephone.statistics.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.commonlib.base.BaseActivity;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.statistics.search.StatisticsSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends BaseActivity implements View.OnClickListener,
        RecyclerAdapter.OnItemClickListener<StatisticsTaskBean> {

    private ImageView btnFinish;
    private LinearLayout btnSearch;
    private RecyclerView mListView;

    private TaskListAdapter mAdapter;

    /**
     * Search type forwarded to StatisticsSearchActivity; it defaults to 1 when the intent carries
     * none.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_pephone_task_list_activity);
        setTransparentStatusbar(findViewById(R.id.topView),
                getResources().getColor(PatrolConstants.COLOR_TITLE_BAR));

        btnFinish = (ImageView) findViewById(R.id.btn_finish);
        btnSearch = (LinearLayout) findViewById(R.id.search_container);
        mListView = (RecyclerView) findViewById(R.id.task_list);

        initEvent();
        // initList must run before initIntent, because it creates the adapter that initIntent
        // fills.
        initList();
        initIntent();
    }

    private void initEvent() {
        btnFinish.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(linearLayoutManager);
        mListView.setHasFixedSize(true);
        mAdapter = new TaskListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        type = getIntent().getIntExtra("intent_search_type", 1);
    }

    private void initIntent() {
        // The list arrives as a Serializable extra written by startActivityForResult below, and
        // the cast is unchecked.
        List<StatisticsTaskBean> beanList = (List<StatisticsTaskBean>) getIntent().getSerializableExtra("intent_task_list");
        mAdapter.setData(beanList);
    }

    @Override
    public void onClick(View view) {
        if (view == btnFinish) {
            finish();
        } else if (view == btnSearch) {
            //进入到搜索页面
            StatisticsSearchActivity.startActivityForResult(this, 520, type);
        }
    }

    @Override
    public void onItemClick(View itemView, int position, StatisticsTaskBean item, int viewType) {
        Intent intent = new Intent();
        // The result carries the extras intent_task_id and intent_task_name, after which this
        // screen closes.
        intent.putExtra("intent_task_id", item.getUuid());
        intent.putExtra("intent_task_name", item.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // 520 matches the request code used when opening the search page. Its result
                // intent is returned as-is and this activity also finishes, so both screens close
                // in one step; a cancelled search or one without data leaves this list open.
                case 520:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
            }
        }
    }

    public static void startActivityForResult(int requestCode, Fragment f, ArrayList<StatisticsTaskBean> taskBeans, int type) {
        Intent intent = new Intent();
        intent.setClass(f.getContext(), TaskListActivity.class);
        // An ArrayList is needed here because it is Serializable, which lets the whole list travel
        // in the intent.
        intent.putExtra("intent_task_list", taskBeans);
        intent.putExtra("intent_search_type", type);
        f.startActivityForResult(intent, requestCode);
    }
}
