/*
 * Shows a full-width, bottom-anchored share sheet for a product and passes the stored path to a
 * listener when a share option is picked. Clicking WeChat, after checking that the app is
 * installed, reports 1; the poster option reports 2. Both then close the dialog, while cancel or
 * the root view only close it. The static sharePayMini works on its own: it loads a thumbnail with
 * Glide and, once the thumbnail arrives, builds and sends a WeChat mini-program message.
 */
package com.bradedex.housekeeper.jyqf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import www.bradedex.com.library.utils.AndroidUtil;
import www.bradedex.com.library.utils.ShareUtil;
import www.bradedex.com.library.utils.ToastUtils;
import www.bradedex.com.library.widget.BaseDialog;

public class ShareProductDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    /**
     * Handed back unchanged as the second argument of every listener result.
     */
    private String path = "";
    private WxDialogShareClickListener listener;
    private Activity mActivity;

    public ShareProductDialog(Activity mActivity, Context context, String path) {
        super(context, R.style.Alert_Dialog);
        this.context = context;
        this.path = path;
        this.mActivity = mActivity;
    }

    public void setListener(WxDialogShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_product_details);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Only the width is overridden, so the height stays whatever the layout and style give.
        lp.width = dm.widthPixels;
        lp.dimAmount = 0.4f;     //设置透明度 0全透明   1全黑
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        initView();
    }

    private void initView() {
        TextView tv_weChat = (TextView) findViewById(R.id.tv_weChat);
        TextView tv_haibao = (TextView) findViewById(R.id.tv_haibao);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Tapping the root view closes the dialog, the same as cancel.
        findViewById(R.id.ll_rootView).setOnClickListener(this);
        tv_weChat.setOnClickListener(this);
        tv_haibao.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_cancel || view.getId() == R.id.ll_rootView){
            dismiss();
        }else if(view.getId() == R.id.tv_weChat){
            // With no listener the click does nothing and the dialog stays open.
            if(listener != null){
                if(AndroidUtil.isAvailableApp(context,"com.tencent.mm")){
                    listener.result(1, path);
                    dismiss();
                }else{
                    ToastUtils.show(context, "未检测到微信,请安装后分享");
                }
            }
        }else if(view.getId() == R.id.tv_haibao){
            if(listener != null){
                // Here 2 means the poster option, unlike the order poster dialog where it means
                // QQ. No app check is made before reporting it.
                listener.result(2, path);
                dismiss();
            }
        }
    }

    public interface WxDialogShareClickListener {
        //result为回调回去的数据
        void result(int position, String path);
    }

    /**
     * 小程序分享
     *
     * @param userName 填写的原始id
     * @param path
     * @param title
     */
    public static void sharePayMini(Activity mActivity, String userName, final String path, final String title, String thumbUrl) {
        // The timestamp makes every URL, and so every Glide cache key, unique. Each call therefore
        // fetches a fresh resized thumbnail even with DiskCacheStrategy.ALL.
        Glide.with(mActivity).load(thumbUrl + "?x-oss-process=image/resize,w_600&time=" + System.currentTimeMillis())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Drawable>() {
                    // Only success is handled, so if the thumbnail fails to load no message is
                    // sent to WeChat.
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        Bitmap thumbBmp = AndroidUtil.drawableToBitmap(drawable);
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "https://www.vendor.example"; // 兼容低版本的网页链接
                        // Only a getUrlType of 3 selects type 0; every other value selects 2.
                        miniProgramObj.miniprogramType = MyApplication.getUrlType() == 3 ? 0 : 2;// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = userName;     // 小程序原始id
                        miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = title;         // 小程序消息title
                        msg.description = "";               // 小程序消息desc
                        msg.setThumbImage(thumbBmp);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "miniProgram";
                        req.message = msg;
                        // WXSceneSession sends the card to a chat, and the request goes out
                        // through the IWXAPI that ShareUtil returns for this activity.
                        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话和收藏
                        ShareUtil.getIwxapi(mActivity).sendReq(req);

                    }

                });
    }
}
