/*
 * Shows document attachments in a three-column grid and opens a tapped document in
 * TbsTengXunActivity. initView inflates layout_recycler_zip, binds the RecyclerView, and wires a
 * DocAdapter, grid manager, spacing and click handler; setFile then replaces the adapter's items.
 * The click handler starts the activity through the FragmentActivity passed to setActivity, so
 * that must be set before any item is tapped.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.adapter.DocAdapter;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.ui.activity.TbsTengXunActivity;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.report.utils.MLog;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.List;

public class MutilDocView extends FrameLayout {
    private DocAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private FragmentActivity activity;

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public MutilDocView(Context context) {
        super(context);
        initView();
    }

    public MutilDocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MutilDocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler_zip, null);
        ButterKnife.bind(this, inflate);
        adapter = new DocAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // Span sizes come from the adapter's own lookup for three columns.
        manager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(3));
        // The 8 dp spacing is applied on the outer edges and before the first column, but not
        // around header and footer.
        SpaceDecoration spaceDecoration= new SpaceDecoration(DisplayUtil.dip2px(getContext(), 8));
        spaceDecoration.setPaddingEdgeSide(true);
        spaceDecoration.setPaddingStart(true);
        spaceDecoration.setPaddingHeaderFooter(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(spaceDecoration);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OrderListBean.RowsBean.FlowFilesBean item = adapter.getItem(position);
                MLog.e(item.fileAddress);
                Intent intent = new Intent(activity, TbsTengXunActivity.class);
                // Concatenating with an empty string turns a null address or title into the text
                // "null" instead of passing null.
                intent.putExtra("fileUrl", "" + item.fileAddress);
                intent.putExtra("fileName", "" + item.fileTitle);
                // The "down" extra is always true when opened from this grid.
                intent.putExtra("down", true);
                activity.startActivity(intent);
            }
        });

        addView(inflate);
    }

    /**
     * The adapter is cleared first, so each call replaces the whole list rather than appending to
     * it.
     */
    public void setFile(List<OrderListBean.RowsBean.FlowFilesBean> flowFilesBeans) {
        adapter.clear();
        adapter.addAll(flowFilesBeans);
    }
}
