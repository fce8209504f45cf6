/*
 * Shows a full-screen poster built from a house name, an organisation name and an image that Glide
 * loads from picUrl, with buttons to share the poster or save it. initView fills in the texts,
 * starts the image load and keeps the poster container in rl. The Glide listener sets isShowImg,
 * which onClick checks before it renders rl into a bitmap with view2Bitmap. onClick then passes
 * that bitmap, picUrl and a type flag to MyShareClickListener. Every target needs a listener, and
 * every target except save also needs its package installed. A successful tap does not dismiss the
 * dialog; only tv_cancel does.
 */
package www.jinke.com.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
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

import www.jinke.com.library.R;
import www.jinke.com.library.utils.AndroidUtil;
import www.jinke.com.library.utils.L;
import www.jinke.com.library.utils.ToastUtils;

public class ShareHaiBaoDialog extends BaseDialog implements View.OnClickListener {

    private String houseName;
    private String orgName;
    private String picUrl;
    private MyShareClickListener listener;
    private Context context;

    /**
     * The poster area that view2Bitmap captures. It is set in initView, so it is null until
     * onCreate has run.
     */
    RelativeLayout rl;

    /**
     * Set by the Glide callbacks and read in onClick; it becomes true only after the image has
     * loaded successfully.
     */
    private boolean isShowImg=false;

    public ShareHaiBaoDialog(Context context, String picUrl, String houseName, String orgName) {
        super(context, R.style.Alert_Dialog);
        this.context = context;
        this.houseName = houseName;
        this.orgName = orgName;
        this.picUrl = picUrl;
    }

    public void setListener(MyShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_haibao);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = dm.widthPixels;
        // Unlike ShareDialog, this window also takes the full display height.
        params.height = dm.heightPixels;
        params.dimAmount = 0.4f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        TextView tv_qq = findViewById(R.id.tv_qq);
        TextView tv_weChat = findViewById(R.id.tv_weChat);
        TextView tv_qywx = findViewById(R.id.tv_qywx);
        TextView tv_save = findViewById(R.id.tv_save);

        TextView tv_house_name = findViewById(R.id.tv_house_name);
        TextView tv_org_name = findViewById(R.id.tv_org_name);
        ImageView iv_code = findViewById(R.id.iv_code);
        rl = findViewById(R.id.rl_img);
        tv_house_name.setText(houseName);
        tv_org_name.setText(orgName);
        L.ee("picUrl="+picUrl);
        // If the load fails, iv_code shows the error drawable but isShowImg stays false, so every
        // share tap keeps showing the loading toast.
        Glide.with(context).load(picUrl)
                .apply(com.bumptech.glide.request.RequestOptions.errorOf(R.drawable.icon_loading_layout_error))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        isShowImg=false;
                        L.ee("图片加载失败");
                        // Returning false from both callbacks lets Glide go on and put the loaded
                        // or error drawable into iv_code itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        isShowImg=true;
                        L.ee("图片加载成功");
                        return false;
                    }
                })
                .into(iv_code);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_weChat.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_qywx.setOnClickListener(this);
    }

    //转换图片
    public static Bitmap view2Bitmap(View view) {
        // A null view gives a null bitmap. A view that has not yet been laid out has a width or
        // height of 0, and Bitmap.createBitmap throws IllegalArgumentException for that size.
        if (view == null) {
            return null;
        }

        // The bitmap takes the view's laid-out size. For example, a 1080x1500 poster gives a
        // 1080x1500 ARGB_8888 bitmap of 6,480,000 bytes, at 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 如果不设置canvas画布为白色，则生成透明
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            // The background is painted first, and view.draw then draws the whole view, including
            // its own background, on top of it.
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_weChat) {
            if (listener != null) {
                if (AndroidUtil.isAvailableApp(context, "com.tencent.mm")) {
                    // The bitmap is captured at tap time, so it shows whatever rl displays at that
                    // moment. Flag 1 is tied to the com.tencent.mm check.
                    if (isShowImg){
                        listener.result(1, view2Bitmap(rl), picUrl);
                    }else {
                        ToastUtils.show(context,"图片在加载，请稍候...");
                    }
                } else {
                    ToastUtils.show(context, "未检测到微信,请安装后分享");
                }
            }
        } else if (view.getId() == R.id.tv_qq) {
            if (listener != null) {
                if (AndroidUtil.isAvailableApp(context, "com.tencent.mobileqq")) {
                    if (isShowImg){
                        listener.result(2, view2Bitmap(rl), picUrl);
                    }else {
                        ToastUtils.show(context,"图片在加载，请稍候...");
                    }
                } else {
                    ToastUtils.show(context, "未检测到QQ,请安装后分享");
                }
            }
        } else if (view.getId() == R.id.tv_save) {
            if (listener != null) {
                // Saving needs only a loaded image, not an installed app, and it reports flag 3.
                if (isShowImg) {
                    listener.result(3, view2Bitmap(rl), picUrl);
                }else {
                    ToastUtils.show(context,"图片在加载，请稍候...");
                }
            }
        }else if (view.getId() == R.id.tv_qywx) {
            if (listener != null) {
                // Flag 4 requires the com.tencent.wework package.
                if (AndroidUtil.isAvailableApp(context, "com.tencent.wework")) {
                    if (isShowImg) {
                        listener.result(4, view2Bitmap(rl), picUrl);
                    }else {
                        ToastUtils.show(context,"图片在加载，请稍候...");
                    }
                } else {
                    ToastUtils.show(context, "未检测到企业微信,请安装后分享");
                }
            }
        }
    }

    /**
     * type is 1 for tv_weChat, 2 for tv_qq, 3 for tv_save and 4 for tv_qywx. bitmap is a fresh
     * capture of rl, and url is the picUrl passed to the constructor.
     */
    public interface MyShareClickListener {
        void result(int type, Bitmap bitmap, String url);
    }
}
