/*
 * Builds a report search filter screen and turns the user's choices into a query map for the
 * results screen. The presenter loads filter rows, and onStatusListNext prepares them and hands
 * them to the adapter. From then on the adapter's row objects hold all row selections, edited in
 * place by tag taps, the adapter callbacks and the results of child activities routed through
 * onActivityResult. A date popup, a keyword field and a mine/related toggle hold the remaining
 * criteria in views and a field. On confirm, getSerializableMap reads all of this into string
 * pairs and passes them to ReportFindResultActivity.
 */
package com.bradedex.housekeeper.report.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.report.adapter.ReportFindAdapter;
import com.bradedex.housekeeper.report.contract.ReportFindContract;
import com.bradedex.housekeeper.report.model.FilterBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.SerializableMap;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.presenter.ReportFindPersenter;
import com.bradedex.housekeeper.report.ui.activity.ReportFindResultActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportFindSearchActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportSelectRoomActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportTypeSearchActivity;
import com.bradedex.housekeeper.report.ui.popup.CalenderPopup;
import com.bradedex.housekeeper.report.utils.KeyboardUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.EmptyUtils;

/**
 * Acts as both the presenter's data view, receiving the loaded rows or an error, and the loading
 * layout's reload listener.
 */
public class ReportFindFragment extends BaseFragmentV4<ReportFindContract.DataView, ReportFindPersenter.FindPersenter> implements ReportFindContract.DataView, LoadingLayout.OnReloadListener {
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_related)
    TextView tvRelated;
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.close_tv)
    TextView closeTv;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;
    /**
     * Created lazily on first use and reused afterwards; one popup serves both date fields.
     */
    private CalenderPopup calenderPopup;
    /**
     * 选择日期 0 起始时间，1 截止时间
     */
    private int chooseDateType;
    /**
     * Holds "", "mine" or "related"; the two toggle buttons keep it to one value at a time, and an
     * empty value is left out of the query.
     */
    private String relatedToMe = "";
    /**
     * Its data list is the only store of row selections; every reset, result and query pass walks
     * this same list.
     */
    private ReportFindAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_find;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Nested scrolling is turned off below because the list sits inside the NestedScrollView,
        // so the outer view does the scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReportFindAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // Status 4 is set here before any data arrives; onStatusListNext later sets 0 and
        // onStatusListError sets 3.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);

        // Row views report user actions through these callbacks, and each one either edits the row
        // object and redraws, or opens an activity whose answer comes back in onActivityResult by
        // request code.
        adapter.setOnSelectInterfaceListener(new ReportFindAdapter.onSelectInterFace() {
            @Override
            public void shrink(int position) {
                // Flips the row's expanded state on the shared row object and redraws the whole
                // list.
                FilterBean.RowsBean tempTagsBean = (FilterBean.RowsBean) adapter.getItem(position);
                tempTagsBean.shrinkStatus = !tempTagsBean.shrinkStatus;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void select(int position) {
                FilterBean.RowsBean rowsBean = (FilterBean.RowsBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ReportSelectRoomActivity.class);
                intent.putExtra("type", "1");
                // The answer to 10002 comes back as three "name,id" extras that onActivityResult
                // packs into the 房屋查询 row.
                startActivityForResult(intent, 10002);
            }

            @Override
            public void search(int position) {
                //跳转搜索页面
                FilterBean.RowsBean rowsBean = (FilterBean.RowsBean) adapter.getItem(position);
                // The row title is passed along and returned with the result under request code
                // 10003, so the returned title chooses which row is filled.
                ReportFindSearchActivity.startActivity(ReportFindFragment.this, rowsBean.title, "1", 10003);
            }

            @Override
            public void selectDuty(int position) {
                //选择责任单位
                ReportTypeSearchActivity.startActivity(ReportFindFragment.this, 3, "0", "", 10004);
            }

            // Called after tag changes to work out which conditional rows are visible; it reads
            // rows 0 and 1 by position, so the list must hold at least two rows, with their tags
            // lists, in that order.
            @Override
            public void notifyItem() {
                /**
                 * 第一行选中“书面类”时显示金鸿通跟进，否则隐藏
                 * 同时第二行选中“地产”时显示函件查询、函件状态，否则隐藏
                 */
                boolean hasWrittenTag = false;
                boolean hasEstateTag = false;
                // The first row's tags decide the written-type flag by matching the tag name "书面类"
                // among chosen tags.
                List<FilterBean.RowsBean.TagsBean> tags = adapter.getData().get(0).tags;
                for (FilterBean.RowsBean.TagsBean tag : tags) {
                    if (tag.isChoose && tag.tagName.equals("书面类")) {
                        hasWrittenTag = true;
                    }
                }
                // The second row's tags give the second flag, set by a chosen "地产" tag.
                List<FilterBean.RowsBean.TagsBean> tags2 = adapter.getData().get(1).tags;
                for (FilterBean.RowsBean.TagsBean tag : tags2) {
                    if (tag.isChoose && tag.tagName.equals("地产")) {
                        hasEstateTag = true;
                    }
                }
                // The isEstateFollowUp row depends only on the first flag; for example, choosing
                // "书面类" alone shows it while the letter rows stay hidden.
                if (hasWrittenTag) {
                    for (FilterBean.RowsBean data : adapter.getData()) {
                        if (data.title.equals("金鸿通跟进")) {
                            data.isHide = false;
                        }
                    }
                } else {
                    for (FilterBean.RowsBean data : adapter.getData()) {
                        if (data.title.equals("金鸿通跟进")) {
                            data.isHide = true;
                        }
                    }
                }
                // The lettersType and lettersStatus rows need both flags; if either tag is
                // unchosen they are hidden again.
                if (hasWrittenTag && hasEstateTag) {
                    for (FilterBean.RowsBean data : adapter.getData()) {
                        if (data.title.equals("函件查询") || data.title.equals("函件状态")) {
                            data.isHide = false;
                        }
                    }
                } else {
                    for (FilterBean.RowsBean data : adapter.getData()) {
                        if (data.title.equals("函件查询") || data.title.equals("函件状态")) {
                            data.isHide = true;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        presenter.getData();
    }

    private String getTimes(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * All six clickable views share this handler, which dispatches on the view id.
     */
    @OnClick({R.id.close_tv, R.id.end_time, R.id.start_time, R.id.sure_tv,R.id.tv_mine, R.id.tv_related})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.close_tv:
                // Reset clears every tag, every checked option, the picked name and id, and
                // unhides every row, restoring the row objects to an unselected state.
                for (FilterBean.RowsBean data : adapter.getData()) {
                    if (!ListUtils.isEmpty(data.tags)) {
                        for (FilterBean.RowsBean.TagsBean t : data.tags) {
                            t.isChoose = false;
                        }
                    }
                    if (!ListUtils.isEmpty(data.valueList)) {
                        for (NodeActionBean.ValueListBean t : data.valueList) {
                            t.isChecked = false;
                        }
                    }
                    data.name = "";
                    data.valueId = "";
                    data.isHide = false;
                }
                // After the blanket unhide, the three conditional rows are hidden again, matching
                // the state onStatusListNext leaves after loading.
                for (FilterBean.RowsBean data : adapter.getData()) {
                    if (data.title.equals("函件查询") || data.title.equals("函件状态")) {
                        data.isHide = true;
                    }
                }
                for (FilterBean.RowsBean data : adapter.getData()) {
                    if (data.title.equals("金鸿通跟进")) {
                        data.isHide = true;
                    }
                }
                adapter.notifyDataSetChanged();
                // Clearing the texts empties the dates and keyword, which getSerializableMap then
                // sends as empty strings.
                startTime.setText("");
                endTime.setText("");
                edSearchInput.setText("");
                // The toggle state and both button styles go back to unselected together, keeping
                // field and views in step.
                relatedToMe = "";
                tvRelated.setBackgroundResource(R.drawable.circle20_grayf9);
                tvRelated.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                tvMine.setBackgroundResource(R.drawable.circle20_grayf9);
                tvMine.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                break;
            case R.id.end_time:
                KeyboardUtils.hideSoftInput(getActivity());
                // Scrolling to the top before opening places the form start, where the popup is
                // anchored below startTime, in view.
                scrollView.scrollTo(0, 0);
                // The popup callback reads this value when a date is picked, so it must be set
                // before showDatePop.
                chooseDateType = 1;
                showDatePop();
                break;
            case R.id.start_time:
                KeyboardUtils.hideSoftInput(getActivity());
                scrollView.scrollTo(0, 0);
                chooseDateType = 0;
                showDatePop();
                break;
            case R.id.sure_tv:
                // Builds the query map at tap time, so whatever the fields and rows hold now is
                // what the results screen receives.
                Intent intent = new Intent(getContext(), ReportFindResultActivity.class);
                intent.putExtra("serializableMap", getSerializableMap());
                startActivity(intent);
                break;
            case R.id.tv_mine:
                // Tapping the active button clears the choice; tapping the other one moves the
                // choice and resets the other button's style, so at most one is ever highlighted.
                if (relatedToMe.equals("mine")) {
                    tvMine.setBackgroundResource(R.drawable.circle20_grayf9);
                    tvMine.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                    relatedToMe = "";
                } else {
                    tvMine.setBackgroundResource(R.drawable.circle20_red);
                    tvMine.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    relatedToMe = "mine";
                    tvRelated.setBackgroundResource(R.drawable.circle20_grayf9);
                    tvRelated.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                }
                break;
            case R.id.tv_related:
                if (relatedToMe.equals("related")) {
                    tvRelated.setBackgroundResource(R.drawable.circle20_grayf9);
                    tvRelated.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                    relatedToMe = "";
                } else {
                    tvRelated.setBackgroundResource(R.drawable.circle20_red);
                    tvRelated.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                    relatedToMe = "related";
                    tvMine.setBackgroundResource(R.drawable.circle20_grayf9);
                    tvMine.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.black_3));
                }
                break;
        }
    }

    /**
     * The listener is installed only once; because it reads chooseDateType at selection time, the
     * same popup fills whichever field was tapped last.
     */
    private void showDatePop() {
        if (calenderPopup == null) {
            calenderPopup = new CalenderPopup(getActivity());
            calenderPopup.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {
                @Override
                public void dataSelect(String date) {
                    if (chooseDateType == 0) {
                        startTime.setText(date);
                    } else {
                        endTime.setText(date);
                    }
                }

                @Override
                public void hide() {

                }
            });
        }
        calenderPopup.showAsDropDown(startTime);
    }

    /**
     * Produces the query: the two dates and keyword are always present, even when empty, while
     * every other key is added only when a selection exists.
     */
    public SerializableMap getSerializableMap() {
        SerializableMap map = new SerializableMap();
        Map<String, String> getMap = new HashMap<>();
        getMap.put("startTime", startTime.getText().toString().trim());
        getMap.put("endTime", endTime.getText().toString().trim());
        // The keyword is trimmed and upper-cased, so " ab12 " is sent as "AB12".
        getMap.put("matterId", edSearchInput.getText().toString().trim().toUpperCase());
        if (!TextUtils.isEmpty(relatedToMe)) {
            getMap.put("relatedToMe", relatedToMe);
        }
        // Rows are matched by exact title text, so a renamed row silently contributes nothing;
        // several titles map to separate request keys.
        for (FilterBean.RowsBean data : adapter.getData()) {
            if (data.title.equals("报事类型")) {
                StringBuilder sbfy = new StringBuilder();
                for (FilterBean.RowsBean.TagsBean tag : data.tags) {
                    if (tag.isChoose) {
                        sbfy.append(tag.tagName).append(",");
                    }
                }
                // The builder holds each chosen name plus a trailing comma; cutting the last
                // character turns "A,B," into "A,B", and an empty builder leaves the key out.
                if (!TextUtils.isEmpty(sbfy)) {
                    getMap.put("type", sbfy.toString().substring(0, sbfy.toString().length() - 1));
                }
            }
            if (data.title.equals("报事分类")) {
                StringBuilder sbfy = new StringBuilder();

                for (FilterBean.RowsBean.TagsBean tag : data.tags) {
                    if (tag.isChoose) {
                        sbfy.append(tag.tagName).append(",");
                    }
                }
                if (!TextUtils.isEmpty(sbfy)) {
                    getMap.put("classify", sbfy.toString().substring(0, sbfy.toString().length() - 1));
                }
            }
            if (data.title.equals("专业版块")) {
                StringBuilder sbfy = new StringBuilder();
                for (FilterBean.RowsBean.TagsBean tag : data.tags) {
                    if (tag.isChoose) {
                        sbfy.append(tag.tagName).append(",");
                    }
                }
                if (!TextUtils.isEmpty(sbfy)) {
                    getMap.put("professional", sbfy.toString().substring(0, sbfy.toString().length() - 1));
                }
            }
            if (data.title.equals("VIP等级")) {
                StringBuilder vipStr = new StringBuilder();
                // Any checked option without a valueId, which includes the 非VIP entry added in
                // onStatusListNext, is sent as the fixed code 999 instead of an empty part.
                for (NodeActionBean.ValueListBean tags : data.valueList) {
                    if (tags.isChecked) {
                        if(!TextUtils.isEmpty(tags.valueId)) {
                            vipStr.append(tags.valueId).append(",");
                        }else {
                            vipStr.append("999").append(",");
                        }
                    }
                }
                if (!TextUtils.isEmpty(vipStr)) {
                    getMap.put("vipLevel", vipStr.toString().substring(0, vipStr.toString().length() - 1));
                }
            }
            if (data.title.equals("工单状态")) {
                StringBuilder vipStr = new StringBuilder();
                // Only this row checks valueList for emptiness first; the other list rows loop
                // over valueList directly.
                if(!EmptyUtil.isEmpty(data.valueList)) {
                    for (NodeActionBean.ValueListBean tags : data.valueList) {
                        if (tags.isChecked) {
                            vipStr.append(tags.valueId).append(",");
                        }
                    }
                }
                if (!TextUtils.isEmpty(vipStr)) {
                    getMap.put("nodeStatus", vipStr.toString().substring(0, vipStr.toString().length() - 1));
                }
            }
            if (data.title.equals("责任单位")) {
                if (!TextUtils.isEmpty(data.name)) {
                    getMap.put("duty", data.name);
                }
            }
            if (data.title.equals("报事位置")) {
                StringBuilder vipStr = new StringBuilder();
                for (NodeActionBean.ValueListBean tags : data.valueList) {
                    if (tags.isChecked) {
                        vipStr.append(tags.valueId).append(",");
                    }
                }
                if (!TextUtils.isEmpty(vipStr)) {
                    getMap.put("fitrange", vipStr.toString().substring(0, vipStr.toString().length() - 1));
                }
            }
            if (data.title.equals("超时状态")) {
                StringBuilder vipStr = new StringBuilder();
                for (NodeActionBean.ValueListBean tags : data.valueList) {
                    if (tags.isChecked) {
                        vipStr.append(tags.valueId).append(",");
                    }
                }
                if (!TextUtils.isEmpty(vipStr)) {
                    getMap.put("timeStatus", vipStr.toString().substring(0, vipStr.toString().length() - 1));
                }
            }
            if (data.title.equals("是否有偿")) {
                StringBuilder vipStr = new StringBuilder();
                for (NodeActionBean.ValueListBean tags : data.valueList) {
                    if (tags.isChecked) {
                        vipStr.append(tags.valueId).append(",");
                    }
                }
                if (!TextUtils.isEmpty(vipStr)) {
                    getMap.put("isPaid", vipStr.toString().substring(0, vipStr.toString().length() - 1));
                }
            }
            // The 责任人 row holds a single id in valueId, sent as is when set.
            if (data.title.equals("责任人") && !TextUtils.isEmpty(data.valueId)) {
                getMap.put("dutyUserId", data.valueId);
            }
            // valueId here is the "type,build,house" string built in onActivityResult, which fills
            // missing parts with a space; for "5, ,9" the trimmed parts are "5", "" and "9", so
            // houseType and houseId are sent and buildId is skipped.
            if (data.title.equals("房屋查询") && !TextUtils.isEmpty(data.valueId)) {
                String id = data.valueId.split(",")[0].trim();
                if (!EmptyUtil.isEmpty(id)) {
                    getMap.put("houseType", id);
                }
                id = data.valueId.split(",")[1].trim();
                if (!TextUtils.isEmpty(id)) {
                    getMap.put("buildId", id);
                }
                id = data.valueId.split(",")[2].trim();
                if (!EmptyUtils.isEmpty(id)) {
                    getMap.put("houseId", id);
                }
            }
            // lettersType and lettersStatus are gated on the row being visible; lettersType carries
            // one value: if several options are checked, the last checked one with a valueId wins.
            if (data.title.equals("函件查询") && !data.isHide) {
                String id = "";
                for (NodeActionBean.ValueListBean tags : data.valueList) {
                    if (tags.isChecked && !TextUtils.isEmpty(tags.valueId)) {
                        id = tags.valueId;
                    }
                }
                if (!TextUtils.isEmpty(id)) {
                    getMap.put("lettersType", id);
                }
            }
            if (data.title.equals("函件状态") && !data.isHide) {
                StringBuilder vipStr = new StringBuilder();
                for (NodeActionBean.ValueListBean tags : data.valueList) {
                    if (tags.isChecked) {
                        vipStr.append(tags.valueId).append(",");
                    }
                }
                if (!TextUtils.isEmpty(vipStr)) {
                    getMap.put("lettersStatus", vipStr.toString().substring(0, vipStr.toString().length() - 1));
                }
            }
            // Gated on the row being visible too, like the two letter rows.
            if (data.title.equals("金鸿通跟进") && !data.isHide) {
                StringBuilder vipStr = new StringBuilder();
                for (NodeActionBean.ValueListBean tags : data.valueList) {
                    if (tags.isChecked) {
                        vipStr.append(tags.valueId).append(",");
                    }
                }
                if (!TextUtils.isEmpty(vipStr)) {
                    getMap.put("isEstateFollowUp", vipStr.toString().substring(0, vipStr.toString().length() - 1));
                }
            }
        }
        map.setMap(getMap);
        return map;
    }

    @Override
    public ReportFindPersenter.FindPersenter initPresenter() {
        return new ReportFindPersenter().new FindPersenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStatusListNext(List<FilterBean.RowsBean> value) {

        //queryType 为 4 的条件在首位加“全部”（默认选中）
        for (FilterBean.RowsBean row : value) {
            if (row.queryType == 4) {
                // Reverse, append, reverse inserts at index 0: [A, B] becomes [B, A], then [B, A,
                // 全部], then [全部, A, B].
                Collections.reverse(row.valueList);
                NodeActionBean.ValueListBean vipLevel = new NodeActionBean.ValueListBean();
                vipLevel.name = "全部";
                vipLevel.isChecked = true;
                row.valueList.add(vipLevel);
                Collections.reverse(row.valueList);
            }
            //VIP等级要多传个非VIP(默认isChecked为false)
            if (row.title.equals("VIP等级")) {
                // Runs after the queryType step, so a VIP row that also has queryType 4 ends up as
                // [非VIP, 全部, A, B].
                Collections.reverse(row.valueList);
                NodeActionBean.ValueListBean vipAllLevel = new NodeActionBean.ValueListBean();
                vipAllLevel.name = "非VIP";
                vipAllLevel.isChecked = false;
                row.valueList.add(vipAllLevel);
                Collections.reverse(row.valueList);
            }
        }
        // The adapter takes this list as its data, so the row objects edited here are the ones all
        // later handlers change.
        adapter.setNewData(value);
        //默认隐藏的
        for (FilterBean.RowsBean data : adapter.getData()) {
            if (data.title.equals("函件查询") || data.title.equals("函件状态") || data.title.equals("金鸿通跟进")) {
                data.isHide = true;
            }
        }
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(0);
    }

    @Override
    public void onStatusListError(String code, String msg) {
        // Shows status 3; this fragment is the reload listener, and onReload repeats the same
        // presenter call.
        loadLayout.setStatus(3);
    }

    @Override
    public void onReload(View v) {
        presenter.getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child activities leave the rows untouched; only RESULT_OK results
        // are applied, by request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    //房屋查询
                    String houseType1 = data.getStringExtra("houseType");
                    String buildId1 = data.getStringExtra("buildId");
                    String houseId1 = data.getStringExtra("houseId");
                    for (FilterBean.RowsBean data1 : adapter.getData()) {
                        if (data1.title.equals("房屋查询")) {
                            String houseId = "";
                            String houseName = "";
                            String buildId = "";
                            String buildName = "";
                            String houseTypeId = "";
                            String houseTypeName = "";
                            // A missing part gets a single space as its id so the packed valueId
                            // always has three comma-separated parts; getSerializableMap trims the
                            // space away.
                            if (!TextUtils.isEmpty(houseType1)) {
                                houseTypeId = houseType1.split(",")[1];
                                houseTypeName = houseType1.split(",")[0];
                            } else {
                                houseTypeId = " ";
                                houseTypeName = "";
                            }
                            if (!TextUtils.isEmpty(buildId1)) {
                                buildId = buildId1.split(",")[1];
                                buildName = buildId1.split(",")[0];
                            } else {
                                buildId = " ";
                                buildName = "";
                            }
                            if (!TextUtils.isEmpty(houseId1)) {
                                houseId = houseId1.split(",")[1];
                                houseName = houseId1.split(",")[0];
                            } else {
                                houseId = " ";
                                houseName = "";
                            }
                            // For example houseType "A,5", no building and house "101,9" give
                            // valueId "5, ,9" and name "A>>101".
                            data1.valueId = houseTypeId + "," + buildId + "," + houseId;
                            // Display name joins only the parts that exist with ">>", starting
                            // from the type name, which may itself be empty.
                            if (!TextUtils.isEmpty(buildName)) {
                                houseTypeName = houseTypeName + ">>" + buildName;
                            }
                            if (!TextUtils.isEmpty(houseName)) {
                                houseTypeName = houseTypeName + ">>" + houseName;
                            }
                            data1.name = houseTypeName;
                        }
                    }
                    adapter.notifyDataSetChanged();

                    break;
                case 10003:
                    //搜索结果
                    NodeActionBean.ValueListBean reportTypeResultData = (NodeActionBean.ValueListBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    String title = data.getStringExtra("title");
                    for (FilterBean.RowsBean data1 : adapter.getData()) {
                        if (data1.title.equals(title)) {
                            data1.valueId = reportTypeResultData.valueId;
                            data1.name = reportTypeResultData.name;
                        }
                    }
                    adapter.notifyDataSetChanged();

                    break;
                case 10004:
                    //责任单位
                    TypeListBean.RowsBean dutyResultData = (TypeListBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    for (FilterBean.RowsBean data1 : adapter.getData()) {
                        if (data1.title.equals("责任单位")) {
                            data1.valueId = dutyResultData.valueId;
                            data1.name = dutyResultData.name;
                        }
                    }
                    adapter.notifyDataSetChanged();

                    break;
            }
        }
    }

}
