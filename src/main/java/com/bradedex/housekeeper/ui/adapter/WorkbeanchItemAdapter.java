/*
 * Adapter for the grid cells inside one workbench group. Each ChildListBeanX is shown as its name
 * next to an image loaded from its img value. WorkbeanchAdapter creates one instance per group
 * holder and refills it with clear and addAll on each bind, and it attaches the item click
 * listener that reports taps upward.
 */
package com.bradedex.housekeeper.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import www.jinke.com.library.db.LoginInfo;

public class WorkbeanchItemAdapter extends RecyclerArrayAdapter<LoginInfo.AppListBean.ChildListBeanX> {
   private Context context;

    public WorkbeanchItemAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckAttrituesHolder(parent);
    }

    public class CheckAttrituesHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<LoginInfo.AppListBean.ChildListBeanX> {
        @BindView(R.id.item_workbench_image)
        ImageView itemWorkbenchImage;
        @BindView(R.id.item_workbench_text)
        TextView itemWorkbenchText;
        @BindView(R.id.item_workbench_inspection_layout)
        RelativeLayout itemWorkbenchInspectionLayout;

        public CheckAttrituesHolder(ViewGroup parent) {
            super(parent, R.layout.item_workbench);
            // Fills the three @BindView fields from the inflated item_workbench view; they must be
            // bound before setData runs.
            ButterKnife.bind(this, itemView);
        }
        @Override
        public void setData(LoginInfo.AppListBean.ChildListBeanX data) {
            super.setData(data);
            itemWorkbenchText.setText(data.getNameX());
            // The image load is skipped when img is null or empty, and the view shows
            // R.drawable.transparent. Otherwise the value, the image
            // view and R.drawable.transparent are passed to UiUtils.loadingImage.
            if (!TextUtils.isEmpty(data.getImg()))
                UiUtils.loadingImage(data.getImg(), itemWorkbenchImage, R.drawable.transparent);
            else
                itemWorkbenchImage.setImageResource(R.drawable.transparent);
        }
    }



}
