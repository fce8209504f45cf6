/*
 * Shows a four-column grid of attendance tiles built from the serialized menu list passed in the
 * "list" intent extra, and opens a screen chosen by the tapped entry's plate code. initView reads
 * the extra, then initAdapter builds tiles from its first three entries. A tap's position indexes
 * the same list in switchPress, so tile order and list order must match.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.attendance;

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
import com.bradedex.housekeeper.housemanger.bean.KeyManagerListBean;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.ScanIdCardActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.StaffRecordListActivity;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.LoginInfo;

/*
* 员工签到/签退*/
public class EmployeesAttendanceActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    BaseQuickAdapter<KeyManagerListBean, BaseViewHolder> adapter;
    RecyclerView rv_attendance_manager;
    List<KeyManagerListBean> list = new ArrayList<>();
    /**
     * Must hold at least three entries, since initAdapter reads indices 0 to 2 and a shorter list
     * throws.
     */
    private List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> listBeanList = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_employees_attendance;
    }

    @Override
    protected void initView() {
        // getSerializableExtra returns null when the extra is absent, which makes initAdapter fail
        // on its first access.
        listBeanList = (List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean>) getIntent().getSerializableExtra("list");

        setTitle("员工签到/签退");
        showBackwardViewIco(R.mipmap.back_image);

        rv_attendance_manager = (RecyclerView) findViewById(R.id.rv_attendance_manager);
        initAdapter();
    }

    private void initAdapter() {
        // Only the first three entries become tiles, each taking its name and icon URL from the
        // matching list entry; any later entries are ignored.
        list.add(new KeyManagerListBean(listBeanList.get(0).getNameX(), listBeanList.get(0).getImg()));
        list.add(new KeyManagerListBean(listBeanList.get(1).getNameX(), listBeanList.get(1).getImg()));
        list.add(new KeyManagerListBean(listBeanList.get(2).getNameX(), listBeanList.get(2).getImg()));
        // Four columns with three tiles leaves the last column of the row empty.
        rv_attendance_manager.setLayoutManager(new GridLayoutManager(this, 4));
        //设置adapter
        adapter = new BaseQuickAdapter<KeyManagerListBean, BaseViewHolder>(R.layout.item_key_manager_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, KeyManagerListBean item) {
                ImageView iv_item = (ImageView) helper.itemView.findViewById(R.id.item_workbench_image);
                TextView tv_item = (TextView) helper.itemView.findViewById(R.id.item_workbench_text);
                tv_item.setText(item.getApplicationName());
                // Glide loads the icon asynchronously into the tile, tied to this activity's
                // lifecycle.
                Glide.with(EmployeesAttendanceActivity.this).load(item.getApplicationIcon()).into(iv_item);
            }
        };
        rv_attendance_manager.setAdapter(adapter);
        //点击事件
        adapter.setOnItemClickListener(this);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Maps the plate code of listBeanList at index id to a destination: 2-4-0 opens the staff
     * record list, 2-4-1 the ID card scanner and 2-4-2 Wi-Fi management; any other code starts
     * nothing.
     */
    private void switchPress(int id) {
        Intent intent = new Intent(EmployeesAttendanceActivity.this, FaceIDActivity.class);
        switch (listBeanList.get(id).getPlateCode()) {
            case "2-4-0":
                intent=new Intent(EmployeesAttendanceActivity.this, StaffRecordListActivity.class);
                startActivity(intent);
                break;
            case "2-4-1":
                intent=new Intent(EmployeesAttendanceActivity.this, ScanIdCardActivity.class);
                startActivity(intent);
                break;
            case "2-4-2":
                intent=new Intent(EmployeesAttendanceActivity.this,WifiManageActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions 0 to 2 pass straight through to switchPress, e.g. tapping the third tile looks
        // up listBeanList.get(2); position 3 and above do nothing.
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
                break;
            default:
                break;
        }
    }

}
