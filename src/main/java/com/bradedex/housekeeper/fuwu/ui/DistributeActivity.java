/*
 * Drives a three-step dispatch form. The user first picks a house in DistributeHouseActivity
 * (request code 10), then picks a recipient from that house's owners in DistributePersonActivity
 * (request code 15), then submits. Picks come back through onActivityResult, which stores the
 * chosen ids and names in fields and restyles the submit button. onViewClicked enforces the order:
 * it refuses the person picker until a house is chosen, and refuses submission until both are set.
 * distribute() then sends the stored selection with the logged-in user's details and, on code 200,
 * opens DistributeResultActivity.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fuwu.net.ApiService;
import com.bradedex.housekeeper.fuwu.net.RetrofitManager;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import www.jinke.com.library.db.UserInfo;

public class DistributeActivity extends BaseActivity {

    @BindView(R.id.tv_project_name)
    AppCompatTextView tvProjectName;
    @BindView(R.id.tv_house)
    AppCompatTextView tvHouse;
    @BindView(R.id.tv_person)
    AppCompatTextView tvPerson;
    @BindView(R.id.tv_btn)
    AppCompatTextView tvBtn;

    /**
     * Selection state shared by the click handler, onActivityResult and distribute(). id comes
     * from the launching intent's "id" extra, userName from the logged-in user, and the house and
     * recipient values from the two pickers.
     */
    private String id, userName, houseId, houseName, distUserId, distUserName, distUserPhone;
    private UserInfo userInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_distribute;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("派发");
        showBackwardView(true);
        if (getIntent() == null) {
            return;
        }
        id = getIntent().getStringExtra("id");
        userInfo = CommonlyUtils.getUserInfo(this);

        // TextUtils.isEmpty is true for null as well as "", so a missing display name falls back
        // to the account user name.
        if (TextUtils.isEmpty(userInfo.getName())) {
            userName = userInfo.getUserName();
        } else {
            userName = userInfo.getName();
        }
        tvProjectName.setText(userInfo.getLeftOrgName());
    }

    @OnClick({R.id.tv_house, R.id.tv_person, R.id.tv_btn})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_house:
                intent.setClass(this, DistributeHouseActivity.class);
                // The house picker lists houses of the user's left org, passed under the key it
                // reads as projectId.
                intent.putExtra("projectId", userInfo.getLeftOrgId());
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_person:
                // Recipients are the owners of one specific house, so that picker has nothing to
                // query until a house is chosen.
                if (TextUtils.isEmpty(houseId)) {
                    ToastUtils.showShort("请先选择派发房间");
                    return;
                }
                intent.setClass(this, DistributePersonActivity.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 15);
                break;
            case R.id.tv_btn:
                // Both house fields and both recipient fields must be set before submitting;
                // distUserPhone is not checked, so it may be empty when sent.
                if (TextUtils.isEmpty(houseId) || TextUtils.isEmpty(houseName)) {
                    ToastUtils.showShort("请先选择派发房间");
                    return;
                }
                if (TextUtils.isEmpty(distUserId) || TextUtils.isEmpty(distUserName)) {
                    ToastUtils.showShort("请先选择派发人");
                    return;
                }
                distribute();
                break;
        }
    }


    /**
     * Sends the dispatch with the intent's id, the operator's user id and display name, the org id
     * and name, the recipient's id, name and phone, and the house name. houseId itself is not part
     * of the request. A null response is ignored; any code other than 200 shows the server's
     * message and keeps the form open.
     */
    private void distribute() {
        RetrofitManager.getInstance()
                .get()
                .create(ApiService.class)
                .confirmDistribution(id, userInfo.getUserId(), userName, userInfo.getLeftOrgId(),
                        userInfo.getLeftOrgName(), distUserId, distUserName, distUserPhone, houseName)
                .observe(this, response -> {
                    if (response != null) {
                        if (response.code == 200) {
                            startActivity(new Intent(this, DistributeResultActivity.class));
                            // Finishing the form means backing out of the result screen does not
                            // return to an already submitted form.
                            finish();
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker (no data or not RESULT_OK) leaves both the stored selection and the
        // button style unchanged.
        if (data != null && resultCode == RESULT_OK) {
            if (requestCode == 15) {
                distUserId = data.getStringExtra("distUserId");
                distUserName = data.getStringExtra("distUserName");
                distUserPhone = data.getStringExtra("distUserPhone");
                tvPerson.setText(distUserName);
            } else if (requestCode == 10) {
                houseId = data.getStringExtra("houseId");
                houseName = data.getStringExtra("houseName");
                tvHouse.setText(houseName);
                // 选择新房间时清除派发人
                distUserId = "";
                distUserName = "";
                distUserPhone = "";
                tvPerson.setText("");

            }
            // Recomputed after every successful pick. With house and recipient both set, the
            // button turns red and clickable; otherwise it turns gray. For example, picking a new
            // house always lands in the gray branch, because the recipient was just cleared above.
            if (TextUtils.isEmpty(houseId) || TextUtils.isEmpty(distUserId) || TextUtils.isEmpty(distUserName)) {
                tvBtn.setClickable(false);
                tvBtn.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_gray_5));
                tvBtn.setTextColor(Color.parseColor("#B6B6B6"));
                tvHouse.setTextColor(Color.parseColor("#D2D1D1"));
                tvPerson.setTextColor(Color.parseColor("#D2D1D1"));
            } else {
                tvHouse.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvPerson.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvBtn.setClickable(true);
                tvBtn.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_bg));
                tvBtn.setTextColor(ContextCompat.getColor(this, R.color.white));

            }
        }
    }
}
