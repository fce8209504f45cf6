/*
 * Shows chosen photos and videos as square tiles followed by an add tile, up to maxNum cells. An
 * item with an HTTP URL loads from the network with a failure poster and centre crop, and any
 * other item loads its local path as an uncached bitmap. Video items get a play overlay. Every tap
 * goes to one chooseListener with the position and a code: 0 add, 1 delete, 2 view an item, 3
 * play. setBeans swaps the list and redraws, while canDelete hides the item delete icons.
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

public class ChooseImgImgAdapter extends BaseAdapter {

    private Context context;
    private List<LocalMedia> beans;
    private chooseListener listener;

    private int maxNum = 6;
    /**
     * When false, no item shows a delete icon, so code 1 is never sent. The setter does not
     * notify, so only rows bound after the call change.
     */
    private boolean canDelete = true;

    public ChooseImgImgAdapter(Context context, List<LocalMedia> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void canDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Override
    public int getCount() {
        if (beans != null) {
            // Gives one extra cell for the add tile while below maxNum, else maxNum. With the
            // default 6, three items give 4 cells and six items give 6 with no add tile.
            return (beans.size() < maxNum) ? beans.size() + 1 : maxNum;
        } else {
            return 1;
        }
    }

    public List<LocalMedia> getBeans() {
        return beans;
    }

    /**
     * Keeps the given list reference itself and notifies, so that getCount and getView run again.
     */
    public void setBeans(List<LocalMedia> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the new cap applies from the next redraw.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public Object getItem(int position) {
        if (beans != null) {
            // Throws for the add tile's position on a non-null list, so getView calls it only
            // below beans.size().
            return beans.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Only new rows are inflated and sized. Recycled rows reuse the holder kept in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_decoration_selectimg, null);


            holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.iv_play = (ImageView) convertView.findViewById(R.id.iv_play);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl);

            //控件宽高计算
            int itemWidth = (ScreenUtils.getScreenWidth(BaseActivity.activity) - DisplayUtil.dip2px(BaseActivity.activity, 64)) / 3;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            holder.relativeLayout.setLayoutParams(params1);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        if (beans != null && position < beans.size()) {
            LocalMedia imgBean = (LocalMedia) getItem(position);

            // A non-empty HTTP URL wins over the local path. Video is judged from the URL text for
            // remote items and from the MIME type for local ones.
            if (!StringUtils.isEmpty(imgBean.getHttpUrl())) {
                if (JudgeFileType.JudgeFileType(imgBean.getHttpUrl()).equals(JudgeFileType.Video)) {
                    holder.iv_play.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_play.setVisibility(View.GONE);
                }
                Glide.with(BaseActivity.activity)
                        .load(imgBean.getHttpUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.poster_failed).error(R.mipmap.poster_failed).centerCrop()
                                .skipMemoryCache(false))
                        .into(holder.iv);
            } else {
                if (PictureMimeType.isHasVideo(imgBean.getMimeType())) {//视频
                    holder.iv_play.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_play.setVisibility(View.GONE);
                }

                // Local files are decoded again on every bind because both the memory cache and
                // the disk cache are turned off here.
                Glide.with(context).asBitmap().load(imgBean.getPath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv);

            }
            // The delete icon is reset on every item bind because recycled rows may hold either
            // state.
            if (canDelete) {
                holder.iv_delete.setVisibility(View.VISIBLE);
            } else {
                holder.iv_delete.setVisibility(View.GONE);

            }
        } else {
            // The add tile hides the delete and play icons so a recycled item row does not show
            // them.
            Glide.with(context).load(R.mipmap.report_select_img_add).into(holder.iv);
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_play.setVisibility(View.GONE);
        }


        holder.iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener == null) {
                    return;
                }


                // When items exist, the cell just past them is the add tile and sends 0, and any
                // lower position sends 2 to view that item. An empty or null list leaves only
                // position 0, which sends 0.
                if (beans != null && beans.size() != 0) {

                    if (position == beans.size()) {
                        //当选择到添加按钮
                        if (position != maxNum) {
                            listener.onChoose(position, 0);
                        } else {
                            listener.onChoose(position, 2);
                        }
                    } else {
                        //选择具体一张图片显示大图
                        listener.onChoose(position, 2);
                    }
                } else {
                    if (position == 0) {

                        //初始化
                        listener.onChoose(position, 0);
                    }

                }


            }
        });


        // Delete is visible only on items when canDelete is true, so code 1 comes only from those
        // cells.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onChoose(position, 1);
                }
            }
        });

        // The play overlay sends 3. It is visible only on video items.
        holder.iv_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onChoose(position, 3);
                }
            }
        });


        return convertView;
    }

    /**
     * 添加和选择 listener
     */
    public interface chooseListener {

        /**
         * type is 0 add, 1 delete, 2 view and 3 play, as sent by getView.
         */
        void onChoose(int position, int type);
    }


    public void setListener(chooseListener listener) {
        this.listener = listener;
    }

    /**
     * Caches one row's child views, stored as the row's tag.
     */
    class ViewHolder {

        ImageView iv;
        ImageView iv_delete;
        ImageView iv_play;
        RelativeLayout relativeLayout;

    }

}
