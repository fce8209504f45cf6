/*
 * Opens a screen for one owner record passed in the launching intent, and titles the screen with
 * that record's house and owner names. Views and clicks are wired by UrgeListActivity_ViewBinding.
 * initView reads the record, and onViewClicked receives clicks from the four clickable views.
 */
package com.bradedex.housekeeper.manager.ui.urge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.bean.OwnerInfoDetailBean;

public class UrgeListActivity extends BaseActivity {


    /**
     * Owner record read from the intent in initView; it is null until initView runs.
     */
    OwnerInfoDetailBean.OwnerListBean bean;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.member)
    TextView member;
    @BindView(R.id.pet)
    TextView pet;
    @BindView(R.id.viewPet)
    View viewPet;
    @BindView(R.id.viewMember)
    View viewMember;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.nameRecycler)
    RecyclerView nameRecycler;
    @BindView(R.id.recordRecycler)
    RecyclerView recordRecycler;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.amountHint)
    TextView amountHint;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.rl_amount)
    RelativeLayout rlAmount;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_list;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Stores the record under the key "bean", which initView reads back with getSerializableExtra,
     * so the record must be Serializable.
     */
    public static void startActivity(Activity context, OwnerInfoDetailBean.OwnerListBean ownerListBean) {
        Intent intent = new Intent(context, UrgeListActivity.class);
        intent.putExtra("bean", ownerListBean);
        context.startActivity(intent);

    }

    @Override
    protected void initView() {
        // Requires the "bean" extra set by startActivity, because the next line dereferences the
        // result without a null check.
        bean = (OwnerInfoDetailBean.OwnerListBean) getIntent().getSerializableExtra("bean");
        // House name and owner name are joined with no separator, so house "1-202" and owner "X"
        // give the title "1-202X".
        setTitle(bean.getHouseName() + bean.getOwnerName());
        showBackwardViewIco(R.drawable.back_image);


    }

    /**
     * Runs the base handling first and then finish(), so tapping the back icon closes this screen.
     */
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    /**
     * The generated binding routes clicks from member, pet, submit and code here, and the switch
     * branches on the clicked view's id.
     */
    @OnClick({R.id.member, R.id.pet, R.id.submit,R.id.code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member:
                break;
            case R.id.pet:
                break;
            case R.id.submit:
                break;

            case R.id.code:

                break;
        }
    }
}
