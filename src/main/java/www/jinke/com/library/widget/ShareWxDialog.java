/*
 * Offers a bottom sheet with three options, reports the chosen one to WxDialogShareClickListener
 * as a flag, and then dismisses. The window setup and click routing follow the same pattern as
 * ShareDialog. The static helper sharePayMini works without any dialog instance. It loads a logo
 * with Glide and, once the logo arrives, sends a mini-program message to a chat session through
 * the API object returned by ShareUtil.getIwxapi. The dialog part and the static helper share no
 * state.
 */
package www.jinke.com.library.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import www.jinke.com.library.R;
import www.jinke.com.library.utils.AndroidUtil;
import www.jinke.com.library.utils.ShareUtil;
import www.jinke.com.library.utils.ToastUtils;

public class ShareWxDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private WxDialogShareClickListener listener;
    private Activity mActivity;

    public ShareWxDialog(Activity mActivity,Context context) {
        super(context, R.style.Alert_Dialog);
        this.context = context;
        this.mActivity = mActivity;
    }

    public void setListener(WxDialogShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_wx);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dm.widthPixels;
        params.dimAmount = 0.4f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        TextView tv_weChat = findViewById(R.id.tv_weChat);
        TextView tv_haibao = findViewById(R.id.tv_haibao);

        TextView tv_qywx = findViewById(R.id.tv_qywx);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.ll_rootView).setOnClickListener(this);
        tv_weChat.setOnClickListener(this);
        tv_haibao.setOnClickListener(this);
        tv_qywx.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close || view.getId() == R.id.ll_rootView) {
            dismiss();
        } else if (view.getId() == R.id.tv_weChat) {
            // Flag 1 is sent only when com.tencent.mm is installed. Without a listener the tap
            // does nothing at all, not even the toast.
            if (listener != null) {
                if (AndroidUtil.isAvailableApp(context, "com.tencent.mm")) {
                    if (listener!=null)listener.result(1);
                    dismiss();
                } else {
                    ToastUtils.show(context, "未检测到微信,请安装后分享");
                }
            }
        } else if (view.getId() == R.id.tv_haibao) {
            // The poster option has no install check: flag 2 is sent and the dialog closes.
            if (listener != null) {
                listener.result(2);
                dismiss();
            }
        } else if (view.getId() == R.id.tv_qywx) {
            // Here the install check comes before the listener check. A missing com.tencent.wework
            // package therefore shows the toast even with no listener set. If the package is
            // installed but no listener is set, the dialog stays open.
            if (AndroidUtil.isAvailableApp(context, "com.tencent.wework")) {
                if (listener != null) {
                    listener.result(3);
                    dismiss();
                }
            } else {
                ToastUtils.show(context, "未检测到企业微信,请安装后分享");
            }
        }
    }

    /**
     * Flags are 1 for tv_weChat, 2 for tv_haibao and 3 for tv_qywx.
     */
    public interface WxDialogShareClickListener {
        void result(int flag);
    }


    //分享小程序
    public static void sharePayMini(Activity activity, String path, String title) {
        String logoUrl = "https://assets.example/B57A0EC1-E178-4E23-9E21-C26F3AF12DF4.png";
        // The current time in milliseconds is appended to the query, so every call requests a
        // distinct URL. An earlier cache entry therefore never matches, even with
        // DiskCacheStrategy.ALL.
        Glide.with(activity)
                .load(logoUrl+"?x-oss-process=image/resize,w_600"+"&time="+System.currentTimeMillis())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The loaded drawable is converted to a bitmap so that it can serve as the
                        // message thumbnail.
                        Bitmap bitmap = AndroidUtil.drawableToBitmap(resource);
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "https://www.home.example"; // 兼容低版本的网页链接
                        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id---原始id,不是appid
                        miniProgramObj.path = path;//小程序页面路径；
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = title;// 小程序消息title
                        msg.description = "";// 小程序消息desc
                        msg.setThumbImage(bitmap);// 小程序消息封面图片

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction string is the same on every call, so it cannot tell the
                        // requests made by different calls apart.
                        req.transaction = "miniProgram";
                        req.message = msg;
                        // WXSceneSession sends the message to a single chat rather than to the
                        // timeline or favourites.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        ShareUtil.getIwxapi(activity).sendReq(req);//小程序分享至朋友
                    }
                });

    }
}
