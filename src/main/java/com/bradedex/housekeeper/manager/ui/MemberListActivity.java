/*
 * Shows one house's household as either people or pets in a single RecyclerView, switching between
 * two adapters that share one row layout. The house identifiers arrive as intent extras, are read
 * in initView, and are passed to the presenter. The presenter's success and error callbacks fill
 * the active adapter, stop the refresh and the progress dialog, and set the loading layout's
 * status. The position field records the chosen tab and decides which list every resume,
 * pull-to-refresh, reload and add click works on. Row buttons either open an editor, handing it
 * the row's bean as a sticky EventBus event posted just before the start, or ask the presenter to
 * delete the row, after which the list is fetched again.
 */
package com.bradedex.housekeeper.manager.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.LableBean;
import com.bradedex.housekeeper.manager.bean.MemberBean;
import com.bradedex.housekeeper.manager.bean.PetBean;
import com.bradedex.housekeeper.manager.constract.MemberListConstract;
import com.bradedex.housekeeper.manager.presenter.MemberListPresenter;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.bradedex.com.library.widget.CircleImageView;

/**
 * 家庭成员管理界面 Activity
 */
public class MemberListActivity extends BaseActivity<MemberListConstract.View, MemberListPresenter> implements MemberListConstract.View, OnRefreshListener, LoadingLayout.OnReloadListener {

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
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;


    /**
     * Filled from intent extras under the same keys onstartActivity writes; any of them is null if
     * the caller left that extra out.
     */
    private String proprietorId;
    private String proprietorCode;
    private String houseCode;
    private String houseId;
    /**
     * Holds the member rows filled by getMemberListNext; onResume, tab clicks, refresh and reload
     * clear it before fetching, so it must already have been created in initView before any of
     * them run.
     */
    private BaseQuickAdapter<MemberBean, BaseViewHolder> MemberAdapter;
    private BaseQuickAdapter<PetBean, BaseViewHolder> petAdapter;
    /**
     * Rebuilt on every member row bind, so it only ever refers to the label adapter of the most
     * recently bound row.
     */
    private BaseQuickAdapter<LableBean, BaseViewHolder> memberLableAdapter;
    /**
     * Selects the tab: 0 loads and adds members, 1 loads and adds pets; it changes only when the
     * member or pet tab is clicked.
     */
    private int position = 0;//0成员 1宠物

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public MemberListPresenter initPresenter() {
        return new MemberListPresenter(this);
    }


