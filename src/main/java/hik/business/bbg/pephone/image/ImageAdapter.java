/*
 * Grid adapter for ImageCenterBean pictures that loads each one through a redirect URL with a
 * token header and shows either a scan-status label or a checkbox. In selectable mode, a checked
 * box adds the bean to mSelected and reports the whole list to OnSelectChangeListener. A bean can
 * be selected only after its picture has loaded once, because the load listener records its full
 * URL and the checkbox handler rejects beans without one. The token header uses whatever setToken
 * stored at the time of binding.
 */
package hik.business.bbg.pephone.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.ImageCenterBean;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.SingleToast;

import java.util.ArrayList;
import java.util.List;

class ImageAdapter extends BaseRecyclerViewAdapter<ImageCenterBean, ImageAdapter.VH> {

    /**
     * Selected beans in the order they were checked. Each one also has its selected flag set, and
     * the checkbox handler keeps the list and the flags in step.
     */
    private List<ImageCenterBean> mSelected = new ArrayList<>();

    /**
     * Returns the live list, so later checks and unchecks show up in the caller's reference.
     */
    public List<ImageCenterBean> getSelected() {
        return mSelected;
    }

    private boolean mSelectable = false;

    public void setListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    private OnSelectChangeListener listener;

    public boolean isSelectable() {
        return mSelectable;
    }

    /**
     * Turning selection off clears every selected bean's flag and then the list; turning it on
     * keeps the current selection. Rows change only after the caller rebinds them.
     */
    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
        if (!selectable) {
            for (ImageCenterBean bean : mSelected) {
                bean.setSelected(false);
            }
            mSelected.clear();
        }
    }

    /**
     * Unlike setSelectable(false), this empties only the list and leaves each bean's selected flag
     * as it is.
     */
    public void clearSelected() {
        mSelected.clear();
    }

    ImageAdapter(Context context) {
        super(context);
    }

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.bbg_pephone_task_image_grid_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ImageCenterBean imageBean = getItem(position);
        if (imageBean == null) {
            return;
        }
        // The picture URL is encoded and appended as a query value, after the base address
        // from syncGetPesUrl.
        String url = HiServiceManager.getInstance().syncGetPesUrl() + "pes/api/v1/asw/redirect/url?picUrl=" + Uri.encode(imageBean.getPictureUrl());

        try {
            GlideUrl headUrl = new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("token", token)
                    .build());
            Glide.with(mContext).load(headUrl)
                    .placeholder(R.mipmap.ebg_pephone_pic_93_zhanweitu)   //加载
                    .error(R.mipmap.ebg_pephone_pic_93_jiazaishibai)    //加载错误
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        // The full URL is stored only after a successful load. Returning false in
                        // both callbacks lets Glide still show the result or the error image
                        // itself.
                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            imageBean.setFullUrl(url);
                            return false;
                        }
                    })
                    .into(holder.iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Status 1 shows the not-scanned label; every other value shows scanned.
        if (imageBean.getPictureStatus() == 1) {
            holder.tvState.setBackgroundColor(Color.parseColor("#28A1FA"));
            holder.tvState.setTextColor(ContextCompat.getColor(mContext, android.R.color.white));
            holder.tvState.setText(R.string.bbg_pephone_not_scan);

        } else {
            holder.tvState.setBackgroundColor(Color.parseColor("#C8C8C8"));
            holder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.ebg_video_color_text_dark));
            holder.tvState.setText(R.string.bbg_pephone_scanned);
        }
        if (mSelectable) {
            holder.tvState.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
        }
        // Detaching the listener first keeps the restore of a recycled row's checked state from
        // running the selection logic.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(imageBean.isSelected());
        holder.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
        // The tag carries the adapter position that the shared checked-change listener reads.
        holder.checkBox.setTag(position);
    }

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
        Integer pos = (Integer) buttonView.getTag();
        ImageCenterBean item = getItem(pos);
        String fullUrl = item.getFullUrl();
        // Rejecting an unloaded bean unchecks the box, which calls this listener again with false.
        // That second call also finds no URL, and its setChecked(false) changes nothing, so no
        // further callback follows.
        if (TextUtils.isEmpty(fullUrl)) {
            buttonView.setChecked(false);
            SingleToast.make().setError("该图片无法下载").show();
            return;
        }
        item.setSelected(isChecked);
        if (isChecked) {
            mSelected.add(item);
        } else {
            mSelected.remove(item);
        }
        if (listener != null) {
            listener.onSelectedChange(mSelected);
        }
    };

    public interface OnSelectChangeListener {
        void onSelectedChange(List<ImageCenterBean> selected);
    }

    static class VH extends RecyclerView.ViewHolder {

        TextView tvState;
        ImageView iv;
        CheckBox checkBox;

        VH(View itemView) {
            super(itemView);
            this.tvState = itemView.findViewById(R.id.tvState);
            this.iv = itemView.findViewById(R.id.iv);
            this.checkBox = itemView.findViewById(R.id.checkBox);
        }
    }

}
