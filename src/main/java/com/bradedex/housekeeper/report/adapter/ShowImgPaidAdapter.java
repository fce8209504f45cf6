/*
 * Shows payment-related flow attachment records as square thumbnails in an AdapterView. A play
 * icon marks video files, and taps are forwarded to an optional callback. A cell is inflated and
 * sized only when no recycled view is given, and its child views are cached in a ViewHolder kept
 * as the view tag. Every getView call rebinds the image, badge and click handlers for the current
 * position. Because setListener only stores the callback and clicks read it later, it may be set
 * at any time.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.model.OrderListBean;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.utils.JudgeFileType;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class ShowImgPaidAdapter extends BaseAdapter {
    /**
     * Held by reference. getCount uses it unchecked, so it must not be null once the adapter is in
     * use.
     */
    private List<OrderListBean.RowsBean.FlowFilesBean> beans;
    private Context context;

    public ShowImgPaidAdapter(Context context, List<OrderListBean.RowsBean.FlowFilesBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans != null ? beans.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the row id, so an id does not stay with an item if the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_decoration_selectimg, null);
            vh.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            vh.iv = (ImageView) view.findViewById(R.id.iv);
            vh.iv_play = (ImageView) view.findViewById(R.id.iv_play);
            vh.relativeLayout = (RelativeLayout) view.findViewById(R.id.rl);
            // Squares are a third of the screen width after removing 64dp of margins. With a
            // 1080px screen and 64dp at 192px, that is (1080 - 192) / 3 = 296px per side.
            int dis = (ScreenUtils.getScreenWidth(BaseActivity.activity) - DisplayUtil.dip2px(BaseActivity.activity, 64f)) / 3;
            // These params go on R.id.rl, so their type has to match the layout containing that
            // view.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dis, dis);
            vh.relativeLayout.setLayoutParams(params);
            // The tag carries the holder, so later calls with a recycled view reuse it instead of
            // searching the view tree again.
            view.setTag(vh);
        } else vh = (ViewHolder) view.getTag();

        OrderListBean.RowsBean.FlowFilesBean bean = (OrderListBean.RowsBean.FlowFilesBean) getItem(position);

        // Visibility is set either way because recycled cells keep whatever the previous item
        // left.
        if (JudgeFileType.JudgeFileType(bean.fileAddress).equals(JudgeFileType.Video)) {
            vh.iv_play.setVisibility(View.VISIBLE);
        } else {
            vh.iv_play.setVisibility(View.GONE);
        }

        // The placeholder and error image are the same, and centerCrop fills the square cell. A
        // new load into the recycled view supersedes Glide's previous request there.
        Glide.with(BaseActivity.activity).load(bean.fileAddress).apply(new RequestOptions().placeholder(R.mipmap.poster_failed).error(R.mipmap.poster_failed).centerCrop().skipMemoryCache(false)).into(vh.iv);
        // The delete control is always hidden, so this list only displays items.
        vh.iv_delete.setVisibility(View.GONE);

        // A new listener per bind captures this call's position, so recycled cells never report an
        // old position.
        vh.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, clicks do nothing.
                if (listener == null) return;
                listener.onChoose(position);
            }
        });

        // Tapping the play badge reports the same position as tapping the image.
        vh.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChoose(position);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        ImageView iv;
        ImageView iv_play;
        ImageView iv_delete;
        RelativeLayout relativeLayout;
    }


    /**
     * Stays null until setListener runs. Each click checks for null before calling it.
     */
    private chooseListener listener;

    public void setListener(chooseListener listener) {
        this.listener = listener;
    }


    public interface chooseListener {
        void onChoose(int position);
    }
}
