/*
 * Backs a list of chosen document files followed by an add tile. Each EssFile cell shows a
 * document placeholder, the file name and a delete icon, and one extra cell shows the add image
 * while fewer than maxNum files exist. Clicks are only reported: getView ties each cell's image
 * and delete icon to one chooseListener and passes the position with a code, 0 for add, 1 for
 * delete and 2 for an existing file.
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

public class ChooseDocAdapter extends BaseAdapter {

    private Context context;
    private List<EssFile> beans;
    private chooseListener listener;

    /**
     * Caps the number of cells, and the add tile is dropped once the cap is reached. setMaxNum
     * does not notify the adapter.
     */
    private int maxNum = 6;

    public ChooseDocAdapter(Context context, List<EssFile> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {
        if (beans != null) {
            // Returns files plus one add tile below the cap, else maxNum. With maxNum 6, four
            // files give 5 cells and seven files give 6, so the seventh file is not shown. A null
            // list shows just the add tile.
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
            // Throws for the add tile's position when the list is non-null, which is why getView
            // reads items only below beans.size().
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

        // Inflation and sizing happen only for new rows. Recycled rows bring their holder in the
        // tag.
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
        // Both branches reset the name, image and delete icon because a recycled row may carry the
        // other state.
        if (beans != null && position < beans.size()) {
            EssFile imgBean = (EssFile) getItem(position);
            holder.iv.setImageResource(R.drawable.picture_doc_placeholder);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(imgBean.getName());
            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.report_select_img_add).into(holder.iv);
            holder.iv_delete.setVisibility(View.GONE);
        }


        // Rebinding the listener on every getView keeps the captured position in step with row
        // recycling.
        holder.iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener == null) {
                    return;
                }


                // A non-empty list makes beans.size() the add-tile position, which sends 0, while
                // a file position sends 2. An empty or null list leaves only position 0, which
                // sends 0.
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


        // The add tile hides this icon, so delete codes only come from file cells.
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
         * type is 0 for add, 1 for delete and 2 for an existing file.
         */
        void onChoose(int position, int type);
    }


    public void setListener(chooseListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one row's child views and lives in the row's tag.
     */
    class ViewHolder {

        ImageView iv;
        ImageView iv_delete;
        TextView tvName;
        RelativeLayout relativeLayout;

    }

}
