/*
 * Shows one record from the submit list in full, with every solve entry listed rather than only
 * the first. All data comes from the launching intent: the record list under "data" and the row
 * index under "pos". It must therefore be started the way SubmitRecordActivity's more link does
 * it. initView binds the header from list.get(pos) and then builds the adapter over that record's
 * solve list. No request is made.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.feedback;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.adapter.GridAdapter;
import com.bradedex.housekeeper.housemanger.bean.SubmitRecordBean;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class SubmitRecordMoreActivity extends BaseActivity implements GridAdapter.PicClickListener {
    TextView tv_content;
    TextView tv_type;
    TextView tv_status;
    NineGridView nineGrid;
    BaseQuickAdapter<SubmitRecordBean.SugListBean.SolveListBean, BaseViewHolder> adapter;
    /**
     * Replaced in initView by the chosen record's solve list, and that list becomes the adapter's
     * data.
     */
    List<SubmitRecordBean.SugListBean.SolveListBean> listPos = new ArrayList<>();
    List<SubmitRecordBean.SugListBean> list = new ArrayList<>();
    /**
     * Index into list of the record shown; it is set from the "pos" extra.
     */
    int pos = 0;
    ImageView iv_circle;
    private ArrayList<String> pictureLists = new ArrayList<>();
    private GridAdapter gridPictureAdatper;
    private RecyclerView rv_SubmitRecordMore;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_suggestions_feedback_more;
    }

    @Override
    protected void initView() {
        setTitle("提交记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_status = (TextView) findViewById(R.id.tv_status);
        rv_SubmitRecordMore = (RecyclerView) findViewById(R.id.rv_SubmitRecordMore);
        rv_SubmitRecordMore.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent, which means the first record.
        pos = intent.getIntExtra("pos", 0);
        // An unchecked cast of the serialized list. list.get(pos) below assumes pos is inside its
        // range.
        list = (List<SubmitRecordBean.SugListBean>) getIntent().getSerializableExtra("data");
        // Must be assigned before initAdapter, since the adapter keeps this list reference.
        listPos = list.get(pos).getSolveList();
        gridPictureAdatper = new GridAdapter(this, pictureLists, this);
        // Returning false leaves every touch unconsumed, so the list handles it normally.
        rv_SubmitRecordMore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        iv_circle = (ImageView) findViewById(R.id.iv_circle);
        nineGrid = (NineGridView) findViewById(R.id.nineGrid);
        // YV: viewed, NV: not viewed, YS: solved, NS: solving postponed
        switch (list.get(pos).getState()) {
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
        tv_type.setText(TextUtils.isEmpty(list.get(pos).getTypeText()) ? "" : list.get(pos).getTypeText());
        // Null or empty content shows as an empty string.
        tv_content.setText(!TextUtils.isEmpty(list.get(pos).getContent()) ? list.get(pos).getContent() : "");

        // With no user images the header grid is hidden; otherwise the comma-separated URLs are
        // split into one ImageInfo each.
        if (TextUtils.isEmpty(list.get(pos).getUserImg())) {
            nineGrid.setVisibility(View.GONE);
        } else {
            ArrayList<ImageInfo> imageinfo = new ArrayList<>();
            if (list.get(pos).getUserImg() != null) {
                String arrays = list.get(pos).getUserImg();
                String[] split = arrays.split(",");
                // A single URL makes the grid draw that image at ratio 1.
                if (arrays != null && split.length == 1) {
                    nineGrid.setSingleImageRatio(1);
                }

                for (int i = 0; i < split.length; i++) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(split[i]);
                    // Each URL is used as both the thumbnail and the full-size image.
                    info.setBigImageUrl(split[i]);
                    imageinfo.add(info);
                }
                nineGrid.setAdapter(new NineGridViewClickAdapter(this, imageinfo));
            }
        }
        // Called last, because the adapter needs listPos to already hold the record's solve list.
        initAdapter();
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    public void initAdapter() {
        // One row per solve entry. Each row shows the entry's content, person, time and images.
        adapter = new BaseQuickAdapter<SubmitRecordBean.SugListBean.SolveListBean, BaseViewHolder>(R.layout.item_feedback_more_list, listPos) {
            @Override
            protected void convert(BaseViewHolder holder, SubmitRecordBean.SugListBean.SolveListBean item) {
                TextView tv_resolve_content = (TextView) holder.itemView.findViewById(R.id.tv_resolve_content);
                TextView tv_resolve_person = (TextView) holder.itemView.findViewById(R.id.tv_resolve_person);
                TextView tv_resolve_time = (TextView) holder.itemView.findViewById(R.id.tv_resolve_time);
                // Null or empty fields show as empty strings.
                tv_resolve_content.setText(TextUtils.isEmpty(item.getSolveContent()) ? "" : item.getSolveContent());
                tv_resolve_person.setText(TextUtils.isEmpty(item.getSolvePerson()) ? "" : item.getSolvePerson());
                tv_resolve_time.setText(!TextUtils.isEmpty(item.getSolveTime()) ? item.getSolveTime() : "");
                // The shared pictureLists is emptied every time a row is bound.
                pictureLists.clear();
                String solveImg = item.getSolveImg();
                NineGridView nineGrid = (NineGridView) holder.itemView.findViewById(R.id.nineGrid);
                // A row with no solve images hides its grid; otherwise each comma-separated URL
                // becomes one image, and a single URL is drawn at ratio 1.
                if (TextUtils.isEmpty(solveImg)) {
                    nineGrid.setVisibility(View.GONE);
                } else {
                    ArrayList<ImageInfo> imageinfo = new ArrayList<>();
                    if (solveImg != null) {
                        String[] split = solveImg.split(",");
                        if (solveImg != null && split.length == 1) {
                            nineGrid.setSingleImageRatio(1);
                        }
                        for (int i = 0; i < split.length; i++) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(split[i]);
                            info.setBigImageUrl(split[i]);
                            imageinfo.add(info);
                        }
                        nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageinfo));
                    }
                }
            }

        };
        rv_SubmitRecordMore.setAdapter(adapter);
    }

    @Override
    public void enlargeImage(int position) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
