/*
 * Bottom-dialog base that shows items as a grid picker with a cancel button and an empty-state
 * text. Callers fill the data, selected position and item click listener beforehand, because
 * bindDialogView reads them only once, when it builds the views. There it creates an anonymous
 * BasicAdapter over the shared data list, whose item layout and binding come from the abstract
 * provideGridItemLayout and bindItemView. Subclasses can adjust the GridView in
 * extraSettingForGridView before any other grid setup runs.
 */
package hik.business.bbg.hipublic.widget.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import hik.business.bbg.hipublic.base.list.BasicAdapter;
import hik.business.bbg.hipublic.base.list.ViewHolder;
import hik.business.bbg.pephone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 宫格弹出框基类<br>
 */
public abstract class GridDialog<T> extends BottomDialog {
    protected TextView tvEmptyView;
    protected GridView gridView;
    protected BasicAdapter<T> adapter;
    /**
     * This same list object is handed to the adapter in bindDialogView, and setData clears and
     * refills it in place rather than reassigning it, so the reference given to the adapter is
     * kept.
     */
    protected List<T> data = new ArrayList<>();
    /**
     * The shown code reads this only in bindDialogView, to scroll the grid, so it must be set
     * before the view is bound.
     */
    protected int selectedPosition;
    protected View btnCancel;
    protected AdapterView.OnItemClickListener onItemClickListener;

    @Override
    protected int provideDialogLayout() {
        return R.layout.bbg_public_dialog_grid;
    }

    @Override
    protected void bindDialogView(View view) {
        gridView = (GridView) view.findViewById(R.id.gv_items);
        // Runs before the selection, empty view and adapter are applied, so those later calls come
        // after whatever the subclass sets here.
        extraSettingForGridView(gridView);
        tvEmptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> dismiss());
        gridView.setSelection(selectedPosition);
        gridView.setEmptyView(tvEmptyView);
        adapter = new BasicAdapter<T>(context, data) {
            @Override
            protected int provideLayoutRes() {
                return provideGridItemLayout();
            }

            @Override
            protected void bindViewHolder(ViewHolder holder, int position, T itemData) {
                // Reorders the adapter's holder, position, item arguments into this class's
                // holder, item, position order.
                bindItemView(holder, itemData, position);
            }
        };
        gridView.setAdapter(adapter);
        // Passed as is, so a null listener leaves the grid without click handling.
        gridView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 需要额外设置请在此重写
     */
    protected abstract void extraSettingForGridView(GridView gridView);

    /**
     * dialog作为一个宫格选择器，需要提供GridView 的布局文件
     */
    protected abstract int provideGridItemLayout();

    /**
     * 项布局如何显示 数据的获取
     *
     * @param holder
     * @param position
     * @param itemData
     */
    protected abstract void bindItemView(ViewHolder holder, T itemData, int position);

    public List<T> getData() {
        return adapter.getData();
    }

    /**
     * A null argument leaves the list empty instead of failing.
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

    /**
     * 点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // Only read when the view is bound, so call this before the dialog builds its views.
        this.onItemClickListener = onItemClickListener;
    }

}
