/*
 * Bottom-dialog base that shows items in a vertical list with a cancel button and an empty-state
 * view. Callers set data and an item click listener before the dialog builds its views.
 * bindDialogView then wires a BasicAdapter over the data list, taking the row layout and binding
 * from the abstract provideItemLayoutRes and bindItemView. The dialog handles its own cancel
 * button through onClick.
 */
package hik.business.bbg.hipublic.widget.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import hik.business.bbg.hipublic.base.list.BasicAdapter;
import hik.business.bbg.hipublic.base.list.ViewHolder;
import hik.business.bbg.pephone.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ListDialog<T> extends BottomDialog implements View.OnClickListener {
    protected BasicAdapter<T> adapter;
    /**
     * Handed by reference to the adapter in bindDialogView; setData refills it in place so that
     * reference stays the same.
     */
    protected List<T> data = new ArrayList<>();

    protected int selectedPosition;
    protected Button btn_cancel;
    protected AdapterView.OnItemClickListener onItemClickListener;

    public List<T> getData() {
        return adapter.getData();
    }

    /**
     * Copies the given items rather than keeping the caller's list; null leaves the list empty.
     */
    public void setData(List<T> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int provideDialogLayout() {
        return R.layout.bbg_public_dialog_list;
    }

    @Override
    protected void bindDialogView(View view) {
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        ListView lvItems = (ListView) view.findViewById(R.id.lv_items);
        View emptyView = view.findViewById(R.id.tv_empty_view);
        lvItems.setEmptyView(emptyView);
        // Called after the empty view is attached but before the adapter is set, so subclass
        // settings come ahead of adapter binding.
        extraSettingForListView(lvItems);

        adapter = new BasicAdapter<T>(context, data) {
            @Override
            protected int provideLayoutRes() {
                return provideItemLayoutRes();
            }

            @Override
            protected void bindViewHolder(ViewHolder holder, int position, T itemData) {
                bindItemView(holder, position, itemData);
            }
        };
        lvItems.setAdapter(adapter);
        // The listener is read only here, at bind time, and a null one is skipped, so rows then
        // have no click handling.
        if (onItemClickListener != null) {
            lvItems.setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * 需要额外设置，在此重写
     */
    protected abstract void extraSettingForListView(ListView listView);


    protected abstract int provideItemLayoutRes();

    /**
     * 项布局如何显示 数据的获取
     *  @param viewHolder
     * @param position
     * @param itemData
     */
    protected abstract void bindItemView(ViewHolder viewHolder, int position, T itemData);

    @Override
    public void onClick(View v) {
        // Only the cancel button is routed here; clicks from any other view id fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
        }
    }
}
