/*
 * Shows the details of an idle sign board (its item name, board name, code and photos), loaded by
 * id through the presenter when the screen opens. Once querySignBoardDetail delivers the board,
 * the bottom bar with the out and scrap buttons is made visible only if the user's organisations
 * include the board's item, and the board is kept for those buttons. The out and scrap screens are
 * started for a result; success closes this screen, and a successful out also opens the in-use
 * detail for the same id.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import bean.SignBoardBean;
import bean.UploadDatasBean;

import butterknife.BindView;
import butterknife.BindViews;

import cn.forward.androids.utils.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import mvp.presenter.SignBoardDetailPresenter;
import mvp.view.SignBoardDetailView;

import ui.signboardoperation.SignBoardOutActivity;
import ui.signboardoperation.SignBoardScrapActivity;

import utils.GridSpacingItemDecoration;
import utils.RoundedCornersCenterCrop;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.ui.ImagePagerActivity;
import www.jinke.com.library.utils.PreferencesUtils;

public class SignBoardDetailIdleActivity extends BaseActivity<SignBoardDetailView, SignBoardDetailPresenter> implements SignBoardDetailView {

    @BindView(R.id.tv_check_record)
    TextView tv_check_record;
    /**
     * Bound in order, so index 0 is the item name, 1 the board name and 2 the board code, as used
     * in querySignBoardDetail.
     */
    @BindViews({R.id.tv_item_name,R.id.tv_signboard_name,R.id.tv_signboard_num})
    List<TextView> tvs;
    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;
    @BindView(R.id.bt_out_signboard)
    Button bt_out_signboard;
    @BindView(R.id.bt_scrap_signboard)
    Button bt_scrap_signboard;
    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;

    /**
     * Request codes that tell onActivityResult which screen returned.
     */
    private static final int OUTCODE = 12;
    private static final int SCRAPCODE = 13;

    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;
    /**
     * Set only when querySignBoardDetail succeeds, and passed to the out and scrap screens.
     */
    private SignBoardBean signBoardBean;
    private String id;

    public static void toSignBoardDetailIdle(Context context, String id){
        Intent intent = new Intent(context,SignBoardDetailIdleActivity.class);
        intent.putExtra("signBoardId",id);
        context.startActivity(intent);
    }

    @Override
    public SignBoardDetailPresenter initPresenter() {
        return new SignBoardDetailPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_signboard_detail_idle;
    }

    @Override
    protected void initView() {
        setTitle("标识牌详情");
        showBackwardView(true);
        id = getIntent().getStringExtra("signBoardId");
        imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_signboard_img_gv_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView iv_pic = helper.getView(R.id.iv_pic);
                // Each photo is loaded by URL and centre-cropped with 6 dp rounded corners.
                Glide.with(iv_pic)
                        .load(item)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersCenterCrop(Util.dp2px(iv_pic.getContext(),6))))
                        .into(iv_pic);
                // Tapping a photo opens the pager over all photo URLs, starting at the tapped
                // position.
                helper.itemView.setOnClickListener(l->{
                    ImagePagerActivity.startActivity(l.getContext(),getData(), helper.getLayoutPosition());
                });
            }
        };
        // Three columns, with 10 dp passed as the item spacing.
        rv_imgs.setLayoutManager(new GridLayoutManager(this,3));
        rv_imgs.addItemDecoration(new GridSpacingItemDecoration(3, Util.dp2px(this,10), false));
        rv_imgs.setAdapter(imgAdapter);
        bt_out_signboard.setOnClickListener(v->{
            SignBoardOutActivity.toSignBoardOut(this,signBoardBean, OUTCODE);
        });
        bt_scrap_signboard.setOnClickListener(v->{
            SignBoardScrapActivity.toSignBoardScrap(this,signBoardBean, SCRAPCODE);
        });
        tv_check_record.setOnClickListener(v->{
            SignBoardProcessingRecordActivity.toSignBoardProcessingRecord(this, id);
        });
        showLoading();
        presenter.querySignBoardDetail(id);

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    @Override
    public void querySignBoardDetail(SignBoardBean bean) {
        hideLoading();

        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"),
                LoginInfo.class);
        boolean isPermission = false;
        // Permission matches when any stored organisation code equals the board's setBoardItemId,
        // the same test QRForSignBoardActivity applies before an operation.
        for (LoginInfo.OrganizationBean organizationBean : loginInfo.getOrganization()) {
            if (TextUtils.equals(organizationBean.getOrgCode(), bean.setBoardItemId)) {
                isPermission = true;
                break;
            }
        }

        // Visibility is only ever set to VISIBLE here and never hidden, so the bar stays as the
        // layout defines it when permission is missing.
        if (isPermission) {
            cl_bottom.setVisibility(View.VISIBLE);
        }

        tvs.get(0).setText(bean.setBoardItemName);
        tvs.get(1).setText(bean.setBoardName);
        tvs.get(2).setText(bean.boardCode);
        List<String> urls = new ArrayList<>();
        // Only the dataUrl of each uploaded item is kept, in order, so the grid and the pager see
        // the same list.
        for (UploadDatasBean uploadDatasBean : bean.uploadDatas) {
            urls.add(uploadDatasBean.dataUrl);
        }
        imgAdapter.setNewData(urls);
        signBoardBean = bean;
    }

    @Override
    public void error(String msg) {
        hideLoading();
        onShowToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful out the screen switches to the in-use detail for the same id; finish
        // comes first, but the new activity is still started from this context.
        if (requestCode == OUTCODE && resultCode == Activity.RESULT_OK){
            finish();
            SignBoardDetailInUseActivity.toSignBoardDetailInUse(this,id);
        }
        // A successful scrap just closes the screen.
        if (requestCode == SCRAPCODE && resultCode == Activity.RESULT_OK){
            finish();
        }
    }
}
