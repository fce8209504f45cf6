/*
 * Shows a staff certificate, read-only. It takes the StaffData.ListCertificateBean passed under
 * the "data" extra and fills the name and number views. It then fills a display-only nine-grid
 * with the images that UiUtils.parseImage extracts from the certificate's image field.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.StaffData;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;
import com.bradedex.housekeeper.housemanger.util.UiUtils;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class CertInfoActivity extends BaseActivity {
    private StaffData.ListCertificateBean mData;

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cert_info;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("证件信息");
        showBackwardViewIco(R.mipmap.back_image);
        // The extra must be present, because mData is dereferenced on the next lines without a
        // null check.
        mData = (StaffData.ListCertificateBean) getIntent().getSerializableExtra("data");
        ((TextView)findViewById(R.id.name)).setText(mData.getCertificateName());
        ((TextView)findViewById(R.id.num)).setText(mData.getCertificateNum());
        // The grid gets parsed image data and is not editable, unlike the grid in AddCertActivity.
        UiUtils.initDisplayNineGridView((NineGridView) findViewById(R.id.nine), UiUtils.parseImage(mData.getCertificateImg()));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
