/*
 * Shows flow file entries as a grid of square images, each with a title underneath.
 * OnCreateViewHolder always builds a CommentPicHolder. Its constructor binds the views through
 * ButterKnife and sizes the image to a third of the usable screen width. setData then fills in the
 * title from the bean, falling back to the address when there is no title.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.tools.ScreenUtils;

public class DocAdapter extends RecyclerArrayAdapter<OrderListBean.RowsBean.FlowFilesBean> {

    private Context context;

    public DocAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentPicHolder(parent);
    }


    /**
     * Holds one file entry; the image size is fixed once per holder, not per item, so recycled
     * holders keep the same size.
     */
    public class CommentPicHolder extends BaseViewHolder<OrderListBean.RowsBean.FlowFilesBean> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.image)
        ImageView image;

        public CommentPicHolder(ViewGroup parent) {
            super(parent, R.layout.item_doc);
            // Must run before the image is sized, since image stays null until ButterKnife assigns
            // it.
            ButterKnife.bind(this, itemView);
            // three items per row, with 48dp of horizontal spacing in total
            int itemWidth = (ScreenUtils.getScreenWidth(BaseActivity.activity) - DisplayUtil.dip2px(BaseActivity.activity, 48)) / 3;
            // Example: on a 1080px screen at density 3, 48dp is 144px, so each image is (1080 -
            // 144) / 3 = 312px square; integer division drops any remainder.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            image.setLayoutParams(params);

        }

        @Override
        public void setData(OrderListBean.RowsBean.FlowFilesBean bean) {
            super.setData(bean);
            // With fileAddress "docs/2/report.pdf" the fallback shows "report.pdf"; an address
            // with no slash is shown whole, because lastIndexOf gives -1 and substring starts at
            // 0.
            if (!TextUtils.isEmpty(bean.fileTitle)) {
                tvName.setText(bean.fileTitle);
            } else {
                // fall back to the file name part of the address
                tvName.setText(bean.fileAddress.substring(bean.fileAddress.lastIndexOf("/") + 1));
            }

        }

    }


}
