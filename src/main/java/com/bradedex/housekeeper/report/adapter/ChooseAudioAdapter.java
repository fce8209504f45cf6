/*
 * Backs a list of chosen audio files followed by an add tile. Each EssFile cell shows a
 * placeholder icon, the file name and a delete icon, and the extra last cell shows the add image
 * until maxNum files exist. Taps are not acted on here. getView wires each cell's image and delete
 * icon to the single chooseListener and passes the cell position with a code: 0 to add, 1 to
 * delete, 2 for an existing file.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ess.filepicker.model.EssFile;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

public class ChooseAudioAdapter extends BaseAdapter {

    private Context context;
    private List<EssFile> beans;
    private chooseListener listener;

    /**
     * Caps the cell count, so the add tile disappears once beans holds maxNum files. setMaxNum
     * does not notify the adapter, so a new cap shows only on the next redraw.
     */
    private int maxNum = 6;

    public ChooseAudioAdapter(Context context, List<EssFile> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        if (beans != null) {
            // Adds one cell for the add tile while below the cap, otherwise returns exactly
            // maxNum. With maxNum 6, two files give 3 cells, and 6 or more files give 6, so files
            // past the cap are not shown. A null list still shows the lone add tile.
            return (beans.size() < maxNum) ? beans.size() + 1 : maxNum;
        } else {
            return 1;
        }
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public Object getItem(int position) {
        if (beans != null) {
            // With a non-null list this throws for the add tile's position, so getView calls it
            // only for positions below beans.size().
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

        // A new row is inflated and sized only once. A recycled row keeps its holder, and so its
        // size, in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_decoration_select_zip, null);


            holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.iv = (ImageView) convertView.findViewById(R.id.image);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl);

            //控件宽高计算
            int itemWidth = (ScreenUtils.getScreenWidth(BaseActivity.activity) - DisplayUtil.dip2px(BaseActivity.activity, 48)) / 3;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            holder.relativeLayout.setLayoutParams(params1);
            holder.iv.setLayoutParams(params2);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets the visibility of every view it uses, because a recycled row may last
        // have shown a file or the add tile.
        if (beans != null && position < beans.size()) {
            EssFile imgBean = (EssFile) getItem(position);
            holder.iv.setImageResource(R.drawable.picture_audio_placeholder);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(imgBean.getName());
            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.report_select_img_add).into(holder.iv);
            holder.iv_delete.setVisibility(View.GONE);
        }


        // Listeners are set again on every bind so that the captured position matches the cell
        // this row now shows.
        holder.iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener == null) {
                    return;
                }


                // When files exist, the cell at beans.size() is the add tile and sends 0, while
                // lower positions are files and send 2. With a null or empty list, only position 0
                // exists and it sends 0.
                if (beans != null && beans.size() != 0) {

                    if (position == beans.size()) {
                        //当选择到添加按钮
                        if (position != maxNum) {
                            listener.onChoose(position, 0);
                        } else {
                            listener.onChoose(position, 2);
                        }
                    } else {
                        //选择具体一个文件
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


        // The delete icon is gone on the add tile, so code 1 only arrives from file cells.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {

                    listener.onChoose(position, 1);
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
         * type is 0 for add, 1 for delete and 2 for an existing file, as sent by getView.
         */
        void onChoose(int position, int type);
    }


    public void setListener(chooseListener listener) {
        this.listener = listener;
    }

    /**
     * Caches one row's child views and is stored as that row's tag.
     */
    class ViewHolder {

        ImageView iv;
        ImageView iv_delete;
        TextView tvName;
        RelativeLayout relativeLayout;

    }

}
