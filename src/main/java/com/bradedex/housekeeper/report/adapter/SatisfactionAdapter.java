/*
 * Draws a row of satisfaction stars. Each "1" entry shows a red icon and any other value shows a
 * grey icon. sizeFlag picks the small or big icon set.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradedex.housekeeper.R;

import java.util.List;

public class SatisfactionAdapter extends CommonAdapter<String> {

    /**
     * 0 means small icons, and any other value means big ones.
     */
    private int sizeFlag = 0;

    public SatisfactionAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    /**
     * This only affects rows bound afterwards, so call it before the list is shown or refresh the
     * adapter afterwards.
     */
    public void setSizeFlag(int sizeFlag) {
        this.sizeFlag = sizeFlag;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        ImageView imageView = (ImageView) holder.getViewByViewId(R.id.image_star);
        if ("1".equals(s)) {
            imageView.setImageResource(sizeFlag == 0 ? R.mipmap.icon_satisfaction_red: R.mipmap.icon_satisfaction_red_big);
        } else {
            imageView.setImageResource(sizeFlag == 0 ? R.mipmap.icon_satisfaction_gray: R.mipmap.icon_satisfaction_gray_big);
        }
    }
}
