/*
 * Shows a sign board that has not been bound yet. It reads the board id from the Intent, asks
 * SignBoardDetailPresenter for the details, and fills six labels when querySignBoardDetail calls
 * back. The bind button opens the binding screen with the id and with the board code kept from
 * that callback. A successful bind replaces this screen with the idle detail screen. The record
 * link opens the processing history for the same id.
 */
package ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bean.SignBoardBean;

import butterknife.BindView;
import butterknife.BindViews;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;

import java.util.List;

import mvp.presenter.SignBoardDetailPresenter;
import mvp.view.SignBoardDetailView;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.utils.PreferencesUtils;

/**
 * 未绑定标识牌详情页
 */
public class SignBoardDetailUnboundActivity extends BaseActivity<SignBoardDetailView, SignBoardDetailPresenter> implements SignBoardDetailView {

    /**
     * This is the only request code that onActivityResult acts on.
     */
    private static final int BINDCODE = 11;
    @BindView(R.id.tv_check_record)
    TextView tv_check_record;
    /**
     * querySignBoardDetail reads these labels by index 0 to 5, in this id order.
     */
    @BindViews({R.id.tv_comp_name, R.id.tv_item_name, R.id.tv_signboard_name, R.id.tv_signboard_num, R.id.tv_optor_name, R.id.tv_create_time})
    List<TextView> tvs;
    @BindView(R.id.btn_binding)
    Button btn_binding;
    private String id;
    /**
     * Set from the loaded detail; the bind button passes the current value to the binding screen.
     */
    private String boardCode;

    public static void toSignBoardDetailUnbound(Context context, String signBoardId) {
        Intent intent = new Intent(context, SignBoardDetailUnboundActivity.class);
        intent.putExtra("signBoardId", signBoardId);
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
        showLoading();
        // The request is sent before the listeners are attached. The reply arrives through
        // querySignBoardDetail or error, either of which hides the loading indicator.
        presenter.querySignBoardDetail(id);
        //绑定标识牌
        btn_binding.setOnClickListener(v -> BindingSignBoardActivity.toBindingSignBoard(this, id, boardCode, BINDCODE));
        //查看标识牌处理记录
        tv_check_record.setOnClickListener(v -> SignBoardProcessingRecordActivity.toSignBoardProcessingRecord(this, id));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        onBackPressed();
    }

    @Override
    public void querySignBoardDetail(SignBoardBean data) {
        hideLoading();
        //判断登录的用户当前账号权限中的组织机构信息是否包含当前标识牌的线路名称组织机构，若包含则可以显示绑定标识牌按钮
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        List<LoginInfo.OrganizationBean> organization = loginInfo.getOrganization();
        // The first org code equal to setBoardItemId reveals the bind button. With no match, or an
        // empty list, the button keeps the visibility set in its layout.
        for (LoginInfo.OrganizationBean bean : organization) {
            if (TextUtils.equals(bean.getOrgCode(), data.setBoardItemId)) {
                btn_binding.setVisibility(View.VISIBLE);
                break;
            }
        }
        tvs.get(0).setText(data.setBoardAreaCompanyName);
        tvs.get(1).setText(data.setBoardItemName);
        tvs.get(2).setText(data.setBoardName);
        tvs.get(3).setText(data.boardCode);
        tvs.get(4).setText(data.optorName);
        tvs.get(5).setText(data.createTime);
        // Kept for the bind button's click handler, which reads this field at tap time.
        this.boardCode = data.boardCode;
    }

    @Override
    public void error(String message) {
        hideLoading();
        onShowToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //标识牌绑定成功后跳到标识牌详情页（在库）
        if (requestCode == BINDCODE && resultCode == RESULT_OK) {
            // Finishing first means that pressing back on the idle detail screen opened next skips
            // this unbound screen.
            finish();
            SignBoardDetailIdleActivity.toSignBoardDetailIdle(this, id);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.act_signboard_detail_unbound;
    }
}
