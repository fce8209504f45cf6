/*
 * Shows the current user's submitted records as a paged list with pull-to-refresh and load-more.
 * onResume reads the user info, resets to page 1, empties the list and requests a page through
 * getMap. The presenter answers through onSubmitRecordList, which appends to the same list the
 * adapter is bound to. Refresh restarts from page 1, while load-more raises the page counter and
 * keeps what is already shown. Each row shows its state, its images and its first solve entry, and
 * its more link opens SubmitRecordMoreActivity with the whole list and that row's position.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.feedback;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.adapter.GridAdapter;
import com.bradedex.housekeeper.housemanger.bean.SubmitRecordBean;
import com.bradedex.housekeeper.housemanger.present.SubmitRecordPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.SubmitRecordView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

/**
 * The activity is its own presenter view, refresh and load-more listener, reload listener and
 * picture click listener, so every callback lands on the fields below.
 */
public class SubmitRecordActivity extends BaseActivity<SubmitRecordView, SubmitRecordPresent> implements SubmitRecordView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnRefreshListener, GridAdapter.PicClickListener, OnLoadMoreListener {
    private RecyclerView rv_list;
    /**
     * Created in initAdapter over the list field itself, so changes made to list show up once
     * notifyDataSetChanged is called.
     */
    BaseQuickAdapter<SubmitRecordBean.SugListBean, BaseViewHolder> adapter;
    /**
     * Shared by the adapter, the presenter callback and the more link, which sends this whole list
     * to the detail screen.
     */
    List<SubmitRecordBean.SugListBean> list = new ArrayList<>();
    /**
     * One-based page counter: onResume and onRefresh set it to 1 and onLoadMore adds 1.
     */
    private int page = 1;
    private String projectId;
    /**
     * Null until the first onResume, and getMap dereferences it, so no request can go out before
     * that.
     */
    private UserInfo userInfo;
    private LoadingLayout loadLayout;
    private SmartRefreshLayout smart_layout;
    private ArrayList<String> pictureLists = new ArrayList<>();
    private GridAdapter gridPictureAdatper;
    private String key = "";

    @Override
    public SubmitRecordPresent initPresenter() {
        return new SubmitRecordPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_submit_record;
    }

