/*
 * Binds acceptance checklist items to list rows that show the item text, a photo slot and a
 * pass/fail label. The isfinish flag is fixed at construction and switches the rows between two
 * modes. In read-only mode the stored photo is always shown. In editing mode the user can add a
 * photo, flip the qualified flag and ask to delete a photo. Photo taps and delete requests go to
 * the Myclick callback with the item and its position. Flipping the status changes the item in
 * place and redraws the list.
 */
package com.bradedex.housekeeper.fitment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.adapter.MyBaseAdapter;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.fitment.bean.HttpAcceptBean;

public class AcceptAdapter extends MyBaseAdapter<HttpAcceptBean.AcceptanceItemInfosBean> {

    private Myclick myclick;
    /**
     * When true, taps on the status label and long presses on the photo are ignored.
     */
    private boolean isfinish;

    public AcceptAdapter(Context context, Myclick myclick, boolean isfinish) {
        super(context);
        this.myclick = myclick;
        this.isfinish = isfinish;


    }

    @Override
    public View getMyView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_accept, null);
        }
        TextView content = BaseViewHolder.get(convertView, R.id.content);
        ImageView examine = BaseViewHolder.get(convertView, R.id.examine);
        ImageView imgSelect = BaseViewHolder.get(convertView, R.id.img_select);
        ImageView examineImage = BaseViewHolder.get(convertView, R.id.examine_image);
        TextView status = BaseViewHolder.get(convertView, R.id.status);
        content.setText(getItem(position).getItem_comment());


        // Each branch sets the visibility of every view it touches, because convertView may be a
        // reused row left in the other state. In this mode the photo view is shown whatever the
        // URL holds.
        if (isfinish) {
            examineImage.setVisibility(View.VISIBLE);
            examine.setVisibility(View.INVISIBLE);
            imgSelect.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(getItem(position).getUrl())
                    .placeholder(R.drawable.icon_main_lib)
                    .error(R.drawable.icon_main_lib)
                    .into(examineImage);
        } else {
            imgSelect.setVisibility(View.VISIBLE);

            // A null or empty URL shows the add-photo button in place of the image, and tapping it
            // reports the item to myclick.onClick.
            if (TextUtils.isEmpty(getItem(position).getUrl())) {
                examine.setImageResource(R.drawable.fitment_addphoto);
                examineImage.setVisibility(View.INVISIBLE);
                examine.setVisibility(View.VISIBLE);
            } else {
                examineImage.setVisibility(View.VISIBLE);
                examine.setVisibility(View.INVISIBLE);
                Glide.with(context)
                        .load(getItem(position).getUrl())
                        .placeholder(R.drawable.icon_main_lib)
                        .error(R.drawable.icon_main_lib)
                        .into(examineImage);

            }


        }

        if (getItem(position).isQualified()) {
            status.setText("合格");
        } else {
            status.setText("不合格");
        }
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isfinish) {
                    return;
                }
                // Flips the flag directly in the adapter's data, then redraws so the label is
                // rebound from the new value. For example, a row showing 不合格 becomes 合格.
                getItem(position).setQualified(!getItem(position).isQualified());
                notifyDataSetChanged();
            }
        });
        examine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myclick.onClick(getItem(position), position);
            }
        });
        examineImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isfinish) {
                    return false;
                }
                // Returns false, so the long press is reported as not consumed even after the
                // delete request is sent.
                myclick.ondeleteClick(getItem(position), position);
                return false;
            }
        });

        return convertView;
    }

    public interface Myclick {
        void onClick(HttpAcceptBean.AcceptanceItemInfosBean acceptanceItemInfosBean, int position);

        void ondeleteClick(HttpAcceptBean.AcceptanceItemInfosBean acceptanceItemInfosBean, int position);
    }

}
