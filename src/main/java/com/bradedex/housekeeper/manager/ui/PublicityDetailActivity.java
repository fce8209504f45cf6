/*
 * Shows the detail of one publicity message as an expandable list: the groups are the message's
 * content items, and the children are paged detail records for the one expanded group. initView
 * reads the message id from the intent and asks the presenter for the message. Its success
 * callback stores the send time, sets the groups and requests page one of details for the group at
 * mLastGroupIndex. Clicking a collapsed group makes it mLastGroupIndex, resets pageNumber,
 * requests its details and collapses the other groups. Scrolling to the end of that group's
 * children requests the next page, guarded by isLoad, while a pinned header mirrors the topmost
 * visible group.
 */
package com.bradedex.housekeeper.manager.ui;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.adapter.PublicityDetailAdapter;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageBean;
import com.bradedex.housekeeper.manager.bean.PublicityMessageDetail;
import com.bradedex.housekeeper.manager.constract.PublicityMessageContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.PublicityMessagePresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 公示信息详情
 */
public class PublicityDetailActivity extends BaseActivity<PublicityMessageContract.View, PublicityMessagePresenter>
        implements PublicityMessageContract.View {

    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.elv_publicity)
    ExpandableListView elvPublicity;
    /**
     * Read from the message_id extra; null if the launching intent did not supply it.
     */
    private String mMessageId;
    /**
     * 发送时间
     */
    private String sendTime;

    /*********
     * ui
     ********/
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_head_view)
    RelativeLayout rlHeadView;

    /*********
     * 数据
     ********/
    private PublicityDetailAdapter mDetailAdapter;
    /**
     * 1-based page for the expanded group's details; reset to 1 when a group is newly opened and
     * advanced before each load-more request.
     */
    private int pageNumber = 1;
    /**
     * 最后一条的group下标
     */
    private int mLastGroupIndex = 0;
    /**
     * 公式详情总条目
     */
    private int mDetailTotal;
    /**
     * True while a load-more request is pending; set in onScroll and cleared by onLoadMore and the
     * detail error callback, so scroll events during the request send no duplicate.
     */
    private boolean isLoad;


    @Override
    public PublicityMessagePresenter initPresenter() {
        return new PublicityMessagePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publicity_detail;
    }

    @Override
    protected void initView() {
        setTitle("公示情况");
        showBackwardViewIco(R.drawable.back_image);
        mMessageId = getIntent().getStringExtra("message_id");

        // The adapter must exist before handleNet, because the message callback fills it with
        // groups.
        mDetailAdapter = new PublicityDetailAdapter(this);
        elvPublicity.setAdapter(mDetailAdapter);

        handleNet();
        initListener();
    }

    private void handleNet() {
        // The dialog is closed by the error callback, by the empty-result branch of
        // getPubMessageSuccess, or by the detail callback that follows a successful load.
        UIUtils.showLoadingProgressDialog(this, "加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("id", mMessageId);
        presenter.getPubMessage(HttpUtils.generateRequestBody(params));
    }

    private void initListener() {
        // Returning true consumes the click, so the list never toggles a group by itself:
        // expansion happens only in getPublicityDetailListNext once details arrive, and collapse
        // happens here.
        elvPublicity.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (!parent.isGroupExpanded(groupPosition)) {
                mLastGroupIndex = groupPosition;
                PublicityMessageBean.ContentBosBean group = (PublicityMessageBean.ContentBosBean) mDetailAdapter.getGroup(groupPosition);
                UIUtils.showLoadingProgressDialog(this, "加载中...");
                // 新展开的组从第一页开始加载
                pageNumber = 1;
                presenter.getMessageDetail(3, getParams(group.getContentId()));
                // Other groups are collapsed at once, before the new group's details return, so at
                // most one group stays open.
                expandOnlyOne(groupPosition, parent);
            } else {
                parent.collapseGroup(groupPosition);
                // Only group 0 is refreshed here, so the header arrow reflects its collapse.
                if (groupPosition == 0) onUpdateHeaderView(groupPosition);
            }
            return true;
        });

        elvPublicity.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last group shown in the header; starts at -1 so the first onScroll always updates
            // it.
            private int pos = -1;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (null == mDetailAdapter) return;
                // 获取可视的第一个组Item在组列表中的位置
                int groupPosition = getGroupPosition(firstVisibleItem);

                // 获取可视的第一个组Item的ExpandableListView包装后的位置
                long packedPosition = elvPublicity.getExpandableListPosition(firstVisibleItem);

                // 获取可视的第一个组Item中的第一个孩子Item的位置
                int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);

                // 当组位置更改时需要更新顶部HeaderView的样式
                if (pos != groupPosition) {
                    onUpdateHeaderView(groupPosition);
                    pos = groupPosition;
                }

                // 实现Android L中的推动效果
                translateHeaderViewVertically(groupPosition);

                // Total rows minus one row per group gives the child rows shown; e.g. 3 groups and
                // 24 rows leave 21 children.
                int listViewCount = totalItemCount - mDetailAdapter.getGroupCount();
                // The end is reached when the first visible child index plus the visible count
                // covers all child rows; e.g. childPosition 12 with 9 visible rows against 21
                // children gives 21 >= 21. When the first visible row is a group, childPosition is
                // INVALID_POSITION and the check fails.
                boolean isEnd = visibleItemCount + childPosition >= listViewCount && childPosition != AdapterView.INVALID_POSITION;
                // A page is fetched only for the group that owns the loaded children, only while
                // the server total exceeds the rows shown, and only when no load is pending.
                if (groupPosition == mLastGroupIndex && isEnd && mDetailTotal > listViewCount - 1 && !isLoad) {
                    isLoad = true;
                    //加载下一页
                    PublicityMessageBean.ContentBosBean group = (PublicityMessageBean.ContentBosBean) mDetailAdapter.getGroup(mLastGroupIndex);
                    UIUtils.showLoadingProgressDialog(PublicityDetailActivity.this, "加载更多中...");
                    // Advanced before getParams reads it, so the request asks for the following
                    // page.
                    pageNumber += 1;
                    presenter.getMessageDetail(1, getParams(group.getContentId()));
                }
            }
        });

        // Group 0 can be at the top without any scroll happening, so its header is refreshed on
        // expand to show the down arrow.
        elvPublicity.setOnGroupExpandListener(groupPosition -> {
            if (groupPosition == 0)
                onUpdateHeaderView(groupPosition);
        });
    }

    /**
     * 更新顶部HeaderView的样式
     */
    private void onUpdateHeaderView(int groupPosition) {
        // The header becomes visible on the first call and stays so; the arrow follows the group's
        // current expanded state.
        rlHeadView.setVisibility(View.VISIBLE);

        PublicityMessageBean.ContentBosBean group = (PublicityMessageBean.ContentBosBean) mDetailAdapter.getGroup(groupPosition);
        tvTitle.setText(group.getTitle());
        if (elvPublicity.isGroupExpanded(groupPosition)) {
            ivArrow.setImageResource(R.drawable.icon_arrow_gray_down);
        } else {
            ivArrow.setImageResource(R.drawable.icon_arrow_gray_right);
        }
    }

    /**
     * 获取一个可视的组Item在组列表中的位置。
     */
    private int getGroupPosition(int i) {
        // 获取真正的组位置
        long pos = elvPublicity.getExpandableListPosition(i);
        // For a child row the packed position still names the owning group, so the header follows
        // a group even when only its children are on screen.
        return ExpandableListView.getPackedPositionGroup(pos);
    }

    /**
     * 根据位置获取一个可视的组Item。
     */
    private View getGroupView(ExpandableListView expandableListView, int groupPosition) {
        // 获取可视的组item的列表第一个位置
        int firstVisPos = expandableListView.getFirstVisiblePosition();
        // 获取组，并转成包装后的位置
        long pos = ExpandableListView.getPackedPositionForGroup(groupPosition);
        // 获取真正的平铺列表位置
        int pos2 = expandableListView.getFlatListPosition(pos);
        // 获取可视组的item
        return expandableListView.getChildAt(pos2 - firstVisPos);
    }

    /**
     * 实现Android L中的推动效果
     */
    private void translateHeaderViewVertically(int groupPosition) {
        // 根据位置获取下以个可视组item
        View nextGroupView = getGroupView(elvPublicity, groupPosition + 1);
        // getChildAt gives null when the next group's row is off screen or there is no next group,
        // so the header stays at its normal place.
        if (nextGroupView == null) {
            //如果是最后一个，重置位置
            rlHeadView.setTranslationY(0f);
        } else {
            // 获取下一组item离顶部的距离
            int top = nextGroupView.getTop();
            // Example: header height 60 and next group top 40 give translation -20, sliding the
            // header up; at a top of 60 or more the offset returns to 0.
            if (top < rlHeadView.getHeight()) {
                // 如果监测到它正在接近顶部头视图，则将HeaderView向上推（负值）。
                rlHeadView.setTranslationY(top - rlHeadView.getHeight());
            } else {
                // 否则，重置位置。
                rlHeadView.setTranslationY(0f);
            }
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Builds the request for one page of a group's details. It sends the sendTime stored by
     * getPubMessageSuccess, so it is meant to run after that callback, and uses a fixed page size
     * of 20.
     */
    private Map<String, RequestBody> getParams(String contentId) {
        Map<String, String> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("sendTime", sendTime);
        params.put("pageSize", "20");
        params.put("pageNumber", "" + pageNumber);
        return HttpUtils.generateRequestBody(params);
    }

    /*********
     * presenter回调
     ********/
    @Override
    public void getPubMessageSuccess(PublicityMessageBean bean) {
        // An empty or missing content list ends the flow here: no groups are set and no detail
        // request is sent.
        if (null == bean || null == bean.getContentBos() || bean.getContentBos().size() == 0) {
            UIUtils.cancelProgressDialog();
            return;
        }
        sendTime = bean.getSendTime();
        tvSendTime.setText("发送时间：" + sendTime);
        // mLastGroupIndex is 0 on first load, so the first content item's details are requested.
        String contentId = bean.getContentBos().get(mLastGroupIndex).getContentId();
        presenter.getMessageDetail(3, getParams(contentId));
        mDetailAdapter.setGroupList(bean.getContentBos());
    }

    @Override
    public void getPubMessageError(String error) {
        // Only the dialog and a toast follow; nothing retries the request.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, error);
    }

    @Override
    public void getPublicityDetailListNext(HttpResultPageBean<PublicityMessageDetail> bean) {
        UIUtils.cancelProgressDialog();
        // An empty page sets mDetailTotal to 0, which blocks load-more for this group, and the
        // group is left unexpanded.
        if (null == bean || null == bean.getPageBean() || null == bean.getPageBean().getList() || bean.getPageBean().getList().size() == 0) {
            ToastUtil.toast(PublicityDetailActivity.this, "暂无相关数据");
            mDetailTotal = 0;
            return;
        }
        mDetailTotal = bean.getPageBean().getTotal();

        // A new empty PublicityMessageDetail goes first, ahead of the fetched rows, so 20 fetched
        // records make 21 entries; setChildList replaces the earlier group's children.
        List<PublicityMessageDetail> list = new ArrayList<>();
        list.add(new PublicityMessageDetail());
        list.addAll(bean.getPageBean().getList());

        mDetailAdapter.setChildList(list);
        // Expanding fires the expand listener, which updates the header when this is group 0.
        elvPublicity.expandGroup(mLastGroupIndex);
    }

    @Override
    public void onLoadMore(HttpResultPageBean<PublicityMessageDetail> bean) {
        UIUtils.cancelProgressDialog();
        // isLoad is cleared before the null check, so an empty response does not block later
        // load-more attempts.
        isLoad = false;
        if (null == bean || null == bean.getPageBean()) return;
        mDetailTotal = bean.getPageBean().getTotal();
        //新增数据
        List<PublicityMessageDetail> list = bean.getPageBean().getList();
        // Appended rather than replaced, so pages build up under the same group.
        mDetailAdapter.addChildList(list);
    }

    @Override
    public void getPublicityDetailError(String error) {
        UIUtils.cancelProgressDialog();
        if (isLoad) pageNumber -= 1;
        isLoad = false;
        ToastUtil.toast(this, error);
    }

    /**
     * 展开指定组，合并其他组
     */
    public boolean expandOnlyOne(int groupPosition, ExpandableListView parent) {
        ExpandableListAdapter adapter = parent.getExpandableListAdapter();
        boolean result = true;
        // 获取组item数量：
        int groupCount = adapter.getGroupCount();
        // 循环遍历合并其他组
        for (int i = 0; i < groupCount; i++) {
            if (i != groupPosition && parent.isGroupExpanded(i)) {
                // The non-short-circuit & still collapses every remaining group after one call
                // returns false; the result is true only if every collapse reported a change.
                result = result & parent.collapseGroup(i);
            }
        }
        return result;
    }
}