    @Override
    protected void initView() {
        setTitle("提交记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        // Starts the loading layout in status 4, the same status onReload sets when a connection
        // is present.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        smart_layout.autoLoadMore();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The grid adapter gets this activity as its picture click listener, so its clicks arrive
        // in enlargeImage.
        gridPictureAdatper = new GridAdapter(this, pictureLists, this);
        // Must run before setOnItemClickListener below, because it is what creates the adapter.
        initAdapter();
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume, so the userId and password in each request are current. Coming
        // back from the detail screen also reloads from page 1.
        userInfo = CommonlyUtils.getUserInfo(this);
        projectId = StringUtils.isEmpty(userInfo.getLeftOrgId()) ? userInfo.getLeftOrgId() : userInfo.getLeftOrgId();
        page = 1;
        // Cleared first because onSubmitRecordList appends; without this a resume would show page
        // 1 twice.
        list.clear();
        adapter.notifyDataSetChanged();
        getMap(page);
    }


    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    public void getMap(int page) {
        // TreeMap keeps keys in ascending order, so pageInfo comes before userId whenever the map
        // is iterated.
        SortedMap<String, String> map = new TreeMap();
        map.put("userId", userInfo.getUserId());
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        // The password goes alongside the map, and the result comes back through
        // onSubmitRecordList.
        presenter.getCheckList(map, userInfo.getPassWord());
    }

    public void initAdapter() {
        // convert binds each row from its record; views are looked up by id on every bind.
        adapter = new BaseQuickAdapter<SubmitRecordBean.SugListBean, BaseViewHolder>(R.layout.item_feedback_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, SubmitRecordBean.SugListBean item) {
                ImageView iv_circle = (ImageView) helper.itemView.findViewById(R.id.iv_circle);
                TextView tv_more = (TextView) helper.itemView.findViewById(R.id.tv_more);
                TextView tv_status = (TextView) helper.itemView.findViewById(R.id.tv_status);
                TextView tv_type = (TextView) helper.itemView.findViewById(R.id.tv_type);
                TextView tv_content = (TextView) helper.itemView.findViewById(R.id.tv_content);
                LinearLayout ll_resolve = (LinearLayout) helper.itemView.findViewById(R.id.ll_resolve);
                TextView tv_resolve_content = (TextView) helper.itemView.findViewById(R.id.tv_resolve_content);
                TextView tv_resolve_person = (TextView) helper.itemView.findViewById(R.id.tv_resolve_person);
                TextView tv_resolve_time = (TextView) helper.itemView.findViewById(R.id.tv_resolve_time);
                // YV: viewed, NV: not viewed, YS: solved, NS: solving postponed
                switch (item.getState()) {
                    // A state outside these four codes matches no case and leaves the status text,
                    // its colour and the icon as they already are.
                    case "YV":
                        tv_status.setText("已查看");
                        tv_status.setTextColor(Color.parseColor("#6596EE"));
                        iv_circle.setBackgroundResource(R.drawable.icon_yichakan);
                        break;
                    case "NV":
                        tv_status.setText("未查看");
                        tv_status.setTextColor(Color.parseColor("#F75257"));
                        iv_circle.setBackgroundResource(R.drawable.icon_weichakan);
                        break;
                    case "YS":
                        tv_status.setText("已解决");
                        tv_status.setTextColor(Color.parseColor("#44A116"));
                        iv_circle.setBackgroundResource(R.drawable.icon_yijiejue);
                        break;
                    case "NS":
                        tv_status.setText("延期解决");
                        tv_status.setTextColor(Color.parseColor("#FF7C00"));
                        iv_circle.setBackgroundResource(R.drawable.icon_yanqijiejue);
                        break;
                }
                // Empty or null text is set as an empty string rather than passed through as null.
                tv_type.setText(TextUtils.isEmpty(item.getTypeText()) ? "" : item.getTypeText());
                tv_content.setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
                NineGridView nineGrid = (NineGridView) helper.itemView.findViewById(R.id.nineGrid);
                NineGridView nineGrid2 = (NineGridView) helper.itemView.findViewById(R.id.nineGrid2);
                String userImg = item.getUserImg();
                if (TextUtils.isEmpty(userImg)) {
                    nineGrid.setVisibility(View.GONE);
                } else {
                    nineGrid.setVisibility(View.VISIBLE);
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    if (userImg != null) {
                        // Image URLs are comma-separated; "a.jpg,b.jpg" gives two ImageInfo
                        // entries, and "a.jpg" gives one.
                        String[] split = userImg.split(",");
                        if (userImg != null && split.length == 1) {
                            // With exactly one URL the grid is told to draw that single image at
                            // ratio 1.
                            nineGrid.setSingleImageRatio(1);
                        }
                        for (int i = 0; i < split.length; i++) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(split[i]);
                            // The same URL serves as both the thumbnail and the full-size image.
                            info.setBigImageUrl(split[i]);
                            imageInfo.add(info);
                        }
                        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                    }
                }
                // Only the first solve entry is shown in the row; the others are reached through
                // tv_more.
                if (item.getSolveList() != null) {
                    if (item.getSolveList().size() > 0) {
                        ll_resolve.setVisibility(View.VISIBLE);
                        tv_resolve_content.setText(TextUtils.isEmpty(item.getSolveList().get(0).getSolveContent()) ? "" : item.getSolveList().get(0).getSolveContent());
                        tv_resolve_person.setText(TextUtils.isEmpty(item.getSolveList().get(0).getSolvePerson()) ? "" : item.getSolveList().get(0).getSolvePerson());
                        tv_resolve_time.setText(!TextUtils.isEmpty(item.getSolveList().get(0).getSolveTime()) ? item.getSolveList().get(0).getSolveTime() : "");
                        // Solve images are parsed the same way as the user's images, but go into
                        // the second grid.
                        if (!TextUtils.isEmpty(item.getSolveList().get(0).getSolveImg())) {
                            Log.e("nineGrid", "nineGrid");
                            nineGrid2.setVisibility(View.VISIBLE);
                            ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                            String solveImg = item.getSolveList().get(0).getSolveImg();
                            String[] split = solveImg.split(",");
                            if (solveImg != null && split.length == 1) {
                                nineGrid2.setSingleImageRatio(1);
                                Log.e("nineGrid", "nineGrid2");
                            }
                            for (int i = 0; i < split.length; i++) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(split[i]);
                                info.setBigImageUrl(split[i]);
                                imageInfos.add(info);
                            }
                            nineGrid2.setAdapter(new NineGridViewClickAdapter(mContext, imageInfos));
                        } else {
                            nineGrid2.setVisibility(View.GONE);
                        }
                        // With a solve list of size 3, tv_more is shown; with size 1 it is hidden.
                        if (item.getSolveList().size() > 1) {
                            tv_more.setVisibility(View.VISIBLE);
                        } else {
                            tv_more.setVisibility(View.GONE);
                        }
                    } else {
                        ll_resolve.setVisibility(View.GONE);
                        tv_more.setVisibility(View.GONE);

                    }
                } else {
                    ll_resolve.setVisibility(View.GONE);
                    tv_more.setVisibility(View.GONE);
                }
                // A new listener is attached on each bind and reads getAdapterPosition at click
                // time, so it uses the row's position at the moment of the click.
                tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SubmitRecordActivity.this, SubmitRecordMoreActivity.class);
                        // The cast picks the Serializable overload of putExtra.
                        // SubmitRecordMoreActivity reads the keys "data" and "pos" and indexes the
                        // list with pos, so both keys and the list order have to stay in step.
                        intent.putExtra("data", ((Serializable) list));
                        intent.putExtra("pos", helper.getAdapterPosition());
                        startActivity(intent);
                    }
                });

            }


        };
        rv_list.setAdapter(adapter);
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator is closed on a fixed 1000 ms delay, which is set before the request is
        // even sent, not when the response arrives.
        smart_layout.finishRefresh(1000);
        // Reset before the request so the first page replaces, rather than follows, the old rows.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMap(page);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onReload(View v) {
        // With no connection the user gets a toast and the loading layout is left as it is.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        // Unlike onRefresh, the page counter is kept, so the reload asks again for the current
        // page.
        list.clear();
        getMap(page);
    }

    @Override
    public void onSubmitRecordList(List<SubmitRecordBean.SugListBean> arrays) {
        // Appends, so each load-more page is added below the earlier ones.
        list.addAll(arrays);
        adapter.notifyDataSetChanged();
        // The status is 0 when any rows are held and 1 when the list is empty. An empty page 2
        // after a full page 1 therefore keeps status 0.
        loadLayout.setStatus(list.size() > 0 ? 0 : 1);
    }

    @Override
    public void enlargeImage(int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more indicator is closed after 1000 ms, whatever the request does.
        smart_layout.finishLoadMore(1000);
        // The page is raised before the request, and this code sets no upper limit on it.
        page = page + 1;
        getMap(page);
    }
}
