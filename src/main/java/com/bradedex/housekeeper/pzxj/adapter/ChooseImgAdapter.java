/*
 * Feeds a grid of picked photos and videos and adds an "add" tile while there is still room.
 * getCount and getView agree that indexes below the list size are media and the next index is the
 * add tile. Each tile's taps are turned into one chooseListener call with an action code: 0 add, 1
 * delete, 2 view, 3 play. Thumbnails come from the remote URL when one is set, otherwise from the
 * local path.
 */
package com.bradedex.housekeeper.pzxj.adapter;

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

    /**
     * Optional; with no listener set, every tap is ignored.
     */
    private chooseListener listener;
    private Context context;
    private List<LocalMedia> beans;
    /**
     * Upper bound on grid cells; once the list reaches it the add tile disappears.
     */
    private int maxNum = 10;
    private boolean canDelete = true;

    public ChooseImgAdapter(Context context, List<LocalMedia> beans) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Does not refresh the grid; it applies to tiles bound afterwards.
     */
    public void canDelete(boolean b) {
        canDelete = b;
    }

    @Override
    public int getCount() {
        // With maxNum 10, three items give 4 cells (the last is the add tile), ten give 10 with no
        // add tile, and twelve still give 10, so the extras are never shown.
        if (beans != null) {
            if (beans.size() < maxNum) {
                return beans.size() + 1;
            } else {
                return maxNum;
            }
        } else {
            // A null list shows only the add tile.
            return 1;
        }
    }


    public List<LocalMedia> getBeans() {
        return beans;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes show up on the next
     * refresh.
     */
    public void setBeans(List<LocalMedia> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Like canDelete, takes effect only on the next refresh.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public Object getItem(int i) {
        // getView calls this only for indexes below the list size; the add tile's index is never
        // looked up here.
        if (beans != null) {
            return beans.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_decoration_selectimg, null);
            holder.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            holder.iv = (ImageView) view.findViewById(R.id.iv);
            holder.iv_play = (ImageView) view.findViewById(R.id.iv_play);
            holder.relativeLayout = (RelativeLayout) view.findViewById(R.id.rl);
            // Three square tiles per row, filling the screen width less 76dp; on a 1080px screen
            // at density 3 that is (1080 - 228) / 3 = 284px.
            int width = (ScreenUtils.getScreenWidth(BaseActivity.activity) - DisplayUtil.dip2px(BaseActivity.activity, 76)) / 3;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
            holder.relativeLayout.setLayoutParams(layoutParams);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Indexes inside the list are media tiles; anything else is the add tile, which never
        // shows delete or play.
        if (beans != null && i < beans.size()) {
            LocalMedia localMedia = (LocalMedia) getItem(i);
            // A remote URL wins over the local path, and its video check uses the URL's file type
            // instead of the MIME type.
            if (!StringUtils.isEmpty(localMedia.getHttpUrl())) {
                if (JudgeFileType.JudgeFileType(localMedia.getHttpUrl()).equals(JudgeFileType.Video)) {
                    holder.iv_play.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_play.setVisibility(View.GONE);
                }
                Glide.with(BaseActivity.activity)
                        .load(localMedia.getHttpUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.poster_failed)//这是指占位图
                                .error(R.mipmap.poster_failed)//这是当加载失败的时候显示的
                                .centerCrop()
                                .skipMemoryCache(false))
                        .into(holder.iv);
            } else {
                if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                    holder.iv_play.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_play.setVisibility(View.GONE);
                }
                // Local files load as bitmaps without memory or disk caching, so each bind reads
                // the file again.
                Glide.with(context)
                        .asBitmap()
                        .load(localMedia.getPath())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.iv);
            }
            if (canDelete) {
                holder.iv_delete.setVisibility(View.VISIBLE);
            } else {
                holder.iv_delete.setVisibility(View.GONE);
            }

        } else {
            Glide.with(context).load(R.mipmap.report_select_img_add).into(holder.iv);
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);
        }
        // Listeners are reattached on every call because a recycled view would otherwise report
        // the index it had before.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                // With an empty or null list, only index 0 (the add tile) reports a tap.
                if (beans == null || beans.size() == 0) {
                    if (i == 0) {
                        listener.onChoose(i, 0);
                    }
                } else {
                    // The index equal to the list size is the add tile only while below maxNum;
                    // every other tap means view (2).
                    if (i == beans.size() && i != maxNum) {
                        listener.onChoose(i, 0);
                    } else {
                        listener.onChoose(i, 2);
                    }
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChoose(i, 1);
                }
            }
        });
        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChoose(i, 3);
                }
            }
        });
        return view;
    }

    public void setListener(chooseListener listener) {
        this.listener = listener;
    }

    public interface chooseListener {
        /**
         * i:表示当前index
         * j:表示类型:0只能点击添加图片   1可删除已经添加的图片  2可查看已经添加图片  3视频预览
         */
        void onChoose(int i, int j);
    }

    /**
     * Cached on the row view through its tag, so findViewById and the size setup run only when a
     * view is first inflated.
     */
    class ViewHolder {
        ImageView iv;
        ImageView iv_play;
        ImageView iv_delete;
        RelativeLayout relativeLayout;
    }
}
