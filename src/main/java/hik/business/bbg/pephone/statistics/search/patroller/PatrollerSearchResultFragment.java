/*
 * Shows the patrollers of one task in a pull-to-refresh list with a side letter index, and reports
 * the patroller the user picks. initView reads the task id stored by newInstance, wires up the
 * list, side bar and refresh layout, and triggers the first load. Both that first load and
 * onRefresh go through startSearch. On success, setFirstSpell assigns first letters, sorts the
 * list and builds the index before the adapter receives it, so the side bar and indexMap describe
 * the same order the rows show. Touching a letter scrolls to that group, and tapping a row passes
 * a label and uuid to OnPatrollerSelectListener.
 */
package hik.business.bbg.pephone.statistics.search.patroller;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.BaseResponse;
import hik.business.bbg.pephone.bean.SearchPatrollerBean;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.commonlib.network.BaseCallBack;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.utils.chinese2spell.Chinese2Spell;
import hik.business.bbg.pephone.utils.chinese2spell.NamePinyinComparator;
import hik.business.bbg.pephone.utils.chinese2spell.PinyinComparator;
import hik.business.bbg.pephone.widget.EmptyRecyclerView;
import hik.business.bbg.pephone.widget.SideABCBar;
import hik.common.bbg.patrolitems.KeyboardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PatrollerSearchResultFragment extends BaseFragment
    implements RecyclerAdapter.OnItemClickListener<SearchPatrollerBean>, SideABCBar.OnchangeString,
    SwipeRefreshLayout.OnRefreshListener {

    PatrollerResultListAdapter mAdapter;
    EmptyRecyclerView mResultList;
    SwipeRefreshLayout refreshLayout;
    private TextView tvSide;
    private SideABCBar sideView;
    /**
     * First-letter groups in the order they first appear in the sorted list. The list is rebuilt
     * on every successful load.
     */
    private List<String> indexList;
    /**
     * Maps each group letter to the list position of that group's first row. getChangeString reads
     * it to scroll.
     */
    private Map<String, Integer> indexMap;
    private OnPatrollerSelectListener selectListener;
    private String taskId;
    private View emptyView;

    public static PatrollerSearchResultFragment newInstance(String taskId) {
        PatrollerSearchResultFragment patrollerSearchResultFragment =
                new PatrollerSearchResultFragment();
        Bundle arg = new Bundle();
        // This key must match the one initView reads, and initView dereferences the arguments, so
        // instances must be created through this factory.
        arg.putString("intent_task_id", taskId);
        patrollerSearchResultFragment.setArguments(arg);
        return patrollerSearchResultFragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_patroller_search_result_fragment;
    }

    @Override
    protected void initView(View rootView) {
        mResultList = rootView.findViewById(R.id.result_list);
        sideView = rootView.findViewById(R.id.list_side);
        tvSide = rootView.findViewById(R.id.side_text);
        emptyView = rootView.findViewById(R.id.empty_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);

        Bundle arguments = getArguments();
        taskId = arguments.getString("intent_task_id");
        initList();
        initEvent();

        // Posting defers the spinner until after initView returns. The further 150 ms delay lets
        // the spinner appear before onRefresh starts the request.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {

                refreshLayout.setRefreshing(true);

                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        onRefresh();
                    }
                }, 150);
            }
        });


    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mResultList.setLayoutManager(layoutManager);
        mResultList.setEmptyView(emptyView, 0);
        mAdapter = new PatrollerResultListAdapter(mActivity);
        mAdapter.setNotifyOnChange(true);
        mAdapter.setOnItemClickListener(this);
        mResultList.setAdapter(mAdapter);

    }

    public void setSelectListener(OnPatrollerSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private void initEvent() {
        // The side bar reports touched letters through getChangeString and is given tvSide to
        // display.
        sideView.setOnChangeLis(this);
        sideView.setTextView(tvSide);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * 计算首字母并排序，生成侧边字母索引
     */
    final void setFirstSpell(List<SearchPatrollerBean> list) {
        indexList = new ArrayList<>();
        indexMap = new HashMap<>();

        for (SearchPatrollerBean bean : list) {
            String pinyin;
            // A bean without stored pinyin takes its group letter from the first letter of its
            // name, with digits falling into the "#" group. Its pinyin is then filled in from the
            // name's head characters.
            if (TextUtils.isEmpty(bean.getPinyin())) {
                pinyin = Chinese2Spell.getPinYinFirstLetter(bean.getName());
                pinyin = Character.isDigit(pinyin.charAt(0)) ? "#" : pinyin;
                // The fixed entry compared here gets its own pinyin and group label, so it is
                // never mixed into a letter group.
                if (StringUtils.equals(bean.getName(), "全部")) {
                    bean.setPinyin("全");

                } else {
                    bean.setPinyin(Chinese2Spell.getPinYinHeadChar(bean.getName()));

                }
            } else {
                // A stored pinyin supplies the group letter directly: its first character
                // upper-cased, or "#" for a digit. For example, "zhang" gives "Z" and "3abc" gives
                // "#".
                pinyin = bean.getPinyin().substring(0, 1).toUpperCase();
                pinyin = Character.isDigit(pinyin.charAt(0)) ? "#" : pinyin;
            }
            if (StringUtils.equals(bean.getName(), "全部")) {
                bean.setFirstName("全");

            } else {
                bean.setFirstName(pinyin);

            }
        }
        // Collections.sort is stable, so the second sort keeps the pinyin order among beans that
        // the name comparator treats as equal.
        Collections.sort(list, new PinyinComparator());//先按拼音排序
        Collections.sort(list, new NamePinyinComparator());//把全部放置在首项


        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            // Only the first bean of each letter gets showHead set to true. Any later bean with a
            // letter already seen is marked as a continuation of that group.
            if (indexList.contains(list.get(i).getFirstName())) {
                list.get(i).setShowHead(false);
            } else {
                indexList.add(list.get(i).getFirstName());
                list.get(i).setShowHead(true);
            }
            // Worked example: sorted first names A, A, B give heads at positions 0 and 2, an index
            // of [A, B] and an indexMap of {A=0, B=2}.
            if (list.get(i).isShowHead()) {
                strings.add(list.get(i).getFirstName());
                indexMap.put(list.get(i).getFirstName(), i);
            }
        }

        // The side bar receives the letters in list order, so it only offers groups that actually
        // have rows.
        String[] index = new String[strings.size()];
        index = strings.toArray(index);
        sideView.setIndex(index);
    }

    @Override
    public void setTextShow(boolean Show) {
    }

    @Override
    public void onItemClick(View view, int position, SearchPatrollerBean data, int viewType) {
        if (selectListener != null) {
            String userName;
            // The row at position 0 reports a fixed label instead of its own name, but still
            // passes that row's uuid.
            if (position == 0) {
                userName = "全部巡查员";
            } else {
                userName = data.getName();
            }
            String userId = data.getUuid();
            selectListener.onSelectPatroller(userName, userId);
        }
    }

    public void startSearch() {
        HiServiceManager.getInstance().getPesRetrofit("pes", pesRetrofit -> {
            if (pesRetrofit != null) {
                pesRetrofit.create(PesApi.class).searchVideoTaskPatList(taskId, "")
                    .enqueue(new BaseCallBack<SearchPatrollerBean>() {
                        @Override
                        public void onSuccess(
                            Call<BaseResponse<List<SearchPatrollerBean>>> call,
                            Response<BaseResponse<List<SearchPatrollerBean>>> response) {
                            // The spinner is stopped on every outcome: success, failure and a
                            // missing Retrofit instance.
                            refreshLayout.setRefreshing(false);
                            List<SearchPatrollerBean> data = response.body().getData();
                            // setFirstSpell must run before addItems so the rows are already
                            // sorted and marked when the adapter binds them.
                            setFirstSpell(data);
                            mAdapter.addItems(data);
                        }

                        @Override
                        public void onFailure(
                            Call<BaseResponse<List<SearchPatrollerBean>>> call,
                            Throwable t) {
                            super.onFailure(call, t);
                            refreshLayout.setRefreshing(false);
                            // On failure, the side bar and indexMap keep whatever the previous
                            // successful load built.
                            mAdapter.addItems(null);
                        }
                    });
            } else {
                mResultList.setStartCheck(true);
                toastError(getContext().getString(R.string.bbg_pephone_http_init_fail));
                closeKeyboard();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    public void closeKeyboard() {
        if (mResultList != null) {
            // The null check covers calls made before initView has found the list.
            KeyboardUtil.hideKeyboard(mResultList);
        }
    }

    @Override
    public void getChangeString(String string) {
        // Every group is scrolled to its own first row, so a group starting at 5 scrolls to 5.
        mResultList
            .scrollToPosition(indexMap.get(string));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The index structures are released on destroy. The next setFirstSpell call builds fresh
        // ones.
        indexList = null;
        indexMap = null;
    }

    @Override
    public void onRefresh() {
        startSearch();
    }


    /**
     * Receives the label to show and the uuid of the chosen patroller. For the first row, the
     * label is the fixed text set in onItemClick.
     */
    public interface OnPatrollerSelectListener {
        void onSelectPatroller(String patroller, String patrollerId);
    }
}
