/*
 * Shows a list of flow attachment records as square thumbnails in an AdapterView. Video files get
 * a play icon, and taps are reported through an optional callback. getView inflates a cell only
 * when no recycled view is passed in, sizes it from the screen width and caches its child views in
 * a ViewHolder stored as the view tag. Every call then rebinds the image, the play badge and both
 * click handlers. The listener is read when a click happens, so setListener can be called before
 * or after the list is shown.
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

public class ShowImgAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied. getCount reads it without a null check, so it must be
     * non-null while the adapter is attached.
     */
    private List<OrderListBean.RowsBean.FlowFilesBean> beans;
    private Context context;

    public ShowImgAdapter(Context context, List<OrderListBean.RowsBean.FlowFilesBean> beans) {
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
        // The id is just the position, so ids follow positions rather than items.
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
            // Cell side is the screen width minus 64dp of margins, split into three columns. If
            // the screen is 1080px and 64dp converts to 192px, each square is (1080 - 192) / 3 =
            // 296px.
            int dis = (ScreenUtils.getScreenWidth(BaseActivity.activity) - DisplayUtil.dip2px(BaseActivity.activity, 64f)) / 3;
            // These params are set on the R.id.rl view, so they must match the type of the layout
            // that holds it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dis, dis);
            vh.relativeLayout.setLayoutParams(params);
            // Storing the holder as the tag lets recycled views skip the findViewById lookups in
            // the else branch.
            view.setTag(vh);
        } else vh = (ViewHolder) view.getTag();

        OrderListBean.RowsBean.FlowFilesBean bean = (OrderListBean.RowsBean.FlowFilesBean) getItem(position);

        // Both branches set visibility because a recycled cell may still show the badge from an
        // earlier video item.
        if (JudgeFileType.JudgeFileType(bean.fileAddress).equals(JudgeFileType.Video)) {
            vh.iv_play.setVisibility(View.VISIBLE);
        } else {
            vh.iv_play.setVisibility(View.GONE);
        }

        // The same fallback image shows while loading and on failure, and centerCrop fills the
        // square. Loading into a recycled ImageView replaces Glide's earlier request on it.
        Glide.with(BaseActivity.activity).load(bean.fileAddress).apply(new RequestOptions().placeholder(R.mipmap.poster_failed).error(R.mipmap.poster_failed).centerCrop().skipMemoryCache(false)).into(vh.iv);
        // The delete icon stays hidden in every cell, so items cannot be removed from here.
        vh.iv_delete.setVisibility(View.GONE);

        // Listeners are recreated on each bind so they capture the current position rather than
        // the one the recycled view last held.
        vh.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener has been set.
                if (listener == null) return;
                listener.onChoose(position);
            }
        });

        // The play badge reports the same position as the image, so a video opens the same way
        // from either view.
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
     * Null until setListener is called. Both click handlers check it on every tap.
     */
    private chooseListener listener;

    public void setListener(chooseListener listener) {
        this.listener = listener;
    }


    public interface chooseListener {
        void onChoose(int position);
    }
}
