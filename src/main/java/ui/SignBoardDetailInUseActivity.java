/*
 * Shows a sign board that is currently out. It reads the board id and a caller tag from the
 * Intent, asks SignBoardDetailPresenter for the details, and fills labels, a three-column image
 * grid and the action bar when querySignBoardDetail calls back. The loaded SignBoardBean is kept
 * so that the change-time, return and scrap buttons can hand it to their screens, each started
 * with its own request code. onActivityResult then closes this screen, opens the idle detail
 * screen, or reloads, depending on which request succeeded and on fromType.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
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

import ui.signboardoperation.SignBoardChangeTimeActivity;
import ui.signboardoperation.SignBoardReturnActivity;
import ui.signboardoperation.SignBoardScrapActivity;

import utils.GridSpacingItemDecoration;
import utils.RoundedCornersCenterCrop;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.ui.ImagePagerActivity;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 已出标识牌详情页
 */
public class SignBoardDetailInUseActivity extends BaseActivity<SignBoardDetailView, SignBoardDetailPresenter> implements SignBoardDetailView {

    /**
     * These request codes route results in onActivityResult, so the three values must stay
     * distinct.
     */
    private static final int RETURNCODE = 12;
    private static final int SCRAPCODE = 13;
    private static final int CHANGETIMECODE = 11;
    @BindView(R.id.tv_check_record)
    TextView tv_check_record;
    /**
     * querySignBoardDetail reads these labels by position 0 to 6 in this id order. Reordering the
     * ids changes which label shows which value.
     */
    @BindViews({R.id.tv_item_name, R.id.tv_signboard_name, R.id.tv_signboard_num, R.id.tv_optor_name, R.id.tv_out_time, R.id.tv_post_code, R.id.tv_plan_time})
    List<TextView> tvs;
    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;
    @BindView(R.id.bt_change_time)
    Button bt_change_time;
    @BindView(R.id.bt_return_signboard)
    Button bt_return_signboard;
    @BindView(R.id.bt_scrap_signboard)
    Button bt_scrap_signboard;
    @BindView(R.id.rv_imgs)
    RecyclerView rv_imgs;
    @BindView(R.id.g_post_code)
    Group g_post_code;//岗位编号组
    /**
     * Holds the image URLs. Its data list is also what the image pager receives when an item is
     * tapped.
     */
    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;
    private String id;
    private SignBoardBean signBoardBean;
    /**
     * Defaults to 0. In onActivityResult, a successful return opens the idle detail screen only
     * when this is 0.
     */
    private int fromType;

    /**
     * Passes fromType 0, so callers of this overload are sent to the idle detail screen after a
     * successful return.
     */
    public static void toSignBoardDetailInUse(Context context, String signBoardId) {
        toSignBoardDetailInUse(context,signBoardId,0);
    }

    public static void toSignBoardDetailInUse(Context context, String signBoardId,int fromType) {
        Intent intent = new Intent(context, SignBoardDetailInUseActivity.class);
        intent.putExtra("signBoardId", signBoardId);
        intent.putExtra("fromType",fromType);
        context.startActivity(intent);
    }

    @Override
    public SignBoardDetailPresenter initPresenter() {
        return new SignBoardDetailPresenter();
    }

