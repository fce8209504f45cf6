/*
 * Shows a share card along the bottom edge of the screen, as wide as the screen. The card holds a
 * product image, the title and price, and a code image built from qrCodeUrl. Up to four share
 * buttons sit under it, and shareType decides which of them are visible. The constructor only
 * stores the values; onCreate sizes the window and initView fills the card and wires the clicks. A
 * share tap renders the rl_img container with view2Bitmap and passes it to the IShareClickListener
 * with a target code from 1 to 4, then dismisses. With no listener set, share taps do nothing.
 */
package com.bradedex.housekeeper.shop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.utils.MLog;

import www.bradedex.com.library.utils.AndroidUtil;
import www.bradedex.com.library.utils.ToastUtils;
import www.bradedex.com.library.utils.ZXingUtils;
import www.bradedex.com.library.widget.BaseDialog;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private String title;
    private String price;
    private String qrCodeUrl;
    private String picUrl;

    /**
     * Read once in initView to pick the visible buttons; "0", "1", "2" and any other value,
     * including null, each give a different set.
     */
    private String shareType;

    /**
     * The card container whose current drawing becomes the shared bitmap.
     */
    LinearLayout rl;

    /**
     * Only stores the arguments; views are looked up later in onCreate, after setContentView.
     */
    public ShareDialog(Context context, String shareType,String picUrl, String title, String price, String qrCodeUrl) {
        super(context, R.style.Alert_Dialog);
        this.context = context;
        this.shareType=shareType;
        this.title = title;
        this.price = price;
        this.qrCodeUrl = qrCodeUrl;
        this.picUrl=picUrl;
    }
    private IShareClickListener listener;
    public void setListener(IShareClickListener listener) {
        this.listener = listener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_shop_share);
        // The window takes the full display width; its height is left as it is.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = dm.widthPixels;
        // 0.4 darkens the activity behind to 40 percent, and only has effect together with
        // FLAG_DIM_BEHIND added below.
        p.dimAmount=0.4f;
        dialogWindow.setAttributes(p);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        initView();
    }
    private void initView() {
        // The field names and ids differ: txWechart holds tv_qq, txFriend tv_weChat, txQq
        // tv_qqZone and txZone tv_weChatMoments, and the visibility rules below use these fields.
        TextView txWechart = (TextView) findViewById(R.id.tv_qq);
        TextView txFriend = (TextView) findViewById(R.id.tv_weChat);
        TextView txQq = (TextView) findViewById(R.id.tv_qqZone);
        TextView txZone = (TextView) findViewById(R.id.tv_weChatMoments);
        TextView tvName=(TextView)findViewById(R.id.tv_name);
        TextView tvPrice=(TextView)findViewById(R.id.tv_price);
        ImageView imgQrCode=(ImageView) findViewById(R.id.img_qr_code);
        ImageView img=(ImageView) findViewById(R.id.img);
        rl=findViewById(R.id.rl_img);


        MLog.e(picUrl);
        MLog.e(qrCodeUrl);
        // CenterCrop runs first, then two GlideCustomCornerTransform passes (20, 0) for CornerType
        // TOP_LEFT and TOP_RIGHT; the load is asynchronous, so a share tapped before it finishes
        // captures the card without the image.
        Glide.with(context).load(picUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(),
                new GlideCustomCornerTransform(20, 0, GlideCustomCornerTransform.CornerType.TOP_LEFT),
                new GlideCustomCornerTransform(20, 0, GlideCustomCornerTransform.CornerType.TOP_RIGHT)))).into(img);

        tvName.setText(title);
        tvPrice.setText(price);

        // Generated synchronously at 500 by 500, unlike the image above, so it is in place before
        // any share tap.
        Bitmap qrBitmap = ZXingUtils.createQRImage(qrCodeUrl, 500, 500);
        imgQrCode.setImageBitmap(qrBitmap);

        findViewById(R.id.iv_close).setOnClickListener(this);
        // Tapping the root area closes the dialog just as the close icon does.
        findViewById(R.id.ll_rootView).setOnClickListener(this);


        txWechart.setOnClickListener(this);
        txFriend.setOnClickListener(this);
        txQq.setOnClickListener(this);
        txZone.setOnClickListener(this);

        // "0" leaves only tv_weChat; "1" and "2" both leave tv_qq and tv_weChat; any other value
        // keeps all four. Example: "1" hides txQq (tv_qqZone) and txZone (tv_weChatMoments).
        if ("0".equals(shareType)){
            txZone.setVisibility(View.GONE);
            txWechart.setVisibility(View.GONE);
            txQq.setVisibility(View.GONE);
        }else if ("1".equals(shareType)){
            txQq.setVisibility(View.GONE);
            txZone.setVisibility(View.GONE);
        }else if ("2".equals(shareType)){
            txQq.setVisibility(View.GONE);
            txZone.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the background, or plain white if there is none, and then the view into a new
     * ARGB_8888 bitmap of the view's current size. The view must already be laid out, since a zero
     * width or height makes Bitmap.createBitmap throw; a null view returns null.
     */
    public static Bitmap view2Bitmap(View view) {
        if(view == null){
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
//has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }   else   {
//does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        return bitmap;
    }


    @Override
    public void onClick(View v) {
        // Close and root taps only dismiss; a share branch dismisses only after calling the
        // listener, so a missing app or listener leaves the dialog open.
        if (v.getId() == R.id.iv_close || v.getId() == R.id.ll_rootView) {
            dismiss();
        } else if (v.getId() == R.id.tv_qq) {
            //QQ
            if (listener != null){
                // Sends only if the QQ package is installed; otherwise a toast asks the user to
                // install it and the dialog stays.
                if (AndroidUtil.isAvailableApp(context,"com.tencent.mobileqq")) {
                    listener.result(1,view2Bitmap(rl));
                    dismiss();
                }else {
                    ToastUtils.show(context,"未检测到QQ,请安装后分享");
                }
            }
        } else if (v.getId() == R.id.tv_qqZone) {
            //QQ空间
            if (listener != null){
                // No installation check here, unlike the other three targets.
                listener.result(2,view2Bitmap(rl));
                dismiss();
            }
        } else if (v.getId() == R.id.tv_weChat) {
            //微信朋友
            if (listener != null){
                if (AndroidUtil.isAvailableApp(context,"com.tencent.mm")) {
                    // tv_weChat sends 3 and tv_weChatMoments sends 4; both check the same WeChat
                    // package.
                    listener.result(3,view2Bitmap(rl));
                    dismiss();
                }else {
                    ToastUtils.show(context,"未检测到微信,请安装后分享");
                }

            }
        } else if (v.getId() == R.id.tv_weChatMoments) {
            //微信朋友圈
            if (listener != null){
                if (AndroidUtil.isAvailableApp(context,"com.tencent.mm")) {
                    listener.result(4,view2Bitmap(rl));
                    dismiss();
                }else {
                    ToastUtils.show(context,"未检测到微信,请安装后分享");
                }
            }
        }
    }

    /**
     * Codes are 1 tv_qq, 2 tv_qqZone, 3 tv_weChat and 4 tv_weChatMoments, the same position values
     * ShareUtil.share expects.
     */
    public interface IShareClickListener {
        //1:QQ 2:QQ空间 3.微信 4.朋友圈
        void result(int position, Bitmap bitmap);


    }
}
