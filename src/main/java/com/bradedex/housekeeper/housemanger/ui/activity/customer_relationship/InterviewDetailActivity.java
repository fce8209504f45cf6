/*
 * Shows the interview records for one building, whose buildId comes from the "id" extra of the
 * launching Intent. initView sets up a RecyclerView adapter over the shared list, then getMap asks
 * the presenter for data. Results arrive through onInterviewDetailList, which appends them to list
 * and refreshes the adapter. Because that callback only appends, every path that requests data
 * (initView, the search click and reload) clears list first. Each row can show a nine-grid of
 * images parsed from a comma-separated URL string, plus a detail section that a checkbox opens and
 * closes.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.customer_relationship;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.adapter.GridAdapter;
import com.bradedex.housekeeper.housemanger.bean.InterviewDetailBean;
import com.bradedex.housekeeper.housemanger.present.InterviewDetailPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.InterviewDetail;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

/**
 * 访谈详情列表
 */

public class InterviewDetailActivity extends BaseActivity<InterviewDetail, InterviewDetailPresent> implements InterviewDetail, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, GridAdapter.PicClickListener {


    private RecyclerView rv_list;
    /**
     * Backing data for adapter. The same instance is handed to BaseQuickAdapter, so rows change by
     * mutating this list and then calling notifyDataSetChanged.
     */
    List<InterviewDetailBean.TalkListBean> list = new ArrayList<>();
    BaseQuickAdapter<InterviewDetailBean.TalkListBean, BaseViewHolder> adapter;
    private LoadingLayout loadLayout;
    private SmartRefreshLayout smart_layout;
    private int page = 1;
    //图片列表部分
    private GridAdapter gridPictureAdatper;
    private ArrayList<String> pictureLists =new ArrayList<>();
    private UserInfo userInfo;
    private String projectId;
    private String buildId;


    @Override
    public InterviewDetailPresent initPresenter() {
        return new InterviewDetailPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_interview_detail;
    }

    @Override
    protected void initView() {
        setTitle("访谈列表详细");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // Sent with every request. If the extra is absent, buildId stays null.
        buildId = getIntent().getStringExtra("id");
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        // Status 4 is set before the first request; onInterviewDetailList later switches it to 0
        // or 1.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        gridPictureAdatper = new GridAdapter(this, pictureLists, this);
        // Must run after rv_list and its layout manager exist, because initAdapter attaches the
        // adapter to rv_list. The listener call that follows needs adapter to be non-null.
        initAdapter();
        adapter.setOnItemClickListener(this);
        page = 1;
        list.clear();
        getMap(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so projectId follows the current user info's left org id.
        userInfo = CommonlyUtils.getUserInfo(this);
        String project_id = userInfo.getLeftOrgId();
        if (StringUtils.isEmpty(project_id)) {
            project_id = userInfo.getLeftOrgId();
        }
        projectId = project_id;
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public void getMap(int page) {
        // TreeMap keeps the parameters ordered by key, so buildId comes before token.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", AppKeyConfig.getBuildingKey(this));
        map.put("buildId", buildId);
        // The presenter answers through the InterviewDetail view methods, and the rows arrive in
        // onInterviewDetailList.
        presenter.getCheckList(map);

    }


    public void initAdapter() {
        adapter = new BaseQuickAdapter<InterviewDetailBean.TalkListBean, BaseViewHolder>(R.layout.item_interview_detail, list) {
            @Override
            protected void convert(BaseViewHolder helper, InterviewDetailBean.TalkListBean dataBean) {
                TextView tv_house = helper.itemView.findViewById(R.id.tv_house);
                TextView tv_owner_name = helper.itemView.findViewById(R.id.tv_owner_name);
                TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
                TextView tv_service_type = helper.itemView.findViewById(R.id.tv_service_type);
                TextView tv_service_content = helper.itemView.findViewById(R.id.tv_service_content);
                ImageView iv_arrow = helper.itemView.findViewById(R.id.iv_arrow);
                RelativeLayout rl_interview_detail_img = helper.itemView.findViewById(R.id.rl_interview_detail_img);
                NineGridView gvList = (NineGridView) helper.itemView.findViewById(R.id.nineGrid);
                LinearLayout ll_detail = helper.itemView.findViewById(R.id.ll_detail);
                CheckBox cb_more = helper.itemView.findViewById(R.id.cb_more);
                tv_house.setText(dataBean.getHouseName());
                tv_owner_name.setText(dataBean.getOwnerName());
                // Shows only the first ten characters of the serve time. A value shorter than ten
                // characters throws StringIndexOutOfBoundsException.
                tv_time.setText(dataBean.getServeTime().substring(0, 10));
                tv_service_type.setText(dataBean.getServeType());
                tv_service_content.setText(dataBean.getServeRecord());
                pictureLists.clear();
                String imgUrl = dataBean.getImgUrl();
                // A null or empty imgUrl hides the whole image area. Otherwise each
                // comma-separated URL becomes one ImageInfo, used for both the thumbnail and the
                // big image.
                if (TextUtils.isEmpty(imgUrl)) {
                    rl_interview_detail_img.setVisibility(View.GONE);
                } else {
                    rl_interview_detail_img.setVisibility(View.VISIBLE);
                    ArrayList<ImageInfo> imageInfo = new ArrayList<ImageInfo>();
                    if (imgUrl != null) {
                        String[] url = imgUrl.split(",");
                        // A single URL is shown with a 1.0 ratio. For example, "a.jpg" splits into
                        // one element, while "a.jpg,b.jpg" gives two grid cells.
                        if (imgUrl != null && url.length == 1) {
                            gvList.setSingleImageRatio(1.0f);
                        }
                        for (int i = 0; i < url.length; i++) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(url[i]);
                            info.setBigImageUrl(url[i]);
                            imageInfo.add(info);
                        }
                        // This local adapter belongs to the grid only and shadows the outer
                        // RecyclerView adapter inside this block.
                        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, imageInfo);
                        gvList.setAdapter(adapter);
                    }
                }
                // Rows are recycled, so the checkbox is reset to unchecked on every bind. The
                // listener is then replaced so that it shows or hides this row's own ll_detail.
                cb_more.setChecked(false);
                cb_more.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            ll_detail.setVisibility(View.VISIBLE);
                        } else {
                            ll_detail.setVisibility(View.GONE);

                        }
                    }
                });
            }
        };
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Search restarts from page 1 with an empty list, so the appended result does not
        // duplicate rows.
        if (v.getId() == R.id.tv_search) {
            page = 1;
            list.clear();
            getMap(page);
        }
    }


    @Override
    public void showLoading() {
        showDialog();

    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onReload(View view) {
        // Without a connection, this only shows a toast and leaves the layout status unchanged.
        // The status line below is reached only when connected.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        // Cleared before the new request because results are appended, not replaced.
        list.clear();
        getMap(page);
    }

    @Override
    public void enlargeImage(int position) {

    }


    @Override
    public void onInterviewDetailList(List<InterviewDetailBean.TalkListBean> data) {
        // Appends rather than replaces. The status becomes 0 when any row exists and 1 when the
        // list is empty.
        list.addAll(data);
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(list.size() > 0 ? 0 : 1);
    }

}
