/*
 * Builds one form row for a patrol check item: a label, a text field and, unless the media type is
 * 1, a three-column grid of attached photos or videos backed by CheckMediaAdapter. The host sets
 * the row up through chained setters, then reads back the entered text, an out-of-range value
 * measured against the reference range, and the media paths. The row receives the adapter's click,
 * add and delete callbacks itself. It opens the preview or player activities, or starts
 * TakePhotoActivity for a result on the host activity with this view's id as the request code; new
 * paths are added through addResource.
 */
package com.bradedex.housekeeper.patrol.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.patrol.adapter.CheckMediaAdapter;
import com.bradedex.housekeeper.patrol.viewholder.ImageShowViewHolder;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.sbxj.utils.TextSplitUtil;
import com.bradedex.housekeeper.sbxj.view.PlayVideoActivity;
import com.bradedex.housekeeper.sbxj.view.PreviewImageActivity;
import com.bradedex.housekeeper.sbxj.view.TakePhotoActivity;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.NetWorksUtils;

public class TextItemView extends RelativeLayout implements ImageShowViewHolder.IOnItemClickListener {
    private TextView tv_item_name;
    private EditText et_item_view;
    private RecyclerView recyclerView;
    private float minRangeValue;
    private float maxRangeValue;
    private TextView tv_check_sample;
    private CheckMediaAdapter checkMediaAdapter;
    private int MAX_IMAGE=9;
    private int MAX_VIDEO=1;
    private String RESOURCE_TIP="已经达到资源上传最大的数量";
    private int id;
    /**
     * mediaTye is assigned before initView because initData reads it; its field initializer to 0
     * has already run by then, so the passed value stands. The id serves as both the view id and
     * the request code in onAddImage.
     */
    public TextItemView(Context context,int id,int mediaType){
        super(context);
        this.setId(id);
        this.id = id;
        this.mediaTye = mediaType;
        initView();
    }
    /**
     * Rows inflated from layout keep mediaTye at 0, so they always get the media grid.
     */
    public TextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_patrol_type_text, this);
        tv_item_name = view.findViewById(R.id.tv_item_name);
        et_item_view = view.findViewById(R.id.et_item_view);
        recyclerView = view.findViewById(R.id.item_image_media);
        tv_check_sample = view.findViewById(R.id.tv_check_sample);
        initData();
    }

    /**
     * Required items get a trailing "*", which is also the part handed to
     * TextSplitUtil.handleText; returns this for chaining.
     */
    public TextItemView setItemName(String name, boolean isRequired) {
        if (isRequired) {
            tv_item_name.setText(TextSplitUtil.handleText(name + "*", "*"));
        } else {
            tv_item_name.setText(name);
        }
        return this;
     }
     // 设置当前的item是否可以编辑
     public void needEnable(boolean needEnable){
        et_item_view.setEnabled(needEnable);
     }

    /**
     * An empty hint leaves the layout's hint in place; "##" separators become "~", so "10##20"
     * shows as "10~20".
     */
    public TextItemView setItemHint(String itemHint) {
        if (TextUtils.isEmpty(itemHint)) {
            return this;
        }
        et_item_view.setHint(itemHint.replaceAll("##", "~"));
        return this;
    }

    public float getMinRangeValue() {
        return minRangeValue;
    }

    public float getMaxRangeValue() {
        return maxRangeValue;
    }

    /**
     * Expects "min##max": "10##20" gives min 10 and max 20. Any other number of parts leaves the
     * previous range unchanged, while a part that is not a number makes Float.valueOf throw
     * NumberFormatException.
     */
    public void setReferenceRangeValue(String referenceRangeValue) {
        if (TextUtils.isEmpty(referenceRangeValue)) {
            return;
        }
        String[] split = referenceRangeValue.split("##");
        if (split == null || split.length != 2) {
            return;
        }
        minRangeValue = Float.valueOf(split[0]);
        maxRangeValue = Float.valueOf(split[1]);
    }

    public void setReferenceRangeValue(String min,String max) {
        minRangeValue = Float.valueOf(min);
        maxRangeValue = Float.valueOf(max);
    }
    public TextItemView setNotEditable() {
        et_item_view.setEnabled(false);
        return this;
    }

    public TextItemView setItemEditText(String editText) {
        et_item_view.setText(editText);
        return this;
    }

    public TextItemView setItemEditType(int itemEditType) {
        et_item_view.setInputType(itemEditType);
        return this;
    }

    /**
     * The value is reformatted to two decimals only for input type 8194 and text holding a dot:
     * "3.14159" becomes "3.14", while "5" stays "5" because it has no dot, and a dot alone stays
     * as typed because it is no number.
     */
    public String getEditText() {
        String text = et_item_view.getText().toString();
        if (et_item_view.getInputType() ==8194){
            if (!TextUtils.isEmpty(text)){
                if (text.contains(".") && !".".equals(text)){
                    Float aFloat = Float.valueOf(text);
                    text = String.format(saveFormat, aFloat);
                }
            }

        }
        return text;
    }
    private String saveFormat = "%.2f";
    /**
     * Returns the entered number when it falls outside [min, max] and 0 otherwise; with range 10
     * to 20, "25" gives 25 and "15" gives 0. Empty text, text that is no number (words, a dot
     * alone) and input types other than 8194 always give 0. Before a range is set both bounds
     * are 0, so any nonzero entry counts as out of range.
     */
    public float getAbnormalValue() {
        String text = et_item_view.getText().toString();
        float value = 0;
        if (TextUtils.isEmpty(text)){
            return value;
        }
        try {
            value = Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
        if (et_item_view.getInputType() ==8194) {
            if (value < minRangeValue || value > maxRangeValue) {
                return value;
            }else {
                return 0;
            }
        }
        return 0;
    }

    private int mediaTye = 0;
    /**
     * With mediaTye 1 no adapter is created and checkMediaAdapter stays null, so setAdapterData,
     * addResource, getListData and the adapter callbacks must not be used for such rows.
     */
    private void initData() {
        if (mediaTye == 1){
            return;
        }
        checkMediaAdapter = new CheckMediaAdapter(getContext(), this);
        recyclerView.setVisibility(VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(checkMediaAdapter);
    }

    /**
     * 查看标准图
     */
    public void setCheckSample(final String sampleUrl) {
        if (StringUtil.isEmpty(sampleUrl)){
            return;
        }
        tv_check_sample.setVisibility(VISIBLE);
        tv_check_sample.setOnClickListener(v -> {
            // Connectivity is checked on each click, not once at setup, because the link stays
            // visible offline. URLs ending in .mp4 open the player; anything else opens the image
            // preview with a one-item list at index 0.
            if (!NetWorksUtils.isConnected(getContext())) {
                ToastUtil.toast(getContext(), "网络连接异常，请连接网络后再试");
                return;
            }
            if (sampleUrl.endsWith(".mp4")){
                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                intent.putExtra("videoPath", sampleUrl);
                getContext().startActivity(intent);
            }else {
                Bundle mBundle = new Bundle();
                mBundle.putInt("INDEX", 0);
                ArrayList<String> strings = new ArrayList<>();
                strings.add(sampleUrl);
                mBundle.putStringArrayList("IMAGE_LIST", strings);
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                intent.putExtras(mBundle);
                getContext().startActivity(intent);
            }
        });
    }

    public void setAdapterData(List<String> paths){
        checkMediaAdapter.setData(paths);
        // A single restored path switches the adapter to its overload state and re-attaches it so
        // the grid rebinds; other sizes leave the flag as it was.
        if (paths != null){
            if (paths.size() == 1){
                setAdapterFull();
            }
        }
    }
     public void setAdapterFull(){
        checkMediaAdapter.setOverload(true);
        recyclerView.setAdapter(checkMediaAdapter);
     }

     public void addResource(String path){
        checkMediaAdapter.addImage(path);
     }

    public ArrayList<String> getListData() {
        return checkMediaAdapter.getData();
    }


    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {
        // Videos open alone in the player; images open the preview with the whole list and the
        // tapped position as the start index.
        String s = checkMediaAdapter.getData().get(position);
        if (s.endsWith(".mp4")){
            Intent intent = new Intent(getContext(), PlayVideoActivity.class);
            intent.putExtra("videoPath", s);
            getContext().startActivity(intent);
        }else {
            Bundle mBundle = new Bundle();
            mBundle.putInt("INDEX", position);
            mBundle.putStringArrayList("IMAGE_LIST", checkMediaAdapter.getData());
            Intent intent = new Intent(getContext(), PreviewImageActivity.class);
            intent.putExtras(mBundle);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onAddImage(RecyclerView.Adapter adapter) {
        Intent intent = new Intent(getContext(), TakePhotoActivity.class);
        if (mediaTye == 2) {
            intent.putExtra("mode", 257);
        } else if (mediaTye == 3) {
            intent.putExtra("mode", 258);
        }
        // A single item whose path contains "mp4" blocks further additions with a toast, and nine
        // items block them silently; otherwise the camera starts. The cast requires the view to
        // sit directly in an Activity context.
        ArrayList<String> data = checkMediaAdapter.getData();
        if (data != null && data.size() == MAX_VIDEO && data.get(0).contains("mp4")) {
            ToastUtil.toast(getContext(), RESOURCE_TIP);
            return;
        }
        if (data != null && data.size() == MAX_IMAGE) {
            return;
        }
        ((Activity) getContext()).startActivityForResult(intent, id);
    }

    @Override
    public void onDelete(RecyclerView.Adapter adapter, int position) {
        checkMediaAdapter.removeImage(position);
    }
}
