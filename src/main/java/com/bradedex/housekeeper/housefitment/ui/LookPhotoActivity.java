/*
 * Shows a read-only list of DataReviewBean items that startActivity passes in as a serializable
 * intent extra. initView reads the list, hides the editing controls and builds a LookAdapter with
 * this activity as its click handler. Tapping a photo opens a full-screen pager over that item's
 * photo paths, leaving out add-photo entries.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.adapter.LookAdapter;
import com.bradedex.housekeeper.housefitment.adapter.PhotoAdapter;
import com.bradedex.housekeeper.housefitment.bean.DataReviewBean;
import com.bradedex.housekeeper.housefitment.bean.PhotoBean;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LookPhotoActivity extends BaseActivity implements PhotoAdapter.ItemClick {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LookAdapter lookAdapter;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.save)
    ImageView save;
    @BindView(R.id.housesave)
    ImageView housesave;
    @BindView(R.id.housecancel)
    ImageView housecancel;
    private List<DataReviewBean> beans;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_upload_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * The list is cast to Serializable, so callers must pass a serializable implementation such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static void startActivity(Activity activity, List<DataReviewBean> list) {
        Intent intent = new Intent(activity, LookPhotoActivity.class);
        intent.putExtra("beans", (Serializable) list);
        activity.startActivity(intent);
    }


    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        // Null when the extra is missing; initAdapter then leaves the adapter empty.
        beans = (List<DataReviewBean>) getIntent().getSerializableExtra("beans");
        setTitle("更多资料");
        setUI();
        initAdapter();
    }

    private void setUI() {
        // Hides the edit row and the save button that the reused upload layout contains, so the
        // screen only displays data.
        llEdit.setVisibility(View.GONE);
        save.setVisibility(View.GONE);
    }


    private void initAdapter() {
        lookAdapter = new LookAdapter(R.layout.list_item_resource, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (beans != null) {
            // Round-trips the list through JSON, serializing with Gson and parsing with fastjson,
            // so the adapter holds newly built DataReviewBean objects rather than the ones read
            // from the intent.
            Gson gson = new Gson();
            String s = gson.toJson(beans);
            List<DataReviewBean> dataReviewBeans = JSON.parseArray(s, DataReviewBean.class);
            lookAdapter.setNewData(dataReviewBeans);
        }
        recyclerView.setAdapter(lookAdapter);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onDeleteListener(int position, int currentType) {

    }

    @Override
    public void onEditPhotoListener(List<PhotoBean> list, int position, int index, int currentType) {
        // Skips the add-photo entries and opens the pager on the remaining paths at the tapped
        // position.
        List<String> list1 = new ArrayList<>();
        for (PhotoBean photoBean : list) {
            if (!photoBean.isAdd()) {
                list1.add(photoBean.getPath());
            }
        }
        ImagePagerActivity.startActivity(LookPhotoActivity.this, list1, position);
    }
}
