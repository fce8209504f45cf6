/*
 * Feeds a grid of picked photos and videos that ends with an "add" tile, capped at maxNum cells.
 * getCount decides how many cells exist. getView fills each cell from the shared beans list, using
 * either a remote URL or a local path. Every tap goes out through one chooseListener as a position
 * plus an action code. The list is held by reference, so after changing it the owner calls
 * setBeans or notifyDataSetChanged to redraw.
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

public class ChooseNewImgAdapter extends BaseAdapter {

    private Context context;
    private List<LocalMedia> beans;
    /**
     * Upper bound on cells, counting filled cells and the add tile. setMaxNum does not notify, so
     * a new limit shows only on the next refresh.
     */
    private int maxNum = 6;
    /**
     * Controls only whether filled cells show the delete badge. It is read on each getView, so
     * call notifyDataSetChanged after changing it.
     */
    private boolean canDelete = true;

    public interface chooseListener {
        void onChoose(int position, int type);// type 0-选择图片 1-删除 2-点击图片 3-点击播放
    }

    private chooseListener listener;

    public ChooseNewImgAdapter(Context context, List<LocalMedia> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void canDelete(boolean type) {
        this.canDelete = type;
    }

    @Override
    public int getCount() {

        // One extra cell is added for the add tile while there is room. With maxNum 6, 3 items
        // give 4 cells, 6 or more items give 6 cells and no add tile, and a null list gives only
        // the add tile.
        if (beans != null) {
            if (beans.size() < maxNum) {
                return beans.size() + 1;
            } else {
                return maxNum;
            }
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
    public Object getItem(int i) {
        if (beans != null) {
            return beans.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_decoration_selectimg, null);
            viewHolder.iv_delete = view.findViewById(R.id.iv_delete);
            viewHolder.iv = view.findViewById(R.id.iv);
            viewHolder.iv_play = view.findViewById(R.id.iv_play);
            viewHolder.relativeLayout = view.findViewById(R.id.rl);
            // Cell side is a quarter of the screen width after subtracting a 75 dp margin, using
            // integer division. For example, a 1080 px screen with a 225 px margin gives (1080 -
            // 225) / 4 = 213 px square cells. This runs once per inflated view, not on every bind.
            int WHidth = (ScreenUtils.getScreenWidth(BaseActivity.activity) - DisplayUtil.dip2px(BaseActivity.activity, 75)) / 4;
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(WHidth, WHidth);
            viewHolder.relativeLayout.setLayoutParams(linearParams);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // Positions past the end of the list belong to the add tile. Both branches set every
        // visibility because the view may be recycled from another cell.
        if (beans != null && position < beans.size()) {
            LocalMedia uri = (LocalMedia) getItem(position);
            // A non-empty HTTP URL takes priority over the local path, so media with a server
            // address is shown from the server.
            if (!StringUtils.isEmpty(uri.getHttpUrl())) {
                //网络地址
                if (JudgeFileType.JudgeFileType(uri.getHttpUrl()).equals(JudgeFileType.Video)) {
                    viewHolder.iv_play.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_play.setVisibility(View.GONE);
                }
                Glide.with(BaseActivity.activity)
                        .load(uri.getHttpUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.poster_failed).error(R.mipmap.poster_failed).centerCrop()
                                .skipMemoryCache(false))
                        .into(viewHolder.iv);
            } else {
                if (PictureMimeType.isHasVideo(uri.getMimeType())) {
                    viewHolder.iv_play.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_play.setVisibility(View.GONE);
                }
                // Local files skip both the memory and disk caches, so a file rewritten at the
                // same path is decoded again instead of being shown from cache.
                Glide.with(context).asBitmap()
                        .load(uri.getPath())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(viewHolder.iv);
            }
            if (canDelete) {
                viewHolder.iv_delete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_delete.setVisibility(View.GONE);
            }
        } else {
            Glide.with(context).load(R.mipmap.report_select_img_add).into(viewHolder.iv);
            viewHolder.iv_delete.setVisibility(View.GONE);
            viewHolder.iv_play.setVisibility(View.GONE);
        }

        // Listeners are set on every bind because they capture this call's position. Without this,
        // a recycled view would report its old position.
        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                // With no items the only cell is the add tile at position 0, which reports type 0.
                if (beans == null || beans.size() == 0) {
                    if (position == 0) {
                        listener.onChoose(position, 0);
                    }
                } else {
                    //最后一张添加图片
                    if (position == beans.size() && position != maxNum) {
                        listener.onChoose(position, 0);
                    } else {
                        listener.onChoose(position, 2);
                    }
                }
            }
        });

        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChoose(position, 1);
                }
            }
        });

        viewHolder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChoose(position, 3);
                }
            }
        });

        return view;
    }

    /**
     * Caches the child views of one inflated cell and is stored as that view's tag.
     */
    class ViewHolder {
        ImageView iv_delete;
        ImageView iv;
        ImageView iv_play;
        RelativeLayout relativeLayout;
    }

    /**
     * Nothing is reported until this is set, because every click handler returns early when the
     * listener is null.
     */
    public void setListener(chooseListener listener) {
        this.listener = listener;
    }
}
