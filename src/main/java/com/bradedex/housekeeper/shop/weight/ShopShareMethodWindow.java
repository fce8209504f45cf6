/*
 * A full-screen, focusable popup that shows the same share card layout as ShareDialog, built
 * entirely in the constructor. It reports the chosen target to an OnMethodSelectedListener as a
 * string code, with a bitmap of the rl_img container. showPopWindow centres it; every button or
 * root tap dismisses it afterwards. Its codes differ from ShareDialog's: "1" is tv_weChat, "2"
 * tv_weChatMoments, "3" tv_qq and "4" tv_qqZone. There are no install checks and no shareType
 * filtering.
 */
package com.bradedex.housekeeper.shop.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.shop.utils.GlideCustomCornerTransform;

import www.bradedex.com.library.utils.ZXingUtils;

public class ShopShareMethodWindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;

    private TextView txWechart;
    private TextView txFriend;
    private TextView txQq;
    private TextView txZone;
    private LinearLayout itemRootview;

    private LayoutInflater inflater;
    private OnMethodSelectedListener listener;

    private ImageView imgQrCode;
    private ImageView img;
    private TextView tvPrice;
    private TextView tvName;
    private LinearLayout rl;

    private String title;
    private String price;
    private String qrCodeUrl;
    private String picUrl;

    public void setListener(OnMethodSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are set before initView because it reads them at once to fill the card.
     */
    public ShopShareMethodWindow(Context mContext, String picUrl, String title, String price, String qrCodeUrl) {
        this.mContext = mContext;
        this.title = title;
        this.price = price;
        this.qrCodeUrl = qrCodeUrl;
        this.picUrl = picUrl;
        inflater = LayoutInflater.from(mContext);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the layout root's own params are dropped; the popup's
        // MATCH_PARENT width and height decide its size.
        View itemView = inflater.inflate(R.layout.dialog_layout_shop_share, null);
        txWechart = (TextView) itemView.findViewById(R.id.tv_weChat);
        txFriend = (TextView) itemView.findViewById(R.id.tv_weChatMoments);
        txQq = (TextView) itemView.findViewById(R.id.tv_qq);
        txZone = (TextView) itemView.findViewById(R.id.tv_qqZone);

        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        imgQrCode = (ImageView) itemView.findViewById(R.id.img_qr_code);
        img = (ImageView) itemView.findViewById(R.id.img);
        rl = itemView.findViewById(R.id.rl_img);

        itemRootview = (LinearLayout) itemView.findViewById(R.id.ll_rootView);
        setContentView(itemView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives key events such as back, and touches outside it are
        // passed to it too.
        setOutsideTouchable(true);
        setFocusable(true);
        update();
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));

        // Unlike ShareDialog there is no CenterCrop, and the corner passes use 10 instead of 20;
        // the load is asynchronous, so an early share captures the card without the image.
        Glide.with(mContext).load(picUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new GlideCustomCornerTransform(10, 0, GlideCustomCornerTransform.CornerType.TOP_LEFT), new GlideCustomCornerTransform(10, 0, GlideCustomCornerTransform.CornerType.TOP_RIGHT)))).into(img);
        tvName.setText(title);
        tvPrice.setText(price);
        Bitmap qrBitmap = ZXingUtils.createQRImage(qrCodeUrl, 500, 500);
        imgQrCode.setImageBitmap(qrBitmap);

        txWechart.setOnClickListener(this);
        txFriend.setOnClickListener(this);
        txQq.setOnClickListener(this);
        txZone.setOnClickListener(this);
        // The root area has a listener only so that tapping it reaches onClick and dismisses the
        // window.
        itemRootview.setOnClickListener(this);
    }

    /**
     * Centred with no offset; the given view only supplies the window to attach to.
     */
    public void showPopWindow(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // listener is not null-checked, so setListener must be called before any share button is
        // tapped. Every branch, including the root tap and unknown ids, ends in dismiss.
        switch (v.getId()) {
            case R.id.tv_weChat:
                listener.method("1", view2Bitmap(rl));
                break;
            case R.id.tv_weChatMoments:
                listener.method("2", view2Bitmap(rl));
                break;
            case R.id.tv_qq:
                listener.method("3", view2Bitmap(rl));
                break;
            case R.id.tv_qqZone:
                listener.method("4", view2Bitmap(rl));
                break;
            case R.id.ll_rootView:
                break;
        }
        dismiss();
    }

    /**
     * Same rendering as ShareDialog.view2Bitmap: the background or white, then the view, at its
     * laid-out size; a zero size makes createBitmap throw.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
//has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
//does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        return bitmap;
    }

    public interface OnMethodSelectedListener {
        void method(String method, Bitmap bitmap);
    }


    /**
     * Only passes through to the superclass; showPopWindow reaches the window through here.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, the height shrinks to the screen space below the anchor; older versions
        // keep MATCH_PARENT. Example: a display 1920 pixels tall and an anchor whose visible
        // bottom is at 400 give a height of 1520.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
