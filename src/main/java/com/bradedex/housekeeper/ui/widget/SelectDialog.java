/*
 * Bottom-anchored white dialog that lists arbitrary objects by their String.valueOf text and marks
 * in red the one equal to a remembered selection. The setData methods replace the adapter's list,
 * and the two-argument form first sets the name to highlight. Tapping a row records its text,
 * reports its position and object through _callBackListener, then dismisses. The cancel view only
 * dismisses. The constructor must set the content view and bind views before the adapter is
 * attached to recyclerView.
 */
package com.bradedex.housekeeper.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.app._BaseDialog;

import java.util.List;

public class SelectDialog extends _BaseDialog {
    @BindView(R.id.rlv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title)
    ViewGroup titleLayout;
    private _BaseRecyclerAdapter<Object> adapter;
    /**
     * Compared with String.valueOf of each item, so an Integer 5 matches "5"; null matches no row
     * because String.valueOf never returns null.
     */
    private String selectItem;

    public SelectDialog(Context context) {
        super(context, R.style.lib_dialog_NoTitle);
        setContentView(R.layout.dialog_people_select);
        // Binding needs the content view set on the line above, or the required views are not
        // found.
        ButterKnife.bind(this);
        _setBackgroundColor(Color.WHITE);
        _setGravity(Gravity.BOTTOM);
        adapter = new _BaseRecyclerAdapter<Object>(R.layout.item_people_select_item) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int i, Object s) {
                ((TextView) holder.getView(R.id.tv_name)).setText(String.valueOf(s));
                // Each bind sets one of the two colours, so a reused row never keeps a stale
                // highlight.
                if(String.valueOf(s).equals(selectItem)){
                    ((TextView) holder.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.red_d714));
                }else{
                    ((TextView) holder.getView(R.id.tv_name)).setTextColor(context.getResources().getColor(R.color.color_333333));
                }

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped text is stored only when a listener is present; the dialog
                        // closes either way.
                        if (_callBackListener != null) {
                            selectItem = String.valueOf(s);
                            _callBackListener.callBack(i, s);
                        }
                        dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void setTitle(String title) {
        // A null or empty title hides the whole title layout, not just the text.
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    public void setData(List<?> list) {
        // Items reach bindViewHolder as Object and are shown only through String.valueOf, so any
        // element type works.
        adapter._setItemToUpdate((List<Object>) list);
    }

    public void setData(List<?> list,String name) {
        // Set before the update so the rebound rows already compare against the new name.
        selectItem  = name;
        adapter._setItemToUpdate((List<Object>) list);
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View v) {
        // Only tv_cancel is routed here by the binding.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
