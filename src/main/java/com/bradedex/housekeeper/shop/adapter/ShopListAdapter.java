/*
 * Shows a list of shop items in a RecyclerView from FavoritesItemBean data. Each row gets its
 * image, title, prices, monthly sales and coupon amount. The adapter builds one image
 * transformation chain in the constructor and applies it to every row's picture through Glide.
 * Clicks on a row's share icon or its ll_layout area are passed, with the row position, to an
 * optional ShareListener. That listener can be set with setShareListener at any time, because it
 * is read only when a click happens.
 */
package com.bradedex.housekeeper.shop.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.shop.bean.FavoritesItemBean;
import com.bradedex.housekeeper.shop.utils.GlideCustomCornerTransform;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    /**
     * The list is held by reference, not copied, so the caller must call the RecyclerView notify
     * methods after changing it; a null list is treated as empty.
     */
    private List<FavoritesItemBean> beans;
    /**
     * May stay null; the click handlers check it on every click and do nothing when it is unset.
     */
    private ShareListener shareListener;
    private GlideCustomCornerTransform transformation;
    private GlideCustomCornerTransform transformation1;

    /**
     * Built once and reused for every bound row, so each bind does not allocate new
     * transformations.
     */
    private MultiTransformation<Bitmap> mation;

    public ShopListAdapter(Activity context, List<FavoritesItemBean> beans) {
        super();
        this.context = context;
        this.beans = beans;
        transformation = new GlideCustomCornerTransform(20, 0, GlideCustomCornerTransform.CornerType.TOP_LEFT);
        transformation1 = new GlideCustomCornerTransform(20, 0, GlideCustomCornerTransform.CornerType.TOP_RIGHT);
        // MultiTransformation applies its parts in the order given, so the bitmap is
        // center-cropped first and only then are the top-left and top-right corner transforms
        // applied to the cropped frame.
        mation = new MultiTransformation<>(new CenterCrop(), transformation, transformation1);
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so onCreateViewHolder always reaches its case 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        switch (viewType) {
            case 0:
                // The view is inflated with attachToRoot false because RecyclerView attaches the
                // row itself.
                View recycler_detection_back = LayoutInflater.from(context).inflate(R.layout.item_shop_new_list, parent, false);
                result = new ItemHolder(recycler_detection_back);
                break;
        }
        return result;
    }

    //具体数据注入
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // The strike-through is set on each bind rather than once, and setFlags replaces all
            // paint flags with exactly strike-through plus anti-aliasing.
            itemHolder.orign_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            FavoritesItemBean bean = beans.get(position);
            // When the bean is null, the views keep whatever a recycled holder last showed, but
            // the click listeners below are still set.
            if (bean != null) {
                Glide.with(context).load(bean.getPictUrl()).apply(RequestOptions.bitmapTransform(mation)).into(itemHolder.iv_img);
                itemHolder.tv_title.setText(bean.getTitle());
                // The struck-through field shows getZkFinalPrice, while the price next to it shows
                // getReservePrice with a ¥ prefix.
                itemHolder.orign_price.setText(bean.getZkFinalPrice());
                itemHolder.tv_price.setText("¥" + bean.getReservePrice());
                itemHolder.tv_num.setText("月销" + bean.getVolume());

                // An absent or empty coupon amount shows as "￥0"; an amount of "5" shows as "￥5".
                if (bean.getCouponAmount() != null && !StringUtils.isEmpty(bean.getCouponAmount())) {
                    itemHolder.card_price.setText("￥" + bean.getCouponAmount());
                } else {
                    itemHolder.card_price.setText("￥0");
                }

            }
            // The handler captures the position from bind time, so it passes that value to onShare
            // even if the list has shifted since the row was bound.
            itemHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.onShare(position);
                    }
                }
            });
            // Tapping the ll_layout area reports the row to onGetCard instead of onShare.
            itemHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.onGetCard(position);
                    }
                }
            });
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        ImageView share;
        TextView tv_title;
        TextView tv_price;
        TextView card_price;
        TextView tv_get_card;
        TextView orign_price;
        TextView tv_num;
        RelativeLayout rl_card;
        LinearLayout ll_layout;

        /**
         * Looks each child view up once per holder, so that binding a recycled row does not search
         * the view tree again.
         */
        public ItemHolder(View view) {
            super(view);

            iv_img = (ImageView) view.findViewById(R.id.iv);
            share = (ImageView) view.findViewById(R.id.share);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_price = (TextView) view.findViewById(R.id.price);
            card_price = (TextView) view.findViewById(R.id.card_price);
            orign_price = (TextView) view.findViewById(R.id.orign_price);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_get_card = (TextView) view.findViewById(R.id.tv_get_card);
            rl_card = (RelativeLayout) view.findViewById(R.id.rl_card);
            ll_layout = (LinearLayout) view.findViewById(R.id.ll_layout);

        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Receives row clicks by adapter position; the position is the one captured when the row was
     * bound.
     */
    public interface ShareListener {
        void onShare(int position);

        void onGetCard(int position);

    }
}
