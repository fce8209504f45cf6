/*
 * Shows a centered, cancelable dialog listing the HTML strings passed in the "datas" argument, one
 * row per string. With several strings each row gets an "n." number and left-aligned text, while a
 * single string is shown centered with no number. The width is the screen width less 80dp.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.base.MyDialogFragment;

public class MyIncomeNoticeListDialog extends MyDialogFragment {
    @Override
    public int getViewLayout() {
        return R.layout.my_income_notice_dialog_list;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initParams(WindowManager.LayoutParams params) {
        super.initParams(params);
        params.width = UiUtils.getScreenWidth(getActivity()) - UiUtils.dp2px(getActivity(), 80);
    }

    @Override
    public void initView() {
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Turning nested scrolling off keeps the RecyclerView out of nested-scroll dispatch with
        // its parents.
        recyclerView.setNestedScrollingEnabled(false);

        List<String> data = new ArrayList<>();
        data = getArguments().getStringArrayList("datas");
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_notice_dialog, data) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                TextView textView = (TextView) holder.getView(R.id.content);
                // mData is the adapter's list. Both branches set visibility and gravity because a
                // recycled holder keeps whatever its previous row set.
                if (mData.size()==1){
                    holder.getView(R.id.title).setVisibility(View.GONE);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }else {
                    holder.getView(R.id.title).setVisibility(View.VISIBLE);
                    textView.setGravity(Gravity.LEFT);
                }
                // The int addition happens before the string join, so position 0 gives "1." rather
                // than "01.".
                holder.setText(R.id.title, holder.getAdapterPosition() + 1 + ".");
                // Html.fromHtml turns any markup in the string into styled text.
                holder.setText(R.id.content, Html.fromHtml(item));
            }
        };
        recyclerView.setAdapter(adapter);
    }

}
