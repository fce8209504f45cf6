/*
 * Shows one fill-in record entirely from intent extras, with no presenter or request. The remark,
 * person name and time go straight into text views. imgAddress, a pipe-separated list of image
 * paths, decides whether the picture grid and its label appear. When images exist, initPicView
 * builds a PictureLookGridAdapter whose tap callback opens ImagePagerActivity at the tapped index.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.adapter.PictureLookGridAdapter;
import com.bradedex.housekeeper.saas.patrol.base.BaseActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.ui.widget.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FillInItemDetailActivity extends BaseActivity {
    @BindView(R.id.tv_personName)
    TextView tvPersonName;
    @BindView(R.id.tv_Time)
    TextView tvTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.tv_picture)
    TextView tv_picture;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_fill_in_item_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("填报详情");
        showBackwardView(R.string.empty, true);

        Intent intent = getIntent();
        // A missing extra is null and leaves the matching TextView empty.
        tvRemark.setText(intent.getStringExtra("remark"));
        tvPersonName.setText(intent.getStringExtra("personName"));
        tvTime.setText(intent.getStringExtra("time"));
        String imagAddress = intent.getStringExtra("imgAddress");//图片地址，多张图以|管道符分隔

        List<String> pictureList = new ArrayList<>();

        // A null or empty value hides both the grid and its label, and no adapter is set.
        if (TextUtils.isEmpty(imagAddress)) {//无图，记录无图片
            myGridView.setVisibility(View.GONE);
            tv_picture.setVisibility(View.GONE);

        } else {
            myGridView.setVisibility(View.VISIBLE);
            tv_picture.setVisibility(View.VISIBLE);
            //多张图片通过|这个管道符分割
            pictureList.addAll(Arrays.asList(imagAddress.split("\\|")));
            initPicView(pictureList);

        }

    }

    /**
     * 图片添加数据源
     */
    private void initPicView(final List<String> pictureList) {
        // pictureList is final so the listener can pass the same list and the tapped grid position
        // to ImagePagerActivity.
        PictureLookGridAdapter adapter = new PictureLookGridAdapter(this, pictureList, new PictureLookGridAdapter.IPictureItemListener() {
            @Override
            public void enlargeImage(int position) {
                ImagePagerActivity.startActivity(FillInItemDetailActivity.this, pictureList, position);
            }
        });
        myGridView.setAdapter(adapter);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

}
