/*
 * Detail row that shows a title, an optional required marker and a QR code image built from a
 * string. Each constructor inflates the row layout and binds its views through ButterKnife, so
 * setData works only after construction. setData sets the title, shows or hides the marker, and
 * renders the content string as a QR bitmap with a logo in its centre.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.AndroidUtil;

import www.bradedex.com.library.utils.ZXingUtils;

/**
 * 二维码展示
 */

public class ReprotLogDetailViewQrCode extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;

    public ReprotLogDetailViewQrCode(Context context) {
        super(context);
        initView();
    }

    public ReprotLogDetailViewQrCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReprotLogDetailViewQrCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added as the only child. Binding runs
        // first so the @BindView fields are filled from that inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_reprot_log_detail_view_qr_code, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setData(String title, String content, boolean vMust, Context context) {
        tvTitle.setText(title);
        if (vMust) {
            tvIsMust.setVisibility(VISIBLE);
        } else {
            tvIsMust.setVisibility(GONE);
        }

        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_jk);//二维码中心的logo图标

        // The side length is 150 dp converted to pixels for the given context, so the bitmap
        // scales with screen density.
        Bitmap bmp = ZXingUtils.createQRCodeWithLogo(content,AndroidUtil.dip2px(context, 150.0F),logo);


        imgQrCode.setImageBitmap(bmp);
    }
}
