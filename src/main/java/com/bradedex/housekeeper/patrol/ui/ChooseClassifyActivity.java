/*
 * Lets the user pick classification labels from a two-level list, either a single label or
 * several, and hands the choice back to the screen that opened it. Intent extras read at start set
 * the mode, the preselected ids and which screen is calling. The presenter loads or searches the
 * primary list, and a tap in the left list sets the index whose children showSecondClassify puts
 * in the right list. In multi mode mSelectList (ids) and mSelectLabels (beans) change together,
 * and for the patrol point caller each change asks FilterNumPresenter for a match count shown on
 * the confirm bar, whose tap returns the selection and finishes.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.patrol.adapter.ClassifyDetailAdapter;
import com.bradedex.housekeeper.patrol.adapter.PrimaryClassifyAdapter;
import com.bradedex.housekeeper.patrol.bean.ClassifyBean;
import com.bradedex.housekeeper.patrol.bean.LabelBean;
import com.bradedex.housekeeper.patrol.constract.ClassifyContract;
import com.bradedex.housekeeper.patrol.constract.FilterNumContract;
import com.bradedex.housekeeper.patrol.presenter.ClassifyPresenter;
import com.bradedex.housekeeper.patrol.presenter.FilterNumPresenter;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.saas.patrol.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.KeyBoardUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ChooseClassifyActivity extends BaseActivity<ClassifyContract.View, ClassifyPresenter> implements ClassifyContract.View, FilterNumContract.View {

    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_classify_title)
    RecyclerView rvClassifyTitle;
    @BindView(R.id.rv_classify_content)
    RecyclerView rvClassifyContent;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.iv_cancel_search)
    ImageView ivCancelSearch;
    @BindView(R.id.content_loading)
    LoadingLayout contentLoading;
    private String mSearchContent;//搜索内容
    private PrimaryClassifyAdapter mClassifyTitleAdapter;
    private ClassifyDetailAdapter mClassifyDetailAdapter;
    private List<ClassifyBean> mClassifys;
    /**
     * Index into mClassifys of the primary entry whose children are shown; a tap in the title list
     * sets it, and each non-empty search result resets it to 0.
     */
    private int mLastCheckIndex = 0;
    /**
     * True after a search, so that clearing the search box reloads the full list only when a
     * search actually replaced it.
     */
    private boolean mIsSearched = false;
    /**
     * Ids checked in multi mode, seeded from the comma-separated point_type_id extra and returned
     * as select_classify_list.
     */
    private ArrayList<String> mSelectList = new ArrayList<>();
    /**
     * Holds one bean per id in mSelectList, in the same order; on the update-point path it is
     * first filled from the select_label_list extra.
     */
    private List<LabelBean> mSelectLabels = new ArrayList<>();//选中的label
    /**
     * Single-mode pick, set back to null when the current label is unchecked; returned as
     * label_info.
     */
    private LabelBean mSelectLabel;
    private String mSelectMode;//单选还是多选
    private String mSelectedTypeId;//选中的分类id
    private String mSelectLevelIds;//选中的重要程度
    private FilterNumPresenter mFilterNumPresenter;
    private String mFromActivity;//从哪个页面跳转过来的


    @Override
    public ClassifyPresenter initPresenter() {
        // A second presenter for the match count is built next to the one returned here; onDestroy
        // detaches it.
        mFilterNumPresenter = new FilterNumPresenter(this,this);
        return new ClassifyPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_classify;
    }

    @Override
    protected void initView() {
        setTitle("选择分类");
        showBackwardViewIco(R.drawable.back_image);
        // initValue has to run before initDetailAdapter, which reads mSelectMode, mSelectedTypeId
        // and mSelectList to preset the checks.
        initValue();
        loadingLayout.setEmptyPageButton(View.GONE);
        loadingLayout.setEmptyText("这里没有数据，请查看其他分类吧");
        contentLoading.setEmptyPageButton(View.GONE);
        // Hides the count/confirm bar while the soft keyboard is open.
        KeyboardStateObserver observer = new KeyboardStateObserver(this);
        observer.setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                tvFilter.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                // The bar comes back 100 ms after the keyboard hides rather than at once.
                tvFilter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvFilter.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
        initData();
        initTitleAdapter();
        initDetailAdapter();
        initListener();

    }

    private void initValue() {
        mSelectMode = getIntent().getStringExtra("select_mode");
        mSelectedTypeId = getIntent().getStringExtra("point_type_id");
        mSelectLevelIds = getIntent().getStringExtra("point_level_id_list");
        mFromActivity = getIntent().getStringExtra("from_activity");
        // Only the update-point caller passes its existing label beans; the Serializable extra is
        // cast to a collection of LabelBean.
        if (isUpdatePointPage()) {
            mSelectLabels.clear();
            mSelectLabels.addAll((Collection<LabelBean>) getIntent().getSerializableExtra("select_label_list"));
        }
        // For example "12,15" puts ids "12" and "15" in mSelectList; in single mode the same raw
        // string is also given to the adapter as the last checked id.
        if (mSelectedTypeId != null){
            stringToList(mSelectedTypeId);
        }
    }

    private boolean isPatrolListPage() {
        return "PatrolPointActivity".equals(mFromActivity) || "PatrolHistoryActivity".equals(mFromActivity);
    }

    private boolean isPatrolPointPage() {
        return "PatrolPointActivity".equals(mFromActivity);
    }

    private boolean isUpdatePointPage() {
        return "UpdatePointActivity".equals(mFromActivity);
    }

    private void initData() {
        // contentLoading gets status 4 before every load; the success callbacks later set 0, and
        // the empty cases set 1.
        contentLoading.setStatus(4);
        presenter.getClassifyList();
    }

    private void initListener() {
        editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cancel icon is shown only while the box holds text.
                if (s.length() > 0) {
                    ivCancelSearch.setVisibility(View.VISIBLE);
                } else {
                    ivCancelSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化title列表
     */
    private void initTitleAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mClassifyTitleAdapter = new PrimaryClassifyAdapter(this);
        // Tapping a primary entry stores its position and redraws the right list from that entry's
        // children.
        mClassifyTitleAdapter.setSelectListener((label, position) -> {
            mLastCheckIndex = position;
            showSecondClassify();
        });
        rvClassifyTitle.setLayoutManager(layoutManager);
        rvClassifyTitle.setAdapter(mClassifyTitleAdapter);
    }

    /**
     * 初始化二级分类列表
     */
    private void initDetailAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mClassifyDetailAdapter = new ClassifyDetailAdapter(this);
        // Single mode presets only one id, while multi mode passes the whole mSelectList to the
        // adapter, and only when it is non-empty.
        if ("single_mode".equals(mSelectMode)) {
            mClassifyDetailAdapter.setIsSingle(true);
            if (mSelectedTypeId != null) {
                mClassifyDetailAdapter.setLastCheckLabelId(mSelectedTypeId);
            }
        } else {
            if (mSelectList.size() > 0) {
                mClassifyDetailAdapter.setSelectIds(mSelectList);
            }
        }

        mClassifyDetailAdapter.setSelectListener(new ClassifyDetailAdapter.LabelSelectListener() {
            @Override
            public void labelMultiSelect(String id, String title, int isAppoint, boolean isCheck) {
                LabelBean labelBean = new LabelBean();
                labelBean.setId(id);
                labelBean.setTitle(title);
                labelBean.setIsAppoint(isAppoint);
                if (isCheck) {
                    mSelectList.add(id);
                    mSelectLabels.add(labelBean);
                } else {
                    mSelectList.remove(id);
                    int index = getIndexById(id);
                    if (index != -1) {
                        mSelectLabels.remove(index);
                    }
                }
                // Only the patrol point caller refreshes the count. It sends the ids joined by
                // commas together with the incoming level ids, and the reply arrives in
                // getFilterNum or getFilterNumError.
                if (isPatrolPointPage()){
                    mFilterNumPresenter.getFilterNum(listToStringWithComma(mSelectList),mSelectLevelIds);
                }
            }

            @Override
            public void labelSingleSelect(LabelBean labelBean, boolean isCheck) {
                if (isCheck) {
                    mSelectLabel = labelBean;
                } else {
                    mSelectLabel = null;
                }
            }
        });
        rvClassifyContent.setLayoutManager(layoutManager);
        rvClassifyContent.setAdapter(mClassifyDetailAdapter);
    }

    /**
     * 通过id获取选中的label的下标，没有则返回-1
     */
    private int getIndexById(String id) {
        // Linear scan that returns the first bean whose id matches.
        for (int i = 0; i < mSelectLabels.size(); i++) {
            if (id.equals(mSelectLabels.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @OnClick({R.id.tv_search, R.id.tv_filter, R.id.iv_cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                doSearch();
                break;
            case R.id.iv_cancel_search:
                mSearchContent = "";
                KeyBoardUtils.closeKeybord(editMessage, this);
                editMessage.setText("");
                editMessage.clearFocus();
                // The full list is fetched again only if a search replaced it; otherwise clearing
                // the box leaves the lists as they are.
                if (mIsSearched) {
                    initData();
                    mIsSearched = false;
                }

                break;
            case R.id.tv_filter:
                // Single mode returns one bean under label_info, which is null if nothing is
                // checked. Multi mode returns the id list, plus the bean list for the update-point
                // caller.
                Intent intent = new Intent();
                if ("single_mode".equals(mSelectMode)) {
                    intent.putExtra("label_info", mSelectLabel);
                } else {
                    intent.putStringArrayListExtra("select_classify_list", mSelectList);
                    if (isUpdatePointPage()) {
                        intent.putExtra("select_label_list", (Serializable) mSelectLabels);
                    }
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The search key on the keyboard acts like the search button.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            doSearch();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doSearch() {
        // The text is sent as typed, empty included; trimming and validation are left to the
        // presenter.
        mSearchContent = editMessage.getText().toString();
        contentLoading.setStatus(4);
        mIsSearched = true;
        KeyBoardUtils.closeKeybord(editMessage, this);
        presenter.searchClassifyList(mSearchContent);
    }

    @Override
    public void getClassifyListSuccess(List<ClassifyBean> classifyBeans) {
        // mLastCheckIndex keeps its previous value here, so after a reload the same primary
        // position is shown again.
        mClassifys = classifyBeans;
        contentLoading.setStatus(0);
        loadingLayout.setStatus(0);
        mClassifyTitleAdapter.setPrimaryClassify(classifyBeans);
        showSecondClassify();
    }

    @Override
    public void searchClassifyListSuccess(List<ClassifyBean> classifyBeans) {
        // On an empty result mClassifys becomes null, so showSecondClassify marks both panes
        // empty, while the title adapter keeps its previous entries.
        if (ListUtils.isEmpty(classifyBeans)) {
            contentLoading.setStatus(1);
            contentLoading.setEmptyText("搜索结果为空");
            mClassifys = null;
        } else {
            loadingLayout.setStatus(0);
            contentLoading.setStatus(0);
            mClassifys = classifyBeans;
            mLastCheckIndex = 0;
            mClassifyTitleAdapter.setPrimaryClassify(classifyBeans);
        }

        showSecondClassify();
    }

    private void showSecondClassify() {
        // With no primary entries both panes show the empty state. With an entry that has no
        // children only the right pane does, and the detail adapter keeps its old content.
        if (mClassifys == null || mClassifys.size() == 0) {
            loadingLayout.setStatus(1);
            contentLoading.setStatus(1);
            return;
        }
        List<ClassifyBean> labelBeanList = mClassifys.get(mLastCheckIndex).getChildrenNodes();
        if (ListUtils.isEmpty(labelBeanList)) {
            loadingLayout.setStatus(1);
        } else {
            loadingLayout.setStatus(0);
            mClassifyDetailAdapter.setPrimaryClassify(labelBeanList);
        }

    }

    @Override
    public void getClassifyListError(String errorInfo) {
        loadingLayout.setStatus(1);
        contentLoading.setStatus(1);
        ToastUtil.toast(this, errorInfo);
    }

    @Override
    public void getFilterNum(Integer filterNum) {
        // A count of 7 gives "共 7 个点位符合条件"; on error the bar falls back to the plain confirm text.
        tvFilter.setText(String.format("共 %s 个点位符合条件", filterNum + ""));
    }

    @Override
    public void getFilterNumError(String msg) {
        tvFilter.setText("确认");
    }

    /**
     * 将列表转换成以逗号分割的字符串
     */
    private String listToStringWithComma(List<String> list) {
        // For example ["3","8"] gives "3,8"; a null or empty list gives an empty string.
        StringBuilder result = new StringBuilder();
        if (list == null){
            return result.toString();
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            result.append(list.get(i));
            if (i != size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }


    /**
     * 将以逗号分割的字符串拆分后加入选中列表
     */
    private void stringToList(String str) {
        // Null or empty input leaves mSelectList unchanged; "5," adds only "5" because
        // String.split drops trailing empty strings.
        if (TextUtils.isEmpty(str)) {
            return ;
        }
        String[] split = str.split(",");
        mSelectList.addAll(Arrays.asList(split));
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy.
        if (mFilterNumPresenter != null){
            mFilterNumPresenter.onDetach();
        }
        super.onDestroy();
    }
}
