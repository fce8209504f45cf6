/*
 * Backs a grid of picked photos and videos, plus one trailing add cell, for a list of LocalMedia.
 * getCount counts each item and adds the add cell until maxNum items are reached. getView draws
 * either a thumbnail with delete and play buttons or the add icon. Every tap goes to a single
 * chooseListener as a position and a type code. The adapter keeps the caller's list itself, not a
 * copy, so edits made to it appear after setBeans or another notifyDataSetChanged.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.utils.JudgeFileType;
import com.bradedex.housekeeper.utils.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class ChooseImgAdapter extends BaseAdapter {
    private Context       context;
    private List<LocalMedia> beans;
    /**
     * Upper limit on cells; once the list holds this many items the add cell disappears. setMaxNum
     * does not redraw on its own.
     */
    private int           maxNum    = 5;
    private chooseListener listener;
    /**
     * Read only in getView, so a change shows at the next redraw.
     */
    private boolean canDelete = true;//是否可以删除

    public void canDelete(boolean canDelete){
        this.canDelete = canDelete;
    }
    public ChooseImgAdapter(Context context, List<LocalMedia> list) {
        this.context = context;
        beans = list;
    }

    @Override
    public int getCount() {
        if (beans != null) {
            // With maxNum 5: 3 items give 4 cells (three thumbnails and the add cell), 5 items
            // give 5 cells with no add cell, and 7 items are cut to 5. A null list still shows the
            // single add cell.
            return beans.size() < maxNum ? (beans.size() + 1) : maxNum;
        }
        return 1;
    }

    public List<LocalMedia> getBeans() {
        return beans;
    }

    public void setBeans(List<LocalMedia> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public Object getItem(int position) {
        if (beans != null) {
            // Use only for positions below the list size. The add cell's position equals the size,
            // which is why getView checks that bound before calling this.
            return beans.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View mView, ViewGroup view) {
        ViewHolder holder = null;
        if (mView == null) {
            holder = new ViewHolder();
            mView = LayoutInflater.from(context).inflate(R.layout.item_decoration_selectimg, null);
            holder.iv_delete = (ImageView) mView.findViewById(R.id.iv_delete);
            holder.iv = (ImageView) mView.findViewById(R.id.iv);
            holder.iv_play = (ImageView) mView.findViewById(R.id.iv_play);


            holder.relativeLayout = (RelativeLayout) mView.findViewById(R.id.rl);
            // Each cell is a square one third of the screen width after 67dp is subtracted. If
            // 67dp comes to 201px, a 1080px-wide screen gives (1080 - 201) / 3 = 293px. The size
            // is set once at inflation and kept when the view is reused.
            int width =
                    (ScreenUtils.getScreenWidth(BaseActivity.activity) - DisplayUtil.dip2px(BaseActivity.activity, 67)) / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            holder.relativeLayout.setLayoutParams(params);

            mView.setTag(holder);
        } else {
            holder = (ViewHolder) mView.getTag();
        }
        // Positions inside the list draw media; the one just past the end is the add cell.
        if (beans != null && position < beans.size()) {
            LocalMedia media = (LocalMedia) getItem(position);

            // Items with a non-empty http url are loaded from that url, and the url's file type
            // decides the play button. Other items load from the local path, and their mime type
            // decides it.
            if (!StringUtils.isEmpty(media.getHttpUrl())) {
                if(JudgeFileType.JudgeFileType(media.getHttpUrl()).equals(JudgeFileType.Video)){
                    holder.iv_play.setVisibility(View.VISIBLE);
                }else {
                    holder.iv_play.setVisibility(View.GONE);
                }
                Glide.with(BaseActivity.activity)
                        .load(media.getHttpUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.poster_failed)
                                .error(R.mipmap.poster_failed)
                                .centerCrop().skipMemoryCache(false))
                        .into(holder.iv);
            } else {
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    holder.iv_play.setVisibility(View.VISIBLE);
                }else {
                    holder.iv_play.setVisibility(View.GONE);
                }
                // Local files skip both the memory and the disk cache, so the file at that path is
                // read again on every bind.
                Glide.with(context).asBitmap().load(media.getPath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.iv);
            }

            if (canDelete){
                holder.iv_delete.setVisibility(View.VISIBLE);
            }else {
                holder.iv_delete.setVisibility(View.GONE);
            }
        } else {
            // Each branch sets every visibility explicitly, because a reused view may come from
            // the other kind of cell.
            Glide.with(context).load(R.mipmap.report_select_img_add).into(holder.iv);
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);
        }

        // Type codes sent to onChoose: 0 from the add cell, 2 from an item's thumbnail, 1 from
        // delete, 3 from play.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener == null) {
                    return;
                }
                // With an empty or null list only position 0 exists, the add cell, so it reports
                // type 0.
                if (beans == null || beans.size() == 0) {
                    if (position == 0) {
                        listener.onChoose(position, 0);
                    }
                } else {
                    // A tap at the position equal to the list size is the add cell and reports 0;
                    // any other position reports 2. With 3 items, position 3 gives 0 and positions
                    // 0 to 2 give 2.
                    if (position == beans.size() && position != maxNum) {
                        listener.onChoose(position, 0);
                    } else {
                        listener.onChoose(position, 2);
                    }
                }
            }
        });

        // The adapter does not remove the item itself; the listener must change the list and
        // redraw.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onChoose(position, 1);
                }
            }
        });
        holder.iv_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onChoose(position, 3);
                }
            }
        });

        return mView;
    }

    class ViewHolder {
        ImageView      iv;
        ImageView      iv_delete;
        ImageView      iv_play;
        RelativeLayout relativeLayout;
    }

    public void setListener(chooseListener listener) {
        this.listener = listener;
    }

    /**
     * One callback for every tap, where pos is the cell index and type is one of the codes set by
     * the click handlers.
     */
    public interface chooseListener {
        void onChoose(int pos, int type);
    }
}
