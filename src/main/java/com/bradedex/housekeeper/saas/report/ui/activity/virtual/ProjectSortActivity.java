/*
 * Shows a searchable list of organizations so the user can pick a project. initView loads the user
 * record and then initData wires the side bar and list clicks and requests every organization
 * through the presenter; the search button repeats that request with a name filter. The presenter
 * answers through onAllOrg, which replaces the list adapter. Touching a side bar letter scrolls
 * the list, and clicking an item stores it in a static field of
 * com.bradedex.housekeeper.utils.CommonlyUtils and closes the screen.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.virtual;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PageInfo;
import com.bradedex.housekeeper.saas.report.bean.AllOrgBean;
import com.bradedex.housekeeper.saas.report.presenter.ProjectSortPresent;
import com.bradedex.housekeeper.saas.report.view.IProjectSortView;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.sortlist.CharacterParser;
import www.jinke.com.library.utils.sortlist.PinyinComparator;
import www.jinke.com.library.utils.sortlist.SideBar;
import www.jinke.com.library.utils.sortlist.SortModel;

public class ProjectSortActivity extends BaseActivity<IProjectSortView, ProjectSortPresent>
        implements IProjectSortView, SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {
    @BindView(R.id.ed_search_input)
    EditText ed_search_input;
    @BindView(R.id.tx_search_btn)
    TextView tx_search_btn;
    @BindView(R.id.dialog)
    TextView  dialog;
    @BindView(R.id.sortlist)
    ListView  sortListView;
    @BindView(R.id.sidrbar)
    SideBar   sideBar;
    private List<SortModel> SourceDateList;
    //汉字转换成拼音的类
    private CharacterParser characterParser;
    //根据拼音来排列ListView里面的数据类
    private PinyinComparator pinyinComparator;
    private SortAdapter      adapter;
    UserInfo         userInfo;
    private Map<String, String> callRecords;

    @Override
    public ProjectSortPresent initPresenter() {
        return new ProjectSortPresent(this);
    }

    @Override
    protected void initView() {
        setTitle("选择项目");
        showBackwardViewIco(R.mipmap.back_image);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sortListView = (ListView) findViewById(R.id.sortlist);
        // The user record must be loaded before initData, because the first getMap call reads the
        // user id and session id from it.
        userInfo = CommonlyUtils.getUserInfo(this);
        initData();
        tx_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed, so whitespace-only input counts as empty and
                // shows a toast instead of sending a request.
                String input = ed_search_input.getText().toString()
                        .trim();
                if (StringUtils.isEmpty(input)) {
                    ToastUtils.showShort("输入不能为空!");
                    return;
                }
                getMap(input);
            }
        });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_project_sort;
    }


    private void initData() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(this); //设置右侧触摸监听
        sortListView.setOnItemClickListener(this);//ListView的点击事件
        // An empty string leaves out the name parameter, so the first load asks for all
        // organizations with no filter.
        getMap("");
    }

    //网络数据填充
    public void getMap(String input) {
        // A TreeMap keeps the request parameters ordered by key name before they are handed to the
        // presenter.
        SortedMap<String, String> callRecords = new TreeMap<>();
        // Only page 1 is ever requested, and pageInfo sets its size to 1000.
        callRecords.put("pageInfo", pageInfo(1));
        callRecords.put("userId", userInfo.getUserId());
        callRecords.put("sessionId", userInfo.getSessionid());
        callRecords.put("thirdParty", "0");
        // The name filter is added only for non-empty input, so a search and the initial load
        // differ only by this key.
        if (!StringUtils.isEmpty(input)) {
            callRecords.put("name", input);
        }
        presenter.getAllOrg(callRecords);
    }
/**
     * 分页信息
     */
    public static String pageInfo(int currpage) {
        // Builds a PageInfo for the given page, with ascending order and a page size of 1000, and
        // serializes it to a JSON string with Gson so it fits into the string-valued parameter
        // map.
        PageInfo pageInfo = new PageInfo();
        pageInfo.setCurrentPage(currpage);
        pageInfo.setOrder("asc");
        pageInfo.setPageSize(1000);
        return new Gson().toJson(pageInfo);
    }

    @Override
    public void onAllOrg(AllOrgBean orgs) {
        // Every response builds a new adapter, so a search result replaces the list rather than
        // adding to it.
        adapter = new SortAdapter(this,orgs.getListObj());
        sortListView.setAdapter(adapter);
    }

    @Override
    public void showProgressDialog() {
        showDialog();
    }

    @Override
    public void hintDialog() {
        dimissDialog();
    }

    @Override
    public void onTouchingLetterChanged(String s) { //该字母首次出现的位置
        // Before the first response arrives there is no adapter, and letter touches are ignored.
        if (adapter == null) {
            return;
        }
        // Only the first character of the touched letter is used; a position of -1 is treated as
        // no match and leaves the list where it is.
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            sortListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // No result intent is set; the chosen item is left in a static field, where code outside
        // this screen can read it after finish.
        com.bradedex.housekeeper.utils.CommonlyUtils.projectBean = (AllOrgBean.ListObjBean) adapter.getItem(i);
        finish();
    }
}
