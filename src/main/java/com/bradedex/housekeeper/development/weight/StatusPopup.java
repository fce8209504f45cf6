/*
 * Popup listing states with their counts in a RecyclerView. Tapping a row's R.id.ll container
 * reports that StateEntity through StateCallback and dismisses the popup. The adapter is created
 * in initView, and setData replaces its list afterwards.
 */
package com.bradedex.housekeeper.development.weight;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class StatusPopup extends CommonPopupWindow {
    private Context mContext;
    private List<StateEntity> stateEntities = new ArrayList<>();
    private BaseQuickAdapter<StateEntity, BaseViewHolder> adapter;

    public interface StateCallback {
        void stateClick(StateEntity entity);
    }

    public void setData(List<StateEntity> data) {
        // Has no effect when the adapter has not been built yet or the list is null, so data
        // passed before initView is not shown.
        if (adapter != null && data != null) {
            adapter.setNewData(data);
        }
    }

    public void setStateCallback(StateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }

    private StateCallback stateCallback;

    public StatusPopup(Context context, int width, int height) {
        super(context, R.layout.popup_status, width, height);
        mContext = context;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, 1, false));
        // Starts on the empty stateEntities list; setNewData later swaps in the caller's list.
        adapter = new BaseQuickAdapter<StateEntity, BaseViewHolder>(R.layout.item_popu_status, stateEntities) {
            @Override
            protected void convert(BaseViewHolder holder, StateEntity entity) {
                // Registers the row container as a child click target, which is what makes the
                // item-child listener below fire.
                holder.addOnClickListener(R.id.ll);
                holder.setText(R.id.tv_type_name, entity.getState_name());
                holder.setText(R.id.tv_count, String.valueOf(entity.getStateNum()));
            }
        };

        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            if (view1.getId() == R.id.ll) {
                // Without a callback the tap neither reports the state nor dismisses, so the popup
                // stays open.
                if (stateCallback != null) {
                    stateCallback.stateClick(adapter.getItem(position));
                    getPopupWindow().dismiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
    }
}
