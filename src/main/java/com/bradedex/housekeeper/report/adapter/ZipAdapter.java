/*
 * Lists flow attachment records in an EasyRecyclerView RecyclerArrayAdapter as square image tiles
 * with a caption. OnCreateViewHolder makes one CommentPicHolder per cell. The holder binds its
 * views through ButterKnife and sizes the image from the screen width. In setData it captions the
 * tile with the file title, or with the last path segment of the file address when the title is
 * empty.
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

public class ZipAdapter extends RecyclerArrayAdapter<OrderListBean.RowsBean.FlowFilesBean> {
    private Context context;

    public ZipAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentPicHolder(parent);
    }

    public class CommentPicHolder extends BaseViewHolder<OrderListBean.RowsBean.FlowFilesBean> {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;

        public CommentPicHolder(ViewGroup parent) {
            // The super constructor inflates item_zip into itemView, which must happen before
            // ButterKnife.bind can find the views.
            super(parent, R.layout.item_zip);
            ButterKnife.bind(this, itemView);
            // Tile side is the screen width less 48dp, divided by three. With a 1080px screen and
            // 48dp at 144px, that gives (1080 - 144) / 3 = 312px.
            int w = (ScreenUtils.getScreenWidth(BaseActivity.activity) - DisplayUtil.dip2px(BaseActivity.activity, 48f)) / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
            image.setLayoutParams(params);
        }

        @Override
        public void setData(OrderListBean.RowsBean.FlowFilesBean data) {
            super.setData(data);
            if (!TextUtils.isEmpty(data.fileTitle)) {
                tvName.setText(data.fileTitle);
            } else {
                // Keeps everything after the last slash, so "a/b/c.zip" shows "c.zip". With no
                // slash, lastIndexOf returns -1 and the whole address is used. fileAddress must be
                // non-null on this path.
                tvName.setText(data.fileAddress.substring(data.fileAddress.lastIndexOf("/") + 1));
            }
        }
    }
}
