/*
 * The poster share sheet of a product: draws a poster with the product image, name, price, the
 * sharer and the code image at the given address, and hands a snapshot of the poster to the
 * listener: 1 for WeChat (after checking that WeChat is installed), 2 for saving. The buttons
 * wait until the code image has loaded.
 */
package com.bradedex.housekeeper.jyqf.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bradedex.housekeeper.R;

import www.bradedex.com.library.utils.AndroidUtil;
import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.ToastUtils;
import www.bradedex.com.library.widget.BaseDialog;

public class ShareProductHaiBaoDialog extends BaseDialog implements View.OnClickListener {

    private boolean isShowImg = false;
    private Context mContext;
    private String imgUrl;
    private String name;
    private String salesPrice;
    private String codeUrl;
    private int type;
    private RelativeLayout rl;
    private MyShareClickListener listener;

    public ShareProductHaiBaoDialog(Context context, String imgUrl, String name, String salesPrice, String codeUrl, int type) {
        super(context, R.style.Alert_Dialog);
        this.mContext = context;
        this.imgUrl = imgUrl;
        this.name = name;
        this.salesPrice = salesPrice;
        this.codeUrl = codeUrl;
        this.type = type;
    }

    public void setListener(MyShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_product_haibao);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        lp.dimAmount = 0.4f;
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setGravity(Gravity.BOTTOM);

        rl = findViewById(R.id.rl_img);
        ((TextView) findViewById(R.id.tv_goods_name)).setText(name);
        ((TextView) findViewById(R.id.tv_sales_price)).setText("¥" + salesPrice);
        ((TextView) findViewById(R.id.tv_share_name)).setText("分享人：" + CommonlyUtils.getUserInfo(mContext).getName());
        Glide.with(mContext).load(imgUrl).into((ImageView) findViewById(R.id.ivGoods));
        Glide.with(mContext).load(codeUrl).apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.icon_loading_layout_error))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        isShowImg = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        isShowImg = true;
                        return false;
                    }
                }).into((ImageView) findViewById(R.id.iv_code));
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_weChat).setOnClickListener(this);
        findViewById(R.id.tv_haibao).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        if (listener == null) {
            return;
        }
        if (!isShowImg) {
            ToastUtils.show(mContext, "图片在加载，请稍候...");
            return;
        }
        if (view.getId() == R.id.tv_weChat) {
            if (AndroidUtil.isAvailableApp(mContext, "com.tencent.mm")) {
                listener.result(1, ShareOrderResultHaiBaoDialog.view2Bitmap(rl));
            } else {
                ToastUtils.show(mContext, "未检测到微信,请安装后分享");
            }
        } else if (view.getId() == R.id.tv_haibao) {
            listener.result(2, ShareOrderResultHaiBaoDialog.view2Bitmap(rl));
        }
    }

    public interface MyShareClickListener {
        void result(int position, android.graphics.Bitmap bitmap);
    }
}
