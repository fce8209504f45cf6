/*
 * Lists the entities of a video task passed in the intent, with a letter sidebar for jumping
 * through the list and a search panel that filters the same entities. onCreate reads the task
 * bean, builds EntityAdapter over the task's sub-task list, and wires up the sidebar; touching the
 * sidebar moves a floating letter popup beside it. The first tap on the search bar builds a
 * SearchDisplayFragment holding a VideoTaskEntitySearchResultFragment. That fragment shares the
 * same entity list and task, and it slides in over the root view.
 */
package hik.business.bbg.pephone.videotask.entitylist;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskEntityListBean;
import hik.business.bbg.pephone.bean.VideoTaskListBean;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.ZzLetterSideBar;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.interf.OnLetterTouchListener;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.widget.ZzRecyclerView;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.search.SearchDisplayFragment;
import hik.business.bbg.pephone.search.SimpleSearchHistoryImpl;

import java.util.ArrayList;

/**
 * 描述：选择实体
 */
public class VideoTaskEntityListActivity extends MVPBaseActivity<EntityListContract.View, EntityListPresenter>
        implements EntityListContract.View {

    /**
     * Intent extra key under which callers must put the parcelable VideoTaskListBean. Without it,
     * the activity shows an error toast and stops setting up the screen.
     */
    public static final String KEY_TASK_BEAN = "KEY_TASK_BEAN";

    private VideoTaskListBean mTask;//任务bean

    private EntityAdapter mAdapter;

    private ArrayList<VideoTaskEntityListBean> mEntityList;

    private View popView;
    private ZzLetterSideBar sidebar;
    private View viewSearch;
    private SearchDisplayFragment mSearchDisplayFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_videotask_entity_list_act);
        mTask = getIntent().getParcelableExtra(KEY_TASK_BEAN);
        if (mTask == null) {
            toastError("任务为空");
            return;
        }
        // A task without sub-tasks falls back to an empty list, so the adapter and the search
        // always receive a non-null list.
        mEntityList = mTask.getSubTaskList();
        if (mEntityList == null) {
            mEntityList = new ArrayList<>();
        }

        initHeadView(getString(R.string.pephone_videotask_select_entity));

        //搜索
        viewSearch = $(R.id.viewSearch);
        viewSearch.setOnClickListener(onClickListener);
        ((TextView) $(R.id.tvSearch)).setText(getString(R.string.pephone_replaceable_search_entity, PephoneGlobalConfig.REPLACEABLE_ENTITY));

        //巡检实体
        ZzRecyclerView recyclerView = $(R.id.recyclerView);
        mAdapter = new EntityAdapter(this, mEntityList, mTask);
        recyclerView.setAdapter(mAdapter);

        popView = findViewById(R.id.pop_view);
        sidebar = findViewById(R.id.sidebar);
        sidebar.setLetterTouchListener(recyclerView, mAdapter, null, new OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String character, int i) {
                // Places the popup to the left of the sidebar, leaving a 20 dp gap between the
                // popup's right edge and the sidebar.
                float characterX = sidebar.getX() - popView.getWidth() - SizeUtils.dp2px(20);
                // The sidebar height is split into 27 equal slots and the popup is centred on slot
                // i. For example, with a 540 px sidebar, i = 3 and 56 dp = 112 px, each slot is 20
                // px tall. Then y = sidebarY + 60 - (112 - 20) / 2 = sidebarY + 14, and the
                // popup's centre at 14 + 56 = 70 falls in the middle of the slot.
                float characterY = sidebar.getY() + sidebar.getHeight() * i / 27.f - (SizeUtils.dp2px(56) - sidebar.getHeight() / 27.f) / 2;//56dp是选中字母背景的高度，手指所按处的选中字母的背景的中心应该与手指触摸点大致在同一高度
                popView.setVisibility(View.VISIBLE);
                ((TextView) popView.findViewById(R.id.select_item)).setText(character);
                popView.setX(characterX);
                popView.setY(characterY);
            }

            @Override
            public void onActionUp() {
                popView.setVisibility(View.GONE);
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (v == viewSearch) {
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                // The search fragment is created and added to the root only on the first tap.
                // Later taps just show the existing fragment, which keeps its search history key
                // and result fragment.
                if (mSearchDisplayFragment == null) {
                    mSearchDisplayFragment = new SearchDisplayFragment();
                    mSearchDisplayFragment.setSearchHistoryInterface(new SimpleSearchHistoryImpl("VideoTaskEntity"));
                    VideoTaskEntitySearchResultFragment simpleResultFragment = new VideoTaskEntitySearchResultFragment();
                    simpleResultFragment.setSourceList(mEntityList);
                    simpleResultFragment.setTaskBean(mTask);
                    mSearchDisplayFragment.setSearchResultFragment(simpleResultFragment);
                    trans.add(R.id.root, mSearchDisplayFragment);
                }
                trans.setCustomAnimations(R.anim.pephone_in_from_bottom_to_top, 0)
                        .show(mSearchDisplayFragment)
                        .commit();
            }
        }
    };
}
