/*
 * Shows one staff member's record, read-only. initView takes the "id" extra, and getInfo posts it
 * and keeps the first entry of the returned list in mData. fillView then writes the fields of
 * mData into text views, image grids and the signature image. Each certificate becomes a row
 * appended to the wrap layout, and tapping a row opens that certificate's details.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.StaffData;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class StaffInfoActivity extends BaseActivity {


    /**
     * Staff id from the launching intent, as set by the record list, for example. It is sent as
     * the "id" parameter.
     */
    private String mId;
    /**
     * Container that receives one row per certificate.
     */
    private LinearLayout mWrapView;
    /**
     * Set only after a successful fetch, so fillView runs only from the success callback.
     */
    private StaffData mData;

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_staff_info;
    }

    @Override
    protected void initView() {
        setTitle("员工信息");
        showBackwardViewIco(R.mipmap.back_image);

        mId = getIntent().getStringExtra("id");
        mWrapView = (LinearLayout) findViewById(R.id.wrap);

        getInfo();
    }

    private void getInfo() {

        showProgressDialog();
        // This sorted map feeds both the signature header and the request parameters.
        SortedMap params = new TreeMap<>();
        params.put("id", mId);

        ((PostRequest) ((PostRequest) OkGo.post(UrlConfig.getAppUrl() + "attendance/getPersonInfo")
                .headers("signature", UiUtils.getSign(params, userInfo)))
                .params(params))
                .execute(new GlobalCallBack(mContext, StaffData.class, true) {
                    @Override
                    public void onSuccess(Object o) {
                        removeProgressDialog();
                        ArrayList<StaffData> list = (ArrayList<StaffData>) o;
                        if (list.isEmpty()) {
                            return;
                        }

                        // The response is parsed as a list, and only its first element is used.
                        mData = list.get(0);
                        fillView();
                    }
                });
    }

    /**
     * All fields come from mData. Each text view shows one getter's value as it is returned.
     */
    private void fillView() {
        ((TextView) findViewById(R.id.bianhao)).setText(mData.getId());
        ((TextView) findViewById(R.id.name)).setText(mData.getName());
        ((TextView) findViewById(R.id.sex)).setText(mData.getSexName());
        ((TextView) findViewById(R.id.minzu)).setText(mData.getNation());
        ((TextView) findViewById(R.id.no)).setText(mData.getIdCard());
        ((TextView) findViewById(R.id.birth)).setText(mData.getBirthData());
        ((TextView) findViewById(R.id.address)).setText(mData.getAddress());
        ((TextView) findViewById(R.id.project)).setText(mData.getProjectName());
        ((TextView) findViewById(R.id.depart)).setText(mData.getDeptNames());
        ((TextView) findViewById(R.id.job)).setText(mData.getJobName());
        ((TextView) findViewById(R.id.phone)).setText(mData.getMobile());
        ((TextView) findViewById(R.id.phone1)).setText(mData.getUrgentPhone());
        ((TextView) findViewById(R.id.date)).setText(mData.getEmployTime());
        ((TextView) findViewById(R.id.xue)).setText(mData.getEducationName());
        ((TextView) findViewById(R.id.major)).setText(mData.getMajorName());
        ((TextView) findViewById(R.id.email)).setText(mData.getEmail());
        ((TextView) findViewById(R.id.weight)).setText(mData.getWeight());
        ((TextView) findViewById(R.id.size)).setText(mData.getHeight());
        // Each grid gets the images that UiUtils.parseImage extracts from one image field of
        // mData.
        UiUtils.initDisplayNineGridView((NineGridView) findViewById(R.id.nine0), UiUtils.parseImage(mData.getWeightImg()));
        UiUtils.initDisplayNineGridView((NineGridView) findViewById(R.id.nine1), UiUtils.parseImage(mData.getHeadImg()));
        UiUtils.initDisplayNineGridView((NineGridView) findViewById(R.id.nine2), UiUtils.parseImage(mData.getIdFaceImg()));
        UiUtils.initDisplayNineGridView((NineGridView) findViewById(R.id.nine3), UiUtils.parseImage(mData.getIdBackImg()));
        UiUtils.initDisplayNineGridView((NineGridView) findViewById(R.id.nine4), UiUtils.parseImage(mData.getHeadImg()));
        UiUtils.initDisplayNineGridView((NineGridView) findViewById(R.id.nine5), UiUtils.parseImage(mData.getUniformImg()));

        // signName is passed straight to the image loader for the sign view.
        UiUtils.loadingImage(mData.getSignName(), (ImageView) findViewById(R.id.sign), 0);

        // A null certificate list adds no rows. Each run of fillView appends rows without removing
        // earlier ones.
        if (mData.getListCertificate() != null) {
            for (StaffData.ListCertificateBean cert : mData.getListCertificate()) {
                addCert(cert);
            }
        }


    }

    private void addCert(StaffData.ListCertificateBean cert) {
        // Inflated without a parent, so the layout_ attributes of the row's XML root are dropped
        // and lp below sets the size instead.
        View view = getLayoutInflater().inflate(R.layout.activity_modify_staff_item, null);
        ((TextView) view.findViewById(R.id.name)).setText(cert.getCertificateName());
        ((TextView) view.findViewById(R.id.num)).setText(cert.getCertificateNum());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CertInfoActivity.class);
                // cert is captured by the listener, so each row opens its own certificate, passed
                // to CertInfoActivity as the "data" extra.
                intent.putExtra("data", cert);
                startActivityForResult(intent, 33);
            }
        });
        // The tag keeps the certificate attached to its row view.
        view.setTag(cert);

        // Each row is full width and 95dp tall, with a 10dp gap below it. Both values are
        // converted to pixels for this screen's density.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dp2px(this, 95));
        lp.bottomMargin = UiUtils.dp2px(this, 10);

        mWrapView.addView(view, lp);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
