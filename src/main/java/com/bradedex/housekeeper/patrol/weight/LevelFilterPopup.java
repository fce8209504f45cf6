/*
 * Shows a full-screen multi-select popup of level labels and hands the chosen ids to a listener.
 * The constructor inflates the layout and wires a MultiSelectLabelAdapter on a flow layout. Every
 * select or deselect in the adapter is mirrored into mLevelIds. setFilters supplies the labels and
 * setSureListener the receiver. Submit passes mLevelIds and closes, reset empties both the list
 * and the adapter's marks, and a tap on the root frame closes without reporting.
 */
package com.bradedex.housekeeper.patrol.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.adapter.MultiSelectLabelAdapter;
import com.bradedex.housekeeper.patrol.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class LevelFilterPopup extends PopupWindowCompat {

    private Activity mContext;
    private  RecyclerView mRvLevel;
    private TextView tvReset;
    private TextView tvSubmit;
    private MultiSelectLabelAdapter selectLabelAdapter;
    /**
     * Selected ids in tap order; this same list object is passed to sureClick, so a later reset or
     * tap also changes the list the receiver got.
     */
    private List<String> mLevelIds = new ArrayList<>();//筛选的id结果
    private OnSureListener sureListener;

    public interface OnSureListener{
        void sureClick(List<String> levelIds);
    }

    public LevelFilterPopup(Activity context) {
        super(context);
        mContext = context;
        final View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_level_point, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x80000000));

        mRvLevel = contentView.findViewById(R.id.rv_level);
        tvReset = contentView.findViewById(R.id.tv_reset);
        tvSubmit = contentView.findViewById(R.id.tv_submit);
        FrameLayout flRoot = contentView.findViewById(R.id.fl_root);

        selectLabelAdapter = new MultiSelectLabelAdapter(context);
        FlowLayoutManager layoutManager = new FlowLayoutManager(mContext,false);
        mRvLevel.setLayoutManager(layoutManager);
        mRvLevel.setAdapter(selectLabelAdapter);
        // The adapter's flag sets the direction: true appends the id, false removes its first
        // equal entry through List.remove(Object).
        selectLabelAdapter.setSelectListener((id, name, position, isClear) -> {
            if (isClear){
                mLevelIds.add(id);
            }else {
                mLevelIds.remove(id);
            }
        });

        initListener();
        // Tapping the root frame closes the popup without reporting the selection.
        flRoot.setOnClickListener(view -> dismiss());
    }

    public LevelFilterPopup setFilters(List<LabelBean> list){
        selectLabelAdapter.setListLabel(list);
        return this;
    }

    public void setSureListener(OnSureListener sureListener) {
        this.sureListener = sureListener;
    }

    private void initListener() {
        //设置可以获取集点
        setFocusable(true);
        // Focusable plus outside-touchable lets the popup take key events such as back and close
        // when touched outside it.
        setOutsideTouchable(true);

        tvReset.setOnClickListener(view->clearSelect());
        tvSubmit.setOnClickListener(view->{
            // Submit reports and closes only when a listener is set; with none, the tap does
            // nothing.
            if (sureListener != null){
                sureListener.sureClick(mLevelIds);
                dismiss();
            }
        });

    }

    public void clearSelect(){
        // The stored ids are emptied first, then the adapter's visible marks, so the two stay in
        // step.
        mLevelIds.clear();
        if (selectLabelAdapter != null){
            selectLabelAdapter.clearSelect();
        }
    }



    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }
}
