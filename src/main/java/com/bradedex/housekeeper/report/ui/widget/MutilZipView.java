/*
 * Shows flow-file entries in a three-column grid and, on a tap, opens TbsTengXunActivity with that
 * entry's address and title. Each constructor inflates layout_recycler_zip and sets up the list
 * straight away. setFile swaps the list's contents, and setActivity must be called before any tap
 * because the handler launches through the activity field.
 */
package com.bradedex.housekeeper.report.ui.widget;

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
import com.bradedex.housekeeper.report.adapter.ZipAdapter;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.ui.activity.TbsTengXunActivity;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.report.utils.MLog;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

import java.util.List;

public class MutilZipView extends FrameLayout {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ZipAdapter adapter;
    private FragmentActivity activity;

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public MutilZipView(Context context) {
        super(context);
        initView();
    }

    public MutilZipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MutilZipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so it is bound first and then added to this FrameLayout at
        // the end.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler_zip, null);
        ButterKnife.bind(this, view);
        adapter = new ZipAdapter(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Span sizes for each position come from the adapter, which is built for the same 3
        // columns as the layout manager.
        layoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(3));
        // 8 dp, converted to pixels, separates the items. With the flags below it also pads the
        // outer edges and the start, but not headers or footers.
        SpaceDecoration spaceDecoration8 = new SpaceDecoration((int) DisplayUtil.dip2px(getContext(), 8));
        spaceDecoration8.setPaddingEdgeSide(true);
        spaceDecoration8.setPaddingStart(true);
        spaceDecoration8.setPaddingHeaderFooter(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(spaceDecoration8);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                OrderListBean.RowsBean.FlowFilesBean bean = adapter.getItem(position);
                MLog.e(bean.fileAddress);
                Intent intent = new Intent(activity, TbsTengXunActivity.class);
                // Appending an empty string turns a null address or title into the text "null"
                // instead of a null extra.
                intent.putExtra("fileUrl", bean.fileAddress + "");
                intent.putExtra("fileName", bean.fileTitle + "");
                intent.putExtra("down", true);
                activity.startActivity(intent);
            }
        });
        addView(view);
    }

    /**
     * Clears before adding, so each call replaces the grid's items, and an empty list leaves the
     * grid empty.
     */
    public void setFile(List<OrderListBean.RowsBean.FlowFilesBean> file) {
        adapter.clear();
        adapter.addAll(file);
    }


}