    @Override
    protected void initView() {
        setTitle("标识牌详情");
        showBackwardView(true);
        id = getIntent().getStringExtra("signBoardId");
        fromType = getIntent().getIntExtra("fromType",0);
        //标识牌信息图片适配器
        imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_signboard_img_gv_item) {
            @Override
            protected void convert(BaseViewHolder helper, String imgUrl) {
                ImageView pic = helper.getView(R.id.iv_pic);
                // Converts 6 dp to pixels for this device, then uses that as the corner radius for
                // the rounded center-crop transform.
                Glide.with(pic).load(imgUrl).apply(RequestOptions.bitmapTransform(new RoundedCornersCenterCrop(Util.dp2px(pic.getContext(), 6f)))).into(pic);
                helper.itemView.setOnClickListener(v -> {
                    // Hands the pager the adapter's full URL list together with the tapped item's
                    // layout position.
                    ImagePagerActivity.startActivity(v.getContext(), imgAdapter.getData(), helper.getLayoutPosition());
                });
            }
        };
        rv_imgs.setLayoutManager(new GridLayoutManager(this, 3));
        // Spaces the items by 10 dp; the span count of 3 matches the GridLayoutManager set above.
        rv_imgs.addItemDecoration(new GridSpacingItemDecoration(3, Util.dp2px(this, 10), false));
        rv_imgs.setAdapter(imgAdapter);
        //更改预定归还时间
        bt_change_time.setOnClickListener(v -> {
            // Passes only the first ten characters of planReturnTime to the change-time screen.
            // Its result comes back under CHANGETIMECODE.
            SignBoardChangeTimeActivity.toSignBoardChangeTime(this,signBoardBean,signBoardBean.planReturnTime.substring(0,10),CHANGETIMECODE);
        });
        //归还标识牌
        bt_return_signboard.setOnClickListener(v -> {
            SignBoardReturnActivity.toSignBoardReturn(this, signBoardBean, RETURNCODE);
        });
        //报废标识牌
        bt_scrap_signboard.setOnClickListener(v -> {
            SignBoardScrapActivity.toSignBoardScrap(this, signBoardBean, SCRAPCODE);
        });
        //查看处理记录
        tv_check_record.setOnClickListener(v -> {
            SignBoardProcessingRecordActivity.toSignBoardProcessingRecord(this, id);
        });
        // The loading indicator is hidden again by querySignBoardDetail or by error, whichever the
        // presenter calls.
        showLoading();
        presenter.querySignBoardDetail(id);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // After the base handler runs, onBackPressed is called, so the toolbar back view ends the
        // screen the same way the system back key does.
        onBackPressed();
    }

    @Override
    public void querySignBoardDetail(SignBoardBean data) {
        hideLoading();
        //判断登录的用户当前账号权限中的组织机构信息是否包含当前标识牌的线路名称组织机构，若包含则显示底部操作栏
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        List<LoginInfo.OrganizationBean> organization = loginInfo.getOrganization();
        // The loop stops at the first matching org code. With no match, or an empty organisation
        // list, cl_bottom keeps the visibility set in the layout.
        for (LoginInfo.OrganizationBean bean : organization) {
            if (TextUtils.equals(bean.getOrgCode(), data.setBoardItemId)) {
                cl_bottom.setVisibility(View.VISIBLE);
                break;
            }
        }
        tvs.get(0).setText(data.setBoardItemName);
        tvs.get(1).setText(data.setBoardName);
        tvs.get(2).setText(data.boardCode);
        tvs.get(3).setText(data.optorName);
        tvs.get(4).setText(data.checkOutLastestTime);
        tvs.get(5).setText(data.postCode);
        // The group hides when postCode is null or empty. Example: postCode "" hides the group
        // and, in the next statement, shows the change-time button. A non-empty postCode with
        // checkOutType "1" also shows the button, while any other checkOutType hides it.
        g_post_code.setVisibility(TextUtils.isEmpty(data.postCode) ? View.GONE : View.VISIBLE);
        //外出目的地为岗位编号时不显示更改预定归还时间操作栏
        bt_change_time.setVisibility(TextUtils.isEmpty(data.postCode) || TextUtils.equals(data.checkOutType,"1")?View.VISIBLE:View.GONE);
        tvs.get(6).setText(data.planReturnTime);
        List<String> urls = new ArrayList<>();
        // Collects one URL per uploaded item, in the order received. setNewData replaces the
        // previous list, so a reload after a time change does not duplicate images.
        for (UploadDatasBean uploadDatasBean : data.uploadDatas) {
            urls.add(uploadDatasBean.dataUrl);
        }
        imgAdapter.setNewData(urls);
        // Stored after the views are filled. The three action buttons read this field when tapped.
        this.signBoardBean = data;
    }

    @Override
    public void error(String message) {
        // Only hides the loading indicator and shows the message; the views keep what they showed
        // before.
        hideLoading();
        onShowToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //归还标识牌成功后，跳到标识牌详情页面,修改归还信息需刷新当前页
        if (requestCode == RETURNCODE && resultCode == RESULT_OK) {
            finish();
            // Only fromType 0 leads on to the idle detail screen. For any other value the screen
            // just closes and the previous one shows again.
            if(fromType == 0)
            SignBoardDetailIdleActivity.toSignBoardDetailIdle(this, id);
        } else if (requestCode == SCRAPCODE && resultCode == RESULT_OK) {
            // A successful scrap only closes this screen.
            finish();
        } else if (requestCode == CHANGETIMECODE && resultCode == RESULT_OK) {
            // A changed return time reloads the same board, so that planReturnTime and the button
            // visibility reflect the new data.
            showLoading();
            presenter.querySignBoardDetail(id);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_signboard_detail_in_use;
    }
}
