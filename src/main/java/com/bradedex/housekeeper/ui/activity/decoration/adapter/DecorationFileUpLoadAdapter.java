/*
 * Lists decoration inspection records, one row per DecorationLineBean, showing the first photo,
 * house number, result and staff time, and tracks which rows are checked. Check state lives in the
 * static isSelected map, keyed by row position. The constructor fills it with false for every row,
 * so the map must hold an entry for every position that gets bound. Each checkbox change rewrites
 * that row's entry, recounts all true entries and reports the total through SelectNumCallBack.
 * Checkboxes are shown only while DecorationFileUploadingActivity.isInEdit is true.
 */
package com.bradedex.housekeeper.ui.activity.decoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.DecorationLineBean;
import com.bradedex.housekeeper.ui.activity.decoration.DecorationFileUploadingActivity;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecorationFileUpLoadAdapter extends BaseAdapter {
    /**
     * Receives the number of checked rows after every checkbox change.
     */
    SelectNumCallBack selectNumCallBack;
    private List<DecorationLineBean> list;
    private LayoutInflater inflater = null;
    /**
     * Static, so all instances share one map, and each new adapter replaces it; keys are row
     * positions, not item identities.
     */
    public static HashMap<Integer, Boolean> isSelected;
    private Context context;

    public DecorationFileUpLoadAdapter(List<DecorationLineBean> list, Context context, SelectNumCallBack selectNumCallBack) {
        this.selectNumCallBack = selectNumCallBack;
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        // A fresh map here drops whatever selection an earlier adapter left behind.
        isSelected = new HashMap<>();
        initDate();
    }

    /**
     * Seeds one false entry for each index from 0 to size-1; an empty list leaves the map empty.
     */
    private void initDate() {
        for (int i = 0; i < list.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The row position doubles as the id.
        return arg0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewholder;
        if (view == null) {
            viewholder = new ViewHolder();
            view = inflater.inflate(R.layout.item_file_uploading, null);
            viewholder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            viewholder.imgView = (ImageView) view.findViewById(R.id.imgView);
            viewholder.textDescribe = (TextView) view.findViewById(R.id.textDescribe);
            viewholder.voiceLayout = (RelativeLayout) view.findViewById(R.id.voiceLayout);
            viewholder.voiceImg = (ImageView) view.findViewById(R.id.voiceImg);
            viewholder.voiceTime = (TextView) view.findViewById(R.id.voiceTime);
            viewholder.category = (TextView) view.findViewById(R.id.category);
            viewholder.keyPoints = (TextView) view.findViewById(R.id.keyPoints);
            viewholder.time = (TextView) view.findViewById(R.id.time);
            viewholder.deviderLine = (TextView) view.findViewById(R.id.deviderLine);
            viewholder.roomno = (TextView) view.findViewById(R.id.roomno);
            view.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) view.getTag();
        }
        final DecorationLineBean item = list.get(position);
        if (item != null) {
            // The listener is replaced on every bind so that it captures this row's position. It
            // is attached before the setChecked call below, so that call fires it whenever the
            // recycled box's state differs, and the count is reported again.
            viewholder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    LogUtils.i("wanonCheckedChanged", "onCheckedChanged");
                    if (b == true) {
                        isSelected.put(position, true);
                    } else {
                        isSelected.put(position, false);
                    }
                    // Recounts the whole map instead of adding or subtracting one; for example,
                    // rows 0 and 2 true and row 1 false gives 2.
                    int num = 0;
                    for (Map.Entry<Integer, Boolean> entry : isSelected.entrySet()) {
                        if (entry.getValue()) {
                            num = num + 1;
                        }
                    }
                    LogUtils.i("wanonCheckedChanged", "numSelected" + num);
                    selectNumCallBack.getSelectNum(num);
                }
            });
            // A null photolist shows the default icon, and a non-empty one loads its first entry
            // as a local file. Memory caching is off for both reading and writing, so the file is
            // read again on each bind.
            if (item.getPhotolist() == null || item.getPhotolist().isEmpty()) {
                Picasso.with(context).load(R.drawable.icon_main_jk_icon).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).placeholder(R.drawable.icon_main_jk_icon).error(R.drawable.icon_main_jk_icon).into(viewholder.imgView);
            } else if (item.getPhotolist().size() > 0) {
                Picasso.with(context).load(new File(item.getPhotolist().get(0))).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).placeholder(R.drawable.icon_main_jk_icon).error(R.drawable.icon_main_jk_icon).into(viewholder.imgView);
            }
            // The voice layout is always hidden, and the labels, colours and text sizes are reset
            // on every bind so that recycled rows don't keep stale styling.
            viewholder.voiceLayout.setVisibility(View.GONE);
            viewholder.textDescribe.setVisibility(View.VISIBLE);
            viewholder.roomno.setVisibility(View.VISIBLE);
            viewholder.textDescribe.setText("房间号");
            viewholder.textDescribe.setTextColor(context.getResources().getColor(R.color.textgray));
            viewholder.roomno.setText(item.getHouseNo());
            viewholder.category.setBackground(null);
            viewholder.category.setTextColor(context.getResources().getColor(R.color.textgray));
            viewholder.keyPoints.setBackground(null);
            viewholder.keyPoints.setTextColor(context.getResources().getColor(R.color.work_order_tx_gray));
            viewholder.time.setTextColor(context.getResources().getColor(R.color.work_order_tx_gray));
            viewholder.time.setTextSize(13);
            viewholder.category.setTextSize(15);
            viewholder.keyPoints.setTextSize(15);
            viewholder.roomno.setTextSize(15);
            viewholder.textDescribe.setTextSize(15);
            viewholder.category.setText("巡查结果");
            viewholder.keyPoints.setText(item.getResult());
            viewholder.time.setText(item.getStaffTime());
            viewholder.time.setVisibility(View.VISIBLE);
            // The edit flag is read from the activity's static field at bind time, so the list has
            // to be redrawn before a mode change shows.
            if (DecorationFileUploadingActivity.isInEdit) {
                viewholder.deviderLine.setVisibility(View.VISIBLE);
                viewholder.checkBox.setVisibility(View.VISIBLE);
            } else {
                viewholder.deviderLine.setVisibility(View.GONE);
                viewholder.checkBox.setVisibility(View.GONE);
            }
            // Restores this position's stored state; this needs a map entry for the position,
            // which initDate supplies only for rows present at construction.
            viewholder.checkBox.setChecked(getIsSelected().get(position));
        }
        return view;
    }

    /**
     * Holds a row's child views, looked up once when the row is inflated.
     */
    public static class ViewHolder {
        public CheckBox checkBox;
        ImageView imgView;
        TextView textDescribe;
        RelativeLayout voiceLayout;
        ImageView voiceImg;
        TextView voiceTime;
        TextView category;
        TextView keyPoints;
        TextView time;
        TextView deviderLine;
        TextView roomno;
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Lets callers swap in another map; the adapter then reads and writes that map instead.
     */
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        DecorationFileUpLoadAdapter.isSelected = isSelected;
    }

    /**
     * Implemented by the screen to receive the checked-row count.
     */
    public interface SelectNumCallBack {
        public void getSelectNum(int num);
    }
}