    /**
     * Undoes the register made in initView and drops sticky events, including the member or pet
     * beans posted by row clicks, so they are not delivered to a later subscriber;
     * removeAllStickyEvents clears every sticky event on the default bus, not only those posted
     * here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrsh(EventBusBean eventBusBean) {
        if ("refrsh".equals(eventBusBean.getEventType())) {
        }
    }

    /**
     * Runs on first show and again on return from the editors, so added, edited or deleted entries
     * appear; both adapters are emptied first so the other tab's rows never linger while the
     * request for the current tab is pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadLayout.setStatus(4);
        MemberAdapter.getData().clear();
        MemberAdapter.notifyDataSetChanged();
        petAdapter.getData().clear();
        petAdapter.notifyDataSetChanged();
        if (position == 0) {
            presenter.getMemberList(houseCode);
        } else {
            presenter.getPetList(houseCode);
        }
        // Whichever list callback answers, success or error, closes this dialog.
        UIUtils.showLoadingProgressDialog(MemberListActivity.this, "加载中");
    }

    /**
     * Reads the extras, sets up refresh and EventBus, and creates both adapters; neither adapter
     * is attached to the RecyclerView until data arrives.
     */
    @Override
    protected void initView() {

        loadLayout.setOnReloadListener(this);

        EventBus.getDefault().register(this);

        showBackwardViewIco(R.drawable.back_image);
        setTitle("家庭成员管理");

        // Only pull-to-refresh is used, because each list comes back whole in one response.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        proprietorId = getIntent().getStringExtra("proprietorId");
        proprietorCode = getIntent().getStringExtra("proprietorCode");
        houseCode = getIntent().getStringExtra("houseCode");
        houseId = getIntent().getStringExtra("houseId");


        // Binds a member row; each bind also rewires the row's buttons, since the click listeners
        // capture this row's final item.
        MemberAdapter = new BaseQuickAdapter<MemberBean, BaseViewHolder>(R.layout.list_item_member_detail) {
            @Override
            protected void convert(BaseViewHolder helper, final MemberBean item) {
                CircleImageView circleImageView = helper.itemView.findViewById(R.id.circleImageView);
                ImageView isMain = helper.itemView.findViewById(R.id.isMain);
                // Type 1 shows the isMain icon and, further down, hides the delete button with
                // INVISIBLE so the row keeps its layout spacing.
                isMain.setVisibility(item.getProprietorType() == 1 ? View.VISIBLE : View.GONE);
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView phone = helper.itemView.findViewById(R.id.phone);
                TextView birthday = helper.itemView.findViewById(R.id.birthday);
                TextView carNumber = helper.itemView.findViewById(R.id.carNumber);
                TextView occupation = helper.itemView.findViewById(R.id.occupation);
                TextView relation = helper.itemView.findViewById(R.id.relation);
                ImageView call = helper.itemView.findViewById(R.id.call);
                ImageView sendMessage = helper.itemView.findViewById(R.id.sendMessage);
                RecyclerView recycler = helper.itemView.findViewById(R.id.recycler);


                //赋值
                name.setText(item.getProprietorName());
                phone.setText(item.getContactNumber());

                // Drops the first five characters, e.g. "1990-05-12" becomes "05-12"; the length
                // check means substring runs only when at least one character remains.
                if (!TextUtils.isEmpty(item.getBirthday()) && item.getBirthday().length() > 5) {
                    birthday.setText(item.getBirthday().substring(5, item.getBirthday().length()));
                } else {
                    birthday.setText("");
                }

                call.setVisibility(item.getProprietorType() == 1 ? View.INVISIBLE : View.VISIBLE);

                carNumber.setText(item.getLicensePlate());
                occupation.setText(item.getProfessionName());
                relation.setText(item.getRelationTypeName());
                // Glide is skipped for an empty avatar URL, and the image view is cleared instead.
                if (!TextUtils.isEmpty(item.getAvatar())) {
                    Glide.with(MemberListActivity.this).load(item.getAvatar()).into(circleImageView);
                } else {
                    circleImageView.setImageDrawable(null);
                }


                //lable
                recycler.setLayoutManager(new FlexboxLayoutManager(MemberListActivity.this, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                });
                // A fresh wrapping Flexbox layout and label adapter are built on every bind;
                // setNewData replaces any labels left from the recycled row.
                memberLableAdapter = new BaseQuickAdapter<LableBean, BaseViewHolder>(R.layout.list_item_lable) {
                    @Override
                    protected void convert(BaseViewHolder helper, LableBean item1) {
                        ((TextView) helper.itemView.findViewById(R.id.lable)).setText(item1.getLabelName());
                    }
                };
                memberLableAdapter.setNewData(item.getLabelList());
                recycler.setAdapter(memberLableAdapter);

                sendMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sticky post comes before the editor starts so the bean is already
                        // waiting when that screen registers; the editor gets false as its second
                        // argument, where the add button passes true.
                        EventBusBean eventBusBean = new EventBusBean("member", item);
                        Log.i("wjx", item.getAvatar() + "传递前");
                        EventBus.getDefault().postSticky(eventBusBean);
                        MamberDetailActivity.startActivity(MemberListActivity.this, false, "" + proprietorId, proprietorCode, houseCode, true);
                    }
                });

                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "call" image deletes this member by proprietorId; the dialog closes
                        // in deleteMemberError, or in the list callback after deleteMemberNext
                        // reloads.
                        UIUtils.showLoadingProgressDialog(MemberListActivity.this, "加载中");
                        Log.i("wjx", "" + item.getProprietorId());
                        presenter.deleteMember("" + item.getProprietorId());
                    }
                });

            }


        };


        // Pets reuse the member row layout, so each bind hides the birthday, plate and label views
        // and relabels the two hint fields to show type and colour instead.
        petAdapter = new BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.list_item_member_detail) {
            @Override
            protected void convert(BaseViewHolder helper, final PetBean item) {

                CircleImageView circleImageView = helper.itemView.findViewById(R.id.circleImageView);
                TextView name = helper.itemView.findViewById(R.id.name);
                TextView relationHint = helper.itemView.findViewById(R.id.relationHint);
                TextView occupationHint = helper.itemView.findViewById(R.id.occupationHint);
                TextView occupation = helper.itemView.findViewById(R.id.occupation);
                TextView relation = helper.itemView.findViewById(R.id.relation);
                TextView birthday = helper.itemView.findViewById(R.id.birthday);
                TextView carNumber = helper.itemView.findViewById(R.id.carNumber);
                TextView birthdayHint = helper.itemView.findViewById(R.id.birthdayHint);
                TextView carNumberHint = helper.itemView.findViewById(R.id.carNumberHint);
                ImageView call = helper.itemView.findViewById(R.id.call);
                ImageView sendMessage = helper.itemView.findViewById(R.id.sendMessage);
                RecyclerView recycler = helper.itemView.findViewById(R.id.recycler);


                //隐藏（复用）
                recycler.setVisibility(View.GONE);
                birthday.setVisibility(View.GONE);
                carNumber.setVisibility(View.GONE);
                birthdayHint.setVisibility(View.GONE);
                carNumberHint.setVisibility(View.GONE);

                //赋值
                relationHint.setText("类型：");
                occupationHint.setText("颜色：");

                name.setText(item.getPetName());
                occupation.setText(item.getColor());
                // The relation slot shows type and breed joined by a slash, e.g. "Type/Breed".
                relation.setText(item.getPetTypeName() + "/" + item.getPetBreedName());
                if (!TextUtils.isEmpty(item.getAvatar())) {
                    Glide.with(MemberListActivity.this).load(item.getAvatar()).into(circleImageView);
                } else {
                    circleImageView.setImageDrawable(null);
                }

                //点击事件
                sendMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the same sticky hand-off as member rows, with event type "pet", to
                        // AddPetActivity, which gets false where the add button passes true.
                        EventBusBean eventBusBean = new EventBusBean("pet", item);
                        EventBus.getDefault().postSticky(eventBusBean);
                        android.util.Log.i("wjx", eventBusBean.getEventType());
                        AddPetActivity.startActivity(MemberListActivity.this, false, "" + proprietorId, proprietorCode, houseCode, houseId);
                    }
                });
                call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIUtils.showLoadingProgressDialog(MemberListActivity.this, "加载中");
                        // Deletes by petId; deletePetNext reloads the pets and deletePetError
                        // closes the dialog.
                        presenter.deletePet("" + item.getPetId());
                    }
                });
            }
        };

        // A single vertical list; getMemberListNext and getPetListNext swap which adapter it
        // shows.
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_member_list;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Entry point; the four extras must use the keys that initView reads back.
     */
    public static void onstartActivity(Activity activity, String proprietorId, String proprietorCode, String houseCode, String houseId) {
        Intent intent = new Intent(activity, MemberListActivity.class);
        intent.putExtra("proprietorId", proprietorId);
        intent.putExtra("proprietorCode", proprietorCode);
        intent.putExtra("houseCode", houseCode);
        intent.putExtra("houseId", houseId);

        activity.startActivity(intent);
    }


    /**
     * Member and pet tabs set position, swap the underline and colours, change the add caption,
     * clear both lists and fetch the chosen one; add opens the matching creation screen with true
     * as its flag.
     */
    @OnClick({R.id.member, R.id.pet, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member:
                position = 0;
                viewMember.setVisibility(View.VISIBLE);
                member.setTextColor(getResources().getColor(R.color.them_jk_red));
                pet.setTextColor(getResources().getColor(R.color.six_three));
                viewPet.setVisibility(View.GONE);
                add.setText("新增家庭成员");
                MemberAdapter.getData().clear();
                MemberAdapter.notifyDataSetChanged();
                petAdapter.getData().clear();
                petAdapter.notifyDataSetChanged();

                presenter.getMemberList(houseCode);
                UIUtils.showLoadingProgressDialog(MemberListActivity.this, "加载中");
                break;
            case R.id.pet:
                position = 1;
                viewMember.setVisibility(View.GONE);
                viewPet.setVisibility(View.VISIBLE);
                pet.setTextColor(getResources().getColor(R.color.them_jk_red));
                member.setTextColor(getResources().getColor(R.color.six_three));
                add.setText("新增宠物成员");
                MemberAdapter.getData().clear();
                MemberAdapter.notifyDataSetChanged();
                petAdapter.getData().clear();
                petAdapter.notifyDataSetChanged();

                presenter.getPetList(houseCode);
                UIUtils.showLoadingProgressDialog(MemberListActivity.this, "加载中");
                break;
            case R.id.add:
                if (position == 0) {
                    MamberDetailActivity.startActivity(this, true, proprietorId, proprietorCode, houseCode, true);

                } else {
                    AddPetActivity.startActivity(this, true, proprietorId, proprietorCode, houseCode, houseId);
                }
                break;
        }
    }

    @Override
    public void getMemberListNext(List<MemberBean> list) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        UIUtils.cancelProgressDialog();
        MemberAdapter.getData().clear();
        MemberAdapter.notifyDataSetChanged();

        // Example: three members, one with isMain 1, give two rows and status 0; a null or
        // all-main list gives status 1, the same value the error path sets.
        if (list != null) {
            for (MemberBean memberBean : list) {
                if (memberBean.getIsMain() != 1) {
                    MemberAdapter.addData(memberBean);
                }
            }
        }
        // Attaching here swaps the list away from the pet adapter whenever member data arrives.
        recycler.setAdapter(MemberAdapter);
        loadLayout.setStatus(MemberAdapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void getMemberListError(String error) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        UIUtils.cancelProgressDialog();
        loadLayout.setStatus(1);
    }

    /**
     * setNewData replaces the pet rows wholesale; petAdapter is then attached, and the status is
     * set to 0 or 1 from the resulting row count.
     */
    @Override
    public void getPetListNext(List<PetBean> list) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        UIUtils.cancelProgressDialog();
        petAdapter.setNewData(list);
        recycler.setAdapter(petAdapter);
        loadLayout.setStatus(petAdapter.getData().size() > 0 ? 0 : 1);
    }

    /**
     * Stops the refresh and the dialog; the loading layout status is set to 1.
     */
    @Override
    public void getPetListError(String error) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        UIUtils.cancelProgressDialog();
        loadLayout.setStatus(1);
    }

    /**
     * The delete's progress dialog stays open until the reload's callback cancels it.
     */
    @Override
    public void deleteMemberNext() {
        ToastUtil.toast(MemberListActivity.this, "删除成功");
        presenter.getMemberList(houseCode);
    }

    @Override
    public void deletePetNext() {
        ToastUtil.toast(MemberListActivity.this, "删除成功");
        presenter.getPetList(houseCode);
    }

    /**
     * Only closes the dialog and shows the presenter's message; the list stays as shown.
     */
    @Override
    public void deleteMemberError(String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(MemberListActivity.this, error);
    }

    @Override
    public void deletePetError(String error) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(MemberListActivity.this, error);
    }

    /**
     * Repeats onResume's clear-and-fetch for the current tab, without resetting the loading
     * layout.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        MemberAdapter.getData().clear();
        MemberAdapter.notifyDataSetChanged();
        petAdapter.getData().clear();
        petAdapter.notifyDataSetChanged();

        if (position == 0) {
            presenter.getMemberList(houseCode);
        } else {
            presenter.getPetList(houseCode);
        }
        UIUtils.showLoadingProgressDialog(MemberListActivity.this, "加载中");

    }

    /**
     * Called from LoadingLayout's reload action; it repeats onResume's steps, including setting
     * status 4 before the fetch.
     */
    @Override
    public void onReload(View view) {
        loadLayout.setStatus(4);
        MemberAdapter.getData().clear();
        MemberAdapter.notifyDataSetChanged();
        petAdapter.getData().clear();
        petAdapter.notifyDataSetChanged();
        if (position == 0) {
            presenter.getMemberList(houseCode);
        } else {
            presenter.getPetList(houseCode);
        }
        UIUtils.showLoadingProgressDialog(MemberListActivity.this, "加载中");
    }

}
