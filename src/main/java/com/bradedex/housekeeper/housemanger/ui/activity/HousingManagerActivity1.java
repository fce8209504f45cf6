/*
 * Shows a four-column grid of up to four tiles built from the serialized list passed in the
 * launching intent, and opens a screen for whichever tile is tapped. initView reads the intent
 * extras and then calls initAdapter, which needs the RecyclerView already found. A tap goes from
 * onItemClick to switchPress, which uses the tile's position to find its list entry and maps that
 * entry's plate code to a target. The grid list and listBeanList share the same order, so a tile's
 * position always indexes its source entry.
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.HousingInfoBean;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.ToastUtils;

public class HousingManagerActivity1 extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    RecyclerView rv_housing_manager;
    BaseQuickAdapter<HousingInfoBean, BaseViewHolder> adapter;
    List<HousingInfoBean> list = new ArrayList<>();
    /**
     * Source entries from the "list" extra. Tile positions index straight into this list, so it
     * must keep the order used when the tiles were built.
     */
    private List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> listBeanList = new ArrayList<>();
    private String open_id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_housing_home;
    }

    @Override
    protected void initView() {
        // initAdapter calls size() on this list, so the launching intent must supply a "list"
        // extra holding a list.
        listBeanList = (List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean>) getIntent().getSerializableExtra("list");
        setTitle(getString(R.string.housing_manager_home_title));
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        rv_housing_manager = findViewById(R.id.rv_housing_manager);
        open_id = getIntent().getStringExtra("open_id");
        // Runs after findViewById because initAdapter sets the layout manager and adapter on
        // rv_housing_manager.
        initAdapter();
    }

    private void initAdapter() {
                // Only lists of one to four entries are shown
                if (listBeanList.size() == 1) {
                    // Each tile copies one entry's nameX as its text and img as its image. A list
                    // of five or more entries matches no branch, so the grid stays empty.
                    list.add(new HousingInfoBean(listBeanList.get(0).getNameX(), listBeanList.get(0).getImg()));
                }
                if (listBeanList.size() == 2) {
                    list.add(new HousingInfoBean(listBeanList.get(0).getNameX(), listBeanList.get(0).getImg()));
                    list.add(new HousingInfoBean(listBeanList.get(1).getNameX(), listBeanList.get(1).getImg()));
                }
                if (listBeanList.size() == 3) {
                    list.add(new HousingInfoBean(listBeanList.get(0).getNameX(), listBeanList.get(0).getImg()));
                    list.add(new HousingInfoBean(listBeanList.get(1).getNameX(), listBeanList.get(1).getImg()));
                    list.add(new HousingInfoBean(listBeanList.get(2).getNameX(), listBeanList.get(2).getImg()));
                }
                if (listBeanList.size() == 4) {
                    list.add(new HousingInfoBean(listBeanList.get(0).getNameX(), listBeanList.get(0).getImg()));
                    list.add(new HousingInfoBean(listBeanList.get(1).getNameX(), listBeanList.get(1).getImg()));
                    list.add(new HousingInfoBean(listBeanList.get(2).getNameX(), listBeanList.get(2).getImg()));
                    list.add(new HousingInfoBean(listBeanList.get(3).getNameX(), listBeanList.get(3).getImg()));
                }

        // Four columns, so the largest allowed list of four entries fills exactly one row.
        rv_housing_manager.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new BaseQuickAdapter<HousingInfoBean, BaseViewHolder>(R.layout.item_housing_mamager, list) {
            @Override
            protected void convert(BaseViewHolder helper, HousingInfoBean item) {
                ImageView imageView = helper.itemView.findViewById(R.id.item_workbench_image);
                TextView des = helper.itemView.findViewById(R.id.item_workbench_text);
                des.setText(item.getDes());
                // Loads whatever getRes returns into the tile image, tied to this activity's
                // lifecycle.
                Glide.with(HousingManagerActivity1.this).load(item.getRes()).into(imageView);
            }
        };
        // Taps are routed to this activity's onItemClick.
        adapter.setOnItemClickListener(this);
        rv_housing_manager.setAdapter(adapter);
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void onBackward(View view) {
        // Calls the base handler first, then closes this activity.
        super.onBackward(view);
        finish();
    }

    /**
     * Maps the tapped entry's plate code to an index, then the index to an action. For example,
     * "3-0-1" gives i = 1, which opens IdVerificationActivity. Any other code leaves i at -1,
     * which matches no case, so the tap does nothing.
     */
    private void switchPress(int position) {
        String plateCode = listBeanList.get(position).getPlateCode();

        int i = -1;
        switch (plateCode) {
            case "3-0-0":
                i = 0;
                break;
            case "3-0-1":
                i = 1;
                break;
            case "3-0-2":
                i = 2;
                break;
            case "3-0-3":
                i = 3;
                break;
        }
        switch (i) {
            case 0:
                    Intent intent = new Intent(this, ContractListActivity.class);
                    // ContractListActivity is opened with the "type" extra set to "1".
                    intent.putExtra("type","1");
                    startActivity(intent);
                break;
            case 1:
                startActivity(new Intent(this, IdVerificationActivity.class));
                break;
            case 2:
                // This code opens no screen and only shows a toast.
                ToastUtils.show(this, "此功能暂未开放");
                break;
            case 3:
                startActivity(new Intent(this, MakingRoomConfirmationActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0 to 3 are passed on unchanged. The grid never holds more than four
                // tiles, so no other position can arrive here.
                switch (position) {
                    case 0:
                        switchPress(0);
                        break;
                    case 1:
                        switchPress(1);
                        break;
                    case 2:
                        switchPress(2);
                        break;
                    case 3:
                        switchPress(3);
                        break;
                }
    }
}
