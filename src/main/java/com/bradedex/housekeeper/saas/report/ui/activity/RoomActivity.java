/*
 * Picks the room of a report (opened by the virtual report with "projectId" and "type"
 * "virtual"): the project's rooms, searched by name (getHouseMsg); a tap keeps the room in the
 * report preferences ("roomId", "roomName", with the owner's phone as "vir_report_phone"), which
 * the report reads when it resumes, and closes.
 */
package com.bradedex.housekeeper.saas.report.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.saas.report.bean.HouseMsgBean;
import com.bradedex.housekeeper.saas.report.presenter.report.RoomCheckPresent;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.bradedex.housekeeper.saas.report.view.repot.IRoomCheckView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import butterknife.BindView;
import butterknife.OnClick;
import www.jinke.com.library.Config.AppKeyConfig;
import com.bradedex.housekeeper.applicaption.MyApplication;

public class RoomActivity extends BaseActivity<IRoomCheckView, RoomCheckPresent> implements IRoomCheckView {
    @BindView(R.id.show_list_info)
    RecyclerView rv_show_List_Info;
    @BindView(R.id.layout_root)
    LoadingLayout layout_root;
    @BindView(R.id.ed_search_input)
    EditText search_input;
    @BindView(R.id.tx_search_btn)
    TextView search;
    @BindView(R.id.scrollview)
    SmartRefreshLayout scrollview;

    private final List<HouseMsgBean.ListObjBean> rooms = new ArrayList<>();

    @Override
    public RoomCheckPresent initPresenter() {
        return new RoomCheckPresent(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_room;
    }

    @Override
    protected void initView() {
        setTitle("选择房间");
        showBackwardView(R.string.empty, true);
        rv_show_List_Info.setLayoutManager(new LinearLayoutManager(this));
        rv_show_List_Info.setAdapter(new RoomListAdapter());
        find();
    }

    private void find() {
        layout_root.setStatus(LoadingLayout.Loading);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", getIntent().getStringExtra("projectId"));
        map.put("houseName", search_input.getText().toString().trim());
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        presenter.getHouseMsg(map);
    }

    @OnClick(R.id.tx_search_btn)
    public void onClick(View view) {
        if (view.getId() == R.id.tx_search_btn) {
            find();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public void onHouseMsgBean(HouseMsgBean houseMsgBean) {
        rooms.clear();
        if (houseMsgBean != null && houseMsgBean.getListObj() != null) {
            rooms.addAll(houseMsgBean.getListObj());
        }
        layout_root.setStatus(rooms.isEmpty() ? LoadingLayout.Empty : LoadingLayout.Success);
        rv_show_List_Info.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onError() {
        layout_root.setStatus(LoadingLayout.Error);
    }

    private class RoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_point_plan, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final HouseMsgBean.ListObjBean room = rooms.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_taskName)).setText(room.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_taskTime)).setText(room.getPhone());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferencesUtils.init(RoomActivity.this).put("roomId", room.getId())
                            .put("roomName", room.getName()).put("vir_report_phone", room.getPhone() == null ? "" : room.getPhone());
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }
    }
}
