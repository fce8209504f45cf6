/*
 * Shows a full-screen, bottom-anchored share sheet that draws an order summary poster and hands a
 * snapshot of it to a caller-supplied listener. The order constructor fills the price, deposit,
 * count and product rows from OrderDetailBean in initView. The goods constructor leaves
 * orderDetailBean null, so only the sharer name and the image at picUrl are filled. Glide loads
 * picUrl into the code image and sets isShowImg when it finishes. Every share button waits on that
 * flag, then captures the rl_img layout through view2Bitmap and passes it to
 * MyShareClickListener.result with a number that picks the target.
 */
package com.bradedex.housekeeper.jyqf.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.jyqf.bean.CashPledge4ApiVo;
import com.bradedex.housekeeper.jyqf.bean.GoodsDetails;
import com.bradedex.housekeeper.jyqf.bean.GoodsSkuDetail;
import com.bradedex.housekeeper.jyqf.bean.OrderDetailBean;
import com.bradedex.housekeeper.jyqf.bean.OrderGoodsDeliveryInfo;
import com.bradedex.housekeeper.jyqf.bean.Sku;
import com.bradedex.housekeeper.jyqf.utils.ExKt;

import www.bradedex.com.library.utils.AndroidUtil;
import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.L;
import www.bradedex.com.library.utils.ToastUtils;
import www.bradedex.com.library.widget.BaseDialog;

/**
 * 微信海报分享
 */
public class ShareOrderResultHaiBaoDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set only by the Glide listener in initView: true once picUrl has loaded and false after a
     * failure, so the share buttons stay blocked until a load succeeds.
     */
    private boolean isShowImg = false;
    private Context mContext;
    private String picUrl;
    private MyShareClickListener listener;
    private GoodsDetails info;//商品详情

    private int waterCardCount = 0;//水卡数量
    private int skuNum = 0;//小商品库存
    /**
     * Starts at 1 and only the goods constructor changes it, so for order sharing the bag count in
     * initView is multiplied by 1.
     */
    private int buyNum = 1;//购买数量
    private int giveNum = 0;//赠送袋数
    private int minimumNum = 0;//最低起购数量
    private Sku selectSku;//选中的商品规格类
    /**
     * The poster area that view2Bitmap captures on each share click. It is assigned in initView,
     * so the click handlers rely on onCreate having run.
     */
    private RelativeLayout rl;
    private OrderDetailBean orderDetailBean;//订单详情bean
    private int showType = 1;

    /**
     * Order-poster constructor: orderDetailBean drives every summary row in initView, and buyNum
     * keeps its default of 1.
     */
    public ShareOrderResultHaiBaoDialog(Context context, String url, OrderDetailBean orderDetailBean, int showType) {
        super(context, R.style.Alert_Dialog);
        this.mContext = context;
        this.orderDetailBean = orderDetailBean;
        this.picUrl = url;
        this.showType = showType;
    }

    /**
     * Goods constructor: orderDetailBean stays null, so initView skips the whole summary block and
     * fills only the sharer name and the picUrl image.
     */
    public ShareOrderResultHaiBaoDialog(Context context, String url, GoodsDetails info, int skuNum, int buyNum, int giveNum, int minimumNum, Sku selectSku) {
        super(context, R.style.Alert_Dialog);
        this.mContext = context;
        this.info = info;
        this.picUrl = url;
        this.skuNum = skuNum;
        this.buyNum = buyNum;
        this.giveNum = giveNum;
        this.minimumNum = minimumNum;
        this.selectSku = selectSku;
    }


    /**
     * Without a listener every share button click is ignored; only cancel still works.
     */
    public void setListener(MyShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_order_haibao);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width and height take the full display size, so the dialog covers the screen while the
        // window behind it is dimmed by 0.4.
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        lp.dimAmount = 0.4f;     //设置透明度 0全透明   1全黑
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        // Views can only be looked up after setContentView, so initView must run here and not
        // earlier.
        initView();

    }

    //************************************************************************初始化一系列布局*****************************************************************************

    private void initView() {
        TextView tv_qq = (TextView) findViewById(R.id.tv_qq);
        TextView tv_weChat = (TextView) findViewById(R.id.tv_weChat);
        TextView tv_haibao = (TextView) findViewById(R.id.tv_haibao);
        TextView tvCount = (TextView) findViewById(R.id.tv_count);
        TextView tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        TextView tvComboName = (TextView) findViewById(R.id.tv_combo_name);
        TextView tvDeposit = (TextView) findViewById(R.id.tvDeposit);
        TextView tvShangpinyajinLabel = findViewById(R.id.tv_shangpinyajin_label);
        TextView tvShangpinyajin = findViewById(R.id.tv_shangpinyajin);
        TextView tvShangpinZongjia = (TextView) findViewById(R.id.tv_shangpin_zongjia);
        TextView tvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        TextView tvUnitName = findViewById(R.id.tv_unit_name);
        TextView tvUnitName8 = findViewById(R.id.tv_unit_name_8);
        LinearLayout layoutShuika1 = findViewById(R.id.layout_shuika_1);
        TextView tv_yajjin_tipsl = findViewById(R.id.tvYajjinTips);
        ConstraintLayout layout_product = findViewById(R.id.layout_product);
        LinearLayout llYajin = findViewById(R.id.llYajin);
        // 包含商品信息
        ImageView ivGoods = (ImageView) findViewById(R.id.ivGoods);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_sales_price = (TextView) findViewById(R.id.tv_sales_price);
        TextView tv_line_price = (TextView) findViewById(R.id.tv_line_price);
        TextView tv_combo_name1 = (TextView) findViewById(R.id.tv_combo_name1);
        TextView tv_meals_number = (TextView) findViewById(R.id.tv_meals_number);
        if (orderDetailBean != null) {
            tvUnitName.setText(orderDetailBean.getUnitName());
            tvUnitName8.setText("元/" + orderDetailBean.getUnitName());
            // The deposit rows are made visible only when depositType is 1. Otherwise they keep
            // the visibility set in the layout and the deposit text is never set.
            if (orderDetailBean.getCashPledge4ApiVo() != null && orderDetailBean.getCashPledge4ApiVo().getDepositType() == 1) {
                tvShangpinyajinLabel.setVisibility(View.VISIBLE);
                tvShangpinyajin.setVisibility(View.VISIBLE);
                tv_yajjin_tipsl.setVisibility(View.VISIBLE);
                llYajin.setVisibility(View.VISIBLE);
                CashPledge4ApiVo cashPledge4ApiVo = orderDetailBean.getCashPledge4ApiVo();
                if (cashPledge4ApiVo != null) {
                    tvDeposit.setText("" + cashPledge4ApiVo.getDeposit());
                    tvShangpinyajin.setText("￥" + ExKt.getDouble2Xs(cashPledge4ApiVo.getDepositTotal()));
                }
            }


            OrderGoodsDeliveryInfo orderGoodsDeliveryInfo = orderDetailBean.getOrderGoodsDeliveryInfo();
            if (orderGoodsDeliveryInfo != null) {
                tvGoodsName.setText(orderGoodsDeliveryInfo.getGoodsName());
            }
            GoodsSkuDetail goodsSkuDetail = orderDetailBean.getGoodsSkuDetail();
            if (goodsSkuDetail != null) {
                tvComboName.setText(goodsSkuDetail.getComboName());//套餐规格
                // Bags = buyNum × goodsNumber + buyNum × goodsGivingNumber. For example, buyNum 1,
                // goodsNumber 10 and giving 2 give 12. Goods type 22 below overwrites this value.
                tvCount.setText(buyNum * goodsSkuDetail.getGoodsNumber() + buyNum * goodsSkuDetail.getGoodsGivingNumber() + "");//买的袋数
                tvShangpinZongjia.setText("￥" + ExKt.getDouble2Xs(goodsSkuDetail.getGoodsAmount()));//商品总价
                tvTotalPrice.setText("￥" + ExKt.getDouble2Xs(orderDetailBean.getTotalPriceAmount()));//订单总价
            }

            // Goods type 22 hides the layout_shuika_1 row and shows the product card instead.
            // Other types keep only the combo rows filled above.
            if (orderGoodsDeliveryInfo != null && orderGoodsDeliveryInfo.getGoodsType() == 22) {
                layoutShuika1.setVisibility(View.GONE);
                layout_product.setVisibility(View.VISIBLE);

                ExKt.setDeleteLine(tv_line_price);
                Glide.with(mContext).load(orderDetailBean.getOrderGoodsDeliveryInfo().getGoodsUrl()).into(ivGoods);
                tv_title.setText("" + orderDetailBean.getOrderGoodsDeliveryInfo().getGoodsName());

                if (orderDetailBean.getGoodsSkuDetail() != null) {

                    tv_sales_price.setText("¥" + ExKt.getDouble2Xs(orderDetailBean.getGoodsSkuDetail().getSalesPrice()));
                    tv_line_price.setText("¥" + ExKt.getDouble2Xs(orderDetailBean.getGoodsSkuDetail().getLinePrice()));

                    tv_combo_name1.setText("" + orderDetailBean.getGoodsSkuDetail().getComboName());
                    tv_meals_number.setText("x" + orderDetailBean.getGoodsSkuDetail().getMealsNumber());

                    // For this goods type the count uses mealsNumber instead of buyNum. For
                    // example, mealsNumber 3, goodsNumber 10 and giving 2 give 3×10 + 3×2 = 36,
                    // which replaces the earlier value.
                    Integer mealsNumber = orderDetailBean.getGoodsSkuDetail().getMealsNumber();
                    tvCount.setText(mealsNumber * orderDetailBean.getGoodsSkuDetail().getGoodsNumber() + mealsNumber * orderDetailBean.getGoodsSkuDetail().getGoodsGivingNumber() + "");


                } else {
                    // Without SKU details the card falls back to the delivery info's price, blanks
                    // the line price and combo name, and shows a quantity of one.
                    tv_sales_price.setText("¥" + ExKt.getDouble2Xs(orderDetailBean.getOrderGoodsDeliveryInfo().getGoodsPrice()));
                    tv_line_price.setText("");

                    tv_combo_name1.setText("");
                    tv_meals_number.setText("x" + "1");

                }

            }
        }


        TextView tv_name = (TextView) findViewById(R.id.tv_share_name);
        // This id is resolved through com.housekeeper.community.R rather than the app's own R
        // class.
        ImageView iv_code = (ImageView) findViewById(com.housekeeper.community.R.id.iv_code);
        rl = (RelativeLayout) findViewById(R.id.rl_img);
        tv_name.setText("分享人：" + CommonlyUtils.getUserInfo(mContext).getName());
        L.ee("picUrl=" + picUrl);
        // On failure Glide shows the error drawable, but isShowImg stays false, so sharing stays
        // blocked even though an image is on screen.
        Glide.with(mContext).load(picUrl).apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.icon_loading_layout_error))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        isShowImg = false;
                        L.ee("图片加载失败");
                        // Returning false lets Glide go on and put the error drawable on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        isShowImg = true;
                        L.ee("图片加载成功");
                        // Returning false lets Glide still put the loaded drawable into iv_code.
                        return false;
                    }
                }).into(iv_code);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_weChat.setOnClickListener(this);
        tv_haibao.setOnClickListener(this);


    }

    /**
     * 控件bitmap
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        // The view must already be laid out, because its current width and height size the bitmap
        // and Bitmap.createBitmap rejects zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // A view with no background gets white underneath, so its transparent regions come out
            // opaque in the shared image.
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        // Result codes are 1 for the WeChat button, 2 for the QQ button and 3 for the poster
        // button. Each is sent only when a listener is set, the image has loaded and, for 1 and 2,
        // the checked app is installed.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_weChat) {
            if (listener != null) {
                if (AndroidUtil.isAvailableApp(mContext, "com.tencent.mm")) {
                    if (isShowImg) {
                        listener.result(1, view2Bitmap(rl));
                    } else {
                        ToastUtils.show(mContext, "图片在加载，请稍候...");
                    }
                } else {
                    ToastUtils.show(mContext, "未检测到微信,请安装后分享");
                }
            }
        } else if (view.getId() == R.id.tv_qq) {
            if (listener != null) {
                if (AndroidUtil.isAvailableApp(mContext, "com.tencent.mobileqq")) {
                    if (isShowImg) {
                        listener.result(2, view2Bitmap(rl));
                    } else {
                        ToastUtils.show(mContext, "图片在加载，请稍候...");
                    }
                } else {
                    ToastUtils.show(mContext, "未检测到QQ,请安装后分享");
                }
            }

        } else if (view.getId() == R.id.tv_haibao) {
            if (listener != null) {
                if (isShowImg) {
                    listener.result(3, view2Bitmap(rl));
                } else {
                    ToastUtils.show(mContext, "图片在加载，请稍候...");
                }
            }

        }
    }

    public interface MyShareClickListener {
        //result为回调回去的数据
        void result(int position, Bitmap bitmap);
    }
}
