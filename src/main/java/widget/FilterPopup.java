/*
 * Shows a full-screen, see-through popup that lists filter strings in a vertical RecyclerView and
 * reports which row was tapped. Callers build it, chain the listener and data setters, then show
 * it below an anchor view. Tapping a row calls the listener with that row's position and then
 * closes the popup. Tapping anywhere outside the rows closes it without a callback.
 */
package widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;

import java.util.List;

public class FilterPopup extends PopupWindow {
    private RecyclerView rv_filter;
    private BaseQuickAdapter<String, BaseViewHolder> filterAdapter;
    private OnFilterClickLisnter onFilterClickLisnter;

    public FilterPopup setOnFilterClickLisnter(OnFilterClickLisnter onFilterClickLisnter) {
        this.onFilterClickLisnter = onFilterClickLisnter;
        return this;
    }

    /**
     * Replaces the adapter's whole data set. The adapter is created in the constructor, so this
     * can be called at any time after construction.
     */
    public FilterPopup setFilters(List<String> filters) {
        filterAdapter.setNewData(filters);
        return this;
    }

    public FilterPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_signboard_filter_rv, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fully transparent drawable keeps the area around the list see-through.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        rv_filter = view.findViewById(R.id.rv_filter);
        filterAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_signboard_filter_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Shows the v_bottom view only on the last row. With 3 items, rows 0 and 1 hide it
                // and row 2 shows it.
                helper.setText(R.id.tv_content, item)
                        .setGone(R.id.v_bottom, !(helper.getLayoutPosition() == getItemCount() - 1));
                // The listener field is read at click time, so a listener set after the rows are
                // bound still receives clicks. The position is the row's layout position at the
                // moment of the tap.
                helper.itemView.setOnClickListener(v -> {
                    if (onFilterClickLisnter != null)
                        onFilterClickLisnter.clickFilter(helper.getLayoutPosition());
                    dismiss();
                });
            }
        };
        rv_filter.setLayoutManager(new LinearLayoutManager(context));
        rv_filter.setAdapter(filterAdapter);
        // Clicks on the root view dismiss the popup, while rows handle their own clicks.
        view.setOnClickListener(v -> dismiss());
    }

    /**
     * Receives the tapped row's position, which matches its index in the list passed to
     * setFilters.
     */
    public interface OnFilterClickLisnter {
        void clickFilter(int pos);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the screen height minus the anchor's bottom edge
        // on screen, so the popup fills the space below the anchor. For example, 1920 - 400 =
        // 1520. Older versions keep the MATCH_PARENT height set in the constructor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
