/*
 * Shows one image full screen. initView reads the URL passed under the BIG_IMAGE_URL extra and has
 * Glide load it into the bound ImageView, and the back arrow closes the screen. The screen works
 * without a presenter.
 */
package com.bradedex.housekeeper.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

public class LookBigPictureActivity extends BaseActivity {
    /**
     * Callers must put the image URL in the launching Intent under this key.
     */
    public static final String BIG_IMAGE_URL = "posterUrl";
    @BindView(R.id.iv_bigPicture)
    ImageView mIvBigPicture;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_look_big_picture;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("查看大图");
        showBackwardView(true);
        Intent intent = getIntent();
        String posterUrl = intent.getStringExtra(BIG_IMAGE_URL);
        Glide.with(this).load(posterUrl).into(mIvBigPicture);
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
