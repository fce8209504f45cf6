/*
 * Feeds a three-column grid of chosen archive files, each drawn as a fixed placeholder icon with
 * the file name below it. An add tile follows while fewer than maxNum files are chosen. One
 * chooseListener receives the position and an action code for each tap. The caller owns the
 * EssFile list and must refresh the adapter after changing it.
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

public class ChooseZipAdapter extends BaseAdapter {

    private Context context;
    private List<EssFile> beans;
    /**
     * Upper bound on cells, counting the add tile. setMaxNum does not notify, so a new limit shows
     * only on the next refresh.
     */
    private int maxNum = 6;

    public interface chooseListener {
        void onChoose(int position, int type);// type 0-选择 1-删除 2-点击
    }

    private chooseListener listener;

    public ChooseZipAdapter(Context context, List<EssFile> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getCount() {

        // Adds one cell for the add tile while there is room. With maxNum 6, 2 files give 3 cells,
        // 6 files give 6 cells, and a null list gives only the add tile.
        if (beans != null) {
            if (beans.size() < maxNum) {
                return beans.size() + 1;
            } else {
                return maxNum;
            }
        }
        return 1;
    }



    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    @Override
    public Object getItem(int i) {
        // Only valid for positions below the list size; getView checks this before calling it.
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
            view = LayoutInflater.from(context).inflate(R.layout.item_decoration_select_zip, null);
            viewHolder.iv_delete = view.findViewById(R.id.iv_delete);
            viewHolder.iv = view.findViewById(R.id.image);
            viewHolder.tvName = view.findViewById(R.id.tv_name);
            viewHolder.relativeLayout = view.findViewById(R.id.rl);
            // Width is a third of the screen after a 48 dp margin, using integer division. For
            // example, 1080 px with a 144 px margin gives 312 px. The outer layout keeps
            // wrap-content height so the name fits under the square icon.
            int WHidth = (ScreenUtils.getScreenWidth(BaseActivity.activity) - DisplayUtil.dip2px(BaseActivity.activity, 48)) / 3;
            LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(WHidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(WHidth, WHidth);
            viewHolder.relativeLayout.setLayoutParams(relativeParams);
            viewHolder.iv.setLayoutParams(linearParams);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both branches set the name, icon and delete badge, because a recycled view may carry
        // another cell's state.
        if (beans != null && position < beans.size()) {
            EssFile uri = (EssFile) getItem(position);
            // Archives have no preview, so every entry shows the same placeholder drawable.
            viewHolder.iv.setImageResource(R.drawable.picture_zip_placeholder);
            viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(uri.getName());//设置压缩包名称
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvName.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.report_select_img_add).into(viewHolder.iv);
            viewHolder.iv_delete.setVisibility(View.GONE);
        }

        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null) {
                    return;
                }
                // With no files only position 0 exists; it is the add tile and reports type 0.
                if (beans == null || beans.size() == 0) {
                    if (position == 0) {
                        listener.onChoose(position, 0);
                    }
                } else {
                    //最后一张添加zip
                    if (position == beans.size() && position != maxNum) {
                        listener.onChoose(position, 0);
                    } else {
                        listener.onChoose(position, 2);
                    }
                }
            }
        });

        // Reports type 1 with the position captured at bind time. The badge is visible only on
        // filled cells.
        viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onChoose(position, 1);
                }
            }
        });

        return view;
    }

    /**
     * Child views of one inflated cell, kept as that view's tag.
     */
    class ViewHolder {
        ImageView iv_delete;
        ImageView iv;
        TextView tvName;
        RelativeLayout relativeLayout;
    }

    public void setListener(chooseListener listener) {
        this.listener = listener;
    }
}
